package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * Event fired when all resources are ready.
 */
public class ResourcesAllReadyEvent extends EventObject
{
    public ResourcesAllReadyEvent(Object source)
    {
        super(source);
    }
}
