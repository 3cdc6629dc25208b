/*
 * Hands out one shared calibration dialog: the first call builds it from the given frame, and
 * every later call returns that same object and ignores its frame argument.
 */
package com.obnetia.spire.colortool.calibrationutils;

import com.obnetia.spire.colortool.calibrationutils.util.CalibrationCreator;

import javax.swing.JFrame;

public class CalibrationDialogCreator {
    
    private static boolean alreadyCalled = false;
    private static CalibrationDialog currentDlg;
    
    public static CalibrationDialog getCalibrationDlg(JFrame frame) {
        if (!alreadyCalled) {
            // Set before creation, so a null result is also cached and returned from then on.
            alreadyCalled = true;
            currentDlg = CalibrationCreator.createCalibration(frame);
            return currentDlg;
        }
        
        return currentDlg;        
    }
    
    private CalibrationDialogCreator() {
    }
}
