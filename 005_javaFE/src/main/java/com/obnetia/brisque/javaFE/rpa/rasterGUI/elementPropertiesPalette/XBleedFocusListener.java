/*
 * On focus loss, sends the x-bleed field's text and getMm value to checkAndChangeValueD, which
 * ignores blank text.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class XBleedFocusListener extends FocusAdapter {
    PageMarkTab aMarkTab;
    XBleedFocusListener(PageMarkTab aMarkTab) {
        this.aMarkTab = aMarkTab;
    }
    public void focusLost(FocusEvent event) {
        aMarkTab.checkAndChangeValueD(aMarkTab.TF_xBleed.getText(),
                aMarkTab.TF_xBleed.getMm(), ElementPropertiesPalette.X_BLEED);
    }
}
