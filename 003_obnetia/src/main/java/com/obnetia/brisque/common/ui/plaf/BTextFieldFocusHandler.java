package com.obnetia.brisque.common.ui.plaf;

import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.BadLocationException;

/**
 * BTextField focus listener.  Handles focus gained and lost events and sets
 *    the appropriate border and selection.
 * 
 */
final class BTextFieldFocusHandler extends MouseAdapter implements FocusListener {

	/**
	 * Called on mouse pressed.
	 * 
	 * @param e  mouse event
	 */
	@Override
    public void mousePressed(MouseEvent e) {
		// A mouse press arrives before the focus gain it causes, so this flag tells focusGained
		// not to select all the text.
		BTextFieldUI.mouseEvent = true;
	}

    /**
     * Called when a component gains keyboard focus.  Sets the focused border
     *    and selects the text unless focus came from a mouse press.
     * 
     * @param e  focus event
     */
    public void focusGained(FocusEvent e) {
        BTextField tf = (BTextField) e.getComponent();
        BTextFieldUI tfui = ((BTextFieldUI) tf.getUI());
        // The border changes below must not be recorded as a user-set border by
        // BTextFieldUI.borderChanged.
        tfui.ignore_change = true;
        if (tf.isFocusPainted()) {
            tf.setBorder (tf.getFocusedBorder());
        }
		if (!BTextFieldUI.mouseEvent)
        	tf.selectAll();
        tfui.ignore_change = false;
		// The flag is cleared after every focus gain so that later keyboard focus selects the text
		// again.
		BTextFieldUI.mouseEvent = false;
    }

    /**
     * Called when a component loses keyboard focus.  Restores the border
     *    and scrolls back to the start of the text.
     * 
     * @param e  focus event
     */
    public void focusLost(FocusEvent e) {
       	BTextField tf = (BTextField) e.getComponent();
        BTextFieldUI tfui = ((BTextFieldUI) tf.getUI());
        tfui.ignore_change = true;
        // A border set explicitly on the field wins over the default and locked borders.
        if (tfui.border_was_set)
			 tf.setBorder (tfui.textFieldBorder);
        else
        	 if (tf.isEditable())
		        tf.setBorder (tf.getDefaultBorder());
        	 else
        		tf.setBorder (tf.getLockedBorder());
        
		try {
			// Scrolls back so the start of the text is visible once focus has left.
			tf.scrollRectToVisible(tf.modelToView(0));
		} catch (BadLocationException blex) {
			// Just ignore
		}
		tfui.ignore_change = false;
    }

}
