/*
 * Callback contract that passes a boolean enable state to its implementer.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

public interface RootPanelEnableListener {
    public void checkEnable(boolean state);
} // RootPanelEnableListener
