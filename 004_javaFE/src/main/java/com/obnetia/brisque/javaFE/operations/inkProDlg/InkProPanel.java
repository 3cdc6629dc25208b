/*
 * Builds an output panel with a single InkPro tab. tabInit copies the job names from the data
 * source into a vector and hands it, with the connector and resources, to a new InkProTab that is
 * then added to the tabbed pane. When the job list is null the vector stays empty, and InkProTab
 * treats that as template building.
 */
package com.obnetia.brisque.javaFE.operations.inkProDlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Vector;

public class InkProPanel extends AbstarctOutputPnl {
    private InkProTab inkProTab;
    private Vector inputParams;
    private boolean templateBuilder;

    public InkProPanel(JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jteUtils)
    {
    super(dataSource, resourceMng, jteUtils);
    }

    public void tabInit() {
        inputParams=new Vector();
        String [] inp = dataSource.getJobs();
        if(inp!=null)
        {
                for(int i=0;i<inp.length;i++)
                        inputParams.add(inp[i]);
          // The field set here is not passed on. InkProTab decides the mode from the vector size
          // alone, so an empty non-null array also makes the tab run in template mode.
          templateBuilder = false;
        }
        else
          templateBuilder = true;


    inkProTab = new InkProTab(resourceMng,bConnector,inputParams,m_jteUtils);
    btabbedPane.addTab("InkPro",inkProTab);

    }

}
