/*
 * Mediates between the spot database panels and the spot library editor window. It opens one
 * editor at a time and freezes registered containers while that editor is open. On closing it
 * saves, reloads or keeps edits according to the close reason, then notifies the single registered
 * property listener with EDITOR_CLOSED. init must run before showSpotLibraryEditor, because the
 * editor is started through the stored rcUtils.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg;

import com.obnetia.brisque.javaFE.appclient.SimpleBApplication;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view.SpotLibrary_editor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;

import java.awt.Component;
import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SpotLibrary_viewAdaptor
	implements SpotLibrary_editor.SpotLibraryEditorInterface
{
	//------ Attributes ------
	
	public final static String EDITOR_CLOSED = "EDITOR_CLOSED";
	//TBD-CANCEL_PRESSED?
	//TBD-OK_PRESSED?
	
	public final static String[] EDITING_BUTTONS = {SpotDB_definitions.CANCEL_BUTTON, SpotDB_definitions.OK_BUTTON};
	/**
	 * Maps an index to EDITING_BUTTONS: 0 gives "Cancel" and 1 gives "Ok". Any other value, such
	 * as -1 or 2, gives an empty string.
	 */
	public static String GET_BUTTON_BY_NUMBER(int buttonNum) {
		if (buttonNum < 0 || buttonNum >= EDITING_BUTTONS.length)
			return "";
		return EDITING_BUTTONS[buttonNum];
	}
	
    private SpotDB_logic dbLogic = null;
	private RCUtils rcUtils = null;
	private Component parentComponent = null;
	private PropertyChangeListener editorListener = null;
	
	private SpotLibrary_editor spotLibEditor = null;
	private AbstractExecSpotLibrary editLibrary = null;
	private	SpotLibEditorFreezedContainer[] editorDependedContainers = null;
	private SimpleBApplication spotLibEditorAppl = null;
	
	//------ Methods ------
	public void init(SpotDB_logic dbLogic_inst, RCUtils rcUtils_inst) {
		dbLogic = dbLogic_inst;
		rcUtils = rcUtils_inst;
	}
	
	public void addEditorChangeListener(PropertyChangeListener editorListenerContainer) {
		// Holds one listener only, so a second call replaces the first.
		editorListener = editorListenerContainer;
	}	

	public void showSpotLibraryEditor(SpotDB_logic dbLogic, RCUtils utils, AbstractExecSpotLibrary execSpotLib, Component parentPanelInstance) {

		parentComponent = parentPanelInstance;
		
		// Prevent several windows editing the same library
		if (spotLibEditorAppl != null)
			closeSpotLibraryEditor(EDITOR_CLOSED);
		
		editLibrary = execSpotLib;
		// The wait cursor covers only the editor's construction, and the freeze follows once the
		// editor exists.
		parentComponent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		spotLibEditor = new SpotLibrary_editor(dbLogic, execSpotLib, rcUtils, this);		
		parentComponent.setCursor(Cursor.getDefaultCursor());
		freezeDependedContainers(true);
		
		Object[] args = new Object[] {};		
		spotLibEditorAppl = (SimpleBApplication) rcUtils.getBCenter().startApp(spotLibEditor, args, execSpotLib.getLibraryName(), null, false, false, false, false);
	}

	public void closeSpotLibraryEditor(String closeProperty) {

		// With no editor open, containers are unfrozen and the method returns without notifying
		// the listener.
		if (editLibrary == null || spotLibEditor == null) {
			freezeDependedContainers(false);
			return;
		}
		
		try {
			spotLibEditor.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			if (editLibrary == null)
				return;
			
			// "OkPressed" saves unless the model is read-only, and "CancelPressed" reloads the
			// library through loader(). Any other reason just closes the window.
			if (closeProperty.equals("OkPressed") && (!dbLogic.getReadOnlyMode()))
				editLibrary.saveLibrary();
			else if (closeProperty.equals("CancelPressed"))
				editLibrary.loader();
			
			spotLibEditor.setCursor(Cursor.getDefaultCursor());
			
			//Close editor window
			if (spotLibEditorAppl != null)
			{
				spotLibEditorAppl.close();
				spotLibEditorAppl.closeApp();
			}
			spotLibEditor = null;
			spotLibEditorAppl = null;
			freezeDependedContainers(false);
			
		} catch (Exception e) {
			// On failure the same cleanup runs, so the window is closed, references cleared and
			// containers unfrozen before the listener is told.
			e.printStackTrace();
			spotLibEditor.setCursor(Cursor.getDefaultCursor());
			
			//Close editor window
			if (spotLibEditorAppl != null)
			{
				spotLibEditorAppl.close();
				spotLibEditorAppl.closeApp();
			}
			spotLibEditor = null;
			spotLibEditorAppl = null;
			freezeDependedContainers(false);
		}		
		
		// Sent after either path above, with EDITOR_CLOSED as the property name whatever the close
		// reason was.
		PropertyChangeEvent e = new PropertyChangeEvent(this, EDITOR_CLOSED, Integer.valueOf("0"), Integer.valueOf("1"));
		if (editorListener != null)
			editorListener.propertyChange(e);

	}

	
	public static interface SpotLibEditorFreezedContainer {
		public void freezeDependedComponents(boolean isFreezed);
	}
	
	public void setDependedContainer(SpotLibEditorFreezedContainer[] containers) {
		editorDependedContainers = containers;
	}
	
	private void freezeDependedContainers(boolean isFreeze) {
		if (editorDependedContainers == null)
			return;
		
		try {
			// An exception from one container stops the loop, so later containers keep their
			// previous state. The exception is printed, not passed on.
			for (int i = 0; i < editorDependedContainers.length; i++)
				editorDependedContainers[i].freezeDependedComponents(isFreeze);
			
		} catch (Exception e) { e.printStackTrace(); }
	}

	
}
