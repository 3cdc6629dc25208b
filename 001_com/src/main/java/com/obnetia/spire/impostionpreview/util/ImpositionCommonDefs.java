package com.obnetia.spire.impostionpreview.util;

import com.obnetia.brisque.common.util.BAAUtils;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Defines the set of common variables and elements.
 */
public class ImpositionCommonDefs {

    /**
     * Contains the path to the toolbar icons.
     */
    public static String ICONS_PATH  = "Images/ImpositionPreviewImg/";

    /**
     * Icon for Pop up menu item Resize.
     */
    public static final String RESIZE_ICON="1-1.gif";

    /**
     * Icon for Pop up menu item Fit only when appropriate.
     */
    public static final String FIT_ICON ="fit.gif";

    /**
     * Icon for Pop up menu item View Back only when appropriate.
     */
    public static final String BACK_ICON ="back.gif";

    /**
     * Icon for Pop up menu item View Front only when appropriate.
     */
    public static final String FRONT_ICON ="front.gif";

    /**
     * Icon for Pop up menu item View Front & Back only when appropriate.
     */
    public static final String BOTH_ICON ="front&back.gif";

    /**
     * Icon for Pop up menu item View Frame only.
     */
    public static final String VIEW_FRAME_ICON ="view_frame.gif";

    /**
     * Icon for Pop up menu item View Image only.
     */
    public static final String VIEW_IMAGE_ICON ="view_image.gif";

    /**
     * Icon for imposition conflict.
     */
    public static final String CONFLICT_ICONS_PATH  = "Images/JTParamsImages/imposition_conflict.png";
    /**
     * Loaded once at class initialization, so the image must be reachable before any constant of
     * this class is used.
     */
    public static final ImageIcon CONFLICT_IMAGE_ICON = BAAUtils.loadImageIcon(CONFLICT_ICONS_PATH);

    /**
     * The default locale is read only once, so later locale changes do not affect these captions.
     */
    private static Locale locale = Locale.getDefault();
    /**
     * Bundle lookup happens during class initialization; a missing bundle or key makes the whole
     * class fail to load, icons included.
     */
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", locale);

    /**
     * Caption string for a cancel button.
     */
    public static final String CAPTION_CANCEL = resourceBundle.getString("_cancel");

    /**
     * Caption taken from the "select" key.
     */
    public static final String CAPTION_SELECT = resourceBundle.getString("select");

    /** Thumbnail images  */
    public static final ImageIcon MOVE_FIRST_ICON=
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_first.gif");
    /**
     * Thumbnail navigation icons; each has a matching pressed-state icon below, loaded in the same
     * class-initialization pass.
     */
    public static final ImageIcon MOVE_LAST_ICON=
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_last.gif");
    public static final ImageIcon MOVE_NEXT_ICON=
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_next.gif");
    /**
     * Name lacks the _ICON suffix used by the other thumbnail icons; references depend on this
     * exact name.
     */
    public static final ImageIcon MOVE_PREVIOUS =
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_previous.gif");
    public static final ImageIcon MOVE_FIRST_PRESSED_ICON=
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_first_down.gif");
    public static final ImageIcon MOVE_LAST_PRESSED_ICON=
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_last_down.gif");
    public static final ImageIcon MOVE_NEXT_PRESSED_ICON=
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_next_down.gif");
    public static final ImageIcon MOVE_PREVIOUS_PRESSED_ICON =
                            BAAUtils.loadImageIcon("Images/Thumbnail/view_previous_down.gif");
}
