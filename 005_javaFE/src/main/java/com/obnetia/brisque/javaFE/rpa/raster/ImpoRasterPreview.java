package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.GuideData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel.GridPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel.GuidePanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.uiUtils.BRuler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JPanel;

public class ImpoRasterPreview extends BaseRasterPreview implements
        BDialogListener {

    static final int rulerThickness = 20;
    static final Color GUIDE_COLOR = new Color(149, 215, 255);
    static final double EPSILON = 0.00001;

    private JPanel horizRuler = null;// Top Horizontal Ruler
    private JPanel vertRuler = null;// Left Vertical Ruler
    private GuidePanel guidePanel = null;//Guides (Horizontal and Vertical)
    private GridPanel gridPanel = null;//Grid
    private int numOfRequestedPages = 0;
    // Hold current layout data
    protected LayoutData currentLayoutData = null;
    private TransformUtil trans = new TransformUtil();
    // The page id that requested for preview
    private long currPageIdToDraw = -1;
    private Vector pagesInfo = new Vector();
    private Vector pagesMask = new Vector();
    // Vector of selected pages in Imposition Layout Preview
    Vector selectedElements = new Vector();
    // Encapsulation rectangles of selected pages
    RectangleD selectedPagesEncRec = new RectangleD();
    // Encapsulation union rectangle of selected pages while Dragging
    RectangleD selectedPagesEncRecForDragAndDrop = new RectangleD();
    // Vector of selected pages while Dragging
    Vector selElemsForDragAndDrop = new Vector();
    // Vector of pages in clipboard
    static Vector clipBoard = new Vector();
    public Vector unassignedElements = new Vector();
    Vector selectedElemsFromPageInv = null;
    // The first point in Imposition Layout Preview while dragging
    private PointD pressPoint = null;
    // The last point in Imposition Layout Preview while dragging
    private PointD mousePoint = null;
    // The mode of drawing during drag (XOR)
    private boolean xorMode = false;
    // Draw mode for redrawing the navigator image
    private boolean navDraw = false;
    // The saved image of the navigator
    private BufferedImage navImage = null;
    // Cache of JPEG images
    TreeMap jpegCache = new TreeMap();
    // It indicates if the Navigator image needs to be redrawed
    private boolean redrawNavigator = false;
    // Hold the original job data
    private JobData orgJobData = null;
    // For undo and redo action
    private boolean undoRedoAction = false;
    // For dragAndDrop from inventory
    private ElementData currentDnDElement = null;
    // Last position of a guide line dragged from a ruler, -1 if none
    private int lastDragRulerPosition = -1;
    // true if Page View else Layout View
    boolean isPageView = false;

    private ElementData currPageData = null; // current page that is displayed in page View
    boolean isLeftBound = true;
    boolean saveOutlined = false;
    boolean drawTerminated = true;
    // Holds if it is the first page on layout
    boolean firstPageOnNewLayout = false;

    public ImpoRasterPreview(RasterPreview_impl prevImplObject) {
        this.prevImplObject = prevImplObject;
        // Any mode other than 0 starts with the navigator marked for redrawing.
        if (this.prevImplObject.previewMode != 0)
            redrawNavigator = true;
    }

    public void cleanUp() {
        if (guidePanel != null) {
            guidePanel.close();
        }

        if (gridPanel != null) {
            gridPanel.close();
        }
        removeRuler();
        super.cleanUp();
    }

    /** Sets the element size on the status bar in Imposition Preview mode */
    protected void setElementSizeOnStatusBar() {
        setInitialData();
        double sizeX = prevImplObject.getInitialRect().width;
        double sizeY = prevImplObject.getInitialRect().height;
        // units == 1 converts millimetres to inches (25.4 mm per inch); other unit values are
        // passed on unchanged.
        if (units == 1) {
            sizeX /= 25.4;
            sizeY /= 25.4;
        }
        prevImplObject.setLayoutSize("Layout", sizeX, sizeY, units);
    }

    protected void setInitialData() {
        // The preview always starts on the first layout and sets the page number to 1. The
        // transform's world and user world are both set to the plate's user world rectangle.
        currentLayoutData = prevImplObject.jobData.layoutAt(0);
        prevImplObject.setCurrentPageNumber(1);
        trans.setViewDraw(actualViewSize.width, actualViewSize.height);
        trans.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        trans.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        currentLayoutData.buildSepDataList();
        resetSeparations();
    }

    /** Create image panel toolBar*/
    public ImageToolBar createImgToolBar() {
        Vector toolBarList = new Vector();
        ImageToolBar imgToolBar = null;
        toolBarList.add("HiRes Preview");
        toolBarList.add("Edit");
        toolBarList.add("JPEG Preview");
        imgToolBar = new ImageToolBar(toolBarList, true);
        imgToolBar.setImpoViewMode("View layout");
        return imgToolBar;
    }

    /** Remove ruler components: top and left rulers from prevGUI*/
    protected void removeRuler() {

        if (horizRuler != null) {
            ((BRuler) horizRuler.getComponent(0)).removeMouseListeners();
            prevImplObject.imgPanelToolBar.remove(horizRuler);
            horizRuler = null;
        }
        if (vertRuler != null) {
            ((BRuler) vertRuler.getComponent(0)).removeMouseListeners();
            prevImplObject.getContentPane().remove(vertRuler);
            vertRuler = null;
        }
    }

    /** Displays ruler's components on PrevGUI*/
    protected void createRuler() {
        if (horizRuler == null) {
            horizRuler = createHorizontalRuler();
            prevImplObject.imgPanelToolBar.add(horizRuler, BorderLayout.SOUTH);

            ((BRuler) horizRuler.getComponent(0)).addMouseListeners(this);
        } else {
            BRuler r = (BRuler) horizRuler.getComponent(0);
            Point2D.Double initialSize = new Point2D.Double(actualImgSizeWithUnit.width, actualImgSizeWithUnit.height);
            Point HorRulerSize = new Point(actualViewSize.width, rulerThickness);
            // The horizontal ruler's offset adds the vertical ruler's thickness plus the panel's
            // left gap, so its zero lines up with the image origin to the right of the vertical
            // ruler.
            r.updateRuler(initialSize, HorRulerSize, 1, actualImgStartPos.x, rulerThickness + prevImplObject.getImagePanel().getLeftGap(),
                    units, prevImplObject.getInitialRect().getWidth());
            horizRuler.setSize(HorRulerSize.x, HorRulerSize.y);

        }
        if (vertRuler == null) {
            vertRuler = createVerticalRuler();
            prevImplObject.getContentPane().add(vertRuler, BorderLayout.WEST);
            ((BRuler) vertRuler.getComponent(0)).addMouseListeners(this);
        } else {
            BRuler r = (BRuler) vertRuler.getComponent(0);
            Point2D.Double initialSize = new Point2D.Double(actualImgSizeWithUnit.width, actualImgSizeWithUnit.height);
            Point VertRulerSize = new Point(rulerThickness, actualViewSize.height);
            r.updateRuler(initialSize, VertRulerSize, 2, actualImgStartPos.y, prevImplObject.getImagePanel().getTopGap(),
                    units, prevImplObject.getInitialRect().getHeight());
            vertRuler.setSize(VertRulerSize.x, VertRulerSize.y);
            // Only the vertical update calls updateUI, which comes after both rulers have been
            // resized, so one refresh covers both.
            prevImplObject.getContentPane().updateUI();
        }
    }

    /** Creates horizontal ruler */
    public JPanel createHorizontalRuler() {
        JPanel rulerPanel = new JPanel();
        Point2D.Double initialSize = new Point2D.Double(actualImgSizeWithUnit.width, actualImgSizeWithUnit.height);
        Point HorRulerSize = new Point(actualViewSize.width, rulerThickness);
        try {
            BRuler br = new BRuler(initialSize, HorRulerSize, 1, actualImgStartPos.x, rulerThickness,
                    units, prevImplObject.getInitialRect().getWidth(), false);
            rulerPanel.setLayout(null);
            rulerPanel.setMinimumSize(new Dimension(HorRulerSize.x, HorRulerSize.y));
            rulerPanel.setMaximumSize(new Dimension(HorRulerSize.x, HorRulerSize.y));
            rulerPanel.setPreferredSize(new Dimension(HorRulerSize.x, HorRulerSize.y));
            rulerPanel.add(br);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rulerPanel;
    }

    /** Creates vertical ruler */
    public JPanel createVerticalRuler() {
        JPanel rulerPanel = new JPanel();
        Point2D.Double initialSize = new Point2D.Double(actualImgSizeWithUnit.width, actualImgSizeWithUnit.height);
        Point VertRulerSize = new Point(rulerThickness, actualViewSize.height);
        try {
            BRuler br = new BRuler(initialSize, VertRulerSize, 2, actualImgStartPos.y, 0,
                    units, prevImplObject.getInitialRect().getHeight(), prevImplObject.isBottomLeftCoordinates);
            rulerPanel.setLayout(null);
            rulerPanel.setMinimumSize(new Dimension(VertRulerSize.x, VertRulerSize.y));
            rulerPanel.setMaximumSize(new Dimension(VertRulerSize.x, VertRulerSize.y));
            rulerPanel.setPreferredSize(new Dimension(VertRulerSize.x, VertRulerSize.y));
            rulerPanel.add(br);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rulerPanel;
    }

    public void ruler_mousePressed(MouseEvent e) {
        // Each ruler drag gets a fresh XOR graphics on the panel image, shared through graph with
        // the drag handler.
        graph = prevImplObject.getImagePanel().getImage().createGraphics();
        graph.setXORMode(GUIDE_COLOR);
    }

    /** Dragging for creating vertical and horizontal Guide Lines*/
    public void ruler_mouseDragged(MouseEvent ev) {
        Point pt = ev.getPoint();
        if (ev.getComponent() == horizRuler.getComponent(0)) {
            // The ruler graphics is in XOR mode (set in ruler_mousePressed), so drawing the same
            // line again erases the previous preview line. -1 means no line has been drawn yet.
            if (lastDragRulerPosition > -1) {
                graph.drawLine(0, lastDragRulerPosition, (int) trans.getDrawRect().width, lastDragRulerPosition);
                prevImplObject.getImagePanel().repaint(0, lastDragRulerPosition, (int) trans.getDrawRect().width, 1);
            }
            // Converts ruler-relative mouse coordinates to image-panel coordinates by subtracting
            // the panel gap and the ruler thickness. A negative result means the cursor is still
            // over the ruler, and then no line is drawn.
            lastDragRulerPosition = ev.getY() - prevImplObject.getImagePanel().getTopGap() - horizRuler.getHeight();
            pt.y = lastDragRulerPosition;
            if (lastDragRulerPosition >= 0) {
                graph.drawLine(0, lastDragRulerPosition, (int) trans.getDrawRect().width, lastDragRulerPosition);
                prevImplObject.getImagePanel().repaint(0, lastDragRulerPosition, (int) trans.getDrawRect().width, 1);
            }
        } else {
            if (lastDragRulerPosition > -1) {
                graph.drawLine(lastDragRulerPosition, 0, lastDragRulerPosition, (int) trans.getDrawRect().height);
                prevImplObject.getImagePanel().repaint(lastDragRulerPosition, 0, 1, (int) trans.getDrawRect().height);
            }
            lastDragRulerPosition = ev.getX() - prevImplObject.getImagePanel().getLeftGap() - vertRuler.getWidth();
            pt.x = lastDragRulerPosition;
            if (lastDragRulerPosition >= 0) {
                graph.drawLine(lastDragRulerPosition, 0, lastDragRulerPosition, (int) trans.getDrawRect().height);
                prevImplObject.getImagePanel().repaint(lastDragRulerPosition, 0, 1, (int) trans.getDrawRect().height);
            }
        }
        prevImplObject.setCursorPosition(pt);
    }

    /** Receiving guides position*/
    public void ruler_mouseReleased(MouseEvent ev) {
        // A release without any drag into the image leaves lastDragRulerPosition below 0, so no
        // guide is created.
        if (lastDragRulerPosition < 0) {
            return;
        }
        // A new, non-XOR graphics is used, so the final guide line is painted solidly rather than
        // toggled.
        Graphics g = prevImplObject.getImagePanel().getImage().createGraphics();
        g.setColor(GUIDE_COLOR);
        GuideData gd = null;
        if (ev.getComponent() == horizRuler.getComponent(0)) {
            g.drawLine(0, lastDragRulerPosition, (int) trans.getDrawRect().width, lastDragRulerPosition);
            prevImplObject.getImagePanel().repaint(0, lastDragRulerPosition, (int) trans.getDrawRect().width, 1);
            double y = trans.ViewYtoWorldY(lastDragRulerPosition);
            // Rounds the world position to 5 decimal places, matching EPSILON; for example,
            // 12.3456789 becomes 12.34568.
            y = Math.round(y * 100000.0) / 100000.0;
            gd = new GuideData(y, false);/*false -horizontal guide*/
        } else {
            g.drawLine(lastDragRulerPosition, 0, lastDragRulerPosition, (int) trans.getDrawRect().height);
            prevImplObject.getImagePanel().repaint(lastDragRulerPosition, 0, 1, (int) trans.getDrawRect().height);
            double x = trans.ViewXtoWorldX(lastDragRulerPosition);
            x = Math.round(x * 100000.0) / 100000.0;
            gd = new GuideData(x, true);/*true -vertical guide*/
        }
        prevImplObject.jobData.addGuide(gd);
        if (guidePanel != null) {
            guidePanel.addGuide(gd);
        }
        // Reset so the next ruler drag does not erase a line that is not there.
        lastDragRulerPosition = -1;

        // A new guide forces guides to be shown. drawGuideLine(null) is only needed when showing
        // them was turned off, so the new guide becomes visible.
        if (!prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected()) {
            prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.setSelected(true);
            drawGuideLine(null);
        }
    }

    /** Selects the page on layout if it is selected in the page inventory palette
     * @param pageData Selected page*/
    public void setSelectedPageFromPageInv(pageLayoutInfo pageData) {

        // Does nothing if no selection came from the inventory palette. Otherwise it selects the
        // layout entry only when its id matches a selected inventory element.
        if (selectedElemsFromPageInv == null || selectedElemsFromPageInv.size() == 0)
            return;

        ElementData temp;
        for (int i = 0; i < selectedElemsFromPageInv.size(); i++) {
            temp = (ElementData) selectedElemsFromPageInv.elementAt(i);
            if (pageData.pageId == temp.getId()) {
                selectPageOnLayout(pageData);
                break;
            }

        }

    }

    public void pointOnImageSelected(MouseEvent e) {

        System.out.println("pointOnImageSelected" + " e = " +
                e.getX() + " , " + e.getY());

        ImageWindowData iwd = new ImageWindowData();
        ElementData p = currentLayoutData.findIntersection(
                trans.ViewXtoWorldX(e.getX()), trans.ViewYtoWorldY(e.getY()),
                iwd, pagesMask, e.getX(), e.getY(), false);

        if (p != null) {
            pageLayoutInfo pLayoutInfo = findPageInLocalVector(p.getId(), 0);
            if (e.isControlDown()==true) {

                if (pLayoutInfo.isSelected)
                    deselectPageOnLayout(pLayoutInfo);
                else
                    selectPageOnLayout(pLayoutInfo);

            } else {
                selectPageOnLayoutAndDeselectOthers(pLayoutInfo);
            }
            // Check on other elements that belong to the current selected item
            if (p.getGroup() != -1) {
                for (int i = 0; i < currentLayoutData.getNumElements(); i++) {
                    ElementData temp = (ElementData) currentLayoutData.elementAt(i);
                    if (!(temp.equals(p))) {
                        if (p.getGroup() == temp.getGroup()) {
                            pLayoutInfo = findPageInLocalVector(temp.getId(), 0);
                            if (e.isControlDown()==true) {
                                if (pLayoutInfo.isSelected)
                                    deselectPageOnLayout(pLayoutInfo);
                                else
                                    selectPageOnLayout(pLayoutInfo);

                            } else {
                                selectPageOnLayout(pLayoutInfo);
                            }
                        }
                    }
                }
            }
            // The palette tab follows the type of the first selected element: tab 0 for pages, tab
            // 2 for marks. Other types leave the tab unchanged.
            if (!selectedElements.isEmpty())
                changeSelectedTab((ElementData) selectedElements.elementAt(0));
        } else {
            // Clicking empty space clears the selection unless Control is held.
            if (e.isControlDown()==false) {
                deselectAllPagesOnLayout();
            }
        }
    }

    protected void changeSelectedTab(ElementData p) {
        if (p instanceof PageData) {
            prevImplObject.inventoryPalette.
                    changeSelectedTab(0);
        } else if (p instanceof MarkData) {
            prevImplObject.inventoryPalette.
                    changeSelectedTab(2);
        }
    }

    public void rectOnImageSelected(Rectangle r, boolean controlMode) {

        // Rectangle on Image Preview Selected
        ElementData[] p = null;
        pageLayoutInfo pad = null;

        p = currentLayoutData.findIntersection(trans.transViewToWorld(r));

        if (p != null) {
            for (int i = 0; i < p.length; i++) {
                pad = findPageInLocalVector(p[i].getId(), 0);
                if (controlMode) {
                    if (pad.isSelected) {
                        deselectPageOnLayout(pad);
                    } else {
                        selectPageOnLayout(pad);
                    }
                } else {
                    // Without Control, the first hit replaces the current selection and later hits
                    // are added, so the result is exactly the elements inside the rectangle.
                    if (i == 0) {
                        selectPageOnLayoutAndDeselectOthers(pad);
                    } else {
                        selectPageOnLayout(pad);
                    }
                }
            }
            if (!selectedElements.isEmpty())
                changeSelectedTab((ElementData) selectedElements.elementAt(0));
        } else {
            if (!controlMode) {
                deselectAllPagesOnLayout();
            }
        }
    }

    public void setSelectedPageInfoInStatusBar() {
        // Element details are shown only for a single selection. Zero or several selected elements
        // clear the bar.
        if (selectedElements.size() != 1) {
            prevImplObject.measurementsBar.clearData();
        } else {
            ElementData elem = (ElementData) selectedElements.elementAt(0);
            System.out.println("ElemName = " + elem.getRemoteName());
            prevImplObject.measurementsBar.setElemName(elem.getRemoteName());
            prevImplObject.measurementsBar.setElemPath(elem.getRemotePath());
            double x = elem.getOrgSize().getX();
            double y = elem.getOrgSize().getY();
            if (units == 1) {
                x /= 25.4;
                y /= 25.4;
            }
            prevImplObject.measurementsBar.setAxis(new Point2D.Double(x, y));
        }
    }

    protected void applyColorPick(int X, int Y)
            throws Exception {
        // Colour picking works only in preview mode 0. A click outside every element resets the
        // shown pixel value.
        if (prevImplObject.previewMode == 0) {
            ImageWindowData iwd = new ImageWindowData();
            ElementData p = currentLayoutData.findIntersection(
                    trans.ViewXtoWorldX(X), trans.ViewYtoWorldY(Y), iwd,
                    pagesMask, X, Y, true);

            if (p != null) {
                RectangleD tmp = new RectangleD();
                RectangleD clip = new RectangleD();
                // The angle is normalised into 0..359. Adding 360 first keeps the result
                // non-negative for angles down to -360; for example, -90 becomes 270.
                int angle = (int) iwd.getAngle();
                angle += 360;
                angle %= 360;
                p.calcFileImageSize(trans.getRatio(), tmp, clip,
                        iwd.getEncRec(), trans.getWorldRect().createIntersection(
                                iwd.getEncRec()), iwd.getTrimTopLeft(),
                        iwd.getTrimBottomRight(), angle, false);
                RectangleD win = (iwd.getEncRec()).createIntersection(trans.getWorldRect());
                win = trans.transWorldToView(win);
                // Pixel position inside the visible part of the element, rounded to the nearest
                // pixel. This uses the window clipped to the world rectangle, so off-screen parts
                // of the element are not counted.
                int pixel_X_position = (int) (X - win.getX() + 0.5);
                int pixel_Y_position = (int) (Y - win.getY() + 0.5);
                StringBuffer s = new StringBuffer();
                s.append("PIXEL_PICK_COLOR_REQUEST");
                s.append(" page_path=").append(p.getRemotePath());
                s.append(" pixel_X_position=").append(pixel_X_position);
                s.append(" pixel_Y_position=").append(pixel_Y_position);
                s.append("\n");

                String tmpstr = s.toString();
                prevImplObject.sendProcessRequest(tmpstr);
            } else {
                ((InventoryPalette) prevImplObject.getInventoryPanel()).resetPixelValue();
                System.out.println("RESET");
            }
        }
    }

    /**
     *The method checks if the start press was on one of the layout elements
     * @param pt The coordinates of the first mouse pressed event on imposition preview
     */
    public boolean moveStart(Point pt) {
        ImageWindowData iwd = new ImageWindowData();
        ElementData p = currentLayoutData.findIntersection(trans.ViewXtoWorldX(pt.x), trans.ViewYtoWorldY(pt.y),
                iwd, pagesMask, pt.x, pt.y, false);
        // A drag starts only in preview mode 1 and only on an element. Otherwise pressPoint stays
        // unchanged and false is returned.
        if (p != null && prevImplObject.previewMode ==
                1) {
            pressPoint = new PointD(pt.getX(), pt.getY());
            return true;
        }
        return false;
    }

    /**
     * This method redraws the layout and the navigator after all selected elements were dragged
     * @param pt The coordinates of the last mouse event on imposition preview
     */
    public void moveEnd(Point pt) {
        pressPoint = null;
        // If the mouse was pressed on an element but never dragged, mousePoint is still null.
        // Nothing moved, so no redraw and no undo entry are needed.
        if (selectedElements.isEmpty() || mousePoint == null) {
            return;
        }
        mousePoint = null;
        // Calculate the union of all elements encapsulation rectangles after the dragging
        RectangleD newEncRec = createUnionForSelectedPages();
        // Grows the area by 2 pixels in world units so the redraw also covers outline pixels at
        // the edge of the moved elements.
        RectangleD unionRec = trans.incWorldWithPixels(2, newEncRec);
        graph = prevImplObject.getImagePanel().getImage().createGraphics();
        displayLayout(unionRec);
        prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
        ElementData e1 = (ElementData) selElemsForDragAndDrop.elementAt(0);
        ElementData e2 = (ElementData) selectedElements.elementAt(0);
        // Only the first selected element is compared. All selected elements move by the same
        // delta, so one is enough to tell whether the drag had any effect.
        if (e1.getEncRec().getX() != e2.getEncRec().getX() ||
                e1.getEncRec().getY() != e2.getEncRec().getY()) {
            // Record the move action only if the elements actually moved
            ActionData mvAction = new ActionData(selElemsForDragAndDrop);
            mvAction.setType("Position");
            currentLayoutData.insertAction(mvAction);
        }
        updateEditUndoRedoMenuItems();

        // The navigator area also includes the pre-drag union, so the old positions are cleared as
        // well as the new ones painted.
        RectangleD navEncRec = trans.incWorldWithPixels(2, unionRec.createUnion(selectedPagesEncRecForDragAndDrop));
        displayLayoutOnNavigator(navEncRec);
        // Update the encapsulation rectangle of selected elements
        selectedPagesEncRec = newEncRec;
    }

    /**
     * This method calculates the Delta Location of mouse pointer
     * from pressed to released then sends the location detach to moveSelectedElements
     * during mouse Dragged
     * @param ev The dragging mouse event
     */
    public void moveElements(MouseEvent ev) {
        if (pressPoint == null) {
            return;
        }
        if (mousePoint == null) {
            ImageWindowData iwd = new ImageWindowData();
            ElementData p = currentLayoutData.findIntersection(trans.ViewXtoWorldX(ev.getX()), trans.ViewYtoWorldY(ev.getY()),
                    iwd, pagesMask, ev.getX(), ev.getY(), false);
            if (p == null) {
                return;
            }
            pageLayoutInfo pLayoutInfo = findPageInLocalVector(p.getId(), 0);
            // Dragging an unselected element first selects it, as a plain click would, so the drag
            // moves what is under the cursor. Control held during the drag toggles it instead.
            if (!pLayoutInfo.isSelected) {
                pointOnImageSelected(ev);
            }
            // Exact clones taken before any movement hold the pre-drag positions. moveEnd compares
            // the first clone against the live element to decide whether to record an undo action,
            // and the action is built from these clones.
            selElemsForDragAndDrop.removeAllElements();
            for (int i = 0; i < selectedElements.size(); i++) {
                ElementData el = (ElementData) selectedElements.elementAt(i);
                selElemsForDragAndDrop.add(el.cloneExact());
            }
            selectedPagesEncRec = createUnionForSelectedPages();
            selectedPagesEncRecForDragAndDrop.setRect(selectedPagesEncRec);

            // Calculate the first point of dragging according to its coordinates
            // relative to the first selected page on layout
            pressPoint.setLocation(trans.ViewXtoWorldX(pressPoint.x) -
                            selectedPagesEncRec.x,
                    trans.ViewYtoWorldY(pressPoint.y) -
                            selectedPagesEncRec.y);

            mousePoint = new PointD(trans.ViewXtoWorldX(ev.getX()) -
                    selectedPagesEncRec.x,
                    trans.ViewYtoWorldY(ev.getY()) -
                            selectedPagesEncRec.y);

            // Temporarily erase the selected elements from the layout
            displayLayoutWithoutSelectedElements();
            moveSelectedElements(mousePoint.x - pressPoint.x,
                    mousePoint.y - pressPoint.y);
            drawSelectedElementsXor();
        }
        else {
            mousePoint.setLocation(trans.ViewXtoWorldX(ev.getX()) -
                    selectedPagesEncRec.x,
                    trans.ViewYtoWorldY(ev.getY()) -
                            selectedPagesEncRec.y);
            // The XOR draw is applied twice. The first call erases the outline at the old position
            // by drawing it again, and the second draws it at the new position. The order must
            // stay: draw, move, draw.
            drawSelectedElementsXor();
            moveSelectedElements(mousePoint.x - pressPoint.x,
                    mousePoint.y - pressPoint.y);
            drawSelectedElementsXor();
        }
    }

}
