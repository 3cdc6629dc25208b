/*
 * Preview state for the measure tool. Its constructor loads two cursor images chosen by the shared
 * PreviewState.prefix and builds custom cursors with hot spot (6, 9). getCursor returns the first
 * cursor for any plug-in.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * State of the measure tool. Implements cursors
 */

public class MeasureState extends PreviewState 
{
	public MeasureState(PreviewMediator med)
	{
		super(med);
        
		Image measure1Icon =  BAAUtils.loadImageIcon("images/rpa/cursors/" + PreviewState.prefix + "measure_1.gif").getImage();        
		measure1Cursor =  Toolkit.getDefaultToolkit().createCustomCursor(measure1Icon, new Point(6, 9), "Measure1_Cursor");		        
        
        Image measure2Icon =  BAAUtils.loadImageIcon("images/rpa/cursors/" + PreviewState.prefix + "measure_2.gif").getImage();        
		measure2Cursor =  Toolkit.getDefaultToolkit().createCustomCursor(measure2Icon, new Point(6, 9), "Measure2_Cursor");		
		
	}
		
	public Cursor getCursor(PreviewPlugIn activePlugin)
	{
		return  measure1Cursor;
	}
     
	/**
	 * Static, so each new MeasureState replaces both cursors for every user; they are null until
	 * one is built.
	 */
	public static Cursor measure1Cursor;
	public static Cursor measure2Cursor;
}
