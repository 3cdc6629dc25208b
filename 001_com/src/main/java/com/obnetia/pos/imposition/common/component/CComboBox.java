/*
 * Combo box kept in two-way sync with one property of a data bean. boundToBean selects the bean's
 * current value and registers listeners both ways: bean property changes reselect the item through
 * propertyChange, and user selections write back through itemStateChanged. An optional
 * ObjectConvertor translates bean values into items with convertGet and items back into bean
 * values with convertSet.
 */
package com.obnetia.pos.imposition.common.component;

import com.obnetia.pos.imposition.common.databeans.ITBAbstractDataBean;
import com.obnetia.spire.common.ui.beans.SComboBox;

import java.awt.AWTEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ComboBoxModel;

public class CComboBox extends SComboBox implements PropertyChangeListener, ItemListener {

    private ITBAbstractDataBean bean;
    private String propertyName;
    private ObjectConvertor convertor;

    public CComboBox(Object[] items) {
        super(items);
    }

    public CComboBox(ComboBoxModel aModel) {
        super(aModel);
    }
    /**
     * Set while setItems rebuilds the list so the selection events fired by removing and adding
     * items are not written to the bean.
     */
    boolean isInSetUp = false;

    public void setItems(Object[] items) {
        isInSetUp = true;
        this.removeAllItems();
        for (int i = 0; i < items.length; i++) {
            this.addItem(items[i]);
        }
        isInSetUp = false;
    }

    public void boundToBean(ITBAbstractDataBean bean, String propertyName) {
        if (this.bean != null) {
            this.bean.removePropertyChangeListener(propertyName, this);
        }
        this.bean = bean;
        this.propertyName = propertyName;
        Object object;
        if (convertor == null) {
            object = bean.getProperty(propertyName);
        } else {
            object = convertor.convertGet(bean.getProperty(propertyName));
        }
        setSelectedItem(object);
        if (this.bean != null) {
            this.bean.addPropertyChangeListener(propertyName, this);
        }
        this.addItemListener(this);
    }

    protected void processEvent(AWTEvent e) {
        super.processEvent(e);
    }

    /**
     * The convertor is stored before binding so the initial selection already passes through
     * convertGet.
     */
    public void boundToBean(ITBAbstractDataBean bean, String propertyName, ObjectConvertor convertor) {
        this.convertor = convertor;
        boundToBean(bean, propertyName);

    }

    public boolean isItemExist(Object object) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i).equals(object)) {
                return true;
            }
        }
        return false;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object object = bean.getProperty(propertyName);
        if (convertor != null) {
            object = convertor.convertGet(object);
        }
        setSelectedItem(object);
    }

    public void itemStateChanged(ItemEvent e) {
        if (isInSetUp) {
            return;
        }
        // Only SELECTED is handled; the DESELECTED event fired for the previous item on each
        // change is ignored.
        if ((e.getStateChange() == ItemEvent.SELECTED)) {
            Object object = e.getItem();

            if (convertor != null) {
                object = convertor.convertSet(object);
            }

            // Skips a write when the bean already holds the value, for example right after
            // propertyChange has selected that same item from the bean and the resulting SELECTED
            // event arrives here.
            if (object.equals(bean.getProperty(propertyName))) {
                return;
            }
            bean.setProperty(propertyName, object);
        }
    }
}
