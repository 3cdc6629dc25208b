/*
 * Listener interface receiving SuspendResumeClickedEvent through dataChanged.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventListener;

//=============================================================================
public interface SuspendResumeClickedListener extends EventListener
{
	public void dataChanged(SuspendResumeClickedEvent e);
}
