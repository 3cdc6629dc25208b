/*
 * Swing button with its own UI class key, shared default borders, disabled icons derived on
 * demand, and width and height overrides. Preferred, minimum and maximum sizes all pass through
 * one helper that applies fixed or minimum settings. While the button is armed and pressed,
 * paintComponent swaps in the pressed border and keeps the normal one in a field, restoring it on
 * the first paint after release. Every constructor ends in sInit, which sets the look, the default
 * border and a fixed height of 20.
 */
package com.obnetia.spire.common.ui.beans;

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

public class SButton extends JButton implements Serializable
{
	private static final String uiClassID = "SpireButtonUI";

	/**
	 * UIManager looks up this button's UI delegate under this key instead of the standard button
	 * key.
	 */
	@Override
	public String getUIClassID()
	{
	    return "SpireButtonUI";
	}

	/**
	 * Both defaults are static, so all buttons share the same two border instances.
	 */
	private static final Border defaultPressedBorder =
		BBorder.createButtonPressedBorder();
	private static final Border defaultBorder =
		BBorder.createButtonBorder();

	private Icon disabledIcon         = null;
	private Icon disabledSelectedIcon = null;
	/**
	 * Values of zero or below mean unset; the size helper only acts on values above zero.
	 */
	private int  fixedWidth           = -1;
	private int  fixedHeight          = -1;
	private int  minimumWidth         = -1;
	private int  minimumHeight        = -1;

	private Border pressedBorder = defaultPressedBorder;
	private Border focusedBorder = null;
	private Border lockedBorder  = null;
	/**
	 * Holds the normal border while the pressed border is shown, and is null otherwise.
	 */
	private Border border;

	public SButton()
	{
		this(null, null);
	}

	public SButton(Action a)
	{
		super(a);
		sInit();
	}

	public SButton(String text)
	{
		this(text, null);
	}

	public SButton(Icon icon)
	{
		this(null, icon);
	}

	public SButton(String text, Icon icon)
	{
		super(text, icon);
		sInit();
	}

	// If no "disabledIcon" has been set
	// a default one is built from the
	// default icon.
	@Override
	public Icon getDisabledIcon()
	{
		// Built from the icon once and cached, so a later icon change keeps the old disabled image
		// until setDisabledIcon(null) clears the cache.
		if (disabledIcon == null)
		{
			Icon defaultIcon = getIcon();
			// Icons that are not ImageIcon get no derived image, so null is returned.
			if (defaultIcon != null && defaultIcon instanceof ImageIcon)
			{
				disabledIcon = BImageUtils.createDisabledImageIcon((ImageIcon)defaultIcon);
			}
		}

		return disabledIcon;
	}

	@Override
	public void setDisabledIcon(Icon disabledIcon)
	{
		this.disabledIcon = disabledIcon;
		super.setDisabledIcon(disabledIcon);
	}

	@Override
	public Icon getDisabledSelectedIcon()
	{
		if (disabledSelectedIcon == null)
		{
			Icon selectedIcon = getSelectedIcon();
			if ( selectedIcon != null && (selectedIcon instanceof ImageIcon) )
			{
				disabledSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon)selectedIcon);
			}
			else
			{
				// This fallback is not cached, so the selected icon is checked again on the next
				// call.
				return getDisabledIcon();
			}
		}
		return disabledSelectedIcon;
	}

	@Override
	public void setDisabledSelectedIcon(Icon disabledSelectedIcon)
	{
		this.disabledSelectedIcon = disabledSelectedIcon;
		super.setDisabledSelectedIcon(disabledSelectedIcon);
	}

	/** getFixedWidth()
	 * Returns the fixed width setting.
	 */
	public int getFixedWidth()
	{
		return fixedWidth;
	}

	/** setFixedWidth(int width)
	 * Sets the fixed width to be used.
	 */
	public void setFixedWidth(int width)
	{
		int oldValue = fixedWidth;
		fixedWidth = width;
		// No event is fired when the new value equals the old one.
		firePropertyChange("fixedWidth", oldValue, fixedWidth);
	}

	/** getFixedHeight()
	 * Returns the fixed height setting.
	 */
	public int getFixedHeight()
	{
		return fixedHeight;
	}

	/** setFixedHeight(int height)
	 * Sets the fixed height to be used.
	 */
	public void setFixedHeight(int height)
	{
		int oldValue = fixedHeight;
		fixedHeight = height;
		firePropertyChange("fixedHeight", oldValue, fixedHeight);
	}

	/** getMinimumWidth()
	 * Returns the width setting.
	 */
	public int getMinimumWidth()
	{
		return minimumWidth;
	}

	/** setMinimumWidth(int width)
	 * Sets the width to be used.
	 */
	public void setMinimumWidth(int width)
	{
		int oldValue = minimumWidth;
		minimumWidth = width;
		firePropertyChange("minimumWidth", oldValue, minimumWidth);
	}

	/** getMinimumHeight()
	 * Returns the height setting.
	 */
	public int getMinimumHeight()
	{
		return minimumHeight;
	}

	/** setMinimumHeight(int height)
	 * Sets the height to be used.
	 */
	public void setMinimumHeight(int height)
	{
		int oldValue = minimumHeight;
		minimumHeight = height;
		firePropertyChange("minimumHeight", oldValue, minimumHeight);
	}

 	public void setPressedBorder(Border b)
	{
		Border oldBorder = pressedBorder;
		pressedBorder = b;
		firePropertyChange("pressedBorder", oldBorder, b);
		// Revalidate only when the insets may differ, because layout depends on them; any change
		// of border still repaints.
		if (b != oldBorder) {
			if (b == null ||
				oldBorder == null ||
				!b.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))
			) {
				revalidate();
			}
			repaint();
		}
	}

	public Border getPressedBorder()
	{
		return pressedBorder;
	}

	public void setFocusedBorder(Border b)
	{
		Border oldBorder = focusedBorder;
		focusedBorder = b;
		firePropertyChange("focusedBorder", oldBorder, b);
		if (b != oldBorder) {
			if (b == null ||
				oldBorder == null ||
				!b.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))
			) {
				revalidate();
			}
			repaint();
		}
	}

	public Border getFocusedBorder()
	{
		return focusedBorder;
	}

	public void setLockedBorder(Border b)
	{
		Border oldBorder = lockedBorder;
		lockedBorder = b;
		firePropertyChange("lockedBorder", oldBorder, b);
		if (b != oldBorder) {
			if (b == null ||
				oldBorder == null ||
				!b.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))
			) {
				revalidate();
			}
			repaint();
		}
	}

	public Border getLockedBorder()
	{
		return lockedBorder;
	}

	public Border getDefaultBorder()
	{
		return defaultBorder;
	}

	@Override
	public Dimension getPreferredSize()
	{
		return getComputedDimension(super.getPreferredSize());
	}

	@Override
	public Dimension getMinimumSize()
	{
		return getComputedDimension(super.getMinimumSize());
	}

	@Override
	public Dimension getMaximumSize()
	{
		return getComputedDimension(super.getMaximumSize());
	}

	/**
	 * Edits dim in place. A fixed value wins over a minimum: with fixed height 20 the height is
	 * always 20, and with minimum width 80 a natural width of 50 becomes 80 while 120 stays 120.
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

	@Override
	public void paintComponent(Graphics g)
	{
		if (isBorderPainted())
		{
			// True only while the mouse is held down over the button.
			if ( getModel().isArmed() && getModel().isPressed() )
			{
				Border b = getPressedBorder();
				// With no pressed border, the shared default border is shown while pressed.
				if (b == null) b = getDefaultBorder();

				// Save only on the first pressed paint, so later pressed paints do not overwrite
				// the saved normal border with the pressed one.
				if (border == null) border = getBorder();

				setBorder(b);
			}
			else if (border != null)
			{
				setBorder(border);
				// Clearing lets the next press save whatever border is current then.
				border = null;
			}
		}

		super.paintComponent(g);
	}

	protected void sInit()
	{
		setFocusPainted(true);
		setRequestFocusEnabled(true);
		setFocusable(true);

		setContentAreaFilled(true);
		setBorderPainted(true);
		setBackground(BUI.getColor("brisque.COLOR_200_200_200"));

		setBorder(getDefaultBorder());
		setFont(BUI.getPlainFont());
		// Every size query then reports a height of 20 until a caller sets zero or a negative
		// value.
		setFixedHeight(20);
	}
}
