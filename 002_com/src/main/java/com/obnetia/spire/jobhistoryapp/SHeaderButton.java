/*
 * A JButton used as a header button, with a default fixed height of 18 px. It builds grey disabled
 * icons on demand from its normal icons. Optional fixed or minimum width and height override the
 * sizes that Swing computes. While the button is held down, paintComponent swaps in a pressed
 * border and restores the normal one on release. The button is not focusable and not opaque.
 */
package com.obnetia.spire.jobhistoryapp;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

public class SHeaderButton extends JButton implements Serializable
{
	/**
	 * UIManager looks up the button's UI delegate under this id.
	 */
	static private final String uiClassID = "BrisqueButtonUI";

	static private final Border defaultPressedBorder = BBorder.createButtonPressedBorder();
	static private final Border defaultBorder        = BBorder.createButtonBorder();

	/**
	 * Holds the normal border while the pressed border is installed; it is null when no swap is
	 * active.
	 */
	private Border border;

	private Icon disabledIcon     = null;
	private Icon disabledSelectedIcon      = null;
	/**
	 * -1 means unset, because getComputedDimension applies only values above 0.
	 */
	private int fixedWidth       = -1;
	private int fixedHeight      = -1;
	private int minimumWidth     = -1;
	private int minimumHeight    = -1;
	private Border pressedBorder = defaultPressedBorder;
	private Border focusedBorder = null;
	private Border lockedBorder = null;


	public String getUIClassID()
	{
		return uiClassID;
	}

	public SHeaderButton()
	{
		this(null, null);
	}

	public SHeaderButton(String text, Icon icon)
	{
		super(text, icon);
		bInit();
	}
	
	/**
	 * Builds the disabled icon from the current icon only if it is an ImageIcon, and then caches
	 * it; a later setIcon does not refresh the cache. Returns null when there is no ImageIcon.
	 */
	public Icon getDisabledIcon()
	{
		
		if (disabledIcon == null)
		{
			Icon defaultIcon = getIcon();
			if (defaultIcon != null && defaultIcon instanceof ImageIcon)
			{
				disabledIcon = BImageUtils.createDisabledImageIcon((ImageIcon) defaultIcon);
			}
		}
		return disabledIcon;
	}
	
	/**
	 * Also kept in this field because the getter reads the field first.
	 */
	public void setDisabledIcon(Icon disabledIcon)
	{
		this.disabledIcon = disabledIcon;
		super.setDisabledIcon(disabledIcon);
	}
	
	/**
	 * When there is no selected ImageIcon, this returns the disabled normal icon and caches
	 * nothing, so the check runs again on each call.
	 */
	public Icon getDisabledSelectedIcon()
	{
		
		if (disabledSelectedIcon == null)
		{
			Icon selectedIcon = getSelectedIcon();
			if (selectedIcon == null || !(selectedIcon instanceof ImageIcon))
			{
				return getDisabledIcon();
			}
			
			disabledSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon)selectedIcon);
		}
		return disabledSelectedIcon;
	}
	
	public void setDisabledSelectedIcon(Icon disabledSelectedIcon)
	{
		this.disabledSelectedIcon = disabledSelectedIcon;
		super.setDisabledSelectedIcon(disabledSelectedIcon);
	}
	
	public int getFixedWidth()
	{
		return fixedWidth;
	}
	
	/**
	 * The setters for fixed and minimum sizes only fire a property change; they do not revalidate.
	 * A change in layout shows only after the next layout pass.
	 */
	public void setFixedWidth(int width)
	{
		int oldValue = fixedWidth;
		fixedWidth = width;
		firePropertyChange("fixedWidth", oldValue, fixedWidth);
	}
	
	public int getFixedHeight()
	{
		return fixedHeight;
	}
	
	public void setFixedHeight(int height)
	{
		int oldValue = fixedHeight;
		fixedHeight = height;
		firePropertyChange("fixedHeight", oldValue, fixedHeight);
	}
	
	public int getMinimumWidth()
	{
		return minimumWidth;
	}
	
	public void setMinimumWidth(int width)
	{
		int oldValue = minimumWidth;
		minimumWidth = width;
		firePropertyChange("minimumWidth", oldValue, minimumWidth);
	}
	
	public int getMinimumHeight()
	{
		return minimumHeight;
	}
	
	public void setMinimumHeight(int height)
	{
		int oldValue = minimumHeight;
		minimumHeight = height;
		firePropertyChange("minimumHeight", oldValue, minimumHeight);
	}

	/**
	 * Fires the change. If the instance differs, the button is revalidated only when either border
	 * is null or the insets differ, and it is always repainted. The focused and locked setters
	 * below follow the same rule.
	 */
	public void setPressedBorder(Border border)
	{
		Border oldBorder = pressedBorder;
		pressedBorder = border;
		firePropertyChange("pressedBorder", oldBorder, border);
		if (border != oldBorder)
		{
			if (border == null || oldBorder == null || !(border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))))
			{
				revalidate();
			}
			repaint();
		}
	}
	
	public Border getPressedBorder()
	{
		return pressedBorder;
	}


	public void setFocusedBorder(Border border)
	{
		Border oldBorder = focusedBorder;
		focusedBorder = border;
		firePropertyChange("focusedBorder", oldBorder, border);
		if (border != oldBorder)
		{
			if (border == null || oldBorder == null || !(border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))))
			{
				revalidate();
			}
			repaint();
		}
	}
	
	public Border getFocusedBorder()
	{
		return focusedBorder;
	}

	public void setLockedBorder(Border border)
	{
		Border oldBorder = lockedBorder;
		lockedBorder = border;
		firePropertyChange("lockedBorder", oldBorder, border);
		if (border != oldBorder)
		{
			if (border == null || oldBorder == null || !(border.getBorderInsets(this).equals(oldBorder.getBorderInsets(this))))
			{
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
	
	public Dimension getPreferredSize()
	{
		return getComputedDimension(super.getPreferredSize());
	}
	
	public Dimension getMinimumSize()
	{
		return getComputedDimension(super.getMinimumSize());
	}
	
	public Dimension getMaximumSize()
	{
		return getComputedDimension(super.getMaximumSize());
	}
	
	/**
	 * A fixed size replaces the computed value; otherwise a minimum raises it. Example: preferred
	 * 60x22 with fixedHeight 18 and minimumWidth 80 gives 80x18.
	 */
	private Dimension getComputedDimension(Dimension dim)
	{
		if (dim != null)
		{
			if (getFixedHeight() > 0)
				dim.height = getFixedHeight();
			else if (getMinimumHeight() > 0)
				dim.height = Math.max(dim.height, getMinimumHeight());
				
			if (getFixedWidth() > 0)
				dim.width = getFixedWidth();
			else if (getMinimumWidth() > 0)
				dim.width = Math.max(dim.width, getMinimumWidth());
				
		}
		return dim;
	}

	/**
	 * While the button is armed and pressed, the normal border is remembered once and the pressed
	 * border, or the default border if none is set, is installed. After release, the remembered
	 * border is put back and the field is cleared.
	 */
	public void paintComponent(Graphics g)
	{
		if (isBorderPainted()) {
			if (model.isArmed() && model.isPressed()) 
			{
				Border b = getPressedBorder();
				if (b == null)
				{
					b = getDefaultBorder();
				}
				if (border == null) 
					border = getBorder();
				setBorder(b);
			}
			else if (border != null)
			{
				setBorder(border);
				border = null;
			}
	    	}
		super.paintComponent(g);
	}

	/**
	 * Always false, so the parent's background shows through.
	 */
	public boolean isOpaque()
	{
		return false;
	}	
	
	/**
	 * Called from the constructor; setFixedHeight(18) makes each size query report a height of 18.
	 */
	protected void bInit()
	{
		setFocusPainted(false);
		setFocusable(false);
		setContentAreaFilled(true);
		setBorderPainted(true);
		setBackground(BUI.getColor("brisque.COLOR_200_200_200"));
		setBorder(getDefaultBorder());
		setFont(BUI.getPlainFont());
		setFixedHeight(18);
	}
	
}
