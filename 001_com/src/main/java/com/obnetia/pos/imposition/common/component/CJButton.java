/*
 * Plain JButton styled as a borderless, transparent icon button held at 20 by 16 pixels by pinning
 * its minimum, preferred and maximum size; the Action constructor clears the text that setAction
 * copies in so only the icon shows.
 */
package com.obnetia.pos.imposition.common.component;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class CJButton extends JButton {

    private static final Dimension actionButtonSize = new Dimension(20, 16);

    public CJButton() {
        Border b = new EmptyBorder(0, 0, 0, 0);
        setBorder(b);
        setBackground(Color.white);
        setOpaque(false);
        setMaximumSize(actionButtonSize);
        setMinimumSize(actionButtonSize);
        setPreferredSize(actionButtonSize);
    }

    public CJButton(Icon icon, String toolTip) {
        this();
        setIcon(icon);
        setToolTipText(toolTip);
    }

    public CJButton(Action action) {
        this();
        super.setAction(action);
        setText("");
    }
}
