/*
 * Builds a PFC job-ticket dialog as a PFCLogic that reads the parameters and a PFCPanel that shows
 * them. They are created either by init, with JTEUtils, or by the server-name constructor, with a
 * BConnector. save and reload then hand work between the two in a fixed order. main runs the
 * dialog alone in a frame, reading one job-ticket XML file and writing the edited ticket to
 * another on close.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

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

/**
 *         <p>
 *         Maine class for PFC dialog.
 *         Generates Dialog parts from Logic class and then push it in PFCPanel panel.
 *         </p>
 */

public class PFCDlg implements DlgInterface {
    private PFCLogic pfcLogic;
    private PFCPanel pfcPanel;
    /**
     * Used only by the server-name constructor; init's own appInstance parameter shadows it, so
     * this field stays 0.
     */
    private int appInstance = 0;

    /**
     * Leaves both fields null until init is called, so getDlgPanel returns null before then.
     */
    public PFCDlg() {
    }

    public PFCDlg(BJobTicket bJobTicket, String serverName) {
        try {
            pfcLogic = new PFCLogic(bJobTicket, new BConnector(serverName), appInstance);
            pfcPanel = new PFCPanel(pfcLogic);
        } catch (Exception e) {
            // If the connector or logic cannot be built, the error is only printed and the fields
            // may stay null, which is why save and reload check them.
            System.out.println("PFC Dialog: failed to init (create connector)");
            e.printStackTrace();
        }
    }

    /* init of the dialog using BJobTicket and JTEUtils objects */
    public void init(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
        pfcLogic = new PFCLogic(bJobTicket, utils, appInstance);
        pfcPanel = new PFCPanel(pfcLogic);
    }

    /* returns the value of pfcPanel */
    public JPanel getDlgPanel() {
        return pfcPanel;
    }

    /* gets values of application from UI, saves them to pfcLogic and then tells pfcLogic to save them to JT.
     returns if it saved successfully        */
    public boolean save() {
        // Widget values are copied into pfcLogic first, so saveParams writes what the user edited
        // rather than the values loaded at start.
        if (pfcPanel != null)
            pfcPanel.getValuesFromUI();
        if (pfcLogic != null)
            pfcLogic.saveParams();

        return true;
    }

    /* reloads pfcLogic according to job ticket object and application instance */
    public void reload(BJobTicket bJobTicket, int instance) {
        if (pfcLogic == null || pfcPanel == null)
            return;
        pfcLogic.reload(bJobTicket, instance);
        // The panel re-reads its widgets only after the logic has reloaded, so it shows the new
        // job-ticket values.
        pfcPanel.InitDialogWidgits();
    }

    public static void main(String[] args) {
        try {
            UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

            String fileName = "pfc.xml";
            if (args.length > 0) {
                System.out.println(args[0]);
            }
            // Without arguments the ticket is read from pfc.xml; for example arguments a.xml b.xml
            // read a.xml and, on closing, write b.xml.
            if (args.length > 0 && args[0] != null)
                fileName = args[0];
            byte[] buffer = BUtils.getBytesFromFile(fileName);
            final BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse(buffer, buffer.length);
            String serverName = BAAUtils.loadProperties("server.properties").getProperty("host");
            final PFCDlg pfcDlg1 = new PFCDlg(bJobTicket, serverName);
            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {

                    // Closing the window saves UI values into bJobTicket, writes it to pfcOut.xml
                    // or args[1], closes it and ends the program.
                    pfcDlg1.save();
                    String fileNameResult = "pfcOut.xml";
                    if (args.length > 1 && args[1] != null)
                        fileNameResult = args[1];
                    bJobTicket.save(fileNameResult);
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });
            testFrame.getContentPane().add(pfcDlg1.getDlgPanel());
            testFrame.setVisible(true);
            testFrame.pack();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
