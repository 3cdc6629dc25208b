/*
 * A JDialog whose plain dispose() does nothing, so only disposeDialog or its own window-closing
 * handling, which first saves the chooser selections, actually disposes it.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class ImportJobDialog extends JDialog {
    public ImportJobDialog(Frame frame, String title, boolean isModal)
            throws HeadlessException {
        super(frame, title, isModal);
    }

    //overriden servicing base class
    public void dispose(){
    }

    public void disposeDialog(){
        super.dispose();
    }

    protected void processWindowEvent(WindowEvent e) {

        if  (e.getID() == WindowEvent.WINDOW_CLOSING) {
            ImportJobApplication.StoreCurrentSelections(this);
            super.dispose();
        }
        super.processWindowEvent(e);
    }
}
