/*
 * Dialog entry point that pairs a JobItLogic, which loads settings from a job ticket, with a
 * JobItPanel that shows them. A constructor or an init overload must run before getDlgPanel, save
 * or reload. save checks the panel, copies its values into the shared jobItParams and then saves
 * them. reload loads a new ticket into the same params and refreshes the widgets. main runs the
 * dialog alone in a frame.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Root for JobIt.
 *
 */
public class JobItDlg implements DlgInterface{
    
    private JobItLogic jobItLogic;
    private JobItPanel jobItPanel;
    /**
     * Never assigned, so the two-argument constructor always passes 0.
     */
    private int appInstance = 0;

   
    public JobItDlg(BJobTicket bJobTicket, String serverName) {
        init(bJobTicket, serverName, appInstance);
    }
    
    public JobItDlg() {
    }
    
    public void init(BJobTicket bJobTicket, String serverName, int appInstance) {
        try {
            // serverName is not used; the connector gets the literal host. On any exception both
            // fields stay null and getDlgPanel returns null.
            jobItLogic = new JobItLogic(bJobTicket, new BConnector("jobit-host.example"), appInstance);
            jobItPanel = new JobItPanel(jobItLogic);
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to init test dialog JobIt");
        }
    }
    
    public void init(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
        jobItLogic = new JobItLogic(bJobTicket, utils, appInstance);
        jobItPanel = new JobItPanel(jobItLogic);        
    }
    
    public JPanel getDlgPanel() {
        return jobItPanel;
    }
    
    /**
     * Returns false without saving when the panel refuses to close. With no panel, it skips the UI
     * copy but still saves the params.
     */
    public boolean save() {
        if (jobItPanel != null) {
            if (jobItPanel.ifDialogCanBeClosed()) {
                jobItPanel.getValuesFromUI(jobItLogic.jobItParams);
            }
            else {
                return false;
            }
        }
        if (jobItLogic != null) {
            jobItLogic.saveParams();
        }
        return true;
    }
    
    /**
     * Does nothing unless both the logic and the panel exist.
     */
    public void reload(BJobTicket bjt, int appInst) {
        if (jobItLogic != null && jobItPanel != null) {
            jobItLogic.jobItParams.reload(bjt, appInst);
            jobItPanel.initDialogWidgets(jobItLogic.jobItParams);
        }
    }
    
    public static void main(final String[] args) {
     
        try {
            String fileName = "JobIt.ans";
            // args[0] is read here, so running with no arguments throws and the outer catch prints
            // the trace. The "JobIt.ans" default applies only when args[0] is null.
            System.out.println(args[0]);
            if (args[0] != null) fileName = args[0];
            byte[] buffer = BUtils.getBytesFromFile(fileName);            
            final BJobTicket bJobTicket = new BJobTicket();             
            bJobTicket.parse(buffer, buffer.length);
            Properties props = BAAUtils.loadProperties("server.properties");
            String serverName = props.getProperty("host");
            final JobItDlg jobItDlg = new JobItDlg(bJobTicket, serverName);
            
            JFrame testFrame = new JFrame("Test Frame");
            // Closing is left to the listener: a failed save keeps the window open, and otherwise
            // the ticket is written, closed and the program exits.
            testFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            
            testFrame.addWindowListener(
            new java.awt.event.WindowAdapter() {

                public void windowClosing(java.awt.event.WindowEvent e) {
                    if (!jobItDlg.save()) {
                        return;
                    }
                    //try to save into the outputFile
                    String fileNameResult = "jobItOut.xml";
                    // Uses the second argument when given; otherwise the default name is kept.
                    if (args.length > 1 && args[1] != null) {
                        fileNameResult = args[1]; 
                    }

                    bJobTicket.save(fileNameResult);
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });
            testFrame.getContentPane().add(jobItDlg.getDlgPanel());
            testFrame.setVisible(true);
            testFrame.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
