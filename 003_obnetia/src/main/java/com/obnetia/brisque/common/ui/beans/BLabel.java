/*
 * JLabel whose constructors each call initBLabel after the superclass constructor, so every label
 * starts with the plain font from BUI and black text, replacing what the superclass set.
 * Serialization uses the default form with no extra data.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Label with default Font and ForeGround color.
 */
public class BLabel extends JLabel implements Serializable
{
	public BLabel()
	{
		super();
		initBLabel();
	}
	
	public BLabel(Icon image)
	{
		super(image);
		initBLabel();
	}
	
	public BLabel(Icon image, int horizontalAlignment)
	{
		super(image, horizontalAlignment);
		initBLabel();
	}
	
	public BLabel(String text)
	{
		super(text);
		initBLabel();
	}
	
	public BLabel(String text, Icon image, int horizontalAlignment)
	{
		super(text, image, horizontalAlignment);
		initBLabel();
	}
	
	public BLabel(String text, int horizontalAlignment)
	{
		super(text, horizontalAlignment);
		initBLabel();
	}
	
	/**
	 * Can be called again to restore the plain font and the black text.
	 */
	public void initBLabel()
	{
		setFont(BUI.getPlainFont());
		setForeground(Color.black);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		oos.defaultWriteObject();
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
	{
		ois.defaultReadObject();
	}
}
