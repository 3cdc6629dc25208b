package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * Fired when the server has finished a configuration backup; getSuccess tells whether it worked.
 */
public class BackupCompletedEvent extends EventObject
{
    private boolean m_success;

    public BackupCompletedEvent(Object source, boolean success)
    {
        super(source);
        // This is false also when the server's event had no success parameter.
        m_success = success;
    }

    public boolean getSuccess()
    {
        return m_success;
    }
}
