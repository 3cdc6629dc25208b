/*
 * Wraps the Merge parameters dialog behind DlgInterface. init creates a MergeLogic, which loads
 * values from the job ticket, and then a MergePanel that shows them. save copies the widgets into
 * MergeParams and writes them back to the ticket, and reload rereads the ticket into the widgets.
 * main runs the dialog alone in a frame for testing.
 */
package com.obnetia.brisque.javaFE.operations.mergeDlg;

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

public class MergeDlg implements DlgInterface {

	private MergeLogic mergeLogic;
	private MergePanel mergePanel;
	/**
	 * Stays 0, so the server-name constructor always works on the first Merge step instance.
	 */
	private int appInstance = 0;
	
	public MergeDlg() {
		super();
	}
	
	public MergeDlg(BJobTicket bJobTicket, String serverName) {
		super();
		init(bJobTicket, serverName, appInstance);
	}

	//In case we don't use JTEUtils
	public void init(BJobTicket bJobTicket, String serverName, int appInstance) {
		// On failure the exception is printed and any field not yet built stays null; save and
		// reload check for null before using them.
		try {							
			mergeLogic = new MergeLogic(bJobTicket, new BConnector(serverName), appInstance);		
			mergePanel = new MergePanel(mergeLogic);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failed to init test dialog Merge");
		}
	}	
	
	//In case we use JTEUtils
	public void init(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
		mergeLogic = new MergeLogic(bJobTicket, utils, appInstance);
		mergePanel = new MergePanel(mergeLogic);
	}	
	
	public JPanel getDlgPanel() {
		return mergePanel;
	}
	
	public boolean save() {
		//Get values from the widgets
		if(mergePanel != null) {
			// Widgets must be copied into the params before saveParams runs, or the ticket would
			// get the values read at load time.
			mergePanel.getValuesFromUI(mergeLogic.mergeParams);
		}
		//Save them back
		if(mergeLogic != null) {
			mergeLogic.saveParams();
		}
		return true;
	}
	
	public void reload(BJobTicket bJobTicket, int instance) {
		if(mergeLogic != null && mergePanel != null) {
			// Reads values from the given ticket and instance; later saves still write to the
			// ticket and instance given to init.
			mergeLogic.mergeParams.reload(bJobTicket, instance);
			mergePanel.initDialogWidgets(mergeLogic.mergeParams);
		}		
	}	
	
	/**
	 * Test harness: args[0] names the job ticket file (default Merge.ans), args[1] names the
	 * output file (default mergeOut.xml), and the server comes from the host entry of
	 * server.properties.
	 */
	public static void main(String[] args) 
	{	
		try {
			String fileName = "Merge.ans";
			if(args.length > 0) {
				System.out.println(args[0]);
			}
			if(args.length > 0 && args[0] != null) {
				fileName = args[0];
			}
			byte [] buffer = BUtils.getBytesFromFile(fileName);
			BJobTicket bJobTicket = new BJobTicket();
			bJobTicket.parse(buffer, buffer.length);		

			Properties pr = BAAUtils.loadProperties("server.properties");
			String serverName = pr.getProperty("host");
			MergeDlg mergeDlg1 = new MergeDlg(bJobTicket, serverName);
			JFrame testFrame = new JFrame("Test Frame");		
			testFrame.addWindowListener(new WindowAdapter() {
				// Closing the window saves the widgets into the ticket, writes the ticket to the
				// output file, closes it and exits the process.
				public void windowClosing(WindowEvent e) {
					mergeDlg1.save();			
					String fileNameResult = "mergeOut.xml";					
					if(args.length > 1 && args[1] != null) {
						fileNameResult = args[1];
					}
					bJobTicket.save(fileNameResult);
					bJobTicket.closeJT();
					System.exit(0);
				}
			});		
			testFrame.getContentPane().add(mergeDlg1.getDlgPanel());
			testFrame.setVisible(true);
			testFrame.pack();	
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
