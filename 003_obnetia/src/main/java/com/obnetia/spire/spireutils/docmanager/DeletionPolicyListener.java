/*
 * Implemented by code that follows changes to queue deletion policies, through dataChanged.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface DeletionPolicyListener extends EventListener
{
    public void dataChanged(DeletionPolicyEvent e);
}
