package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.bjobticket.QueryNodeAnswer;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;

import java.util.Vector;

/**
 * Holds the cluster list, the clusters whose members were deleted, and the selected cluster. It
 * saves and loads the list in the local cluster.cfg and sends it to, or removes it from, each
 * member station. Entries are matched by their toString() text, not by reference.
 */
public class ClusterInfoManager  {
	
	/**
	 * Relative to the process working directory, so the config file's location depends on where
	 * the application is started.
	 */
	protected static final String LOCAL_CONFIG_DIR  = "./";
	protected static final String REMOTE_CONFIG_DIR = "/eltezo/version/config/";
	protected static final String CONFIG_FILE       = "cluster.cfg";
	protected static final String TEMP_CONFIG_FILE  = "tmp_cluster.cfg";

	// xml file tags
	protected static final String CLUSTER_NAME = "ClusterName";
	protected static final String MEMBER_NAME = "MemberName";
	protected static final String IS_MASTER = "IsMaster";
	protected static final String CPU_TYPE = "CpuType";
	protected static final String STATION_HW = "StationHw";
	protected static final String SW_VERSION = "SwVersion";
	protected static final String TCP_IP = "TcpIp";
	protected static final String DEVICES = "Devices";
	protected static final String STEPS = "Steps";
	
	
	// data members
	protected Vector m_vClustersInfo = new Vector();
	protected Vector m_vDeletedClustersInfo = new Vector();
	/**
	 * Starts as a placeholder rather than null, but deleteCluster sets it to null.
	 */
	protected OneClusterInfo m_selectedCluster = new OneClusterInfo(-1, "");

	
	/**
	 * Returns the number of clusters
	 * @return
	 */
    public int clustersNum() {
        return m_vClustersInfo.size();
    }
    

    /**
     * Returns the number of clusters to delete
     * @return
     */
    public int deletedNum() {
        return m_vDeletedClustersInfo.size();
    }
    

    /**
     * Returns the cluster at the given index. If no clusters found, return Null.
     * @param index
     * @return
     */
    public OneClusterInfo getClusterAt(int index) {
        // Returns null only when the list is empty; a bad index into a non-empty list still throws
        // ArrayIndexOutOfBoundsException.
        OneClusterInfo cluster = null;
        
        if (m_vClustersInfo.size() > 0) {
            cluster = (OneClusterInfo)m_vClustersInfo.elementAt(index);    
        } 
        
        return cluster;
    }
    

    /**
     * Returns a cluster at the given index from the deleted list. If no clusters found, return Null.
     * @param index
     * @return
     */
    public OneClusterInfo getDeletedClusterAt(int index) {
        OneClusterInfo cluster = null;
        
        if (m_vDeletedClustersInfo.size() > 0) {
			cluster = (OneClusterInfo)m_vDeletedClustersInfo.elementAt(index);    
        }
        
        return cluster;
    }
    

    /**
     * Adds the given cluster to the list.
     * Returns a boolean value: true if the operation succeeded, or false if not.
     * @param cluster
     * @return
     */
    public boolean addCluster(OneClusterInfo cluster)  {
    	// Duplicates are found by toString() text, so two distinct objects with the same text
    	// count as one cluster.
    	boolean bOk = !contains(m_vClustersInfo, cluster);
    	
        // Only add a cluster whose name is not already in the list.
        if (bOk) { 
            m_vClustersInfo.addElement(cluster);
        }

        return bOk;
    }
    

    /**
     * Adds the member to the given cluster. Returns a boolean value: true if operation succeeded, or false if not.
     * @param OneClusterInfo cluster - The cluster for which to add the member to.
     * @param OneMemberInfo member - The member information to add.
     * @return
     */
    public boolean addMemeber(OneClusterInfo cluster, OneMemberInfo member) {
		// The duplicate check covers every cluster, including the target, so a station can belong
		// to only one cluster.
		boolean bOk = true;
        int i = 0;

        // Verify that this member does not exist in any cluster.
        while ((i < m_vClustersInfo.size()) && bOk) {
			OneClusterInfo oneCluster = (OneClusterInfo)m_vClustersInfo.elementAt(i);
            Vector vMembers = oneCluster.m_vMembersInfo;
            bOk = !contains(vMembers, member);
            i++;
        }
      
        // No station name duplication was found.
        if (bOk) {
			// The first member added to an empty cluster becomes its master; every later member is
			// added as non-master.
			boolean isMaster = (cluster.m_vMembersInfo.size() == 0);
            
            member.setMaster(isMaster);
            cluster.addMember(member);
            cluster.setDataIsUpdated();
        }

        return bOk;
    }
    

    /**
     * Returns the list of clusters
     * @return
     */
    public Vector getClustersArr() {
        // Returns the live vector, so changes made by the caller change this manager's list.
        return m_vClustersInfo;
    }
    

    /**
     * Returns the list of deleted clusters
     * @return
     */
    public Vector getDeletedClustersArr() {
        return m_vDeletedClustersInfo;
    }
    

    /**
     * Sets a cluster as the selected one.
     * @param nIndex - The index of the selected cluster with respect to list of clustes.
     */
    public void setSelectedCluster(int nIndex)  {
        // Out-of-range indexes throw; the stored cluster is the list's own object.
        m_selectedCluster = (OneClusterInfo)m_vClustersInfo.elementAt(nIndex);
    }
    

    /**
     * Returns the selected cluster
     * @return
     */
    public OneClusterInfo getSelectedCluster()  {
        return m_selectedCluster;
    }
    

    /**
     * Deletes the given cluster
     * @param cluster
     */
    public void deleteCluster(OneClusterInfo cluster)  {
    	// Put the members in the deleted list.
        for (int i = 0; i < cluster.m_vMembersInfo.size(); i++){
			// Members stay in the cluster object; they are only copied to the deleted list so
			// their remote config files can be removed on the next distribution.
			OneMemberInfo member = (OneMemberInfo)cluster.m_vMembersInfo.elementAt(i);
	        safeDeleteMember(cluster, member);
        }

        m_vClustersInfo.remove(cluster);    // Remove the cluster.
        // After a delete, getSelectedCluster returns null until a cluster is selected again.
        m_selectedCluster = null;
    }
    

    /**
     * Saves a deleted member to the delete list, so that its cluster.cfg file can be removed later.
     * @param cluster
     * @param member
     */
    protected void safeDeleteMember(OneClusterInfo cluster, OneMemberInfo member)  {
        OneClusterInfo deletedCluster = null;

        // One deleted-list entry per cluster; later deletions from the same cluster reuse the
        // entry whose toString() matches.
        if (!contains(m_vDeletedClustersInfo, cluster)) {
            deletedCluster = new OneClusterInfo(-1, cluster.getClusterName());
            m_vDeletedClustersInfo.addElement(deletedCluster);
        }
        else {
            int i = 0;
            while ((i < m_vDeletedClustersInfo.size()) && (deletedCluster == null)){
				if (m_vDeletedClustersInfo.elementAt(i).toString().equals(cluster.toString())){
					deletedCluster = (OneClusterInfo)m_vDeletedClustersInfo.elementAt(i);
				}
				i++;
            }
        }

        // Add the deleted member to the deleted cluster.
        deletedCluster.addMember(member);
        cluster.setDataIsUpdated();
    }
    

    /**
     * Deletes the given member.
     * @param cluster
     * @param member
     */
    public void deleteMember(OneClusterInfo cluster, OneMemberInfo member)  {
        // Recorded before removal, so the member's remote config file is still deleted on the next
        // distribution.
        safeDeleteMember(cluster, member);

        // Remove the member from the cluster.
        cluster.m_vMembersInfo.removeElement(member);
        cluster.setDataIsUpdated();
    }
    

    /**
     * Returns a boolean value:  true if the given object is a member of the given vector, or false if not.
     * @param vector
     * @param object
     * @return
     */
    public boolean contains(Vector vector, Object object)  {
        boolean bContains = false;
        int i = 0;

        while ((i < vector.size()) && !bContains){
			// Compares toString() text, so a plain String, as in getCluster, matches an element
			// whose text equals it.
			bContains = vector.elementAt(i).toString().equals(object.toString());
            i++;
        }
      
        return bContains;        
    }
    

    /**
     * Saves the cluster configuration to file.
     * Returns a boolean value:  true if the operation succeeded, or false if not.
     * @return
     */
    public boolean saveClusterInfo()  {        
        BJobTicket jobTicket = new BJobTicket();

        // Adds all clusters and their members.
        for (int nClusterIndex = 0; nClusterIndex < clustersNum(); nClusterIndex++) {
			OneClusterInfo cluster = getClusterAt(nClusterIndex);  // Retrieves one cluster.
  
            // With true the element is created and made current. Each setToChild must be matched
            // by setToParentNode, or later clusters would nest inside this one.
            jobTicket.setToChild(CLUSTER_NAME, cluster.getClusterName(), true);  // Creates the <ClusterName> element.
            JTAttrHandler attrHandler = jobTicket.getAttrHandler();

            for (int i = 0; i < cluster.m_vMembersInfo.size(); i++) { // Adds all the members to this cluster.
                OneMemberInfo member = (OneMemberInfo)cluster.m_vMembersInfo.elementAt(i);

                jobTicket.setToChild(MEMBER_NAME, member.m_sStationName, true);  // Creates the <MemberName> element and defines it as current bijo.

                // Adds the station information.
                attrHandler.setBoolean(IS_MASTER, member.isMaster(), true);
                attrHandler.setText(CPU_TYPE, OneMemberInfo.formatCpuType(member.getCpuType()), true);
                attrHandler.setText(STATION_HW, member.m_sStationHw, true);
                attrHandler.setText(SW_VERSION, member.m_sSwVersion, true);
                attrHandler.setText(TCP_IP, member.m_sStationIp, true);

                jobTicket.setToParentNode();  // Returns to <ClusterName> element
            }

            jobTicket.setToParentNode();  // Returns to top level element.
        }  

        // Save the bijo content to a file.
        jobTicket.save(LOCAL_CONFIG_DIR + CONFIG_FILE);

        // Success depends only on the job ticket status after the save.
        return jobTicket.status() == 0;
    }
    

    /**
     * Loads the cluster configuration from file.
     * Returns a boolean value:  true if the operation succeeded, or false if not.
     * @return boolean
     */
    public boolean loadClusterInfo()  {        
        BJobTicket jobTicket = new BJobTicket();
        

        // If the file cannot be parsed, nothing is added and the status decides the result.
        if (jobTicket.parse(LOCAL_CONFIG_DIR + CONFIG_FILE)) {
			QueryNodeAnswer rootNode = jobTicket.queryCurrentNode();

            for (int nClusterIndex = 0; nClusterIndex < rootNode.getNumOfChildren(); nClusterIndex++) {
				QueryNodeAnswer clusterNode = jobTicket.queryChildByIndex(nClusterIndex);  // <ClusterName>
                OneMemberInfo[] membersArr = null;
				
                // Retrieves all members that represent the current cluster.
                if (jobTicket.setToChild(clusterNode.getNodeName(), clusterNode.getNodeId(), false))	{
                    clusterNode = jobTicket.queryCurrentNode();
                    // A slot stays null when its member node cannot be entered.
                    membersArr = new OneMemberInfo[clusterNode.getNumOfChildren()]; // <MemberName>
                    for (int nMemberIndex = 0; nMemberIndex < clusterNode.getNumOfChildren(); nMemberIndex++)  {
						QueryNodeAnswer memberNode = jobTicket.queryChildByIndex(nMemberIndex);  
						
						// Retrieves all members properties and values.
						if (jobTicket.setToChild(memberNode.getNodeName(), memberNode.getNodeId(), false)){
                        
							JTAttrHandler attrHandler = jobTicket.getAttrHandler();
		
							// The member's station name is taken from the node id, and the CPU
							// type text goes back through formatCpuType.
							OneMemberInfo member = new OneMemberInfo(1,
																				attrHandler.getBoolean(IS_MASTER, false), 
																				memberNode.getNodeId(),
																				OneMemberInfo.formatCpuType(attrHandler.getText(CPU_TYPE, false)),
																				attrHandler.getText(TCP_IP, false)); 
		
							membersArr[nMemberIndex] = member;  // Adds the station information to cluster.
                        }
                    
                    	jobTicket.setToParentNode();  // Returns to <ClusterName>
                    }
                }

                jobTicket.setToParentNode();  // Returns to Root level element.

                // adds the cluster information.
				OneClusterInfo cluster = new OneClusterInfo(1, clusterNode.getNodeId(), clusterNode.getNodeId(), membersArr); 
                // Goes through addCluster, so a cluster whose text duplicates an earlier one is
                // dropped.
                addCluster(cluster);
            }
        }

        return jobTicket.status() == 0;
    }
    


    /**
     * Distributes the cluster file to all clusters members.
     * Returns a boolean value:  true if the operation succeeded, or false if not.
     * @return
     */
    public boolean distributeClusterInfo()  {        
        boolean bDistribute = true;
        BJobTicket jobTicket = new BJobTicket();

        // For each cluster, distributes the cluster's config file to all of its members.
        for (int i = 0; i < clustersNum(); i++) {
			OneClusterInfo cluster = getClusterAt(i);
        
            // Clusters marked read by resetClustersState are skipped, so only new or changed
            // clusters are sent.
            if (cluster.isDataUpdated() || cluster.isDataCreated())	{	// Distributes cluster info only when updated or created.
                for (int j = 0; j < cluster.m_vMembersInfo.size(); j++) {
					OneMemberInfo member = (OneMemberInfo)cluster.m_vMembersInfo.elementAt(j);

                    jobTicket.setToChild(MEMBER_NAME, member.m_sStationName, true); // Create the <MemberName> element and defines it as current bijo.
                            
                    // Adds the station information.
					JTAttrHandler attrHandler = jobTicket.getAttrHandler();
                    attrHandler.setBoolean(IS_MASTER, member.isMaster(), true);
                    attrHandler.setText(CPU_TYPE, OneMemberInfo.formatCpuType(member.getCpuType()), true);
                    attrHandler.setText(TCP_IP, member.m_sStationIp, true);

                    jobTicket.setToParentNode();
                }

                // Save the bijo content to a file.
                jobTicket.save(LOCAL_CONFIG_DIR + TEMP_CONFIG_FILE);

                // Copy the temporary file to all other cluster's workstations.
                for (int j = 0; j < cluster.m_vMembersInfo.size(); j++) {
					OneMemberInfo member = (OneMemberInfo)cluster.m_vMembersInfo.elementAt(j);
                    bDistribute = BFtpClient.sendTextFile(member.m_sStationIp, "root", "<PASSWORD>", 
																	LOCAL_CONFIG_DIR + TEMP_CONFIG_FILE, REMOTE_CONFIG_DIR + CONFIG_FILE, 
																	null, "666");
                }

                // Remove the temporary file.
                if (bDistribute) {
					bDistribute = FSUtilities.delete(LOCAL_CONFIG_DIR + TEMP_CONFIG_FILE);
                }
            }
        }

        // For each deleted cluster, delete its config files.
        for (int i = 0; i < deletedNum(); i++) {
			OneClusterInfo cluster = getDeletedClusterAt(i);
                
            // Deletes the cluster.cfg file from each member of the removal cluster.
            for (int j = 0; j < cluster.m_vMembersInfo.size(); j++) {
				OneMemberInfo member = (OneMemberInfo)cluster.m_vMembersInfo.elementAt(j);
                    
				BFileSystemAdapter fileSystem = new BFileSystemAdapter(member.m_sStationIp);
				fileSystem.delete(REMOTE_CONFIG_DIR + CONFIG_FILE);
            }
        }

        return (jobTicket.status() == 0) && bDistribute;
    }
        

    /**
     * Resets all clusters and members to the read state.
     */
    public void resetClustersState()  {
        // Marking everything read means the next distribution sends only clusters changed after
        // this call.
        for (int i = 0; i < clustersNum(); i++) {
			OneClusterInfo cluster = getClusterAt(i);
            cluster.setDataIsRead();

            for (int j = 0; j < cluster.m_vMembersInfo.size(); j++) {
				OneMemberInfo member = (OneMemberInfo)cluster.m_vMembersInfo.elementAt(j);
                member.setDataIsRead();
            }
        }
    }
    
    
    /**
     * Retrieves the cluster information according to the station name
     * @param sMemberName
     * @return OneClusterInfo
     */
    public OneClusterInfo getCluster(String sMemberName) {
        OneClusterInfo cluster = null;
        int i = 0;
        
        // Stops at the first cluster holding a member whose text equals the name; returns null
        // when no cluster does.
        while ((i < clustersNum()) && (cluster == null)) {
			OneClusterInfo aCluster = getClusterAt(i);
            
            if (contains(aCluster.m_vMembersInfo, sMemberName)) {
                cluster = aCluster;
            }
            
            i++;
        }
        
        return cluster;
    }
}
