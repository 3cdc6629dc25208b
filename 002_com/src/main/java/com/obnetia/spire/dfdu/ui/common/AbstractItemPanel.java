package com.obnetia.spire.dfdu.ui.common;

import java.awt.Dialog;

import javax.swing.JPanel;

/**
 * AbstractItemPanel is the basic class of view content panel. User can add these items
 * to AdministrationListPanel and ItemPanelParent.
 * 
 */

public abstract class AbstractItemPanel extends JPanel
{
	/**
	 * Owning dialog passed at construction; subclasses read it directly and it may be null if the
	 * caller passes none.
	 */
	protected Dialog m_parent;
	
	public AbstractItemPanel(Dialog parent)
	{
		m_parent = parent;
	}

    /**
     * Initializes item panel data.
     * @param p Specifies panel who owns this panel.
     */
	public abstract void initData(DFDUPanel p);

    /**
     * Specifies whether or not the group name of
     * the someone else who wants to enable or disable
     * item panel or generates event to item panel
     * is the one by which this item panel wants to be affected.
     * @param groupName String that represents group name of someone else
     * who wants to enable or disable item panel or generates
     * event to item panel.
     * @return Returns boolean representing whether or not
     * the group name of the someone else who wants to enable
     * or disable item panel or generates event to item panel.
     * is the one by which this item panel wants to be affected.
     */
	public abstract boolean interestedInGroup(String groupName);

    /**
     * Enables/disables item panel GUI items.
     */
    public abstract void disableItems();

    /**
     * Handles operations the same as if "Next" button pressed.
     * @param force Specifies whether or not Administration is forced to leave. 
     * @return Returns boolean representing whether or not user can leave this item panel.
     * @throws Exception Indicates exception.
     */
	public abstract boolean canLeave(boolean force) throws Exception;

    /**
     * Handles operations the same as if "Cancel" button pressed.
     * @return Returns boolean representing whether or not user can leave this item panel.
     */
    public abstract boolean canLeaveByCancel();
    /**
     * Leaves this item panel; force is passed through the same way as for canLeave, so an
     * implementation can skip checks that would otherwise keep the user on the panel.
     */
    public abstract void leave(boolean force);
    /**
     * Clears item panel existed information.
     */
    public abstract void clearInfo();
	
}
