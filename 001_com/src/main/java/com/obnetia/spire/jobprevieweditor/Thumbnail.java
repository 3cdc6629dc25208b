package com.obnetia.spire.jobprevieweditor;

import java.awt.Point;

/**
 * The small view of the whole page beside a preview, with a frame around the area that the
 * preview shows.
 */
public interface Thumbnail {

    /**
     * The preview that areas dragged on the thumbnail are reported to.
     */
    public void setActivePreview(Preview preview);

    /**
     * Shows the page image (rotated by rotation degrees).
     */
    public void setExternalImage(ImageInfo image, int rotation);

    /**
     * Whether the frame around the shown area is drawn.
     */
    public void setDrawFrame(boolean draw);

    /**
     * The area p1..p2 (in the page's pixels) that the preview shows.
     */
    public void setAreaSize(Point p1, Point p2);

    /**
     * Removes the image and the shown area.
     */
    public void clear();
}
