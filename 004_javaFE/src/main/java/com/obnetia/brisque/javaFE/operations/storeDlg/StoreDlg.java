/*
 * Puts the Store settings behind the job ticket editor's dialog interface. init builds a
 * StoreLogic for one ticket and instance, plus a StorePanel over it, and getDlgPanel hands out
 * that panel's tabbed pane. save writes the panel values into the logic and then persists them,
 * and reload swaps in another ticket before refreshing the controls. The no-argument constructor
 * leaves both fields null, so init must run before any other method.
 */
package com.obnetia.brisque.javaFE.operations.storeDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
A custom dialog for the Store operator
 */
public class StoreDlg implements DlgInterface{
	private StoreLogic storeLogic;
	private StorePanel storePanel;
	public final static String STORE_DIALOG = "Store Dialog";

	public StoreDlg() { }
	
	public StoreDlg(BJobTicket bJobTicket) {
		// This constructor supplies no JTEUtils and uses instance 0.
		init(bJobTicket, null, 0);
	}
	
	public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance) {
		storeLogic = new StoreLogic(bJobTicket, jteUtils, instance);
		storePanel = new StorePanel(storeLogic);
	}

	public JPanel getDlgPanel() {
		return storePanel.bTabbedPane;
	}

	public boolean save() {
		boolean validInput = false;

		// saveParams runs only after the panel accepts its input; otherwise save returns false.
		validInput = storePanel.getValuesFromUI();

		if(validInput == false)
			return false;

		storeLogic.saveParams();
		return true;
	}

	public void reload(BJobTicket bJobTicket, int instance) {

		// The logic is reloaded first so that the panel reads the new ticket's values when it
		// refreshes.
		storeLogic.reload(bJobTicket, instance);
		storePanel.setUIValues();
		
	}

	/////////////////////////////////////////
	/////// T E S T  &  D E B U G ///////////
	/////////////////////////////////////////
	
	public static void main(String[] args) {
		// Standalone harness that parses a job ticket file and shows the dialog panel in a frame.
		// Its Save button writes the ticket back, closes it and exits, and closing the window also
		// closes the ticket before exiting.
		try  {

			byte[] buffer = BUtils.getBytesFromFile("D:/JTTFiles/RipSendStore3.xml");

			final BJobTicket bJobTicket = new BJobTicket();
			bJobTicket.parse(buffer, buffer.length);

			final StoreDlg storeDlg = new StoreDlg(bJobTicket);

			JFrame testFrame = new JFrame("Test Frame"); 

			testFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					bJobTicket.closeJT();
					System.exit(0);
				}
			});


			JButton saveButton = new JButton(" Save ");
			saveButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					storeDlg.save();
					bJobTicket.save("D:/JTTFiles/RipSendStore3.xml");
					bJobTicket.closeJT();
					System.exit(0);
				}
			});

		        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttonsPanel.add(saveButton);			

			testFrame.getContentPane().add(storeDlg.getDlgPanel());
			testFrame.getContentPane().add(buttonsPanel, "South");

			testFrame.setVisible(true);
			testFrame.pack();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
