/*
 * Signals a drag-and-drop change in the page list to its listeners.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.event.ActionEvent;

class DD_Event extends ActionEvent{
  
  public DD_Event(Object src){
    super(src, 0, "");
  }
}
