/*
 * Gives callers a SpotColorEditor without naming its class, always building a SpotColorEditorDlg
 * from the given frame.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

import com.obnetia.spire.resourcecenter.speditor.SpotColorEditor;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditorDlg;

import javax.swing.JFrame;

public class EditorCreator {

    public static SpotColorEditor createEditor(JFrame frame) {
        return new SpotColorEditorDlg(frame);
    }

}
