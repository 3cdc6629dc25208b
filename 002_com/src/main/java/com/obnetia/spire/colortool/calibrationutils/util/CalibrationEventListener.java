/*
 * Callback for objects that receive each CalibrationEvent through stateChanged.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

public interface CalibrationEventListener {
    public void stateChanged( CalibrationEvent e );
}
