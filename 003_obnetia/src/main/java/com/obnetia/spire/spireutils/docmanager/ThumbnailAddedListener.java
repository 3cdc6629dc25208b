package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Hears of the thumbnail infos that arrive with added jobs (the event's groups are the jobs'
 * ThumbnailInfo groups).
 */
public interface ThumbnailAddedListener extends EventListener
{
    /**
     * Called once per event. Read all of its groups, not just the first.
     */
    public void thumbnailAdded(GroupAddedEvent e);
}
