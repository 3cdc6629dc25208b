/*
 * Radio button drawn by its own look-and-feel delegate, with an extra selected-and-pressed icon,
 * disabled icons derived from the normal ones and optional fixed or minimum sizes. A static block
 * maps its UI class ID to the delegate class before any instance is built. Each constructor calls
 * bInit last, which sets painting flags, the plain font and a fixed height of 20. Fixed and
 * minimum sizes fire property changes and are applied to the preferred, minimum and maximum sizes
 * through getComputedDimension.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.io.Serializable;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

public class SRadioButton extends JRadioButton implements Serializable
{
	static
  {
		// Runs before any constructor, so when JRadioButton's constructor installs the UI,
		// UIManager finds a delegate class name under the ID that getUIClassID returns.
		UIManager.put("SpireRadioButtonUI", "com.obnetia.spire.common.ui.plaf.SRadioButtonUI");
  }

	private static final String uiClassID = "SpireRadioButtonUI";

	@Override
  public String getUIClassID() {  return uiClassID;  }

	public static final String SELECTED_PRESSED_ICON_CHANGED_PROPERTY = "selectedPressedIcon";

	private Icon selectedPressedIcon;
	private Icon disabledIcon = null;
	private Icon disabledSelectedIcon = null;
	
	/**
	 * A value of -1, or any value not above 0, means getComputedDimension treats the constraint as
	 * unset.
	 */
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private int minimumWidth = -1;
	private int minimumHeight = -1;

  public SRadioButton()
	{
    super();
		bInit();
  }

  public SRadioButton(Action a)
	{
    super(a);
		bInit();
  }

  public SRadioButton(Icon icon)
	{
    super(icon);
		bInit();
  }

	public SRadioButton(Icon icon, boolean selected)
	{
		super(icon,selected);
		bInit();
	}

  public SRadioButton(String text)
	{
    super(text);
		bInit();
  }

	public SRadioButton(String text, boolean selected)
	{
		super(text, selected);
		bInit();
	}

	public SRadioButton(String text, Icon icon)
	{
    super(text, icon);
		bInit();
	}

	public SRadioButton(String text, Icon icon, boolean selected)
	{
		super(text,icon, selected);
		bInit();
	}
	
	public Icon getSelectedPressedIcon() {
    return selectedPressedIcon;
  }

  /**
   * Fires both a bean and an accessibility change; repaints only when the icon actually changed
   * and the button is at that moment both pressed and selected.
   */
  public void setSelectedPressedIcon(Icon arg) {
    Icon oldValue = selectedPressedIcon;
    selectedPressedIcon = arg;
    firePropertyChange(SELECTED_PRESSED_ICON_CHANGED_PROPERTY, oldValue, arg);
    if (accessibleContext != null) {
      accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
				oldValue, arg);
    }
		if (	selectedPressedIcon != oldValue  &&
					getModel().isPressed() && getModel().isSelected()) {
			repaint();
		}
  }
	
	@Override
	public Icon getDisabledIcon() 
	{
		// Derives a disabled icon from the current icon on first use, only when it is an
		// ImageIcon, and caches it until setDisabledIcon replaces it; otherwise returns null.
		if (disabledIcon == null) 
		{
			Icon defaultIcon = getIcon();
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
		// Storing it locally makes the lazy getter return it; passing null lets the getter derive
		// one again.
		this.disabledIcon = disabledIcon;
		super.setDisabledIcon(disabledIcon);
	}

	@Override
	public Icon getDisabledSelectedIcon() 
	{
		// Without a selected ImageIcon it falls back to getDisabledIcon and caches nothing.
		if (disabledSelectedIcon == null) 
		{
			Icon selectedIcon = getSelectedIcon();
			if (selectedIcon != null && selectedIcon instanceof ImageIcon) 
			{
				disabledSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon)selectedIcon);
			}else
				return getDisabledIcon();
		}
		return disabledSelectedIcon;
	}

	@Override
	public void setDisabledSelectedIcon(Icon disabledSelectedIcon) 
	{
		this.disabledSelectedIcon = disabledSelectedIcon;
		super.setDisabledSelectedIcon(disabledSelectedIcon);
	}
	
	public int getFixedWidth()  { return fixedWidth; }
  public void setFixedWidth(int fixedWidth) 
	{
		int oldValue = this.fixedWidth;
		this.fixedWidth = fixedWidth;
		firePropertyChange("fixedWidth", oldValue, this.fixedWidth);
	}

	public int getFixedHeight()  { return fixedHeight; }
  public void setFixedHeight(int fixedHeight) 
	{
		int oldValue = this.fixedHeight;
		this.fixedHeight = fixedHeight;
		firePropertyChange("fixedHeight", oldValue, this.fixedHeight);
	}
	
	public int getMinimumWidth() {  return minimumWidth;  }
  public void setMinimumWidth(int minimumWidth) 
	{
		int oldValue = this.minimumWidth;
		this.minimumWidth = minimumWidth;
		firePropertyChange("minimumWidth", oldValue, this.minimumWidth);
	}

	public int getMinimumHeight() {  return minimumHeight;  }
  public void setMinimumHeight(int minimumHeight) 
	{
		int oldValue = this.minimumHeight;
		this.minimumHeight = minimumHeight;
		firePropertyChange("minimumHeight", oldValue, this.minimumHeight);
	}
	
	
  @Override
  public Dimension getPreferredSize() {
    return getComputedDimension(super.getPreferredSize());
  }

  @Override
  public Dimension getMinimumSize() {
    return getComputedDimension(super.getMinimumSize());
  }

  @Override
  public Dimension getMaximumSize() {
    return getComputedDimension(super.getMaximumSize());
  }


  /**
   * A fixed size overrides the computed one; otherwise a minimum size only enlarges it. E.g. a
   * computed 80x16 with fixedHeight 20 and minimumWidth 100 becomes 100x20. The Dimension passed
   * in is changed and returned.
   */
  private Dimension getComputedDimension(Dimension dim) {

    if (dim != null) {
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
	 * Called last by every constructor; the fixed height of 20 applies to preferred, minimum and
	 * maximum height alike.
	 */
	protected void bInit()
  {
    setOpaque(true);
    
		setFocusPainted(true);
		setRequestFocusEnabled(true);
		setRolloverEnabled(false);
		setContentAreaFilled(false);

    setFont(BUI.getPlainFont());
		setFixedHeight(20);
  }
}
