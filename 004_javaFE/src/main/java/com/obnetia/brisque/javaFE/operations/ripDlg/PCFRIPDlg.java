/*
 * RIP dialog variant flagged as a PCF RIP step, with a main method that runs it standalone against
 * a job ticket file.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class PCFRIPDlg extends RIPDlg {
	/**
	 * Sets isPCFRIPStep after the superclass constructor has run; the ticket constructor passes
	 * true to super instead.
	 */
	public  PCFRIPDlg () {
		super();
		isPCFRIPStep = true;
	}
	
	public  PCFRIPDlg (BJobTicket bjt, String serverName) {
		super(bjt, serverName, true);
	}
	/**
	 * args[0] is read before any length check, so at least one argument is expected. It names the
	 * ticket XML, and the server host comes from server.properties.
	 */
	public static void main(String [] args) {

		UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
		try {
			String fileName = "rip.xml";
			System.out.println(args[0]);
			if (args[0] != null)
				fileName = args[0];

			byte[] buffer = BUtils.getBytesFromFile(fileName);
			final BJobTicket bJobTicket = new BJobTicket();

			bJobTicket.parse(buffer, buffer.length);
	
			String serverName = BAAUtils.loadProperties("server.properties").getProperty("host");
			
			final PCFRIPDlg pcfripDlg1 = new PCFRIPDlg(bJobTicket, serverName);
			final JFrame testFrame = new JFrame("Test Frame for PCFRIP");

			testFrame.addWindowListener(new WindowAdapter() {

				// The dialog saves into the ticket before the ticket is written, so UI edits reach
				// the output file, named by args[1] or ripOut.xml.
				public void windowClosing(WindowEvent e) {
					pcfripDlg1.save();
					String fileNameResult;
					fileNameResult = "ripOut.xml";
					if (args.length > 1 && args[1] != null)
						fileNameResult = args[1];

					bJobTicket.save(fileNameResult);
					bJobTicket.closeJT();
				
					System.exit(0);
				}
			});
			testFrame.getContentPane().add(pcfripDlg1.getDlgPanel());
			testFrame.setVisible(true);
			testFrame.pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
