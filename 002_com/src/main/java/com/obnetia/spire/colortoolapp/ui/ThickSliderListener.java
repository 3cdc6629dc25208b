/*
 * Receives the slider and its value after each click, drag or setValue change.
 */
package com.obnetia.spire.colortoolapp.ui;

public interface ThickSliderListener
{
    public void valueChanged(SThickSlider slider, double new_value);
}
