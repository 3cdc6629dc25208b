/*
 * Hosts the PDF export settings as a job-ticket editor dialog, where PDF2GoLogic loads the
 * parameters from a BJobTicket and PDF2GoPanel shows them. Build it with the two-argument
 * constructor, or with the empty one followed by init; until then the panel is null and save and
 * reload skip their work. main runs the dialog on its own against a ticket file.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class PDF2GoDlg implements DlgInterface {
	

	private PDF2GoLogic pdf2goLogic;

	private PDF2GoPanel pdf2goPanel;

	private int appInstance = 0;

	public PDF2GoDlg() {

	}

	/**
	 * This standalone path connects by server name and always uses application instance 0.
	 */
	public PDF2GoDlg(BJobTicket jt, String serverName) {
		pdf2goLogic = new PDF2GoLogic(jt, serverName, 0);
		pdf2goPanel = new PDF2GoPanel(pdf2goLogic);
	}

	public void init(BJobTicket jt, JTEUtils jteUtils, int appInstance) {
		this.pdf2goLogic = new PDF2GoLogic(jt, jteUtils, appInstance);
		this.pdf2goPanel = new PDF2GoPanel(this.pdf2goLogic);
	}

	public JPanel getDlgPanel() {
		return this.pdf2goPanel;
	}

	/**
	 * The UI must be read first, because saving the parameters before getValuesFromUI would write
	 * the values loaded earlier and drop the user's edits. The method always returns true.
	 */
	public boolean save() {
		if (pdf2goPanel != null) {
			pdf2goPanel.getValuesFromUI();
		}

		if (pdf2goLogic != null) {
			pdf2goLogic.saveParams();
		}

		return true;
	}

	/**
	 * The parameters are reloaded from the new ticket before the widgets are refreshed from them.
	 */
	public void reload(BJobTicket bjt, int appInstance) {
		if(pdf2goLogic != null && pdf2goPanel != null){
			pdf2goLogic.pdf2goParams.reload(bjt, appInstance);
			pdf2goPanel.initDialogWidgets();
		}
	}
	
    /**
     * Reads a ticket from args[0] or pdf2go.xml and takes the server from the "host" property of
     * server.properties; on window close it saves into args[1] or pdf2goOut.xml, then exits.
     */
    public static void main(final String[] args){
        try{
			UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        	String fileName ="pdf2go.xml" ;
        	System.out.println(args.length > 0 ? args[0] : null);
        	if(args.length > 0 && args[0]!=null){
            	fileName = args[0];
        	}
			byte[] buf = BUtils.getBytesFromFile(fileName);
			final BJobTicket bjt = new BJobTicket();
			bjt.parse(buf, buf.length);
			
			String serverName = BAAUtils.loadProperties("server.properties").getProperty("host");			
			final PDF2GoDlg pdf2goDlg1 = new PDF2GoDlg(bjt, serverName);
	        
			JFrame testFrame = new JFrame("Test Frame");
			testFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					pdf2goDlg1.save();
					String fileNameResult ="pdf2goOut.xml" ;
					if(args.length > 1 && args[1]!=null){
						fileNameResult = args[1];
					}
					bjt.save(fileNameResult);
					bjt.closeJT();
					System.exit(0);
				}
			});
			
			testFrame.getContentPane().add(pdf2goDlg1.getDlgPanel());
			testFrame.setVisible(true);
			testFrame.pack();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
