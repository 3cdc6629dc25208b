/*
 * A named cluster with its member vector, built on CrudState so that the cluster's own state and
 * its members' states together decide whether it has changes.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.util.BUtils;

import java.util.Vector;

public class OneClusterInfo extends CrudState{

	String m_sClusterName;
	String m_sClusterIp;
	Vector m_vMembersInfo;
	
	public OneClusterInfo(int crudState, String sClusterName) {
		super(crudState);
		m_sClusterName = sClusterName;
		m_vMembersInfo = new Vector();
	}

	public OneClusterInfo(int crudState,
			              String sClusterName, String sClusterIp, 
			              OneMemberInfo[] membersInfoArr) {
		
		super(crudState);
		m_sClusterName = sClusterName;
		m_sClusterIp   = sClusterIp;
		m_vMembersInfo = BUtils.arrayToVector(membersInfoArr);
		
	}

	String getClusterName() {
		return m_sClusterName;
	}
	
	/**
	 * Clears the master flag on every member, then sets it on nIndex, leaving that member as the
	 * only master.
	 */
	public void setMaster(int nIndex) {
		for(int i=0; i<m_vMembersInfo.size(); i++) {
			((OneMemberInfo)m_vMembersInfo.elementAt(i)).setMaster(false);
		}
		((OneMemberInfo)m_vMembersInfo.elementAt(nIndex)).setMaster(true);
	}
	
	/**
	 * A member added here is always marked created, whatever state it had before.
	 */
	public void addMember(OneMemberInfo member) {
		member.setDataIsCreated();
		m_vMembersInfo.addElement(member);
	}
	
	public String toString() {		
		return m_sClusterName;
	}
	
	/**
	 * True if the cluster itself is updated, or if any member is updated or created; the loop
	 * stops at the first such member. A deleted member on its own does not count.
	 */
	public boolean isDataUpdated() {		
		boolean bUpdated = super.isDataUpdated();
		for(int i=0; i<m_vMembersInfo.size() && !bUpdated; i++) {
			bUpdated |= (((OneMemberInfo)m_vMembersInfo.elementAt(i)).isDataUpdated() ||
						 ((OneMemberInfo)m_vMembersInfo.elementAt(i)).isDataCreated());
		}
		return bUpdated;
	}
	
	/**
	 * Returns the live vector, the same one the members table indexes by row.
	 */
	public Vector getMembers() {
		return m_vMembersInfo; 
	}
}
