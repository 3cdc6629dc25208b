/*
 * Event-listener callback that receives a SelectionChangedEvent through dataChanged.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventListener;

public interface SelectionChangedListener extends EventListener
{
	  public void dataChanged(SelectionChangedEvent e);
}
