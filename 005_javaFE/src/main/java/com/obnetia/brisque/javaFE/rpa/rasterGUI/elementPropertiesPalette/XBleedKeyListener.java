/*
 * On Enter, sends the x-bleed field's text and getMm value to checkAndChangeValueD; other keys are
 * ignored and blank text writes nothing.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XBleedKeyListener extends KeyAdapter {
    PageMarkTab aMarkTab;
    XBleedKeyListener(PageMarkTab aMarkTab) {
        this.aMarkTab = aMarkTab;
    }
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            aMarkTab.checkAndChangeValueD(aMarkTab.TF_xBleed.getText(),
                    aMarkTab.TF_xBleed.getMm(), ElementPropertiesPalette.X_BLEED);
        }
    }
}
