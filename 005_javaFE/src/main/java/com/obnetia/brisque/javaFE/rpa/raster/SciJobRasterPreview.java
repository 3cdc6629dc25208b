package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.javaFE.rpa.ColorPickState;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.PreviewMenuManager;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEventListener;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 
 * SciJobRasterPreview
 */
public class SciJobRasterPreview extends BaseRasterPreview {
		
	/**
	 * Constructor
	 * 
	 * @param prevImplObject  The pointer to the prevIml of the raster preview
	 */
	public SciJobRasterPreview(RasterPreview_impl prevImplObject) {
		this.prevImplObject=prevImplObject;
	}
	/*
	 ********************************************************
	 *	Abstraction of some RasterPreview behaviour
	 ********************************************************
	 */
	/**
	 * Show the page size on the status bar
	 *
	 */	
	protected void setElementSizeOnStatusBar() {
		double w = prevImplObject.getInitialRect().width;
		double h = prevImplObject.getInitialRect().height;
		if (units == 1) {
			// Width and height are taken as millimetres and converted to inches when units is 1;
			// for example 210 x 297 becomes about 8.27 x 11.69.
			w = w/25.4;
			h = h/25.4;			
		}			
		prevImplObject.setLayoutSize("Page",w, h,units);
	}	
	protected void createRuler() {
		//Nothing to do
	}	
	public ImageToolBar createImgToolBar() {
		Vector<String> toolsToInclude=new Vector<String>();
		toolsToInclude.add("HiRes Preview");	
				
		return new ImageToolBar(toolsToInclude,false);
	}	
	/**
	 * Clear the image before resizing and send the crop parameters afterwards
	 */
	public void imgPanelSizeChanged() throws Exception {
		
		// The image is cleared before the resize and crop parameters are sent after it, so stale
		// content is not drawn at the new size.
		sendClearRequest();
		
		super.imgPanelSizeChanged();
		
		sendCropParams();

		//Inventory panel
		if (prevImplObject.getInventoryPanel() ==null) {
			createInventoryPanel();
		}
	}
	/**
	 * Order new page in SciPreview mode
	 */	
	protected void orderNewPage() {

		// This method resets the view state for the new page, showing all separations in colour
		// mode 0 and display mode 1 ("CT & LW").
		sendClearRequest();
		
		resetSeparations();
		
		colorMode = 0;
		displayMode = 1;
		
		try {
			// The page number is 1-based, while the combo box, pageAt and the inventory palette
			// are 0-based.
			int elIndex=prevImplObject.getCurrentPageNumber() - 1;
			
			//Set on combo box element
			((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar())
						.setElementsSelectedIndex(elIndex);

			StringBuffer req=new StringBuffer();
			PageData pageData =prevImplObject.jobData.pageAt(elIndex);
			
			//Set on bar state of combo box contents according to current
			//element
			((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar())
											.setCurrentElement(pageData);
			req.append("PREVIEW_PAGE_REQUEST");
			req.append(" page_path="+pageData.getFullPath());
			req.append("\n");
			
			prevImplObject.sendProcessRequest(req.toString());
			
			//Set on inventory palette page selection according to current
			prevImplObject.inventoryPalette.setCurrentSelectedIndex(elIndex);
						
			//setEnable for some job based MenuItems
			enableJobBasedMenuItems();

		} 
		catch(Exception ex) {
			ex.printStackTrace();
		}	
	 }
	 /**
	  * Send pixel color pick request to the Process
	  * 
	  * @param xPos The x position of pixel
	  * @param yPos The y position of pixel
	  * @exception Exception
	  */
	protected void applyColorPick(int xPos,int yPos) throws Exception {
		StringBuffer req=new StringBuffer();

		req.append("PIXEL_PICK_COLOR_REQUEST");
		req.append(" pixel_X_position="+xPos);
		req.append(" pixel_Y_position="+yPos);
		req.append("\n");

		prevImplObject.sendProcessRequest(req.toString());
	}	
	/**
	 * handle the stream from the process SIP
	 * 
	 * @param proceeStream
	 * @exception Exception
	 */
	protected void renderImageFromStream(InputStream proceeStream) throws Exception {
		// The stream is read as a sequence of tagged messages until tag 0 (end of data) arrives or
		// tag 10 leaves the preview; unknown tags are skipped without reading their payload.
		DataInputStream procStream = new DataInputStream(proceeStream);
		int rastPort;
		do {
			rastPort =procStream.readInt();	
			switch (rastPort) {
				case 1: { 	//Draw
					drawData(procStream);
					break;
				}
				case 0: { 	//Data request end
					prevImplObject.setBusyCursor(false);
					
					// Noted before the panels are created so focus moves to the plug-in only the
					// first time the preview objects appear.
					boolean missingNavigatorImage = (prevImplObject.getNavigatorPanel() == null 
												|| prevImplObject.getInventoryPanel() == null);					
					
					if (prevImplObject.getNavigatorPanel() == null)
					{
						prevImplObject.createAndInstallNavigatorImage();
					}
					
					if (prevImplObject.getInventoryPanel() == null)
					{
						prevImplObject.installInventoryPanel(prevImplObject.inventoryPalette);						
					}
					if(missingNavigatorImage && prevImplObject.isSelected() && !prevImplObject.previewObjectsCreated) {
						prevImplObject.setFocusToPlugIn();
					}
					prevImplObject.previewObjectsCreated = true;

					prevImplObject.redrawMeasurementsObjects();
					break;
				}
				case 3: {	//Dimension update
					System.out.println("DIMENSION_UPDATE_DATA");
					actualViewSize.width=procStream.readInt();
					actualViewSize.height=procStream.readInt();
					//First asking for data
					sendDataRequest();
					break;
				}
				case 4: {  //Page update - take info and reset undoInfo
					System.out.println("PAGE_UPDATE_DATA");
					prevImplObject.getInitialRect().width = procStream.readInt();
					prevImplObject.getInitialRect().height = procStream.readInt();
					// A new page invalidates zoom history and sizes, so they are reset before the
					// crop parameters are sent for the new page.
					undoZoomOnNavRect();
					setActualSizes();
					//Need to reset Image panel on every page change 
					prevImplObject.getImagePanel().setWhiteImageBackground();
					prevImplObject.updateScrollBars();
					
					sendCropParams();

					break;					
				}
				case 6: {	//Pixel pick color data
					prevImplObject.setBusyCursor(false);
				    prevImplObject.getImagePanel().setCursor(ColorPickState.colorPickCursor);
					System.out.println("PIXEL_PICK_COLOR_DATA");
					parseColorPickAnswerToRequest(procStream);

					break;					
				}	
				case 10: {
					// Switch to layout imposition - exit the preview
					prevImplObject.switchToLayout();
					// Returns at once without waiting for tag 0, so the busy cursor is not cleared
					// here.
					return;
				}					
				default: 
					break;
			}  
		} while(rastPort != 0);				
	}
	/**
	 * draw the compressed data from process SIP
	 * 
	 * @param procStream
	 */	
	public void drawData (DataInputStream procStream) {
		try {
			// The header is five ints: compressed length, x, y, width and height of the tile,
			// followed by lngth compressed bytes.
			int lngth = procStream.readInt();
			int xStart = procStream.readInt();
			int yStart = procStream.readInt();
			int brush_width = procStream.readInt();
			int brush_height = procStream.readInt();		

			byte[] compresMessage = new byte[lngth];
			procStream.readFully(compresMessage);
			
			byte[] uncompressed= gzipAlgorithm.decompressData(compresMessage,brush_width,brush_height);
			
			// The decompressed data is expected to hold 3*w*h bytes, laid out as planes in the
			// order red, green, blue; for a 2x2 tile, bytes 0-3 are red, 4-7 green and 8-11 blue.
			int [] pixels =new int [brush_width*brush_height];
			int offsetBlue=brush_width*brush_height;
			int offsetGreen=2*offsetBlue;
			
			//Data comes as three consecutive color planes
			for (int i=0; i<offsetBlue; i++) {
				// Alpha is forced to 255 and the three planes are packed into one ARGB int per
				// pixel.
				pixels[i]=((255&0xff)<<24) | ((uncompressed[i]&0xff)<<16) | ((uncompressed[i+offsetBlue]&0xff)<<8) | ((uncompressed[i+offsetGreen]&0xff)<<0);
				
			}
			
			prevImplObject.getImagePanel().renderImage(xStart,yStart,brush_width,brush_height,pixels);
			prevImplObject.getImagePanel().repaint(xStart,yStart,brush_width,brush_height);
		}
		 catch (IOException e) {
		 	System.out.println("IOException in RasterPreview.drawLw");		 	
		 }
	}
	/*
	 ********************************************************
	 *	Implementation of ComplexBarListener
	 ********************************************************
	 */	
	public void actionPerformed(ComplexBarEvent event) {

		super.actionPerformed(event);

		if (event.getChangedObject().equals("Preview Mode")) {
			if(event.getChoosenOption().equals("HiRes Preview"))
				prevImplObject.previewMode = 0;
			else if(event.getChoosenOption().equals("Edit"))
				prevImplObject.previewMode = 1;
			else if(event.getChoosenOption().equals("JPEG Preview"))
				prevImplObject.previewMode = 2;
			changePreviewMode();
		}
		else {
			// Any event other than "Preview Mode" is assumed to come from RasterPreviewComplexBar,
			// so the cast holds.
			RasterComplexBarEvent rasterEvent=(RasterComplexBarEvent)event;
			//If combo box of elements changed
			if (rasterEvent.getChangedObject().equals("Element list")) {
				int currPNo=prevImplObject.getCurrentPageNumber();
				int newPNo=rasterEvent.getSelectedIndex()+1;
				// The page number is set even when it has not changed; a reload only happens when
				// it changes.
				prevImplObject.setCurrentPageNumber(newPNo);
				if (newPNo!=currPNo) {
					if (prevImplObject.getNavigatorPanel() != null) {
						//Remove the previous thumbnail image 
						prevImplObject.getNavigatorPanel().setVisible(false);
						prevImplObject.setNavigatorPanel(null);
					}					
					orderNewPage();
					//Set on inventory palette page selection according to current
					prevImplObject.inventoryPalette.setCurrentSelectedIndex(rasterEvent.getSelectedIndex());
				}				
			}
		}		
	}
	/**
	 * Overload that routes raster events through the same handling path.
	 */
	public void actionPerformed(RasterComplexBarEvent event) {
		actionPerformed((ComplexBarEvent)event);
	}
	/*
	 ********************************************************
	 *	Handle Preview Modes and Page Construction
	 ********************************************************
	 */	
	/**
	 * Nothing to do on preview mode change
	 * 
	 */	
	protected void changePreviewMode() {
	}
	/**
	 * Nothing to do on outline mode change
	 */		
	protected void changeOutlineMode() {
	 
	}
	/* 
	******************************************************************
	* Create Inventory panel
	******************************************************************
	*/
	private void createInventoryPanel() {
		try {
			
			prevImplObject.inventoryPalette=
				new InventoryPalette(prevImplObject.jobData,prevImplObject.getBCenter(),1,1,1);		
		
			prevImplObject.inventoryPalette.addChangePageTabListener(new PageTabEventListener() {

				public void actionPerformed(PageTabEvent evt) {
					
					// on single click only
					if(evt.getEventIndex() == PageTabEvent.PT_SELECT) {
						// Page was clicked	
						System.out.println("layout index = "+evt.getLayoutIndex()+" page index = "+evt.getPageIndex());
						
						int currPNo=prevImplObject.getCurrentPageNumber();
						int newPNo=evt.getPageIndex()+1;
						prevImplObject.setCurrentPageNumber(newPNo);
						if (newPNo!=currPNo) {
							if (prevImplObject.getNavigatorPanel() != null) {
								//Remove the previous thumbnail image 
								prevImplObject.getNavigatorPanel().setVisible(false);
								prevImplObject.setNavigatorPanel(null);
							}	
							orderNewPage();
							
						}			
					}
				} 
			});
			
			prevImplObject.inventoryPalette.addChangeSeparationsListener(new SepsChangeEventListener() {

				public void actionPerformed(SepsChangeEvent evt) {

					int colorOption;
					Vector selectedSepsList;
					
					//preview colorModes
					try {
						colorOption=evt.getColorOption();
						selectedSepsList=evt.getSelectionList();
						
						colorMode = colorOption;
						if (selectedSepsList.size() != 0) {
							// Separations are rebuilt as a comma-terminated list, such as "C,M,",
							// then the crop is resent to redraw.
							resetSeparations();
							
							for (int i=0; i<selectedSepsList.size(); i++) {
								selectedSeps += (String)selectedSepsList.get(i) ;
								selectedSeps += ",";
							}
							sendCropParams();
						}
						else {
							// With no separations selected, nothing is requested and the image is
							// blanked.
							prevImplObject.getImagePanel().setWhiteImageBackground();
						}						
						
					} catch (Exception ex) {
						ex.printStackTrace();
					} 
				}
			});		
			
		} catch (Exception  ex) {
			ex.printStackTrace();
		}
	}	
	/*
	 ********************************************************
	 *  Enable and disable menu items 
	 ********************************************************
	 */
	/**
	 * Enable some of JobData based menu items
	 *
	 */
	public void enableJobBasedMenuItems() {
		PreviewMenuManager previewMenuManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();		
		//If page is Trapped - Revert to Untrapped is enabled
		previewMenuManager.setMenuItemEnabled("onFileRevertToUntrapped",false);
		
		if (prevImplObject.previewMode == 0) {
			int pNo=prevImplObject.getCurrentPageNumber()-1;
			PageData pa=prevImplObject.jobData.pageAt(pNo); 
			if (pa.isTrapped()) {				
				previewMenuManager.setMenuItemEnabled("onFileRevertToUntrapped",true);
			}
			//View Construction
			previewMenuManager.setViewPageEnabled(!(pa.getNumCtFiles()==0 || pa.getNumLwFiles()==0));
		}
	}
	/**
	 * Enable and disable menu item in View Page and edit sub menues
	 * according to the data provided in JobData
	 *
	 */
	public void enableMenuItems() {
		
		System.out.println("SciJobRasterPreview - enableMenuItems");
		
		PreviewMenuManager previewMenuManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		
		//Disable in all Preview Modes
		previewMenuManager.setMenuItemEnabled("onViewOutline",false);
		previewMenuManager.setMenuItemEnabled("onHideBleed",false);
		previewMenuManager.setMenuItemEnabled("onJpegPreview",false);
		
		if (prevImplObject.previewMode == 0) {
			
			previewMenuManager.setMenuItemSelected("onHiResPreview",true);
		}
		else if (prevImplObject.previewMode == 1) {
			
			previewMenuManager.setMenuItemSelected("onEditPreview",true);
		}			
		
		previewMenuManager.setMenuItemEnabled("onFileLayoutSetup",false);
		previewMenuManager.setMenuItemEnabled("onRecreateMask",false);
		previewMenuManager.setMenuItemEnabled("onFileSave",false);
		previewMenuManager.setMenuItemEnabled("onFileSaveAs",false);
		previewMenuManager.setMenuItemEnabled("onFileRevert",false);
		//Inventory panel
		previewMenuManager.setMenuItemEnabled("onShowPageOverlap",false);
		
		//Disable always for SciPreview
		previewMenuManager.setViewImposEnabled(false);
		previewMenuManager.setViewGuidesEnabled(false);

		previewMenuManager.setViewGridEnabled(false);
		// Close-and is offered only when this is not the last step.
		previewMenuManager.setFileCloseAndEnabled(!prevImplObject.isLastStep());
		
		//Disable Edit Preview item
		previewMenuManager.setMenuItemEnabled("onEditPreview",false);
		
		if (prevImplObject.previewMode == 0) {
			//1. Enable View Page/Construction
			previewMenuManager.setMenuItemEnabled("onViewCtLw",true);
			previewMenuManager.setMenuItemEnabled("onViewCtOnly",true);
			previewMenuManager.setMenuItemEnabled("onViewLwOnly",true);
			
			//2. Disable Edit sub menu
			previewMenuManager.setEditEnabled(false);
			previewMenuManager.setModifyEnabled(false);
			
			//Enable switching to layout view
			previewMenuManager.setMenuItemEnabled("onSwitchToLayout",true);
			// sholdnt be enabled until you make a selection.
			previewMenuManager.setMenuItemEnabled("onViewFitSelection",false);
		}
		else if (prevImplObject.previewMode == 1) {
			
			previewMenuManager.setMenuItemEnabled("onAddPage",true);
			previewMenuManager.setMenuItemEnabled("onReplacePage",true);
			previewMenuManager.setMenuItemEnabled("onAddBlankPage",true);
			previewMenuManager.setMenuItemEnabled("onRemovePage",true);

			//Enable Edit sub menu
			previewMenuManager.setEditEnabled(true);
			previewMenuManager.setMenuItemEnabled("onFileRevert",true);
		}
		// The job-based items depend on page data, so they are skipped until a job is loaded.
		if (prevImplObject.jobData!=null) {
			enableJobBasedMenuItems();
		}
		//View Flowing
		previewMenuManager.setMenuItemEnabled("onImposAsReaderSpreads",false);
		//Imposition view
		previewMenuManager.setMenuItemEnabled("onImposAsLayouts",false);
		previewMenuManager.setMenuItemSelected("onImposAsPages",true);
	}
	/*
	 ********************************************************
	 *   Sub menu items dispatching
	 ********************************************************
	 */
	/**
	 * Revert page that is under focus to untrapped mode
	 */
	public void onFileRevertToUntrapped() {
		
		int pNo=prevImplObject.getCurrentPageNumber()-1;
		PageData pa=prevImplObject.jobData.pageAt(pNo);
		
		if (prevImplObject.logic.revertToUntrapped(pa.getFullPath())) {
			//Replace the reloaded page in JobData
			ElementData [] el=prevImplObject.logic.loadPage(pa.getFullPath());
			if (el!=null) {
				// The page is always replaced in layout 0 at pNo, treating the page index as its
				// position in the first layout.
				prevImplObject.jobData.layoutAt(0).replaceElement(el[0],pNo);
			}

			//Order page again and reset data according
			//to the new contents
			orderNewPage();
		}
	}
	
	/**
	 * Get current page's resolution
	 *
	 * @param width
	 * @param height
	 */
	public PointD getCurrentElementRes(int width,int height) {
		// width and height are not used; the resolution comes from the current page.
		int pNo=prevImplObject.getCurrentPageNumber()-1;
		return prevImplObject.jobData.pageAt(pNo).getResolution();
	}	
}
