/*
 * Callback for a popup's OK button, given a changed flag.
 */
package com.obnetia.brisque.javaFE.mviewer;

interface MVPopUpListener {
	public void okButtonPressed(boolean changed);
}
