package com.obnetia.brisque.javaFE.operations.tsSpectrumDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

public class TSSpectrumDlg extends AbstractOutputDlg
{
    public TSSpectrumDlg()
    {
    }

    /** Used for stand alone testing. */
    public TSSpectrumDlg(String jobTicket)
    {
        testInit(jobTicket, "dolev8");
    }

    /**
     * Order matters: the resource manager must exist before the data source, and the data source
     * before the panel that reads it.
     */
    public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
    {
        super.setJteUtils(jteUtils);

        // Identify the external resource name for the dialog.
        initResourceManager(TSSpectrumDefines.SPECTRUM_RESOURCE);

        // Data source combining the job ticket with the dialog resources.
        dataSource = new JtDataSource(bJobTicket, resourceMng, TSSpectrumDefines.SPECTRUM_DIALOG_NAME,
                TSSpectrumDefines.SPECTRUM_DIALOG_NAME, instance);

        // Construct the dialog and initialize it with the data source.
        pnlOutput = new TSSpectrumPanel(dataSource, resourceMng, jteUtils);
    }

    /**
     * Stand-alone start: the custom UI delegates are registered before any combo box or file
     * chooser is created.
     */
    public static void main(String[] args)
    {
        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");

        TSSpectrumDlg Dialog = new TSSpectrumDlg("D:\\Ver5\\DevUser_BClient_dev\\Java_JTE\\OutputDlgs\\TSSpectrumDlg\\CMYK.xml");

        Dialog.setTitle("Spectrum");
    }
}
