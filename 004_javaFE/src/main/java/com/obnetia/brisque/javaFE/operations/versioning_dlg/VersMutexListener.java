/*
 * Callback fired by ScrolledTreeWidget on a nonempty selection; a receiving widget clears its own
 * selection.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

interface VersMutexListener
{
	public	void	mutexActionPerformed();
}
