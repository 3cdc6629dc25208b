package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.PreviewMenuManager;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel.GridPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel.GuidePanel;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Vector;


public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {

    
     private GuidePanel guidePanel = null;
    private GridPanel gridPanel = null;
    protected LayoutData currentLayoutData = null;
    private TransformUtil trans = new TransformUtil();
    private Vector pagesInfo = new Vector();
    Vector selectedElements = new Vector();
    RectangleD selectedPagesEncRec = new RectangleD();
    static Vector clipBoard = new Vector();
    private JobData orgJobData = null;
    private boolean undoRedoAction = false;
  
    boolean isPageView = false;
    boolean isLeftBound = true;
    
    
    public void onEditUndo() {
        Vector undoElems, allUnassignElems;
        // The old selection is kept so it can be merged back after the undo elements are taken as
        // the new selection.
        Vector keepSelecteds = selectedElements;
        undoElems = currentLayoutData.getUndoElements();
        if (undoElems == null) {
            updateEditUndoRedoMenuItems();
            return;
        }
        String actionType;
        RectangleD newRect;

        // A clone is taken so later additions to the selection do not alter the undo list held by
        // the layout.
        selectedElements = (Vector) undoElems.clone();

        // Previously selected elements are appended unless already present, so the selection after
        // undo is the union of both with no duplicates.
        for (int ii = 0; ii < keepSelecteds.size(); ii++) {
            if (selectedElements.indexOf(keepSelecteds.elementAt(ii)) == -1) {
                selectedElements.add(keepSelecteds.elementAt(ii));
            }
        }


        // This flag stays true until the action-specific branches below finish, so selection
        // updates made in between can tell they come from undo or redo.
        undoRedoAction = true;
        updatePagesInfoWithSelectedElements();

        if (selectedElements != null) {
            boolean undoDone = false;

            actionType = currentLayoutData.getUndoType();
            // Branches are tried in a fixed order and each sets undoDone; an action type claimed
            // by the element palette is never handled again by the inventory or edit branches.
            if (prevImplObject.elementPalette != null && prevImplObject.elementPalette.isMyActionType(actionType)) {


                newRect = currentLayoutData.undo(null);
                updatePagesInLocalVector();
                if (newRect != null) {
                    updateNavigatorImage();
                    // The redrawn area is the changed rectangle widened by 2 pixels on each side
                    // in world units, so borders drawn on the edge are repainted too.
                    displayLayout(trans.incWorldWithPixels(2, newRect));
                } else {
                    updateEditUndoRedoMenuItems();
                }
                undoDone = true;
            }
            if (!undoDone && prevImplObject.inventoryPalette != null && prevImplObject.inventoryPalette.isMyActionType(actionType)) {
                // The inventory undo needs the full list of unassigned elements so pages moved
                // back out of the layout can be returned to the inventory.
                allUnassignElems = prevImplObject.inventoryPalette.getAllUnassignElems();
                newRect = currentLayoutData.undo(allUnassignElems);
                
                updatePagesInLocalVector();
                System.out.println("actionType = " + actionType);


                // For replace and remove actions the elements that now sit in the redo list are no
                // longer on the layout, so they are dropped from the selection and page list, and
                // only the restored assigned elements are selected.
                if (actionType.indexOf("Replace") > -1 || actionType.equals("Remove")) {
                    Vector redoElems = currentLayoutData.getRedoElements();
                    removeElementsFromLocalVectors(redoElems);

                    for (int ii = 0; ii < undoElems.size(); ii++) {
                        if (!((ElementData) undoElems.elementAt(ii)).isUnassigned()) {
                            selectedElements.add(undoElems.elementAt(ii));
                        }
                    }
                }

                if (newRect != null) {
                    updateNavigatorImage();
                    displayLayout(trans.incWorldWithPixels(2, newRect));
                } else {
                    updateEditUndoRedoMenuItems();
                }
                prevImplObject.inventoryPalette.changeView(allUnassignElems);
                undoDone = true;
            }

            // Edit actions always produce a rectangle to display; newRect is passed to
            // incWorldWithPixels without a null check here.
            if (!undoDone && (actionType.equals("Cut") || actionType.equals("Paste") ||
                    actionType.equals("Clear") || actionType.equals("Ungroup") || actionType.equals("Group"))) {
                updateNavigatorImage();
                newRect = currentLayoutData.undo(null);
                newRect = trans.incWorldWithPixels(2, newRect);
                updatePagesInLocalVector();
                displayLayout(newRect);
                prevImplObject.inventoryPalette.changeView(null);
                undoDone = true;
            }
            if (!undoDone && actionType.equals("Layout Size")) {
                Vector tmpVec;
                ElementData ed;
                tmpVec = currentLayoutData.getUndoElements();
                // A layout size action stores one element whose original size holds the plate size
                // to swap back to.
                ed = (ElementData) tmpVec.elementAt(0);
                newRect = currentLayoutData.undo(null);
                // The current plate size is copied first so the element can take it afterwards;
                // the two sizes are swapped, which lets the same element serve the matching redo.
                PointD tmpPoint = new PointD(currentLayoutData.getPlateSetup().getSize());
                currentLayoutData.getPlateSetup().setSize(ed.getOrgSize().getX(), ed.getOrgSize().getY());
                ed.getOrgSize().setLocation(tmpPoint);
                // A plate size change rebuilds the whole layout view rather than redrawing only a
                // region.
                prepareForNewLayout();

                enableJobBasedMenuItems();
                // The navigator image is created only when it is missing and the preview is
                // outlined.
                if (prevImplObject.getNavigatorPanel() == null && prevImplObject.isOutlined) {
                    prevImplObject.createAndInstallNavigatorImage();
                }
            }
            undoRedoAction = false;
            // Selected elements are replaced by the instances now held in the layout, and ones no
            // longer in it are dropped, so later edits act on live objects.
            updateSelectedElements();

            if (undoDone) {
                prevImplObject.inventoryPalette.repaint();
                // Each selected element that is in the layout moves the inventory marker, so the
                // last one found ends up as the current page.
                for (int ii = 0; ii < selectedElements.size(); ii++) {
                    int ii2 = currentLayoutData.indexOf((ElementData) selectedElements.elementAt(ii));
                    if (ii2 != -1) {
                        prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(ii2);
                    }
                }
                if (prevImplObject.elementPalette != null) {
                    prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
                }
                // The enclosing rectangle is rebuilt from the final selection, after it has been
                // matched to the layout.
                selectedPagesEncRec = createUnionForSelectedPages();
            }
            System.out.println("undoDone = " + undoDone);
        }
        System.out.println("Undo ...");
    }

    /**
     * Removes each given element from the selection and its page entry from the page list; a null
     * vector does nothing.
     */
    public void removeElementsFromLocalVectors(Vector redoElems) {
        pageLayoutInfo pageinfoobj;
        if (redoElems != null) {
            for (int ii = 0; ii < redoElems.size(); ii++) {
                ElementData ed = (ElementData) redoElems.elementAt(ii);
                selectedElements.remove(ed);
                pageinfoobj = findPageByPageID(ed.getId());
                if (pageinfoobj != null) {
                    pagesInfo.remove(pageinfoobj);

                }
            }
        }
    }

    public void updateSelectedElements() {
        ElementData ed;
        int index;
        // The loop runs backwards so removing an entry does not shift the indexes still to be
        // visited.
        for (int ii = selectedElements.size() - 1; ii >= 0; ii--) {
            ed = (ElementData) selectedElements.elementAt(ii);
            index = currentLayoutData.indexOf(ed);
            if (index == -1) {
                selectedElements.remove(ii);
            } else {
                selectedElements.set(ii, currentLayoutData.elementAt(index));
            }

        }
    }

    public void updatePagesInLocalVector() {
        pageLayoutInfo pageinfoobj;
        // The loop runs backwards for safe removal; entries whose page id no longer matches any
        // layout element are dropped.
        for (int ii = pagesInfo.size() - 1; ii >= 0; ii--) {
            pageinfoobj = (pageLayoutInfo) pagesInfo.elementAt(ii);
            if (currentLayoutData.getElementById(pageinfoobj.pageId) == null) {
                pagesInfo.remove(ii);
            }
        }
    }

        
    /**
     * Mirrors onEditUndo with the redo list; the branches are tried in the same order and each
     * sets redoDone.
     */
    public void onEditRedo() {
        Vector undoElems, redoElems, allUnassignElems;
        Vector keepSelecteds = selectedElements;
        redoElems = currentLayoutData.getRedoElements();
        if (redoElems == null) {
            updateEditUndoRedoMenuItems();
            return;
        }
        String actionType;
        RectangleD newRect;

        selectedElements = (Vector) redoElems.clone();

        for (int ii = 0; ii < keepSelecteds.size(); ii++) {
            if (selectedElements.indexOf(keepSelecteds.elementAt(ii)) == -1) {
                selectedElements.add(keepSelecteds.elementAt(ii));
            }
        }


        undoRedoAction = true;
        updatePagesInfoWithSelectedElements();

        if (selectedElements != null) {
            actionType = currentLayoutData.getRedoType();
            boolean redoDone = false;
            ElementData ed;

            if (prevImplObject.elementPalette != null && prevImplObject.elementPalette.isMyActionType(actionType)) {
                newRect = currentLayoutData.redo(null);
                if (newRect != null) {
                    updateNavigatorImage();
                    displayLayout(trans.incWorldWithPixels(2, newRect));
                } else {
                    updateEditUndoRedoMenuItems();
                }
                redoDone = true;
            }
            if (!redoDone && prevImplObject.inventoryPalette != null && prevImplObject.inventoryPalette.isMyActionType(actionType)) {
                allUnassignElems = prevImplObject.inventoryPalette.getAllUnassignElems();
                newRect = currentLayoutData.redo(allUnassignElems);

                // After a replace or remove redo, the elements now in the undo list are the ones
                // that left the layout.
                if (actionType.indexOf("Replace") > -1 || actionType.equals("Remove")) {
                    undoElems = currentLayoutData.getUndoElements();
                    
                    removeElementsFromLocalVectors(undoElems);
                    for (int ii = 0; ii < redoElems.size(); ii++) {
                        if (!((ElementData) redoElems.elementAt(ii)).isUnassigned()) {
                            selectedElements.add(redoElems.elementAt(ii));
                        }
                    }
                }

                if (newRect != null) {
                    updateNavigatorImage();
                    displayLayout(trans.incWorldWithPixels(2, newRect));
                } else {
                    updateEditUndoRedoMenuItems();
                }
                prevImplObject.inventoryPalette.changeView(allUnassignElems);
                redoDone = true;
            }
            if (!redoDone && (actionType.equals("Cut") || actionType.equals("Paste") ||
                    actionType.equals("Clear") || actionType.equals("Ungroup") || actionType.equals("Group"))) {
                // Unlike undo, the element palette is updated before the layout is redone for edit
                // actions.
                if (prevImplObject.elementPalette != null) {
                    prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
                }
                updateNavigatorImage();
                newRect = currentLayoutData.redo(null);
                newRect = trans.incWorldWithPixels(2, newRect);
                displayLayout(newRect);
                prevImplObject.inventoryPalette.changeView(null);
                redoDone = true;
            }
            if (!redoDone && actionType.equals("Layout Size")) {
                // The same size swap as in undo, so repeated undo and redo alternate between the
                // two plate sizes.
                ed = (ElementData) currentLayoutData.getRedoElements().elementAt(0);
                newRect = currentLayoutData.redo(null);
                PointD tmpPoint = new PointD(currentLayoutData.getPlateSetup().getSize());
                currentLayoutData.getPlateSetup().setSize(ed.getOrgSize().getX(), ed.getOrgSize().getY());
                ed.getOrgSize().setLocation(tmpPoint);
                prepareForNewLayout();

                enableJobBasedMenuItems();
                if (prevImplObject.getNavigatorPanel() == null && prevImplObject.isOutlined) {
                    prevImplObject.createAndInstallNavigatorImage();
                }
            }

            undoRedoAction = false;
            // Page entries are pruned after every redo, not only in the branches that call it as
            // undo does.
            updatePagesInLocalVector();
            updateSelectedElements();
            if (redoDone) {
                prevImplObject.inventoryPalette.repaint();
                for (int ii = 0; ii < selectedElements.size(); ii++) {
                    int ii2 = currentLayoutData.indexOf((ElementData) selectedElements.elementAt(ii));
                    if (ii2 != -1) {
                        prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(ii2);
                    }
                }
                if (prevImplObject.elementPalette != null) {
                    prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
                }
                selectedPagesEncRec = createUnionForSelectedPages();
            }

            System.out.println("redoDone = " + redoDone);
        }
        System.out.println("Redo ...");
    }

    public void onFileSave() {
        prevImplObject.setBusyCursor(true);
        prevImplObject.saving = true;
        (new Thread() {
            public void run() {
            }
        }).start();

    }

    public void onFileRevert() {
        prevImplObject.setBusyCursor(true);
        deselectAllPagesOnLayout();
        revertJobData();
        refreshPreviewWithJobData();
        prevImplObject.setBusyCursor(false);
        enableJobBasedMenuItems();
    }

    public void onImposAsReaderSpreads() {
        // Reader spreads are offered only when a spread file name is set and not empty.
        if (prevImplObject.jobData.getReaderSpreadFileName() != null && !prevImplObject.jobData.getReaderSpreadFileName().equals("")) {
            PreviewMenuManager pmf = prevImplObject.getPreviewMediator().getPreviewMenuManager();
            pmf.setMenuItemSelected("onImposAsPages", false);
            pmf.setMenuItemSelected("onImposAsLayouts", false);
            pmf.setMenuItemSelected("onImposAsReaderSpreads", true);
            ((ImageToolBar) prevImplObject.imgPanelToolBar).setImpoViewMode("View spread");

            if(isPageView) {
                ((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).removePageConstruction();
                isPageView = false;
            }
            // This name marks a spread job not yet built; it is created here and its real file
            // name replaces the marker.
            if (prevImplObject.jobData.getReaderSpreadFileName().equals("ReaderSpread")) {
                prevImplObject.setBusyCursor(true);
                prevImplObject.jobData.setReaderSpreadFileName(prevImplObject.logic.createReaderSpreadJob(prevImplObject.jobData.getFileName(), true, true));
            }
            String[] filenames = new String[1];
            filenames[0] = prevImplObject.jobData.getReaderSpreadFileName();
            prevImplObject.setBusyCursor(true);
            try {
                System.out.println("Reader Spread = " + prevImplObject.jobData.getReaderSpreadFileName());
                // The layout job is kept so switching back to layout view can restore it without
                // reloading.
                orgJobData = prevImplObject.jobData;
                prevImplObject.jobData = prevImplObject.logic.loadJob(filenames);
                refreshPreviewWithJobData();
                // The binding direction is passed on after the reload, because the palettes are
                // rebuilt by the refresh.
                prevImplObject.inventoryPalette.setBoundDirection(isLeftBound);
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void onImposAsLayouts() {
        // A saved layout job means the spread view is showing; restoring it also clears the saved
        // job so the next switch loads a fresh spread.
        if (orgJobData != null) {
            PreviewMenuManager pmf = prevImplObject.getPreviewMediator().getPreviewMenuManager();
            pmf.setMenuItemSelected("onImposAsPages", false);
            pmf.setMenuItemSelected("onImposAsLayouts", true);
            pmf.setMenuItemSelected("onImposAsReaderSpreads", false);
            prevImplObject.setBusyCursor(true);
            prevImplObject.jobData = orgJobData;
            orgJobData = null;
            refreshPreviewWithJobData();
        } else {
            changeImpoViewMode2ViewLayout();
        }
        ((ImageToolBar) prevImplObject.imgPanelToolBar).setImpoViewMode("View layout");
    }

    public void onImposAsPages() {
        changeImpoViewMode2ViewPage();
    }

    public void onEditCut() {
        // Cut copies first, so the clipboard holds the elements before clear removes them.
        onEditCopy();
        clear("Cut");

    }

    public void onEditCopy() {
        // An empty selection leaves the clipboard unchanged, so a later paste still uses the
        // earlier contents.
        if (selectedElements.isEmpty()) {
            return;
        }

        // The clipboard is static, so its contents are shared by every preview instance.
        clipBoard.removeAllElements();
        for (int ii = 0; ii < selectedElements.size(); ii++) {
            // Clones are stored so later edits to the layout do not alter what will be pasted.
            Object ed = ((ElementData) selectedElements.elementAt(ii)).clone();
            clipBoard.add(ed);
        }
    }

    public void onEditPaste() {
        if (clipBoard.isEmpty()) {
            return;
        }
        
        ElementData ed;
        Vector undoVec = new Vector();
        RectangleD newRect = new RectangleD();
        HashMap existMap = new HashMap();
        Long val;
        for (int ii = 0; ii < clipBoard.size(); ii++) {
            // Each paste clones again, so pasting twice adds separate elements.
            ed = (ElementData) ((ElementData) clipBoard.elementAt(ii)).clone();
            // Group ids are mapped to new ids once per paste, so pasted elements stay grouped with
            // each other but not with the originals; -1 means no group.
            if (ed.getGroup() != -1) {
                if (existMap.containsKey(new Long(ed.getGroup()))) {
                    ed.setGroup(((Long) existMap.get(new Long(ed.getGroup()))).longValue());
                } else {
                    val = new Long(JobData.getNextId());
                    existMap.put(new Long(ed.getGroup()), val);
                    ed.setGroup(val.longValue());
                }
            }
            currentLayoutData.addElement(ed);
            // The union of all pasted element rectangles is the area to redraw.
            newRect = newRect.createUnion(ed.getExpendEncRec());
            // The undo record holds exact copies flagged for removal, so undoing the paste takes
            // the elements out again.
            ElementData removeElem = ed.cloneExact();
            removeElem.setRemoveAction(true);
            undoVec.add(removeElem);
        }
        ActionData ad = new ActionData(undoVec);
        ad.setType("Paste");
        currentLayoutData.insertAction(ad);
        updateNavigatorImage();
        displayLayout(newRect);
        prevImplObject.inventoryPalette.changeView(null);

    }

    public void onEditClear() {
        clear("Clear");
    }

    public void onEditSelect(String command) {
        if (command.equals("onEditSelectAll")) {
            selectAllPagesOnLayout();
        } else if (command.equals("onEditSelectNone")) {
            deselectAllPagesOnLayout();
        } else {
            inversePageSelectionOnLayout();
        }
    }

    public void onShowPageOverlap() {
        // Nothing is drawn when no overlap is found in the current world rectangle.
        if (!currentLayoutData.checkOverlap(trans.getWorldRect())) {
            return;
        }

        RectangleD overlapRect;

        RectangleD totalOverlapRect = null;
        prevImplObject.setBusyCursor(true);
        // 15 cycles of 100 ms each alternate blue and red, giving about 1.5 s of blinking before a
        // 0.5 s pause.
        int blinkCycles = 15;

        graph = prevImplObject.getImagePanel().getImage().createGraphics();

        for (int ii = 0; ii < blinkCycles; ii++) {
            for (int jj = 0; jj < pagesInfo.size(); jj++) {
                pageLayoutInfo pageLayoutInfo1 = (pageLayoutInfo) pagesInfo.elementAt(jj);

                ElementData ed1 = currentLayoutData.getElementById(pageLayoutInfo1.pageId);
                // Marks are not checked for overlap, and neither are page entries whose element is
                // gone.
                if ((ed1 == null) || ed1 instanceof MarkData) {
                    continue;
                }
                RectangleD pageRect1 = ed1.getExpendEncRec();

                if (!pageLayoutInfo1.isVisible) {
                    continue;
                }

                // Each pair is checked once by starting the inner loop after the outer index.
                for (int kk2 = jj + 1; kk2 < pagesInfo.size(); kk2++) {
                    pageLayoutInfo pageLayoutInfo2 = (pageLayoutInfo) pagesInfo.elementAt(kk2);
                    ElementData ed2 = currentLayoutData.getElementById(pageLayoutInfo2.pageId);
                    if ((ed2 == null) || ed2 instanceof MarkData) {
                        continue;
                    }

                    RectangleD pageRect2 = ed2.getExpendEncRec();

                    if (!pageLayoutInfo2.isVisible) {
                        continue;
                    }

                    // Pairs that totalClip reports for are skipped and not drawn.
                    if (pageRect1.totalClip(pageRect2)) {
                        continue;
                    }

                    overlapRect = pageRect1.createIntersection(pageRect2);
                    if (totalOverlapRect == null) {
                        totalOverlapRect = overlapRect;
                    } else {
                        totalOverlapRect = totalOverlapRect.createUnion(overlapRect);
                    }

                    RectangleD vRec = trans.transWorldToView(overlapRect);
                    Rectangle r = new Rectangle((int) vRec.getX(), (int) vRec.getY(), (int) vRec.getWidth(), (int) vRec.getHeight());

                    if (ii % 2 == 0) {
                        graph.setColor(Color.blue);
                    } else {
                        graph.setColor(Color.red);
                    }

                    // The clip and repaint area are one pixel larger than the fill so the right
                    // and bottom edges are covered after the integer cast.
                    graph.setClip(r.x, r.y, r.width + 1, r.height + 1);
                    graph.fillRect(r.x, r.y, r.width, r.height);
                    prevImplObject.getImagePanel().repaint(r.x, r.y, r.width + 1, r.height + 1);
                }
            }

            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Redrawing the union of all overlaps erases the blink colours from the image.
        displayLayout(totalOverlapRect);
        prevImplObject.setBusyCursor(false);
    }

    public void onGuidesEdit() {
        // An open guide panel is brought to the front rather than starting a second one.
        if (guidePanel != null && !guidePanel.isClosed()) {
            guidePanel.toFront();
            return;
        }
        BCenter bCenter = prevImplObject.getBCenter();

        Object[] params = new Object[2];

        params[0] = prevImplObject.jobData;
        params[1] = this;

        bCenter.startApp("PREVIEW_GUIDE", params);
    }

    public void onGuidesShow() {
        // The menu check state is the show flag itself, so it is toggled here before the redraw
        // reads it.
        prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.setSelected(!prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected());

        redrawLayout();
    }

    public void onGuidesLock() {
    }

    public void onSnapToGuides() {
        prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesSnapToGuides.setSelected(!prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesSnapToGuides.isSelected());
    }

    public void onGridShow() {
        prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.setSelected(!prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected());

        redrawLayout();
    }

    public void onGridEdit() {
        // An open grid panel is brought to the front rather than starting a second one.
        if (gridPanel != null && !gridPanel.isClosed()) {
            gridPanel.toFront();
            return;
        }

        BCenter bCenter = prevImplObject.getBCenter();

        Object[] params = new Object[2];
        params[0] = bCenter;
        params[1] = this;

        bCenter.startApp("PREVIEW_GRID", params);
    }

    public void onAddPage() {
        prevImplObject.inventoryPalette.addPages();
    }

    public void onReplacePage() {
        prevImplObject.inventoryPalette.replacePages();
    }

    public void onAddBlankPage() {
        prevImplObject.inventoryPalette.addBlanks();
    }

    public void onRemovePage() {
        prevImplObject.inventoryPalette.removePages();
    }

    public void onDeleteAlocPage() {
        prevImplObject.inventoryPalette.deleteAlloc();
    }

    public void onAddLayout() {
        prevImplObject.inventoryPalette.addLayout();
    }

    public void onMergeLayout() {
        prevImplObject.inventoryPalette.mergeLayout();
    }

    public void onDeleteLayout() {
        prevImplObject.inventoryPalette.deleteLayout();
    }

    public void onAddMark() {
        prevImplObject.inventoryPalette.addMarks();
    }

    public void onReplaceMark() {
        prevImplObject.inventoryPalette.replaceMarks();
    }

    public void onRemoveMark() {
        prevImplObject.inventoryPalette.removeMarks();
    }

    public void onReplaceGlobalMark() {
        prevImplObject.inventoryPalette.replaceGlobalMarks();
    }

    public void onRemoveGlobalMark() {
        prevImplObject.inventoryPalette.removeGlobalMarks();
    }
}
