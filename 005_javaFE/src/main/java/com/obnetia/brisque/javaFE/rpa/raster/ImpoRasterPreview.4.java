package com.obnetia.brisque.javaFE.rpa.raster;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Raster preview of an imposition layout: draws each page copy's image or outline, its marks, and
 * a frame around step-and-repeat copies. xorMode redraws over an existing picture with XOR colors,
 * and navDraw is set while drawing for the navigator.
 */
public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {
    protected LayoutData currentLayoutData = null;
    private boolean xorMode = false;
    private boolean navDraw = false;
    boolean saveOutlined = false;

    /**
     * Draws every step-and-repeat copy of one page. updateRec, in world units, limits drawing to a
     * damaged area, and null means the whole visible world rect. The per-copy layout info is
     * updated as a side effect: visibility, view rects, mark windows and the step-and-repeat
     * frame.
     */
    protected void displayPage(PageData pageData, RectangleD updateRec, Graphics graphics, TransformUtil transformUtil, boolean fillBackground) {
        ImageWindowData[] imageWindows = prevImplObject.logic.getImageWindows(pageData, this.currentLayoutData.getPlateSetup().getUserWorldRec());
        RectangleD windowsEncRec = this.calcEncRec(imageWindows);
        // visible area and angle of the last page image drawn, so an identical copy reuses that image
        RectangleD lastVisibleRec = null;
        int lastAngle = 0;
        BufferedImage bufferedImage = null;
        RectangleD clipRec = updateRec != null ? updateRec.createIntersection(transformUtil.getWorldRect()) : transformUtil.getWorldRect();
        // Outside XOR mode the marks' extent is taken around all copies together, so a page whose
        // marks still show in the clip area is not skipped.
        RectangleD marksEncRec = this.xorMode ? pageData.getMarksEncRec() : pageData.getMarksEncRec(windowsEncRec);
        // If even the marks miss the clip area nothing is drawn. Copies are marked invisible only
        // when they also miss the whole world rect, since a partial update may just not cover
        // them.
        if (marksEncRec.totalClip(clipRec)) {
            if (marksEncRec.totalClip(transformUtil.getWorldRect())) {
                for (int i = 0; i < imageWindows.length; ++i) {
                    this.findPageInLocalVector(pageData.getId(), i).isVisible = false;
                }
            }
            return;
        }
        for (int i = 0; i < imageWindows.length; ++i) {
            pageLayoutInfo pageLayoutInfo = this.findPageInLocalVector(pageData.getId(), i);
            pageLayoutInfo.numStepRepeats = imageWindows.length;
            this.setSelectedPageFromPageInv(pageLayoutInfo);
            RectangleD pageEncRec = imageWindows[i].getEncRec();
            // Hiding bleed shrinks the copy's rectangle by the trim on each side. For example,
            // trim insets of 3 left and 5 right turn a width of 100 into 92, starting 3 further
            // right.
            if (prevImplObject.isHideBleed) {
                pageEncRec.x += pageData.getICFTrim().getX();
                pageEncRec.y += pageData.getICFTrim().getY();
                pageEncRec.width -= pageData.getICFTrim().getX() + pageData.getICFTrim().getMaxX();
                pageEncRec.height -= pageData.getICFTrim().getY() + pageData.getICFTrim().getMaxY();
            }
            if (!pageEncRec.totalClip(clipRec)) {
                pageLayoutInfo.isVisible = true;
                RectangleD visibleRec = pageEncRec.createLocalIntersection(transformUtil.getWorldRect());
                // Normalizes the angle into 0..359 for the integer angles the windows give. For
                // example, -90 becomes 270.
                int angle = ((int) imageWindows[i].getAngle() + 360) % 360;
                this.rotateAngle = angle;
                RectangleD pageViewRec = transformUtil.transWorldToView(pageEncRec);
                RectangleD drawRec = this.setRealDrawRec(pageData, transformUtil.transWorldToView(pageEncRec.createIntersection(transformUtil.incWorldWithPixels(2, transformUtil.getWorldRect()))), imageWindows[i], pageLayoutInfo, transformUtil);
                if (pageLayoutInfo.pageViewRect.width > 0 && pageLayoutInfo.pageViewRect.height > 0) {
                    // A copy with the same visible area and angle as the last drawn one reuses the
                    // image just drawn, so it is not fetched again. Only loaded pages (status 0)
                    // that are not outlined are drawn as images.
                    if (!this.isOutlined(pageData.getName()) && pageData.getLoadStatus() == 0
                            && (lastVisibleRec == null || !lastVisibleRec.equals(visibleRec) || lastAngle != angle)) {
                        if (prevImplObject.previewMode != 0 && this.getJPEGData(pageLayoutInfo) != null) {
                            // In XOR mode the cached image is redrawn so the XOR cancels out the
                            // earlier drawing.
                            if (this.xorMode && pageLayoutInfo.image != null) {
                                bufferedImage = pageLayoutInfo.image;
                            } else {
                                // The full mask image is used only when the whole layout is in
                                // view and this is not a navigator draw.
                                bufferedImage = pageData.isMask() && !this.navDraw && pageLayoutInfo.maskFullImage != null && transformUtil.getWorldRect().equals(transformUtil.getGlobalWorldRect()) ? pageLayoutInfo.maskFullImage : this.getCurrentJPEGPageImage(pageLayoutInfo);
                            }
                            this.drawCurrentPage(bufferedImage, pageLayoutInfo, (Graphics2D)graphics, transformUtil, updateRec);
                        } else {
                            // No image data is available yet, so the page image is requested
                            // instead of drawn.
                            this.orderLayoutSpecificPage(pageData, pageLayoutInfo);
                        }
                        lastVisibleRec = visibleRec;
                        lastAngle = angle;
                    } else if (prevImplObject.previewMode != 0 && bufferedImage != null) {
                        this.drawCurrentPage(bufferedImage, pageLayoutInfo, (Graphics2D)graphics, transformUtil, updateRec);
                    }
                }
                Color frameColor = pageLayoutInfo.isSelected && !this.navDraw ? Color.orange : Color.black;
                if (this.xorMode) {
                    graphics.setXORMode(frameColor);
                } else {
                    graphics.setColor(frameColor);
                }
                Rectangle bounds;
                if (updateRec != null) {
                    bounds = transformUtil.transWorldToView(clipRec).createIntersection(drawRec).getBounds();
                } else {
                    bounds = drawRec.getBounds();
                }
                // The extra pixel lets drawRect's right and bottom edges, which fall one pixel
                // outside the rectangle, stay inside the clip.
                graphics.setClip(bounds.x, bounds.y, bounds.width + 1, bounds.height + 1);
                // The white background is drawn only where no image covers the page: in outline
                // mode or when there is no JPEG data yet.
                if (!this.currentLayoutData.isPackaging() && !this.xorMode && fillBackground && (prevImplObject.previewMode == 0 || this.getJPEGData(pageLayoutInfo) == null)) {
                    graphics.setColor(Color.white);
                    graphics.fillRect((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getWidth(), (int)drawRec.getHeight());
                }
                // The fill above changed the color, so the frame color is set again before the
                // outline is drawn.
                frameColor = pageLayoutInfo.isSelected && !this.navDraw ? Color.orange : Color.black;
                if (this.xorMode) {
                    graphics.setXORMode(frameColor);
                } else {
                    graphics.setColor(frameColor);
                }
                if (!this.currentLayoutData.isPackaging()) {
                    graphics.setClip((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth() + 1, (int)bounds.getHeight() + 1);
                    graphics.drawRect((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getWidth(), (int)drawRec.getHeight());
                }
                // Outlined pages show their remote name at mid-height. The position is kept in the
                // layout info so the name can be drawn there again.
                if (this.isOutlined(pageData.getName())) {
                    String remoteName = pageData.getRemoteName();
                    if (!this.currentLayoutData.isPackaging()) {
                        graphics.setClip((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getWidth() + 1, (int)drawRec.getHeight() + 1);
                    }
                    graphics.drawString(remoteName, (int)drawRec.getX() + 2, (int)drawRec.getY() + (int)drawRec.getHeight() / 2);
                    pageLayoutInfo.pageName = remoteName;
                    pageLayoutInfo.xNamePos = (int)drawRec.getX() + 2;
                    pageLayoutInfo.yNamePos = (int)drawRec.getY() + (int)drawRec.getHeight() / 2;
                }
                if (!pageData.isMask() && this.isOutlined(pageData.getName()) && pageData.getLoadStatus() == 0) {
                    this.displayPageSign(pageLayoutInfo, pageViewRec, angle, graphics, transformUtil);
                } else if (pageData.getLoadStatus() != 0) {
                    // pages that failed to load are crossed out
                    if (this.xorMode) {
                        graphics.setXORMode(Color.red);
                    } else {
                        graphics.setColor(Color.red);
                    }
                    graphics.drawLine((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getMaxX(), (int)drawRec.getMaxY());
                    graphics.drawLine((int)drawRec.getX(), (int)drawRec.getMaxY(), (int)drawRec.getMaxX(), (int)drawRec.getY());
                }
                prevImplObject.getImagePanel().repaint((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth() + 1, (int)bounds.getHeight() + 1);
                // Marks drawn per copy. When marks are shared by all copies, they are drawn once
                // after the loop instead.
                if (pageData.getStepData().getMarkPerCopy() != 0) {
                    this.displayPageMarks(imageWindows[i].getEncRec(), windowsEncRec, imageWindows[i].getAngle(), pageData, graphics, transformUtil, pageLayoutInfo, false);
                }
                continue;
            }
            // A copy outside the clip may still have marks inside it, so those are drawn even
            // though the page itself is skipped.
            if (pageData.getStepData().getMarkPerCopy() != 0 && !pageData.getMarksEncRec(pageEncRec).totalClip(clipRec)) {
                this.displayPageMarks(imageWindows[i].getEncRec(), windowsEncRec, imageWindows[i].getAngle(), pageData, graphics, transformUtil, pageLayoutInfo, false);
            }
            if (pageEncRec.totalClip(transformUtil.getWorldRect())) {
                pageLayoutInfo.isVisible = false;
                continue;
            }
            pageLayoutInfo.isVisible = true;
        }
        // Copy 0 holds the shared state for the whole page: the frame color, the step-and-repeat
        // frame and the extra copies.
        pageLayoutInfo pageLayoutInfo = this.findPageInLocalVector(pageData.getId(), 0);
        Color frameColor = pageLayoutInfo.isSelected && !this.navDraw ? Color.orange : Color.black;
        if (this.xorMode) {
            graphics.setXORMode(frameColor);
        } else {
            graphics.setColor(frameColor);
        }
        if (pageData.getStepData().getMarkPerCopy() == 0) {
            this.displayPageMarks(windowsEncRec, windowsEncRec, pageData.getAngle(), pageData, graphics, transformUtil, this.findPageByPageID(pageData.getId()), false);
        }
        // A page with a single copy has no step-and-repeat frame, so any stale frame data is
        // cleared. The navigator leaves it alone because it belongs to the main view.
        if (imageWindows.length <= 1) {
            if (!this.navDraw) {
                pageLayoutInfo pageInfo = this.findPageByPageID(pageData.getId());
                if (pageInfo != null) {
                    pageInfo.stepRepeatPages.removeAllElements();
                    pageInfo.stepRepeatRect = null;
                }
            }
            return;
        }
        // Trims the extra-copy list so it has at most one entry per copy beyond the first. For
        // example, with 4 windows it keeps at most 3.
        for (int i = pageLayoutInfo.stepRepeatPages.size() - 1; i >= imageWindows.length - 1; --i) {
            pageLayoutInfo.stepRepeatPages.remove(i);
        }
        RectangleD frameViewRec = transformUtil.transWorldToView(windowsEncRec);
        // A frame starting left of or above the view is moved to -1 so its clipped edge falls just
        // outside the view. The width or height is cut by the same amount.
        if (frameViewRec.getX() < 0.0) {
            frameViewRec.width += frameViewRec.getX() - 1.0;
            frameViewRec.x = -1.0;
        }
        if (frameViewRec.getY() < 0.0) {
            frameViewRec.height += frameViewRec.getY() - 1.0;
            frameViewRec.y = -1.0;
        }
        // the navigator draws with its own frame, so the main view's frame is restored afterwards
        Rectangle savedStepRepeatRect = null;
        if (this.navDraw) {
            savedStepRepeatRect = (Rectangle)pageLayoutInfo.stepRepeatRect.clone();
        }
        if (pageLayoutInfo.stepRepeatRect == null) {
            pageLayoutInfo.stepRepeatRect = new Rectangle((int)frameViewRec.x, (int)frameViewRec.y, (int)frameViewRec.width, (int)frameViewRec.height);
        } else {
            pageLayoutInfo.stepRepeatRect.setRect((int)frameViewRec.x, (int)frameViewRec.y, (int)frameViewRec.width, (int)frameViewRec.height);
        }
        Rectangle frameClip = null;
        if (updateRec != null) {
            frameClip = transformUtil.transWorldToView(clipRec.createIntersection(transformUtil.incWorldWithPixels(2, transformUtil.getWorldRect()))).getBounds();
        }
        this.drawBlueFrame4StepAndRepeat(pageLayoutInfo, frameClip, graphics, transformUtil);
        if (this.navDraw) {
            pageLayoutInfo.stepRepeatRect = savedStepRepeatRect;
        }
    }

    /**
     * Draws the mark windows of one page or copy. encRec is the area the marks are laid out
     * around. copyRec is the area of all copies, used to filter marks when the marks-per-copy mode
     * is 2. The computed mark windows are stored in pageLayoutInfo so later XOR draws can reuse
     * them.
     */
    protected void displayPageMarks(RectangleD encRec, RectangleD copyRec, double angle, PageData pageData, Graphics graphics, TransformUtil transformUtil, pageLayoutInfo pageLayoutInfo, boolean useLastMarks) {
        Rectangle rectangle = null;
        MarkWindowData[] markWindows = null;
        // in XOR mode, or when asked, the mark windows of the last draw are reused
        markWindows = this.xorMode || useLastMarks ? pageLayoutInfo.markWindows : (pageLayoutInfo.markWindows = prevImplObject.logic.getMarkWindows(encRec, angle, pageData.getPageMarksData()));
        if (markWindows == null || markWindows.length == 0) {
            return;
        }
        if (this.xorMode) {
            pageLayoutInfo.markWindows = markWindows;
            graphics.setXORMode(Color.orange);
        }
        rectangle = new Rectangle();
        for (int i = 0; i < markWindows.length; ++i) {
            RectangleD markRec = markWindows[i].getMarkRec();
            // Skips marks outside the world rect. In mode 2 it also skips marks lying partly or
            // fully inside the copies' area.
            if (markRec.totalClip(transformUtil.getWorldRect()) || pageData.getStepData().getMarkPerCopy() == 2 && copyRec != null && !markRec.totalClip(copyRec)) continue;
            RectangleD markViewRec = transformUtil.transWorldToView(markRec.createIntersection(transformUtil.incWorldWithPixels(2, transformUtil.getWorldRect())));
            rectangle.setRect((int)markViewRec.x, (int)markViewRec.y, (int)markViewRec.width, (int)markViewRec.height);
            // The clip is one pixel larger on every side, so the outline and a one-pixel line are
            // not cut off.
            graphics.setClip(rectangle.x - 1, rectangle.y - 1, rectangle.width + 3, rectangle.height + 3);
            // A mark thinner than 2 pixels is drawn as a diagonal line so it stays visible.
            if (rectangle.width < 2 || rectangle.height < 2) {
                graphics.drawLine(rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height);
            } else {
                graphics.drawRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
            }
            if (this.navDraw) continue;
            prevImplObject.getImagePanel().repaint(rectangle.x - 1, rectangle.y - 1, rectangle.width + 3, rectangle.height + 3);
        }
    }

    /**
     * Works out where the page image is drawn in view pixels and stores the result, with the image
     * geometry, in pageLayoutInfo. viewRec is changed in place when an image is shown (previewMode
     * not 0). In outline mode the unchanged view rect is returned.
     */
    protected RectangleD setRealDrawRec(ElementData elementData, RectangleD viewRec, ImageWindowData imageWindowData, pageLayoutInfo pageLayoutInfo, TransformUtil transformUtil) {
        double swap;
        int angle = ((int) imageWindowData.getAngle() + 360) % 360;
        RectangleD orgViewRec = (RectangleD)viewRec.clone();
        RectangleD encRec = imageWindowData.getEncRec();
        if (prevImplObject.isHideBleed && elementData instanceof PageData) {
            encRec.x += elementData.getICFTrim().getX();
            encRec.y += elementData.getICFTrim().getY();
            encRec.width -= elementData.getICFTrim().getX() + elementData.getICFTrim().getMaxX();
            encRec.height -= elementData.getICFTrim().getY() + elementData.getICFTrim().getMaxY();
        }
        RectangleD fileImageRec = new RectangleD();
        RectangleD fileViewRec = new RectangleD();
        elementData.calcFileImageSize(transformUtil.getRatio(), fileImageRec, fileViewRec, encRec, transformUtil.getWorldRect().createIntersection(encRec), imageWindowData.getTrimTopLeft(), imageWindowData.getTrimBottomRight(), angle, prevImplObject.isHideBleed);
        RectangleD drawRec = transformUtil.transWorldToView(encRec.createIntersection(transformUtil.getWorldRect()));
        if (prevImplObject.previewMode != 0) {
            fileViewRec.width = viewRec.width;
            fileViewRec.height = viewRec.height;
        }
        // At 90 or 270 degrees the image's width lies along the view's height, so the view ratio
        // is inverted before comparing. The result is swapped back afterwards.
        double viewRatio = fileViewRec.getWidth() / fileViewRec.getHeight();
        double imageRatio = fileImageRec.getWidth() / fileImageRec.getHeight();
        boolean rotated = (double)angle == 90.0 || (double)angle == 270.0;
        if (rotated) {
            viewRatio = 1.0 / viewRatio;
        }
        // fit the image's aspect ratio into the view size
        if (viewRatio < imageRatio) {
            if (rotated) {
                drawRec.width = fileViewRec.getHeight();
            } else {
                drawRec.width = fileViewRec.getWidth();
            }
            drawRec.height = (int)(drawRec.getWidth() / imageRatio);
        } else {
            if (rotated) {
                drawRec.height = fileViewRec.getWidth();
            } else {
                drawRec.height = fileViewRec.getHeight();
            }
            drawRec.width = (int)(drawRec.getHeight() * imageRatio);
        }
        if (rotated) {
            swap = drawRec.width;
            drawRec.width = drawRec.height;
            drawRec.height = swap;
        }
        // Edges cut off by the right or bottom of the world rect keep the clipped view size.
        // Visible edges take the fitted image size.
        if (viewRec.getMaxX() < transformUtil.getWorldRect().getMaxX()) {
            viewRec.width = drawRec.getWidth();
        }
        if (viewRec.getMaxY() < transformUtil.getWorldRect().getMaxY()) {
            viewRec.height = drawRec.getHeight();
        }
        // An edge past the left or top of the view is moved to -1. The size then becomes the
        // fitted size plus one, which covers the shift.
        if (viewRec.getX() < 0.0) {
            viewRec.x = -1.0;
            viewRec.width = drawRec.getWidth() + 1.0;
        }
        if (viewRec.getY() < 0.0) {
            viewRec.y = -1.0;
            viewRec.height = drawRec.getHeight() + 1.0;
        }
        if (prevImplObject.previewMode == 0) {
            viewRec = orgViewRec;
        }
        if (pageLayoutInfo != null) {
            if (this.navDraw && this.saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
                pageLayoutInfo.savePageViewInfo();
            }
            pageLayoutInfo.pageViewRect.x = (int)viewRec.x;
            pageLayoutInfo.pageViewRect.y = (int)viewRec.y;
            // Width and height are kept at least 1, because displayPage only draws an image when
            // both are positive.
            pageLayoutInfo.pageViewRect.width = Math.max(1, (int)viewRec.width);
            pageLayoutInfo.pageViewRect.height = Math.max(1, (int)viewRec.height);
            // A changed image geometry makes the cached XOR image invalid.
            if (this.xorMode && !pageLayoutInfo.pageImageRect.equals(fileImageRec)) {
                pageLayoutInfo.image = null;
            }
            pageLayoutInfo.pageImageRect = fileImageRec;
            pageLayoutInfo.viewWidth = (int)fileViewRec.width;
            pageLayoutInfo.viewHeight = (int)fileViewRec.height;
            pageLayoutInfo.pageWidth = elementData.getOrgSize().getX();
            pageLayoutInfo.pageHeight = elementData.getOrgSize().getY();
            pageLayoutInfo.rotAngle = angle;
            pageLayoutInfo.remotePath = elementData.getRemotePath();
        }
        return viewRec;
    }

}
