/*
 * Receives selected element paths, cleared selections, and job or page mode switches.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

interface VersSelectedElementListener
{
	public	void	switchMode(boolean toJobMode);
	public	void	elementPathSelected(final String elementPath);
	public	void	selectionCleared();
}
