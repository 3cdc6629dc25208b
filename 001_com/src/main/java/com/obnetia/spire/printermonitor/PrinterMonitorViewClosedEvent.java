/*
 * Event object signalling that a printer monitor view was closed; it carries only its source.
 */
package com.obnetia.spire.printermonitor;

import java.util.EventObject;

@SuppressWarnings("serial")
public class PrinterMonitorViewClosedEvent extends EventObject
{
	public PrinterMonitorViewClosedEvent(Object source)
	{
		super(source);
	}
}
