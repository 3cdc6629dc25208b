/*
 * Base class for the preview tool states. Each mouse handler finds the plugin that owns the event
 * source, copies the Control key state to it, and forwards the event to it. The base class also
 * builds a drag rectangle between press and release. The plugin's answer to mouseDown decides
 * whether the gesture is a move; during a move, drags build no rectangle.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public abstract class PreviewState {
	protected PreviewMediator med;
	protected boolean draggInProgress = false;
	protected boolean moveInProgress = false;
	protected Rectangle dragRect = new Rectangle();
	protected Point dragStartPoint = new Point();
	
	/**
	 * Set once from the OS name. Any OS other than Win, Mac or AIX throws here, so this class, and
	 * every state built on it, fails to initialise.
	 */
	protected static String prefix = null; 
	
	static {
		if (PreviewDesktop.currentOS.startsWith("Win")) {
			prefix = "pc_";
		} else if (PreviewDesktop.currentOS.startsWith("Mac")) {
			prefix = "mac_";
		} else if (PreviewDesktop.currentOS.startsWith("AIX")) {
			prefix = "aix_";
		} else throw new RuntimeException("Not supported OS."); 
	}
	
	protected PreviewState(PreviewMediator iMed) {
		med = iMed;
	}
	public abstract Cursor getCursor(PreviewPlugIn previewPlugIn);
	
	public void mouseUp(MouseEvent e) {
		PreviewPlugIn previewPlugIn = med.findPlugInInstance((Component)e.getSource());
		previewPlugIn.isControlDown = e.isControlDown();
		
		// On release after a drag, the rectangle is reported to the plugin and painted, and its
		// size is then reset to zero so the next drag starts empty.
		if (draggInProgress) {
			draggInProgress = false;
		
			try 	{
				previewPlugIn.rectOnImageSelected(dragRect);
				previewPlugIn.paintDraggedRect(dragRect);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			dragRect.setSize(0,0);
		}
		previewPlugIn.mouseUp(e);
	}

	public void mouseDown(MouseEvent e) {
		PreviewPlugIn previewPlugIn = med.findPlugInInstance((Component)e.getSource());
		previewPlugIn.isControlDown = e.isControlDown();
		this.moveInProgress = previewPlugIn.mouseDown(e);
	}
	
	public void mouseDrag(MouseEvent e) {
		PreviewPlugIn previewPlugIn = med.findPlugInInstance((Component)e.getSource());
		previewPlugIn.isControlDown = e.isControlDown();
				
		previewPlugIn.mouseMoved(e);
	
		if (!moveInProgress) {
			// The first drag event only records the start point. Later events paint the old
			// rectangle, rebuild it from the start point and the current point, then paint it
			// again. For example, a start at (50,40) and a current point at (20,70) give x=20,
			// y=40 and a 30x30 size.
			if (!draggInProgress) {
				draggInProgress = true;
				dragStartPoint.setLocation(e.getPoint());	
			} else {
				previewPlugIn.paintDraggedRect(dragRect);
				
				if (dragStartPoint.getX() < e.getX())
					dragRect.x = (int)dragStartPoint.getX();
				else
					dragRect.x = e.getX();
				
				if (dragStartPoint.getY() < e.getY())
					dragRect.y = (int)dragStartPoint.getY();
				else
					dragRect.y = e.getY();
				
				dragRect.setSize((int)Math.abs(e.getX() - dragStartPoint.getX()) , (int)Math.abs(e.getY() - dragStartPoint.getY()));
				previewPlugIn.paintDraggedRect(dragRect);
			}
		}
	}

	public void mouseMove(MouseEvent e) {
		PreviewPlugIn previewPlugIn = med.findPlugInInstance((Component)e.getSource());
		if (previewPlugIn != null) {
			previewPlugIn.isControlDown = e.isControlDown();
			previewPlugIn.mouseMoved(e);
		}
	}
	
	public void mouseClicked(MouseEvent e) {
		PreviewPlugIn previewPlugIn = med.findPlugInInstance((Component)e.getSource());
		previewPlugIn.isControlDown = e.isControlDown();
		
		// Clicks to the right of or below the image are ignored.
		if (e.getX() > previewPlugIn.imagePanel.getImage().getWidth()
				|| e.getY() > previewPlugIn.imagePanel.getImage().getHeight())
			return;
	
		previewPlugIn.pointOnImageSelected(e);
	}
}
