/*
 * Holds a list entry's display text, a root flag and an icon. The text comes from a string or a
 * check box label, and toString returns it so that lists render the entry by its text.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import javax.swing.ImageIcon;

public class ListNode implements UListInterface {

	String Name;
	ImageIcon icon = null;
	boolean isRoot;

	public ListNode(String name, ImageIcon ico, boolean isRoot){
		Name = name;
		this.isRoot = isRoot;
	}

	public ListNode(BCheckBox cb, boolean isRoot) {
		Name = cb.getText();
		this.isRoot = isRoot;
	}

	public boolean isRoot(){
		return isRoot;
	}

	public void setIcon(ImageIcon ico){
		icon = ico;
	}

	public ImageIcon getIcon(){
		return icon;
	}

	public String getString(){
		return Name;
	}

	public String toString(){
		return Name;
	}

}
