package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * The server has sent everything the first request of a bean asked for.
 */
public class AllRequestReadyEvent extends EventObject
{
    public AllRequestReadyEvent(Object source)
    {
        // EventObject throws IllegalArgumentException for a null source.
        super(source);
    }
}
