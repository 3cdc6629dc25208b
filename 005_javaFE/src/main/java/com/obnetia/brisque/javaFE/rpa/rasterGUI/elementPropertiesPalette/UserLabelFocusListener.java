/*
 * Commits the user-label text as a USER_LABEL change when the field loses focus; a label equal on
 * every mark causes no write.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UserLabelFocusListener extends FocusAdapter {
        PageMarkTab aMarkTab;

        UserLabelFocusListener(PageMarkTab aMarkTab) {
            this.aMarkTab = aMarkTab;
        }

        public void focusLost(FocusEvent event) {
            aMarkTab.changeValueS(new ChangeElem(
                ElementPropertiesPalette.USER_LABEL,
                aMarkTab.elemArray.length, aMarkTab.TF_userLabel.getText()));
        }
}
