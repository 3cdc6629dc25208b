/*
 * Action event carrying the name chosen for a new preset size.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import java.awt.event.ActionEvent;

class NewSizeEvent extends ActionEvent{

  public String sizeName = null;

  public NewSizeEvent(Object source) {
    super(source, 0, "");
  }
}
