/*
 * A base panel for charts that carry a name, an index and an arbitrary info object. Subclasses
 * must implement startScan and stopScan, and setButtonEnabled does nothing unless a subclass
 * overrides it.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

import javax.swing.JPanel;

public abstract class Chart extends JPanel {

    protected String m_name;
    protected int    m_index;
    protected Object m_info;

    /**
     * This overrides Component.getName and setName, so the name is kept in m_name instead of the
     * component's own name.
     */
    public String getName() {
        return m_name;
    }

    public void setName( String name ) {
        m_name   = name;
    }

    public int getIndex() {
        return m_index;
    }

    public void setIndex(int index) {
        m_index = index;
    }

    public void setInfo( Object info ) {
        m_info = info;
    }

    public Object getInfo( ) {
        return m_info;
    }
    public void setButtonEnabled( boolean enabled ) {
    }

    abstract public void startScan();
    abstract public void stopScan();
}
