/*
 * Callback for selection type changes and per-index enable state changes.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

public interface ISelection
{
	public void selectionChange(int type);
	public void stateChange(boolean able, int i);
}
