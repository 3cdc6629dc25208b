/*
 * Binds a Swing component to a bean property by reflection. Bean changes reach beanDataChanged,
 * which finds the component method named boundMethod and calls it with the converted value;
 * component changes reach componentDataChanged, which derives the bean setter from propertyName
 * and calls it. The general constructor pushes the bean's current value into the component at once
 * and honours readOnly; the combo box constructor listens to item selections instead and pushes
 * nothing initially. An optional ObjectConvertor translates in each direction.
 */
package com.obnetia.pos.imposition.common.component;

import com.obnetia.pos.imposition.common.databeans.BoundedDataBean;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class PropertyBounder implements InputMethodListener {
    private JComponent component;
    private String boundMethod;
    private String propertyName;
    /**
     * Component property to listen to; null means listen to every property change of the
     * component.
     */
    private String componentValueProperty;
    private BoundedDataBean dataBean;
    private ObjectConvertor convertor;
    /**
     * When true, component changes are not written to the bean; bean changes still update the
     * component.
     */
    private boolean readOnly;
    
    /**
     * Shared setup that stores the settings and listens to propertyName on the bean; the calling
     * public constructor assigns component right after.
     */
    private PropertyBounder(BoundedDataBean dataBean, String boundMethod, String componentValueProperty, String propertyName, ObjectConvertor convertor) {
        this.boundMethod = boundMethod;
        this.propertyName = propertyName;
        this.dataBean = dataBean;
        this.convertor = convertor;
        this.componentValueProperty = componentValueProperty;
        dataBean.addPropertyChangeListener(propertyName, new BeanPropertyListener());
    }
    
    public PropertyBounder(JComponent component, BoundedDataBean dataBean, String boundMethod, String componentValueProperty, String propertyName, ObjectConvertor convertor, boolean readOnly) {
        this(dataBean, boundMethod, componentValueProperty, propertyName, convertor);
        this.component = component;
        this.readOnly = readOnly;
        // Synthetic event carrying the bean's current value, read through its getter, so the
        // component shows it before any real change occurs.
        PropertyChangeEvent pce = new PropertyChangeEvent(dataBean, propertyName, null, getBeanValue());
        beanDataChanged(pce);
        // Added after the initial push, so the component change caused by that push is not written
        // back to the bean.
        setListenToChangeEvents(component);
    }
    
    private Object getBeanValue() {
        try {
            // The getter name is "get" plus propertyName with its first letter upper-cased, e.g.
            // "width" gives getWidth; an "is" getter is not tried, and any reflective failure is
            // printed and null returned.
            Method beanGetMethod = dataBean.getClass().getMethod("get" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1));
            return beanGetMethod.invoke(dataBean);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    public PropertyBounder(JComboBox component, BoundedDataBean dataBean, String boundMethod, String componentValueProperty, String propertyName, ObjectConvertor convertor) {
        this(dataBean, boundMethod, componentValueProperty, propertyName, convertor);
        this.component = component;
        // The static type here is JComboBox, so the item-listener overload is chosen; the general
        // constructor passes a JComponent and gets the property-change overload.
        setListenToChangeEvents(component);
    }
    
    private void setListenToChangeEvents(JComboBox component) {
        component.addItemListener(new ComponetPropertyListener());
    }
    
    private void setListenToChangeEvents(JComponent component) {
        if (componentValueProperty != null) {
            component.addPropertyChangeListener(componentValueProperty, new ComponetPropertyListener());
        } else {
            component.addPropertyChangeListener(new ComponetPropertyListener());
        }
    }
    
    public JComponent getComponent() {
        return component;
    }
    
    public void setValue(Object newValue) {
        
    }
    
    public Object getValue() {
        return null;
    }
    
    protected Object getValue(Object newValue) {
        if (convertor == null) {
            return newValue;
        } else {
            return convertor.convertGet(newValue);
        }
    }
    
    /**
     * Converts a component value before it is written to the bean; with no convertor it is
     * unchanged.
     */
    protected Object getBeanValue(Object newValue) {
        if (convertor == null) {
            return newValue;
        } else {
            return convertor.convertSet(newValue);
        }
    }
    
    /**
     * Lookup order: with no convertor, a method taking exactly the new value's runtime class; with
     * one, a method taking getSetClass(); failing either, a method taking Object. An Integer value
     * does not match an int parameter here. If nothing is found the update is dropped after
     * printing the trace.
     */
    protected void beanDataChanged(PropertyChangeEvent propertyChangeEvent) {
        try {
            Method componentSetMethod = null;
            try {
                if (convertor == null) {
                    componentSetMethod = component.getClass().getMethod(boundMethod, new Class[] { propertyChangeEvent.getNewValue().getClass() });
                } else {
                    componentSetMethod = component.getClass().getMethod(boundMethod, new Class[] { convertor.getSetClass() });
                }
            } catch (NoSuchMethodException ex) {
                try {
                    componentSetMethod = component.getClass().getMethod(boundMethod, new Class[] { Object.class });
                } catch (NoSuchMethodException err) {
                    err.printStackTrace();
                }
            }
            if (componentSetMethod != null) {
                componentSetMethod.invoke(component, new Object[] { getValue(propertyChangeEvent.getNewValue()) });
            }
            
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Maps a wrapper class to its primitive, e.g. Integer.class to int, so a setter declared as
     * taking int is found for an Integer value; other classes come back unchanged.
     */
    private static Class primitiveType(Class type) {
        if (type == Integer.class) return Integer.TYPE;
        if (type == Boolean.class) return Boolean.TYPE;
        if (type == Long.class) return Long.TYPE;
        if (type == Double.class) return Double.TYPE;
        if (type == Float.class) return Float.TYPE;
        if (type == Short.class) return Short.TYPE;
        if (type == Byte.class) return Byte.TYPE;
        if (type == Character.class) return Character.TYPE;
        return type;
    }
    
    protected void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    protected boolean getReadOnly() {
        return readOnly;
    }
    
    protected Class getPropertyBeanClass(Object newValue) {
        return newValue.getClass();
    }
    
    protected void componentDataChanged(PropertyChangeEvent propertyChangeEvent) {
        if (getReadOnly()) {
            return;
        }
        System.out.println(propertyChangeEvent.getSource().getClass().getName() + " " + propertyChangeEvent.getPropertyName() + " " + propertyChangeEvent.getNewValue());
        if (!propertyChangeEvent.getSource().equals(getComponent())) {
            return;
        }
        try {
            // The setter is found by the runtime class of the converted value, falling back to the
            // matching primitive parameter type for a boxed value.
            String setterName = "set" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
            Object beanValue = getBeanValue(propertyChangeEvent.getNewValue());
            Class valueClass = getPropertyBeanClass(beanValue);
            Method beanSetMethod;
            try {
                beanSetMethod = dataBean.getClass().getMethod(setterName, new Class[] { valueClass });
            } catch (NoSuchMethodException ex) {
                beanSetMethod = dataBean.getClass().getMethod(setterName, new Class[] { primitiveType(valueClass) });
            }
            // For a primitive setter reflection unboxes beanValue, e.g. Integer 5 into an int
            // parameter; a setter matching neither type ends in the NoSuchMethodException handler.
            beanSetMethod.invoke(dataBean, new Object[] { beanValue });
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        
    }
    
    public void caretPositionChanged(InputMethodEvent event) {
    }
    
    public void inputMethodTextChanged(InputMethodEvent event) {
        System.out.println(event);
    }
    
    /**
     * Routes changes of the bound bean property into beanDataChanged.
     */
    private class BeanPropertyListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            beanDataChanged(evt);
        }
    }
    
    /**
     * Serves both listener kinds: property changes go straight to componentDataChanged, and a
     * combo item event is wrapped as a "value" change whose new value is the item.
     */
    private class ComponetPropertyListener implements PropertyChangeListener, ItemListener {
        public void propertyChange(PropertyChangeEvent evt) {
            componentDataChanged(evt);
        }
        
        /**
         * Both DESELECTED and SELECTED events are forwarded; JComboBox fires DESELECTED for the
         * old item before SELECTED for the new one, so the bean ends with the new item.
         */
        public void itemStateChanged(ItemEvent e) {
            componentDataChanged(new PropertyChangeEvent(e.getSource(), "value", null, e.getItem()));
        }
        
    }
}
