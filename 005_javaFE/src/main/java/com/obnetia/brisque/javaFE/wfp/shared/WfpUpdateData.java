/*
 * A serializable record of one change to a grouped setting: the group and member keys, names, old
 * and new values, the acting user and an action code. Fields are filled through protected setters,
 * so only subclasses or this package can populate an instance, and everyone else reads it through
 * the public getters. setMetaData and setData each fill one batch of fields, and toString prints
 * them all with the action code turned into a label.
 */
package com.obnetia.brisque.javaFE.wfp.shared;

import java.io.Serializable;

public class WfpUpdateData implements Serializable {

	/**
	 * Action codes stored in actionType. toString maps each of these five to a label.
	 */
	public static final int ACTION_UNDEFINED = -1;
	public static final int ACTION_DELETED = 0;
	public static final int ACTION_CREATED = 1;
	public static final int ACTION_RENAMED = 2;
	public static final int ACTION_MODIFIED = 3;

	private String updateGroup = null;
	private String groupName = null;
	private String groupMemberName = null;
	private String oldValue = null;
	private String newValue = null;
	/**
	 * Both keys stay -1 unless the protected constructor sets them. They are read back through
	 * getGroupIndex and getGroupMemberIndex.
	 */
	private int groupKey = -1;
	private int subGroupKey = -1;
	private int actionType = ACTION_UNDEFINED;
	private String userName = null;

	/**
	 * Being private, this constructor leaves the protected two-key constructor as the only way
	 * other classes can create an instance.
	 */
	private WfpUpdateData() {
		
	}
	
	protected WfpUpdateData(int groupKey, int subGroupKey) {
		this.groupKey=groupKey;
		this.subGroupKey = subGroupKey;
	}
	
	public int getGroupIndex() {
		return groupKey;
	}

	public int getGroupMemberIndex() {
		return subGroupKey;
	}
	
	protected void setUpdateGroup(final String updateGroup) {
		this.updateGroup = updateGroup;
	}

	public String getUpdateGroup() {
		return this.updateGroup;
	}

	protected void setGroupName(final String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return this.groupName;
	}

	protected void setGroupMemberName(final String groupMemberName) {
		this.groupMemberName = groupMemberName;
	}

	public String getGroupMemberName() {
		return this.groupMemberName;
	}

	protected void setOldValue(final String oldValue) {
		this.oldValue = oldValue;
	}

	public String getOldValue() {
		return this.oldValue;
	}

	protected void setNewValue(final String newValue) {
		this.newValue = newValue;
	}

	public String getNewValue() {
		return this.newValue;
	}
	
	protected void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return this.userName;
	}
	
	protected void setActionType(int actionType) {
		this.actionType = actionType;
		
	}

	public int getActionType() {
		return this.actionType;
	}
	
	/**
	 * Fills the fields that say who changed what. setData fills the change itself, and the two may
	 * be called in either order.
	 */
	protected void setMetaData(String userName, String updateGroup, 
			String groupName,String groupMemberName) {
		this.setUserName(userName);
		this.setUpdateGroup(updateGroup);
		this.setGroupName(groupName);
		this.setGroupMemberName(groupMemberName);
	}

	protected void setData(String oldValue, String newValue, int actionType) {
		this.setOldValue(oldValue);
		this.setNewValue(newValue);
		this.setActionType(actionType);
	}
	
	public String toString() {
		StringBuffer sb=new StringBuffer(this.getClass().getName());
		sb.append("[ userName = ");
		sb.append(this.userName);
		sb.append(", updateGroup = ");
		sb.append(this.updateGroup);
		sb.append(", groupName = ");
		sb.append(this.groupName);
		sb.append(", groupMemberName = ");
		sb.append(this.groupMemberName);
		sb.append(", groupKey = ");
		sb.append(this.groupKey);
		sb.append(", subGroupKey = ");
		sb.append(this.subGroupKey);
		sb.append(", newValue = ");
		sb.append(this.newValue);
		sb.append(", oldValue = ");
		sb.append(this.oldValue);
		sb.append(", actionType = ");
		// If actionType is not one of the five codes, no case matches, the string stays null and
		// "null" is appended.
		String actionTypeString = null;
	 switch (this.actionType) {
	 case ACTION_UNDEFINED  :
		 actionTypeString = "UNDEFINED";
		 break;
	 case ACTION_DELETED:
		 actionTypeString = "Deleted";
		 break;
	 case ACTION_CREATED :
		 actionTypeString = "Created";
		 break;
	 case ACTION_RENAMED :
		 actionTypeString = "Renamed";
		 break;
	 case ACTION_MODIFIED:
	 	 actionTypeString = "Modified";
		 break;
	 }
		 sb.append(actionTypeString);
		 sb.append("]");
		 return sb.toString();
}

}
