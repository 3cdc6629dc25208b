package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.GuideData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel.GridPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.Vector;

// This file shows part of the class ImpoRasterPreview. This part handles drag and drop of
// files and elements, draws grid and guide lines, highlights elements, sends crop and page
// requests, and holds the per-page layout information.
// Members used here and declared in other parts:
//   protected void displayLayout(RectangleD rect)
//   protected void displayLayout(RectangleD rect, boolean flag)
//   protected RectangleD setRealDrawRec(ElementData element, RectangleD rect, ImageWindowData imageWindow, pageLayoutInfo info, TransformUtil util)
//   public void updateSelectedElements()
//   protected void updateNavigatorImage()
//   protected void setSelectionInPageInventoryAndVector(Vector vector)
//   protected RectangleD createUnionForSelectedPages()
//   protected pageLayoutInfo findPageInLocalVector(long pageId, int imgWindowIndex)
public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {
	static final Color GUIDE_COLOR = new Color(149, 215, 255); // light blue

	protected LayoutData currentLayoutData = null;
	private TransformUtil trans = new TransformUtil();
	private Vector pagesMask = new Vector();
	RectangleD selectedPagesEncRec = new RectangleD();
	private ElementData currentDnDElement = null; // points to a Raster element or null
	private ElementData currPageData = null; // to preview selected page

	protected void drawGridLine(RectangleD rectFromEvent) {
		double[] grid = GridPanel.readDataFromServer(prevImplObject.getBCenter());

		// fall back to a default cell size when the grid cell is too small
		if (grid[2] < 1 || grid[3] < 1) {
			grid[2] = grid[3] = 20;
		}

		RectangleD actualCellRect = trans.transWorldToView(new RectangleD(grid[0], grid[1], grid[2],
				grid[3]));

		double componentWidth = prevImplObject.getImagePanel().getImage().getWidth();
		double componentHeight = prevImplObject.getImagePanel().getImage().getHeight();
		Graphics2D g = graph;
		// Dash pattern of a 2 pixel mark followed by a gap that fills the rest of a cell, e.g. a
		// 25 pixel view cell gives {2, 23}.
		float[] style = {2, (float)actualCellRect.width - 2};
		Stroke oldStroke = g.getStroke();

		int YLine=0, XLine=0;
		Rectangle clipRect = null;
		if(rectFromEvent!=null)
		{
			clipRect = trans.transWorldToView(rectFromEvent).getBounds();
			graph.setClip(clipRect);
		}
		graph.setColor(Color.black);
		// Rows start at the grid origin and step by the cell height until the view Y reaches the
		// image height; columns do the same with the cell width, so one dot is drawn at each
		// crossing. With a 20 by 20 cell and a zoom that maps it to 10 pixels, a 300 pixel high
		// image gets dots every 10 pixels down to 290.
		for (double YLineD = grid[1];
			 (YLine = (int)trans.worldYtoViewY(YLineD)) < (int)componentHeight;
			 YLineD += grid[3]) {
			for (double XLineD = grid[0]; (XLine = (int)trans.worldXtoViewX(
					XLineD)) < (int)componentWidth; XLineD += grid[2]) {

				graph.fillRoundRect(((int)trans.worldXtoViewX(XLineD) - 1), YLine - 1, 2, 2, 1, 1);
			}
		}

		if(rectFromEvent != null)
			prevImplObject.getImagePanel().repaint(  clipRect );
		else
			prevImplObject.getImagePanel().repaint();

		// Only the stroke is restored; the colour stays black and the clip stays as set.
		g.setStroke(oldStroke);
	} // drawGridLine method

	protected void drawGuideLine(RectangleD rectFromEvent) {
		// The whole drawing area is clipped first so a clip left behind by an earlier partial
		// redraw does not hide guides.
		graph.setClip(0,0,(int)trans.getDrawRect().width,(int)trans.getDrawRect().height);
		graph.setColor(GUIDE_COLOR);
		double componentWidth = prevImplObject.getImagePanel().getImage().getWidth();
		double componentHeight = prevImplObject.getImagePanel().getImage().getHeight();

		for (int i = 0; i < prevImplObject.jobData.getNumGuides(); ++i) {
			GuideData guide = prevImplObject.jobData.guideAt(i);
			if (guide.isHorizontal()) {
				// With an event rectangle, only guides whose position falls inside its Y range
				// (horizontal) or X range (vertical) are redrawn; both edges count as inside.
				if ((rectFromEvent == null) ||
					(rectFromEvent.getY() <= guide.position &&
				 rectFromEvent.getMaxY() >= guide.position)) {
					// Only the transformed Y of this rectangle is used, so passing the position as
					// both y and height does no harm to the line drawn.
					RectangleD guideRect = trans.transWorldToView(new RectangleD(0, guide.position, 0,
							guide.position));
					graph.drawLine(0, (int) guideRect.y, (int) componentWidth, (int) guideRect.y);
				}
			}
			else { // vertical
				if ((rectFromEvent == null) ||
					(rectFromEvent.getX() <= guide.position &&
					 rectFromEvent.getMaxX() >= guide.position)) {
					RectangleD guideRect = trans.transWorldToView(new RectangleD(guide.position, 0,
							guide.position, 0));
					graph.drawLine((int) guideRect.x, 0, (int) guideRect.x, (int) componentHeight);
				}
			}
		}

		// The repaint area matches the filter above, so guides drawn outside the event rectangle
		// stay on the image until a full repaint.
		if(rectFromEvent != null)
			prevImplObject.getImagePanel().repaint(trans.transWorldToView(rectFromEvent).getBounds());
		else
			prevImplObject.getImagePanel().repaint();
	} // drawGuideLine method

	public void fireDnD(String[] fileNames, int dropX, int dropY) {
		int shift = 0; // offset applied to each added element
		String unacceptedFiles = "";
		Vector newElems = null, oldElems = null;
		String actionName = "Add From Browser";
		RectangleD undoRedo = null;

		// Check if we're on a Raster element (then we'll replace)
		ImageWindowData mostVisibleImgWin = new ImageWindowData();
		ElementData dropOnElem = currentLayoutData.findIntersection(
				trans.ViewXtoWorldX(dropX), trans.ViewYtoWorldY(dropY),
				mostVisibleImgWin, pagesMask, dropX, dropY, false);
		// highlightElement draws in XOR mode, so calling it a second time on the same element
		// removes the highlight; currentDnDElement is cleared so the next pointDnD does not undo
		// it again.
		if (currentDnDElement != null) { // erase old highlighted Raster element
			highlightElement(currentDnDElement);
			currentDnDElement = null;
		}
		// A drop replaces only when exactly one file lands on an element; several files, or a drop
		// on empty space, always add new elements.
		if ((dropOnElem == null) || (fileNames.length != 1)) {
			// add each file as a new element
			for (int i = 0; i < fileNames.length; ++i) {
				String file = fileNames[i];
				int fileType = prevImplObject.logic.getFileType(file);
				// only these file types can be loaded as pages
				if (fileType == 3 || fileType == 1 ||
					fileType == 4 || fileType == 5) {

					ElementData[] newElements = prevImplObject.logic.loadPage(file);
					if (newElements != null) {
						for (int j = 0; j < newElements.length; ++j) {
							if (newElems == null) {
								newElems = new Vector();
								oldElems = new Vector();
							}
							// offset file-created element from mouse location
							newElements[j].setLocation(
									trans.ViewXtoWorldX(dropX) + 20 * shift,
									trans.ViewYtoWorldY(dropY) + 20 * shift++);
							newElements[j].setUnassigned(false);
							currentLayoutData.addElement(newElements[j]);
							// add to undo/redo
							ElementData cloneElRemove = newElements[j].cloneExact();
							cloneElRemove.setRemoveAction(true);
							newElems.add(cloneElRemove);
							oldElems.add(newElements[j]);
							newElements[j].calcEncRec(null);
							// undoRedo grows into the union of every new element's expanded
							// rectangle, so one redraw covers all of them.
							if (undoRedo == null) {
								undoRedo = newElements[j].getExpendEncRec();
							}
							else {
								undoRedo = undoRedo.createUnion(
										newElements[j].getExpendEncRec());
							}
						}
					}
				}
				else {
					if (unacceptedFiles.equals("")) {
						unacceptedFiles += file;
					}
					else {
						unacceptedFiles += ", " + file;
					}
				}
			}//for
		}
		else {
			// replace element
			String fileName = fileNames[0];
			int fileType = prevImplObject.logic.getFileType(fileName);
			if (fileType == 3 || fileType == 1 ||
				fileType == 4 || fileType == 5) {

				ElementData[] newElements = prevImplObject.logic.loadPage(fileName);
				// A replace needs the file to give exactly one element; otherwise nothing is
				// changed, no undo action is recorded and no error message appears.
				if (newElements != null && newElements.length == 1) {
					RectangleD oldRec = dropOnElem.getExpendEncRec();
					currentLayoutData.replaceRunList(dropOnElem, newElements[0]);
					updateSelectedElements(); //add to currentSelection, highlight, fill in Inventory
					actionName = "Replace";
					// add to undo/redo
					newElems = new Vector();
					oldElems = new Vector();
					// In a replace, the undo list holds the element that was replaced and the
					// selection list holds the new one.
					newElems.add(dropOnElem);
					oldElems.add(newElements[0]);
					newElements[0].calcEncRec(null);
					undoRedo = oldRec.createUnion(newElements[0].getExpendEncRec());
				}
			}
		}

		// newElems stays null when no element was created, so no undo action and no redraw happen
		// for a drop that only had rejected files.
		if (newElems != null) {
			ActionData undoRedoAction = new ActionData(newElems);
			undoRedoAction.setType(actionName);
			currentLayoutData.insertAction(undoRedoAction);
			prevImplObject.inventoryPalette.changeView(null); // make sure we're on current layout on InventoryUnassign
			setSelectionInPageInventoryAndVector(oldElems); // make sure elems selected in InventoryUnassigned
			// The redraw area is grown by 2 pixels so outlines at the edges are repainted too.
			undoRedo = trans.incWorldWithPixels(2, undoRedo);
			selectedPagesEncRec = createUnionForSelectedPages();
			updateNavigatorImage();
			displayLayout(undoRedo);
		}

		// Rejected file names are gathered as a comma-separated list and shown in one dialog after
		// the drop.
		if (!unacceptedFiles.equals("")) {
			BOptionPane.showMessageDialog(null,
											 PreviewMessages.formatMessage(
											"Preview_Error_Drop_Files",
											unacceptedFiles), "D&D message",
												 0);
		}
	}//fireDnD file

	public void fireDnD(int dropX, int dropY) {
		int indexInLayout = -1;
		// call Inventory to new/replace page
		ImageWindowData mostVisibleImgWin = new ImageWindowData();
		ElementData el = currentLayoutData.findIntersection(
				trans.ViewXtoWorldX(dropX), trans.ViewYtoWorldY(dropY),
				mostVisibleImgWin, pagesMask, dropX, dropY, false);
		if (currentDnDElement != null) { // erase old highlighted Raster element
			highlightElement(currentDnDElement);
			currentDnDElement = null;
		}
		if (el != null) {
			// indexInLayout stays -1 when the drop point is not on an element.
			indexInLayout = currentLayoutData.indexOf(el);
		}
		prevImplObject.inventoryPalette.moveFromUnassignToViewPanel(
			trans.ViewXtoWorldX(dropX), trans.ViewYtoWorldY(dropY), indexInLayout);
	}

	public void pointDnD(int x, int y) {
		// Check if we're on a Raster element (then we'll replace)
		ImageWindowData mostVisibleImgWin = new ImageWindowData();
		ElementData el = currentLayoutData.findIntersection(
				trans.ViewXtoWorldX(x), trans.ViewYtoWorldY(y),
				mostVisibleImgWin, pagesMask, x, y, false);
		// The highlight is only toggled when the element under the pointer changes; because XOR
		// drawing is its own inverse, redrawing the same element on every move would make it
		// flicker.
		if (el != currentDnDElement) { // here currentDnDElement always points to the last Raster el.
			if (currentDnDElement != null) {
				// erase old highlighted Raster element
				highlightElement(currentDnDElement);
			}
			if (el != null) { // highlight the element under the pointer
				highlightElement(el);
			}
			currentDnDElement = el;
		}
	} // pointDnD method

	protected void highlightElement(ElementData el) {
		// A new Graphics is made for the XOR drawing and replaced by a fresh one at the end, so
		// graph does not stay in XOR mode with this clip for other drawing.
		graph = prevImplObject.getImagePanel().getImage().createGraphics();
		graph.setXORMode(Color.cyan);
		ImageWindowData[] imgWinsForElem = prevImplObject.logic.getImageWindows(
				el, currentLayoutData.getPlateSetup().getUserWorldRec());
		RectangleD previewRec = trans.getWorldRect();

		// draw the element's encompassing rectangles
		for (int j = 0; j < imgWinsForElem.length; ++j) {
			pageLayoutInfo pInfo = findPageInLocalVector(el.getId(), j);
			RectangleD origEncRec = imgWinsForElem[j].getEncRec();
			// skip image windows that lie fully outside the preview
			if (!origEncRec.totalClip(previewRec)) {
				RectangleD origEncRecView = trans.transWorldToView(origEncRec);
				RectangleD curEncRec = setRealDrawRec(el, origEncRecView, imgWinsForElem[j], pInfo,
						trans);
				// The clip and repaint area are one pixel wider and taller than the filled
				// rectangle so the right and bottom edges are included.
				graph.setClip((int) curEncRec.getX(), (int) curEncRec.getY(),
						(int) curEncRec.getWidth() + 1, (int) curEncRec.getHeight() + 1);
				graph.fillRect((int) curEncRec.getX(), (int) curEncRec.getY(),
						(int) curEncRec.getWidth(), (int) curEncRec.getHeight());
				prevImplObject.getImagePanel().repaint( (int)curEncRec.x, (int)curEncRec.y, (int)curEncRec.width + 1, (int)curEncRec.height + 1);
			}
		}
		graph = prevImplObject.getImagePanel().getImage().createGraphics();
	}//highlightElement method

	protected void sendCropRequestForViewPage(int layoutIndex, int indexInLayout) {
		LayoutData laydat = ((layoutIndex == -1) ? currentLayoutData : prevImplObject.jobData.layoutAt(layoutIndex));
		// The layout is loaded only when it reports not loaded and holds no elements; a failed
		// load ends the method before elementAt is reached.
		if (!laydat.loaded() && laydat.getNumElements() == 0) {
			try {
				if (prevImplObject.logic != null) {
					prevImplObject.logic.loadLayoutData(prevImplObject.jobData, laydat);
				}
				System.out.println("loading");
			}
			catch (Exception e) {
				System.out.println("Failed to load layout");
				e.printStackTrace();
				return;
			}
		}
		ElementData el = laydat.elementAt(indexInLayout);
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).setCurrentElement(el);
		prevImplObject.setCurrentPageNumber(el.getRunListNumber());
		currPageData = el.cloneExact();
		// The copy is set to zero rotation so crop sizes are worked out for the unrotated page;
		// the layout itself keeps its rotation.
		currPageData.rotate(0.); // so we won't deal with breaking rotation
		// set page actual size
		prevImplObject.updatePageInLayoutSize(currPageData.getOrgSize().getX(), currPageData.getOrgSize().getY());
	} // sendCropRequestForViewPage method

	/**
	 * Send the crop request according to the rotation, color mode etc. Request is sent according to
	 * the current actual view size, and the crop sizes for this view.
	 *
	 * @param req the [StringBuffer] to append the request. This [StringBuffer] can be empty or have
	 *   requests in it.
	 */
	protected void fillCropRequest(StringBuffer req) {
		// The actual sizes must be refreshed before they are written into the request.
		setActualSizes();

		// Mode 0 asks for a bitmap crop of the current view; any other mode asks for a JPEG of the
		// whole page.
		if (prevImplObject.previewMode == 0) {
			// Bitmaps mode
			req.append("SEND_CROP_PARAMS");
			req.append(" page_path=").append(currPageData.getRemotePath());
			req.append(" w=").append(actualViewSize.width);
			req.append(" h=").append(actualViewSize.height);
			req.append(" crop_horiz=").append(actualImgStartPos.x);
			req.append(" crop_vert=").append(actualImgStartPos.y);
			req.append(" crop_width=").append(actualImgSize.width);
			req.append(" crop_height=").append(actualImgSize.height);
			req.append(" rotate_angle=").append(0); // in impositioner all rotations are on
												   // layout level
			req.append(" color_mode=").append(colorMode);
			req.append(" display_mode=").append(displayMode);
			req.append(" selected_seps=").append(selectedSeps);
		}
		else {
			// JPEG Mode
			req.append("PREVIEW_JPEG_FOR_PAGE_REQUEST");
			req.append(" page_path=").append(currPageData.getRemotePath());
			req.append(" page_id=").append(currPageData.getId());
			req.append(" step_repeat_page_id=").append(0);
			req.append(" layout_name=").append(currPageData.getLayout().getFullPath());
		}
		req.append("\n");
	}//fillCropRequest method

	protected void displaySelectedPage(int layoutIndex, int pageIndex) {
		System.out.println("Layout = " + layoutIndex + " page = " + pageIndex);
		LayoutData layout = prevImplObject.jobData.layoutAt(layoutIndex);

		ElementData page = layout.elementAt(pageIndex);

		try {
			StringBuffer r = new StringBuffer();
			r.append("PREVIEW_PAGE_REQUEST");
			r.append(" page_path=").append(page.getFullPath());
			r.append("\n");
			prevImplObject.sendProcessRequest(r.toString());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// set page index box value
		prevImplObject.setCurrentPageNumber(page.getRunListNumber() + 1);
	}

	/**
	 * The class holds information of page positioning in the page view including page size and
	 * position, step and repeat rectangular and step and repeat's pages positioning, number of
	 * step and repeat copies, rotation angle, other rectangular positioning: page name and the
	 * marks.
	 */
	public class pageLayoutInfo
		implements Cloneable {
		public long pageId = -1; // the page id
		public Rectangle pageViewRect = new Rectangle(0, 0, 0, 0); // the page rect
																   //IN VIEW
		public RectangleD pageImageRect = new RectangleD(0, 0, 0, 0); // the page enc rect
			// for vertical placement, enc rect calculation for each
			// window, contains the offset in both__Rects
		public Rectangle stepRepeatRect = null;

		// size for the page in view scale
		public int viewWidth = 0, viewHeight = 0;
		// size for the page in actual scale - without rotation
		public double pageWidth = 0; // page width
		public double pageHeight = 0; // page height
		// rotation angle of the page
		// This does not contain the rotation of the layout
		public double rotAngle = 0.;
		// atop of this rectangle, we will draw the pages
		public Vector stepRepeatPages = new Vector(); // Vector of Rectangle
		public int numStepRepeats = 1; // Number of step and repeat's. when we have
									   // only 1 then the page is regular, otherwise -there
									   // is step and repeat.

		// Index of image window currently displayed
		public int imgWindowIndex = 0;

		// true if the page is visible in the currently selected image window
		public boolean isVisible = true;
		// point where there is a sign for selected page in preview
		public boolean isSelected = false;
		// point where there is a sign for flipped page in preview
		// that is not flipped in disk
		// point1X represents the location of the line: from start to end
		public int point1XStart = 0, point1YStart = 0, point1XEnd = 0,
			point1YEnd = 0,
			point2XStart = 0, point2YStart = 0, point2XEnd = 0, point2YEnd = 0,
			point3XStart = 0, point3YStart = 0, point3XEnd = 0, point3YEnd = 0;
		public String pageName = ""; // the name of the page
		public int xNamePos = 0;
		public int yNamePos = 0; // the name coordinate location
		public BufferedImage image = null;
		public String remotePath = "";
		public MarkWindowData[] markWindows = null;

		// This is a cashed copy of the selected graphic elements of this page
		public Vector pagesMask = new Vector();
		// the display size of pagesMask at 100% zoom
		public Dimension maskJpegSize = new Dimension();
		// full size image of the current element, as returned by the server
		public BufferedImage maskFullImage = null;

		private pageLayoutInfo savePageInfo = null;

		/**
		 * The rectangles and the stepRepeatPages vector are copied so changes to the clone do not
		 * reach this object. The Rectangles inside the vector, the images, markWindows and
		 * pagesMask are still shared. If cloning fails, null is returned.
		 */
		public Object clone() {
			pageLayoutInfo obj = null;
			try {
				obj = (pageLayoutInfo)super.clone();
				obj.pageViewRect = (Rectangle)pageViewRect.clone(); // the page rect IN VIEW
				obj.pageImageRect = (RectangleD)pageImageRect.clone(); // the page enc rect for
					// vertical placement
				obj.stepRepeatPages = (Vector)stepRepeatPages.clone(); // Vector of Rectangle
				if (stepRepeatRect != null)
				  obj.stepRepeatRect = (Rectangle)stepRepeatRect.clone();
			}
			catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			return obj;
		}

		public void savePageViewInfo() {
			savePageInfo = (pageLayoutInfo)clone();
		}

		/**
		 * savePageViewInfo must be called before this; otherwise savePageInfo is null. Only the
		 * view rectangle and view size are restored.
		 */
		public void restorePageViewInfo() {
			pageViewRect = savePageInfo.pageViewRect;
			viewWidth = savePageInfo.viewWidth; //these should be compressed
			viewHeight = savePageInfo.viewHeight; //into pageViewRect - no need to have them separately
		}

		//The three variables used to build the hashCode may change as a result of
		//a resize action
		public int hashCode() {
			// Because the hash is built from mutable rectangles, an instance whose rectangles
			// change while it is stored in a hashed collection can no longer be found there.
			return pageViewRect.hashCode() + (11 * pageImageRect.hashCode()) +
			 (111 * (stepRepeatRect == null ? 0 : stepRepeatRect.hashCode()));
		}

	} // pageLayoutInfo inner class

}
