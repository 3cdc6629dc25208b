package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

import com.obnetia.brisque.common.ui.BActionButtonsBar;

import java.util.BitSet;

import javax.swing.Action;

public class PermissionActionButtonsBar extends BActionButtonsBar
{
	
	protected BitSet readOnlyButtonSet = new BitSet(32);
	/**
	 * When true, setEnabled can only enable buttons whose bit is set in readOnlyButtonSet.
	 */
	protected boolean readOnlyMode = false;

	public PermissionActionButtonsBar()
	{
		super();
		initReadOnlyButtonSet();
	}

    public PermissionActionButtonsBar(BitSet bitsSet, int orientation)
    {
		super(bitsSet, orientation);
		initReadOnlyButtonSet();
	}
 
	public PermissionActionButtonsBar(BitSet bitsSet,BitSet readonlyBitsSet, int orientation)
	{
		super(bitsSet, orientation);
		readOnlyMode = false;
		// The caller's set is used as given, not copied, so later changes made by either side are
		// shared.
		readOnlyButtonSet = readonlyBitsSet;
	}
    
    public PermissionActionButtonsBar(BitSet bitsSet,BitSet readonlyBitsSet, int orientation,boolean readOnlyMode)
    {
        super(bitsSet,orientation);
        this.readOnlyMode = readOnlyMode;
        this.readOnlyButtonSet = readonlyBitsSet;
    }
    
   	/**
   	 * Sets the 'Read only mode' state. 
   	 * @param readOnlyMode - the flag indicates the mode of buttons bar.
   	 */
    public void setReadOnlyMode(boolean readOnlyMode)
    {
    	this.readOnlyMode = readOnlyMode;
    }

	private void initReadOnlyButtonSet()
	{
		readOnlyMode = false;
		// Sets bits 0 to 30 only; BitSet.set excludes the upper bound, so bit 31 stays clear and
		// type 31 can never be enabled in read only mode.
		readOnlyButtonSet.set(0, 31, true); 
	} 
	
	public void enableButtons(int fromButton, int toButton)
	{
		// A disabled bar ignores the request; both bounds are inclusive.
		if (!this.isEnabled()) 
			return;

		for (int i = fromButton; i <= toButton; i++)
			setEnabled(i, true);
	}

	public void setEnabled(int buttonType, boolean enable)
    {
		// Types outside 0..31 are silently ignored, matching the size of readOnlyButtonSet.
		if ((buttonType < 0) || buttonType >= 32)
			return;

		if (readOnlyMode)
			enable = enable & readOnlyButtonSet.get(buttonType); 
		super.setEnabled(buttonType, enable);
		
    }
  
	/** 
	 * Adds button with the choosen type to the buttons bar and, if it was added,
	 * records whether it may be enabled in read only mode.
	 * @param buttonType the type of the button
	 * @param buttonTip the tooltip text of the button
	 * @param buttonAction the action which should be performed if this button is pressed.
	 * @param readOnlyPermission whether the button may be enabled in read only mode
	 * @return true button is added to the buttons bar; otherwise false.
	 */     
	public boolean addButton(int buttonType, String buttonTip, Action buttonAction, boolean readOnlyPermission) 
    {
		boolean buttonAdded = super.addButton(buttonType, buttonTip, buttonAction);
		// The permission is recorded only if the superclass accepted the button.
		if (buttonAdded) readOnlyButtonSet.set(buttonType, readOnlyPermission); 
		return buttonAdded;
	}

}
