/*
 * Sets up the LotemSpectrum output dialog on top of AbstractOutputDlg. init wires the job-ticket
 * helpers, loads the LotemSpectrum.properties resources, builds a JtDataSource over the job ticket
 * for the given instance, and then creates the LotemSpectrumPanel from them. A string constructor
 * and main offer a standalone test path through testInit.
 */
package com.obnetia.brisque.javaFE.operations.lotemSpectrumDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

public class LotemSpectrumDlg extends AbstractOutputDlg {
    public final static String LOTEM_SPECTRUM_DIALOG_NAME = "LotemSpectrum";
    public final static String LOTEM_SPECTRUM_RESOURCE = LOTEM_SPECTRUM_DIALOG_NAME + ".properties";

    public LotemSpectrumDlg() {
        super();
    }

    /**
     * test constructor
     * @param jobTicket
     */
    public LotemSpectrumDlg(String jobTicket) {
        testInit(jobTicket, "dolev8");
    }
    
    /**
     * init
     * @param bJobTicket BJobTicket
     * @param jteUtils JTEUtils
     * @param instance int
     */
    public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance) {
        super.setJteUtils(jteUtils);
        // Resources must load before the data source and the panel are built, since both take
        // resourceMng.
        initResourceManager( LOTEM_SPECTRUM_RESOURCE );
        dataSource = new JtDataSource( bJobTicket, resourceMng, LotemSpectrumDlg.LOTEM_SPECTRUM_DIALOG_NAME , "PltCtp", instance );

        pnlOutput = new LotemSpectrumPanel(dataSource, resourceMng, jteUtils );
    }
    
    public static void main(String[] args) {
        // Maps the custom UI keys to their look-and-feel classes before any dialog component is
        // created.
        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
        
        LotemSpectrumDlg Dialog = new LotemSpectrumDlg("D:\\Ver5\\DevUser_BClient_dev\\Java_JTE\\OutputDlgs\\TSSpectrumDlg\\CMYK.xml");
        Dialog.setTitle("Spectrum");
    }

}
