/*
 * Hosts the trapper settings panel either inside the editor that calls init, save and reload, or
 * in a standalone test window. Both routes build a PDFTrapperLogic first and then a
 * PDFTrapperPanel on top of it, because the panel fills its widgets from the logic's parameters.
 * If construction throws, the error is only printed and the fields stay null, which is why save
 * and reload check them.
 */
package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class PDFTrapperDlg implements DlgInterface {

	private PDFTrapperLogic trapLogic = null;
	private PDFTrapperPanel trapPanel = null;

	public PDFTrapperDlg() {
	}

	public PDFTrapperDlg(BJobTicket bJobTicket, String serverName) {
		try {
			// Standalone route used by main; the connector is built from the given server name and
			// the instance number is fixed at 0.
			trapLogic = new PDFTrapperLogic(bJobTicket, new BConnector(serverName), 0);
			trapPanel = new PDFTrapperPanel(trapLogic);
		} catch(Exception e) {
			System.out.println("PDFTrapper Dialog: failed to init (create connector)");
			e.printStackTrace();
		}
	}

	/*
		Initialize your dialog panel and logic from JT editor.
	 */
	public void init(BJobTicket bJobTicket, JTEUtils utils, int appInst) {
		try {
			trapLogic = new PDFTrapperLogic(bJobTicket, utils, appInst);
			trapPanel = new PDFTrapperPanel(trapLogic);
		} catch(Exception e) {
			System.out.println("PDFTrapper Dialog: failed to init (create connector)");
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when construction failed.
	 */
	public JPanel getDlgPanel() {
		return trapPanel;
	}

	/*
		Transfer data from your dialog to JT.
		Called by JTE.
	 */
	public boolean save() {
		// Widget values must be copied into the parameters before they are saved, or the old
		// values would be written. Save failures are caught inside saveParams, so this returns
		// true in every case.
		if(trapPanel != null)
			trapPanel.getValuesFromUI();
		if(trapLogic != null)
			trapLogic.saveParams();
		return true ;
	}

	/*
	 When another module already changed the jobticket We need to reload the
	 parameters from job ticket.
	*/
	public void reload(BJobTicket bJobTicket, int instance) {
		// Parameters are reloaded from the given ticket first, and only then are the widgets
		// refreshed from them.
		if(trapLogic != null && trapPanel != null) {
			trapLogic.trapParams.reload(bJobTicket, instance);
			trapPanel.initDialogWidgits();
		}

	}

	public static void main(String[] args) {
		try {
			UIManager.put("BrisqueCheckBoxUI", "com.obnetia.brisque.common.ui.plaf.BCheckBoxUI");
			//args[0] is the trapper.xml
			String 	fileName = "trapper.xml";
			// Without an argument, the ticket is read from trapper.xml in the working directory.
			if(args != null && args.length != 0 && args[0] != null)
			{
				System.out.println(args[0]);
				fileName = args[0];
			}

			byte []buffer = BUtils.getBytesFromFile(fileName);
			BJobTicket bJobTicket = new BJobTicket();

			// When no bytes come back, the ticket stays unparsed and the dialog starts from it as
			// it is.
			if(buffer != null)
				bJobTicket.parse(buffer, buffer.length);

			String serverName = BAAUtils.loadProperties("server.properties").getProperty("host");

			final PDFTrapperDlg pfcDlg1 = new PDFTrapperDlg(bJobTicket, serverName);

			JFrame testFrame = new JFrame("Test Frame");

			testFrame.addWindowListener(
				new WindowAdapter(){
					public void windowClosing(WindowEvent e) {
						// On close, widget values are saved into the ticket, which is then written
						// to trapperOut.xml or to args[1] and closed before the process exits.
						pfcDlg1.save();
						String fileNameResult = "trapperOut.xml";
						if(args != null && args.length > 1 && args[1] != null)
							fileNameResult = args[1];
						bJobTicket.save(fileNameResult);
						bJobTicket.closeJT();

						System.exit(0);
					}
				}
			);
			// 487 by 412 is the size the panel's layout assumes when it splits the width between
			// the list and the cards.
			pfcDlg1.getDlgPanel().setPreferredSize(new Dimension(487, 412));
			testFrame.getContentPane().add(pfcDlg1.getDlgPanel());
			testFrame.setVisible(true);
			testFrame.pack();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
