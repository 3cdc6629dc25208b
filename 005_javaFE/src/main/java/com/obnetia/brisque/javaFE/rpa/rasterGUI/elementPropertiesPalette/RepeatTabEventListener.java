/*
 * Callback interface for RepeatTabEvent notifications, registered through the palette's repeat
 * tab.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.util.EventListener;

public interface RepeatTabEventListener extends EventListener{

    public void actionPerformed(RepeatTabEvent event);
               
}
