package com.obnetia.brisque.javaFE.rpa.raster;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.PreviewMenuManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;

public class ImpoRasterPreview extends  BaseRasterPreview implements BDialogListener { 
	protected LayoutData currentLayoutData = null;
 
	Vector selectedElements = new Vector();
	private boolean xorMode = false;
	private boolean navDraw = false;

	private JobData orgJobData = null;
	boolean isPageView = false;

	/**
	* Paints mark on screen (on Graphics g).
	* 
	* @param		mark			Data for mark (as from server)
	* @param		clip			Rectangle for clip area
	* @param		g				graphics
	* @param		trans			Transformation (from world to screen, zoom, ....)  
	*/
	protected void displayMark(MarkData mark, RectangleD clip, Graphics g,
							   TransformUtil trans) {

		Color color = Color.black;
		boolean isSelected = false;
		BufferedImage img = null;

		for (int i=0; i<selectedElements.size() && !isSelected; i++) {
			if (mark.equals((ElementData)selectedElements.elementAt(i))) {
				isSelected = true;
			}
		}

		// The selection highlight is not used in the navigator drawing.
		if (isSelected && !navDraw)  color = Color.orange;

		// In XOR mode, drawing the same shape a second time erases it, so every color change below
		// has to follow the same mode.
		if (xorMode) g.setXORMode(color);
		else g.setColor(color);

		RectangleD worldRect = mark.getExpendEncRec();
		RectangleD screenRect = trans.transWorldToView(worldRect);
		// "redraw_screenRect" and "lastAngle" remember the content drawn last for this mark,
		// so the same content is not drawn again for the next image window.
		RectangleD redraw_screenRect = null;
		int lastAngle = 0;
		ImageWindowData[] images;

		RectangleD viewClip;

		if (clip != null) {
			viewClip = clip.createIntersection(trans.getWorldRect());
		} else {
			viewClip = trans.getWorldRect();
		}

		// When the whole mark lies outside the clip, nothing is drawn. Only if it also lies
		// outside the whole world rectangle are the page and its step-and-repeat pages marked
		// invisible, because a mark outside only the clip may still be on screen.
		if (worldRect.totalClip(viewClip)) {
			if (worldRect.totalClip(trans.getWorldRect())) {
				pageLayoutInfo l = findPageInLocalVector(mark.getId(), 0);
				l.isVisible = false;
				for (int i=0;i<l.stepRepeatPages.size();i++) {
					((pageLayoutInfo)l.stepRepeatPages.elementAt(i)).isVisible = false;
				}
			}
			return;
		}

		images = prevImplObject.logic.getImageWindows(mark, 
			   currentLayoutData.getPlateSetup().getUserWorldRec());
		for (int i=0; i<images.length; i++) {
			RectangleD imageRect = images[i].getEncRec();
			pageLayoutInfo layoutData = findPageInLocalVector(mark.getId(), i);
			layoutData.numStepRepeats = images.length;
			if (imageRect.totalClip(viewClip)) {
				if (imageRect.totalClip(trans.getWorldRect())) {
					layoutData.isVisible = false;
				}
				else {
					layoutData.isVisible = true;
				}
			}
			else {
				layoutData.isVisible = true;
				RectangleD realImageRect = imageRect.createLocalIntersection(trans.getWorldRect());
				// Adding 360 before the modulo maps a negative angle into 0..359; e.g. -90 becomes
				// 270. The cast truncates any fraction first.
				int sweepAngle = ((int)images[i].getAngle()+360)%360;
				rotateAngle = sweepAngle;

				RectangleD realDrawRect = trans.transWorldToView(
					imageRect.createIntersection(
					trans.incWorldWithPixels(2, trans.getWorldRect())));
				Rectangle bounds = new Rectangle(
									(int)realDrawRect.getX(),
									(int)realDrawRect.getY(),
									(int)realDrawRect.getWidth(),
									(int)realDrawRect.getHeight());
				RectangleD drawRect = setRealDrawRec(mark, realDrawRect, images[i], 
					layoutData, trans);
				Rectangle rect = new Rectangle(
									(int)drawRect.getX(),
									(int)drawRect.getY(),
									(int)drawRect.getWidth(),
									(int)drawRect.getHeight());

				if (!prevImplObject.isOutlined && !mark.isDynamicMark() && mark.getLoadStatus()==0
					// skip vertical and horizontal lines
					&& screenRect.getWidth()>2 && screenRect.getHeight()>2 
					// skip drawing page content for very small pages
					&& (screenRect.getWidth()>4 || screenRect.getHeight()>4) 
					// skip drawing page content if the same content was already drawn
					&& (redraw_screenRect==null ||
						  !redraw_screenRect.equals(realImageRect) ||
						  lastAngle != sweepAngle))
				{
					// previewMode 0 is the hi-res preview
					if (prevImplObject.previewMode != 0 && getJPEGData(layoutData) != null) {
						if (xorMode && layoutData.image != null) {
							img = layoutData.image;
						}
						else {
							img = getCurrentJPEGPageImage(layoutData);
						}
						drawCurrentPage(img, layoutData, (Graphics2D)g,
										trans, clip);
					}
					else {
						orderLayoutSpecificPage(mark, layoutData);
					}
					redraw_screenRect = realImageRect;
					lastAngle = sweepAngle;
				}
				else if (!prevImplObject.isOutlined && prevImplObject.previewMode != 0 && img != null) {
					drawCurrentPage(img, layoutData, (Graphics2D)g,
									trans, clip);
				}
				else if (mark.getLoadStatus() == 0) {
					// fill the page area instead of its content
					if (xorMode) g.setXORMode(Color.black);
					else g.setColor(Color.black);

					// The fill uses the bounds of the visible area, not the computed draw
					// rectangle. Width and height are forced to at least 1 so a sub-pixel page
					// still gets a mark, and the fill is clipped to the inside, leaving the
					// outline pixel for drawRect below.
					rect = bounds;
					rect.width = Math.max(1, rect.width);
					rect.height = Math.max(1, rect.height);
					g.setClip(rect.x+1, rect.y+1,
							  rect.width-1, rect.height-1);
					g.fillRect(rect.x, rect.y, rect.width, rect.height);
				}

				if (xorMode) g.setXORMode(color);
				else g.setColor(color);

				// Graphics.drawRect covers width+1 by height+1 pixels, so the clip is widened by
				// one pixel to keep the right and bottom edges.
				g.setClip(rect.x, rect.y, rect.width+1, rect.height+1);
				if (!currentLayoutData.isPackaging() ||  navDraw) {
					// Packaging mark and "navigator preview" are displayed the same way
					g.drawRect(rect.x, rect.y, rect.width, rect.height);
				}

				if (!navDraw) prevImplObject.getImagePanel().repaint(
				  	rect.x, 
				  	rect.y, 
				  	rect.width+1, 
				  	rect.height+1);

				if (mark.getLoadStatus()!=0) {
					// display "X" if error in this element
					if (xorMode) {
						g.setXORMode(Color.red);
					}
					else {
						g.setColor(Color.red);
					}
					g.drawLine((int)drawRect.getX(),(int)drawRect.getY(),(int)drawRect.getMaxX(), (int)drawRect.getMaxY());
					g.drawLine((int)drawRect.getX(),(int)drawRect.getMaxY(),(int)drawRect.getMaxX(), (int)drawRect.getY());
				}
			}
		}

		// A mark with more than one image window is a step-and-repeat; its outer frame is stored
		// on the first page entry and drawn in blue. With a single window the stored repeats and
		// frame are cleared, but not while drawing the navigator.
		if (images.length>1) {
			pageLayoutInfo l = findPageInLocalVector(mark.getId(), 0);
			// Trims the step-and-repeat list held on the first image window so it keeps
			// images.length-1 entries, one for each repeat after the first; e.g. three image
			// windows leave two entries.
			for (int i=l.stepRepeatPages.size()-1;i>=images.length-1;i--) {
				l.stepRepeatPages.remove(i);
			}
			RectangleD rect = trans.transWorldToView(worldRect);
			// A rectangle starting left of the view is cut so it starts at -1, just off screen,
			// and its width shrinks by the clipped amount plus one, so the drawn border stays
			// outside the visible edge.
			if (rect.getX()<0) {
				rect.width = rect.width + rect.getX() - 1;
				rect.x = -1;
			}
			if (rect.getY()<0) {
				rect.height = rect.height + rect.getY() - 1;
				rect.y = -1;
			}
			if (l.stepRepeatRect == null)  {
				l.stepRepeatRect = new Rectangle((int)rect.x, (int)rect.y,
										   (int)rect.width, (int)rect.height);
			}
			else l.stepRepeatRect.setRect((int)rect.x, (int)rect.y,
										   (int)rect.width, (int)rect.height);

			// use "Blue" color for step&repeat "border"
			if (xorMode) g.setXORMode(Color.blue);
			else g.setColor(Color.blue);
			Rectangle bounds = new Rectangle((int)rect.getX(),
											(int)rect.getY(),
											 (int)rect.getWidth(),
											 (int)rect.getHeight());
			g.setClip(bounds.x, bounds.y, bounds.width+1,bounds.height+1);
			g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
			if (!navDraw) prevImplObject.getImagePanel().repaint(bounds.x, bounds.y,
							  bounds.width+1,bounds.height+1);
		}
		else if (!navDraw) {
			// This lookup is by page id only, unlike findPageInLocalVector, which also takes the
			// image window index.
			pageLayoutInfo l = findPageByPageID(mark.getId());
			l.stepRepeatPages.removeAllElements();
			l.stepRepeatRect = null;
		}
	}

	/**
	* Paints a page sign on screen (on Graphics g).
	* 
	* @param  l			page layout information; receives the drawn sign lines
	* @param  rect		page rectangle in screen co-ordinates
	* @param  angle		page rotation angle
	* @param  g			graphics
	* @param  trans		Transformation (from world to screen, zoom, ....)  
	*/
	protected void displayPageSign(pageLayoutInfo l, RectangleD rect, double angle, Graphics g, TransformUtil trans) {
		RectangleD drawRect = trans.getDrawRect();
		double x1, x2, x3, y1, y2, y3, startX, startY;
		double width, height, border;

		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
		x3 = 0;
		y3 = 0;
		startX = 0;
		startY = 0;

		width = rect.getWidth();
		height = rect.getHeight();

		// The sign size is the smaller of a quarter of the width and half the height; e.g. a
		// 100x40 rectangle gives border 20.
		if (width/4 > height/2) {
			border = height/2;
		}
		else {
			border = width/4;
		}
			
		// For non-packaging layouts the sign is a corner triangle whose corner depends on the
		// angle; any angle other than 0, 180 or 90 is handled like 270.
		if (!currentLayoutData.isPackaging()) {
			if (angle == 0) {
				x1 = rect.getMaxX() - border;
				y1 = rect.getY();
				x2 = x1;
				y2 = rect.getY() + border;
				x3 = rect.getMaxX();
				y3 = y2;
			}
			else if (angle == 180) {
				x1 = rect.getX() + border;
				y1 = rect.getMaxY();
				x2 = x1;
				y2 = rect.getMaxY()-border;
				x3 = rect.getX();
				y3 = y2;
			}
			else if (angle == 90) {
				x1 = rect.getX() + border;
				y1 = rect.getY();
				x2 = x1;
				y2 = rect.getY() + border;
				x3 = rect.getX();
				y3 = rect.getY() + border;
			}
			else {
				x1 = rect.getMaxX() - border;
				y1 = rect.getMaxY();
				x2 = x1;
				y2 = rect.getMaxY()-border;
				x3 = rect.getMaxX();
				y3 = rect.getMaxY()-border;
			}
		}
		else {
			// folding sign centered in the rectangle
			int startSign = (int)(border/3+0.5);
			if (angle == 0) {
				x1 = (rect.getMaxX()+rect.getX())/2;
				y1 = (rect.getMaxY()+rect.getY())/2-3*border/2;
				x2 = x1 - startSign;
				y2 = y1 + startSign;  
				x3 = x1 + startSign;
				y3 = y1 + startSign; 

				startX = x1;
				startY = y2 + 2*border/3;  
			}
			else if (angle == 180) {
				x1 = (rect.getMaxX()+rect.getX())/2;
				y1 = (rect.getMaxY()+rect.getY())/2+border+2;
				x2 = x1 + startSign;
				y2 = y1 - startSign;
				x3 = x1 - startSign;
				y3 = y1 - startSign;
				startX = x1;
				startY =  y2 - 2*border/3;
			}
			else if (angle == 90) {
				x1 = (rect.getMaxX()+rect.getX())/2-border/2;
				y1 = (rect.getMaxY()+rect.getY())/2+border/2;
				x2 = x1 + startSign;
				y2 = y1 + startSign;
				x3 = x1 + startSign;
				y3 = y1 - startSign;
				startX = x2 + 2*border/3;
				startY = y1;
			}
			else {
				x1 = (rect.getMaxX()+rect.getX())/2;
				y1 = (rect.getMaxY()+rect.getY())/2-border/2-3;
				x2 = x1 - startSign;
				y2 = y1 - startSign;
				x3 = x1 - startSign;
				y3 = y1 + startSign;
				startX = x2 - 2*border/3;
				startY = y1;
			}
			// Every sign line is clipped to the drawing rectangle before drawing, so lines that
			// leave the view are cut at its edge.
			RectangleD start = drawRect.createLineIntersection((x2+x3)/2, (y2+y3)/2, startX, startY);
			g.drawLine((int)start.getX(), (int)start.getY(), (int)start.getMaxX(), (int)start.getMaxY());
		}

		RectangleD left = drawRect.createLineIntersection((int)x1,(int)y1, (int)x2, (int)y2);
		RectangleD middle = drawRect.createLineIntersection((int)x2,(int)y2, (int)x3, (int)y3);
		RectangleD right = drawRect.createLineIntersection((int)x1, (int)y1, (int)x3, (int)y3);

		g.drawLine((int)left.getX(), (int)left.getY(), (int)left.getMaxX(), (int)left.getMaxY());
		g.drawLine((int)middle.getX(), (int)middle.getY(), (int)middle.getMaxX(), (int)middle.getMaxY());
		g.drawLine((int)right.getX(), (int)right.getY(), (int)right.getMaxX(), (int)right.getMaxY());

		// The clipped end points of the three lines are stored on the page layout entry for later
		// use.
		l.point1XStart = (int)left.getX(); 
		l.point1YStart = (int)left.getY(); 
		l.point1XEnd = (int)left.getMaxX(); 
		l.point1YEnd = (int)left.getMaxY(); 
		l.point2XStart = (int)middle.getX(); 
		l.point2YStart = (int)middle.getY(); 
		l.point2XEnd = (int)middle.getMaxX(); 
		l.point2YEnd = (int)middle.getMaxY(); 
		l.point3XStart = (int)right.getX(); 
		l.point3YStart = (int)right.getY(); 
		l.point3XEnd = (int)right.getMaxX(); 
		l.point3YEnd = (int)right.getMaxY(); 
	}

	public void dialogClosed(String dialogName, Object[] params) {
		// params[0] carries the button name the dialog was closed with.
		String name = (String)params[0];
		System.out.println("dialogClosed "+name);
		if (name.equals("OK")) {
			prevImplObject.mustChangeSize = false;

			prepareForNewLayout();
			enableJobBasedMenuItems();
			if (prevImplObject.getNavigatorPanel() == null && prevImplObject.isOutlined) {
				prevImplObject.createAndInstallNavigatorImage();
			}

		}
		else if (prevImplObject.getInputFile().equals("") && prevImplObject.mustChangeSize) {
			prevImplObject.closeApp();
		}
	}


	protected void prepareForNewLayout() {

		// The order matters: values are reset and the zoom set before the ruler and navigator
		// image are built, and the layout is fitted to the frame before its initial size is read.
		resetValuesForNewLayout();

		setZoom4Trans();
		createRuler();

		updateNavigatorImage();
		prevImplObject.fit2Frame();
		// With units 1 (millimeters) the sizes are divided by 25.4, the number of millimeters in
		// an inch; e.g. 254 becomes 10.
		double w = prevImplObject.getInitialRect().width;
		double h = prevImplObject.getInitialRect().height;
		// units 1: millimeters
		if (units == 1) {
			w = w / 25.4;
			h = h / 25.4;
		}

		prevImplObject.setLayoutSize("Layout", w, h, units);
		PreviewMenuManager pManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		pManager.setMenuItemEnabled("onHideBleed", currentLayoutData.isIcfTrim());

		// The separation list is rebuilt from the layout before the separations are reset.
		currentLayoutData.buildSepDataList();
		resetSeparations();
	}

	protected void refreshPreviewWithJobData() {
		this.setInitialData();
		this.prepareForNewLayout();
		// REFRESH_ELEMENT_LIST
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).fillElementsList(prevImplObject.jobData);
		prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData,
						prevImplObject.getBCenter(),
						prevImplObject.previewMode==1 ? 2 : 1,
						1, 1);

	}

	public void enableJobBasedMenuItems() {

		PreviewMenuManager pManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		// Reader spreads are offered only when the job names a non-empty reader spread file.
		if (prevImplObject.jobData.getReaderSpreadFileName() != null
			&& !prevImplObject.jobData.getReaderSpreadFileName().equals("")) {
			((ImageToolBar)prevImplObject.imgPanelToolBar).setRSEnabled(true);
			pManager.setMenuItemEnabled("onImposAsReaderSpreads", true);
		}
		else {
			((ImageToolBar)prevImplObject.imgPanelToolBar).setRSEnabled(false);
			pManager.setMenuItemEnabled("onImposAsReaderSpreads", false);
		}
		// Revert needs both a file name and unsaved changes.
		pManager.setMenuItemEnabled("onFileRevert", !prevImplObject.jobData.getFileName().equals("")
			&& prevImplObject.jobData.changed());
		pManager.setMenuItemEnabled("onRecreateMask",  currentLayoutData.isPreviewPackaging()
				&& prevImplObject.previewMode==1);
		pManager.setMenuItemEnabled("onHideBleed", currentLayoutData.isIcfTrim());
		pManager.setMenuItemSelected("onHideBleed", currentLayoutData.isIcfTrim() && prevImplObject.isHideBleed);

	}
	public void updateModifyMenu() {
		PreviewMenuManager pMenuManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		// Only tab 2 of the inventory palette enables modifying marks.
		if (prevImplObject.inventoryPalette.getSelectedTab()==2)
			pMenuManager.setModifyMarksEnabled(true);
		else
			pMenuManager.setModifyMarksEnabled(false);
		// Layout and page modify items are switched off first; the loops below enable only the
		// items the palette lists.
		pMenuManager.setModifyLayoutEnabled(false);
		pMenuManager.setModifyPagesEnabled(false);
		String[] items = prevImplObject.inventoryPalette.getPageMenuItems();
		if (items!=null) {
			for (int i=0;i<items.length;i++) {
				if (items[i].equals("Add"))
					pMenuManager.setMenuItemEnabled("onAddPage", true);
				else if (items[i].equals("Add Blank")) {
					pMenuManager.setMenuItemEnabled("onAddBlankPage", true);
					pMenuManager.addBlankPage.setText("Add Blank");
				}
				else if (items[i].equals("Place Blank")) {
					pMenuManager.setMenuItemEnabled("onAddBlankPage", true);
					pMenuManager.addBlankPage.setText("Place Blank");
				}
				else if (items[i].equals("Remove"))
					pMenuManager.setMenuItemEnabled("onRemovePage", true);
				else if (items[i].equals("Delete Page Allocation"))
					pMenuManager.setMenuItemEnabled("onDeleteAlocPage", true);
				else if (items[i].equals("Place")) {
					pMenuManager.setMenuItemEnabled("onReplacePage", true);
					pMenuManager.replacePage.setText("Place");
				}
				else if (items[i].equals("Replace")) {
					pMenuManager.setMenuItemEnabled("onReplacePage", true);
					pMenuManager.replacePage.setText("Replace");
				}
			}
		}
		String[] layoutItems = prevImplObject.inventoryPalette.getLayoutMenuItems();
		if (layoutItems!=null) {
			for (int i=0;i<layoutItems.length;i++) {
				if (layoutItems[i].equals("Add Layout Sheet"))
					pMenuManager.setMenuItemEnabled("onAddLayout", true);
				else if (layoutItems[i].equals("Merge Layout"))
					pMenuManager.setMenuItemEnabled("onMergeLayout", true);
				else if (layoutItems[i].equals("Delete Layout"))
					pMenuManager.setMenuItemEnabled("onDeleteLayout", true);
			}
		}
	}

	public void enableMenuItems() {
		PreviewMenuManager pManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		// previewMode: 0 hi-res, 1 edit, 2 JPEG
		if (prevImplObject.elementPalette!=null) {
			if (prevImplObject.previewMode!=1) {
				prevImplObject.elementPalette.setEnable(false);
				prevImplObject.getPreviewMediator().setPaletteVisible(false, ElementPalette.APP_ID);
			}
			else {
				prevImplObject.elementPalette.setEnable(true);
				prevImplObject.getPreviewMediator().setPaletteVisible(true, ElementPalette.APP_ID);
			}
		}
		if (prevImplObject.previewMode==0)
			pManager.setMenuItemSelected("onHiResPreview", true);
		else if (prevImplObject.previewMode==1)
			pManager.setMenuItemSelected("onEditPreview", true);
		else if (prevImplObject.previewMode==2)
			pManager.setMenuItemSelected("onJpegPreview", true);

		pManager.setMenuItemSelected("onViewOutline", prevImplObject.isOutlined);

		pManager.setFileCloseAndEnabled(!prevImplObject.isLastStep());

		// Hide Bleed is switched off here and switched on again by enableJobBasedMenuItems when a
		// job is loaded and the layout has an ICF trim.
		pManager.setMenuItemEnabled("onHideBleed", false);
		if (prevImplObject.previewMode==0 ||
				prevImplObject.previewMode==2) {
			pManager.setEditEnabled(false);
			pManager.setModifyEnabled(false);
			pManager.setMenuItemEnabled("onFileLayoutSetup", false);
		}
		else {
			pManager.setEditEnabled(true);
			pManager.setModifyEnabled(true);
			pManager.setMenuItemEnabled("onSwitchToLayout", false);
		}
		updateEditUndoRedoMenuItems();
		pManager.setViewPageEnabled(false);

		if (prevImplObject.jobData != null) {
			enableJobBasedMenuItems();
		}

		// Page view wins over reader spreads; an original job copy means reader spreads are shown,
		// otherwise layouts.
		if (isPageView)
			pManager.setMenuItemSelected("onImposAsPages", true);
		else  if (orgJobData != null)
			pManager.setMenuItemSelected("onImposAsReaderSpreads", true);
		else
			pManager.setMenuItemSelected("onImposAsLayouts", true);

		pManager.setMenuItemEnabled("onFileRevertToUntrapped", false);

	}

	public void onFileLayoutSetup() {
		// The order of params is fixed: center, job, server host, units.
		Object[] params = new Object[4];
		BCenter bCenter = prevImplObject.getBCenter();
		params[0] = bCenter;
		params[1] = prevImplObject.jobData;
		params[2] = prevImplObject.getServerHostName();
		params[3] = new Integer(units);
		bCenter.startApp("LAYOUT_SETUP", params, prevImplObject, this);
	}

}
