/*
 * Callback interface for PlateMarkTabEvent notifications, registered through the palette's Marks
 * tab.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.util.EventListener;

public interface PlateMarkTabEventListener extends EventListener{

    public void actionPerformed(PlateMarkTabEvent event);

	}
