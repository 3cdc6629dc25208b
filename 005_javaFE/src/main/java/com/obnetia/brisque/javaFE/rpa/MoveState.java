/*
 * Preview state for the move tool, in which dragging scrolls the active plug-in's view. mouseDown
 * records the start point and a scale ratio, mouseDrag turns each step of mouse movement into
 * scroll-bar changes through that ratio, and mouseUp ends the drag and tells the plug-in that its
 * navigator rectangle changed.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

/**
 * State of the move tool. Implements cursors and scrolling by dragging
 */

public class MoveState extends PreviewState
{
	/**
	 * deltaX and deltaY accumulate fractional scroll amounts across drag events until they reach a
	 * whole step.
	 */
	double deltaX; 
	double ratio;
	double deltaY;
	Point first;
	Point second;  
 

	public MoveState(PreviewMediator med)
	{
		super(med);
		Image moveIcon =  BAAUtils.loadImageIcon("images/rpa/cursors/" + PreviewState.prefix + "hand.gif").getImage();        
		moveCursor =  Toolkit.getDefaultToolkit().createCustomCursor(moveIcon, new Point(1, 1), "Move_Cursor");		        
	}

	public Cursor getCursor(PreviewPlugIn activePlugin)
	{
		return moveCursor;
	}
  
	public void mouseUp(MouseEvent e)
	{    
		if (draggInProgress)
		{    
			PreviewPlugIn c = med.findPlugInInstance((Component)e.getSource());
			draggInProgress = false;         
			c.navigatorRectChanged();   
		}    
	}
  
	public void mouseDown(MouseEvent e)
	{    
		PreviewPlugIn activePlugIn = med.getFocusManager().getActiveFrame();
		if(!draggInProgress)
		{
			first = e.getPoint();
			// Ratio is the current image width over the initial width reduced by
			// navigatorReduction; for example, 1000 / (2000 / 4) = 2, so moving the mouse 10
			// pixels right adds -5 to deltaX.
			ratio = activePlugIn.getImageRectangle().getWidth()/(activePlugIn.initialRect.getWidth()/activePlugIn.navigatorReduction);      
			draggInProgress = true;
		}      
	}
   
	public void mouseDrag(MouseEvent e)
	{        
		PreviewPlugIn activePlugIn = med.getFocusManager().getActiveFrame();
		activePlugIn.mouseMoved(e);
    
		second = e.getPoint();
		double tempDeltaX = first.getX()-second.getX();
		double tempDeltaY = first.getY()-second.getY();

		deltaX += tempDeltaX/ratio;
		deltaY += tempDeltaY/ratio;  
                    
		int dx = 0;      
		int dy = 0;
		// Scrolling happens only once an accumulated amount exceeds 1.0 in magnitude; when either
		// axis scrolls, both accumulators are reset.
		if(Math.abs(deltaX) > 1.0)
		{      
			dx = (int)deltaX;        
		}
		if(Math.abs(deltaY) > 1.0)
		{
			dy = (int)deltaY;       
		}    
      
		if(dx != 0 || dy != 0) 
		{
			activePlugIn.adjustScrollBars(dx, dy);
			deltaX = 0.0;
			deltaY = 0.0;     
		}

		first = second;
	}
            
	public void mouseMove(MouseEvent e)
	{
		PreviewPlugIn activePlugIn = med.getFocusManager().getActiveFrame();
		activePlugIn.mouseMoved(e);
	}
        
  
	public void mouseClicked (MouseEvent e)
	{}  

	public static Cursor moveCursor;
}
