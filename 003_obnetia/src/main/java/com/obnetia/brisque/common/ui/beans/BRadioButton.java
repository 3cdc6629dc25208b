/*
 * A radio button that swaps in its own look-and-feel delegate key, fills in disabled icons lazily
 * from the normal and selected image icons, and adds an icon for the selected-and-pressed state.
 * It also lets callers pin or floor the reported width and height. The four fixed and minimum size
 * values feed getComputedDimension, which adjusts every size the layout asks for. Each constructor
 * runs the superclass constructor first and then bInit, which sets the default appearance and
 * fixes the height at 20.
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
import javax.swing.JRadioButton;

public class BRadioButton extends JRadioButton implements Serializable
{        
    private static final String uiClassID = "BrisqueRadioButtonUI";
    /**
     * Swing asks UIManager for this key when it creates the UI delegate, so the look-and-feel
     * defaults must map "BrisqueRadioButtonUI" to a delegate class; otherwise no custom delegate
     * is installed.
     */
    public String getUIClassID()
    {
        return uiClassID;
    }
    
    //  Hacking to provide a way to specify a different icon when a radio button is
    //  both selected and pressed.
    public static final String SELECTED_PRESSED_ICON_CHANGED_PROPERTY = "selectedPressedIcon";
    private Icon selectedPressedIcon;

    //  Icons for disabled state
    private Icon disabledIcon = null;
    /**
     * These fields hold icons that were either set explicitly or derived by the getters below. A
     * null value means "derive again on the next call".
     */
    private Icon disabledSelectedIcon = null;
    
    // Instance variables for size of radio button
    private int fixedWidth  = -1;
    /**
     * A value of -1 marks a dimension as unset. getComputedDimension ignores any value of zero or
     * below, so 0 also leaves the default size in place.
     */
    private int fixedHeight = -1;
    private int minimumWidth = -1;
    private int minimumHeight = -1;

    //  Constructors
    public BRadioButton()
    {
        // bInit runs after super() in every constructor, so the superclass has already set up the
        // model before these defaults are applied.
        super();
        bInit();
    }
    public BRadioButton(Action a)
    {
        super(a);
        bInit();
    }
    public BRadioButton(Icon icon)
    {
        super(icon);
        bInit();
    }
    public BRadioButton(Icon icon, boolean selected)
    {
        super(icon, selected);
        bInit();
    }
    public BRadioButton(String text)
    {
        super(text);
        bInit();
    }
    public BRadioButton(String text, boolean selected)
    {
        super(text, selected);
        bInit();
    }
    public BRadioButton(String text, Icon icon)
    {
        super(text, icon);
        bInit();
    }
    public BRadioButton(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
        bInit();
    }

    //  Accessor methods for selected pressed icon...
    public Icon getSelectedPressedIcon()
    {
        return selectedPressedIcon;
    }
    /**
     * Listeners get a normal property change first, then accessibility clients get a visible-data
     * change if an accessible context has already been created.
     */
    public void setSelectedPressedIcon(Icon selectedPressedIcon)
    {
        Icon oldValue = this.selectedPressedIcon;
        this.selectedPressedIcon = selectedPressedIcon;
        firePropertyChange(SELECTED_PRESSED_ICON_CHANGED_PROPERTY,
            oldValue, selectedPressedIcon);
        if (  (accessibleContext != null) )
        {
            accessibleContext.firePropertyChange(
                                         AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                                         oldValue,
                                         selectedPressedIcon);
        }
        // A repaint is requested only when the icon reference actually changed and the model is
        // currently both pressed and selected. Any other change does not trigger a redraw here.
        if (  (this.selectedPressedIcon != oldValue)
           && getModel().isPressed()
           && getModel().isSelected() )
        {
            repaint();
        }
    }
    
    /**
     * If no icon was set, a greyed copy of getIcon() is built and cached, but only when that icon
     * is an ImageIcon; otherwise null is returned. Once cached, later icon changes do not refresh
     * it until setDisabledIcon(null) clears the cache.
     */
    public Icon getDisabledIcon()
    {
    	if ( disabledIcon == null )
    	{
    		Icon defaultIcon = getIcon();
    		if (  (defaultIcon != null)
    		   && (defaultIcon instanceof ImageIcon) )
            {
    			disabledIcon = BImageUtils.createDisabledImageIcon( (ImageIcon)defaultIcon );
            }
    	}
        return disabledIcon;
    }
    
    /**
     * Stores the icon in this class's cache and in the superclass, so both the getter here and
     * superclass code see the same value.
     */
    public void setDisabledIcon(Icon disabledIcon) 
    {
        this.disabledIcon = disabledIcon;
        super.setDisabledIcon(disabledIcon);
    }
    
    /**
     * Derives and caches a greyed copy of the selected icon in the same way that getDisabledIcon
     * does for the normal icon.
     */
    public Icon getDisabledSelectedIcon()
    {
    	if (disabledSelectedIcon == null) 
    	{
    		Icon selectedIcon = getSelectedIcon();
    		if (  (selectedIcon == null)
    		   || !(selectedIcon instanceof ImageIcon) )
            {
                // When there is no selected ImageIcon, the plain disabled icon is returned and
                // nothing is cached in disabledSelectedIcon.
                return getDisabledIcon();
            }
    		disabledSelectedIcon = BImageUtils.createDisabledImageIcon( (ImageIcon)selectedIcon );
    	}
        return disabledSelectedIcon;
    }
    
    public void setDisabledSelectedIcon(Icon disabledSelectedIcon) 
    {
    	this.disabledSelectedIcon = disabledSelectedIcon;
        super.setDisabledSelectedIcon(disabledSelectedIcon);
    }
    
    // Setting width and height
    public int getFixedWidth()
    {
        return fixedWidth;
    }
    public void setFixedWidth(int width)
    {
        int oldValue = fixedWidth;
        fixedWidth = width;
        firePropertyChange( "fixedWidth", oldValue, fixedWidth);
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
     * A positive fixed value replaces the size outright; otherwise a positive minimum only raises
     * it. For example, a super size of 60x24 with fixed height 20 and minimum width 85 becomes
     * 85x20. The passed Dimension is changed and returned as the same object.
     */
    private Dimension getComputedDimension(Dimension dim)
    {
        if (dim != null)
        {
            if (getFixedHeight() > 0) dim.height = getFixedHeight();
            else if (getMinimumHeight() > 0) dim.height = Math.max(dim.height, getMinimumHeight());
    
            if (getFixedWidth() > 0) dim.width = getFixedWidth();
            else if (getMinimumWidth() > 0) dim.width = Math.max(dim.width, getMinimumWidth());
        }
        return dim;
    }

    //  Property initialization
    protected void bInit()
    {
    	setOpaque(true);
    	setFocusPainted(false);
    	setFocusable(false);
    	setRolloverEnabled(false);
    	setContentAreaFilled(false);
    	setFont(BUI.getPlainFont());
    	// Sets every reported height (preferred, minimum and maximum) to 20 unless a caller
    	// changes it later.
    	setFixedHeight(20);
    }
}
