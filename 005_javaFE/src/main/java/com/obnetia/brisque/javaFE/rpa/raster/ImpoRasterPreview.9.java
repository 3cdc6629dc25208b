package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.GuideData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel.GridPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Raster preview of an imposition layout.
 */
public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {

    protected LayoutData currentLayoutData = null;  // current layout data

    private TransformUtil trans = new TransformUtil();

    private Vector pagesInfo = new Vector();    // pages info of currentLayoutData

    private Vector pagesMask = new Vector();

    Vector selectedElements = new Vector();  //  selected elements

    RectangleD selectedPagesEncRec = new RectangleD();

    Vector selectedElemsFromPageInv = null;

    private boolean xorMode = false;

    private boolean navDraw = false;

    TreeMap jpegCache = new TreeMap();

    private boolean undoRedoAction = false;

    boolean saveOutlined = false;

    /**
     * deselects all pages on layout
     */
   protected void deselectAllPagesOnLayout() {
        if (pagesInfo.size() == 0)
            return;

        pageLayoutInfo pageInfo = null;
        for(int i = 0; i < pagesInfo.size(); i++){
            pageInfo = (pageLayoutInfo)pagesInfo.elementAt(i);
            deselectPageOnLayout(pageInfo);
        }
    }

    /**
     * deselects this page in layout and its step and repeat pages
     */
    protected void deselectPageOnLayout(pageLayoutInfo pageInfo) {
        if (!pageInfo.isSelected)
            return;

        // An entry whose page is no longer in the layout is dropped instead of being deselected.
        ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);
        if (pageData == null){
            pagesInfo.remove(pageInfo);
            return;
        }


        pageInfo.isSelected = false;
        Color newColor = Color.black;
        drawPageFrame(newColor, pageInfo);
        
        for (int ind = 0; ind < pageInfo.stepRepeatPages.size(); ++ind) {
            pageLayoutInfo srPageInfo = (pageLayoutInfo)pageInfo.stepRepeatPages.elementAt(ind);
            srPageInfo.isSelected = false;
            drawPageFrame(newColor, srPageInfo);
        }

        
        selectedElements.remove(pageData);
        
        if(pageInfo.stepRepeatRect != null) {
            drawBlueFrame4StepAndRepeat(pageInfo, null, graph, trans);
        }

        selectedPagesEncRec = createUnionForSelectedPages();
        prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
        int tmpInd = currentLayoutData.indexOf(pageData);
        prevImplObject.inventoryPalette.deselectPagesInLayout(tmpInd);
        
        setSelectedPageInfoInStatusBar();
        
    }

    /**
     * selects only this page (and its step&repeat) in layout, all others pages will be deselected
     * @param pageInfo pageInfo of the page
     */
    protected void selectPageOnLayoutAndDeselectOthers(pageLayoutInfo pageInfo) {
        for(int i = 0; i < pagesInfo.size(); i++){
            pageLayoutInfo tmpPageInfo = (pageLayoutInfo)pagesInfo.elementAt(i);
            if (tmpPageInfo.pageId == pageInfo.pageId) {
                if (!tmpPageInfo.isSelected)
                    selectPageOnLayout(tmpPageInfo);
            }
            else {
                if (tmpPageInfo.isSelected)
                    deselectPageOnLayout(tmpPageInfo);
            }
        }
    }

    /**
     * select all pages on layout (including their step and repeat)
     */
   protected void selectAllPagesOnLayout() {
        // The selection is rebuilt from scratch, so no page can appear twice after this loop.
        selectedElements.removeAllElements();

        pageLayoutInfo pageInfo = null;
        for(int i = 0; i < pagesInfo.size(); i++){
            pageInfo = (pageLayoutInfo)pagesInfo.elementAt(i);
            ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);

            //check, if a pageinfo is really on layout
            if (pageData == null) {
                // The index is decremented after removal so the element that moved into slot i is
                // not skipped.
                pagesInfo.remove(i--);
                continue;
            }

            pageInfo.isSelected = true;
            Color newColor = Color.orange;
            drawPageFrame(newColor, pageInfo);

            for (int ind = 0; ind < pageInfo.stepRepeatPages.size(); ++ind) {
                pageLayoutInfo srPageInfo = (pageLayoutInfo)pageInfo.stepRepeatPages.elementAt(ind);
                srPageInfo.isSelected = true;
                drawPageFrame(newColor, srPageInfo);
            }


            if(pageInfo.stepRepeatRect != null) {
                drawBlueFrame4StepAndRepeat(pageInfo, null, graph, trans);
            }

            selectedElements.add(pageData);
            int tmpInd = currentLayoutData.indexOf(pageData);
            prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(tmpInd);
        }
        
        selectedPagesEncRec = createUnionForSelectedPages();
        prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
    }

  /**
     * selects the page (and its step and repeat) on layout
     * @param pageInfo pageInfo of the page
     */
    protected void selectPageOnLayout(pageLayoutInfo pageInfo) {
        if (pageInfo.isSelected)
            return;

        // no select if page not exist in layout
        ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);
        //check, if a pageinfo is really on layout
        if (pageData == null) {
            pagesInfo.remove(pageInfo);
            return;
        }
        System.out.println("selectPageOnLayout - pageInfo = " + pageInfo.pageName);
        pageInfo.isSelected = true;
        Color newColor = Color.orange;
        drawPageFrame(newColor, pageInfo);

        for (int ind = 0; ind < pageInfo.stepRepeatPages.size(); ++ind) {
            pageLayoutInfo srPageInfo = (pageLayoutInfo)pageInfo.stepRepeatPages.elementAt(ind);
            srPageInfo.isSelected = true;
            drawPageFrame(newColor, srPageInfo);
        }

        if(pageInfo.stepRepeatRect != null) {
          drawBlueFrame4StepAndRepeat(pageInfo, null, graph, trans);
        }

        selectedElements.add(pageData);
    
        selectedPagesEncRec = createUnionForSelectedPages();
		prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
		
		int tmpInd = currentLayoutData.indexOf(pageData);
        prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(tmpInd);
        
        setSelectedPageInfoInStatusBar();
        
    }

    /**
     * inverse page selection (and its step&repeat) on layout
     */
   protected void inversePageSelectionOnLayout() {
        pageLayoutInfo pageInfo = null;
        for(int i = 0; i < pagesInfo.size(); i++){
            pageInfo = (pageLayoutInfo)pagesInfo.elementAt(i);
            ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);

            //check, if a pageinfo is really on layout
            if (pageData == null) {
                // Same step back as in selectAllPagesOnLayout, so no entry is skipped after a
                // stale one is dropped.
                pagesInfo.remove(i--);
                continue;
            }

            int tmpInd = -1;
            Color newColor = Color.black;
            // Each page and all its step & repeat copies swap state together. The frame color
            // follows the new state: orange for selected, black for not.
            if (pageInfo.isSelected) {
                selectedElements.remove(pageData);
                tmpInd = currentLayoutData.indexOf(pageData);
                prevImplObject.inventoryPalette.deselectPagesInLayout(tmpInd);
            }
            else {
                selectedElements.add(pageData);
                newColor = Color.orange;
                tmpInd = currentLayoutData.indexOf(pageData);
                prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(tmpInd);
            }
            
            
            pageInfo.isSelected = !pageInfo.isSelected;
            drawPageFrame(newColor, pageInfo);

            for (int ind = 0; ind < pageInfo.stepRepeatPages.size(); ++ind) {
                pageLayoutInfo srPageInfo = (pageLayoutInfo)pageInfo.stepRepeatPages.elementAt(ind);
                srPageInfo.isSelected = pageInfo.isSelected;
                drawPageFrame(newColor, srPageInfo);
            }


            if(pageInfo.stepRepeatRect != null) {
                drawBlueFrame4StepAndRepeat(pageInfo, null, graph, trans);
            }
            
        }
        selectedPagesEncRec = createUnionForSelectedPages();
        prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
    }

    /**
     * updates the encompassing rectangle of the selected pages after the user "moved" them
     */
  protected void updateEncRectAfterMoveElements(){
	// update pagesData with new encRect...
	for(int i = 0; i < selectedElements.size(); i++){
		ElementData pageData = (ElementData)selectedElements.elementAt(i);
		pageData.calcEncRec(currentLayoutData.getPlateSetup().getUserWorldRec());	// set Page encompassing rectangle 
	}
  }

    /**
     * generates a rectangle which include all selected pages
     * @return encopassing rectangle
     */
    protected RectangleD createUnionForSelectedPages() {
        // With no selected elements the result is the empty rectangle (0,0,0,0). Otherwise the
        // first element's expanded rectangle is the start of the union.
        RectangleD encRect = new RectangleD(0, 0, 0, 0);
        if (selectedElements.size() > 0)
            encRect.setRect(((ElementData)selectedElements.elementAt(0)).getExpendEncRec());

        for(int i = 1; i < selectedElements.size(); i++){

            ElementData pageData = (ElementData)selectedElements.elementAt(i);
            encRect = encRect.createUnion(pageData.getExpendEncRec());
        }

        return encRect;
    }

    /**
     * restores/initializes the selected separation list to its default value,
     * (i.e. all separation selected)
     *
     */ 
    public void resetSeparations() {
        // Builds a comma-separated list with no trailing comma, e.g. ["C","M","Y"] gives "C,M,Y".
        selectedSeps = ""; 
		String [] sepNames = currentLayoutData.getSepList(false);
		int i;
		for ( i = 0; i < sepNames.length; i++ ) {
            selectedSeps += sepNames[i];
            if (i < sepNames.length - 1)
                selectedSeps += ",";
        }

        // Clear cached Jpeg's because the separations changed
        jpegCache.clear();

        // notify prevImpl to delete Jpeg's already created
	    for (i=0;i<currentLayoutData.getNumElements();i++) {
		    if (currentLayoutData.elementAt(i).isDynColorBar()){
                try {
                    prevImplObject.sendProcessRequest(new String("CLEANUP_DATA\n"));
                } catch ( Exception e ) {
                    e.printStackTrace();
                }			    
			    break;
		    }
	    }    	
   }
    
    /**
     * handles a change of the selected layout or of the selected elements
     * @param layoutNum
     */
    protected void selectionChangedOnImposition(Vector aSelectedElements, int layoutNum, boolean isValueChanged) {
        System.out.println("selectionChangedOnImposition: layoutIndex = " + layoutNum);

        //remove unassigned pages
        for ( int ind = selectedElements.size() - 1; ind >= 0; --ind) {
            if (((ElementData)selectedElements.elementAt(ind)).isUnassigned()) {
                selectedElements.remove(ind);
            }
        }

        boolean displayNeverDisplayedLayout = false;  // always true, if new layout is selected
        if (layoutNum >= 0) {                         // if layout num is negative we do nothing
            //test, if a differen imposition is selected
            if ( (prevImplObject.getCurrentPageNumber() - 1 != layoutNum) || (aSelectedElements == null) ) {
                // needed to find Unassigned Pages.
                currentLayoutData = prevImplObject.jobData.layoutAt(layoutNum);
		        resetSeparations();
                colorMode = 0;

                // Loads only layouts that are neither marked loaded nor already holding elements,
                // so an existing layout is never reloaded.
                if((!(currentLayoutData.loaded())) && (currentLayoutData.getNumElements() == 0 ))
                {
                    try {
                        // load the layout data through the logic, if it is set
                        if ( prevImplObject.logic != null )
                            prevImplObject.logic.loadLayoutData(prevImplObject.jobData, currentLayoutData);
                        prevImplObject.inventoryPalette.rebuild();  // redraw inventory
                        System.out.println("loading");
                    } catch (Exception e) {
                        System.out.println("Failed to load layout");
                        e.printStackTrace();
                    }
                }
                
                // write the new value to presa preview impl
                prevImplObject.setCurrentPageNumber(layoutNum + 1);
                
                System.out.println("setSelectedIndex = " + layoutNum);
                prepareForNewLayout();
                displayNeverDisplayedLayout = true;
                // On a layout switch the wanted selection is only stored here. The frame loop
                // below is skipped because the new layout's pagesInfo was just reset.
                selectedElemsFromPageInv = aSelectedElements;
            }
        }

        ElementData aSelectedPage = null;
        boolean selectDeselectFlag = false;
        if (!displayNeverDisplayedLayout) {
            // With no page frames built yet, only unassigned elements can be taken into the
            // selection.
            if (aSelectedElements != null  && (aSelectedElements.size() != 0) && (pagesInfo.size() == 0))
                for (int ind = 0; ind < aSelectedElements.size(); ++ind) {
                    //only add the new unassigned pages to selectedElements.
                    addUnassignedElementToSelectedElements( (ElementData)(aSelectedElements.elementAt(ind)));
                }


            for (int ind = 0; ind < pagesInfo.size(); ++ind) {
                pageLayoutInfo currentPageInfo = (pageLayoutInfo)pagesInfo.elementAt(ind);

                boolean foundPageInSelected = false;
                if (aSelectedElements != null && (aSelectedElements.size() != 0)) {
                    ElementData aSelectedElement = null;
                    int ind1;
                    for (ind1 = 0; ind1 < aSelectedElements.size(); ++ind1) {
                        
                        //it is necessary, because if this layout was previosly created, but never was shown.
                        //only add the new unassigned pages to selectedElements.
                        aSelectedElement = (ElementData)(aSelectedElements.elementAt(ind1));
                        // Unassigned elements are added straight to the selection and skipped in
                        // the id match, because they have no frame on the layout.
                        if (aSelectedElement.isUnassigned()) {
                            addUnassignedElementToSelectedElements(aSelectedElement);
                            continue;
                        }

                        if (aSelectedElement.getId() == currentPageInfo.pageId) {
                            foundPageInSelected = true;
                            break;
                        }
                    }

                    // Only the first page whose state changes (or, when isValueChanged is false,
                    // the first page found in the selection) decides the group action below.
                    // selectDeselectFlag tells whether that action selects or deselects.
                    if (aSelectedPage == null ) {
                    	if (isValueChanged) {
                            // ind1 < size means the search broke on a match, i.e. the page is in
                            // the given selection.
                            if ( !currentPageInfo.isSelected && ind1 < aSelectedElements.size() ) {
                                aSelectedPage = aSelectedElement;
                                selectDeselectFlag = true;
                            } else if ( currentPageInfo.isSelected && ind1 >= aSelectedElements.size() ) {
			                    aSelectedPage = currentLayoutData.getElementById(currentPageInfo.pageId);
		                    }
                    	} else {
                            if (ind1 < aSelectedElements.size()) {
                                aSelectedPage = aSelectedElement;
                                selectDeselectFlag = true;
                            }
                    	}
                    }

                    if (foundPageInSelected) {
                        selectPageOnLayout(currentPageInfo);
                    }
                    else {
                        deselectPageOnLayout(currentPageInfo);
                    }
                }
                else {
                    deselectPageOnLayout(currentPageInfo);
                }
            }
        }

        // Display something from required grouping.
        if (aSelectedPage != null && 
            aSelectedPage.getGroup() != -1) {
            
            // Every element sharing the group of the deciding page follows its action. Missing
            // frame entries are created with index 0 by findPageInLocalVector.
            for (int i=0; i<currentLayoutData.getNumElements();i++) {
              ElementData aPage = currentLayoutData.elementAt(i);
              if (aPage.getGroup() == aSelectedPage.getGroup()) {
                pageLayoutInfo pInfo = findPageInLocalVector(aPage.getId(),0);
                if (selectDeselectFlag == true)
                    selectPageOnLayout(pInfo);
                else 
                    deselectPageOnLayout(pInfo);                    
                    
              }
            }            
        }
    }

    /**
     * adds page to selected elements (asuming that the page was drawn on layout and pages of image preview window)
     * @param pageData
     */
    protected void addUnassignedElementToSelectedElements(ElementData pageData) {
        // The match is by id, not by object, so an element already selected is never added twice.
        boolean foundPage = false;
        for ( int ind = 0; ind < selectedElements.size(); ++ind) {
            //it is necessary, because if this layout was previously created, but never was shown.
            ElementData aPage = (ElementData)(selectedElements.elementAt(ind));
            if (aPage.getId() == pageData.getId()) {
                foundPage = true;
                break;
            }
        }
        if (!foundPage) {
            selectedElements.add(pageData);
            // The element palette is refreshed only when the selection really grew.
            prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
        }
    }

    /**
     * Draw the blue frame around the step&repeat rectangle
     * @param pageInfo page (and its step&repeat) in question
     * @param dirtyRect clip rectangle, or null to clip to the step&repeat rectangle
     * @param g graphics
     * @param trans transform util
     */
    private void drawBlueFrame4StepAndRepeat(pageLayoutInfo pageInfo, Rectangle dirtyRect, Graphics g, TransformUtil trans) {

        if (!pageInfo.isVisible)
            return;
        System.out.println("drawBlueFrame4StepAndRepeat rect = " + pageInfo.stepRepeatRect);

        // In XOR mode, drawing the same frame twice restores the pixels below.
        if (xorMode)
            g.setXORMode(Color.blue);
        else
            g.setColor(Color.blue);


        if (dirtyRect != null) {
            // Width and height get +1 because drawRect covers width+1 by height+1 pixels. Without
            // it the right and bottom edges would be clipped away.
            g.setClip(dirtyRect.x, dirtyRect.y, dirtyRect.width + 1, dirtyRect.height + 1);
        }
        else {
            g.setClip(pageInfo.stepRepeatRect.x, pageInfo.stepRepeatRect.y, pageInfo.stepRepeatRect.width + 1, pageInfo.stepRepeatRect.height + 1);
        }

        g.drawRect(pageInfo.stepRepeatRect.x, pageInfo.stepRepeatRect.y, pageInfo.stepRepeatRect.width, pageInfo.stepRepeatRect.height);
        prevImplObject.getImagePanel().repaint(pageInfo.stepRepeatRect.x, pageInfo.stepRepeatRect.y, pageInfo.stepRepeatRect.width, pageInfo.stepRepeatRect.height);
    }

    /**
     * Draw the page frame, the outline lines and name if the page is outlined, and the page marks
     * @param newColor the frame color
     * @param pageInfo page (and its step&repeat) in question
     */
    private void drawPageFrame(Color newColor, pageLayoutInfo pageInfo) {

        if (!pageInfo.isVisible)
            return;
        
        // Packaging layouts always XOR with orange, whatever color was asked for.
        if (currentLayoutData.isPackaging()) {  // change color for package data
            Color oldColor = Color.orange;
            graph.setXORMode(oldColor);
        }
        else if (xorMode)
            graph.setXORMode(newColor);
        else
            graph.setColor(newColor);

        graph.setClip(pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, pageInfo.pageViewRect.width + 1, pageInfo.pageViewRect.height + 1);
        graph.drawRect(pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, pageInfo.pageViewRect.width, pageInfo.pageViewRect.height);
        prevImplObject.getImagePanel().repaint(pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, pageInfo.pageViewRect.width + 1, pageInfo.pageViewRect.height + 1);


        if (isOutlined(pageInfo.pageName)) {
            graph.drawLine(pageInfo.point1XStart, pageInfo.point1YStart, pageInfo.point1XEnd, pageInfo.point1YEnd);
            graph.drawLine(pageInfo.point2XStart, pageInfo.point2YStart, pageInfo.point2XEnd, pageInfo.point2YEnd);
            graph.drawLine(pageInfo.point3XStart, pageInfo.point3YStart, pageInfo.point3XEnd, pageInfo.point3YEnd);

            // redraw name ...
            graph.drawString(pageInfo.pageName, pageInfo.xNamePos, pageInfo.yNamePos);
            prevImplObject.getImagePanel().repaint(pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, pageInfo.pageViewRect.width + 1, pageInfo.pageViewRect.height + 1);
        }

        // only look up the page data if there are marks to draw
        if (pageInfo.markWindows != null && pageInfo.markWindows.length > 0 ) {
            ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);

            if (pageData != null) {
                pageLayoutInfo pageWithSR = findPageByPageID(pageInfo.pageId);
                RectangleD rectSR = null;
                if (pageWithSR.stepRepeatRect != null) {
                    Rectangle rectToConvert = pageWithSR.stepRepeatRect;
                    rectSR = trans.transViewToWorld(rectToConvert);
                }

                if (pageData != null && pageData instanceof PageData)
                    displayPageMarks(null, rectSR, 0, (PageData)pageData, graph, trans, pageInfo, true);
            }
        }
    }

   
  
  /**
   * Resets the view transform and all per-layout frame, mask and selection state for the current
   * layout. Cached JPEGs are cleared only for packaging layouts.
   */
  public void resetValuesForNewLayout() {
    RectangleD userRec = currentLayoutData.getPlateSetup().getUserWorldRec();
    prevImplObject.updateLayoutSize( userRec.width, userRec.height);
    
    trans.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
    trans.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
    setActualSizes();    
    pagesInfo.clear();
    pagesMask.clear();
    selectedElements.clear();

    if (currentLayoutData.isPackaging())
        jpegCache.clear();

  }
  
    pageLayoutInfo findPageByPageID(long pageID) {
	    for (int i = 0; i < pagesInfo.size(); i++) {
            if (((pageLayoutInfo)pagesInfo.elementAt(i)).pageId == pageID)
                return (pageLayoutInfo)pagesInfo.elementAt(i);
        }
	    return null;
    }

    int getElementIndexInLocalVector(long pageID) {
	    for (int i = 0; i < pagesInfo.size(); i++) {
		    if (((pageLayoutInfo)pagesInfo.elementAt(i)).pageId == pageID)
			    return i;
		        
	    }
	    return -1;
    }


    /**
     * Returns the main entry or one of its step & repeat copies whose image window index matches,
     * or null when none does.
     */
    pageLayoutInfo findPageBySRIndex(pageLayoutInfo pageInfo, int imgWindowIndex) {
        if (pageInfo.imgWindowIndex == imgWindowIndex)
            return pageInfo;
        else {
            for (int i = 0; i < pageInfo.stepRepeatPages.size(); i++) {
                pageLayoutInfo tmpPageInfo = (pageLayoutInfo)pageInfo.stepRepeatPages.elementAt(i);
                if (tmpPageInfo.imgWindowIndex == imgWindowIndex) {
                    return tmpPageInfo;
                }
            }
        }
        return null;
    }

    /**
     * finds the page info of the page by its id and its step&repeat index
     * @param pageID
     * @param imgWindowIndex
     * @return the page info, or null if not found
     */
    pageLayoutInfo findPageByAllID(long pageID, int imgWindowIndex) {
	    pageLayoutInfo pageInfo = null;
        pageInfo = findPageByPageID(pageID);
        if (pageInfo != null) {
            if (pageInfo.imgWindowIndex != imgWindowIndex)
                pageInfo = findPageBySRIndex(pageInfo, imgWindowIndex);
        }

        return pageInfo;
    }


    protected void removePageInLocalVector(long pageID) {
        pageLayoutInfo pageInfo  = findPageByPageID(pageID);
        if (pageInfo != null)
            pagesInfo.remove(pageInfo);
    }

    // finds the page info for the page id and step&repeat index, creating it if missing
    protected pageLayoutInfo findPageInLocalVector(long pageID, int imgWindowIndex) {
        pageLayoutInfo pageInfo = null;
        pageLayoutInfo currentPageInfo = null;
	
	    if (pagesInfo.size() == 0)
		    pageInfo = null;
	    else
		    pageInfo = findPageByPageID(pageID);



	    if (pageInfo == null) {
		    currentPageInfo = new pageLayoutInfo();
        		
		    currentPageInfo.pageId = pageID;
            currentPageInfo.imgWindowIndex = imgWindowIndex;
		    pagesInfo.add(currentPageInfo);
            // During undo/redo, newly created entries start selected.
            if (undoRedoAction)
                currentPageInfo.isSelected = true;
            return currentPageInfo;
	    }
	    else {
            currentPageInfo = pageInfo;
            if (imgWindowIndex > 0) {
              currentPageInfo = findPageBySRIndex(pageInfo, imgWindowIndex);
              if (currentPageInfo == null ) {
                currentPageInfo = new pageLayoutInfo();

                currentPageInfo.pageId = pageID;
                currentPageInfo.imgWindowIndex  = imgWindowIndex;
                // A new step & repeat copy takes over the selection state of its main page, so
                // both frames are drawn in the same color.
                currentPageInfo.isSelected = pageInfo.isSelected;
                pageInfo.stepRepeatPages.add(currentPageInfo);
              }
            }
	    }

        // return a copy if needed
        if(navDraw) {
            if(!saveOutlined || !prevImplObject.isDefaultNavigatorPreview)
            {
                return (pageLayoutInfo)currentPageInfo.clone();
            }
        }
	
	    return currentPageInfo;
    }
  
   
  /**
     * snap the specified rectangle to the grid
     * @param rect the rectangle
     */
  protected void snapToGrid(RectangleD rect){
	double dx = rect.getX();
	double dy = rect.getY();
	
    double [] gridData = GridPanel.readDataFromServer(prevImplObject.getBCenter());

    // A spacing below 1 is replaced by 20 in both directions, so the division below never uses
    // zero or a negative step.
    if((gridData[2] < 1) || (gridData[3] < 1)) {
        gridData[2] = 20;
        gridData[3] = 20;
	}
     	
	if(gridData[0] < dx && gridData[1] < dy) {
		// snap to the nearer of the two surrounding grid lines
		double actWidth = (int)((dx - gridData[0])/gridData[2])*gridData[2];
		double nextWidth = actWidth + gridData[2];
		// On a tie (the point exactly midway) the upper line wins, because the test is strict.
		double actGridX = (dx - actWidth < nextWidth - dx)? actWidth : nextWidth;
			
		double actHeight = (int)((dy - gridData[1])/gridData[3])*gridData[3];
		double nextHeight = actHeight + gridData[3];
		double actGridY = (dy - actHeight < nextHeight - dy)? actHeight : nextHeight;
			
		rect.x = actGridX;
		rect.y = actGridY;
	}
  }
  
  /**
     * snap the specified rectangle to the guides
     * @param rect the rectangle
     */
  protected void snapToGuide(RectangleD rect){
	// Large start distances, replaced by the first closer guide edge found. The guide positions
	// stay -1 until then.
	double xDist = 1000000000.;
	double yDist = 1000000000.;
	double xGuid = -1;
	double yGuid = -1;
					
	for(int i = 0; i < prevImplObject.jobData.getNumGuides(); i++){
		GuideData gd = prevImplObject.jobData.guideAt(i);
		// Horizontal guides compete for the top and bottom edges; the other guides compete for the
		// left and right edges.
		if(gd.isHorizontal()) {
			double tmp = Math.abs(gd.getPosition() - rect.getY());					
			if(tmp < yDist){
				yDist = tmp;
				yGuid = gd.getPosition();
			}
			tmp = Math.abs(gd.getPosition() - rect.getMaxY());
			if(tmp < yDist){
				yDist = tmp;
				yGuid = gd.getPosition();
			}
		}
		else{
			double tmp = Math.abs(gd.getPosition() - rect.getX());
			if(tmp < xDist){
				xDist = tmp;
				xGuid = gd.getPosition();
			}
			tmp = Math.abs(gd.getPosition() - rect.getMaxX());
			if(tmp < xDist){
				xDist = tmp;
				xGuid = gd.getPosition();
			}
		}
	}
					
	
	// The world distance is scaled by the view ratio, so snapping happens only when the guide is
	// under 5 view units away. The reach therefore stays the same on screen at any zoom.
	if(trans.getRatio().getX() * xDist < 5)	{
		// Whichever edge is nearer to the chosen guide is the one placed on it. For the right
		// edge, x moves by the gap, e.g. x = 10, maxX = 30, guide = 32 gives x = 12.
		if(Math.abs(xGuid - rect.getX()) < Math.abs(xGuid - rect.getMaxX())) // attach the left page edge to guide
			rect.x = xGuid;
		else  // attach the right page edge to guide
			rect.x += xGuid - rect.getMaxX();
		}

	if(trans.getRatio().getY() * yDist < 5) {
		if(Math.abs(yGuid - rect.getY()) < Math.abs(yGuid - rect.getMaxY())) // attach the top page edge to guide						
			rect.y = yGuid;
		else // attach the bottom page edge to guide
			rect.y += yGuid - rect.getMaxY();							
	}
  }
}
