/*
 * Wraps the export PostScript settings as a job-ticket editor dialog: an ExportPSLogic holds the
 * parameters read from a BJobTicket, and an ExportPSPanel shows them. Either the constructor with
 * arguments or init must run first, because the other methods act on the two objects those create.
 * save copies the widget values into the parameters before writing them back, and reload refreshes
 * the parameters and then the widgets. main runs the dialog on its own against a ticket file.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ExportPSDlg implements DlgInterface
{

    private ExportPSLogic exportPSLogic;
    private ExportPSPanel exportPSPanel;
    private int appInstance = 0;


    public ExportPSDlg()
    {

    }

    /**
     * Uses a host name and instance 0. The panel is built after the logic because it reads the
     * loaded parameters as it is created.
     */
    public ExportPSDlg(BJobTicket bJobTicket, String serverName)
    {
        exportPSLogic = new ExportPSLogic(bJobTicket, serverName, 0);
        exportPSPanel = new ExportPSPanel(exportPSLogic);
    }

    public void init(BJobTicket bJobTicket, JTEUtils utils, int appInstance)
    {
        exportPSLogic = new ExportPSLogic(bJobTicket, utils, appInstance);
        exportPSPanel = new ExportPSPanel(exportPSLogic);
    }


    public JPanel getDlgPanel()
    {
        return exportPSPanel;
    }


    /**
     * Reading the UI first makes saveParams write what the user entered. The method reports
     * success in every case.
     */
    public boolean save()
    {
        if (exportPSPanel != null)
            exportPSPanel.getValuesFromUI();
        if (exportPSLogic != null)
            exportPSLogic.saveParams();

        return true;
    }

    public void reload(BJobTicket bJobTicket, int instance)
    {

        // Does nothing until the dialog has been built by the constructor with arguments or by
        // init.
        if (exportPSLogic != null && exportPSPanel != null)
        {
            exportPSLogic.exportPSParams.reload(bJobTicket, instance);

            exportPSPanel.initDialogWidgets();
        }
    }


    public static void main(final String[] args)
    {
        try
        {

            UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

            // Default ticket file, replaced by the first argument when one is given.
            String fileName = "EltezoToPS.ans";

            System.out.println(args.length > 0 ? args[0] : fileName);
            if (args.length > 0 && args[0] != null)
                fileName = args[0];

            byte[] buffer = BUtils.getBytesFromFile(fileName);
            final BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse(buffer, buffer.length);

            String serverName = BAAUtils.loadProperties("server.properties").getProperty("host");

            final ExportPSDlg exportPSDlg1 = new ExportPSDlg(bJobTicket, serverName);

            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new WindowAdapter()
            {
                // Saves the widgets into the ticket and writes it to the second argument or to the
                // default output file. It then closes the ticket and exits.
                public void windowClosing(WindowEvent e)
                {
                    exportPSDlg1.save();

                    String fileNameResult = "EltezoToPSOut.xml";

                    if (args.length > 1 && args[1] != null)
                        fileNameResult = args[1];
                    bJobTicket.save(fileNameResult);
                    bJobTicket.closeJT();


                    System.exit(0);
                }
            });

            testFrame.getContentPane().add(exportPSDlg1.getDlgPanel());
            testFrame.setVisible(true);
            testFrame.pack();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
