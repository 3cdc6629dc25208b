/*
 * Event object signalling that a printer's state changed; it carries only its source.
 */
package com.obnetia.spire.printermonitor;

import java.util.EventObject;

@SuppressWarnings("serial")
public class PrinterStateChangedEvent extends EventObject
{
	public PrinterStateChangedEvent(Object source)
	{
		super(source);
	}
}
