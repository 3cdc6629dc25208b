/*
 * Subclass of BHorizontalSeparator with no behavior of its own; each of its five constructors
 * forwards its colors and height unchanged to the matching base constructor.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;

import java.awt.Color;

public class SHorizontalSeparator extends BHorizontalSeparator
{
	public SHorizontalSeparator()
	{
		super();
	}

	public SHorizontalSeparator(int height)
	{
		super(height);
	}

	public SHorizontalSeparator(Color top)
	{
		super(top);
	}

	public SHorizontalSeparator(Color top, Color bottom)
	{
		super(top, bottom);
	}

	public SHorizontalSeparator(Color top, Color bottom, int height)
	{
		super(top, bottom, height);
	}
}
