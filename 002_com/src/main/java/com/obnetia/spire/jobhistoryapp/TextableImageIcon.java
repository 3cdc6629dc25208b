/*
 * Wraps an existing ImageIcon so that it paints, sizes and describes itself like the wrapped icon,
 * while toString returns text chosen by the caller. Each overridden method forwards to the wrapped
 * instance, so reads and writes act on that one shared icon.
 */
package com.obnetia.spire.jobhistoryapp;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;

/**
 * Wrapper for an image icon. The additional feature is that a
 * specialized text representation can be returned
 */
public class TextableImageIcon extends ImageIcon {

	/**
	 * Every override forwards here, so if this is null each of those calls throws
	 * NullPointerException.
	 */
	private ImageIcon original;
	private String textPresentation;

	/**
	 * Only the reference is stored, so later changes made to the passed icon show through this
	 * wrapper.
	 */
	public TextableImageIcon(ImageIcon original, String textPresentation) {
		this.original = original;
		this.textPresentation = textPresentation;
	}

	public AccessibleContext getAccessibleContext() {
		return original.getAccessibleContext();
	}

	public String getDescription() {
		return original.getDescription();
	}

	public int getIconHeight() {
		return original.getIconHeight();
	}

	public int getIconWidth() {
		return original.getIconWidth();
	}

	public Image getImage() {
		return original.getImage();
	}

	public int getImageLoadStatus() {
		return original.getImageLoadStatus();
	}

	public ImageObserver getImageObserver() {
		return original.getImageObserver();
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		original.paintIcon(c, g, x, y);

	}

	/**
	 * This changes the wrapped icon itself, so any other holder of that icon sees the new
	 * description too.
	 */
	public void setDescription(String description) {
		original.setDescription(description);
	}

	public void setImage(Image image) {
		original.setImage(image);
	}

	public void setImageObserver(ImageObserver observer) {
		original.setImageObserver(observer);
	}

	/**
	 * String concatenation and any other toString caller get this text, not the wrapped icon's own
	 * string form.
	 */
	public String toString() {
		return textPresentation;
	}
}
