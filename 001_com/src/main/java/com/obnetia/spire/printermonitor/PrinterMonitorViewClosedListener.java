/*
 * Callback interface through which listeners receive view-closed events in viewClosed.
 */
package com.obnetia.spire.printermonitor;

import java.util.EventListener;

public interface PrinterMonitorViewClosedListener extends EventListener
{
	public void viewClosed(PrinterMonitorViewClosedEvent event);
}
