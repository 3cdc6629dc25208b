package com.obnetia.spire.javabase.datasource.DataDoc;

/**
 * Out-flag of the typed getters of a group: set to whether the named parameter was found and
 * could be read as the requested type.
 */
public class Success {
    /**
     * False until a getter sets it, so a fresh Success reads as not found.
     */
    private boolean m_success = false;

    public Success() {
    }

    public boolean get() {
        return m_success;
    }

    public void set(boolean success) {
        m_success = success;
    }
}
