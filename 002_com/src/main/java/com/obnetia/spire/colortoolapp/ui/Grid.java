package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.ColorToolIDsDefs;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.baseui.GraphControlsPanelBase;
import com.obnetia.spire.colortoolapp.baseui.GridBase;

import java.awt.Color;
import java.awt.Font;

/**
 * Grid UI
 */
public class Grid extends GridBase
{

	/**
	 * Constructor
	 */
	public Grid(GraphControlsPanelBase prnt)
	{
		super(prnt);
		// Naming runs before mediator is set; it uses only this component, not the mediator.
		setTestabilityIds();
		mediator = MediatorImpl.getInstance();
	}
	
	private void setTestabilityIds()
	{
		this.setName(ColorToolIDsDefs.gridPanel.getID());
	}
	
	/** Returns the font of numbers */
	public Font getNumbersFont()
	{
		// Returning null leaves the numbers font choice to GridBase.
		return null;
	}

	/** Overrided to change background */
	public Color getGridBackground()
	{
		return new Color(220, 220, 220);
	}

	/** Overrided to change grid color */
	public Color getGridColor()
	{
		return Color.lightGray;
	}

	/** Returns the color of numbers */
	public Color getNumbersColor()
	{
		return Color.black;
	}

}
