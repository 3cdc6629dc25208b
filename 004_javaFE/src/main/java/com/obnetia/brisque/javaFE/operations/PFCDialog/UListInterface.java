/*
 * Items a list can show: display text, root flag and icon.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import javax.swing.ImageIcon;

public interface UListInterface {
	public String getString();
	public boolean isRoot();
	public ImageIcon getIcon();
}
