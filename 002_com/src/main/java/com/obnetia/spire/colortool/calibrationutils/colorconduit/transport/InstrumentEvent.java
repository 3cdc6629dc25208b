/*
 * Event whose source is the response text read from the instrument.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit.transport;

import java.util.EventObject;

public class InstrumentEvent extends EventObject {
	public InstrumentEvent(Object source) {
		super(source);
	}
}
