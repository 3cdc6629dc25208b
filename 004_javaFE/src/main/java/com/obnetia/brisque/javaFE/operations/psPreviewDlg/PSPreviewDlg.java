/*
 * Wraps a preview panel and its logic as a DlgInterface dialog. It is built either standalone from
 * a ticket and host name, or through init with JTEUtils. save copies widget values into the params
 * and writes them to the ticket, and reload re-reads the params and refreshes the widgets. main
 * runs the dialog in a test frame, loading a ticket file and saving it when the window closes.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class PSPreviewDlg implements DlgInterface{

	PSPreviewLogic previewLogic;
	PSPreviewTabbedPanel previewPanel;

	private int appInstance = 0;
	
	public PSPreviewDlg() {
		
	}

	/**
	 * Standalone path: talks to the server through a new BConnector and gives the panel no
	 * JTEUtils, with appInstance left at 0. Any failure is printed and rethrown as
	 * UnsupportedOperationException.
	 */
	public PSPreviewDlg(BJobTicket bJobTicket, String hostName) 
	{
		try	{
			previewLogic = new PSPreviewLogic(bJobTicket, new BConnector(hostName), appInstance);
			previewPanel = new PSPreviewTabbedPanel(previewLogic, null);
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new UnsupportedOperationException("Method init() error");
		}
	}
	
	/**
	 * The appInstance argument goes only to the logic; the field of the same name stays unchanged.
	 */
	public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int appInstance) 
	{
		try{
			previewLogic = new PSPreviewLogic(bJobTicket, jteUtils, appInstance);
			previewPanel = new PSPreviewTabbedPanel(previewLogic, jteUtils);
		}
		catch(Exception e){
			e.printStackTrace();
			throw new UnsupportedOperationException("Method init() error");
		}
			
	}

	public void reload(BJobTicket b_JobTicket, int instance) {
		// Does nothing until both objects exist and the panel reports that it has been reloaded.
		if (previewLogic != null && previewPanel != null && previewPanel.isPanelReloaded()) {            
			previewLogic.previewParams.reload(b_JobTicket, instance);
			previewPanel.initDialogWidgets();
		}
	}
	
	public static void main(final String[] args) 
	{
		UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

		try {
			String fileName = "preview.xml";
			
			if(args.length > 0){
				System.out.println(args[0]);
			}
			if(args.length > 0 && args[0] != null){
				fileName= args[0];
			}
			
			// The ticket file is preview.xml unless args[0] names another, and the host comes from
			// the "host" key of server.properties.
			byte[] res = BUtils.getBytesFromFile(fileName);
			final BJobTicket bJobTicket = new BJobTicket();
			bJobTicket.parse(res, res.length);

			Properties propFile = BAAUtils.loadProperties("server.properties");
			String hostName = propFile.getProperty("host");
			final PSPreviewDlg dlg = new PSPreviewDlg(bJobTicket, hostName);
			
			final JFrame frame = new JFrame("Test Frame for PS Preview");
			frame.addWindowListener(new WindowAdapter() 
			{
				public void windowClosing(WindowEvent e) 
				{
					// Saves the dialog into the ticket before writing it out, so panel edits reach
					// the output file, which is previewOut.xml unless args[1] names another.
					dlg.save();
					
					String fileOutName= "previewOut.xml";
					if(args.length > 1 && args[1] != null){
						fileOutName = args[1];
					}
					
					bJobTicket.save(fileOutName);
					bJobTicket.closeJT();
					System.exit(0);
				}
			});
			frame.getContentPane().add(dlg.getDlgPanel());
			frame.setVisible(true);
			frame.pack();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public JPanel getDlgPanel() {
		return previewPanel;
	}

	public boolean save() {
		try{
			// Params are written to the ticket only when getValuesFromUI returns true, yet true is
			// returned either way. Any exception becomes UnsupportedOperationException.
			if (previewPanel.getValuesFromUI()) {
				previewLogic.saveParams();
			}
			return true;
		}
		catch(Exception e){
			throw new UnsupportedOperationException("Failed to save. PreviewDlg, save()");
		}
	}
}
