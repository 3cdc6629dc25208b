/*
 * On focus loss, sends the y-bleed field's text and getMm value to checkAndChangeValueD, which
 * ignores blank text.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class YBleedFocusListener extends FocusAdapter {
    PageMarkTab aMarkTab;
    YBleedFocusListener(PageMarkTab aMarkTab) {
        this.aMarkTab = aMarkTab;
    }
    public void focusLost(FocusEvent event) {
        aMarkTab.checkAndChangeValueD(aMarkTab.TF_yBleed.getText(),
                aMarkTab.TF_yBleed.getMm(), ElementPropertiesPalette.Y_BLEED);
    }
}
