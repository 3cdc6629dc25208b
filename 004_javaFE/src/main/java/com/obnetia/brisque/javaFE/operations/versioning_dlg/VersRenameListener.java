/*
 * Callback reporting a file renamed from an old name to a new one.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

interface VersRenameListener
{
	public int replaceRenamed(final String oldName, final String newName);
}
