/*
 * Wraps the translator's logic and its Swing panel behind the job-ticket editor's dialogue
 * interface. It is built either by the two-argument constructor, which opens its own BConnector to
 * a host, or by the no-argument constructor followed by init, which takes the connector from the
 * editor. The logic must exist first because the panel is constructed from it. save copies widget
 * values into the parameters and then writes them to the ticket, and reload re-reads the ticket
 * before it refreshes the widgets.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import java.util.Properties;

public class TranslatorDlg implements DlgInterface {

    TranslatorLogic translatorLogic;
    TranslatorPanel translatorPanel;
    /**
     * init's parameter shadows this field, so on every shown path the field stays 0, and that is
     * the value the standalone constructor passes on.
     */
    private int appInstance = 0;

    public TranslatorDlg() {
    }

    public TranslatorDlg(BJobTicket bJobTicket, String host) {

        try {
            translatorLogic  = new TranslatorLogic(bJobTicket, new BConnector(host), appInstance);
        } catch (Exception e) {
            System.out.println("TranslatorDlg: Failed to create BConnector");
            e.printStackTrace();
        }
         translatorPanel = new TranslatorPanel(translatorLogic);
    }

    /**
     * Create dialog by JTE
     */
    public void init(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
         translatorLogic = new TranslatorLogic(bJobTicket, utils, appInstance);
         translatorPanel = new TranslatorPanel(translatorLogic);

    }

    public JPanel getDlgPanel(){
        return translatorPanel;
    }


    /**
     * Widget values are copied into the parameter objects before saveParams runs; otherwise the
     * ticket would receive the values loaded earlier. Always returns true, because failures inside
     * saveParams are only printed.
     */
    public boolean save(){
        if( translatorPanel != null ) {
            translatorPanel.getValuesFromUI();
        }
        if(translatorLogic != null )
            translatorLogic.saveParams();
        return true;
    }

    public void reload(BJobTicket bJobTicket, int instance){
        if((translatorLogic != null) && (translatorPanel!= null))
        {
            translatorLogic.reload(bJobTicket,instance);
            translatorPanel.initDialogWidgets();
        }

    }


    /**
     * Test harness: parses a ticket file (the first argument, default translate.xml), reads the
     * server from the host property of server.properties, and shows the dialogue in a frame.
     */
    public static void main(String[] args) {
       try {
            UIManager.put("BrisqueComboBoxUI","com.obnetia.brisque.common.ui.plaf.BComboBoxUI");


            String fileName = "translate.xml";
            if (args.length > 0) {
                System.out.println(args[0]);
                if(args[0] != null )
                    fileName = args[0];
            }
            byte buffer[] = BUtils.getBytesFromFile(fileName);
            final BJobTicket  bJobTicket = new BJobTicket();
            bJobTicket.parse(buffer, buffer.length);
            Properties props = BAAUtils.loadProperties("server.properties");
            String serverName = props.getProperty("host");
            final TranslatorDlg	transDlg1  = new TranslatorDlg(bJobTicket, serverName);

            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // On closing, values are saved into the ticket before it is written to the
                    // second argument or to translateOut.xml, and the ticket is closed before the
                    // process exits.
                    transDlg1.save();
                    String fileNameResult = "translateOut.xml";
                    if( args.length > 1 && args[1] != null )
                        fileNameResult = args[1];
                    bJobTicket.save(fileNameResult);
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });

            testFrame.getContentPane().add(transDlg1.getDlgPanel());
            testFrame.setVisible(true);
            testFrame.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
