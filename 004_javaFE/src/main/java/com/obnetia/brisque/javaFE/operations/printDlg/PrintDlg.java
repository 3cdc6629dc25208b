/*
 * Wraps the print settings editor for the job ticket editor. init builds a PrintLogic, which loads
 * the ticket's print parameters and the printer list, and a PrintPanel over it. save pulls the
 * widget values into the shared PrintParams and writes them to the ticket, while reload re-reads a
 * ticket and refreshes the widgets. main runs the same steps as a standalone test window.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class PrintDlg implements DlgInterface {
    private PrintLogic printLogic;

    private PrintPanel printPanel;

    /**
     * Stays 0, so the server-name constructor always initializes instance 0.
     */
    private int appInstance = 0;

    public PrintDlg() {

    }

    public PrintDlg(BJobTicket bJobTicket, String serverName) {
        init(bJobTicket, serverName, appInstance);
    }

    public void init(BJobTicket bJobTicket, String serverName, int appInstance) {
        try{
            // Opens a new connector for the server; if this or building the panel fails, the error
            // is printed and the fields stay null, which save and reload tolerate.
            printLogic = new PrintLogic(bJobTicket, new BConnector(serverName), appInstance);
            printPanel = new PrintPanel(printLogic);
        }
        catch (Exception e){
            e.printStackTrace();
            System.err.println("Failed to init Dialog");
        }
    }

    public void init(BJobTicket bJobTicket, JTEUtils utils,int appInstance) {
        // Reuses the editor's connector; unlike the other init, failures here reach the caller.
        printLogic = new PrintLogic(bJobTicket, utils.getConnector(),appInstance);
        printPanel = new PrintPanel(printLogic);
    }   

    

    public JPanel getDlgPanel() {
        return printPanel;
    }

    public boolean save() {
        // UI values must be copied into the parameters first, or the ticket would get the values
        // loaded earlier.
        if (printPanel != null)
             printPanel.getValuesFromUI(printLogic.printParams);

        if (printLogic != null)
             printLogic.saveParams();
        // Reports success even when init failed and nothing was written.
        return true;
    }

    public void reload(BJobTicket bJobTicket,int instance) {
        if (printPanel != null && printLogic != null){
            printLogic.printParams.reload(bJobTicket,instance);
            printPanel.initDialogWidgets(printLogic.printParams);
        }
    }

    public static void main(String[] args) {

        try {
            String fileName = "merge.ans";
            // The first argument replaces the input ticket file merge.ans; the second, read on
            // close, replaces the output file printOut.xml.
            if (args.length > 0) {
                System.out.println(args[0]);
                if (args[0] != null)
                    fileName = args[0];
            }
            byte[] buffer=BUtils.getBytesFromFile(fileName);

            BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse(buffer,buffer.length);

            String serverName = "print-server.example";
            final PrintDlg printDlg1= new PrintDlg(bJobTicket, "print-server.example");
            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    printDlg1.save();
                    String fileNameResult = "printOut.xml";
                    if (args.length > 1 && args[1] != null)
                        fileNameResult = args[1];

                    bJobTicket.save(fileNameResult);
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });
            testFrame.getContentPane().add(printDlg1.getDlgPanel());
            testFrame.setVisible(true);
            testFrame.pack();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
