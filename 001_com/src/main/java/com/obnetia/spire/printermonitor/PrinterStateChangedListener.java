/*
 * Callback interface through which listeners receive printer state change events.
 */
package com.obnetia.spire.printermonitor;

import java.util.EventListener;

public interface PrinterStateChangedListener extends EventListener
{
	public void printerStateChanged(PrinterStateChangedEvent event);
}
