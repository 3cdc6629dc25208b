package com.obnetia.spire.administration.administrationapp;

import java.awt.Dialog;

import javax.swing.JPanel;

/**
 *	- class is superclass for administration item panels.
 */

public abstract class AbstractAdministrationItemPanel extends JPanel{
	/**
	 * Owner dialog handed to the constructor; AdministrationPanel builds each item panel with its
	 * own parent dialog as the only argument.
	 */
	protected Dialog m_parent;

	/**
	 * Subclasses must keep a public constructor taking a single Dialog, since item panels are
	 * created by reflection with that signature.
	 */
	public AbstractAdministrationItemPanel(Dialog parent){
		m_parent = parent;
	}

	/**
	 *	- method provides retriving data for item.
	 *
	 *	@param panel 				AdministrationPanel to call itemChanged method and other.
	 */
	public abstract void initData(AdministrationPanel panel);

	/**
	 *	- method checks if given group interests the panel.
	 *
	 *	@param groupName 			String with group name.
	 *
	 *	@return 					true, if interests
	 */
	public abstract boolean interestedInGroup(String groupName);

	/**
	 *	- method disables items.
	 */
	public abstract void disableItems();

	/**
	 *	- method enables items.
	 */
	public abstract void enableItems();

	/**
	 *	- method checks if can leave the panel. It may show some yes/no dialog.
	 *	It calls in applyButton pressed condition.
	 *
	 *	@return 					true, if can close
	 */
	public abstract boolean canLeave();

	/**
	 *	- method checks if can leave the panel. It may show some yes/no dialog.
	 *	It calls in closeButton pressed condition.
	 *
	 *	@return 					true, if can close
	 */
	public abstract boolean canLeaveByCancel();

	/**
	 *	- method stored some updated data before leaving the panel. It is called after
	 *	canLeave or canLeaveByCancel returned true.
	 */
	public abstract void leave();
	
	/**
	 *	- method clears some data.
	 */
	public abstract void clearInfo();
}
