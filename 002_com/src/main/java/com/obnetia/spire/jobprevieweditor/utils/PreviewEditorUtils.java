/*
 * Loads the preview editor's bundle for the default locale once, at class initialisation. A
 * missing bundle throws there and fails the class.
 */
package com.obnetia.spire.jobprevieweditor.utils;

import java.util.Locale;
import java.util.ResourceBundle;

public class PreviewEditorUtils {
    /**Localized resource bundle for the default locale*/
    public static ResourceBundle m_resourceBundle;

    static {
        Locale locale = Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle( "com.obnetia.spire.jobprevieweditor.lang.PreviewEditorRes", locale );
    }
}
