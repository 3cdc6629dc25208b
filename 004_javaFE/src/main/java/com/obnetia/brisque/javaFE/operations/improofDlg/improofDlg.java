/*
 * Dialog shell for the improof job ticket step: init stores the JTE utilities, loads
 * improof.properties, wraps the job ticket in a data source for the given instance and builds the
 * improof panel on it. The String constructor and main pass a file path to testInit for a
 * standalone run.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class improofDlg extends AbstractOutputDlg
{
    public improofDlg()
    {
    }

    public improofDlg (String jobTicket)
    {
        this();
        testInit(jobTicket, "dolev33");
    }

    public void init(BJobTicket bJobTicket, JTEUtils JeUtils, int instance)
    {
        super.setJteUtils( JeUtils );
        initResourceManager("improof.properties");

        dataSource=new JtDataSource (bJobTicket, resourceMng,"improof","improof", instance);
        pnlOutput=new improofPanel(dataSource,resourceMng,JeUtils);
    }

    public static void main(String[] args)
    {
        improofDlg improofDialog=new improofDlg("D:\\Ver5\\HelpMaterials\\Sample1.xml");
        improofDialog.setTitle("Improof");
    }

}
