/*
 * Declares an empty interface with no methods.
 */
package com.obnetia.spire.colortoolapp.ui;

public interface DoubleSliderObservable {
}
