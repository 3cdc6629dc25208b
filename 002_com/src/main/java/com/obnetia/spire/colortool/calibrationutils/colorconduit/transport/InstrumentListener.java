/*
 * Callback interface through which each response chunk from the serial port reaches listeners.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit.transport;

public interface InstrumentListener {
	public void changeData(InstrumentEvent e);
}
