/*
 * Implements DlgInterface for the job ticket properties dialog. init creates a PropertiesLogic,
 * which loads the params from the ticket, and builds a PropertiesPanel on top of it. save pulls
 * values from the UI into the params and then writes them out through the logic. reload refreshes
 * the params and then the panels. main is a standalone harness that parses a ticket file, shows
 * the tabs in a frame and saves the ticket when the button is pressed.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class PropertiesDlg implements DlgInterface{

    private PropertiesLogic             propertiesLogic;
    private PropertiesPanel             propertiesPanel;

    public final static String          PROPERTIES_DIALOG = "Properties Dialog";

   /**
    * Leaves both fields null, so init must run before getDlgPanel, save or reload.
    */
   public PropertiesDlg() {
   }

    public PropertiesDlg(BJobTicket bJobTicket) {

        // Passes no JTEUtils and instance 0.
        init(bJobTicket, null, 0);
    }
    
   public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance) {

        propertiesLogic  = new PropertiesLogic(bJobTicket, jteUtils, instance);
        propertiesPanel  = new PropertiesPanel(propertiesLogic);
    }

    public JPanel getDlgPanel() {

        // Returns the tabbed pane held by the panel, not the PropertiesPanel itself.
        return propertiesPanel.bTabbedPane;
    }

    public boolean save() {
        // Order matters: the UI values must be in the params before saveParams writes them. The
        // method returns true in every case.
        propertiesPanel.getValuesFromUI();
        propertiesLogic.saveParams();
        return true;
    }

    public void reload(BJobTicket bJobTicket, int instance) {

        propertiesLogic.reload(bJobTicket, instance);
        // Params are reloaded first so the panels read the new ticket's values.
        propertiesPanel.setUIValues();
    }

    public static void main(String[] args) {
        try {
            byte bytes[] = BUtils.getBytesFromFile("D:/JTTFiles/RipSendStore3.xml");
            final BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse( bytes, bytes.length);
            final PropertiesDlg propertiesDlg1 = new PropertiesDlg(bJobTicket);
            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new WindowAdapter()
            {
            public void windowClosing(WindowEvent e) {
                // The ticket is closed before the process exits.
                bJobTicket.closeJT();
                System.exit(0);
                }
            });

            JButton buttonSave = new JButton(" Save ");
            buttonSave.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    propertiesDlg1.save();
                    // Writes the edited ticket back to the same file it was parsed from.
                    bJobTicket.save("D:/JTTFiles/RipSendStore3.xml");
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });  
            JPanel panelForButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            panelForButton.add(buttonSave);

            testFrame.getContentPane().add(propertiesDlg1.getDlgPanel());
            testFrame.getContentPane().add(panelForButton, "South");
            testFrame.setVisible(true);
            testFrame.pack();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
