package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

/**
 * Not an EventObject. The item names stay null in the constructors that do not take them.
 */
public class SubstratesListenerEvent
{         //Event occurs if these activities occur :
	/**
	 * Action codes returned by getAction; the action value is not checked against them.
	 */
	public final static int ACTION_NEW = 0; // User add -1 or n- substrate
	public final static int ACTION_DELETE = 1; // User deletes -1 or n- substrate
	public final static int ACTION_RENAME = 2; // User renames substrate names

	private int action=0;
	private String itemName = null;
	private String newItemName = null;

	public SubstratesListenerEvent(int action, String itemName) {
		this.action = action;
		this.itemName = itemName;
	}

	public SubstratesListenerEvent(int action) {
		this.action = action;
	}

	public SubstratesListenerEvent(int action, String itemName, String newItemName) {
		this.action = action;
		this.itemName = itemName;
		this.newItemName = newItemName;
	}

	public int getAction(){

		return action;

	}

	public String getItemName(){

		return itemName;
	}

	/**
	 * Set only by the three-argument constructor, which is used for renames.
	 */
	public String getNewItemName(){

		return newItemName;
	}

}
