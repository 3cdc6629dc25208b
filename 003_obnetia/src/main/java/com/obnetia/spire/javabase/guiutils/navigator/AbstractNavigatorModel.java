/*
 * Keeps a navigator model's change listeners in an EventListenerList and sends each of them one
 * shared ChangeEvent whose source is the model.
 */
package com.obnetia.spire.javabase.guiutils.navigator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * The change listener part of a NavigatorModel: the models call fireStateChanged whenever their
 * value or their range changes.
 */
public abstract class AbstractNavigatorModel
    implements NavigatorModel
{
    protected EventListenerList listenerList = new EventListenerList();

    public void addChangeListener(ChangeListener l)
    {
        listenerList.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        listenerList.remove(ChangeListener.class, l);
    }

    protected void fireStateChanged()
    {
        ChangeEvent e = new ChangeEvent(this);
        ChangeListener[] listeners = listenerList.getListeners(ChangeListener.class);
        // Listeners are told last-added first; getListeners returns a new array, so a listener
        // that removes itself during the event does not upset this loop.
        for (int i = listeners.length - 1; i >= 0; i--)
        {
            listeners[i].stateChanged(e);
        }
    }
}
