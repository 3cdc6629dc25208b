/*
 * Commits the user-label text when the mouse leaves the field, so a label typed without Enter or a
 * focus change is still applied.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UserLabelMouseListener extends MouseAdapter {
    PageMarkTab aMarkTab;

    UserLabelMouseListener(PageMarkTab aMarkTab) {
        this.aMarkTab = aMarkTab;
    }

    public void mouseExited(MouseEvent event) {
        aMarkTab.changeValueS(new ChangeElem(
                ElementPropertiesPalette.USER_LABEL,
                aMarkTab.elemArray.length, aMarkTab.TF_userLabel.getText()));
    }
}
