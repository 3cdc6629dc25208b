/*
 * Callback receiving each ColorChangeEvent with a color's old and new values.
 */
package com.obnetia.spire.resourcecenter.speditor;

public interface ColorChangeListener {

  void ColorChange(ColorChangeEvent event);
}
