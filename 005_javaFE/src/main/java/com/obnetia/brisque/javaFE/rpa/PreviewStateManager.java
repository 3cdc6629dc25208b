/*
 * Holds one instance of each tool state and forwards every mouse event to the current one.
 * setState finds the mediator start method that matches the given state; that method calls back
 * into a set method here and also updates the toolbar buttons. Calling a set method directly
 * changes the state and the cursor but leaves the buttons as they are. currentState stays null
 * until a set method runs.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

public class PreviewStateManager {
	private SelectState selectState;
	private ColorPickState colorPickState;
	private MeasureState measureState;
	private CropState cropState;
	private ZoomState zoomState;
	private MoveState moveState;
	public PreviewMediator med;
	private PreviewState currentState;
	
	public PreviewStateManager(PreviewMediator aPreviewMediator) {
		med = aPreviewMediator;
		selectState = new SelectState(med);
		colorPickState = new ColorPickState(med);
		measureState = new MeasureState(med);
		cropState = new CropState(med);
		zoomState= new ZoomState(med);
		moveState = new MoveState(med);
	}
	
	/**
	 * States are compared by identity, so only the six instances created here match; any other
	 * value does nothing.
	 */
	public void setState(PreviewState newState) {
		if (newState == selectState)
			med.startSelection();
		else if(newState == colorPickState)
			med.startColorPick();
		else if(newState == measureState)
			med.startMeasure();
		else if(newState == cropState)
			med.startCrop();
		else if(newState == zoomState)
			med.startZoom();
		else if(newState == moveState)
			med.startMove();
	}
	
	public void setSelect() {
		currentState = selectState;
		setStateCursor(med.getFocusManager().getActiveFrame());
	}
	
	public void setZoom() {
		currentState = zoomState;
		setStateCursor(med.getFocusManager().getActiveFrame());
	}
	
	public void setMove() {
		currentState = moveState;
		setStateCursor(med.getFocusManager().getActiveFrame());
	}
	
	public void setMeasure() {
		currentState = measureState;
		setStateCursor(med.getFocusManager().getActiveFrame());
	}
	
	public void setColorPick() {
		currentState = colorPickState;
		setStateCursor(med.getFocusManager().getActiveFrame());
	}
	
	public void setCrop() {
		currentState = cropState;
		setStateCursor(med.getFocusManager().getActiveFrame());
	}
	
	public void mouseUp(MouseEvent e) {
		currentState.mouseUp(e);
	}

	public void mouseDown(MouseEvent e) {
		currentState.mouseDown(e);
	}
	
	public void mouseDrag(MouseEvent e) {
		currentState.mouseDrag(e);
	}

	public void mouseMove(MouseEvent e) {
		currentState.mouseMove(e);
	}
	
	public void mouseClicked(MouseEvent e) {
		currentState.mouseClicked(e);
	}
	
	public PreviewState getCurrentState() {
		return currentState;
	}
	
	/**
	 * With no active frame, nothing happens. A wait cursor is left in place so a busy indicator is
	 * not replaced, but changeSelectedTool still runs.
	 */
	public void setStateCursor(PreviewPlugIn previewPlugIn) {
		if (previewPlugIn == null) return;
		
		if (!previewPlugIn.imagePanel.getCursor().equals(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)))
			previewPlugIn.imagePanel.setCursor(currentState.getCursor(previewPlugIn));
		previewPlugIn.changeSelectedTool();
	}
}
