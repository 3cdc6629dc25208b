/*
 * A vertical BSeparator bean whose constructors pass JSeparator.VERTICAL, two edge colors and a
 * length to the superclass, using LT_COLOR, RB_COLOR and a length of 24 when an argument is
 * omitted. The bean getters read the local leftColor and rightColor fields, and each setter writes
 * both the local field and the matching inherited color field.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BSeparator;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JSeparator;

public class BVerticalSeparator extends BSeparator implements Serializable
{   
	private Color leftColor = LT_COLOR ;
	private Color rightColor = RB_COLOR ;
    
	public BVerticalSeparator(Color leftColor, Color rightColor, int length)
	{
	    super(JSeparator.VERTICAL, leftColor, rightColor,length);
	}
    
	public BVerticalSeparator(Color leftColor, Color rightColor)
	{
	    super(JSeparator.VERTICAL, leftColor, rightColor, 24);
	}

	public BVerticalSeparator(Color leftColor)
	{
	    super(JSeparator.VERTICAL, leftColor, RB_COLOR, 24);
	}

	public BVerticalSeparator(int length)
	{
	    super(JSeparator.VERTICAL, LT_COLOR, RB_COLOR, length);
	}
    
	public BVerticalSeparator()
	{
	    super(JSeparator.VERTICAL, LT_COLOR, RB_COLOR, 24);
	}

	public Color getLeftColor()
	{ 
	    return leftColor; 
	}
	
	/**
	 * The inherited ltColor is assigned too, so a change made through the bean property reaches
	 * the BSeparator state as well as the getter.
	 */
	public void setLeftColor(Color color)
	{
	    leftColor = color;
	    ltColor = color;
	}

	public Color getRightColor()
	{  
		return rightColor; 
	}
	
	public void setRightColor(Color color)
	{
	    rightColor = color;
	    rbColor = color;
	}

	/**
	 * Both hooks defer to default serialization, so the two Color fields are written and read as
	 * ordinary fields.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException 
	{ 
		oos.defaultWriteObject();
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
	{ 
		ois.defaultReadObject();
	}
}
