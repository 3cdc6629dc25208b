/*
 * A toggle button that swaps between two shared borders according to its model state each time it
 * paints, derives disabled icons from its image icons on demand, and always reports itself as
 * non-opaque. Every constructor ends in bInit, which installs the default border, turns off focus
 * painting and focusability, and sets background and font. Derived disabled icons are cached in
 * fields, and the setters overwrite that cache and also pass the icon to the superclass.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class BToggleButton extends JToggleButton implements Serializable {

    private final static String uiClassID = "BrisqueToggleButtonUI";

    /**
     * paintComponent compares borders by reference, so these exact shared instances are what it
     * checks against.
     */
    private static final Border s_DefaultBorder = BBorder.createButtonBorder();
    private static final Border s_DefaultPressedBorder = BBorder.createButtonPressedBorder();

    private Icon disabledIcon;
    private Icon disabledSelectedIcon;

    public BToggleButton() {
        this(null, null, false);
    }

    /**
     * This constructor calls the superclass directly instead of chaining, so it runs bInit itself.
     */
    public BToggleButton(Action a) {
        super(a);
        bInit();
    }

    public BToggleButton(Icon icon) {
        this(null, icon, false);
    }

    public BToggleButton(Icon icon, boolean selected) {
        this(null, icon, selected);
    }

    public BToggleButton(String text) {
        this(text, null, false);
    }

    public BToggleButton(String text, boolean selected) {
        this(text, null, selected);
    }

    public BToggleButton(String text, Icon icon) {
        this(text, icon, false);
    }

    public BToggleButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        bInit();
    }

    public String getUIClassID() {
        return uiClassID;
    }

    public Icon getDisabledIcon() {
        // Only an ImageIcon can be converted; with no icon or another icon type the field stays
        // null and null is returned.
        if (disabledIcon == null) {
            Icon defaultIcon = getIcon();
            if (defaultIcon != null && (defaultIcon instanceof ImageIcon)) {
                disabledIcon = BImageUtils.createDisabledImageIcon((ImageIcon) defaultIcon);
            }
        }
        return disabledIcon;
    }

    public void setDisabledIcon(Icon disabledIcon) {
        this.disabledIcon = disabledIcon;
        super.setDisabledIcon(this.disabledIcon);
    }

    @Override
    public Icon getDisabledSelectedIcon() {
        if (disabledSelectedIcon == null) {
            Icon selectedIcon = getSelectedIcon();

            if (selectedIcon == null || !(selectedIcon instanceof ImageIcon)) {
                // Assumption is that if the selected icon is not provided then the selected icon is
                // the same as the icon and hence the disabled Selected icon should be the same as
                // disabled icon
                return getDisabledIcon();
            }

            // Cached so later paints reuse the derived icon instead of converting again.
            disabledSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon) selectedIcon);
        }
        return disabledSelectedIcon;
    }

    @Override
    public void setDisabledSelectedIcon(Icon disabledSelectedIcon) {
        this.disabledSelectedIcon = disabledSelectedIcon;
        super.setDisabledSelectedIcon(this.disabledSelectedIcon);
    }

    @Override
    public void paintComponent(Graphics g) {
        // The pressed border shows while the button is selected or held down with the pointer over
        // it. The reference checks avoid calling setBorder, and firing a border property change,
        // on every paint.
        if (this.model.isSelected() || (this.model.isArmed() && this.model.isPressed())) {
            if (getBorder() != s_DefaultPressedBorder) {
                setBorder(s_DefaultPressedBorder);
            }
        } else if(getBorder() != s_DefaultBorder) {
            setBorder(s_DefaultBorder);
        }

        super.paintComponent(g);
    }

    @Override
    public boolean isOpaque() {
        // Always false, so Swing also paints whatever lies behind the button.
        return false;
    }

    /**
     * Set default properties for the ui.
     * <p>
     * Note: This method should be called from the constructors only.
     * </p>
     */
    protected void bInit() {
        setBorder(s_DefaultBorder);
        // The button shows no focus ring and cannot take keyboard focus.
        setFocusPainted(false);
        setFocusable(false);

        setBackground(BUI.getColor("brisque.COLOR_200_200_200"));

        setFont(BUI.getPlainFont());
    }
}
