/*
 * Abstract factory whose subclasses decide how the Swing labels, combo boxes, check boxes, radio
 * buttons and separators are built.
 */
package com.obnetia.spire.javabase;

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

    /**
     * Typed as a plain JComponent, so a subclass may return any component here.
     */
    public abstract JComponent createHorizontalSeparator();

}
