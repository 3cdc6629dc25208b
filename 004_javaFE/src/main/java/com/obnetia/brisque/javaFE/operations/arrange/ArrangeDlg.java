/*
 * Sets up the Arrange output dialog. The shared dialog setup is loaded from the Arrange properties
 * file, and the arrange panel is then built on the resulting data source and resource manager. The
 * string constructor and main open the dialog from a job ticket path for testing.
 */
package com.obnetia.brisque.javaFE.operations.arrange;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class ArrangeDlg extends AbstractOutputDlg
{
    public ArrangeDlg()
    {
        super();
    }
    public ArrangeDlg(String jobTicket)
    {
        this();
        // This test path starts from the no-argument constructor and then initialises from the
        // given ticket and a fixed host name.
        testInit(jobTicket, "testhost.example");
    }
    public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance )
    {
    	init(bJobTicket, jteUtils, instance, OutputDefinitions.GetHomeRelative("Arrange.properties"),"pltArrangeApp","pltArrangeDlg");
    	// The static instance must be set before the panel's tabInit runs, because tabInit reads
    	// it when it builds the Arrange tab.
    	ArrangePnl.setInstance(instance);
        pnlOutput = new ArrangePnl(dataSource, resourceMng, jteUtils);
    }
    /**
     * main - ArrangeDlg main
     *
     * @param argv String[]
     */
    public static void main(String[] argv)
    {
      String jt="D:\\dataVolumes\\testhost.1.0\\jobs\\pltArrangeApp.ans";
      ArrangeDlg dlg = new ArrangeDlg(jt);
      dlg.setTitle("Arrange");
    }

}
