package com.obnetia.spire.common.ui.beans;

import com.obnetia.spire.javabase.AbstractUIComponentFactory;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Factory class to instantiate Spire UI components.
 */
public class SUIComponentFactory extends AbstractUIComponentFactory {

    /**
     * Gets JLabel implementation.
     * @return JLabel implementation class.
     */
    public JLabel createLabel() {
        // Each factory call returns a new Spire component, so callers receive Spire-styled widgets
        // while still using the plain Swing types.
        return new SLabel();
    }

   /**
    * Gets JComboBox implementation.
    * @return JComboBox implementation class.
    */
    public JComboBox createComboBox() {
        return new SComboBox();
    }

    /**
     * Gets JCheckBox implementation.
     * @return JCheckBox implementation class.
     */
    public JCheckBox createCheckBox() {
        return new SCheckBox();
    }

   /**
    * Gets JRadioButton implementation.
    * @return JRadioButton implementation class.
    */
    public JRadioButton createRadioButton() {
        return new SRadioButton();
    }

	/**
	 * Returned as JComponent because Swing has no dedicated separator-bar type that
	 * SHorizontalSeparator would extend.
	 */
	public JComponent createHorizontalSeparator() {
		return new SHorizontalSeparator();
	}
}
