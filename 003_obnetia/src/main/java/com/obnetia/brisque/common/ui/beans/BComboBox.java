/*
 * Combo box bean with its own UI class key, the same fixed and minimum size overrides as the
 * button, settable pressed, focused and locked borders, and a non-opaque body. Every constructor
 * runs bInit, which trims the shared default borders, sets colour and font and fixes the height at
 * 20. The size getters pass Swing's computed size through getComputedDimension. Border setters
 * fire a property change and then revalidate or repaint as the insets require.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

public class BComboBox extends JComboBox implements Serializable {
	/**
	 * Key UIManager uses to find this combo box's UI delegate.
	 */
	private static final String uiClassID = "BrisqueComboBoxUI";
	
	@Override
	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Typed as BBorder rather than Border because bInit calls setBorderInsets on them; being
	 * static, they are shared by every BComboBox.
	 */
	private static final BBorder defaultPressedBorder = BBorder.createButtonPressedBorder();
	private static final BBorder defaultBorder = BBorder.createButtonBorder();
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private int minimumWidth = -1;
	private int minimumHeight = -1;
	
	private Border pressedBorder = defaultPressedBorder;
	private Border focusedBorder = null;
	/**
	 * These three borders are stored and announced here; nothing in this class paints with them.
	 */
	private Border lockedBorder = null;

	public BComboBox() {
		super();
		bInit();
	}

	public BComboBox(ComboBoxModel aModel) {
		super(aModel);
		bInit();
	}

	public BComboBox(Object[] items) {
		super(items);
		bInit();
	}

	public BComboBox(Vector items) {
		super(items);
		bInit();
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
		// Only a new border object triggers work: revalidate when the insets may differ, and
		// repaint in every such case.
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
	 * Fixed sizes above zero override, minimums above zero only raise: a computed 120x24 with
	 * fixedHeight 20 and minimumWidth 150 becomes 150x20.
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

	/**
	 * Always reported non-opaque, so the container behind shows through wherever the box does not
	 * paint.
	 */
	public boolean isOpaque() {
		return false;
	}


	protected void bInit() {
		// Remove the right inset from the shared default borders.
		Insets bbInsets = defaultBorder.getBorderInsets(this);
		// Takes top, left and bottom from the default border and applies them to both borders with
		// a right inset of 0, so the pressed border also gets the default border's insets. Since
		// both borders are static, the change reaches every BComboBox.
		defaultBorder.setBorderInsets(new Insets(bbInsets.top, bbInsets.left, bbInsets.bottom, 0));
		defaultPressedBorder.setBorderInsets(new Insets(bbInsets.top, bbInsets.left, bbInsets.bottom, 0));
		setBackground(BUI.getColor("brisque.COLOR_200_200_200"));
		setFont(BUI.getPlainFont());
		// Gives all three size getters a height of 20.
		setFixedHeight(20);
	}
}
