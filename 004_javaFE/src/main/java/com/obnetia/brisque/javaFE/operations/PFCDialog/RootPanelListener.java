/*
 * Package-private contract with three handlers, each taking an ActionEvent, for clicked, entered
 * and exited.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import java.awt.event.ActionEvent;

interface RootPanelListener {
    public void RootPanelClicked(ActionEvent e);

    public void RootPanelEntered(ActionEvent e);

    public void RootPanelExited(ActionEvent e);
}
