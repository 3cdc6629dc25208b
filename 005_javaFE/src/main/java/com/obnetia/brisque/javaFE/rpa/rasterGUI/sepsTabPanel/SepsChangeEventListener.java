/*
 * Callback that receives a SepsChangeEvent through actionPerformed.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import java.util.EventListener;

public interface SepsChangeEventListener extends EventListener {
	
	public void actionPerformed(SepsChangeEvent event);
	
}
