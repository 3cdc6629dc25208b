/*
 * Declares the callback for the action that adds to the unassigned set.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.event.ActionEvent;
import java.util.EventListener;

interface AddToUnassignListener extends EventListener{
    
    public void actionPerformed(ActionEvent e);
    
}
