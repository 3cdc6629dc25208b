package com.obnetia.spire.common.ui.beans;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tabbed pane of the job ticket dialog: tabs with an icon and a title, and listeners that are
 * told which pane became active.
 */
public class SJTTabbedPane extends JTabbedPane
{
    /**
     * Copy on write: addListener replaces the vector, so an event being fired keeps walking the
     * vector it started with.
     */
    private transient Vector m_listeners = new Vector();

    public SJTTabbedPane()
    {
        // Scroll layout keeps the tabs in one row that scrolls instead of wrapping into several
        // rows.
        super(TOP, SCROLL_TAB_LAYOUT);
        addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                fireActivePaneChanged();
            }
        });
    }

    /**
     * Adds a tab whose pane gets the control ID id as its name (the ID GUI tests find it by).
     */
    public void addTab(String title, Icon icon, Component component, String id)
    {
        // The name is set only when both the pane and the ID are given.
        if (component != null && id != null)
            component.setName(id);
        addTab(title, icon, component);
    }

    public synchronized void addListener(SJTTabbedPaneListener l)
    {
        // A listener already present is not added a second time.
        Vector v = (Vector) m_listeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            m_listeners = v;
        }
    }

    protected void fireActivePaneChanged()
    {
        // The index is -1 when no tab is selected, for example after the last tab was removed.
        SJTTabbedPaneEvent ev = new SJTTabbedPaneEvent(this, getSelectedIndex());
        // Read once, so a listener added while the event is fired is first told at the next
        // change.
        Vector listeners = m_listeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((SJTTabbedPaneListener) listeners.elementAt(i)).activePaneChanged(ev);
        }
    }
}
