/*
 * Event carrying an integer restore status; the three constants name the values 0 to 2, and the
 * one-argument constructor leaves the status at STATUS_COMPLETE (0).
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

public class RestoreStatusEvent extends EventObject
{
    public static int STATUS_COMPLETE = 0;
    public static int STATUS_ERROR_NEW_FILES = 1;
    public static int STATUS_ERROR_FAILED = 2;
    
    private int m_status = 0;

    public RestoreStatusEvent(Object source)
    {
        super(source);
    }
    
    public RestoreStatusEvent(Object source, int status)
    {
        super(source);
        m_status = status;
    }
    
    public int getStatus() 
    {
        return m_status;
    }
    
    public void setStatus(int status)
    {
        m_status = status;
    }
}
