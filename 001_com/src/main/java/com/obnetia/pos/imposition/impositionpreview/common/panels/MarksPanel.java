/*
 * Draws fold lines and crop marks as images on a transparent layer above the preview sheet.
 * setMarks stores the marks of the current flat and caches one icon per image file; paint then
 * calls drawMarks, which converts each mark's millimetre offset and size into pixels with the
 * bean's zoom factor, offsets it by the sheet's location and draws it only where it falls on the
 * sheet. The bean also supplies the switches for showing fold and crop marks, and setSheet and
 * setMarks must both be called before any mark appears. Resizing or showing this panel or the
 * sheet triggers a repaint.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.imposition.Mark;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.common.element.PageElement;
import com.obnetia.pos.imposition.common.element.Sheet;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.ImageObserver;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class MarksPanel extends JPanel implements ImageObserver, IPreviewPanel, ComponentListener {
    private Mark[] marks;
    private static final String MARKS_ICON_PATH = "/Images/ImpositionPreviewImg/marks/";
    private String DYNAMIC_FOLD_LINE = "DynamicFoldLine";
    private String HORIZONTAL_FOLD_FILE_NAME = "SciMark_HorFold_25.gif";
    private String VERTICAL_FOLD_FILE_NAME = "SciMark_VerFold_25.gif";

    private ImpositionPreviewDataBean impositionPreviewDataBean;
    /**
     * Maps image file name to the icon loaded for it; cleared and refilled on each setMarks call.
     */
    private HashMap marksImageMap = new HashMap();
    private Insets insets = new Insets(0, 0, 0, 0);

    /** The sheet whose marks are drawn. */
    private Sheet sheet = null;
    private String markLog = "Mark: {0}, X: {1}, Y: {2} Width: {3} Height: {4}";

    /**
     * Without a bean the panel does not listen for its own resizes.
     */
    public MarksPanel(ImpositionPreviewDataBean impositionPreviewDataBean) {
        super();
        setOpaque(false);
        this.impositionPreviewDataBean = impositionPreviewDataBean;
        if (impositionPreviewDataBean == null) {
            return;
        }
        // Repaint when resized.
        this.addComponentListener(this);
    }

    /**
     * Each call adds this panel as a listener on the given sheet, so resizes of the new sheet also
     * repaint the marks.
     */
    public void setSheet(Sheet sheet) {
        this.sheet = sheet;
        this.sheet.addComponentListener(this);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        // Nothing is drawn until setSheet has been called.
        if (sheet == null) return;

        drawMarks(g);
    }

    /**
     * Fold lines share two images chosen by orientation: LEFT and RIGHT use the horizontal image,
     * any other orientation the vertical one. Other marks use their own name with .eps replaced by
     * .gif.
     */
    private String getMarkName(Mark mark) {
        String fileName = mark.getName();
        if (mark.getType().equals(DYNAMIC_FOLD_LINE)) {
            if ((mark.getOrientation() == OrientationType.LEFT) ||
                    (mark.getOrientation() == OrientationType.RIGHT)) {
                fileName = HORIZONTAL_FOLD_FILE_NAME;
            } else {
                fileName = VERTICAL_FOLD_FILE_NAME;
            }
        } else {
            fileName = fileName.replaceFirst(".eps", ".gif");
        }
        return fileName;
    }

    // Load mark images.
    public void setMarks(Mark[] marks) {
        // A null array keeps the previous marks and images.
        if (marks == null) {
            return;
        }
        this.marks = marks;
        marksImageMap.clear();
        for (int i = 0; i < marks.length; i++) {
            Mark mark = marks[i];
            String fileName = getMarkName(mark);
            // Several marks can share one image file, so each file is loaded once per call.
            if (marksImageMap.get(fileName) == null) {
                marksImageMap.put(fileName, loadIcon(fileName));
            }
        }
    }

    /**
     * Loads a mark image from the marks icon path.
     *
     * @param resourceName ResourceName.
     */
    private ImageIcon loadIcon(String resourceName) {
        return BAAUtils.loadImageIcon(MARKS_ICON_PATH + resourceName);
    }

    private void drawMarks(Graphics g) {
        // zoomFactor is millimetres per pixel, so dividing a millimetre value by it gives pixels;
        // at 2.0 a 100 mm offset becomes 50 pixels.
        double zoomFactor = impositionPreviewDataBean.getZoomFactor();
        double x = -1.0d;
        double y = -1.0d;
        int markSizeInMM = 13;
        int foldMarkSizeInMM = 25;
        // Origin of the sheet within its parent plus this panel's insets, all zero here; every
        // computed mark position is added to it.
        int ox = sheet.getLocation().x + insets.left;
        int oy = sheet.getLocation().y + insets.top;
        boolean showMark = true;

        Object iconObject = null;

        if (marks == null) {
            return;
        }

        for (int i = 0; i < marks.length; i++) {
            Mark mark = marks[i];
            x = -1.0d;
            y = -1.0d;

            // Skip fold or crop marks that are switched off.
            if ((mark.getType().equals(DYNAMIC_FOLD_LINE) && !impositionPreviewDataBean.showFoldMark())
                    || (!mark.getType().equals(DYNAMIC_FOLD_LINE) && !impositionPreviewDataBean.showCropMark())) {
                continue;
            }
            // Control strip marks are not previewed.
            if (mark.getName().equals(Mark.CONTROL_STRIP_BL_Y.getName()) ||
                    mark.getName().equals(Mark.CONTROL_STRIP_BR_X.getName())) {
                continue;
            }

            x = mark.getOffsetX();
            y = mark.getOffsetY();
            double[] size = mark.getSize();
            double w = size[0];
            double h = size[1];
            double markWidth;
            double markHeight;
            int imageX;
            int imageY;

            // Fold lines are 25 mm long and 1 mm wide, laid along the fold: UP and DOWN give
            // vertical lines at the bottom and top edge of the sheet, LEFT and RIGHT horizontal
            // lines at its right and left edge, each centred on the middle of the mark's box.
            if (mark.getType().equals(DYNAMIC_FOLD_LINE)) {
                if ((mark.getOrientation() == OrientationType.UP) ||
                        (mark.getOrientation() == OrientationType.DOWN)) {
                    markWidth = 1.0 / zoomFactor;
                    markHeight = foldMarkSizeInMM / zoomFactor;
                } else {
                    markWidth = foldMarkSizeInMM / zoomFactor;
                    markHeight = 1 / zoomFactor;
                }

                iconObject = marksImageMap.get(getMarkName(mark));
                if (mark.getOrientation() == OrientationType.UP) {
                    x = (x + (0.5d * w)) / zoomFactor;
                    y = sheet.getHeight() - markHeight;
                } else if (mark.getOrientation() == OrientationType.DOWN) {
                    x = (x + (0.5d * w)) / zoomFactor;
                    y = 0.0;
                } else if (mark.getOrientation() == OrientationType.LEFT) {
                    x = sheet.getWidth() - markWidth;
                    y = (y + (0.5d * h)) / zoomFactor;
                } else if (mark.getOrientation() == OrientationType.RIGHT) {
                    y = (y + (0.5d * h)) / zoomFactor;
                    x = 0.0;
                }
                imageX = (int) (ox + x);
                imageY = (int) (oy + y);
                // Do check if there is any sheet component on this level.
                showMark = sheet.getParent().getComponentAt(imageX, imageY) instanceof Sheet;

                // Hide fold lines whose ends lie on a page.
                if ((mark.getOrientation() == OrientationType.UP) ||
                        (mark.getOrientation() == OrientationType.DOWN)) {
                    Component innerComp = sheet.getComponentAt((int) (x + (0.5d * markWidth)), (int) y);
                    showMark = showMark && ((innerComp != null) && !(innerComp instanceof PageElement));
                    innerComp = sheet.getComponentAt((int) (x + (0.5d * markWidth)), (int) (y + markHeight));
                    showMark = showMark && ((innerComp != null) && !(innerComp instanceof PageElement));
                } else {
                    Component innerComp = sheet.getComponentAt((int) x, (int) (y + (0.5d * markHeight)));
                    showMark = showMark && ((innerComp != null) && !(innerComp instanceof PageElement));
                    innerComp = sheet.getComponentAt((int) (x + markWidth), (int) (y + (0.5d * markHeight)));
                    showMark = showMark && ((innerComp != null) && !(innerComp instanceof PageElement));
                }
            } else {
                // Crop marks never shrink below half their nominal size.
                markWidth = Math.max((markSizeInMM / zoomFactor),
                        ((double) markSizeInMM * 0.5d));
                markHeight = Math.max((markSizeInMM / zoomFactor),
                        ((double) markSizeInMM * 0.5d));
                // Align the mark to its corner.
                if (mark.getName().equals(Mark.CROP_BL.getName())) {
                    x = ((x + w) / zoomFactor) - markWidth;
                    y = y / zoomFactor;
                } else if (mark.getName().equals(Mark.CROP_TL.getName())) {
                    x = ((x + w) / zoomFactor) - markWidth;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.CROP_BR.getName())) {
                    x = x / zoomFactor;
                    y = y / zoomFactor;
                } else if (mark.getName().equals(Mark.CROP_TR.getName())) {
                    x = x / zoomFactor;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.VERCROP_BL.getName())) {
                    x = x / zoomFactor;
                    y = y / zoomFactor;
                } else if (mark.getName().equals(Mark.VERCROP_TL.getName())) {
                    x = x / zoomFactor;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.VERCROP_BR.getName())) {
                    x = x / zoomFactor;
                    y = y / zoomFactor;
                } else if (mark.getName().equals(Mark.VERCROP_TR.getName())) {
                    x = x / zoomFactor;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.HORCROP_BL.getName())) {
                    x = ((x + w) / zoomFactor) - markWidth;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.HORCROP_TL.getName())) {
                    x = ((x + w) / zoomFactor) - markWidth;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.HORCROP_BR.getName())) {
                    x = x / zoomFactor;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else if (mark.getName().equals(Mark.HORCROP_TR.getName())) {
                    x = x / zoomFactor;
                    y = ((y + h) / zoomFactor) - markHeight;
                } else {
                    x = x / zoomFactor;
                    y = y / zoomFactor;
                }
                imageX = (int) (ox + x);
                imageY = (int) (oy + y);
                // Show the mark if either of its corners lies on the sheet.
                showMark = sheet.getParent().getComponentAt(imageX, imageY) instanceof Sheet;
                showMark = showMark || sheet.getParent().
                        getComponentAt(imageX + (int) markWidth,
                                imageY + (int) markHeight) instanceof Sheet;
                iconObject = marksImageMap.get(getMarkName(mark));
            }
            // The cache holds the ImageIcon values from loadIcon; a plain Image is also accepted,
            // anything else skips the mark, and a missing entry draws nothing.
            if (iconObject != null) {
                Image image;
                if (iconObject instanceof ImageIcon) {
                    ImageIcon icon = (ImageIcon) iconObject;
                    image = icon.getImage();
                } else {
                    if (iconObject instanceof Image) {
                        image = (Image) iconObject;
                    } else {
                        continue;
                    }
                }
                if (showMark) {
                    // Rounded sizes are kept at least 1 pixel, so a 1 mm fold line at zoom 3.0,
                    // about 0.33 pixels, is still drawn 1 pixel wide.
                    int width = (int) Math.max(Math.round(markWidth), 1);
                    int height = (int) Math.max(Math.round(markHeight), 1);
                    // Passing this panel as ImageObserver lets it repaint when image data arrives
                    // later.
                    g.drawImage(image, imageX, imageY, width, height, this);
                }
            }
        }
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    /**
     * Resizes of this panel or of the sheet change where marks fall, so they are redrawn.
     */
    public void componentResized(ComponentEvent e) {
        repaint();
    }

    public void componentShown(ComponentEvent e) {
        repaint();
    }
}
