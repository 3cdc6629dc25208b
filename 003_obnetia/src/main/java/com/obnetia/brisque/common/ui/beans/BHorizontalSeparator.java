/*
 * Separator with a top color and a bottom color, built by passing 0, the two colors and a size to
 * BSeparator. Constructors that leave out a value use LT_COLOR, RB_COLOR and a size of 24. Each
 * color setter updates both this class's field and the matching inherited field.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BSeparator;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This component draws a separator between components.
 */
public class BHorizontalSeparator extends BSeparator implements Serializable
{
	private Color topColor = LT_COLOR;
	private Color bottomColor = RB_COLOR;

	/**
	 * Creates the separator given top, bottom and separator size
	 * @param  topClr      top color
	 * @param  bottomClr   bottom color
	 * @param  size        size of separator.
	 */
	public BHorizontalSeparator(Color topClr, Color bottomClr, int size)
	{
		super(0, topClr, bottomClr, size);
	}

	public BHorizontalSeparator(Color topClr, Color bottomClr)
	{
		super(0, topClr, bottomClr, 24);
	}

	public BHorizontalSeparator(Color topClr)
	{
		super(0, topClr, RB_COLOR, 24);
	}

	public BHorizontalSeparator(int size)
	{
		super(0, LT_COLOR, RB_COLOR, size);
	}

	public BHorizontalSeparator()
	{
		super(0, LT_COLOR, RB_COLOR, 24);
	}

	public Color getTopColor()
	{
		return topColor;
	}

	public void setTopColor(Color top)
	{
		topColor = top;
		// Keeps the inherited ltColor in step with topColor.
		ltColor = top;
	}

	public Color getBottomColor()
	{
		return bottomColor;
	}
	public void setBottomColor(Color bottom)
	{
		bottomColor = bottom;
		// Keeps the inherited rbColor in step with bottomColor.
		rbColor = bottom;
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Uses default serialization with no extra data written or read.
		oos.defaultWriteObject();
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
	{
		ois.defaultReadObject();
	}
}
