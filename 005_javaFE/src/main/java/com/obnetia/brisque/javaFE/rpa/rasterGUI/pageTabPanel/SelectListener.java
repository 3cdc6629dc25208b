/*
 * Callback that receives SelectEvent notifications within this package.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.util.EventListener;

interface SelectListener extends EventListener {
    public void actionPerformed(SelectEvent e); 
}
