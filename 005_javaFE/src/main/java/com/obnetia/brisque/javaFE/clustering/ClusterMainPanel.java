/*
 * Builds the clustering screen. The constructor loads the cluster configuration into one
 * ClusterInfoManager and passes that same manager to the members panel and the groups panel, so
 * both panels read and change one shared cluster list and selection. The save and distribute
 * methods hand off to the manager and show an error dialog when it returns false.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ClusterMainPanel extends JPanel {
    
    ClusterGroupsPanel  m_clusterGroupsPanel;
    ClusterMembersPanel m_clusterMembersPanel;
    
    ClusterInfoManager  m_clusterInfoManager = new ClusterInfoManager(); 
    
    public ClusterMainPanel() {
        super();
        
        // loads cluster information.
        m_clusterInfoManager.loadClusterInfo();
        
        // The members panel is built first because the groups panel's constructor takes it as an
        // argument.
        m_clusterMembersPanel = new ClusterMembersPanel(m_clusterInfoManager);
		m_clusterGroupsPanel = new ClusterGroupsPanel(m_clusterMembersPanel, m_clusterInfoManager);

        try {
            // If layout fails, the exception is only printed and the panel stays constructed with
            // whatever was added.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the groups and members panels.
     * @throws Exception
     */
    private void jbInit() throws Exception {        
		setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
		setLayout(new BorderLayout());
        
        add(m_clusterGroupsPanel, BorderLayout.WEST);
        add(m_clusterMembersPanel, BorderLayout.CENTER);
        add(new BHorizontalSeparator(), BorderLayout.SOUTH);
    }

    /**
     * Builds sample cluster data.
     * @return OneClusterInfo[]
     */
    protected OneClusterInfo[] dummyClustersInfo() {
		OneClusterInfo [] clustersInfoArr = new OneClusterInfo[3];
        
        for(int i=0; i<3; i++) {
			String sClusterName = "Brisque" + i;
			String sClusterIp = "203.0.113.11";
			OneMemberInfo [] membersInfoArr = new OneMemberInfo[3];
        
            for(int j=0; j<3; j++){ 
	            boolean bMaster = (j==0);
				String sStationName = "station60" + i +j ;
				String sStationType = "CPU and Output";
				OneMemberInfo oneMemberInfo = new OneMemberInfo(1, bMaster, sStationName, sStationType, "203.0.113.1"+ j);
                oneMemberInfo.m_sStationHw = "F50 4 CPU";
                oneMemberInfo.m_sSwVersion = "5.023";
                oneMemberInfo.m_vDevices.add("Lotem" + i + j);
                oneMemberInfo.m_vDevices.add("Iris" + i + j);
                oneMemberInfo.m_vDevices.add("Improof" + i + j);
                membersInfoArr[j] = oneMemberInfo;
            }
            
			OneClusterInfo oneClusterInfo = new OneClusterInfo(1, sClusterName, sClusterIp, membersInfoArr);
			clustersInfoArr[i] = oneClusterInfo;
        }
        
        return clustersInfoArr; 
    }
    
    /**
     * Save cluster data
     * @return boolean
     */
    public boolean saveClusterInfo() {        
        // This writes only the local cluster.cfg; copying it to the members is done separately by
        // distributeClusterInfo.
        boolean bResult = m_clusterInfoManager.saveClusterInfo();
        
        if (bResult == false) {
            BOptionPane.showMessageDialog(null, "Save operation is failed!", "Cluster Error", BOptionPane.ERROR_MESSAGE);   
        }
        
        return bResult;
    }

    
    /**
     * Distribute cluster file on all members
     * @return boolean
     */
    public boolean distributeClusterInfo() {        
        // False means the manager's job ticket status was nonzero or a file transfer or temporary
        // file delete failed.
        boolean bResult = m_clusterInfoManager.distributeClusterInfo();
        
        if (bResult == false) {
            BOptionPane.showMessageDialog(null, "Cluster config file distribution is failed!", "Cluster Error", BOptionPane.ERROR_MESSAGE);   
        }
        
        return bResult;
    }
    
    /**
     * Resets the read/write state of all clusters.
     */
    public void resetClustersState() {
        // Calls setDataIsRead on every cluster and every member in the manager's list.
        m_clusterInfoManager.resetClustersState();
    }
}
