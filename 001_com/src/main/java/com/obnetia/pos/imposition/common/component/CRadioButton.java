/*
 * Radio button bound two-way to one property of a data bean. boundToBean reads the current value,
 * where only a Boolean sets the button, then listens to the bean; propertyChange selects or clears
 * the button from bean changes, and itemStateChanged writes true or false back. With a
 * BooleanConvertor the bean holds one of two float codes instead of a Boolean.
 */
package com.obnetia.pos.imposition.common.component;

import com.obnetia.pos.imposition.common.databeans.ITBAbstractDataBean;
import com.obnetia.spire.common.ui.beans.SRadioButton;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.Icon;

public class CRadioButton extends SRadioButton implements PropertyChangeListener, ItemListener {
    private ITBAbstractDataBean bean;
    private String propertyName;
    private BooleanConvertor convertor;
    private boolean selected;
    
    public CRadioButton() {
        super();
    }
    
    public CRadioButton(Action a) {
        super(a);
    }
    
    public CRadioButton(Icon icon) {
        super(icon);
    }
    
    public CRadioButton(Icon icon, boolean selected) {
        super(icon, selected);
    }
    
    public CRadioButton(String text) {
        super(text);
    }
    
    public CRadioButton(String text, boolean selected) {
        super(text, selected);
    }
    
    public CRadioButton(String text, Icon icon) {
        super(text, icon);
    }
    
    public CRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }
    
    public void boundToBean(ITBAbstractDataBean bean, String propertyName) {
        if (this.bean != null) {
            this.bean.removePropertyChangeListener(propertyName, this);
        }
        this.bean = bean;
        this.propertyName = propertyName;
        Object object = bean.getProperty(propertyName);
        // A non-Boolean value, such as a number stored through a convertor, leaves the initial
        // selection unchanged.
        if (object instanceof Boolean) {
            Boolean value = (Boolean) bean.getProperty(propertyName);
            selected = value.booleanValue();
            this.setSelected(value.booleanValue());
        }
        
        if (this.bean != null) {
            this.bean.addPropertyChangeListener(propertyName, this);
        }
        this.addItemListener(this);
    }
    
    /**
     * Deselection is written too, so when a button group moves the selection to another button
     * this one's property becomes false or the convertor's false code.
     */
    public void itemStateChanged(ItemEvent e) {
        if (bean != null) {
            if ((e.getStateChange() == ItemEvent.SELECTED)) {
                setValueToBean(true);
            } else if ((e.getStateChange() == ItemEvent.DESELECTED)) {
                setValueToBean(false);
            }
        }
    }
    
    private void setValueToBean(boolean value){
        if(convertor!=null){
            // For example a BooleanConvertor(1, 0) writes 1.0f when selected and 0.0f when
            // cleared; without a convertor the boolean itself is stored.
            bean.setProperty(propertyName, convertor.convert(value));
        }else{
            bean.setProperty(propertyName, value);
        }
    }
    
    public void boundToBean(ITBAbstractDataBean bean, String propertyName, BooleanConvertor convertor) {
        this.convertor = convertor;
        boundToBean(bean, propertyName);
    }
    
    public void propertyChange(PropertyChangeEvent evt) {
        if(convertor!=null){
            // Each number is truncated with intValue before comparing with trueValue, so with
            // trueValue 1 a bean value of 1.9 selects the button; other types leave selected as it
            // was. Without a convertor the new value must be a Boolean.
            if(evt.getNewValue() instanceof Integer){
                selected = convertor.convert(((Integer)evt.getNewValue()).intValue());
            }else if(evt.getNewValue() instanceof Double){
                selected = convertor.convert(((Double)evt.getNewValue()).intValue());
            }else if(evt.getNewValue() instanceof Float){
                selected = convertor.convert(((Float)evt.getNewValue()).intValue());
            }
        }else{
            selected = ((Boolean) evt.getNewValue()).booleanValue();
        }
        // setSelected fires itemStateChanged when the state actually changes, which writes the
        // same value back to the bean.
        this.setSelected(selected);
    }
}
