package com.obnetia.spire.resourcecenter.speditor.databean;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeSupport;

/**
 * This class represents the data bean of the SpeditorDataBean
 */
public class SpeditorDataBean {

    public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

    private PantoneColor selectedColor  = null;
    private int          colorSpace     = 0;

    /**
     * Single shared instance, created lazily on first getInstance call.
     */
    private static SpeditorDataBean speditorDataBean = null;

    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    protected VetoableChangeSupport vceListeners          = new VetoableChangeSupport(this);

    /**
     * Add a PropertyChangeListener.
     * The listener will be invoked when a listened to property is changed.
     * If listener registered for more than one property it will be
     * notified once for each property changed.
     * @param l the PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        propertyChangeSupport.addPropertyChangeListener(l);

    }

    /**
     * Add a PropertyChangeListener to listen to one particular property
     * of the bean.
     * The listener will be invoked when the listened to property
     * is changed.
     * @param propertyName the name of the property to listen on
     * @param l the PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener l) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, l);
    }

    /**
     * Remove a PropertyChangeListener.
     * @param l the PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        propertyChangeSupport.removePropertyChangeListener(l);
    }

    /**
     * Remove a PropertyChangeListener listening to a specific property
     * @param propertyName the property name listened to be the listener
     * @param l the PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener l) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, l);
    }


    /**
     * Constructs a <code>DataBean</code> object.
     */
    private SpeditorDataBean() {
    }

    /**
     * Provides a static entry point for public instance access to this DataBean.
     * @return the static instance of this type
     */
    public static SpeditorDataBean getInstance() {
        // Not synchronized; two threads calling first at once could each create an instance.
        if (speditorDataBean == null) {
            speditorDataBean = new SpeditorDataBean();
        }

        return speditorDataBean;
    }


    /**
     * Sets the property object selectedColor.
     * @param selectedColor property object selectedColor
     */
    public void setSelectedColor(PantoneColor selectedColor) {
        // The old value is read before assignment so listeners receive both old and new values.
        PantoneColor old = getSelectedColor();
        this.selectedColor = selectedColor;
        // PropertyChangeSupport fires nothing when old and new are equal and non-null, so setting
        // the same color twice notifies once.
        propertyChangeSupport.firePropertyChange(PROPERTY_SELECTED_COLOR, old, selectedColor);
    }

    /**
     * Gets the property value for the selected color.
     * @return property value for the selected color.
     */
    public PantoneColor getSelectedColor() {
        return selectedColor;
    }

    /**
     * Sets color space.
     * @param colorSpace the new value of color space.
     */
    public void setColorSpace(int colorSpace) {
        // No change event is fired for color space, so listeners learn of it only by polling.
        this.colorSpace = colorSpace;
    }
    
    /**
     * Gets color space
     * @return color space
     **/
    public int getColorSpace(){
    	return this.colorSpace;
    }
    
	/**
	 * Gets the selected color.
	 * @return the selected color
	 */
	public Object getTRColor() {

		// Returns the same object as getSelectedColor, typed as Object.
		return this.selectedColor;
	}  

    /**
     * Resets the selected color to its initial value.
     */
    public void setInitState() {
        // Goes through the setter so listeners get a change to null.
        setSelectedColor(null);
    }
}
