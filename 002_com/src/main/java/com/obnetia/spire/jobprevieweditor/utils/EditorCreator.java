package com.obnetia.spire.jobprevieweditor.utils;

import com.obnetia.spire.jobprevieweditor.JobPreviewEditor;
import com.obnetia.spire.jobprevieweditor.JobPreviewEditorApp;

import java.awt.Frame;

/**
 * JobPreviewEditor factory class.
 * 
 */

public class EditorCreator {
    /*
     * Create the Job Preview and Editor application.
     */
    static public JobPreviewEditor createEditor(Frame owner) {

        // The frame argument is passed straight to the application constructor.
        return new JobPreviewEditorApp(owner);

    }
}
