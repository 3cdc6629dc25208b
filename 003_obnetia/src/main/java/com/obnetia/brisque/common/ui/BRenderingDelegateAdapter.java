/*
 * Backs a tree row with an icon, disabled icon, text, enabled flag and checkbox state. When built
 * with a JLabel it forwards the first four to that label; when built without one it keeps them in
 * its own fields. The constructor chosen fixes the mode for the object's life through
 * m_ComponentInitialized. Setters report real changes as property change events, but only after a
 * listener has been added, because the change support is created lazily. Check and semi-check
 * states always live here and are kept mutually exclusive.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Font;
import java.awt.MediaTracker;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.event.SwingPropertyChangeSupport;

public class BRenderingDelegateAdapter implements BTreeRenderingInterface {
	
	
   	public static final String SELECTED_CHANGED_PROPERTY = "SelectedChangedProperty";
	public static final String SEMI_SELECTED_CHANGED_PROPERTY = "SemiSelectedChangedProperty";
	public static final String ENABLED_CHANGED_PROPERTY = "EnabledChangedProperty";
	public static final String ICON_CHANGED_PROPERTY = "IconChangedProperty";	
	public static final String DISABLED_ICON_CHANGED_PROPERTY = "DisabledIconChangedProperty";	
   
	/**
	 * Read and written only when m_ComponentInitialized is true; the no-argument constructor
	 * leaves it null.
	 */
	private JLabel m_Label;
	private boolean m_IsChecked = false;
	/**
	 * Set only by the label constructor; while it is true, m_Icon, m_DisabledIcon, m_Text and
	 * m_IsEnabled are ignored by every accessor.
	 */
	private boolean m_ComponentInitialized = false;	
	private Icon m_Icon;		
	private Icon m_DisabledIcon;	
	private String m_Text;
	private boolean m_IsEnabled = true;
	private boolean m_SemiChecked = false;
	protected SwingPropertyChangeSupport changeSupport;		
	
	/**
	 * Events sent before the first addPropertyChangeListener call are dropped, because
	 * changeSupport is still null.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (changeSupport == null) {
			return; 
		}
		changeSupport.firePropertyChange( propertyName, oldValue, newValue);
	}		
	
	/**
	 * Creates the change support on first use; later calls reuse it.
	 */
	public synchronized void addPropertyChangeListener(
		PropertyChangeListener listener) 
	{
		if (changeSupport == null) {
			changeSupport = new SwingPropertyChangeSupport(this);
		}
		changeSupport.addPropertyChangeListener(listener);
	}
	
	public synchronized void removePropertyChangeListener(
		PropertyChangeListener listener) 
	{
		if (changeSupport == null) {
			return;
		}
		changeSupport.removePropertyChangeListener(listener);
	}	
	
	public BRenderingDelegateAdapter(JLabel label) 
	{
		m_Label = label;
		m_ComponentInitialized = true;
	}
	public BRenderingDelegateAdapter() 
	{ 
	}
	/**
	 * In label mode the old icon is read from the label, so an icon set directly on the label
	 * still counts as the old value. The event fires only when the reference changes.
	 */
	public void setIcon(Icon icon) 
	{
		Icon oldIcon;
		
		if (m_ComponentInitialized) {
    		oldIcon = m_Label.getIcon();
			m_Label.setIcon(icon);
		} else {
			oldIcon = getIcon();
			m_Icon = icon;
		}
		if (oldIcon != icon)
			firePropertyChange( ICON_CHANGED_PROPERTY, oldIcon, icon);
	}	
	
	public void setDisabledIcon(Icon icon) {
		
		// The old value comes from getDisabledIcon, so it may be a grey copy made from the normal
		// icon rather than a stored value, and the change test compares against that.
		Icon oldIcon = getDisabledIcon();
		
		if (m_ComponentInitialized) {
			m_Label.setDisabledIcon(icon);
		} else {
			m_DisabledIcon = icon;
		}
		if (oldIcon != icon)
			firePropertyChange( DISABLED_ICON_CHANGED_PROPERTY, oldIcon, icon);	
	}	
	
	public Icon getLeafIcon() {				
			return getIcon();
	}	
	
	public Icon getClosedIcon() {
			return getIcon();
	}	
	
	public Icon getOpenIcon() {
			return getIcon();
	}
	
	public int getIconTextGap() {
		if (m_ComponentInitialized) {
			return m_Label.getIconTextGap();
		} else {
			// Without a label the gap is a fixed 4 pixels.
			return 4;
		}
	}	
	
	public Font getFont() {
		return BUI.getPlainFont();
	}	
	
	public Icon getIcon() {
		
		if (m_ComponentInitialized) {
			return m_Label.getIcon();
		} else {
			return m_Icon;
		}
	}
	
	/**
	 * A stored disabled icon wins. Otherwise the normal icon is used, replaced by a disabled
	 * version when it is an ImageIcon whose image has fully loaded. An icon still loading or
	 * failed, or of another Icon type, is returned unchanged, and null when no icon is set.
	 */
	public Icon getDisabledIcon() {	
		if (m_ComponentInitialized) {
    		Icon icon = m_Label.getDisabledIcon();
        	if (icon != null)
            	return icon;
		} else {
    		if (m_DisabledIcon != null)
                return m_DisabledIcon;
		}
    	
        Icon icon = getIcon();
        if (icon instanceof ImageIcon) {
			ImageIcon iIcon = (ImageIcon)icon; 
			if (iIcon.getImageLoadStatus() == MediaTracker.COMPLETE) {
				// The made icon is not stored, so it follows later changes of the normal icon.
				icon = BImageUtils.createDisabledImageIcon(iIcon);
			}
		}
		return icon;
	}	
	
	public String getText() 
	{
		if (m_ComponentInitialized) {
			return m_Label.getText();
		} else {
			return m_Text;
		}
	}
	public void setText(String text) 
	{
		if (m_ComponentInitialized) {
			m_Label.setText(text);			
		} else {
			m_Text = text;
		}
	}
	public void setCheckBoxValue(boolean isChecked) {
		// The early return on an unchanged value is what makes !isChecked a correct old value in
		// the event below.
		if (m_IsChecked == isChecked) return;
		m_IsChecked = isChecked;
		setCheckBoxSemiSelected(false);//if something selected, then can not be semiChecked
		firePropertyChange( SELECTED_CHANGED_PROPERTY, new Boolean(!isChecked), new Boolean(isChecked));
	} 
	
	public boolean getCheckBoxValue() {
		return m_IsChecked;
	} 
	public boolean isEnabled() 
	{
		if (m_ComponentInitialized) {
			return m_Label.isEnabled();
		} else {
			return m_IsEnabled;
		}
	}
	public void setEnabled(boolean isEnabled) 
	{
		boolean oldEnabled = isEnabled();
		if (m_ComponentInitialized) {
			m_Label.setEnabled(isEnabled);
		} else {
			m_IsEnabled = isEnabled;
		}
		if (oldEnabled != isEnabled)
			firePropertyChange( ENABLED_CHANGED_PROPERTY, new Boolean(oldEnabled), new Boolean(isEnabled));
	}
	public void setCheckBoxSemiSelected(boolean semiSelected) {
		// For example, calling with true on a checked item clears the check and fires a selected
		// event, during which the nested call sets semi to false. Then semi becomes true and the
		// semi event fires. The event below is sent even without a change, but the change support
		// does not deliver equal non-null old and new values.
		boolean oldSemiSelected = getCheckBoxSemiSelected();
		
		if(oldSemiSelected != semiSelected && semiSelected){
			// Turning semi on clears the check first; setCheckBoxValue calls back here with false
			// before semi is set.
			setCheckBoxValue(false);//if semiChecked then can not be selected
		}
		m_SemiChecked = semiSelected;
		firePropertyChange( SEMI_SELECTED_CHANGED_PROPERTY, new Boolean(oldSemiSelected), new Boolean(semiSelected));
	} 
	
	public boolean getCheckBoxSemiSelected() {
		return m_SemiChecked;
	} 
	
	/**
	 * These three return constants, so only a subclass override can change them.
	 */
	public boolean isWithCheckBox() {
		return false;
	}

	public boolean isSeparator() {
		return false;
	}
	
	public boolean isCheckBoxEnabled() {
		return true;
	}
	
	@Override
	public int hashCode() {
		// Equality and hash depend only on the displayed text, read from the label when one is
		// wrapped.
		if(getText() != null){
			return getText().hashCode();
		}
		
		return 0;
	}
	
	@Override
	public boolean equals(Object obj) {				
		// Two adapters are equal when their texts are equal or both null, matching hashCode; any
		// other object is compared by identity.
		if(obj instanceof BRenderingDelegateAdapter){
			
			if(getText() != null){
				return getText().equals(((BRenderingDelegateAdapter) obj).getText());
			}

			return ((BRenderingDelegateAdapter) obj).getText() == null;
		}
		
		return super.equals(obj);
	}
}
