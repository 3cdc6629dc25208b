/*
 * Declares abstract creation methods for labels, combo boxes, check boxes, radio buttons and a
 * separator returned as a plain JComponent.
 */
package com.obnetia.spire.common.ui;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public abstract class AbstractUIComponentFactory {
	public abstract JLabel createLabel();

	public abstract JComboBox createComboBox();

	public abstract JCheckBox createCheckBox();

	public abstract JRadioButton createRadioButton();

	public abstract JComponent createHorizontalSeparator();

}
