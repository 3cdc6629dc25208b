/*
 * Callback interface for ElementTabEvent notifications, registered on the palette's element tab.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.util.EventListener;

public interface ElementTabEventListener extends EventListener{
    public void actionPerformed(ElementTabEvent event);
}
