/*
 * Commits the user-label text as a USER_LABEL change when Enter is pressed; other keys are ignored
 * and unchanged labels are not written.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserLabelKeyListener extends KeyAdapter {
    PageMarkTab aMarkTab;

    UserLabelKeyListener(PageMarkTab aMarkTab) {
        this.aMarkTab = aMarkTab;
    }

    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            aMarkTab.changeValueS(new ChangeElem(
                    ElementPropertiesPalette.USER_LABEL,
                    aMarkTab.elemArray.length, aMarkTab.TF_userLabel.getText()));
        }
    }
}
