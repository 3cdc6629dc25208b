/*
 * A static factory that returns a new SpireCalibrationDlg built from the given frame. It is typed
 * as CalibrationDialog so callers depend only on that base type.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

import com.obnetia.spire.colortool.calibrationutils.CalibrationDialog;
import com.obnetia.spire.colortool.spirecalibration.SpireCalibrationDlg;

import javax.swing.JFrame;

/////////////////////////////////////////////////////////////////////////////////
//
// Class CalibrationCreator.
//
// This class manages the creation of appropriate CalibrationDialog.
//
//
public class CalibrationCreator {

  public static CalibrationDialog createCalibration (JFrame frame) {
    return new SpireCalibrationDlg(frame);
  }
}
