/*
 * Wraps a RIPLogic and a RIPPanel as one DlgInterface dialog. Either the three-argument
 * constructor (which connects through a BConnector to a named server) or init (which uses the
 * editor's JTEUtils) must run before getDlgPanel, save or reload has anything to work on. save
 * pushes the panel's values into the logic and persists them. reload refreshes the logic from a
 * new ticket and then the panel. main is a standalone test harness that loads a ticket file and
 * shows the panel in a frame.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class RIPDlg implements DlgInterface{
	
	/** RIP Logic */
	RIPLogic ripLogic;
	/** RIP Panel */
	RIPPanel ripPanel;
	
	/** Application instance: RIP1, RIP2... RIPn*/
	private int appInstance = 0;
	
    /** Whether RIP step is running pcf rip*/
    protected boolean isPCFRIPStep = false;	
	
    /**
     * Constructor
     */
    public RIPDlg() {
    }
    
	/**
	 * Constructor
	 * @param bJobTicket Job Ticket file
	 * @param serverName Server to connect to
	 * @param ifPCFRip Whether RIP step is running pcf rip
	 */
	public RIPDlg(BJobTicket bJobTicket, String serverName, boolean ifPCFRip) {
		try {
			// appInstance is still its default 0 here, and the panel gets no JTEUtils.
			ripLogic = new RIPLogic(bJobTicket, new BConnector(serverName), appInstance, ifPCFRip);
			ripPanel = new RIPPanel(ripLogic,null);
		}
		catch(Exception e) {
		    e.printStackTrace();
			// Any construction failure becomes an unchecked exception; the cause is only printed.
			throw new UnsupportedOperationException("Method init() error");
		}
	}
	
	/**
	 * Main method (for test)
	 */
	public static void main(String[]args) {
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
            final RIPDlg ripDlg1 = new RIPDlg(bJobTicket, serverName, false);
            JFrame testFrame = new JFrame("Test Frame for RIP");
            testFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    // Closing the frame saves the UI into the ticket, writes it to args[1] or
                    // ripOut.xml, closes the ticket and exits the JVM.
                    ripDlg1.save();
                    String fileNameResult = "ripOut.xml";
                    if (args.length > 1 && args[1] != null)
                    	fileNameResult = args[1];
                    bJobTicket.save(fileNameResult);
                    bJobTicket.closeJT();
                    
                    System.exit(0);  
                  }
            });
            testFrame.getContentPane().add(ripDlg1.getDlgPanel());
            testFrame.setVisible(true);
            testFrame.pack();         
        } catch (Exception e) {
            e.printStackTrace();
        }          
    }

	/**
	 * Init method
	 * @param bJobTicket Job Ticket File
	 * @param utils JTEUtils interface(emulate editor)
	 * @param appInstance Application instance
	 */
	public void init(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
		try {
			// isPCFRIPStep stays false unless a subclass sets it before init.
			ripLogic = new RIPLogic(bJobTicket, utils, appInstance, isPCFRIPStep);
			ripPanel = new RIPPanel(ripLogic, utils);
		}
		catch(Exception e) {
		    e.printStackTrace();
			throw new UnsupportedOperationException("Method init() error");
		}
	}
	
	/**
	 * Get dialog panel
	 */
	public JPanel getDlgPanel() {
		try {
			// Returns null if neither init nor the ticket constructor has run.
			return ripPanel;
		}
		catch(Exception e) {
			throw new UnsupportedOperationException("Failed to return RIPDlgPanel.");
		}
	}

	/**
	 * Save method
	 * Collect all values from UI and set this values to RIP Params
	 */
	public boolean save(){
		try {
			// Params are persisted only when the panel reports that its values were collected;
			// otherwise save still returns true.
			if (ripPanel.getValuesFromUI())
				ripLogic.saveParams();
		}
		catch(Exception e) {
			throw new UnsupportedOperationException("Failed to save. RIPDlg, save()");
		}
        return true;
	}
	
	public void reload(BJobTicket bJobTicket, int instance) {
	    // The logic is reloaded before the panel so that the panel refreshes from the new ticket's
	    // values.
	    if (ripLogic != null && ripPanel != null && ripPanel.isPanelReloaded()) {
	        ripLogic.reload(bJobTicket, instance);
	        ripPanel.reload();
	    }
	}
}
