/*
 * A Swing test dialog that drives a ControllerDtp through three buttons. Connect initialises the
 * instrument type picked in cbInstrType and then configures it. Enter runs whichever action is
 * selected in cbMainActin. Disconnect closes the link. The handlers toggle Connect and Disconnect
 * so that only one is enabled at a time, and closing the window ends the whole JVM.
 */
package com.obnetia.spire.colortool.calibrationutils.test;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRDensityData;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRLabData;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CCDialog
        extends JDialog {
    JPanel panel1 = new JPanel();
    JButton bConnect = new JButton();
    JButton bDisconnect = new JButton();
    JLabel lMenu = new JLabel();
    JComboBox cbMainActin;
    JButton bEnter = new JButton();
    /**
     * One controller is shared by all three handlers, so the instrument connection lives on across
     * button presses.
     */
    ControllerDtp m_ColorCond = new ControllerDtp();
    /**
     * These are the labels for cbMainActin, in order. Their positions are the indexes that
     * bEnter_actionPerformed switches on, so reordering or inserting entries changes which action
     * each label runs.
     */
    private Vector m_mainData = new Vector();
    JComboBox cbInstrType;

    public CCDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public CCDialog() {
        this(null, "", false);
    }

    private void jbInit() throws Exception {
        bConnect.addActionListener(new CCDialog_bConnect_actionAdapter(this));
        bEnter.addActionListener(new CCDialog_bEnter_actionAdapter(this));
        Vector instrTypes = new Vector();
        bDisconnect.addActionListener(new CCDialog_bDisconnect_actionAdapter(this));
        instrTypes.add("DTP41");
        instrTypes.add("DTP34");
        cbInstrType = new JComboBox(instrTypes);
        cbInstrType.setBounds(new Rectangle(18, 23, 99, 24));
        m_mainData.add("New Strip Definition");
        m_mainData.add("Read Strip (Use Notifier)");
        m_mainData.add("Read Strip (Use Polling)");
        m_mainData.add("Get Strip Data");
        m_mainData.add("Clear error");
        cbMainActin = new JComboBox(m_mainData);
        panel1.add(lMenu, null);
        panel1.add(bEnter, null);
        panel1.add(cbMainActin, null);
        panel1.add(bDisconnect, null);
        panel1.add(bConnect, null);
        panel1.add(cbInstrType, null);
        // With a null layout, the panel places each child by the setBounds rectangles set here and
        // below, not by a layout manager.
        panel1.setLayout(null);
        bConnect.setBounds(new Rectangle(136, 23, 112, 25));
        bConnect.setText("Connect");
        bDisconnect.setBounds(new Rectangle(278, 23, 100, 25));
        bDisconnect.setText("Disconnect");
        lMenu.setText("Actions");
        lMenu.setBounds(new Rectangle(18, 93, 59, 15));
        cbMainActin.setBounds(new Rectangle(94, 88, 159, 25));
        bEnter.setBounds(new Rectangle(279, 88, 98, 24));
        bEnter.setText("Enter");
        this.getContentPane().add(panel1, BorderLayout.CENTER);
        // Disconnect starts disabled; only a successful Connect enables it.
        bDisconnect.setEnabled(false);
    }

    /**
     * Overridden so we can exit when window is closed
     */
    protected void processWindowEvent(WindowEvent e) {
        // The superclass runs first so registered window listeners still get the closing event
        // before System.exit stops the process.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            System.exit(0);
        }
    }

    void bConnect_actionPerformed(ActionEvent e) {
        // The instrument name comes from the selected combo entry. On a false result the buttons
        // stay as they were, so the user can try again.
        if (m_ColorCond.initInstrument( (String) cbInstrType.getSelectedItem(),
                                       "COM1")) {
            // In order, the arguments are stripCount 4, numPatches 20, patchWidth 10.0 and
            // patchGap 1.0.
            m_ColorCond.config(4, 20, 10.0, 1.0);
            bConnect.setEnabled(false);
            bDisconnect.setEnabled(true);
        }
    }

    public static void main(String[] args) {
        CCDialog dialog = new CCDialog();
        dialog.pack();
        // setSize after pack replaces the packed size with a fixed 400 by 400.
        dialog.setSize(400, 400);
        dialog.show();
    }

    void bEnter_actionPerformed(ActionEvent e) {
        // Index 2, the polling read, has no case in the switch below, so pressing Enter with it
        // selected does nothing.
        int action = cbMainActin.getSelectedIndex();
        ArrayList arr;
        switch (action) {
            case 0:
                arr = new ArrayList();
                // When createPass returns null, the strip is still defined, with an empty pass
                // list.
                XRPass pass = m_ColorCond.createPass(5);
                if (pass != null) {
                    arr.add(pass);
                }
                // This defines strip id 2 with 20 patches, patch width 7.0 and gap 1.0.
                m_ColorCond.stripDefinition(2, 20, 7.0, 1.0, arr);
                break;
            case 1:
                // scan returns 0 on success or the instrument's error code. Only a 0 goes on to
                // read density data.
                int status = m_ColorCond.scan(0);
                System.out.println(status);
                if (status == 0) {
                    // The arguments are strip 0 and measurement type 0. A null result means the
                    // read failed, and getDenStrip has already cleared the error.
                    arr = m_ColorCond.getDenStrip(0, 0);
                    if (arr != null) {
                        for (int i = 0; i < arr.size(); i++) {
                            XRDensityData data = ( (XRDensityData) arr.get(i));
                            System.out.println("B= " + data.visualD + " Y= " + data.yellowD + " M= " +
                                               data.magentaD + " C= " + data.cyanD);
                        }
                    }
                }
                break;
            case 3: //used only for LAB color data
                arr = null;
                // The arguments are strip 4 and measurement type 4. Each element is cast to
                // XRLabData, so any other element type throws ClassCastException.
                arr =
                    m_ColorCond.getLabStrip(4, 4);
                if (arr != null) {
                    for (int i = 0; i < arr.size(); i++) {
                        XRLabData data = ( (XRLabData) arr.get(i));
                        System.out.println("L= " + data.L + " A=" + data.a + " B=" + data.b);
                    }
                }
                break;
            case 4:
                  m_ColorCond.clearError();
                break;

        }

    }

    void bDisconnect_actionPerformed(ActionEvent e) {
        // The connection is closed before the buttons flip back, so Connect is offered again only
        // after the close call returns.
        m_ColorCond.closeConnection();
        bConnect.setEnabled(true);
        bDisconnect.setEnabled(false);
    }

}
