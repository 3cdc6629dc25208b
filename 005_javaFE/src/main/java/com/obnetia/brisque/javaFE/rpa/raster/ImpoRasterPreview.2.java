package com.obnetia.brisque.javaFE.rpa.raster;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.ColorPickState;
import com.obnetia.brisque.javaFE.rpa.NavigatorRect;
import com.sun.image.codec.jpeg.JPEGCodec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.TreeMap;
import java.util.Vector;

public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener  {

    private int numOfRequestedPages = 0;
    protected LayoutData currentLayoutData = null;
    private TransformUtil trans = new TransformUtil();
    private long currPageIdToDraw = -1;
    private Vector pagesInfo = new Vector();
    Vector selectedElements = new Vector();
    RectangleD selectedPagesEncRec = new RectangleD();
    TreeMap jpegCache = new TreeMap();

    private boolean redrawNavigator = false;

    boolean isPageView = false;

    // For Page Preview
    private ElementData currPageData = null;

    boolean drawTerminated = true;

    protected void moveSelectedElements(double dx, double dy) {

        double origX = selectedPagesEncRec.x;
        double origY = selectedPagesEncRec.y;

        selectedPagesEncRec.x = selectedPagesEncRec.x + dx;
        selectedPagesEncRec.y = selectedPagesEncRec.y + dy;

        // Snapping adjusts the enclosing rect. dx and dy are then recomputed from it, so every
        // selected element and mark window moves by the snapped amount. Grid snapping wins over
        // guides when both are on.
        if (prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected() &&
                prevImplObject.getPreviewMediator().getPreviewMenuManager().gridSnapToGrid.isSelected()) {
            this.snapToGrid(selectedPagesEncRec);
            dx = selectedPagesEncRec.x - origX;
            dy = selectedPagesEncRec.y - origY;
        } else if (prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected() &&
                prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesSnapToGuides.isSelected()) {
            this.snapToGuide(selectedPagesEncRec);
            dx = selectedPagesEncRec.x - origX;
            dy = selectedPagesEncRec.y - origY;
        }

        // A move that snapping cancels out changes nothing.
        if (Math.abs(dx) < 0.00001 && Math.abs(dy) < 0.00001)
            return;

        for (int k = 0; k < selectedElements.size(); k++) {
            ElementData selElementData = (ElementData) selectedElements.elementAt(k);
            if (selElementData.isUnassigned()) continue;
            selElementData.moveLocation(dx, dy);
            pageLayoutInfo selPagesInfo = findPageByPageID(selElementData.getId());
            // Slot 0 is the page itself and slots 1..n are its step-repeat copies, so their mark
            // windows move with it.
            for (int i = 0; i < selPagesInfo.stepRepeatPages.size() + 1; i++) {
                pageLayoutInfo pgInfo;
                if (i == 0)
                    pgInfo = selPagesInfo;
                else
                    pgInfo = (pageLayoutInfo) selPagesInfo.stepRepeatPages.elementAt(i - 1);

                if (pgInfo.markWindows != null) {
                    for (int j = 0; j < pgInfo.markWindows.length; j++) {
                        pgInfo.markWindows[j].getMarkRec().x += dx;
                        pgInfo.markWindows[j].getMarkRec().y += dy;
                    }
                }

            }
        }
    }

    protected void orderNewPage() {
        if (isPageView) {
            Point listNoLocalIndex = findRunListNumber(prevImplObject.getCurrentPageNumber());
            sendCropRequestForViewPage(listNoLocalIndex.x, listNoLocalIndex.y);
            ((RasterPreviewComplexBar) prevImplObject.getStatusBar().getComplexBar()).setElementsSelectedIndex(prevImplObject.getCurrentPageNumber() - 1);
        } else
            selectionChangedOnImposition(null, prevImplObject.getCurrentPageNumber() - 1, false);

        prevImplObject.inventoryPalette.setCurrentSelectedIndex(prevImplObject.getCurrentPageNumber() - 1);
    }

    protected void sendZoomRequest(String zoomStr) {
        if (zoomStr.equals("Fit Selection")) {
            if (selectedElements.isEmpty())
                super.sendZoomRequest("0%");
            else {
                // The zoom is the largest factor that fits the selection's bounds into the world
                // rect on both axes.
                double zoom = Math.min(trans.getGlobalWorldRect().getWidth() / selectedPagesEncRec.getWidth(), trans.getGlobalWorldRect().getHeight() / selectedPagesEncRec.getHeight());

                RectangleD vRec = trans.transWorldToView(selectedPagesEncRec);
                PointD zoomCenter = new PointD(vRec.getX() + vRec.getWidth() / 2, vRec.getY() + vRec.getHeight() / 2);

                NavigatorRect zoomRect = prevImplObject.getNavRect();
                double zoomRectRatioX = prevImplObject.getImagePanel().getImage().getWidth() /
                        prevImplObject.getNavRect().getRealWidth();
                double zoomRectRatioY = prevImplObject.getImagePanel().getImage().getHeight() /
                        prevImplObject.getNavRect().getRealHeight();
                double width = prevImplObject.getNavRect().getRealWidth() * prevImplObject.getNavigatorReduction() * zoom /
                        prevImplObject.getInitialRect().getWidth();
                double height = prevImplObject.getNavRect().getRealHeight() * prevImplObject.getNavigatorReduction() * zoom /
                        prevImplObject.getInitialRect().getHeight();
                zoomRect.resizeRect(width, height, true);

                // Centres the resized navigator rect on the selection's centre, converted from
                // view pixels to navigator units.
                double posX = zoomCenter.getX() / zoomRectRatioX - zoomRect.getRealWidth() / 2;
                double posY = zoomCenter.getY() / zoomRectRatioY - zoomRect.getRealHeight() / 2;
                zoomRect.shiftRect(posX, posY);
                prevImplObject.navigatorRectChanged();
            }
        } else
            super.sendZoomRequest(zoomStr);
    }

    public void imgPanelSizeChanged() throws Exception {
        if (!isPageView) {

            System.out.println("ImpoRasterPreview.imgPanelSizeChanged");

            super.imgPanelSizeChanged();
            setZoom4Trans();
            createRuler();
            displayLayout(null);
            boolean wasVisible = true;
            // If either panel was missing before this call, focus is handed back once both exist
            // and the preview is selected.
            if (prevImplObject.getInventoryPanel() == null || prevImplObject.getElementPanel() == null) {
                wasVisible = false;
            }
            if (prevImplObject.getInventoryPanel() == null) {
                createInventoryPanel();
            }
            if (prevImplObject.getElementPanel() == null) {
                createElementPanel();
            }
            if (!wasVisible && prevImplObject.isSelected())
                prevImplObject.setFocusToPlugIn();

        } else {
            // Page View
            sendClearRequest();
            // In page view nothing is drawn until a page element is current.
            if (currPageData == null) return;
            super.imgPanelSizeChanged();

            // The local draw is used only when previewMode is not 0 and the page JPEG is already
            // cached. Otherwise crop parameters go to the server.
            if (prevImplObject.previewMode == 0 || getJPEGData(currPageData.getRemotePath()) == null) {
                sendCropParams();
                if (prevImplObject.getInventoryPanel() == null) {
                    createInventoryPanel();
                }
            } else {

                // the full page JPEG is cached, so the page is drawn locally
                setActualSizes();
                graph = prevImplObject.getImagePanel().getImage().createGraphics();
                pageLayoutInfo pageData = new pageLayoutInfo();
                pageData.pageViewRect = actualViewSize;
                pageData.pageImageRect.x = actualImgStartPos.x;
                pageData.pageImageRect.y = actualImgStartPos.y;
                pageData.pageImageRect.width = actualImgSize.width;
                pageData.pageImageRect.height = actualImgSize.height;
                pageData.pageWidth = currPageData.getOrgSize().getX();
                pageData.pageHeight = currPageData.getOrgSize().getY();
                pageData.remotePath = currPageData.getRemotePath();
                drawCurrentPage(getCurrentJPEGPageImage(pageData), pageData, graph);
                if (prevImplObject.getNavigatorPanel() == null)
                    prevImplObject.createAndInstallNavigatorImage();
                prevImplObject.setBusyCursor(false);
            }
        }
    }

    private void setZoom4Trans() {

        setActualSizes();
        RectangleD worldRect = new RectangleD(actualImgStartPos.x, actualImgStartPos.y, actualImgSize.width, actualImgSize.height);
        trans.setViewDraw(actualViewSize.width, actualViewSize.height);
        trans.setZoomRec(worldRect);
    }

    protected void orderLayoutSpecificPage(ElementData pageElem, pageLayoutInfo pageInfo) {
        String pagePath = pageElem.getRemotePath();
        String assocSep = pageElem.getAssSeparation();

        try {
            // When previewMode is not 0 and the page is not a mask, a whole-page JPEG is requested
            // with no crop or size. Otherwise a raster crop is requested at the page's view size.
            if (prevImplObject.previewMode != 0 && !pageElem.isMask()) {
                StringBuffer quedPage = new StringBuffer();
                quedPage.append("PREVIEW_JPEG_FOR_PAGE_REQUEST");
                quedPage.append(" page_path=").append(pagePath);
                quedPage.append(" page_id=").append(pageInfo.pageId);
                quedPage.append(" step_repeat_page_id=").append(pageInfo.imgWindowIndex);
                quedPage.append(" mask_flag=").append(pageElem.isMask());
                quedPage.append(" layout_name=").append(currentLayoutData.getFullPath());

                quedPage.append("\n");
                System.out.println(quedPage);
                prevImplObject.sendProcessRequest(quedPage.toString());

                numOfRequestedPages++;
            } else {

                StringBuffer quedPage = new StringBuffer();
                quedPage.append("PREVIEW_PAGE_FOR_LAYOUT_REQUEST");
                quedPage.append(" page_path=").append(pagePath);
                quedPage.append(" page_id=").append(pageInfo.pageId);
                quedPage.append(" step_repeat_page_id=").append(pageInfo.imgWindowIndex);
                quedPage.append(" mask_flag=").append(pageElem.isMask());
                quedPage.append(" layout_name=").append(currentLayoutData.getFullPath());

                quedPage.append(" w=").append(pageInfo.viewWidth);
                quedPage.append(" h=").append(pageInfo.viewHeight);

                quedPage.append(" crop_horiz=").append(pageInfo.pageImageRect.x);
                quedPage.append(" crop_vert=").append(pageInfo.pageImageRect.y);
                quedPage.append(" crop_width=").append(pageInfo.pageImageRect.width);
                quedPage.append(" crop_height=").append(pageInfo.pageImageRect.height);

                quedPage.append(" rotate_angle=").append(pageInfo.rotAngle);

                quedPage.append(" color_mode=").append(colorMode);
                quedPage.append(" display_mode=").append(displayMode);
                String sepList = selectedSeps;
                // For type 4 elements, separations the layout does not define are appended, except
                // names containing "SBI". A comma is added only when the list is non-empty and
                // does not already end in one.
                if (pageElem.getType() == 4) {
                    String[] seplList = pageElem.getSepList(false);
                    for (int i = 0; i < seplList.length; i++) {
                        if (currentLayoutData.getSepData(seplList[i]) == null &&
                                seplList[i].indexOf("SBI") == -1) {
                            if (sepList.length() == 0 || sepList.charAt(sepList.length() - 1) == ',')
                                sepList = sepList + seplList[i];
                            else
                                sepList = sepList + "," + seplList[i];
                        }
                    }
                }

                // A page with an associated separation is sent only that separation. If a
                // separation list is non-empty and lacks it, no request is sent and the counter is
                // not bumped.
                if (assocSep == null || assocSep.equals("")) {
                    quedPage.append(" selected_seps=").append(sepList);
                } else {
                    if (!sepList.equals(""))
                        if (sepList.indexOf(assocSep) == -1)
                            return;

                    quedPage.append(" selected_seps=").append(assocSep);
                }

                quedPage.append("\n");

                prevImplObject.sendProcessRequest(quedPage.toString());

                numOfRequestedPages++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void renderImageFromStream(InputStream is) throws Exception {
        DataInputStream dis = new DataInputStream(is);
        int dataType;

        while (true) {

            prevImplObject.rendering = false;

            // Each record starts with an int type. Type 0 ends the loop, and any other value is
            // read, handled and then looped on. An unknown type is skipped with no payload
            // consumed, so it would desync the stream. rendering stays false only while blocked on
            // the read.
            dataType = dis.readInt();

            prevImplObject.rendering = true;

            switch (dataType) {
                case 0:
                    if (isPageView) {
                        if (prevImplObject.getNavigatorPanel() == null)
                            prevImplObject.createAndInstallNavigatorImage();
                        prevImplObject.setBusyCursor(false);
                        prevImplObject.redrawMeasurementsObjects();
                    }
                    break;
                case 1:
                    if (isPageView && prevImplObject.previewMode == 0)
                        drawPageData(dis);
                    else
                        drawData(dis);
                    break;
                case 3:
                    System.out.println("DIMENSION_UPDATE_DATA");
                    actualViewSize.width = dis.readInt();
                    actualViewSize.height = dis.readInt();
                    sendDataRequest();
                    break;
                case 4:
                    prevImplObject.getInitialRect().width = dis.readInt();
                    prevImplObject.getInitialRect().height = dis.readInt();
                    this.undoZoomOnNavRect();
                    setActualSizes();
                    prevImplObject.getImagePanel().setWhiteImageBackground();
                    prevImplObject.createScrollBars();
                    sendCropParams();
                    break;
                case 6:
                    prevImplObject.setBusyCursor(false);
                    prevImplObject.getImagePanel().setCursor(ColorPickState.colorPickCursor);
                    parseColorPickAnswerToRequest(dis);
                    break;
                case 7:
                    currPageIdToDraw = dis.readLong();
                    break;
                case 8:
                    drawJPEGData(dis);
                    break;
                case 9:

                    drawTerminated = true;

                    if (prevImplObject.previewMode == 0 && prevImplObject.isDefaultNavigatorPreview) {
                        if (prevImplObject.getNavigatorPanel() == null)
                            prevImplObject.createAndInstallNavigatorImage();
                    } else {
                        //update the navigator image
                        if (redrawNavigator || prevImplObject.getNavigatorPanel() == null) {
                            // The flag is cleared before the navigator redraw, so the redraw
                            // happens once per request.
                            redrawNavigator = false;
                            displayLayoutOnNavigator(null);
                        }

                    }
                    //cancel busy cursor
                    prevImplObject.setBusyCursor(false);

                    if (prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected())
                        drawGuideLine(null);

                    boolean wasVisible = true;
                    if (prevImplObject.getInventoryPanel() == null || prevImplObject.getElementPanel() == null) {
                        wasVisible = false;
                    }
                    if (prevImplObject.getInventoryPanel() == null) {
                        createInventoryPanel();
                    }
                    if (prevImplObject.getElementPanel() == null) {
                        createElementPanel();
                    }
                    if (!wasVisible && prevImplObject.isSelected())
                        prevImplObject.setFocusToPlugIn();

                    prevImplObject.previewObjectsCreated = true;
                    prevImplObject.redrawMeasurementsObjects();
                    // In packaging layouts, selected pages are framed in orange again after the
                    // redraw.
                    if (currentLayoutData.isPackaging())
                        for (int i = 0; i < pagesInfo.size(); i++) {
                            pageLayoutInfo pageInfo = (pageLayoutInfo) pagesInfo.elementAt(i);
                            if (pageInfo.isSelected)
                                drawPageFrame(Color.orange, pageInfo);

                        }
                    break;
            }
            if (dataType == 0)
                break;
        }
        prevImplObject.rendering = false;

    }

    public void drawJPEGData(DataInputStream dis) {

        try {

            long pageIndex = dis.readLong();
            int srPageIndex = dis.readInt();
            System.out.println("pageIndex = " + pageIndex + " srPageIndex = " + srPageIndex);
            int bytesToRead = dis.readInt();
            if (bytesToRead < 0)
                throw new IOException("Invalid JPEG data length: " + bytesToRead);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] tempBuffer = new byte[4096];
            int numBytesRead = 4096;
            int n = 0;
            // Reads exactly bytesToRead bytes in chunks of up to 4096 and never reads past this
            // record. A negative length is rejected above, because it could never equal n and
            // would loop.
            while (n != bytesToRead) {
                if (numBytesRead > bytesToRead - n)
                    numBytesRead = bytesToRead - n;
                int bytesRead = dis.read(tempBuffer, 0, numBytesRead);
                if (bytesRead < 0)
                    throw new EOFException();
                n += bytesRead;
                baos.write(tempBuffer, 0, bytesRead);
            }
            baos.close();
            // In page view the JPEG is only cached under the element's remote path. Calling
            // imgPanelSizeChanged then takes its cached-JPEG branch and draws locally.
            if (isPageView) {
                jpegCache.put(prevImplObject.jobData.getElementById(pageIndex).getRemotePath(), baos.toByteArray());
                // we have to wake-up imgPanelSizeChanged()
                imgPanelSizeChanged();
                return;
            }

            // The JPEG is cached under the remote path, so later redraws of any page with the same
            // path reuse it without asking again.
            pageLayoutInfo pagePathData = findPageByAllID(pageIndex, srPageIndex);
            if (pagePathData == null) {
                System.out.println("Page not found");
                return;
            }
            jpegCache.put(pagePathData.remotePath, baos.toByteArray());
            BufferedImage jpegImage = getCurrentJPEGPageImage(pagePathData);
            pageLayoutInfo pageData = findPageByPageID(pageIndex);
            if (pageData.stepRepeatPages.size() == 0) {
                drawCurrentPage(jpegImage, pagePathData, graph);
                return;
            }

            // Index 0 is the base page. After drawing it, the index is bumped so the loop below
            // starts at list slot 0.
            if (srPageIndex == 0) {
                drawCurrentPage(jpegImage, pageData, graph);
                srPageIndex++;
            }

            // waits till all step repeat pages are listed
            while (pageData.stepRepeatPages.size() < pageData.numStepRepeats - 1) {
                Thread.sleep(10);
            }
            // A srPageIndex of 1 or more maps to list slot srPageIndex - 1, since index 0 is the
            // base page itself. Drawing stops at the first step-repeat page whose crop or rotation
            // differs from the received page, because this JPEG would not fit it.
            for (int i = srPageIndex - 1; i < pageData.stepRepeatPages.size(); i++) {
                pageLayoutInfo srPageData = (pageLayoutInfo) pageData.stepRepeatPages.elementAt(i);
                if (!srPageData.pageImageRect.equals(pagePathData.pageImageRect) || srPageData.rotAngle != pagePathData.rotAngle) {
                    return;
                }
                drawCurrentPage(jpegImage, srPageData, graph);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BufferedImage getCurrentJPEGPageImage(pageLayoutInfo pageData) {
        // A view under 2 px in either direction gets a 1x1 placeholder. Otherwise the returned
        // image is blank when no JPEG is cached or decoding fails.
        if (pageData.pageViewRect.width < 2 || pageData.pageViewRect.height < 2)
            return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        BufferedImage pageImage = new BufferedImage(pageData.pageViewRect.width, pageData.pageViewRect.height, BufferedImage.TYPE_INT_RGB);

        try {
            byte[] imageData = getJPEGData(pageData);
            if (imageData == null) return pageImage;
            ByteArrayInputStream bais = new ByteArrayInputStream(imageData);
            BufferedImage tempImage = JPEGCodec.createJPEGDecoder(bais).decodeAsBufferedImage();
            bais.close();

            double tempImageWidth = tempImage.getWidth();
            double pageWidth = pageData.pageWidth;
            double tempImageHeight = tempImage.getHeight();
            double pageHeight = pageData.pageHeight;
            Image scaledInstance = null;
            if (pageData.rotAngle == 90 || pageData.rotAngle == 270) {
                // With a 90 or 270 degree turn, the crop's x and width are in the rotated frame,
                // so they are scaled against the page height, and y and height against the width.
                // The subimage is also scaled to the view with width and height swapped. For
                // example, crop x=50 on a page 200 high with a 1000 px wide JPEG gives srcX=250.
                int srcX = (int) (pageData.pageImageRect.getX() / pageHeight * tempImageWidth + .5);
                int srcY = (int) (pageData.pageImageRect.getY() / pageWidth * tempImageHeight + .5);
                int srcWidth = (int) (pageData.pageImageRect.getWidth() / pageHeight * tempImageWidth + .5);
                int srcHeight = (int) (pageData.pageImageRect.getHeight() / pageWidth * tempImageHeight + .5);
                // Width and height are clamped to what remains of the decoded image, so rounding
                // up cannot push the subimage past its edge.
                scaledInstance = (tempImage.getSubimage(srcX, srcY,
                        Math.min(srcWidth, tempImage.getWidth() - srcX),
                        Math.min(srcHeight, tempImage.getHeight() - srcY))).getScaledInstance(
                                pageData.pageViewRect.height, pageData.pageViewRect.width, Image.SCALE_DEFAULT);
            } else {
                // Maps the crop from page units to JPEG pixels, rounding to nearest. For example,
                // x=100 on a 400-wide page with an 800 px JPEG gives srcX=200.
                int srcX = (int) (pageData.pageImageRect.getX() / pageWidth * tempImageWidth + .5);
                int srcY = (int) (pageData.pageImageRect.getY() / pageHeight * tempImageHeight + .5);
                int srcWidth = (int) (pageData.pageImageRect.getWidth() / pageWidth * tempImageWidth + .5);
                int srcHeight = (int) (pageData.pageImageRect.getHeight() / pageHeight * tempImageHeight + .5);

                scaledInstance = (tempImage.getSubimage(srcX, srcY,
                        Math.min(srcWidth, tempImage.getWidth() - srcX),
                        Math.min(srcHeight, tempImage.getHeight() - srcY))).getScaledInstance(
                                pageData.pageViewRect.width, pageData.pageViewRect.height, Image.SCALE_DEFAULT);
            }

            // getScaledInstance can produce pixels lazily, so this waits for them before drawing.
            // Otherwise the image could be drawn blank.
            MediaTracker tracker = new MediaTracker(prevImplObject.getImagePanel());
            tracker.addImage(scaledInstance, 0);
            tracker.waitForID(0);

            Graphics2D pageGraph = pageImage.createGraphics();

            // Each rotation translates so the rotated image lands inside 0..view size, then undoes
            // the rotate and translate in reverse order.
            if (pageData.rotAngle == 90) {
                pageGraph.translate(0, pageData.pageViewRect.height);
                pageGraph.rotate(-Math.toRadians(pageData.rotAngle));
                pageGraph.drawImage(scaledInstance, 0, 0, null);
                pageGraph.rotate(Math.toRadians(pageData.rotAngle));
                pageGraph.translate(0, -pageData.pageViewRect.height);
            } else if (pageData.rotAngle == 180) {
                pageGraph.translate(pageData.pageViewRect.width, pageData.pageViewRect.height);
                pageGraph.rotate(-Math.toRadians(pageData.rotAngle));
                pageGraph.drawImage(scaledInstance, 0, 0, null);
                pageGraph.rotate(Math.toRadians(pageData.rotAngle));
                pageGraph.translate(-pageData.pageViewRect.width, -pageData.pageViewRect.height);
            } else if (pageData.rotAngle == 270) {
                pageGraph.translate(pageData.pageViewRect.width, 0);
                pageGraph.rotate(-Math.toRadians(pageData.rotAngle));
                pageGraph.drawImage(scaledInstance, 0, 0, null);
                pageGraph.rotate(Math.toRadians(pageData.rotAngle));
                pageGraph.translate(-pageData.pageViewRect.width, 0);
            } else
                pageGraph.drawImage(scaledInstance, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageImage;
    }

    public byte[] getJPEGData(pageLayoutInfo pageData) {
        return (byte[]) jpegCache.get(pageData.remotePath);
    }

    public byte[] getJPEGData(String pagePath) {
        return (byte[]) jpegCache.get(pagePath);
    }


    public void drawPageData(DataInputStream dis) {
        int i, widthPixels, heightPixels;

        try {
            int bytesToRead = dis.readInt();

            int xPosition = dis.readInt();
            int yPosition = dis.readInt();

            widthPixels = dis.readInt();
            heightPixels = dis.readInt();

            // Widths and heights are checked as a long product times three before any buffer is
            // sized. This keeps widthPixels * heightPixels * 3 from wrapping into a small or
            // negative int.
            if (bytesToRead < 0 || widthPixels < 0 || heightPixels < 0
                    || (long) widthPixels * heightPixels * 3 > Integer.MAX_VALUE)
                throw new IOException("Invalid page data header");

            byte[] compressedImageData = readBytes(dis, bytesToRead);

            // The compressed bytes are still read when previewMode is not 0, so the stream stays
            // aligned on the next record.
            if (prevImplObject.previewMode != 0)
                return;

            //decompress the image
            byte[] rawImageData = gzipAlgorithm.decompressData(compressedImageData, widthPixels, heightPixels);
            int imageSize = widthPixels * heightPixels;
            // The decompressed buffer must hold all three planes, or the plane offsets below would
            // index past its end.
            if (rawImageData == null || rawImageData.length < 3 * imageSize)
                throw new IOException("Invalid page image data");
            int[] inputData = new int[widthPixels * heightPixels];
            // Pixels arrive as three planes, not interleaved: all red bytes, then all green, then
            // all blue. A 2x2 tile gives 12 bytes, with red at 0..3, green at 4..7 and blue at
            // 8..11, and each int gets an opaque alpha.
            for (i = 0; i < imageSize; i++)
                inputData[i] = 0xff000000 | (rawImageData[i] & 0xff) << 16 | (rawImageData[i + imageSize] & 0xff) << 8 | (rawImageData[i + 2 * imageSize] & 0xff);

            prevImplObject.getImagePanel().renderImage(xPosition, yPosition, widthPixels, heightPixels, inputData);
            prevImplObject.getImagePanel().repaint(xPosition, yPosition, widthPixels, heightPixels);

        } catch (IOException ioe) {
            System.out.println("IOException in RasterPreview.drawLw");
        }
    }

    private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
        // The starting capacity is capped, so a large declared length does not preallocate; the
        // buffer grows only as bytes actually arrive.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.min(length, 4096));
        byte[] buffer = new byte[4096];
        int remaining = length;
        while (remaining > 0) {
            int bytesRead = dis.read(buffer, 0, Math.min(buffer.length, remaining));
            if (bytesRead < 0)
                throw new EOFException();
            baos.write(buffer, 0, bytesRead);
            remaining -= bytesRead;
        }
        return baos.toByteArray();
    }
}
