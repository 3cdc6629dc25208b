/*
 * Callback for NewSizeEvent; the layout panel uses one to append presets.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import java.util.EventListener;

interface NewSizeListener extends EventListener {
    public void actionPerformed(NewSizeEvent e);
}
