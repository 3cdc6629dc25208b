package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * Fired when the server reports that no progress indicator is running any more.
 */
public class ProgressAllDoneEvent extends EventObject
{
    /**
     * The source is the ProgressDocBean that received EventAllDone. The event carries nothing
     * else.
     */
    public ProgressAllDoneEvent(Object source)
    {
        super(source);
    }
}
