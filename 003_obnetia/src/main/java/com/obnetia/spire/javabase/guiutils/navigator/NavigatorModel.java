package com.obnetia.spire.javabase.guiutils.navigator;

import javax.swing.event.ChangeListener;

/**
 * This class defines the basic methods that a model for the View class must
 * implement. The model is responsible of managing the data for the view, and
 * returning appropiate values via the public methods. A model may encapsulate a
 * collection of objects of undetermined length. It maintains a pointer to the
 * current item, plus methods to query the next and the previous items. However,
 * a model may also encapsulate a gride range of continuous values. In that case
 * the next and previous methods define the increment/decrement of the value on
 * the model.
 */
public interface NavigatorModel {

    /**
     * Returns the value of the current element that the model points to.
     *
     */
    public Object getValue();

    /**
     * Sets the value of the current element that the model points to.
     *
     */
    public void setValue(Object element);

    /**
     * Returns the value of the next element that the model will take if the set
     * next is called. To return the value of the next element is equivalent to
     * querying the model otherwise is equivalent to calculating the next value
     * of the current value without really setting the value.
     *
     */
    public Object getNextValue();

    /**
     * Returns the value of the previous element that the model will take if the
     * set previous is called. To return the value of the previous is equivalent
     * to query the model otherwise is equivalent to calculate the previous
     * value of the current value without really setting the value.
     *
     */
    public Object getPreviousValue();

    /**
     * Returns the value of the last element that the model encapsulates.
     *
     */
    public Object getLast();

    /**
     * Returns the value of the first element that the model encapsulates.
     *
     */
    public Object getFirst();

    /**
     * Returns true if the model encapsulates data that is incrementable
     * otherwise false.
     *
     */
    public boolean isIncrementable();

    /**
     * Register a change listener to the model. The basic data model must be
     * Observable, notifying its observers whenever the data
     * encapsulated by a model has been modified.
     *
     */
    public void addChangeListener(ChangeListener l);

    /**
     * Unregister a change listener from the model.
     *
     */
    public void removeChangeListener(ChangeListener l);
}
