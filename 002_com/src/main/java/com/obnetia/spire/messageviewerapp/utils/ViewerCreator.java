/*
 * Creates the message viewer as a MessageViewerDialog owned by the given frame and returns it as a
 * MessageViewer.
 */
package com.obnetia.spire.messageviewerapp.utils;

import com.obnetia.spire.messageviewerapp.MessageViewer;
import com.obnetia.spire.messageviewerapp.MessageViewerDialog;

import javax.swing.JFrame;

public class ViewerCreator {

    public static MessageViewer createViewer(JFrame frame) {
        return new MessageViewerDialog(frame);
    }
}
