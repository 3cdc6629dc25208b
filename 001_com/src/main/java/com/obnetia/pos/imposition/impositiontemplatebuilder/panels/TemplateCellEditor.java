/*
 * Text-field cell editor that ends editing on Enter or on loss of focus and cancels it on Escape.
 * A flag makes sure that Enter, followed by the focus loss it causes, stops editing only once.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;

/**
 * It provide cell editor which applies all the value just
 * hit escape or enter key to close the editing mode
 */
class TemplateCellEditor extends DefaultCellEditor implements KeyListener, FocusListener {
	JTextField textField;
	Object value;
	/**
	 * Set by Enter in keyPressed and cleared by focusLost; while it is set, focusLost skips its
	 * own stop event.
	 */
	boolean sendOneStopeEvent = false;

	public void removeAllCellEditorListener() {
		Object[] listeners = listenerList.getListenerList();

		// The listener list holds class/listener pairs; remove every CellEditorListener in it
		CellEditorListener listener;
		for (int i=0,cnt = listeners.length; i < cnt;i++) {
			try {
				if (listeners[i] instanceof CellEditorListener) {
					listener = (CellEditorListener) listeners[i];
					this.removeCellEditorListener(listener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public TemplateCellEditor(JTextField textField) {
		super(textField);
		this.textField = textField;
		textField.addKeyListener(this);
		textField.addFocusListener(this);
	}

  public boolean shouldSelectCell(EventObject evt) {
  	return true;
  }
  
  /**
   * Editing of a cell starts only on the third click.
   */
  public int getClickCountToStart() {
  	return 3;
  }
  
	protected void fireEditingStopped() {
		super.fireEditingStopped();
	}
	
 	/**
 	 * Enter is consumed so the text field does not also act on it, and editing stops at once.
 	 */
 	public void keyPressed(KeyEvent event) {
	if (event.getKeyCode()  == KeyEvent.VK_ESCAPE) {		
		this.fireEditingCanceled();
	}
	if (event.getKeyCode()  == KeyEvent.VK_ENTER) {	
		event.consume();
		sendOneStopeEvent = true;
		this.fireEditingStopped();
	}
 	}

	public void keyReleased(KeyEvent event) {
	}

	public void keyTyped(KeyEvent event) {
		if (event.getKeyCode()  == KeyEvent.VK_ESCAPE) {
			this.fireEditingCanceled();
		}
		if (event.getKeyCode()  == KeyEvent.VK_ENTER) {
			this.fireEditingStopped();
		}
 	}

	public void focusGained(FocusEvent event) {
	}

	/**
	 * Trace: Enter sets the flag and stops editing; the focus loss that follows sees the flag,
	 * fires nothing and clears it. A focus loss without Enter stops editing, which keeps the typed
	 * value.
	 */
	public void focusLost(FocusEvent event) {
		this.getComponent();
		if (!sendOneStopeEvent) {
			this.fireEditingStopped();
		}
		sendOneStopeEvent = false;
	}	
}
