/*
 * Declares an empty package-private class that has no fields, methods or behaviour.
 */
package com.obnetia.spire.colortool.spirecalibration;

class InfoCalibrationDlg$1 {
}
