package com.obnetia.pos.imposition.common.databeans;

import java.beans.PropertyChangeListener;

/**
 * A bean whose properties PropertyBounder binds to components: it tells the listeners of a
 * property when the property changes.
 */
public interface BoundedDataBean {
    /**
     * A listener added for one property name hears only the changes of that property.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
