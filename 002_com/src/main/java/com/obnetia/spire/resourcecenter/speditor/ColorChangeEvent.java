/*
 * Carries the PantoneColor before and after a change to a ColorChangeListener; the constructor
 * takes the old color first, then the new one.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;

public class ColorChangeEvent {
  private PantoneColor oldColor;
  private PantoneColor newColor;


  public ColorChangeEvent(PantoneColor pColor, PantoneColor sColor) {
    oldColor= pColor;
    newColor= sColor;
  }

  public PantoneColor getOldColor() {
    return oldColor;
  }

  public PantoneColor getNewColor() {
    return newColor;
  }
}
