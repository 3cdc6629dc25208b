/*
 * Declares the callback that receives drag-and-drop events from the page list.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.util.EventListener;

interface DD_Listener extends EventListener {
  
  public void actionPerformed ( DD_Event ae );
  
}
