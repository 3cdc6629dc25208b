/*
 * Contract for applications that take part in drag and drop on the desktop. They expose the
 * components that act as sources and targets and the data being dragged, and they receive
 * callbacks for the start of a drag, the acceptance test over a target, the drop with the chosen
 * action, and the end with its success flag. The constants fix the action values, which action
 * counts as normal or alternate, and the cursors picked by the cursor constants.
 */
package com.obnetia.brisque.javaFE.appclient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.util.Vector;

//-------------------------------------------------------------------------------------
// BDnDApplication
//-------------------------------------------------------------------------------------
public interface BDnDApplication
{
	// Constants indicating the allowed drag and drop action (as a bitmask)
	public int DND_NONE      = DnDConstants.ACTION_NONE;
	/**
	 * Interface fields are implicitly public, static and final; DND_COPY and DND_MOVE take the
	 * DnDConstants copy and move bits.
	 */
	public int DND_COPY      = DnDConstants.ACTION_COPY;
	public int DND_MOVE      = DnDConstants.ACTION_MOVE;
	/**
	 * 5 and 6 are DND_COPY and DND_MOVE, each plus the bit of value 4, so masking with COPY or
	 * MOVE still finds the base action.
	 */
	public int DND_COPY_ONLY = 5;
	public int DND_MOVE_ONLY = 6;

	// Constants defining the drag and drop operation
	public int DND_NORMAL_ACTION      = DND_MOVE;
	/**
	 * The plain gesture maps to move and the alternate gesture to copy.
	 */
	public int DND_ALT_ACTION         = DND_COPY;
	public int DND_NORMAL_ACTION_ONLY = DND_MOVE_ONLY;
	public int DND_ALT_ACTION_ONLY    = DND_COPY_ONLY;

	// Constants defining the cursors for the user-feed back
	public int DND_NORMAL_CURSOR = 0;
	/**
	 * Cursor constants index DND_CURSORS, so they must follow its order: 0 move drop, 1 copy drop,
	 * 2 link drop, 3 link no-drop.
	 */
	public int DND_ALT_CURSOR    = 1;
	public int DND_SUBMIT_CURSOR = 2;
	public int DND_HF_CURSOR     = 3;

	// DnD Cursors
	public Cursor[] DND_CURSORS = { DragSource.DefaultMoveDrop,
	                                DragSource.DefaultCopyDrop,
	                                DragSource.DefaultLinkDrop,
	                                DragSource.DefaultLinkNoDrop };

	//-------------------------------------------------------------------------------------
	public Vector getDnDSources ();

	//-------------------------------------------------------------------------------------
	public Vector getDnDTargets ();

	//-------------------------------------------------------------------------------------
	public Object[] getDnDData ();

	//-------------------------------------------------------------------------------------
	public int startDragAndDrop (Component source, int x, int y);

	//-------------------------------------------------------------------------------------
	public int acceptDragAndDrop (Component source, Component target, int x, int y);

	//-------------------------------------------------------------------------------------
	public void dragAndDrop (Component source, Component target, int x, int y, int dropAction);

	//-------------------------------------------------------------------------------------
	public void dragAndDropEnd (Component source, boolean success);
}
