/*
 * Builds a page navigation bar on top of JobNavigatorBaseView. The bar has a booklet selector, a
 * page selector and first, next, previous and last buttons. The view and its button panel are
 * painted the same light gray, and each of the four buttons gets a GIF icon from a relative
 * resource path.
 */
package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;

import java.awt.Color;

/**
 * JobNavigatorView extends JobNavigatorBaseView class ,the JobNavigatorView
 * GUI is built inside this class, Also some functionality is placed inside this
 * class
 */
public class JobNavigatorView extends JobNavigatorBaseView {

    public JobNavigatorView() {
        super();
        // Same RGB as CommonDefs.BASE_BACKGROUND. buttonPanel is inherited and must already exist
        // when super() returns, or this line throws NullPointerException.
        this.setBackground(new Color(238, 238, 238));
        buttonPanel.setBackground(new Color(238, 238, 238));
    }

    public JobNavigatorView(int jobViewMode) {
        super(jobViewMode);
        this.setBackground(new Color(238, 238, 238));
        buttonPanel.setBackground(new Color(238, 238, 238));
    }

    /**
     * Creates the six inherited controls but sets no layout, listener or icon on them.
     */
    protected void constructGUI() {
        bookletsComboBox = new SComboBox();
        firstPageButton = new SButton();
        nextPageButton = new SButton();
        previousPageButton = new SButton();
        lastPageButton = new SButton();
        pagesComboBox = new SComboBox();
    }

    public static final String IMAGE_PATH = "Images/JobsPreviewImages";
    public static final String IMAGE_FIRST = IMAGE_PATH + "/first.gif";
    public static final String IMAGE_NEXT = IMAGE_PATH + "/next.gif";
    public static final String IMAGE_PREV = IMAGE_PATH + "/previous.gif";
    public static final String IMAGE_LAST = IMAGE_PATH + "/last.gif";

    public void loadIcons() {

        // All four loads share one try, so an exception from one skips the icons after it, and the
        // empty catch drops it.
        try {
            loadIcon(IMAGE_FIRST, firstPageButton);
            loadIcon(IMAGE_NEXT, nextPageButton);
            loadIcon(IMAGE_PREV, previousPageButton);
            loadIcon(IMAGE_LAST, lastPageButton);

        } catch (Exception ex) {
        }

    }
}
