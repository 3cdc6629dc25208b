/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

class CalibrationUtils$1 {
}
