/*
 * A flat button that reports a custom UI class ID, builds grayed icons on demand, and overrides
 * its size and its pressed look. getPreferredSize, getMinimumSize and getMaximumSize all pass the
 * superclass size through getComputedDimension. There a positive fixed size replaces a dimension
 * and a positive minimum only raises it. paintComponent swaps in the pressed border while the
 * button is armed and pressed, and puts the saved border back otherwise. bInit sets the defaults,
 * including a fixed height of 18.
 */
package com.obnetia.spire.messageviewerapp;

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
	 * Returned by getUIClassID, so the look and feel picks the delegate registered under this ID.
	 */
	private static final String uiClassID = "BrisqueButtonUI";

	private Icon disabledIcon = null;
	private Icon disabledSelectedIcon = null;
    
	private static final Border defaultPressedBorder = BBorder.createButtonPressedBorder();
	private static final Border defaultBorder = BBorder.createButtonBorder();
	/**
	 * Border saved on the first pressed paint and restored once the button is no longer pressed.
	 */
	private Border border;

	/**
	 * -1 means unset; getComputedDimension applies only values above zero.
	 */
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private int minimumWidth = -1;
	private int minimumHeight = -1;
	
	private Border pressedBorder = defaultPressedBorder;
	private Border focusedBorder = null;
	private Border lockedBorder = null;
    
	public String getUIClassID()
	{
		return uiClassID;
	}
    
	public SHeaderButton() 
	{
		this(null,  null);
	}
    
	public SHeaderButton(String text, Icon defaultIcon) 
	{
		super(text, defaultIcon);
		bInit();
	}
    
	public Icon getDisabledIcon() 
	{
		// The grayed icon is made once from the default icon and cached; an icon that is not an
		// ImageIcon gives null.
		if( disabledIcon == null ) 
		{
			Icon defaultIcon = getIcon();
			if(defaultIcon != null && defaultIcon instanceof ImageIcon) 
				disabledIcon = BImageUtils.createDisabledImageIcon((ImageIcon)defaultIcon);
		}
		return disabledIcon;
	}
    
	public void setDisabledIcon(Icon disabledIcon) 
	{
		this.disabledIcon = disabledIcon;
		super.setDisabledIcon(disabledIcon);
	}
    
	public Icon getDisabledSelectedIcon() 
	{
		if( disabledSelectedIcon == null ) 
		{
			Icon selectedIcon = getSelectedIcon();
			// Without a selected ImageIcon, the plain disabled icon is returned and nothing is
			// cached here.
			if(selectedIcon == null || !(selectedIcon instanceof ImageIcon)) 
				return getDisabledIcon();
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
		return this.fixedWidth;
	}
    
	public void setFixedWidth( int width )
	{
		int oldValue = this.fixedWidth;
		this.fixedWidth = width;
		firePropertyChange("fixedWidth", oldValue, this.fixedWidth);
	}
    
	public int getFixedHeight()
	{
		return this.fixedHeight;
	}
    
	public void setFixedHeight( int height )
	{
		int oldValue = this.fixedHeight;
		this.fixedHeight = height;
		firePropertyChange("fixedHeight", oldValue, this.fixedHeight);
	}
	
	/**
	 * Get the minimum width of a button.
     * @return the minimum width
	 */
	public int getMinimumWidth()
	{
		return this.minimumWidth;
	}
    
	/**
	 * Set the minimum width of a button.
     * @param width the minimum width
	 */
	public void setMinimumWidth( int width )
	{
		int oldValue = this.minimumWidth;
		this.minimumWidth = width;
		firePropertyChange("minimumWidth", oldValue, this.minimumWidth);
	}
	
	/**
	 * Get the minimum height of a button.
     * @return the minimum height
	 */
	public int getMinimumHeight()
	{
		return this.minimumHeight;
	}
    
	/**
	 * Set the minimum height of a button.
     * @param height the minimum height
	 */
	public void setMinimumHeight( int height )
	{
		int oldValue = this.minimumHeight;
		this.minimumHeight = height;
		firePropertyChange("minimumHeight", oldValue, this.minimumHeight);
	}
    
	public void setPressedBorder( Border border )
	{
		Border oldBorder = this.pressedBorder;
		this.pressedBorder = border;
		firePropertyChange("pressedBorder", oldBorder, border);
		// Any change of reference repaints. Layout is redone only when the insets may differ, that
		// is, when either border is null or their insets are unequal.
		if (border != oldBorder) 
		{
			if (border == null || oldBorder == null || !border.getBorderInsets(this).equals(
					oldBorder.getBorderInsets(this)))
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
	
	public void setFocusedBorder( Border border )
	{
		Border oldBorder = this.focusedBorder;
		this.focusedBorder = border;
		firePropertyChange("focusedBorder", oldBorder, border);
		if (border != oldBorder) 
		{
			if (border == null || oldBorder == null || !border.getBorderInsets(this).equals(
					oldBorder.getBorderInsets(this)))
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
    
	public void setLockedBorder( Border border )
	{
		Border oldBorder = this.lockedBorder;
		this.lockedBorder = border;
		firePropertyChange("lockedBorder", oldBorder, border);
		if (border != oldBorder) 
		{
			if (border == null || oldBorder == null || !border.getBorderInsets(this).equals(
					oldBorder.getBorderInsets(this)))
			{
				revalidate();
			}
			repaint();
		}
	}

	public Border getLockedBorder() 
	{
		return this.lockedBorder;
	}
    
	public Border getDefaultBorder() 
	{
		return defaultBorder;
	}
    
	public Dimension getPreferredSize()
	{
		return getComputedDimension(super.getPreferredSize());
	}
    
	/**
	 * Get the minimum size of this component.
	 * @return minimum size of this button as <code>Dimension</code>.
	 */
	public Dimension getMinimumSize()
	{
		return getComputedDimension(super.getMinimumSize());
	}
    
	/**
	 * Get the maximum size of this component.
	 * @return maximum size of this button as <code>Dimension</code>.
	 */
	public Dimension getMaximumSize()
	{
		return getComputedDimension(super.getMaximumSize());
	}
    
	private Dimension getComputedDimension( Dimension dim )
	{
		if (dim != null)
		{
			// A fixed size wins over a minimum. For example, a preferred height of 22 with a fixed
			// height of 18 gives 18, and a preferred width of 40 with a minimum width of 60 and no
			// fixed width gives 60.
			if (this.getFixedHeight() > 0) 
			{
				dim.height = this.getFixedHeight();
			}
			else if(this.getMinimumHeight() > 0)
			{
				dim.height = Math.max(dim.height, this.getMinimumHeight());
			}
			if (this.getFixedWidth() > 0) 
			{
				dim.width = this.getFixedWidth();
			}
			else if(this.getMinimumWidth() > 0)
			{
				dim.width = Math.max(dim.width, this.getMinimumWidth());
			}
			
		}
		
		return dim;
	}
    
	/**
	 * Paint button's border.
	 * 
	 * Note that the button's content itself is painted by the UI delegate class.
	 */
	public void paintComponent(Graphics g) 
	{
		if (this.isBorderPainted()) 
		{
			if (model.isArmed() && model.isPressed()) 
			{
				Border b = this.getPressedBorder();
				if (b == null) {b = this.getDefaultBorder();}
				// The normal border is saved only once, so repeated paints while pressed don't
				// store the pressed border as the normal one.
				if (this.border == null) {this.border = this.getBorder();}
				this.setBorder(b);
			}
			else 
			{
				// Restores the saved border after a press; before the first press nothing is saved
				// and the border is left as is.
				if (this.border != null) {this.setBorder(this.border);}
			}
			
		}

		super.paintComponent(g);
	}
    
	/**
	 * Get button's opaque state.
	 * 
	 * @return button's opaque state (always false in this class).
	 */
	public boolean isOpaque()
	{
		// Always false, so Swing paints whatever lies behind the button first.
		return false;
	}
    
	/**
	 * Initialize object's properties.
	 * 
	 * This method is used in all constructors.
	 */
	protected void bInit() 
	{
		// set default values of properties
		this.setFocusPainted(false);
		// The button takes no keyboard focus, so focus stays on other components.
		this.setFocusable(false);
		this.setContentAreaFilled(true);
		this.setBorderPainted(true);
		this.setBackground(BUI.getColor("brisque.COLOR_200_200_200"));
		this.setBorder(this.getDefaultBorder());
		this.setFont(BUI.getPlainFont());
		// Fires a fixedHeight property change during construction; the 18 pixels apply to all
		// three size queries.
		this.setFixedHeight(18);
	}
	
}
