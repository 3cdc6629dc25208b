package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.Dimension;
import java.io.Serializable;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
* SCheckBox adds spire specific function to the javax.swing.JCheckBox.  <br>
* <b>Constants</b><br>
*    <ul>
*       <li><code>semiSelected</code> identifies that the semi selected state of the checkbox has changed.
*       <li><code>semiSelectedIcon</code> identifies that the semiSelectedIcon state of the checkbox has changed.
*       <li><code>semiSelectedDisabledIcon</code> identifies that the semiSelectedDisabledIcon state of the checkbox has changed.
*       <li><code>selectedPressedIcon</code> identifies that the selectedPressedIcon state of the checkbox has changed.
*       <li><code>semiSelectedPressedIcon</code> identifies that the semiSelectedPressedIcon state of the checkbox has changed.
*    </ul>
**/



public class SCheckBox extends JCheckBox implements Serializable
{

   /**
   * Constant for detecting semi selected changed event.
   * NOTE: The selected state will always be false when the checkbox is in the semi selected state.
   * A checkbox will only remain in the semi selected state until setSelected or setSemiSelected(false) is called.
   * The checkbox fires the semi selected state changed event whenever the state changes.
   * @see #setSemiSelected
   * @see #isSemiSelected
   **/
   public static final String SEMI_SELECTED_CHANGED_PROPERTY = "semiSelected";


   /**
   * Constant for detecting semi selected icon changed event.
   * @see #setSemiSelectedIcon
   * @see #setSemiSelectedDisabledIcon
   **/
   public static final String SEMI_SELECTED_ICON_CHANGED_PROPERTY = "semiSelectedIcon";

   /**
   * Constant for detecting semi selected disabled icon changed event.
   * @see #setSemiSelectedDisabledIcon
   **/
   public static final String SEMI_SELECTED_DISABLED_ICON_CHANGED_PROPERTY = "semiSelectedDisabledIcon";

   /**
   * Constant for detecting selected pressed icon changed event.
   * @see #setSelectedPressedIcon
   **/
   public static final String SELECTED_PRESSED_ICON_CHANGED_PROPERTY = "selectedPressedIcon";

   /**
   * Constant for detecting semi selected pressed icon changed event.
   * @see #setSemiSelectedPressedIcon
   **/
   public static final String SEMI_SELECTED_PRESSED_ICON_CHANGED_PROPERTY = "semiSelectedPressedIcon";

    private static final String uiClassID = "SpireCheckBoxUI";

    // UIDefaults.get() looks for a string entry
    // according to the getUIClassID() method.
    static
    {
        // Registers the UI delegate class name under the ID returned by getUIClassID, so UIManager
        // can create the delegate; this runs once, on class load.
        UIManager.put("SpireCheckBoxUI", "com.obnetia.spire.common.ui.plaf.SCheckBoxUI");
    }

    @Override
    public String getUIClassID()
    {
        return "SpireCheckBoxUI";
    }

    private Icon disabledIcon         = null;
    private Icon disabledSelectedIcon = null;
    private Icon semiSelectedIcon = null;
    private Icon disabledSemiSelectedIcon = null;
    private Icon selectedPressedIcon = null;
    private Icon semiSelectedPressedIcon = null;

    private int  fixedWidth           = -1;
    private int  fixedHeight          = -1;
    private int  minimumWidth         = -1;
    private int  minimumHeight        = -1;

	/**
	 * When true, the model's selected state is kept false, as setSemiSelected(true) below shows.
	 */
	private boolean isSemiSelected = false;


   public SCheckBox()
   {
      this(null, null, false);
   }


   public SCheckBox( Icon icon )
   {
      this(null, icon, false);
   }


   public SCheckBox( Icon icon, boolean selected )
   {
      this(null, icon, selected);
   }


   public SCheckBox( String text )
   {
      this(text, null, false);
   }


   public SCheckBox( String text, boolean selected )
   {
      this(text, null, selected);
   }


   public SCheckBox( String text, Icon icon )
   {
      this(text, icon, false);
   }


   public SCheckBox(Action a)
   {
      super(a);
      bInit();
   }


   public SCheckBox( String text, Icon icon, boolean selected )
   {
      super(text, icon, selected);
      bInit();
   }



   // If no "disabledIcon" has been set
   // a default one is built from the
   // default icon.
   @Override
   public Icon getDisabledIcon()
   {
      // Built once from the default icon and cached; only ImageIcon sources give a result,
      // otherwise this returns null.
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
      this.disabledIcon = disabledIcon;
      super.setDisabledIcon(disabledIcon);
   }

   /**
   * Returns the semi selected disabled icon.
   * If none has been set, one is built from the semi selected icon.
   * @return the semi selected disabled icon.
   **/
   public Icon getSemiSelectedDisabledIcon()
   {
      // Cached after the first build; replacing the semi selected icon later leaves the old
      // disabled copy unless this is reset to null.
      if (disabledSemiSelectedIcon == null)
      {
         Icon defaultIcon = getSemiSelectedIcon();
         if (defaultIcon != null && defaultIcon instanceof ImageIcon)
         {
            disabledSemiSelectedIcon = BImageUtils.createDisabledImageIcon((ImageIcon)defaultIcon);
         }
      }

      return disabledSemiSelectedIcon;
   }

   /**
   * Sets the semi selected disabled icon to be displayed whenever the toggle button is semi selected and disabled.
   * This is a bound property.
   * @param disabledIcon the icon used as a semi selected and disabled image.
   **/
   public void setSemiSelectedDisabledIcon(final Icon disabledIcon)
   {
        final Icon oldValue = disabledSemiSelectedIcon;
      	disabledSemiSelectedIcon = disabledIcon;
	  	firePropertyChange(SEMI_SELECTED_DISABLED_ICON_CHANGED_PROPERTY, oldValue, disabledIcon);

		// Only notified once an accessible context exists, since accessibleContext stays null
		// until it is requested.
		if (accessibleContext != null)
		{
		    accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, disabledIcon );
	  	}

		// The repaint is needed only while disabled, because only then is this icon shown.
		if (disabledIcon != oldValue && !isEnabled())
		{
         repaint();
		}
   }

   /**
   * Returns the semi selected icon used as the SCheckBox image.
   * @return the semi selected icon.
   **/
   public Icon getSemiSelectedIcon()
   {
      return semiSelectedIcon;
   }

   /**
   * Sets the icon to use as a semi selected icon image.
   * @param defaultIcon the icon.
   **/
   public void setSemiSelectedIcon(final Icon defaultIcon)
   {
	  final Icon oldValue = semiSelectedIcon;
      semiSelectedIcon = defaultIcon;

      firePropertyChange(SEMI_SELECTED_ICON_CHANGED_PROPERTY, oldValue, defaultIcon);

	  if (accessibleContext != null)
	  {
		 accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, semiSelectedIcon);
	  }

      if (defaultIcon != oldValue)
	  {
		// Revalidate only when the icon size may have changed, then repaint.
		if ( defaultIcon == null ||
			 oldValue == null ||
			 ( defaultIcon.getIconWidth()  != oldValue.getIconWidth() ) ||
			 ( defaultIcon.getIconHeight() != oldValue.getIconHeight() )
		   )
		{
		   revalidate();
		}
		repaint();
      }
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
			// Falls back to the plain disabled icon without caching, so a selected icon set later
			// is still picked up.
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


   /**
   * Returns the selected pressed icon which is displayed when the button is pressed and has been selected.
   * @return the selected pressed icon image.
   **/
   public Icon getSelectedPressedIcon()
   {
      return selectedPressedIcon;
   }


   /**
   * Sets the selected pressed icon to be displayed when the button is pressed.
   * This is a bound property.
   * @param selectedPressedIcon the icon used as the button graphic when mouse pressed.
   **/
   public void setSelectedPressedIcon(Icon selectedPressedIcon)
   {
	  final Icon oldValue = this.selectedPressedIcon;
      this.selectedPressedIcon = selectedPressedIcon;

	  firePropertyChange(SELECTED_PRESSED_ICON_CHANGED_PROPERTY, oldValue, selectedPressedIcon);

	  if (accessibleContext != null)
	  {
		accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, selectedPressedIcon);
	  }


      ButtonModel model = getModel();
      // A repaint is needed only while both pressed and selected, the one state where this icon
      // shows.
      if (this.selectedPressedIcon != oldValue && model.isPressed() && model.isSelected())
      {
         repaint();
      }
   }


   /**
   * Returns the semi selected pressed icon which is displayed when the button is pressed and has been semi selected.
   * @return the semi selected pressed icon image.
   **/
   public Icon getSemiSelectedPressedIcon()
   {
      return semiSelectedPressedIcon;
   }


   /**
   * Sets the semi selected pressed icon to be displayed when the button is pressed.
   * This is a bound property.
   * @param pressedIcon the icon used as the button graphic when mouse pressed.
   **/
   public void setSemiSelectedPressedIcon( Icon pressedIcon)
   {
	  final Icon oldValue = semiSelectedPressedIcon;
      semiSelectedPressedIcon = pressedIcon;

	  firePropertyChange(SEMI_SELECTED_PRESSED_ICON_CHANGED_PROPERTY, oldValue, pressedIcon);
	  if (accessibleContext != null)
	  {
		accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, oldValue, pressedIcon);
	  }

      ButtonModel model = getModel();
      // Shown only while pressed and semi selected, so other states skip the repaint.
      if (pressedIcon != oldValue && model.isPressed() && isSemiSelected())
      {
         repaint();
      }
   }


   /**
   * Programatically sets the selected state of the checkbox.
   * Clears any indeterminate state.
   * <p>Sets the state of the button.  Note that this method does
   * not trigger an <code>actionPerformed</code> message.
   * @param b true to select the button, false to deselect it.
   **/
	@Override
	public void setSelected(boolean b)
	{
		// When called, turn off semi selected.
		setSemiSelected(false);
		// setSemiSelected(false) runs first, so both the semiSelected event and the selection
		// change fire, in that order.
		super.setSelected(b);
	}
	
	
	/**
   	* Checks if the button is in a semi selected state.
   	* If true, it is in a semi selected state until setSelected or setSemiSelected(false) is called.
	*/
	public boolean isSemiSelected()
	{
	    return isSemiSelected;
	}

	
	/**
	* Programmatically sets the state of the button to semi selected.  
	* If changed, fires a <code>SEMI_SELECTED_CHANGED_PROPERTY</code> PropertyChange event.  Any call to setSelected unsets it.
	**/
	public void setSemiSelected(boolean b)
	{
		final boolean oldValue = isSemiSelected;
	
	    // Equal values fire no event and cause no relayout.
	    if (oldValue != b) 
		{
	    	isSemiSelected = b;
	
	    	if (b == true)
		    {
	    		// When setting the semi selected state, make sure to set selected state to false.
	    		super.setSelected(false);
	    	}
	
	    	firePropertyChange(SEMI_SELECTED_CHANGED_PROPERTY, oldValue, b);
	    	revalidate();
	    	repaint();
	    }
	}


	/**
   	* Returns the fixed width setting.
	* @return the fixed width.
   	**/
	public int getFixedWidth()
   	{
      	return fixedWidth;
   	}


	/**
   	* Sets the fixed width to be used.
   	* NOTE:  6 pixels are added to the given width.
   	* @param width the fixed width.
   	**/
   	public void setFixedWidth(int width)
   	{
   	    final int oldValue = fixedWidth;
   	    // The stored value is 6 more than the argument: setFixedWidth(50) stores and reports 56,
   	    // and getFixedWidth then returns 56.
   	    fixedWidth = width + 6;
   	    firePropertyChange("fixedWidth", oldValue, fixedWidth);
   	}


   	/**
   	* Returns the fixed height setting.
   	* @return the fixed height.
   	**/
	public int getFixedHeight()
   	{
		return fixedHeight;
	}


	/**
   	* Sets the fixed height to be used.
   	* @param height the fixed height.
   	**/
	public void setFixedHeight(int height)
	{
      	final int oldValue = fixedHeight;
      	fixedHeight = height;
      	firePropertyChange("fixedHeight", oldValue, fixedHeight);
   	}


   	/**
   	* Returns the width setting.
   	* @return minimumWidth setting.
   	**/
   	public int getMinimumWidth()
   	{
    	return minimumWidth;
   	}


	/**
   	* Sets the width to be used.
   	* @param width minimumWidth setting.
   	**/
	public void setMinimumWidth(int width)
	{
		final int oldValue = minimumWidth;
		minimumWidth = width;
		firePropertyChange("minimumWidth", oldValue, minimumWidth);
	}


	/**
   	* Returns the height setting.
   	* @return minimumHeight setting.
   	**/
	public int getMinimumHeight()
	{
		return minimumHeight;
	}


	/**
   	* Sets the height to be used.
   	* @param height minimumHeight setting.
   	**/
	public void setMinimumHeight(int height)
	{
		final int oldValue = minimumHeight;
		minimumHeight = height;
		firePropertyChange("minimumHeight", oldValue, minimumHeight);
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
	 * Fixed wins over minimum, and only positive values count; note that setFixedWidth(-6) stores
	 * 0, which disables the fixed width.
	 */
	private Dimension getComputedDimension(Dimension dim)
   	{
		if (dim != null)
      	{
			if (getFixedHeight() > 0)
         	{
				dim.height = getFixedHeight();
			}
         	else if (getMinimumHeight() > 0)
         	{
				dim.height = Math.max(dim.height, getMinimumHeight());
			}
         	if (getFixedWidth() > 0)
         	{
				dim.width = getFixedWidth();
			}
         	else if (getMinimumWidth() > 0)
         	{
				dim.width = Math.max(dim.width, getMinimumWidth());
			}
		}
		return dim;
	}

   protected void bInit()
   {
      setOpaque(true);
	  // Leaves 2 pixels above and below and 4 on the right of the box.
	  setBorder( new EmptyBorder(2, 0, 2, 4));
      setFocusPainted(true);
      setContentAreaFilled(false);
      setRolloverEnabled(false);
      setRequestFocusEnabled(true);
      setFont(BUI.getPlainFont());
      setBackground(BUI.getColor("brisque.COLOR_200_200_200"));

	  // Every checkbox starts 20 pixels high.
	  setFixedHeight(20);
   }



}
