/*
 * Callbacks reporting recognized or unrecognized file names and arriving page work numbers.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

interface VersConvRecognitionListener
{
	public int	addToUnRecognized(final String fileName);
	public int	addToRecognized(final String fileName);
	public int	pageNumberArrived(int pageWorkNumber);
}
