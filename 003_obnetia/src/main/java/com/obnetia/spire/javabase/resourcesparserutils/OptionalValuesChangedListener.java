/*
 * One callback, given the changed resource lists inside its event.
 */
package com.obnetia.spire.javabase.resourcesparserutils;

import java.util.EventListener;

public interface OptionalValuesChangedListener extends EventListener
{
	public void optionalValuesChanged(OptionalValuesChangedEvent e);
}
