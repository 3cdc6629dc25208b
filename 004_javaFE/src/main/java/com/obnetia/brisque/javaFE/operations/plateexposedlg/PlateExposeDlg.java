package com.obnetia.brisque.javaFE.operations.plateexposedlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class PlateExposeDlg extends AbstractOutputDlg
{

    public PlateExposeDlg()
    {

    }
    /**
     * Runs testInit with the given job ticket path and a fixed second argument.
     */
    public PlateExposeDlg(String JobTicket)
    {
        this();
        testInit(JobTicket, "dolev4");
    }
    /**
     * Sets up the shared dialog with the PlateExpose resource file and the plate-expose
     * identifiers, then builds the output panel.
     */
    public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
    {
        String resFile= OutputDefinitions.GetHomeRelative("PlateExpose.properties");
        init(bJobTicket, jteUtils, instance, resFile,"plateExp","PltCtp");
        // The panel is created after the base init, so it gets dataSource and resourceMng as they
        // stand after that call.
        pnlOutput = new PlateExposePnl(dataSource, resourceMng, jteUtils);
    }
    /**
     * Opens a test dialog from the home-relative PlateExpose.xml job ticket.
     */
    public static void main(String[] args)
    {
        String jt=OutputDefinitions.GetHomeRelative("PlateExpose.xml");
        PlateExposeDlg plateExposeDlg1 = new PlateExposeDlg(jt);
        plateExposeDlg1.setTitle("PlateExpose");
    }
}
