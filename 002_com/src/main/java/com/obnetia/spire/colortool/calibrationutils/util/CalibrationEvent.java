/*
 * An event that carries a ResponseStatus code and one of the type constants below. It is delivered
 * through CalibrationEventListener.stateChanged.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

import java.util.EventObject;

public class CalibrationEvent extends EventObject {
    public final static int CALIBRATION_TABLE_RESPONSE      = 0;
    public final static int SAVE_CALIBRATION_TABLE          = 1;
    public final static int CALIBRATION_TABLE_CALCULATED    = 2;
    public final static int CALIBRATION_TABLE_DELETEDED     = 3;
    public final static int OTG_CALIBRATION_STARTED         = 4;



    private int     m_status   = ResponseStatus.OFF_THE_GLASS_NO_ERROR;
    private int m_type;

    /**
     * Leaves the status at OFF_THE_GLASS_NO_ERROR (0) and the type at 0, which is the same value
     * as CALIBRATION_TABLE_RESPONSE.
     */
    public CalibrationEvent(Object source) {
        super(source);
    }

    public CalibrationEvent( Object source , int status , int type ) {
        super( source );
        m_status = status;
        m_type   = type;
    }

    public int getStatus() {
        return m_status;
    }

    public int getType() {
        return m_type;
    }
}
