/*
 * Check box bean with a third, semi-selected state beside selected and unselected. It also carries
 * icons for that state, grayed icons derived on demand, and the same fixed and minimum size
 * overrides as the other beans here. The semi-selected flag lives in this class, not in the button
 * model: setSemiSelected clears the model's selection when turning the flag on, and setSelected
 * clears the flag before changing the selection. Icon setters fire a property change and an
 * accessibility event, then repaint only when the changed icon is currently showing. bInit sets
 * the look and fixes the height at 20.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.io.Serializable;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.border.EmptyBorder;

public class BCheckBox extends JCheckBox implements Serializable {
	private static final String uiClassID = "BrisqueCheckBoxUI";
	/**
	 * Property names fired by the setters below, so listeners can register for them.
	 */
	public static final String SEMI_SELECTED_CHANGED_PROPERTY = "semiSelected";
	public static final String SEMI_SELECTED_ICON_CHANGED_PROPERTY = "semiSelectedIcon";
	public static final String SEMI_SELECTED_DISABLED_ICON_CHANGED_PROPERTY = "semiSelectedDisabledIcon";
	public static final String SELECTED_PRESSED_ICON_CHANGED_PROPERTY = "selectedPressedIcon";
	public static final String SEMI_SELECTED_PRESSED_ICON_CHANGED_PROPERTY = "semiSelectedPressedIcon";

	public String getUIClassID() {
		return uiClassID;
	}
	
	private Icon disabledIcon;
	private Icon disabledSelectedIcon;

	private Icon semiSelectedIcon;
	private Icon disabledSemiSelectedIcon;
	private Icon selectedPressedIcon;
	private Icon semiSelectedPressedIcon;
	/**
	 * Size overrides, -1 meaning unset; any value of zero or less is ignored by
	 * getComputedDimension.
	 */
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private int minimumWidth = -1;
	private int minimumHeight = -1;

	// Maintain the state for semi selected condition.
	private boolean isSemiSelected = false;

	public BCheckBox() {
		this(null, null, false);
	}

	public BCheckBox(Icon icon) {
		this(null, icon, false);
	}

	public BCheckBox(Icon icon, boolean selected) {
		this(null, icon, selected);
	}

	public BCheckBox(String text) {
		this(text, null, false);
	}

	public BCheckBox(String text, boolean selected) {
		this(text, null, selected);
	}

	public BCheckBox(String text, Icon icon) {
		this(text, icon, false);
	}

	public BCheckBox(Action action) {
		super(action);
		bInit();
	}

	public BCheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		bInit();
	}

	/**
	 * Grayed copy of the ImageIcon, made on first need and cached until setDisabledIcon replaces
	 * it.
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
	 * Lazily grays the semi-selected icon and keeps the result; later calls to setSemiSelectedIcon
	 * do not clear it, so set this icon explicitly to change it.
	 */
	public Icon getSemiSelectedDisabledIcon() {
		if (disabledSemiSelectedIcon == null) {
			Icon defaultIcon = getSemiSelectedIcon();
			if (defaultIcon != null && defaultIcon instanceof ImageIcon) {
				disabledSemiSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon) defaultIcon);
			}
		}
		return disabledSemiSelectedIcon;
	}

	public void setSemiSelectedDisabledIcon(Icon disabledIcon) {
		Icon oldValue = disabledSemiSelectedIcon;
		disabledSemiSelectedIcon = disabledIcon;
		firePropertyChange(SEMI_SELECTED_DISABLED_ICON_CHANGED_PROPERTY, oldValue, disabledIcon);
		// accessibleContext is created only on demand, so assistive tools are notified only once
		// one exists.
		if (accessibleContext != null) {
			accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, disabledIcon);
		}
		if (disabledIcon != oldValue) {
			// Only a disabled box shows this icon, so an enabled one skips the repaint.
			if (!isEnabled()) {
				repaint();
			}
		}
	}

	public Icon getSemiSelectedIcon() {
		return semiSelectedIcon;
	}

	public void setSemiSelectedIcon(Icon defaultIcon) {
		Icon oldValue = semiSelectedIcon;
		semiSelectedIcon = defaultIcon;
		firePropertyChange(SEMI_SELECTED_ICON_CHANGED_PROPERTY, oldValue, defaultIcon);
		if (accessibleContext != null) {
			accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, semiSelectedIcon);
		}
		if (defaultIcon != oldValue) {
			// A size change in either dimension, or a switch to or from null, can change the
			// layout, so revalidate; otherwise a repaint is enough.
			if (defaultIcon == null || oldValue == null || defaultIcon.getIconWidth() != oldValue.getIconWidth() || defaultIcon.getIconHeight() != oldValue.getIconHeight()) {
				revalidate();
			}
			repaint();
		}
	}

	/**
	 * With no selected ImageIcon, the disabled icon is returned without being cached here.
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

	public Icon getSelectedPressedIcon() {
		return selectedPressedIcon;
	}

	public void setSelectedPressedIcon(Icon selectedPressedIcon) {
		Icon oldValue = this.selectedPressedIcon;
		this.selectedPressedIcon = selectedPressedIcon;
		firePropertyChange(SELECTED_PRESSED_ICON_CHANGED_PROPERTY, oldValue, selectedPressedIcon);
		if (accessibleContext != null) {
			accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, selectedPressedIcon);
		}
		if (this.selectedPressedIcon != oldValue) {
			// The icon is visible only while the box is pressed and selected.
			if (getModel().isPressed() && getModel().isSelected()) {
				repaint();
			}
		}
	}

	public Icon getSemiSelectedPressedIcon() {
		return semiSelectedPressedIcon;
	}

	public void setSemiSelectedPressedIcon(Icon pressedIcon) {
		Icon oldValue = semiSelectedPressedIcon;
		semiSelectedPressedIcon = pressedIcon;
		firePropertyChange(SEMI_SELECTED_PRESSED_ICON_CHANGED_PROPERTY, oldValue, pressedIcon);
		if (accessibleContext != null) {
			accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, pressedIcon);
		}
		if (pressedIcon != oldValue) {
			// Repaint only while pressed and in the semi-selected state, when this icon shows.
			if (getModel().isPressed() && isSemiSelected()) {
				repaint();
			}
		}
	}

	/**
	 * Leaves the semi-selected state first, so both setSelected(true) and setSelected(false) end
	 * with the flag false.
	 */
	public void setSelected(boolean b) {
		setSemiSelected(false);
		super.setSelected(b);
	}

	public boolean isSemiSelected() {
		return isSemiSelected;
	}

	/**
	 * Does nothing when the flag already matches. Turning it on clears the selection through
	 * super.setSelected, because this class's setSelected would reset the flag it has just set.
	 * Turning it off leaves the selection as it was.
	 */
	public void setSemiSelected(boolean b) {
		boolean oldValue = isSemiSelected;
		if (oldValue != b) {
			isSemiSelected = b;
			if (b) {
				super.setSelected(false);
			}
			firePropertyChange(SEMI_SELECTED_CHANGED_PROPERTY, oldValue, b);
			revalidate();
			repaint();
		}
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
	 * A positive fixed size replaces Swing's value, otherwise a positive minimum only raises it;
	 * with fixedHeight 20, a computed height of 18 becomes 20.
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

	protected void bInit() {
		setOpaque(true);
		// Pads 2 pixels above and below and 4 on the right, none on the left.
		setBorder(new EmptyBorder(2, 0, 2, 4));
		setFocusPainted(false);
		setContentAreaFilled(false);
		setRolloverEnabled(false);
		setFont(BUI.getPlainFont());
		setBackground(BUI.getColor("brisque.COLOR_200_200_200"));
		// Gives all three size getters a height of 20.
		setFixedHeight(20);
		// Any Throwable from setFocusable is swallowed, so construction continues with focus left
		// as it was.
		try {
			setFocusable(false);
		} catch (Throwable t) {
		}
	}
}
