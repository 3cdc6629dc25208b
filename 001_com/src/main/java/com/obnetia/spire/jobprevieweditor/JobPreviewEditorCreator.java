/*
 * Allows a single JobPreviewEditor to be created. The first getEditor call builds it through
 * EditorCreator and sets a static flag, and every later call prints a warning and returns null.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.jobprevieweditor.utils.EditorCreator;

import java.awt.Frame;

public class JobPreviewEditorCreator {
    private static boolean alreadyCalled = false;
    
    public static JobPreviewEditor getEditor(Frame frame) {
        if (!alreadyCalled) {
            alreadyCalled = true;
            return EditorCreator.createEditor(frame);
        }
        else {
            System.out.println("Attempting to create multiple JobPreviewEditor instances - forbidden...");
            return null;
        }
    }
    
    private JobPreviewEditorCreator() {
    }
}
