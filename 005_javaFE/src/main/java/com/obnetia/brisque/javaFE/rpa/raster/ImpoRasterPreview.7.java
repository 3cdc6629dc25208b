package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.previewData.UserPageMarkData;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.QueueServerAdapter;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.MeasureState;
import com.obnetia.brisque.javaFE.rpa.PreviewMenuManager;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel.GridPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel.GuidePanel;
import java.awt.EventQueue;
import java.awt.Point;
import java.io.File;
import java.util.Properties;
import java.util.Vector;

/**
 * Derivation of BaseRasterPreview for the imposition raster preview
 * implementation.
 *
 */
public class ImpoRasterPreview extends BaseRasterPreview implements BDialogListener {

    private GuidePanel guidePanel = null;

    private GridPanel gridPanel = null;

    protected LayoutData currentLayoutData = null;

    private TransformUtil trans = new TransformUtil();

    private Vector pagesInfo = new Vector();
    private Vector pagesMask = new Vector();

    Vector selectedElements = new Vector();

    RectangleD selectedPagesEncRec = new RectangleD();

    // used for keeping job data, if it is changed (as for "View Page" mode)
    private JobData orgJobData = null;

    boolean isPageView = false;

    boolean saveOutlined = false;
    boolean drawTerminated = true;

    /**
     * Callback for add AsignPath command.
     *
     */
    public void onAddAssignPath() {
        BFileChooser fc = new BFileChooser();
        BCenter center = prevImplObject.getBCenter();
        if (center != null) {
            fc.setConnector(center.getConnector());
        }

        fc.setCurrentDirectory(fc.getFileSystemView().getDefaultDirectory());
        // Here we can only choose directory
        fc.setFileSelectionMode(1);
        int returnVal = fc.showAddMultipleHiResDialog(prevImplObject.getFrame());

        // 0 is the approve result; any other result leaves the job untouched.
        if (returnVal == 0) {
            File[] files = fc.getExtendedSelectedFiles();
            // An empty multiple selection falls back to the single selected file; a null or empty
            // path ends the command with nothing changed.
            if (files.length == 0) {
                //User had chosen Single file selection instead - support it also:
                files = new File[1];
                files[0] = fc.getSelectedFile();
                if (files[0] == null || files[0].getPath().equals("")) {
                    return;
                }
            }
            String[] assignPath = new String[files.length];

            for (int i = 0; i < files.length; i++) {
                assignPath[i] = files[i].getPath();
            }

            boolean needRefresh = false;
            boolean currentLayoutWasChanged = false;

            //adding assign path to all correct elements in all layouts
            for (int layoutNumber = 0; layoutNumber < prevImplObject.jobData.getNumLayouts(); layoutNumber++) {
                LayoutData layout = prevImplObject.jobData.layoutAt(layoutNumber);

                // Layouts are loaded on demand; a load failure is only logged, and the loop still
                // walks whatever elements the layout holds.
                if (!layout.loaded()) {
                    try {
                        prevImplObject.logic.loadLayoutData(prevImplObject.jobData, layout);
                        needRefresh = true;
                    } catch (Exception e) {
                        System.out.println("Failed to load layout");
                    }
                }

                for (int elemNumber = 0; elemNumber < layout.getNumElements(); elemNumber++) {
                    if (layout.elementAt(elemNumber) instanceof PageData) {
                        String rPath = layout.elementAt(elemNumber).getRemotePath();
                        // 0x2f is the slash character, so tmp is the remote path without its last
                        // segment; the remote path must contain a slash or substring throws.
                        String tmp = rPath.substring(0, rPath.lastIndexOf(0x2f));
                        String[] ap = assignPath;

                        // pages inside a job get the job's folder name appended to each assign path
                        if (tmp.endsWith(".job") || tmp.endsWith(".p")) {
                            ap = new String[assignPath.length];
                            // A ".p" folder nested inside a job is cut back to the ".job" folder,
                            // so "/v/x.job/y.p" gives jobName "x.job" as well.
                            if (tmp.endsWith(".p") && (tmp.indexOf(".job") != -1)) {
                                tmp = tmp.substring(0, (tmp.lastIndexOf(".job") + 4));
                            }
                            String jobName = tmp.substring(tmp.lastIndexOf('/') + 1, tmp.length());
                            for (int i = 0; i < assignPath.length; i++) {
                                ap[i] = assignPath[i] + "/" + jobName;
                            }
                        }
                        prevImplObject.logic.addAssignPaths(layout.elementAt(elemNumber).getFullPath(), ap);

                        // ask server to load Page Data (0 = ok)
                        if (layout.elementAt(elemNumber).getLoadStatus() != 0) {
                            ElementData[] pageElemData = prevImplObject.logic.loadPage(layout.elementAt(elemNumber).getFullPath());
                            if ((pageElemData != null) && (pageElemData.length > 0)) {
                                // The page is updated only when the server reports status 0;
                                // otherwise it keeps its failed state silently.
                                if (pageElemData[0].getLoadStatus() == 0) {
                                    layout.elementAt(elemNumber).setStatus(pageElemData[0].getStatus());
                                    layout.elementAt(elemNumber).setLoadStatus(pageElemData[0].getLoadStatus());
                                    layout.elementAt(elemNumber).copySepData(pageElemData[0]);
                                    layout.elementAt(elemNumber).setRemotePath(pageElemData[0].getRemotePath());
                                    layout.elementAt(elemNumber).getResolution().setLocation(pageElemData[0].getResolution());
                                    layout.elementAt(elemNumber).setCreator(pageElemData[0].getCreator());
                                    // For vertical pages the original size is stored with X and Y
                                    // swapped.
                                    if (layout.elementAt(elemNumber).isVerticle()) {
                                        layout.elementAt(elemNumber).getOrgSize().setLocation(pageElemData[0].getOrgSize().getY(), pageElemData[0].getOrgSize().getX());
                                    } else {
                                        layout.elementAt(elemNumber).getOrgSize().setLocation(pageElemData[0].getOrgSize());
                                    }

                                    needRefresh = true;
                                    // Identity comparison: only a change in the layout object on
                                    // screen forces an immediate redraw.
                                    if (layout == currentLayoutData) {
                                        currentLayoutWasChanged = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (currentLayoutWasChanged) {
                //request nav image with new page:
                updateNavigatorImage();
                displayLayout(null);
            }
            // previewMode 1 maps to palette mode 2, every other mode to 1.
            if (needRefresh) {
                prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData, prevImplObject.getBCenter(), prevImplObject.previewMode == 1 ? 2 : 1, 1, 1);
            }
        }
    }

    /**
     * Callback for group command.
     *
     */
    public void onGroup() {
        // if currently selected elements vector is empty return, because there
        // is nothing to group
        if (selectedElements.isEmpty()) {
            return;
        }

        // All selected elements share one new group id.
        long gId = JobData.getNextId();

        // The undo action is recorded before the group ids are set on the elements.
        ActionData actionData = new ActionData(selectedElements);
        actionData.setType("Group");
        currentLayoutData.insertAction(actionData);
        updateEditUndoRedoMenuItems();

        for (int i = 0; i < selectedElements.size(); i++) {
            ((ElementData) selectedElements.elementAt(i)).setGroup(gId);
        }

        if (prevImplObject.elementPalette != null) {
            prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
        }
    }

    /**
     * Callback for ungroup command.
     *
     */
    public void onUngroup() {
        // if currently selected elements vector is empty return, because there
        // is nothing to ungroup
        if (selectedElements.isEmpty()) {
            return;
        }

        Vector orgSelectedElements = new Vector();
        Vector elemsToSelect = new Vector();  //Elements set for selection

        RectangleD totalrecToDraw = null;
        ElementData currentElement;
        RectangleD rec;

        for (int j = 0; j < selectedElements.size(); j++) {
            currentElement = (ElementData) selectedElements.elementAt(j);

            //if the group contains more than 1 elements - ungroup what you can,
            // and modify the layout with the separated elements
            if ((currentElement.getStepData().getNumCopies().x > 1) || (currentElement.getStepData().getNumCopies().y > 1)) {

                //get all image windows
                ImageWindowData[] tmpIW = prevImplObject.logic.getImageWindows(currentElement, currentLayoutData.getPlateSetup().getUserWorldRec());
                // An exact copy of the element before its copies are reset is kept for undo.
                orgSelectedElements.add(currentElement.cloneExact());
                elemsToSelect.add(currentElement);

                //before replacing the group with its elements - remove all its mark set from the layout...
                ungroupMarkSet(currentElement, orgSelectedElements, elemsToSelect);

                //independently - always remove step & repeate data...
                currentElement.getStepData().getNumCopies().x = 1;
                currentElement.getStepData().getNumCopies().y = 1;

                //redraw region = union of whole group pages' recs, enlarged by 2 pixels
                currentElement.calcEncRec(null);
                if (totalrecToDraw == null) {
                    // Every rectangle is enlarged by 2 pixels so borders are redrawn too; the
                    // total starts from the first ungrouped element.
                    totalrecToDraw = trans.incWorldWithPixels(2, currentElement.getExpendEncRec());
                } else {
                    totalrecToDraw = totalrecToDraw.createUnion(trans.incWorldWithPixels(2, currentElement.getExpendEncRec()));
                }

                // Window 0 is not cloned; the original element stands for it. Each further window
                // becomes a new element at that window's position and angle.
                for (int i = 1; i < tmpIW.length; i++) {
                    //big cycle were we clone each element and set location and rotation to it
                    // 	we create the vector of selection to select these new elements after the ungroup
                    //  orgSelectedElements vector is used for undo/redo mechanism
                    ElementData ed = (ElementData) currentElement.clone();
                    ImageWindowData iw = tmpIW[i];
                    ed.setLocation(iw.getX(), iw.getY());
                    ed.setAngle(iw.getAngle());
                    rec = ed.getExpendEncRec();
                    rec = trans.incWorldWithPixels(2, rec);
                    totalrecToDraw = totalrecToDraw.createUnion(rec);
                    currentLayoutData.addElement(ed);
                    ElementData removeElementCopy = ed.cloneExact();
                    // Copies marked as removals let undo delete the added elements.
                    removeElementCopy.setRemoveAction(true); // "Remove Elements" action
                    orgSelectedElements.add(removeElementCopy);
                    elemsToSelect.add(ed);
                }
            } else {
                // if the group is single element only - just ungroup it!
                elemsToSelect.add(currentElement);
                orgSelectedElements.add(currentElement.cloneExact());
                currentElement.ungroup();
            }
        }

        // An empty list means nothing was changed, so no action is recorded and nothing is
        // redrawn.
        if (!orgSelectedElements.isEmpty()) {
            ActionData actionData = new ActionData(orgSelectedElements);
            actionData.setType("Ungroup");
            currentLayoutData.insertAction(actionData);

            updateEditUndoRedoMenuItems();
            prevImplObject.inventoryPalette.changeView(null);
            if (prevImplObject.elementPalette != null) {
                prevImplObject.elementPalette.update(currentLayoutData,
                        selectedElements, units);
            }

            // The enclosing rectangle is recomputed before the new selection is applied.
            selectedPagesEncRec = createUnionForSelectedPages();
            if (totalrecToDraw != null) {
                updateNavigatorImage();
                displayLayout(totalrecToDraw);
            }
            setSelectionInPageInventoryAndVector(elemsToSelect);
        }
    }

    /**
     * Method for ungrouping MarkSet of a group to 1 by 1 elements.
     */
    protected void ungroupMarkSet(ElementData currentElement, Vector orgSelectedElements, Vector selectedMarks) {
        // Only mark sets placed once for the whole group (mark per copy 0) are split into
        // elements.
        if (!currentElement.getPageMarksData().isEmpty() && currentElement.getStepData().getMarkPerCopy() == 0) {
            //if this is real group and the marks are copied in the group - instead of marks applied to every page - fix them
            // and create a separate element for each mark that belongs to the group...
            UserPageMarkData uPageMark;

            //Since the given PageMarkSet reflects to the group size and position on the layout,
            // we can use this externally calculated image markWindow rec (from last represented group to our current single group element)
            MarkWindowData[] markWindows = prevImplObject.logic.getMarkWindows(currentElement.getSRRec(), currentElement.getAngle(), currentElement.getPageMarksData());

            //we get windowRects of marks for each pageElement (and elements we instatiated for each markWindows rec)
            int iCounter = markWindows.length - 1;
            ElementData tmpElem;
            RectangleD markImageWindowRec;

            //go in the inverse order for paint to be correct and the marks will not hide eatch other....
            for (int umIndex = currentElement.getPageMarksData().getUserMarks().size() - 1; umIndex >= 0; umIndex--) {
                uPageMark = (UserPageMarkData) currentElement.getPageMarksData().getUserMarks().elementAt(umIndex);
                if (!uPageMark.isActive()) {
                    continue;
                }

                // we need to load mark data from server
                String[] marks = uPageMark.getMarkList();

                //create zero level element and set to it all usefull info
                for (int i = marks.length - 1; i >= 0; i--) {
                    tmpElem = prevImplObject.logic.loadMark(marks[i]);
                    // The window index is consumed even when the mark fails to load, so later
                    // marks keep their matching windows.
                    markImageWindowRec = markWindows[iCounter--].getMarkRec();
                    if (tmpElem == null) {
                        continue;
                    }
                    tmpElem.setLocation(markImageWindowRec.getX(), markImageWindowRec.getY());
                    //This mark will be added to selection duo to the same reason:
                    currentLayoutData.addElement(tmpElem);
                    ElementData markElemCopy = tmpElem.cloneExact();
                    markElemCopy.setRemoveAction(true); //"Remove Elements" action
                    orgSelectedElements.add(markElemCopy);
                    selectedMarks.add(tmpElem);
                }
            }
            // The mark set is reset once its marks exist as separate layout elements.
            currentElement.getPageMarksData().init();
        }
    }

    /**
     * Recreates the Prev Mask.
     *
     */
    public void onRecreateMask() {
        // Only preview package layouts carry a mask; others are left as they are.
        if (!currentLayoutData.isPreviewPackaging()) {
            return;
        }

        // To remove the mask (preview package) the first element of the layout is removed
        currentLayoutData.removeElement(0);

        // Save the layout after the mask was removed
        onFileSave();
    }

    /**
     * Returns current resolution at screen position.
     *
     */
    public PointD getCurrentElementRes(int x, int y) {
        ImageWindowData iw = new ImageWindowData();
        ElementData ed = currentLayoutData.findIntersection(trans.ViewXtoWorldX(x), trans.ViewYtoWorldY(y), iw,  pagesMask, x, y, true);

        if (ed == null) {
            // With no element under the point a fixed resolution of 100 by 100 is reported.
            return new PointD(100.0, 100.0);
        }
        return ed.getResolution();
    }



    /**
     * This method update pages info vector with 'isSelected' flag.
     * The flag is set 'true' only if vector of selected elements contains
     * correspondent element.
     *
     */
    protected void updatePagesInfoWithSelectedElements() {
        pageLayoutInfo info;

        for (int i = 0; i < pagesInfo.size(); i++) {
            info = (pageLayoutInfo) pagesInfo.elementAt(i);
            info.isSelected = false;

            // The inner loop stops at the first match by id.
            for (int j = 0; j < selectedElements.size() && info.isSelected == false;
                    j++) {
                if (((ElementData) selectedElements.elementAt(j)).getId() ==
                        info.pageId) {
                    info.isSelected = true;
                }
            }
        }
    }

    /**
     * clear selected pages.
     *
     */
    protected void clear(String type) {
        // With nothing selected no action is recorded.
        if (selectedElements.isEmpty()) {
            return;
        }

        ElementData ed;
        pageLayoutInfo info;

        for (int i = 0; i < selectedElements.size(); i++) {
            ed = (ElementData) selectedElements.elementAt(i);
            currentLayoutData.removeElement(ed);

            // Each removed element is also dropped from the local pages info vector, when it is
            // found there.
            info = findPageInLocalVector(ed.getId(), 0);
            if (info != null) {
                pagesInfo.remove(info);
            }
        }

        ActionData actionData = new ActionData(selectedElements);
        actionData.setType(type);
        currentLayoutData.insertAction(actionData);
        updateNavigatorImage();

        // The redraw area uses the selection rectangle before it is reset at the end; moving the
        // reset earlier would redraw nothing.
        RectangleD selectionRec = trans.incWorldWithPixels(2, selectedPagesEncRec);
        displayLayout(selectionRec);

        prevImplObject.inventoryPalette.changeView(null);
        selectedElements.removeAllElements();
        selectedPagesEncRec.setRect(0, 0, 0, 0);
    }

    protected void changeImpoViewMode2ViewPage() {
        // Job data replaced for another view mode is restored before switching, and the saved copy
        // is dropped.
        if (orgJobData != null) {
            prevImplObject.jobData = orgJobData;
            orgJobData = null;
        }

        PreviewMenuManager pmm = prevImplObject.getPreviewMediator().getPreviewMenuManager();
        ((ImageToolBar) prevImplObject.imgPanelToolBar).setImpoViewMode("View page");
        pmm.setMenuItemSelected("onImposAsLayouts", false);
        pmm.setMenuItemSelected("onImposAsReaderSpreads", false);
        pmm.setMenuItemSelected("onImposAsPages", true);

        prevImplObject.jobData.checkRunList();
        prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData, prevImplObject.getBCenter(), prevImplObject.previewMode == 1 ? 2 : 1, 0, 2);
        // Separation tab is disabled in modes 1 and 2 and enabled otherwise.
        if ((prevImplObject.previewMode == 1) || (prevImplObject.previewMode == 2)) {
            prevImplObject.inventoryPalette.setSeparationTabEnable(false);
        } else {
            prevImplObject.inventoryPalette.setSeparationTabEnable(true);
        }
        isPageView = true;
        changePreview4RunList();
    }

    protected void changeImpoViewMode2ViewLayout() {
        // When job data was replaced, the full layouts switch handles the restore; otherwise the
        // view is rebuilt here.
        if (orgJobData != null) {
            onImposAsLayouts();
        } else {
            PreviewMenuManager pmm = prevImplObject.getPreviewMediator().getPreviewMenuManager();
            pmm.setMenuItemSelected("onImposAsPages", false);
            pmm.setMenuItemSelected("onImposAsLayouts", true);
            pmm.setMenuItemSelected("onImposAsReaderSpreads", false);

            RasterPreviewComplexBar complexBar = (RasterPreviewComplexBar) prevImplObject.getStatusBar().getComplexBar();
            complexBar.fillElementsList(prevImplObject.jobData);
            complexBar.removePageConstruction();

            prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData, prevImplObject.getBCenter(), prevImplObject.previewMode == 1 ? 2 : 1, 1, 1);
            isPageView = false;

            // Page count becomes the layout count, starting at layout 1.
            prevImplObject.setPagesAmount(prevImplObject.jobData.getNumLayouts());
            prevImplObject.setCurrentPageNumber(1);
            prepareForNewLayout();
        }
    }

    protected void changePreview4RunList() {
        Vector m = new Vector();
        m.add("HiRes Preview");
        m.add("Edit");

        prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData, prevImplObject.getBCenter(), prevImplObject.previewMode == 1 ? 2 : 1, 0, 2);
        removeRuler();

        RasterPreviewComplexBar complexBar = (RasterPreviewComplexBar) prevImplObject.getStatusBar().getComplexBar();
        complexBar.showElementsAsRunList(prevImplObject.jobData);
        // Page construction is shown for element 0 of layout 0, so the job must have at least one
        // layout with one element.
        complexBar.showPageConstruction(prevImplObject.jobData.layoutAt(0).elementAt(0));

        if (prevImplObject.getPreviewMediator().getCurrentState() instanceof MeasureState) {
            prevImplObject.measurementsBar.setBarMode(0, units);
        } else {
            prevImplObject.measurementsBar.setVisible(false);
        }
        int _runListN;
        ElementData selectedElement = null;
        if (!selectedElements.isEmpty()) {
            selectedElement = (ElementData) selectedElements.elementAt(0);
            _runListN = ((ElementData) selectedElements.elementAt(0)).getRunListNumber();
        } else {
            // With no selection the view opens at run list number 1.
            _runListN = 1;
        }

        prevImplObject.setPagesAmount(prevImplObject.jobData.getPagesCount());
        prevImplObject.setCurrentPageNumber(_runListN);
        prevImplObject.getImagePanel().setWhiteImageBackground();

        Point pageElQual = findRunListNumber(_runListN);
        // A selected non-page element is shown by its index in the current layout instead of its
        // run list position.
        if ((selectedElement != null) && !(selectedElement instanceof PageData)) {
            sendCropRequestForViewPage(-1, currentLayoutData.indexOf(selectedElement));
            prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(currentLayoutData.indexOf(selectedElement));
            // change tab in InventoryPalette to display the selected element
            changeSelectedTab(selectedElement);

        } else {
            sendCropRequestForViewPage(pageElQual.x, pageElQual.y);
            // Page indices in the palette are zero based, run list numbers one based.
            prevImplObject.inventoryPalette.setCurrentSelectedPageIndex(_runListN - 1);
        }
    }

    /**
     * Sets panel for change update.
     *
     */
    public void setGuidePanel(GuidePanel panel) {
        this.guidePanel = panel;
    }

    /**
     * Sets panel for change update.
     *
     */
    public void setGridPanel(GridPanel panel) {
        this.gridPanel = panel;
    }

    /**
     * Retrieve the RunList Number from LayoutData.
     *
     */
    protected Point findRunListNumber(int _runlistNumber) {
        for (int layNum = 0; layNum < prevImplObject.jobData.getNumLayouts(); layNum++) {
            LayoutData layData = prevImplObject.jobData.layoutAt(layNum);
            for (int elNum = 0; elNum < layData.getNumElements(); elNum++) {
                ElementData elData = layData.elementAt(elNum);
                // Only elements of type 3 carry run list numbers here.
                if ((elData.getType() == 3) && (elData.getRunListNumber() == _runlistNumber)) {
                    return new Point(layNum, elNum);
                }
            }
        }
        // When no element matches, layout 0 element 0 is used.
        return new Point(0, 0);
    }

    /**
     * Processes complex bar's events.
     *
     */
    public void actionPerformed(final ComplexBarEvent e) {
        super.actionPerformed(e);
        if (e.getChangedObject().equals("Preview Mode")) {
            System.out.println("Preview Mode - from Combo Box");
            if (e.getChoosenOption().equals("HiRes Preview")) {
                // Hi-res is refused when already in mode 0 or when the queue switch fails; the
                // combo is then set back to the current mode.
                if (prevImplObject.previewMode == 0 || !switchHighResLowResInQueue(true)) {
                    if (prevImplObject.previewMode == 1) {
                        ((ImageToolBar) prevImplObject.imgPanelToolBar).setModesComboSelection(1);
                    } else if (prevImplObject.previewMode == 2) {
                        ((ImageToolBar) prevImplObject.imgPanelToolBar).setModesComboSelection(2);
                    }
                    return;
                }

                prevImplObject.previewMode = 0;
            } else {
                // Leaving hi-res first needs a move to the low-res queue; on failure the combo
                // goes back to hi-res and the mode is kept.
                if (prevImplObject.previewMode == 0) {
                    if (!switchHighResLowResInQueue(false)) {
                        ((ImageToolBar) prevImplObject.imgPanelToolBar).setModesComboSelection(0);
                        return;
                    }
                }

                if (e.getChoosenOption().equals("Edit")) {
                    prevImplObject.previewMode = 1;
                } else if (e.getChoosenOption().equals("JPEG Preview")) {
                    prevImplObject.previewMode = 2;
                }
            }

            // In page view the mode change is applied by rebuilding the page view.
            if (!isPageView) {
                changePreviewMode();
            } else {
                changeImpoViewMode2ViewPage();
            }
        } else if (e.getChangedObject().equals("Impo View Mode")) {
            if (e.getChoosenOption().equals("View page")) {
                System.out.println("VIEW_PAGE");
                changeImpoViewMode2ViewPage();
            } else if (e.getChoosenOption().equals("View spread")) {
                onImposAsReaderSpreads();
            } else if (e.getChoosenOption().equals("View layout")) {
                System.out.println("VIEW_LAYOUT");
                changeImpoViewMode2ViewLayout();
            }
        } else {
            RasterComplexBarEvent e1 = (RasterComplexBarEvent) e;
            if (e1.getChangedObject().equals("Element list")) {
                if (isPageView) {
                    // List indices are zero based, run list numbers one based.
                    Point pageElQual = findRunListNumber(e1.getSelectedIndex() + 1);
                    // we set runListNumber as current
                    sendCropRequestForViewPage(pageElQual.x, pageElQual.y);
                    prevImplObject.inventoryPalette.setCurrentSelectedIndex(e1.getSelectedIndex());
                    prevImplObject.setCurrentPageNumber(e1.getSelectedIndex() + 1);
                    ((RasterPreviewComplexBar) prevImplObject.getStatusBar().getComplexBar()).setElementsSelectedIndex(prevImplObject.getCurrentPageNumber() - 1);
                } else {
                    // e1.getSelectedIndex() is an index in layout.
                    // We inform that selection was changed on imposition
                    selectionChangedOnImposition(null, e1.getSelectedIndex(), false);
                    prevImplObject.inventoryPalette.setCurrentSelectedIndex(e1.getSelectedIndex());
                }
            }
        }
        try {
            // Focus calls must run on the event thread; invokeAndWait blocks until they finish.
            if (!EventQueue.isDispatchThread()) {
                EventQueue.invokeAndWait(new Runnable() {

                    public void run() {
                        prevImplObject.focusGained();
                        prevImplObject.setFocusToPlugIn();
                    }
                });
            } else {
                prevImplObject.focusGained();
                prevImplObject.setFocusToPlugIn();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Checks with the server if the requested queue has place for the job
     * and moves the job there; returns whether the switch is allowed.
     *
     */
    public boolean switchHighResLowResInQueue(boolean isSwitchHighOrLow) {
        // Without a job ticket name there is no queue to move, so the switch is always allowed.
        if (prevImplObject.jtName == null || prevImplObject.jtName.equals("")) {
            return true;
        }
        boolean res = false;

        prevImplObject.setBusyCursor(true);

        Properties p = new Properties();
        p.setProperty("jt", prevImplObject.jtName);
        if (isSwitchHighOrLow) {
            p.setProperty("queue", "interactive");
        } else {
            p.setProperty("queue", "LowRes_dev");
        }
        p.setProperty("host", prevImplObject.getServerName());
        // The request goes to port 6070 with command "10"; the returned properties replace the
        // request.
        p = QueueServerAdapter.executeQuery(prevImplObject.getServerHostName(), 6070, "10", p);

        String ss = p.getProperty("status");
        System.out.println("Move to Hi Res Queue, status = " + ss);

        // The busy cursor is cleared before any message dialog is shown.
        prevImplObject.setBusyCursor(false);

        // Only a failed move to hi-res is reported to the user; a failed move to low-res just
        // returns false.
        if (isSwitchHighOrLow && !ss.equals("0")) {
            BOptionPane.showMessageDialog(null, "Failed to switch to High Res Preview. The Number of High Res " + "Previews on the server has reached it's limit.", "Preview Change Queue", 0);
        }
        // Status "0" means the job was moved.
        res = ss.equals("0");
        return res;
    }

    /**
     * Processes raster complex bar's events.
     *
     */
    public void actionPerformed(final RasterComplexBarEvent e) {
        // The cast selects the general handler, so both event types share one path instead of
        // calling this method again.
        actionPerformed((ComplexBarEvent) e);
    }

    /**
     * Switches the outline mode and redraws the layout.
     *
     */
    public void changeOutlineMode() {
        sendClearRequest();

        // The current outline state is saved before redrawing.
        saveOutlined = prevImplObject.isOutlined;
        if (!drawTerminated) {
            updateNavigatorImage();
        }
        changeLayoutDisplay();
    }
}
