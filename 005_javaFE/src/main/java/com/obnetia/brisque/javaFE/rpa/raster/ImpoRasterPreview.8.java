package com.obnetia.brisque.javaFE.rpa.raster;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementPropertiesPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.PlateMarkTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.PlateMarkTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.RepeatTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.RepeatTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEventListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;

public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {

    private int numOfRequestedPages = 0;

    protected  LayoutData currentLayoutData  = null;
    private TransformUtil trans = new TransformUtil();
    private Vector pagesInfo = new Vector();
    Vector    selectedElements    =  new Vector();
    RectangleD selectedPagesEncRec   = new RectangleD();

    public    Vector          unassignedElements   = new Vector();

    private boolean navDraw = false;
    private BufferedImage navImage = null;
    private boolean redrawNavigator = false;

    private JobData orgJobData = null;

    boolean isPageView        = false;
    boolean isLeftBound       = true;

    boolean saveOutlined = false;
    boolean drawTerminated = true;


    public void changePreviewMode() {

        /* update Navigator Panel : change or remove it */
        updateNavigatorImage();

        /* update Preview Panel : set new or default background */
        if (prevImplObject.previewMode == 0 &&
                prevImplObject.isDefaultNavigatorPreview) {
            prevImplObject.getImagePanel().setWhiteImageBackground();
            prevImplObject.fit2Frame();
        } else {
            changeLayoutDisplay();
        }

        /* update Inventory Panel */
        prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData,
                prevImplObject.getBCenter(),
                (prevImplObject.previewMode == 1) ? 2 : 1,
                1, 1);


        /* disable Separations tab in modes 1 and 2 */
        if (prevImplObject.previewMode == 1 || 
            prevImplObject.previewMode == 2) {
            prevImplObject.inventoryPalette.setSeparationTabEnable(false);
        } else {
            prevImplObject.inventoryPalette.setSeparationTabEnable(true);
        }

        updateSelectionsInPageInventory();

    }

    public void hideBleedMode() {

        /* update navigator image */
        if (! (prevImplObject.previewMode == 0 && prevImplObject.isDefaultNavigatorPreview)) {
            updateNavigatorImage();
        }

        changeLayoutDisplay();
    }


    protected  void changeLayoutDisplay() {

        try {
            // Swing components may only be changed on the event dispatch thread. invokeAndWait
            // blocks until the redraw has run, and the direct branch avoids calling invokeAndWait
            // from the dispatch thread itself, where it would throw.
            if(!EventQueue.isDispatchThread()) {
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        prevImplObject.getImagePanel().setWhiteImageBackground();
                        prevImplObject.getImagePanel().repaint();
                        displayLayout(null);
                    }
                });
            } else {
                prevImplObject.getImagePanel().setWhiteImageBackground();
                prevImplObject.getImagePanel().repaint();
                displayLayout(null);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void updateSelectionsInPageInventory () {

        /* update Inventory palette */
        prevImplObject.inventoryPalette.setCurrentSelectedIndex(prevImplObject.getCurrentPageNumber()-1);

        /* update Inventory palette */
        for (int i= 0; i<selectedElements.size(); i++) {
            ElementData elem = (ElementData) selectedElements.elementAt(i);
            // Each selected element is marked in the inventory by its index in the current layout.
            prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(currentLayoutData.indexOf(elem));
        }

    }



    protected void updateNavigatorImage() {
        /* if navigator screen displays white background then remove navigator image */
        /* otherwise re-draw navigator image */
        if (prevImplObject.previewMode == 0 &&
                !prevImplObject.isOutlined
           ) {
            // In preview mode 0 with no outlines the navigator shows only a white background, so
            // the panel is hidden and dropped; in every other case the navigator is only flagged
            // for a redraw.
            if (prevImplObject.getNavigatorPanel() != null) prevImplObject.getNavigatorPanel().setVisible(false);
            prevImplObject.setNavigatorPanel(null);

        } else {
            redrawNavigator = true;
        }

    }



    protected void displayLayoutOnNavigator(RectangleD rec) {
        // A new layout holding one element whose last undo step was an add gets a fresh navigator
        // instead of reusing the old one.
        if (currentLayoutData.isNew() &&
                currentLayoutData.getNumElements() == 1 &&
                currentLayoutData.getUndoType() != null &&
                currentLayoutData.getUndoType().indexOf("Add") != -1
                ) {
            prevImplObject.setNavigatorPanel(null);
        }
        if (prevImplObject.getNavigatorPanel() == null) {
            System.out.println("Create navigator image...");
            prevImplObject.createNavigatorImage();
            // A newly created navigator panel must not reuse an image from an earlier panel, so
            // the cached image is dropped and rebuilt below.
            navImage = null;
        }

        // The outlined flag is switched for the navigator pass only and put back after drawing, so
        // the main preview keeps its own setting.
        saveOutlined = prevImplObject.isOutlined;
        prevImplObject.isOutlined = !(prevImplObject.isDefaultNavigatorPreview);
        Dimension dim = prevImplObject.getNavigatorImagePanel().getPreferredSize();
        // Two pixels are taken off each side of the navigator panel's preferred size, so the image
        // is 4 pixels narrower and lower than the panel; for example a 204 by 154 panel gives a
        // 200 by 150 image.
        Dimension tmpDim = new Dimension(dim.width-4, dim.height-4);
        TransformUtil tmpTrans = new TransformUtil();
        tmpTrans.setViewDraw(tmpDim.width, tmpDim.height);
        tmpTrans.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        tmpTrans.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec());

        // A new image is made only when none exists or the panel size has changed; a reused image
        // keeps its old pixels, which is what allows a partial redraw of just the changed area.
        if (navImage == null || navImage.getWidth() != tmpDim.width || navImage.getHeight() != tmpDim.height) {
            navImage = new BufferedImage(tmpDim.width, tmpDim.height, BufferedImage.TYPE_INT_RGB);
            prevImplObject.getNavigatorImagePanel().setImage(navImage, 1);
            // A freshly created image is blank, so the whole navigator must be painted; dropping
            // the rectangle forces the full fill and full redraw below.
            rec = null;
        }

        Graphics2D g = navImage.createGraphics();

        g.setColor(Color.white);

        Rectangle boundsToRepaint = null;
        RectangleD worldRec = rec;
        if (worldRec != null) {
            // The dirty rectangle is grown by 2 pixels before it is cleared, so outlines and
            // anti-aliased edges just outside the old element bounds are wiped as well.
            RectangleD newRec = tmpTrans.incWorldWithPixels(2, worldRec);
            boundsToRepaint = tmpTrans.transWorldToView(newRec).getBounds();
            g.fillRect(boundsToRepaint.x, boundsToRepaint.y, boundsToRepaint.width+1, boundsToRepaint.height+1);
            // The rectangle passed to the element drawing is grown by another 2 pixels beyond the
            // cleared area, so elements touching the cleared border are drawn again and no gaps
            // are left at its edges.
            worldRec = tmpTrans.incWorldWithPixels(2, newRec);
        } else {
            g.fillRect(0,0, tmpDim.width, tmpDim.height);
        }

        // The counter is reset before the drawing loop, so the check after it counts only the page
        // requests made during this pass.
        numOfRequestedPages = 0;

        // navDraw stays true only while the navigator loop runs, so the page and mark drawing can
        // tell a navigator pass from a main preview pass.
        navDraw = true;
        for (int i=0; i<currentLayoutData.getNumElements();i++) {
            ElementData e = currentLayoutData.elementAt(i);
            // Elements of type 3 are drawn as pages; every other element is cast to MarkData and
            // drawn as a mark.
            if (e.getType() == 3)
                displayPage((PageData) e, worldRec, g, tmpTrans);
            else
                displayMark((MarkData) e, worldRec, g, tmpTrans);
        }

        navDraw  = false;

        prevImplObject.isOutlined = saveOutlined;

        if (boundsToRepaint == null) {
            prevImplObject.getNavigatorImagePanel().repaint();
        }
        else {
            prevImplObject.getNavigatorImagePanel().repaint(boundsToRepaint);
        }

        // When any page image was requested during this pass, one terminate message closes the
        // batch of requests for this layout, and drawTerminated stays false until that batch is
        // finished.
        if (numOfRequestedPages > 0) {
            try {
                StringBuffer sb = new StringBuffer();
                sb.append("TERMINATE_REQUESTS_PER_LAYOUT"); sb.append("\n");
                drawTerminated       = false;
                prevImplObject.sendProcessRequest(sb.toString());
            } catch (Exception e) {e.printStackTrace();}
        }

    }


    protected void moveSelectedElements() {
        // The enclosing rectangle is updated before the union is taken, so the redraw covers both
        // where the selected pages were and where they are now.
        updateEncRectAfterMoveElements();

        RectangleD redrawRec = null;
        RectangleD selectedPagesRec = createUnionForSelectedPages();
        // On the first move there is no earlier enclosing rectangle, so only the current selection
        // area is redrawn.
        if (selectedPagesEncRec.isEmpty()) {
            redrawRec = selectedPagesRec;
        } else {
            redrawRec  = selectedPagesRec.createUnion(selectedPagesEncRec);
        }
        // The current selection area is kept as the old area for the next move.
        selectedPagesEncRec = selectedPagesRec;

        // The redraw area is grown by 2 pixels so borders drawn just outside the element bounds
        // are repainted too.
        redrawRec = trans.incWorldWithPixels(2, redrawRec);

        updateNavigatorImage();
        displayLayout(redrawRec);
    }


    /* set correct selection of pages in pages Inventory
       according to Vector of elements on Impo Layout 
    */
    protected void setSelectionInPageInventoryAndVector(Vector selectedPages) {
        //deselect pages in the Layout View
        deselectAllPagesOnLayout();
        // The selection vector is rebuilt from the passed pages each time, so entries from an
        // earlier selection never stay behind.
        selectedElements.removeAllElements();        

        for (int i=0; i<selectedPages.size(); i++) {
            // Each page is looked up by its element id, so the local page entry is selected rather
            // than the passed object itself.
            selectPageOnLayout(findPageInLocalVector(((ElementData)selectedPages.get(i)).getId(), 0));
        }

        if (prevImplObject.elementPalette != null)
            prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units); 

    }


    private void createElementPanel() {

        try {

            prevImplObject.elementPalette = new ElementPropertiesPalette(prevImplObject.getServerHostName(),
                    currentLayoutData, selectedElements, units);
            prevImplObject.installElementPanel(prevImplObject.elementPalette);

            // The element palette can be edited only in mode 1; in every other mode it is disabled
            // and hidden.
            if (prevImplObject.previewMode != 1) {
                prevImplObject.elementPalette.setEnable(false);
                prevImplObject.getPreviewMediator().setPaletteVisible(false,
                        ElementPalette.APP_ID);
            } else {
                prevImplObject.getPreviewMediator().setPaletteVisible(true,
                        ElementPalette.APP_ID);
                prevImplObject.elementPalette.setEnable(true);
            }


            prevImplObject.elementPalette.addChangeElementTabListener(new ElementTabEventListener () {

                public void actionPerformed(ElementTabEvent e) {

                    // Event type 32 moves elements out of the unassigned list. They are removed
                    // from the inventory first, and then the selection is rebuilt from the palette
                    // before the redraw.
                    if (e.getType() == 32) {
                        System.out.println("ElementPropertiesPalette.MOVE_FROM_UNASSIGN");                    
                        prevImplObject.inventoryPalette.removeSelectedUnassignElems();                    
                        prevImplObject.inventoryPalette.changeView(null);
                        setSelectionInPageInventoryAndVector(prevImplObject.elementPalette.getAllSelectedElems());
                    }

                    moveSelectedElements();
                }


            });

            prevImplObject.elementPalette.addMarkTabListener(new PlateMarkTabEventListener() {
                public void actionPerformed(PlateMarkTabEvent evt) {
                    moveSelectedElements();
                }
            });


            prevImplObject.elementPalette.addRepeatTabListener(new RepeatTabEventListener() {
                public void actionPerformed(RepeatTabEvent evt) {
                    moveSelectedElements();
                }
            });



        } catch (Exception e) {e.printStackTrace();}
    }





    /* Re-request Reader Spreads Job and make Preview from this job */
    public void changeBoundsForReaderSpreads() {
        prevImplObject.setBusyCursor(true);
        try {
            /* re-order Reader Spreads PDF Job */
            System.out.println("Change reader spread binding = "+ orgJobData.getFileName());
            String[] spreadJobs = new String[1];
            // The reader spread job is built again from the original file with the current binding
            // side, and the whole job is reloaded from it.
            spreadJobs[0] = prevImplObject.logic.createReaderSpreadJob(orgJobData.getFileName(), true, isLeftBound);

            prevImplObject.jobData = prevImplObject.logic.loadJob(spreadJobs);

            /* re-load All Layouts and refresh Display */
            refreshPreviewWithJobData();

            /* change Binding Direction button */
            prevImplObject.inventoryPalette.setBoundDirection(isLeftBound);

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }



    private void createInventoryPanel() {
        try {

            prevImplObject.inventoryPalette = new InventoryPalette(prevImplObject.jobData,
                                                                   prevImplObject.getBCenter(),
                                                                   (prevImplObject.previewMode == 1) ? 2 : 1, 
                                                                   1,
                                                                   1);
            prevImplObject.installInventoryPanel(prevImplObject.inventoryPalette);

            // Unassigned elements waiting before the inventory existed are handed over once and
            // then cleared, so they are not shown again when the panel is rebuilt.
            if (unassignedElements.size() > 0) {
                prevImplObject.inventoryPalette.changeView(unassignedElements);
                unassignedElements.removeAllElements();
            }

            /* disable Separations tab in modes 1 and 2 */
            if (prevImplObject.previewMode == 1 ||
                prevImplObject.previewMode == 2) {
                prevImplObject.inventoryPalette.setSeparationTabEnable(false);
            } else {
                prevImplObject.inventoryPalette.setSeparationTabEnable(true);
            }


            prevImplObject.inventoryPalette.addChangePageTabListener(new PageTabEventListener() {

                public void actionPerformed(PageTabEvent e) {

                    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    //                                            Toggle Binding for Reader Spreads                                   //
                    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

                    if (e.getEventIndex() == 14) {
                        // The binding side is flipped before the reload, because
                        // changeBoundsForReaderSpreads reads isLeftBound.
                        isLeftBound = !isLeftBound;
                        changeBoundsForReaderSpreads();

                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                                START DELETE                                                //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

                    } else if (e.getEventIndex() == 6) {
                        System.out.println("PageTabEvent.PT_START_DELETE");
                        // The page's screen rectangle is painted white and repainted one pixel
                        // wider and higher than its stored size, so the right and bottom border
                        // pixels are cleared as well.
                        pageLayoutInfo plInfo = (pageLayoutInfo) pagesInfo.elementAt(e.getPageIndex());
                        System.out.println("Page to be deleted: rect = "+plInfo.pageViewRect);
                        graph.setColor(Color.white);
                        graph.setClip(plInfo.pageViewRect.x,plInfo.pageViewRect.y,plInfo.pageViewRect.width+1,plInfo.pageViewRect.height+1);
                        graph.fillRect(plInfo.pageViewRect.x,plInfo.pageViewRect.y,plInfo.pageViewRect.width+1,plInfo.pageViewRect.height+1);
                        prevImplObject.getImagePanel().repaint(plInfo.pageViewRect.x,plInfo.pageViewRect.y,plInfo.pageViewRect.width+1,plInfo.pageViewRect.height+1);

                        // Both the local page entry and the selection entry are removed while the
                        // element is still in the layout at this index.
                        removePageInLocalVector(currentLayoutData.elementAt(e.getPageIndex()).getId());
                        selectedElements.remove(currentLayoutData.elementAt(e.getPageIndex()));

                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                                END DELETE                                                  //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////                        
                    } else if (e.getEventIndex() == 1 || e.getEventIndex() == 7 || e.getEventIndex() == 10) {
                    	RectangleD r = currentLayoutData.getUndoRectangle();
                    	System.out.println("END_DELETE : worldRec to redraw = "+r);                        
                    	updateNavigatorImage();
                    	displayLayout(r);
                    	prevImplObject.inventoryPalette.changeView(null);
                        
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                            END_IMPOSE or END_MOVE                                          //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    } else if (e.getEventIndex() == 5)  {
                    	
                        // When the last undo step was a replace, the replaced elements' area
                        // becomes the old enclosing rectangle and they are dropped from the local
                        // vectors, so the following redraw clears their old place.
                        if (currentLayoutData.getUndoType() != null &&
                        		currentLayoutData.getUndoType().indexOf("Replace") > -1
                        ) {
                        	selectedPagesEncRec = currentLayoutData.getUndoRectangle();               
                        	
                        	removeElementsFromLocalVectors(currentLayoutData.getUndoElements());
                        }                       
                        
                        if (isPageView) {
                            orderNewPage();
                        } else {
                            moveSelectedElements();
                        }

                        prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
                        prevImplObject.inventoryPalette.changeView(null);

                    } else if (e.getEventIndex() == 3) {
                        
                        int []selectedPages = e.getSelectedPages();
                        if (selectedPages.length > 0) {
                            Vector selectedPages_v = new Vector();
                            for(int i = 0; i < selectedPages.length; i++){
                                selectedPages_v.add(currentLayoutData.elementAt(selectedPages[i]));
                            }
                            
                            setSelectionInPageInventoryAndVector(selectedPages_v);          
                            
                            // The palette is shown when the first selected page is unassigned;
                            // otherwise the moved pages are redrawn. Only the first page is
                            // checked.
                            if (((ElementData)selectedPages_v.elementAt(0)).isUnassigned()) {
                                prevImplObject.getPreviewMediator().setPaletteVisible(true, 
                                        ElementPalette.APP_ID);                        
                            } else {
                                moveSelectedElements(); 
                            }
                        }                        
                    }
                    else if (e.getEventIndex() == 15) {
                        int []selectedPages = e.getSelectedPages();
                        if (selectedPages.length > 0) {
                            Vector selectedPages_v = new Vector();
                            for(int i = 0; i < selectedPages.length; i++){
                                selectedPages_v.add(currentLayoutData.elementAt(selectedPages[i]));
                            }
                            // This branch decides between palette and redraw first and sets the
                            // selection afterwards, in the reverse order of the previous branch.
                            if (((ElementData)selectedPages_v.elementAt(0)).isUnassigned()) {
                                prevImplObject.getPreviewMediator().setPaletteVisible(true, 
                                        ElementPalette.APP_ID);                        
                            } else {
                                moveSelectedElements();
                            }

                            setSelectionInPageInventoryAndVector(selectedPages_v);          
                        }
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                          selected unassigned Element in Layout or in Inventory PAGES View                  //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    } else if (e.getEventIndex() == 11 || 
                               e.getEventIndex() == 12) {

                        prevImplObject.getPreviewMediator().setPaletteVisible(true,
                                ElementPalette.APP_ID);                        
                        Vector unassignElems = prevImplObject.inventoryPalette.getSelectedUnassignElems();
                        if (unassignElems != null) 
                            prevImplObject.elementPalette.update(currentLayoutData, unassignElems, units);

                        /* deselect any other selected elements from previous actions */
                        deselectAllPagesOnLayout();
                        updateEditUndoRedoMenuItems();

                    }  else if (e.getEventIndex() == 13) {

                        prevImplObject.getPreviewMediator().setPaletteVisible(true,
                                ElementPalette.APP_ID);
                        Vector  selectedPages = prevImplObject.inventoryPalette.getPageFromBrowser();
                        if (selectedPages != null) {
                            // This flag tells the element palette that the elements in this update
                            // come from the browser.
                            ElementPropertiesPalette.isFromBrowser = true;
                            prevImplObject.elementPalette.update(currentLayoutData, selectedPages, units);
                        }
                        
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                           select pages in INVENTORY                                        //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    } else if (e.getEventIndex() == 0) {
                        if (isPageView) {
                            /* send selected Pages from Inventory to Preview */  
                            sendCropRequestForViewPage(e.getLayoutIndex(), e.getPageIndex());
                        } else {                            
                            Vector selectedPages = prevImplObject.inventoryPalette.getAllSelectedElems();                        
                            selectionChangedOnImposition(selectedPages, e.getLayoutIndex(), e.isControlDown());
                        }

                        ((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).
                        setElementsSelectedIndex(prevImplObject.getCurrentPageNumber()-1);

                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                                  ADD ELEMENTS                                              //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    } else if (e.getEventIndex() == 4 || e.getEventIndex() == 9) {

                        prevImplObject.setPagesAmount(prevImplObject.jobData.getNumLayouts());

                        /* refresh List of pages */
                        ((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).
                        fillElementsList(prevImplObject.jobData);

                    }

                } });


            /* Add Listener of Separations Change */     
            prevImplObject.inventoryPalette.addChangeSeparationsListener(new SepsChangeEventListener ()
            {

                public void actionPerformed(SepsChangeEvent e) {

                    try {
                        /* create new Selected Seps String */
                        colorMode = e.getColorOption();
                        Vector selectionList = e.getSelectionList();
                        // The list of separations is built as a comma-separated string with a
                        // trailing comma, for example "C,M," for two entries. An empty list only
                        // clears the preview to white and sends no request.
                        if (selectionList.size() != 0) {
                            selectedSeps = "";
                            for (int i=0; i<selectionList.size(); i++) {
                                String sep = (String) selectionList.get(i);
                                selectedSeps += sep;
                                selectedSeps += ",";
                            }

                            // Outstanding requests are cleared before new ones are sent with the
                            // changed separation choice.
                            sendClearRequest();

                            if (isPageView) {
                                sendCropParams();
                            } else {
                                /* update Preview image */
                                displayLayout((RectangleD)null, false);    
                            }

                        } else {
                            prevImplObject.getImagePanel().setWhiteImageBackground();
                        }

                    } catch(Exception exc)  {
                        exc.printStackTrace();
                    }

                } });


        } catch (Exception e) {e.printStackTrace();}

    }

}
