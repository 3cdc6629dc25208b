package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * A queue's deletion policy changed; the source is the queue's instance name.
 */
public class DeletionPolicyEvent extends EventObject
{
    /**
     * EventObject rejects a null source, so the queue name must be given.
     */
    public DeletionPolicyEvent(Object source)
    {
        super(source);
    }
}
