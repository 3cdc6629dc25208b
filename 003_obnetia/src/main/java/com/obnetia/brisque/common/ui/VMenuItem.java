/*
 * Menu item that shows a check-mark icon while selected, using the button's selected state, and
 * starts with the placeholder icon BImageUtils.EMPTY_16. The default marks are loaded from
 * application resources.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class VMenuItem extends JMenuItem {

    private static final ImageIcon CHECK_ICON = BAAUtils.loadImageIcon("images/check.gif");// V mark
    private static final ImageIcon CHECK_SEL_ICON = BAAUtils.loadImageIcon("images/check_selected.gif");// V mark for an armed item

    /**
     * The mark shown while selected, and the one shown while the item is also armed.
     */
    private Icon vIcon, vSelectedIcon;

    public VMenuItem(String text, Icon vIcon, Icon vSelectedIcon, boolean selected) {
	super(text, BImageUtils.EMPTY_16);
	setSelected(selected);
	this.vIcon = vIcon;
	this.vSelectedIcon = vSelectedIcon;
    }

    public VMenuItem(String text, Icon vIcon, Icon vSelectedIcon) {
	this(text, vIcon, vSelectedIcon, false);
    }

    public VMenuItem(String text, Icon vIcon, boolean selected) {
	this(text, vIcon, vIcon, selected);
    }

    public VMenuItem(String text, Icon vIcon) {
	this(text, vIcon, vIcon, false);
    }

    public VMenuItem(String text, boolean selected) {
	this(text, CHECK_ICON, CHECK_SEL_ICON, selected);
    }

    public VMenuItem(String text) {
	this(text, CHECK_ICON, CHECK_SEL_ICON, false);
    }

    /**
     * Aliases for the selected state.
     */
    public boolean isV() {
	return isSelected();
    }

    public void setV(boolean selected) {
	setSelected(selected);
    }

    @Override
    public void paintComponent(Graphics g) {
	// The icon is chosen after painting, so a change shows on the next paint; a disabled item
	// keeps whatever icon was set last.
	super.paintComponent(g);
	// Show the V mark only while selected, using the armed variant under the mouse
	if (isEnabled())
	    setIcon(isSelected() ? (isArmed() ? vSelectedIcon : vIcon) : BImageUtils.EMPTY_16);
    }
}
