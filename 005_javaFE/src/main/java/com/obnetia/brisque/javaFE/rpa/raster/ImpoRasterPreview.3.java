package com.obnetia.brisque.javaFE.rpa.raster;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.TreeMap;
import java.util.Vector;

public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {
	private int numOfRequestedPages = 0;
	protected LayoutData currentLayoutData = null;
	private TransformUtil trans = new TransformUtil();
	private long currPageIdToDraw = -1;
	private Vector pagesInfo = new Vector();
	private Vector pagesMask = new Vector();
	Vector selectedElements = new Vector();
	Vector selectedElemsFromPageInv = null;
	private boolean xorMode = false;
	private boolean navDraw = false;
	private BufferedImage navImage = null;
	TreeMap jpegCache = new TreeMap();
	private boolean redrawNavigator = false;
	boolean isPageView = false;
	boolean saveOutlined = false;
	boolean drawTerminated = true;
	
	public void drawData(DataInputStream dataInput) {
		byte byteBuffer[] = null;
		BufferedImage bufImage = null;
		pageLayoutInfo pageInfo = null;
		int imgWindowIndex = -1;
		ElementData elementData = null;
		int imageWidth = 0;
		int imageHeight = 0;
		int numByteMaskRec;
		Area area = null;
		Vector tmpMaskVector = null;
		Vector currMaskVector = null;
		int x1, y1, x2;

		try {
			int imageSize = dataInput.readInt();
			// two header values that are not used here
			dataInput.readInt();
			dataInput.readInt();
			imageWidth = dataInput.readInt();
			imageHeight = dataInput.readInt();
			currPageIdToDraw = dataInput.readLong();
			imgWindowIndex = dataInput.readInt();

			if (imageSize < 0)
				throw new IOException("Invalid image size: " + imageSize);
			byteBuffer = readImageBytes(dataInput, imageSize);
			pageInfo = findPageByAllID(currPageIdToDraw, imgWindowIndex);

			elementData = currentLayoutData.getElementById(currPageIdToDraw);
			if ((elementData != null) && elementData.isMask()) {
				if (prevImplObject.previewMode == 0)
					currMaskVector = pagesMask;
				else
					currMaskVector = pageInfo.pagesMask;

				numByteMaskRec = dataInput.readInt();

				currMaskVector.clear();
				tmpMaskVector = new Vector();

				for (int i = 0; i < numByteMaskRec;) {
					x1 = dataInput.readInt();
					i++;
					y1 = dataInput.readInt();
					i++;
					x2 = dataInput.readInt();
					i++;
					if (x2 == -1) // dummy rectangle that indicate next channel
					{
						area = new Area();
						for (int j = 0; j < tmpMaskVector.size(); j++) {
							Area tmpArea1 = new Area((Rectangle) tmpMaskVector.elementAt(j));
							area.add(tmpArea1);
						}

						currMaskVector.add(area);
						tmpMaskVector.clear();
					} else { // read the area according the receiving points
						tmpMaskVector.add(new Rectangle(x1 + pageInfo.pageViewRect.x,
								y1 + pageInfo.pageViewRect.y, x2, 1));
					}
				}

				area = new Area();
				for (int j = 0; j < tmpMaskVector.size(); j++) {
					Area tmpArea1 = new Area((Rectangle) tmpMaskVector.elementAt(j));
					area.add(tmpArea1);
				}
				currMaskVector.add(area);
			}

			if ((pageInfo == null) && !isPageView)
				return;

			if ((imageWidth <= 0) || (imageHeight <= 0)
					|| ((long) imageWidth * imageHeight > Integer.MAX_VALUE / 3))
				return;
			bufImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);

			byte[] decompressByte = gzipAlgorithm.decompressData(byteBuffer, imageWidth, imageHeight);
			if ((decompressByte == null) || (decompressByte.length < 3 * imageWidth * imageHeight))
				return;

			// the decompressed data holds the red, green and blue planes one after the other
			int colorValue;
			int length = imageWidth * imageHeight;
			int[] rgbBuffer = new int[imageWidth * imageHeight];

			int ind1, ind2;
			for (int i = 0; i < length; i++) {
				ind1 = i + length;
				ind2 = ind1 + length;
				colorValue = 0xff000000 | (((int) decompressByte[i]) & 0xff) << 16
						| (((int) decompressByte[ind1]) & 0xff) << 8 | (((int) decompressByte[ind2]) & 0xff);

				rgbBuffer[i] = colorValue;
			}
			bufImage.setRGB(0, 0, imageWidth, imageHeight, rgbBuffer, 0, imageWidth);
		} catch (IOException e) {
			System.out.println("IOException in RasterPreview.drawLw");
		}
		if (prevImplObject.cleaningUp) {
			return;
		}

		if (prevImplObject.previewMode != 0) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			JPEGImageEncoder jpegEnc = JPEGCodec.createJPEGEncoder(bos);

			try {
				jpegEnc.encode(bufImage);
				if (isPageView) {
					jpegCache.put(prevImplObject.jobData.getElementById(currPageIdToDraw).getRemotePath(),
							bos.toByteArray());
					imgPanelSizeChanged();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			jpegCache.put(pageInfo.remotePath, bos.toByteArray());
			if (!elementData.isMask())
				bufImage = getCurrentJPEGPageImage(pageInfo);
			else {
				pageInfo.maskFullImage = bufImage;
				pageInfo.maskJpegSize.width = imageWidth;
				pageInfo.maskJpegSize.height = imageHeight;
			}
		}

		pageLayoutInfo layoutPageInfo = findPageByPageID(currPageIdToDraw);
		if (layoutPageInfo == null)
			return;

		if (layoutPageInfo.stepRepeatPages.size() != 0) {
			// draw the current page
			if (imgWindowIndex == 0) {
				drawCurrentPage(bufImage, layoutPageInfo);
				imgWindowIndex++;
			}
			while (layoutPageInfo.stepRepeatPages.size() < layoutPageInfo.numStepRepeats - 1) { // need to wait until all
																					// stepRepeat pages come
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}

			for (int i = imgWindowIndex - 1; i < layoutPageInfo.stepRepeatPages.size(); i++) {
				pageLayoutInfo pageInfoTmp = (pageLayoutInfo) layoutPageInfo.stepRepeatPages.elementAt(i);

				if (!pageInfoTmp.pageImageRect.equals(pageInfo.pageImageRect)
						|| (pageInfoTmp.rotAngle != pageInfo.rotAngle))
					return;

				drawCurrentPage(bufImage, pageInfoTmp);
			}

		} else {
			drawCurrentPage(bufImage, pageInfo);
		}
	}

	private static byte[] readImageBytes(DataInputStream in, int size) throws IOException {
		byte[] chunk = new byte[Math.min(size, 65536)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
		int remaining = size;
		while (remaining > 0) {
			int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0)
				throw new EOFException();
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	public void drawCurrentPage(BufferedImage bufImage, pageLayoutInfo pageInfo, Graphics2D g2,
			TransformUtil currentTrans, RectangleD clipRect) {

		if (xorMode) {
			pageInfo.image = bufImage;
			g2.setXORMode(Color.white);
		} else
			pageInfo.image = null;

		Rectangle pageViewRect;

		pageViewRect = pageInfo.pageViewRect;

		if (clipRect != null) {
			pageViewRect = pageViewRect.createIntersection(currentTrans.transWorldToView(clipRect)).getBounds();
		}

		ElementData elem = null;
		// clear a part of the inverted mask from the image

		if (currentLayoutData.isPackaging()) {
			elem = currentLayoutData.getElementById(pageInfo.pageId);

			if ((elem != null) && (elem instanceof PageData) && !elem.isMask()) {
				setClippingMask(g2, currentTrans, currentLayoutData.indexOfPage(elem), pageInfo.imgWindowIndex);
			} else
				g2.setClip(pageViewRect.x + 1, pageViewRect.y + 1, pageViewRect.width - 2, pageViewRect.height - 2);
		} else
			g2.setClip(pageViewRect.x + 1, pageViewRect.y + 1, pageViewRect.width - 2, pageViewRect.height - 2);

		g2.drawImage(bufImage, pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, null);

		if (saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			if (prevImplObject.getNavigatorImagePanel() != null) {
				prevImplObject.getNavigatorImagePanel().repaint(pageViewRect.x + 1, pageViewRect.y + 1,
						pageViewRect.width - 2, pageViewRect.height - 2);
			}
		} else
			prevImplObject.getImagePanel().repaint(pageViewRect.x + 1, pageViewRect.y + 1, pageViewRect.width - 2,
					pageViewRect.height - 2);

		if (navDraw && saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			pageInfo.restorePageViewInfo();
		}
	}

	
	/**
	 * this method sets the clip area according to its corresponding mask.
	 */
	protected void setClippingMask(Graphics g, TransformUtil currentTrans, int indexOfPage, int imgWindowIndex) {
		pageLayoutInfo pageInfo = findPageByPageID(currentLayoutData.elementAt(0).getId());

		Vector currMaskVector = null;

		if (prevImplObject.previewMode == 0)
			currMaskVector = pagesMask;
		else
			currMaskVector = pageInfo.pagesMask;

		if ((indexOfPage < 0) || ((indexOfPage + imgWindowIndex - 1) >= currMaskVector.size()))
			return;
		Area maskArea = (Area) currMaskVector.elementAt(indexOfPage + imgWindowIndex - 1);

		if (maskArea == null)
			return;

		if (prevImplObject.previewMode != 0) {
			// must check if exist "a local mask" for this page
			// if not use the mask that associate to the layout
			if ((indexOfPage + imgWindowIndex - 1 < pagesMask.size()) && !navDraw
					&& (maskArea != pagesMask.elementAt(indexOfPage + imgWindowIndex - 1))) {
				maskArea = (Area) pagesMask.elementAt(indexOfPage + imgWindowIndex - 1);
			} else {
				if (!currentTrans.getWorldRect().equals(currentTrans.getGlobalWorldRect()) || navDraw) {
					// clear the corresponding mask
					AffineTransform transform = new AffineTransform();

					RectangleD imageBox = currentTrans.transWorldToView(currentTrans.getGlobalWorldRect());
					transform.setToScale(imageBox.getWidth() / pageInfo.maskJpegSize.getWidth(),
							imageBox.getHeight() / pageInfo.maskJpegSize.getHeight());
					maskArea = maskArea.createTransformedArea(transform);
					transform.setToTranslation(imageBox.getX(), imageBox.getY());
					maskArea = maskArea.createTransformedArea(transform);
				}

				if ((pagesMask.size() == (indexOfPage + imgWindowIndex - 1)) && !navDraw) // no mask yet
					pagesMask.add(maskArea);
				else if (pagesMask.size() > (indexOfPage + imgWindowIndex - 1) && !navDraw) // already have a mask
					pagesMask.set(indexOfPage + imgWindowIndex - 1, maskArea);
			}
		}
		g.setClip(maskArea);
	}// end setClippingMask
	
	
	
	/**
	 * the method draw the current page from the buffer image to view.
	 * 
	 * @param bufImage
	 * @param pageInfo
	 */
	public void drawCurrentPage(BufferedImage bufImage, pageLayoutInfo pageInfo, Graphics2D g2) {

		if (saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			/** DRAW PAGE ON NAVIGATOR PANEL START **/
			Dimension saveDim = prevImplObject.getNavigatorImagePanel().getPreferredSize();
			Dimension dim = new Dimension(saveDim.width - 4, saveDim.height - 4);
			TransformUtil currentNavTransform = new TransformUtil();
			currentNavTransform.setViewDraw(dim.width, dim.height);

			currentNavTransform.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
			currentNavTransform.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
			drawCurrentPage(bufImage, pageInfo, navImage.createGraphics(), currentNavTransform, null);
			pageInfo.restorePageViewInfo();
			/** DRAW PAGE ON NAVIGATOR PANEL END **/
		} else
			drawCurrentPage(bufImage, pageInfo, g2, trans, null);
	}
	
	
	
	protected void drawCurrentPage(BufferedImage bufImage, pageLayoutInfo pageInfo) {
		if (xorMode)
			pageInfo.image = bufImage;
		else
			pageInfo.image = null;

		Graphics2D g2 = graph;

		if (saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			g2 = navImage.createGraphics();
		}

		ElementData elem = null;
		// clear a part of the inverted mask from the image

		if (currentLayoutData.isPackaging()) {
			elem = currentLayoutData.getElementById(pageInfo.pageId);

			if ((elem != null) && (elem instanceof PageData) && !elem.isMask()) {
				setClippingMask(g2, trans, currentLayoutData.indexOfPage(elem), pageInfo.imgWindowIndex);
			} else
				g2.setClip(pageInfo.pageViewRect.x + 1, pageInfo.pageViewRect.y + 1, pageInfo.pageViewRect.width - 2,
						pageInfo.pageViewRect.height - 2);
		} else
			g2.setClip(pageInfo.pageViewRect.x + 1, pageInfo.pageViewRect.y + 1, pageInfo.pageViewRect.width - 2,
					pageInfo.pageViewRect.height - 2);

		g2.drawImage(bufImage, pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, null);

		if (saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			/** DRAW PAGE ON NAVIGATOR PANEL START **/
			if (prevImplObject.getNavigatorImagePanel() != null) {
				prevImplObject.getNavigatorImagePanel().repaint(pageInfo.pageViewRect.x + 1,
						pageInfo.pageViewRect.y + 1, pageInfo.pageViewRect.width - 2, pageInfo.pageViewRect.height - 2);
			}
			/** DRAW PAGE ON NAVIGATOR PANEL END **/
		} else
			prevImplObject.getImagePanel().repaint(pageInfo.pageViewRect.x + 1, pageInfo.pageViewRect.y + 1,
					pageInfo.pageViewRect.width - 2, pageInfo.pageViewRect.height - 2);

		if (saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			pageInfo.restorePageViewInfo();
		}
	}

	/** This method is called when the canvas size is being changed. **/
	public void redrawLayout() {
		displayLayout(null);
	}

	/** This method redraw the full layout. **/
	protected void displayLayout(RectangleD clipRect) {
		// if we are during the drawing prosess need to termminate it, and start new one
		sendClearRequest();
		displayLayout(clipRect, true);
	}

	/** This method redraw the full layout. **/
	protected void displayLayout(RectangleD clipRect, boolean clearBack) {

		if (isPageView)
			return;
		ElementData elem = null;

		if ((prevImplObject.previewMode != 0) && currentLayoutData.isPackaging()) {
			elem = currentLayoutData.elementAt(0);
			pageLayoutInfo pageInfo1 = findPageByPageID(elem.getId());

			if ((pageInfo1 != null) && (pageInfo1.pagesMask.size() > 0))
				pagesMask = (Vector) pageInfo1.pagesMask.clone();
		}

		if (clipRect != null) {
			// draw only the page that covered by the given rect.
			RectangleD br = trans.transWorldToView(clipRect);
			graph.setColor(Color.white);
			graph.setClip((int) (br.x), (int) (br.y), (int) (br.width) + 1, (int) (br.height) + 1);
			graph.fillRect((int) (br.x), (int) (br.y), (int) (br.width) + 1, (int) (br.height) + 1);
			prevImplObject.getImagePanel().repaint((int) (br.x), (int) (br.y), (int) (br.width) + 1,
					(int) (br.height) + 1);// PAINT
			clipRect = trans.incWorldWithPixels(2, clipRect);
			br = null;
		} else if (clearBack)
			prevImplObject.getImagePanel().setWhiteImageBackground(); // clear the entire image

		currentLayoutData.buildSepDataList();

		graph = prevImplObject.getImagePanel().getImage().createGraphics();

		// if grid must appear draw it
		if (prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected())
			drawGridLine(clipRect);

		// draw the pages
		numOfRequestedPages = 0;

		for (int i = 0; i < currentLayoutData.getNumElements(); i++) {
			elem = currentLayoutData.elementAt(i);

			if (elem.getType() == 3) // PageData
				displayPage((PageData) elem, clipRect, graph, trans, clearBack);
			else // MarkData
				displayMark((MarkData) elem, clipRect, graph, trans);
		}

		if (numOfRequestedPages == 0) {
			// without outlining in the non interactive mode only create the navigator if it doesn't exist,
			// otherwise redraw the navigator when asked to or when it doesn't exist
			if (prevImplObject.previewMode == 0 && !prevImplObject.isOutlined) {
				if (prevImplObject.getNavigatorPanel() == null)
					prevImplObject.createAndInstallNavigatorImage();
			} else {
				if (redrawNavigator || (prevImplObject.getNavigatorPanel() == null)) {
					redrawNavigator = false;
					displayLayoutOnNavigator(clipRect);
				}
			}

			if (prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected())
				drawGuideLine(clipRect);

			if (numOfRequestedPages == 0)
				prevImplObject.setBusyCursor(false);

			if (clipRect == null)
				// sometimes during drawing the measurment TOOL can be changed.
				// so it is better to check it for changes before we draw them.
				prevImplObject.redrawMeasurementsObjects();

			// if this is packaging draw the selected rectangles
			if (currentLayoutData.isPackaging()) {
				pageLayoutInfo pageInfo;
				for (int i = 0; i < pagesInfo.size(); i++) {
					pageInfo = (pageLayoutInfo) pagesInfo.elementAt(i);
					if (pageInfo.isSelected)
						drawPageFrame(Color.orange, pageInfo);
				}
			}
		} else {
			try {
				StringBuffer sb = new StringBuffer();
				sb.append("TERMINATE_REQUESTS_PER_LAYOUT");
				sb.append("\n");
				drawTerminated = false;
				prevImplObject.sendProcessRequest(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (selectedElemsFromPageInv != null) {
			selectedElemsFromPageInv.removeAllElements();
			selectedElemsFromPageInv = null;
		}

		updateEditUndoRedoMenuItems();
	}

	protected void updateEditUndoRedoMenuItems() {
		if (currentLayoutData != null) {
			String str = currentLayoutData.getUndoType();
			prevImplObject.getPreviewMediator().getPreviewMenuManager().editUndo.setEnabled(str != null);
			if (str != null) 
				prevImplObject.getPreviewMediator().getPreviewMenuManager().editUndo.setText("Undo - " + str);
			else
				prevImplObject.getPreviewMediator().getPreviewMenuManager().editUndo.setText("Undo");

			str = currentLayoutData.getRedoType();
			prevImplObject.getPreviewMediator().getPreviewMenuManager().editRedo.setEnabled(str != null);
			if (str != null) 
				prevImplObject.getPreviewMediator().getPreviewMenuManager().editRedo.setText("Redo - " + str);
			else
				prevImplObject.getPreviewMediator().getPreviewMenuManager().editRedo.setText("Redo");
		}
		if (prevImplObject.previewMode != 1) {
			prevImplObject.getPreviewMediator().getPreviewMenuManager().editUndo.setEnabled(false);
			prevImplObject.getPreviewMediator().getPreviewMenuManager().editRedo.setEnabled(false);
		}
	}

	protected void displayLayoutWithoutSelectedElements() {
		ElementData elem = null;

		currentLayoutData.buildSepDataList();
		graph = prevImplObject.getImagePanel().getImage().createGraphics();

		numOfRequestedPages = 0;
		RectangleD er = ((ElementData) selectedElements.elementAt(0)).getExpendEncRec();

		for (int j = 1; j < selectedElements.size(); j++) {
			er = er.createUnion(((ElementData) selectedElements.elementAt(j)).getExpendEncRec());
		}

		er = trans.incWorldWithPixels(2, er).createIntersection(trans.getWorldRect());

		RectangleD br = trans.transWorldToView(er);

		// clear the selected element for old erase
		graph.setColor(Color.white);
		graph.setClip((int) (br.x), (int) (br.y), (int) (br.width) + 1, (int) (br.height) + 1);
		graph.fillRect((int) (br.x), (int) (br.y), (int) (br.width) + 1, (int) (br.height) + 1);
		prevImplObject.getImagePanel().repaint((int) (br.x), (int) (br.y), (int) (br.width) + 1, (int) (br.height) + 1);// PAINT

		RectangleD clipRect = trans.incWorldWithPixels(2, er);

		boolean showGuidesState = prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected();

		if (showGuidesState)
			drawGridLine(clipRect);

		for (int i = 0; i < currentLayoutData.getNumElements(); i++) {
			elem = currentLayoutData.elementAt(i);
			// Selected box always paint exists
			pageLayoutInfo pageInfo = findPageInLocalVector(elem.getId(), 0);

			if (pageInfo.isSelected)
				continue;

			if (!pageInfo.isVisible)
				continue;

			if (elem.getType() == 3) // PageData
			{

				displayPage((PageData) elem, clipRect, graph, trans);
			} else // MarkData
				displayMark((MarkData) elem, clipRect, graph, trans);
		}

		// draw the pages' guide lines
		showGuidesState = prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected();

		if (showGuidesState)
			drawGuideLine(clipRect);
	}

	protected void drawSelectedElementsXor() {
		ElementData elem = null;
		xorMode = true;
		graph = prevImplObject.getImagePanel().getImage().createGraphics();

		for (int i = 0; i < selectedElements.size(); i++) {
			elem = (ElementData) selectedElements.elementAt(i);

			if (elem.getType() == 3) // PageData
				displayPage((PageData) elem, null, graph, trans);
			else // MarkData
				displayMark((MarkData) elem, null, graph, trans);
		}
		xorMode = false;
	}

	/**
	 * This method returns the union of the encompassing rectangles of the given
	 * image windows.
	 * 
	 * @param imageBoxes
	 *            ImageWindowData[]
	 * @return RectangleD
	 */
	public RectangleD calcEncRec(ImageWindowData[] imageBoxes) {
		int index = 0;
		RectangleD enc = (RectangleD) imageBoxes[index].getEncRec().clone();
		for (int i = 0; i < imageBoxes.length; i++) {
			enc = enc.createUnion(imageBoxes[i].getEncRec());
		}

		return enc;
	}

	protected boolean isOutlined(String type) {
		return (prevImplObject.isOutlined || type.equals("Empty") || type.equals("Blank"));
	}

	protected void displayPage(PageData pageData, RectangleD clipRect, Graphics g2, TransformUtil transMecha) {
		displayPage(pageData, clipRect, g2, transMecha, true);
	}
}
