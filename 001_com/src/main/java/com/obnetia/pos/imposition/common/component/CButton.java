/*
 * Compact icon button fixed at 20 by 16 pixels that never paints a focus indicator or border.
 * Every constructor runs the no-argument one for size and opacity, then adds an icon, tooltip,
 * pressed icon or an Action.
 */
package com.obnetia.pos.imposition.common.component;

import com.obnetia.spire.common.ui.beans.SButton;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.Icon;

public class CButton extends SButton {
    protected static final int MAX_HEIGHT = 16;
    protected static final int MAX_WIDTH = 20;
    
    private static Color focusColor = new Color(62, 102, 70);
    
    Icon selectedIcon;
    Icon disableIcon;
    Icon pressedIcon;
    
    /**
     * CButton:
     * Standerd JButton with style
     */
    public CButton() {
        super();
        setOpaque(true);
        setFixedWidth(MAX_WIDTH);
        setFixedHeight(MAX_HEIGHT);
    }
    
    public CButton(Icon icon, String toolTip) {
        this();
        setIcon(icon);
        setToolTipText(toolTip);
    }
    
    public CButton(Icon icon, Icon pressedIcon, String toolTip) {
        this(icon, toolTip);
        setPressedIcon(pressedIcon);
    }
    /**
     * Maps the pressed, selected and disabled icons of the action
     **/
    public CButton(Action action) {
        this();
        super.setAction(action);
        // These are custom action keys; a value that is missing or not an Icon leaves the button's
        // default for that state.
        if (action.getValue("pressedIcon") != null && action.getValue("pressedIcon") instanceof Icon) {
            setPressedIcon((Icon) action.getValue("pressedIcon"));
        }
        if (action.getValue("selectedIcon") != null && action.getValue("selectedIcon") instanceof Icon) {
            setSelectedIcon((Icon) action.getValue("selectedIcon"));
        }
        if (action.getValue("disabledIcon") != null && action.getValue("disabledIcon") instanceof Icon) {
            setDisabledIcon((Icon) action.getValue("disabledIcon"));
        }
        // Runs after setAction, which copies the action's name into the button text; clearing it
        // leaves an icon-only button.
        setText("");
        
    }
    
    /**
     * Both overrides return false, so the look and feel draws neither focus nor border whatever
     * the setters were given.
     */
    public boolean isFocusPainted() {
        return false;
    }
    
    public boolean isBorderPainted() {
        return false;
    }
}
