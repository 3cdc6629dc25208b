package com.obnetia.brisque.common.ui.plaf;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * This class implements a std. text component view.
 * 
 */
public class BTextFieldUI extends BasicTextFieldUI {
	/**
	 * One shared handler serves every field; it keeps no per-field state and finds the field and
	 * its UI from each event.
	 */
	private static final BTextFieldFocusHandler focusHandler = new BTextFieldFocusHandler();
	/**
	 * Static and shared by all fields; set on mouse press and cleared in focusGained.
	 */
	static boolean mouseEvent = false;
	protected Border textFieldBorder;

	/**
	 * While true, border changes come from this UI itself and are not stored as the field's own
	 * border.
	 */
	boolean ignore_change = false;	
	/**
	 * Once true, this UI stops replacing the border in changeBorder, and focus loss restores
	 * textFieldBorder.
	 */
	boolean border_was_set = false;
	
	/**
	 * Creates a new instance of this class.
	 * 
	 * @param c
	 *            the editor component
	 * @return the view of the component
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BTextFieldUI();
	}

	/**
	 * Uninstalls the UI from the component and removes the focus and mouse
	 * listeners.
	 * 
	 * @param c
	 *            the editor component
	 */
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		c.removeFocusListener (focusHandler);
		c.removeMouseListener (focusHandler);
	}

	/**
	 * Installs the UI for the component. This method is called when the
	 * UI object is added to the component.
	 * 
	 * @param c
	 *            the editor component
	 */
	public void installUI(JComponent c) {
		super.installUI(c);

		// need to set background depended on the editable property
		ignore_change = true;
		editableChanged(c, ((JTextComponent) c).isEditable());
		ignore_change = false;

		// adding our focus listener
		c.addFocusListener (focusHandler);
		c.addMouseListener (focusHandler);
	}

	/**
	 * Update the component border. Called when UI border changed.
	 *
	 * @param oldBorder previous border
	 * @param newBorder new border
	 */
	protected void borderChanged(Border oldBorder, Border newBorder) {
        // Only borders set from outside this UI are remembered; internal changes are made with
        // ignore_change set.
        if (!ignore_change) {
		  textFieldBorder = newBorder;
		  border_was_set = true;
        }
	}


	/**
	 * Listens for property changes in the UI.  Based on which
	 * property changed it does some processing.
	 *
	 * @param e  property change event
	 */
	protected void propertyChange(PropertyChangeEvent e) {
	    String propName = e.getPropertyName();

	    if (propName.equals("editable")) {
	    	JComponent source = (JComponent) e.getSource();
	    	boolean editable = ((Boolean) e.getNewValue()).booleanValue();
	    	// Suppresses recording of the borders that editableChanged sets through changeBorder.
	    	ignore_change = true;
	    	editableChanged(source, editable);
	    	ignore_change = false;
	    } else if (propName.equals("border")) {
			borderChanged((Border) e.getOldValue(), (Border) e.getNewValue());
	    }
	}


	/**
	 * Changes border depend on focus and editable property. Called when
	 * BTextField editable property changed.
	 * 
	 * @param c text field
	 */
	private void changeBorder(JComponent c) {
		if (!border_was_set) {
			if (c instanceof BTextField) {
				BTextField tf = (BTextField) c;
				// A focused field keeps a focus or default border and shows the caret only when
				// editable; an unfocused field gets the default border, or the locked one when
				// read-only.
				if (tf.hasFocus()) {
					if (tf.isFocusPainted())
						tf.setBorder(tf.getFocusedBorder());
					else
						tf.setBorder(tf.getDefaultBorder());
					tf.getCaret().setVisible(tf.isEditable());
				} else if (tf.isEditable()) {
					tf.setBorder(tf.getDefaultBorder());
				} else {
					tf.setBorder(tf.getLockedBorder());
				}
			}
		}
	}

	/**
	 * Changes background and border depend on editable property.
	 * 
	 * @param c text field
	 * @param editable text field editable property
	 */
	private void editableChanged(JComponent c, boolean editable) {
		Color background = c.getBackground();

		// A read-only field always gets the fixed colour; an editable one gets the look and feel
		// background back only when the current colour is a UIResource, so an application-set
		// colour is kept.
		if (!editable) {
			c.setBackground (BUI.getColor ("brisque.COLOR_238_238_238"));
		} else if (background instanceof UIResource) {
			c.setBackground (UIManager.getColor("TextField.background"));
		}

		changeBorder(c);
		c.revalidate();
		c.repaint();
	}

}
