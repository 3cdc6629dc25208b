/*
 * Output panel that holds a single "Combine" tab. tabInit copies the job paths reported by the
 * data source into a Vector and passes it to a new CombineTab. An empty Vector is what makes that
 * tab run in template mode.
 */
package com.obnetia.brisque.javaFE.operations.combineDlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Vector;

public class CombinePanel extends AbstarctOutputPnl {
	
	private CombineTab combineTab;
    private Vector inputParams;
    private boolean templateBuilder;
    
    public CombinePanel(com.obnetia.brisque.common.output.JtDataSource dataSource, 
						com.obnetia.brisque.common.output.ResourceManager resourceMng, 
						JTEUtils jteUtils){
        super(dataSource, resourceMng, jteUtils);
    }
                 
    public void tabInit(){
    	
		inputParams = new Vector();
    	String[] inp = dataSource.getJobs();
    	// When getJobs returns null, inputParams stays empty. CombineTab derives its mode only
    	// from the Vector size, so an empty array also yields template mode there.
    	if(inp != null){
    		for(int i=0; i<inp.length; i++)
    			inputParams.add(inp[i]);
    		templateBuilder = false;
    	} else{
    		templateBuilder = true;
    	}
        combineTab = new CombineTab(resourceMng, bConnector, inputParams,m_jteUtils);
        btabbedPane.addTab("Combine", combineTab);
    }   

}
