/*
 * Callback through which page tab panels deliver PageTabEvent notifications.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.util.EventListener;

public interface PageTabEventListener extends EventListener {
    public void actionPerformed(PageTabEvent e); 
}
