/*
 * On Enter, sends the y-bleed field's text and getMm value to checkAndChangeValueD; other keys are
 * ignored and blank text writes nothing.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class YBleedKeyListener extends KeyAdapter {
    PageMarkTab aMarkTab;
    YBleedKeyListener(PageMarkTab aMarkTab) {
        this.aMarkTab = aMarkTab;
    }
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            aMarkTab.checkAndChangeValueD(aMarkTab.TF_yBleed.getText(),
                    aMarkTab.TF_yBleed.getMm(), ElementPropertiesPalette.Y_BLEED);
        }
    }
}
