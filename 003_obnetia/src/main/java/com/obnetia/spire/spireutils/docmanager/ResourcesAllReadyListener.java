package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * This interface should be implemented by object that need listen for
 * "All ready" events fired by ResourceDocBean
 */
public interface ResourcesAllReadyListener extends EventListener
{
    public void allReady(ResourcesAllReadyEvent event);

}
