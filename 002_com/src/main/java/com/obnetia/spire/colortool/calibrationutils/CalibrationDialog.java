/*
 * Declares what a calibration dialog offers: visibility, a device-ready notice, its parent frame,
 * messages and stepping forward.
 */
package com.obnetia.spire.colortool.calibrationutils;

import java.awt.Frame;

public interface CalibrationDialog {
    void setVisible(boolean bln);
    
    void deviceInited();
    
    Frame getParentFrame();
        
    void showMessage(String message);
    
    void showMessage(String title, String message);
    
    void nextStep();
}
