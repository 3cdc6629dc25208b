/*
 * Swing button bean that reports its own UI class key, adds fixed and minimum size overrides,
 * derives grayed icons for the disabled states and shows a separate border while it is held down.
 * Every constructor leads into bInit, which sets the look, turns off focus and fixes the height at
 * 20. The three size getters pass Swing's computed size through getComputedDimension.
 * paintComponent swaps the pressed border in and out, keeping the normal border in a field between
 * paints. Each setter fires a property change under its own name.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

public class BButton extends JButton implements Serializable {
	/**
	 * Returned by getUIClassID, so UIManager looks up the delegate registered under this key
	 * instead of the standard button one.
	 */
	private static final String uiClassID = "BrisqueButtonUI";
	
	@Override
	public String getUIClassID() {
		return uiClassID;
	}
	
	/**
	 * Static, so every BButton shares these border instances; the pressed one is also each
	 * button's starting pressedBorder.
	 */
	private static final Border defaultPressedBorder = BBorder.createButtonPressedBorder();
	private static final Border defaultBorder = BBorder.createButtonBorder();
	/**
	 * Holds the normal border while the pressed border is shown; null whenever no swap is in
	 * effect.
	 */
	private Border border;
	
	private Icon disabledIcon = null;
	private Icon disabledSelectedIcon = null;
	/**
	 * Size overrides; -1 means unset, and getComputedDimension ignores any value of zero or less.
	 */
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private int minimumWidth = -1;
	private int minimumHeight = -1;
	
	private Border pressedBorder = defaultPressedBorder;
	/**
	 * Focused and locked borders are only stored and announced here; this class does not paint
	 * them.
	 */
	private Border focusedBorder = null;
	private Border lockedBorder = null;

	public BButton() {
		this(null, null);
	}

	public BButton(Action action) {
		super(action);
		bInit();
	}

	public BButton(String text) {
		this(text, null);
	}

	public BButton(Icon icon) {
		this(null, icon);
	}

	public BButton(String text, Icon icon) {
		super(text, icon);
		bInit();
	}

	/**
	 * Builds a grayed copy of the icon on first need and keeps it until setDisabledIcon replaces
	 * it; an icon that is not an ImageIcon yields null.
	 */
	public Icon getDisabledIcon() {
		if (disabledIcon == null) {
			Icon defaultIcon = getIcon();
			if (defaultIcon != null && defaultIcon instanceof ImageIcon) {
				disabledIcon = BImageUtils.createDisabledImageIcon((ImageIcon) defaultIcon);
			}
		}
		return disabledIcon;
	}

	public void setDisabledIcon(Icon disabledIcon) {
		this.disabledIcon = disabledIcon;
		super.setDisabledIcon(disabledIcon);
	}

	/**
	 * Falls back to the disabled icon, without caching it here, when there is no selected icon or
	 * it is not an ImageIcon.
	 */
	public Icon getDisabledSelectedIcon() {
		if (disabledSelectedIcon == null) {
			Icon selectedIcon = getSelectedIcon();
			if (selectedIcon == null || !(selectedIcon instanceof ImageIcon)) {
				return getDisabledIcon();
			} else {
				disabledSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon) selectedIcon);
			}
		}
		return disabledSelectedIcon;
	}

	public void setDisabledSelectedIcon(Icon disabledSelectedIcon) {
		this.disabledSelectedIcon = disabledSelectedIcon;
		super.setDisabledSelectedIcon(disabledSelectedIcon);
	}

	public int getFixedWidth() {
		return fixedWidth;
	}

	public void setFixedWidth(int width) {
		int oldValue = fixedWidth;
		fixedWidth = width;
		firePropertyChange("fixedWidth", oldValue, fixedWidth);
	}

	public int getFixedHeight() {
		return fixedHeight;
	}

	public void setFixedHeight(int height) {
		int oldValue = fixedHeight;
		fixedHeight = height;
		firePropertyChange("fixedHeight", oldValue, fixedHeight);
	}

	public int getMinimumWidth() {
		return minimumWidth;
	}

	public void setMinimumWidth(int width) {
		int oldValue = minimumWidth;
		minimumWidth = width;
		firePropertyChange("minimumWidth", oldValue, minimumWidth);
	}

	public int getMinimumHeight() {
		return minimumHeight;
	}

	public void setMinimumHeight(int height) {
		int oldValue = minimumHeight;
		minimumHeight = height;
		firePropertyChange("minimumHeight", oldValue, minimumHeight);
	}

	public void setPressedBorder(Border border) {
		Border oldBorder = pressedBorder;
		pressedBorder = border;
		firePropertyChange("pressedBorder", oldBorder, border);
		// Repaint whenever the border object changes, but revalidate only when its insets, and so
		// the layout size, may differ.
		if (border != oldBorder) {
			if (border == null || oldBorder == null || !border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))) {
				revalidate();
			}
			repaint();
		}
	}

	public Border getPressedBorder() {
		return pressedBorder;
	}

	public void setFocusedBorder(Border border) {
		Border oldBorder = focusedBorder;
		focusedBorder = border;
		firePropertyChange("focusedBorder", oldBorder, border);
		if (border != oldBorder) {
			if (border == null || oldBorder == null || !border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))) {
				revalidate();
			}
			repaint();
		}
	}

	public Border getFocusedBorder() {
		return focusedBorder;
	}

	public void setLockedBorder(Border border) {
		Border oldBorder = lockedBorder;
		lockedBorder = border;
		firePropertyChange("lockedBorder", oldBorder, border);
		if (border != oldBorder) {
			if (border == null || oldBorder == null || !border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))) {
				revalidate();
			}
			repaint();
		}
	}

	public Border getLockedBorder() {
		return lockedBorder;
	}

	public Border getDefaultBorder() {
		return defaultBorder;
	}

	public Dimension getPreferredSize() {
		return getComputedDimension(super.getPreferredSize());
	}

	public Dimension getMinimumSize() {
		return getComputedDimension(super.getMinimumSize());
	}

	public Dimension getMaximumSize() {
		return getComputedDimension(super.getMaximumSize());
	}

	/**
	 * Changes and returns the given Dimension: a positive fixed size replaces the value, otherwise
	 * a positive minimum only raises it. Example: Swing computes 60x16, fixedHeight is 20 and
	 * minimumWidth is 80, giving 80x20.
	 */
	private Dimension getComputedDimension(Dimension dim) {
		if (dim != null) {
			if (getFixedHeight() > 0) {
				dim.height = getFixedHeight();
			} else if (getMinimumHeight() > 0) {
				dim.height = Math.max(dim.height, getMinimumHeight());
			}
			if (getFixedWidth() > 0) {
				dim.width = getFixedWidth();
			} else if (getMinimumWidth() > 0) {
				dim.width = Math.max(dim.width, getMinimumWidth());
			}
		}
		return dim;
	}

	public void paintComponent(Graphics g) {
		// Show the pressed border while the button is held down, restore the normal one otherwise.
		if (isBorderPainted()) {
			// Armed and pressed together hold only while the mouse is down over the button, so
			// releasing or dragging off restores the normal border.
			if (model.isArmed() && model.isPressed()) {
				Border b = getPressedBorder();
				if (b == null) {
					b = getDefaultBorder();
				}
				// Save the normal border only on the first pressed paint, so later paints do not
				// save the pressed border over it.
				if (border == null) {
					border = getBorder();
				}
				setBorder(b);
			} else if (border != null) {
				setBorder(border);
				border = null;
			}
		}
		super.paintComponent(g);
	}

	/**
	 * Always non-opaque, so Swing paints whatever lies behind the button before it.
	 */
	public boolean isOpaque() {
		return false;
	}

	protected void bInit() {
		setFocusPainted(false);
		setFocusable(false);
		setContentAreaFilled(true);
		setBorderPainted(true);
		setBackground(BUI.getColor("brisque.COLOR_200_200_200"));
		setBorder(getDefaultBorder());
		setFont(BUI.getPlainFont());
		// Gives all three size getters a height of 20 until changed.
		setFixedHeight(20);
	}
}
