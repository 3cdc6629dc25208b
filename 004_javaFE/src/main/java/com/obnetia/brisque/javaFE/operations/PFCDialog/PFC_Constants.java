/*
 * Holds the shared look of the PFC dialog: two background greys, a small dialog font, and icons
 * for tree folders, expand/collapse, plus/minus and info, warning and error reports. Classes get
 * these constants by implementing the interface, as P_AnnotationPanel does.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.plaf.FontUIResource;

public interface PFC_Constants {

    public final static Color BG_COLOR = new Color(220,220,220);
    public final static Color TABLE_BG_COLOR = new Color(238,238,238);
    public final static String P = "images/";

    /**
     * Each icon is loaded once, when the interface is first initialized, from an absolute
     * classpath resource path through BAAUtils.loadImageIcon; moving the images folder means
     * updating every path here.
     */
    public final static ImageIcon II_FOLDER = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/Folder16.gif"
    );
    public final static ImageIcon II_FOLDER_BLANK = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/Folder16_blank.gif"
    );
    public final static ImageIcon II_ERROR = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/report_error.gif"
    );

    public final static ImageIcon II_EXPAND = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/expand.gif"
    );

    public final static ImageIcon II_COLLAPSE = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/collapse.gif"
    );
    public final static ImageIcon II_INFORMATION = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/report_info.gif"
    );

    public final static ImageIcon II_WARNING = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/report_warning.gif"
    );

    public final static ImageIcon II_BLANK = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/Blank.gif"
    );
    public final static ImageIcon II_PLUS = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/Plus.gif"
    );
    public final static ImageIcon II_MINUS = BAAUtils.loadImageIcon(
        "/com/obnetia/brisque/javaFE/operations/PFCDialog/images/Minus.gif"
    );
    /**
     * Because it is a FontUIResource, Swing treats this font as a look-and-feel default that
     * updateUI may replace, unlike a plain Font set on a component.
     */
    public final static Font FONT = new FontUIResource("SanSerif", Font.PLAIN, 11);
        
}
