package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.JLabel;

/**
 * Label with the plain font of BUI and a black foreground.
 */
public class SLabel extends JLabel implements Serializable
{
	public SLabel()
	{
		super();
		sInit();
	}

	public SLabel(String text)
	{
		super(text);
		sInit();
	}

	/**
	 * Each constructor calls this after super so every label gets the plain font and black text.
	 */
	protected void sInit()
	{
		setFont(BUI.getPlainFont());
		setForeground(Color.black);
	}
}
