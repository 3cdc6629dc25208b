/*
 * Callback interface whose one method receives the DoubleSliderObservable whose range changed.
 */
package com.obnetia.spire.colortoolapp.ui;

public interface DoubleSliderObserver
{
   public void rangeChanged(DoubleSliderObservable src);
}
