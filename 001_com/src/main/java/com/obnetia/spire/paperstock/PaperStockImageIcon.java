/*
 * An image icon whose toString returns the string given at construction instead of the icon's
 * default text.
 */
package com.obnetia.spire.paperstock;

import java.awt.Image;

import javax.swing.ImageIcon;

public class PaperStockImageIcon extends ImageIcon {

	private String forSort;

	public PaperStockImageIcon(Image image ,String forSort) {
		super(image);
		this.forSort = forSort;
	}

	public String toString() {
		return forSort;
	}
}
