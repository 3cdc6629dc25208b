/*
 * Numeric text field that can be bound to an integer property of a data bean. Constructors that
 * register this as a listener on its own "value" property push each new value to the bean as an
 * int, while bean changes arrive through the same propertyChange and are written as text. setValue
 * fires a vetoable change first and cancels the edit on veto.
 */
package com.obnetia.pos.imposition.common.component;

import com.obnetia.pos.imposition.common.databeans.ITBAbstractDataBean;
import com.obnetia.spire.common.ui.beans.SNumericField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

public class CNumericField extends SNumericField implements PropertyChangeListener {
    private ITBAbstractDataBean bean;
    private String propertyName;
    private Object oldValue;
    
    public void boundToBean(ITBAbstractDataBean bean, String propertyName){
        this.bean =bean;
        setValue(bean.getProperty(propertyName));
        this.propertyName = propertyName;
        if(this.bean!=null){
            this.bean.addPropertyChangeListener(propertyName,this);
        }
    }
    /**
     * Create a new CNumericField
     */
    public CNumericField() {
        // Defaults to the full int range.
        this(Integer.MIN_VALUE,Integer.MAX_VALUE);
    }
    
    public CNumericField(float min, float max) {
        super(min,max);
        addPropertyChangeListener("value", this); 
    }
    
    public CNumericField(int min, int max) {
        super(min,max);
        addPropertyChangeListener("value", this); 
    }
    
    /**
     * Unlike the other constructors, this one does not listen to its own "value" property, so
     * value changes are not pushed to a bound bean.
     */
    public CNumericField(float min, float max, Class typeClass, String formatAsInt) {
        super(min,max,typeClass,formatAsInt);
    }
    
    public void setValue(Object newValue) {
        try {
            // Vetoable listeners may reject the new value; a veto skips super.setValue and calls
            // cancelEdit instead.
            fireVetoableChange("value",getValue(),newValue);
            super.setValue(newValue);
        } catch (PropertyVetoException e) {
            cancelEdit();
        }
    }
    
    public int getIntValue() {
        String text = getText().trim();
        // Empty text counts as 0 and is rewritten to "0" so display and result agree; non-numeric
        // text makes the Integer parse throw NumberFormatException.
        if (text.equals("")) {
            super.setText("0");
            text = "0";
        }
        return (new Integer(text)).intValue();
    }  
    public void propertyChange(PropertyChangeEvent evt){
        // An event from this field itself means its value changed, so it goes to the bean; any
        // other source is the bean reporting a change, shown as text.
        if(evt.getSource().equals(this)){
            if(bean!=null){
                Object value = evt.getNewValue();
                if (value instanceof Number) {
                    // Numbers are truncated to int, e.g. 12.7 becomes 12; anything else falls back
                    // to parsing the text, with empty text as 0.
                    bean.setProperty(propertyName,((Number) value).intValue());
                } else {
                    String text = this.getText();
                    if (text.equals("")) {
                        text = "0";
                    }
                    bean.setProperty(propertyName,(new Integer(text)).intValue());
                }
            }
        }else{
            // Sets the text directly rather than calling setValue, so no veto check runs for
            // bean-driven updates.
            this.setText(String.valueOf(evt.getNewValue()));
        }
        
    } 
}
