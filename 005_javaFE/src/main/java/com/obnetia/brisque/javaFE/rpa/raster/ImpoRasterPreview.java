package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.GuideData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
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
import com.obnetia.brisque.javaFE.rpa.ColorPickState;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.MeasureState;
import com.obnetia.brisque.javaFE.rpa.NavigatorRect;
import com.obnetia.brisque.javaFE.rpa.PreviewMenuManager;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementPropertiesPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.ElementTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.PlateMarkTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.PlateMarkTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.RepeatTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette.RepeatTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel.GridPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel.GuidePanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.uiUtils.BRuler;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Adds layout editing on top of the base raster preview; as a BDialogListener it receives the
 * result of the LAYOUT_SETUP dialog started by onFileLayoutSetup in dialogClosed.
 */
public class ImpoRasterPreview extends BaseRasterPreview implements
        BDialogListener {

    /**
     * Thickness in pixels of both rulers: the height of the horizontal one and the width of the
     * vertical one; createRuler also adds it to the horizontal ruler's offset so its scale starts
     * to the right of the vertical ruler.
     */
    static final int rulerThickness = 20;
    /**
     * Used twice for guides: as the XOR colour while a guide is dragged out of a ruler, so drawing
     * the same line again erases it, and as the paint colour of the final guide line and of every
     * guide drawn by drawGuideLine.
     */
    static final Color GUIDE_COLOR = new Color(149, 215, 255);
    static final double EPSILON = 0.00001;

    private JPanel horizRuler = null;// Top Horizontal Ruler
    private JPanel vertRuler = null;// Left Vertical Ruler
    private GuidePanel guidePanel = null;//Guides (Horizontal and Vertical)
    private GridPanel gridPanel = null;//Grid
    /**
     * Number of server requests sent during the current layout or navigator pass; displayLayout
     * and displayLayoutOnNavigator set it to 0, orderLayoutSpecificPage increments it, and a pass
     * that ends with 0 finishes locally instead of sending TERMINATE_REQUESTS_PER_LAYOUT.
     */
    private int numOfRequestedPages = 0;
    // Hold current layout data
    protected LayoutData currentLayoutData = null;
    /**
     * World-to-view transform of the main image panel. Every mouse position goes through
     * ViewXtoWorldX and ViewYtoWorldY before a hit test, and setInitialData and
     * resetValuesForNewLayout point its world at the plate's user world rectangle, so it must be
     * set before any drawing or hit test.
     */
    private TransformUtil trans = new TransformUtil();
    // The page id that requested for preview
    private long currPageIdToDraw = -1;
    /**
     * One pageLayoutInfo per layout element, matched by pageId. Step-and-repeat copies of an
     * element are not entries here but hang off the element's record in its stepRepeatPages
     * vector, and findPageInLocalVector adds records as elements are drawn.
     */
    private Vector pagesInfo = new Vector();
    /**
     * Mask areas (java.awt.geom.Area) that clip packaging pages in setClippingMask, indexed by
     * indexOfPage + imgWindowIndex - 1. In mode 0 drawData writes them here directly; in other
     * modes displayLayout replaces this vector with a clone of the first element's record masks.
     */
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
    /**
     * Unassigned elements waiting for the inventory palette; createInventoryPanel hands them to
     * changeView once and then empties the vector.
     */
    public Vector unassignedElements = new Vector();
    /**
     * Selection handed over by selectionChangedOnImposition when another layout is shown.
     * displayPage applies it to each window it draws through setSelectedPageFromPageInv, and
     * displayLayout empties it and sets it to null at the end of its pass.
     */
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

    /**
     * Copy of the element shown in page view, made by sendCropRequestForViewPage with its rotation
     * set to 0; imgPanelSizeChanged returns early in page view while it is null.
     */
    private ElementData currPageData = null; // current page that is displayed in page View
    /**
     * Binding direction for reader spreads; the PT_READER_SPREAD event toggles it and
     * changeBoundsForReaderSpreads passes it to createReaderSpreadJob and to the inventory's
     * binding button.
     */
    boolean isLeftBound = true;
    /**
     * Holds prevImplObject.isOutlined while displayLayoutOnNavigator overrides that flag; the
     * drawing methods test it together with isDefaultNavigatorPreview to send page images to
     * navImage and the navigator panel instead of the main image panel.
     */
    boolean saveOutlined = false;
    /**
     * False from the moment a TERMINATE_REQUESTS_PER_LAYOUT request is sent until the stream
     * delivers data type 9; changeOutlineMode flags the navigator for redrawing only while it is
     * false.
     */
    boolean drawTerminated = true;
    // Holds if it is the first page on layout
    boolean firstPageOnNewLayout = false;

    /**
     * Keeps the owning preview implementation; in any mode other than 0 the navigator is flagged
     * so the first finished layout pass redraws it from the layout.
     */
    public ImpoRasterPreview(RasterPreview_impl prevImplObject) {
        this.prevImplObject = prevImplObject;
        if (this.prevImplObject.previewMode != 0)
            redrawNavigator = true;
    }

    /**
     * Closes the guide and grid dialogs when they are open and removes the rulers with their mouse
     * listeners before the base class cleans up the rest.
     */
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
        // setInitialData runs first so that currentLayoutData is layout 0 and the transform and
        // initial rectangle describe it before its size is read.
        setInitialData();
        double sizeX = prevImplObject.getInitialRect().width;
        double sizeY = prevImplObject.getInitialRect().height;
        // With units 1 both sizes are divided by 25.4 before display, e.g. a layout of 508 by 254
        // is reported as 20 by 10; any other units value passes the sizes unchanged.
        if (units == 1) {
            sizeX /= 25.4;
            sizeY /= 25.4;
        }
        prevImplObject.setLayoutSize("Layout", sizeX, sizeY, units);
    }

    protected void setInitialData() {
        // Always restarts at the first layout and page number 1; both the world and user world of
        // trans become the plate's user world rectangle, so the mouse and drawing transforms refer
        // to that layout.
        currentLayoutData = prevImplObject.jobData.layoutAt(0);
        prevImplObject.setCurrentPageNumber(1);
        trans.setViewDraw(actualViewSize.width, actualViewSize.height);
        trans.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        trans.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        // buildSepDataList must come before resetSeparations, which reads
        // currentLayoutData.getSepList to rebuild selectedSeps and clears the JPEG cache.
        currentLayoutData.buildSepDataList();
        resetSeparations();
    }

    /** Create image panel toolBar*/
    public ImageToolBar createImgToolBar() {
        // The three labels added here are the strings actionPerformed compares against to set
        // previewMode to 0, 1 or 2, so a renamed label stops that mode switch from working.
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

        // Listeners are removed before each panel is detached so the BRuler stops calling back
        // into this object; the fields are set to null so the next createRuler builds fresh rulers
        // instead of updating detached ones.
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
        // First call creates both rulers and registers this object as their mouse listener; later
        // calls update the existing rulers in place with the current view size, image start
        // position and units.
        if (horizRuler == null) {
            horizRuler = createHorizontalRuler();
            // The horizontal ruler sits on the south edge of the image toolbar, the vertical one
            // on the west edge of the content pane.
            prevImplObject.imgPanelToolBar.add(horizRuler, BorderLayout.SOUTH);

            ((BRuler) horizRuler.getComponent(0)).addMouseListeners(this);
        } else {
            BRuler r = (BRuler) horizRuler.getComponent(0);
            Point2D.Double initialSize = new Point2D.Double(actualImgSizeWithUnit.width, actualImgSizeWithUnit.height);
            Point HorRulerSize = new Point(actualViewSize.width, rulerThickness);
            // The horizontal offset adds rulerThickness and the panel's left gap so the scale
            // lines up with the image that starts to the right of the vertical ruler.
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
            // updateUI lays the content pane out again after the vertical ruler's size changed.
            prevImplObject.getContentPane().updateUI();
        }
    }

    /** Creates horizontal ruler */
    public JPanel createHorizontalRuler() {
        JPanel rulerPanel = new JPanel();
        Point2D.Double initialSize = new Point2D.Double(actualImgSizeWithUnit.width, actualImgSizeWithUnit.height);
        Point HorRulerSize = new Point(actualViewSize.width, rulerThickness);
        try {
            // The ruler is built from the image size in units, its own pixel size, the image start
            // position and the initial width; if construction throws, the trace is printed and the
            // empty panel is still returned.
            BRuler br = new BRuler(initialSize, HorRulerSize, BRuler.Horizontal, actualImgStartPos.x, rulerThickness,
                    units, prevImplObject.getInitialRect().getWidth(), false);
            // Minimum, maximum and preferred sizes are all set to the same value so the layout
            // manager keeps the panel at exactly the view width by rulerThickness.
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
            // The vertical ruler gets no offset and receives isBottomLeftCoordinates so its scale
            // can follow the preview's coordinate origin.
            BRuler br = new BRuler(initialSize, VertRulerSize, BRuler.Vertical, actualImgStartPos.y, 0,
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
        // Creates a new Graphics on the panel image in XOR mode with GUIDE_COLOR;
        // ruler_mouseDragged draws with this graph, so a line drawn twice at the same place
        // disappears.
        graph = prevImplObject.getImagePanel().getImage().createGraphics();
        graph.setXORMode(GUIDE_COLOR);
    }

    /** Dragging for creating vertical and horizontal Guide Lines*/
    public void ruler_mouseDragged(MouseEvent ev) {
        // A drag that starts on the horizontal ruler produces a horizontal guide at the pointer's
        // y, a drag from the other ruler a vertical guide at its x.
        Point pt = ev.getPoint();
        if (ev.getComponent() == horizRuler.getComponent(0)) {
            // The line drawn at the previous drag position is drawn again in XOR to erase it
            // before the new one is drawn; -1 means no line is on screen yet.
            if (lastDragRulerPosition > -1) {
                graph.drawLine(0, lastDragRulerPosition, (int) trans.getDrawRect().width, lastDragRulerPosition);
                prevImplObject.getImagePanel().repaint(0, lastDragRulerPosition, (int) trans.getDrawRect().width, 1);
            }
            // The event's y is in ruler coordinates; the panel's top gap and the ruler height are
            // subtracted to get a y in the image, e.g. y 150 with gap 10 and ruler 20 gives 120. A
            // negative value means the pointer is still above the image and nothing is drawn.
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
            // Same conversion for x, with the left gap and the vertical ruler's width subtracted.
            lastDragRulerPosition = ev.getX() - prevImplObject.getImagePanel().getLeftGap() - vertRuler.getWidth();
            pt.x = lastDragRulerPosition;
            if (lastDragRulerPosition >= 0) {
                graph.drawLine(lastDragRulerPosition, 0, lastDragRulerPosition, (int) trans.getDrawRect().height);
                prevImplObject.getImagePanel().repaint(lastDragRulerPosition, 0, 1, (int) trans.getDrawRect().height);
            }
        }
        // The status bar shows the pointer position converted to image coordinates on the axis
        // being dragged.
        prevImplObject.setCursorPosition(pt);
    }

    /** Receiving guides position*/
    public void ruler_mouseReleased(MouseEvent ev) {
        // A negative position means the drag never reached the image, so no guide is created.
        if (lastDragRulerPosition < 0) {
            return;
        }
        // The final line is drawn with a separate Graphics in paint mode, not XOR, so it stays on
        // the image after release.
        Graphics g = prevImplObject.getImagePanel().getImage().createGraphics();
        g.setColor(GUIDE_COLOR);
        GuideData gd = null;
        if (ev.getComponent() == horizRuler.getComponent(0)) {
            g.drawLine(0, lastDragRulerPosition, (int) trans.getDrawRect().width, lastDragRulerPosition);
            prevImplObject.getImagePanel().repaint(0, lastDragRulerPosition, (int) trans.getDrawRect().width, 1);
            // The view position becomes a world position rounded to five decimals, e.g. 12.3456789
            // becomes 12.34568.
            double y = trans.ViewYtoWorldY(lastDragRulerPosition);
            y = Math.round(y * 100000.0) / 100000.0;
            gd = new GuideData(y, false);/*false -horizontal guide*/
        } else {
            g.drawLine(lastDragRulerPosition, 0, lastDragRulerPosition, (int) trans.getDrawRect().height);
            prevImplObject.getImagePanel().repaint(lastDragRulerPosition, 0, 1, (int) trans.getDrawRect().height);
            double x = trans.ViewXtoWorldX(lastDragRulerPosition);
            x = Math.round(x * 100000.0) / 100000.0;
            gd = new GuideData(x, true);/*true -vertical guide*/
        }
        // The guide goes into the job data; the guide panel is updated only when that dialog is
        // open.
        prevImplObject.jobData.addGuide(gd);
        if (guidePanel != null) {
            guidePanel.addGuide(gd);
        }
        // Reset so the next drag starts without a previous line to erase.
        lastDragRulerPosition = -1;

        // Adding a guide switches Show Guides on when it was off and draws all guides, so the new
        // guide is visible at once.
        if (!prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected()) {
            prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.setSelected(true);
            drawGuideLine(null);
        }
    }

    /** Selects the page on layout if it is selected in the page inventory palette
     * @param pageData Selected page*/
    public void setSelectedPageFromPageInv(pageLayoutInfo pageData) {

        // Runs for every window drawn by displayPage; it does nothing unless a pending inventory
        // selection exists, and otherwise selects the window's element when its id is in that
        // selection.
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

    /**
     * Handles a click on the layout: the element under the point is toggled with Ctrl held or
     * becomes the only selection without it, and members of the same group follow it.
     */
    public void pointOnImageSelected(MouseEvent e) {

        System.out.println("pointOnImageSelected" + " e = " +
                e.getX() + " , " + e.getY());

        ImageWindowData iwd = new ImageWindowData();
        // Hit test with both the world position and the view pixel; pagesMask lets packaging masks
        // affect the result, and null means no element lies under the point.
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
                // Without Ctrl the clicked element is selected and every other selected record is
                // deselected.
                selectPageOnLayoutAndDeselectOthers(pLayoutInfo);
            }
            // Check on other elements that belong to the current selected item
            if (p.getGroup() != -1) {
                // Other elements with the same group id (the hit element excluded) are toggled as
                // well with Ctrl held, or added to the selection without it, so a group is picked
                // as a whole.
                for (int i = 0; i < currentLayoutData.getNumElements(); i++) {
                    ElementData temp = currentLayoutData.elementAt(i);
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
            // The inventory palette switches to the tab of the first selected element's type.
            if (!selectedElements.isEmpty())
                changeSelectedTab((ElementData) selectedElements.elementAt(0));
        } else {
            // A click on empty space clears the whole selection unless Ctrl is held.
            if (e.isControlDown()==false) {
                deselectAllPagesOnLayout();
            }
        }
    }

    /**
     * Pages select inventory tab 0 and marks tab 2; any other element type leaves the tab
     * unchanged.
     */
    protected void changeSelectedTab(ElementData p) {
        if (p instanceof PageData) {
            prevImplObject.inventoryPalette.
                    changeSelectedTab(0);
        } else if (p instanceof MarkData) {
            prevImplObject.inventoryPalette.
                    changeSelectedTab(2);
        }
    }

    /**
     * Rubber-band selection: the view rectangle is converted to world units and every intersecting
     * element is processed. In control mode each is toggled; otherwise the first replaces the
     * whole selection and the rest are added. An empty result clears the selection only outside
     * control mode.
     */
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

    /**
     * The measurements bar shows name, path and original size only when exactly one element is
     * selected; zero or several selected elements clear it.
     */
    public void setSelectedPageInfoInStatusBar() {
        if (selectedElements.size() != 1) {
            prevImplObject.measurementsBar.clearData();
        } else {
            ElementData elem = (ElementData) selectedElements.elementAt(0);
            System.out.println("ElemName = " + elem.getRemoteName());
            prevImplObject.measurementsBar.setElemName(elem.getRemoteName());
            prevImplObject.measurementsBar.setElemPath(elem.getRemotePath());
            double x = elem.getOrgSize().getX();
            double y = elem.getOrgSize().getY();
            // With units 1 the original size is divided by 25.4, as in setElementSizeOnStatusBar,
            // e.g. 297 becomes about 11.69.
            if (units == 1) {
                x /= 25.4;
                y /= 25.4;
            }
            prevImplObject.measurementsBar.setAxis(new Point2D.Double(x, y));
        }
    }

    /**
     * Colour pick works only in mode 0: the element under the pixel is found and a
     * PIXEL_PICK_COLOR_REQUEST with the pixel's offset inside that element's visible window is
     * sent; the answer comes back as stream data type 6. No element resets the inventory's pixel
     * display.
     */
    protected void applyColorPick(int X, int Y)
            throws Exception {
        if (prevImplObject.previewMode == 0) {
            ImageWindowData iwd = new ImageWindowData();
            ElementData p = currentLayoutData.findIntersection(
                    trans.ViewXtoWorldX(X), trans.ViewYtoWorldY(Y), iwd,
                    pagesMask, X, Y, true);

            if (p != null) {
                RectangleD tmp = new RectangleD();
                RectangleD clip = new RectangleD();
                // The window angle is brought into 0..359, e.g. -90 becomes 270.
                int angle = (int) iwd.getAngle();
                angle += 360;
                angle %= 360;
                p.calcFileImageSize(trans.getRatio(), tmp, clip,
                        iwd.getEncRec(), trans.getWorldRect().createIntersection(
                                iwd.getEncRec()), iwd.getTrimTopLeft(),
                        iwd.getTrimBottomRight(), angle, false);
                // The visible part of the image window, in view pixels; the pick position is the
                // click minus its top-left corner, rounded half up. E.g. a click at x 310 with the
                // window at 295.6 gives (int)(14.4 + 0.5) = 14.
                RectangleD win = (iwd.getEncRec()).createIntersection(trans.getWorldRect());
                win = trans.transWorldToView(win);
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
        // A drag starts only in mode 1 and only when the press hits an element; pressPoint keeps
        // the view pixel until the first moveElements call converts it to a world offset.
        ImageWindowData iwd = new ImageWindowData();
        ElementData p = currentLayoutData.findIntersection(trans.ViewXtoWorldX(pt.x), trans.ViewYtoWorldY(pt.y),
                iwd, pagesMask, pt.x, pt.y, false);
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
        // Clearing pressPoint first means later drag events are ignored until the next moveStart.
        // Nothing else is done without a selection or when no drag event arrived, since mousePoint
        // is set only by moveElements.
        pressPoint = null;
        if (selectedElements.isEmpty() || mousePoint == null) {
            return;
        }
        mousePoint = null;
        // Calculate the union of all elements encapsulation rectangles after the dragging
        RectangleD newEncRec = createUnionForSelectedPages();
        // The redraw area is the union of the moved elements widened by 2 pixels so frames and XOR
        // traces on its border are repainted too.
        RectangleD unionRec = trans.incWorldWithPixels(2, newEncRec);
        graph = prevImplObject.getImagePanel().getImage().createGraphics();
        displayLayout(unionRec);
        prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units);
        // selElemsForDragAndDrop holds exact clones taken when the drag began; comparing the first
        // clone's position with the live element shows whether anything moved, and only then are
        // the clones stored as a Position undo action.
        ElementData e1 = (ElementData) selElemsForDragAndDrop.elementAt(0);
        ElementData e2 = (ElementData) selectedElements.elementAt(0);
        if (e1.getEncRec().getX() != e2.getEncRec().getX() ||
                e1.getEncRec().getY() != e2.getEncRec().getY()) {
            // Record the move action only if the elements actually moved
            ActionData mvAction = new ActionData(selElemsForDragAndDrop);
            mvAction.setType("Position");
            currentLayoutData.insertAction(mvAction);
        }
        updateEditUndoRedoMenuItems();

        // The navigator repaint covers both the new area and the selection area saved at drag
        // start, so the old position is cleared there too.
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
        // Drag events without a preceding moveStart on an element are ignored.
        if (pressPoint == null) {
            return;
        }
        // The first drag event sets the drag up: it makes sure the element under the pointer is
        // selected, snapshots the selection and converts the press point to an offset from the
        // selection's top-left corner.
        if (mousePoint == null) {
            ImageWindowData iwd = new ImageWindowData();
            ElementData p = currentLayoutData.findIntersection(trans.ViewXtoWorldX(ev.getX()), trans.ViewYtoWorldY(ev.getY()),
                    iwd, pagesMask, ev.getX(), ev.getY(), false);
            if (p == null) {
                return;
            }
            pageLayoutInfo pLayoutInfo = findPageInLocalVector(p.getId(), 0);
            // Dragging an element that is not yet selected selects it through the click handler,
            // with the same Ctrl and group rules.
            if (!pLayoutInfo.isSelected) {
                pointOnImageSelected(ev);
            }
            // Exact clones keep the state before the drag for moveEnd's moved check and for the
            // undo action.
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

            // Both points are stored relative to the selection's top-left corner in world units,
            // so their difference is the move still to apply. E.g. press at world x 110 with the
            // selection at 100 gives 10, pointer at 115 gives 15, so dx is 5.
            mousePoint = new PointD(trans.ViewXtoWorldX(ev.getX()) -
                    selectedPagesEncRec.x,
                    trans.ViewYtoWorldY(ev.getY()) -
                            selectedPagesEncRec.y);

            // Temporarily erase the selected elements from the layout
            displayLayoutWithoutSelectedElements();
            // The selection is moved by the first step and drawn once in XOR so the next event can
            // erase it by drawing it again.
            moveSelectedElements(mousePoint.x - pressPoint.x,
                    mousePoint.y - pressPoint.y);
            drawSelectedElementsXor();
        }
        else {
            // Later events erase the XOR copy at the old place, move and draw it at the new place.
            // moveSelectedElements also moves selectedPagesEncRec, so mousePoint minus pressPoint
            // is only the step since the last event, e.g. 15 - 10 = 5 first and then 17 - 15 = 2.
            mousePoint.setLocation(trans.ViewXtoWorldX(ev.getX()) -
                    selectedPagesEncRec.x,
                    trans.ViewYtoWorldY(ev.getY()) -
                            selectedPagesEncRec.y);
            drawSelectedElementsXor();
            moveSelectedElements(mousePoint.x - pressPoint.x,
                    mousePoint.y - pressPoint.y);
            drawSelectedElementsXor();
        }
    }

    /**
     * Moves the selection rectangle first and lets snapping correct it, then recomputes dx and dy
     * from the corrected rectangle so all elements follow the snap. Grid snapping is used when
     * grid show and snap are both on; guide snapping only otherwise.
     */
    protected void moveSelectedElements(double dx, double dy) {

        double origX = selectedPagesEncRec.x;
        double origY = selectedPagesEncRec.y;

        selectedPagesEncRec.x = selectedPagesEncRec.x + dx;
        selectedPagesEncRec.y = selectedPagesEncRec.y + dy;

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

        // Moves smaller than 0.00001 world units on both axes are not applied, so a snap that
        // pulls the rectangle back to where it was leaves the elements untouched.
        if (Math.abs(dx) < 0.00001 && Math.abs(dy) < 0.00001)
            return;

        for (int k = 0; k < selectedElements.size(); k++) {
            ElementData selElementData = (ElementData) selectedElements.elementAt(k);
            // Unassigned elements are not placed on the plate, so they are not moved.
            if (selElementData.isUnassigned()) continue;
            selElementData.moveLocation(dx, dy);
            // Index 0 is the element's own record and later indexes its step-and-repeat copies;
            // every cached mark window is shifted by the same amount so XOR redraws through
            // displayPageMarks stay in place.
            pageLayoutInfo selPagesInfo = findPageByPageID(selElementData.getId());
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

    /**
     * In page view the current page number is treated as a run list number, resolved to a layout
     * and element and shown; in layout view it selects the layout with that number, counted from
     * 1.
     */
    protected void orderNewPage() {
        if (isPageView) {
            Point listNoLocalIndex = findRunListNumber(prevImplObject.getCurrentPageNumber());
            sendCropRequestForViewPage(listNoLocalIndex.x, listNoLocalIndex.y);
            ((RasterPreviewComplexBar) prevImplObject.getStatusBar().getComplexBar()).setElementsSelectedIndex(prevImplObject.getCurrentPageNumber() - 1);
        } else
            selectionChangedOnImposition(null, prevImplObject.getCurrentPageNumber() - 1, false);

        prevImplObject.inventoryPalette.setCurrentSelectedIndex(prevImplObject.getCurrentPageNumber() - 1);
    }

    /**
     * Fit Selection with nothing selected falls back to the base class with 0%; otherwise the
     * navigator rectangle is resized and centred on the selection. Any other zoom string goes to
     * the base class.
     */
    protected void sendZoomRequest(String zoomStr) {
        if (zoomStr.equals("Fit Selection")) {
            if (selectedElements.isEmpty())
                super.sendZoomRequest("0%");
            else {
                // The zoom factor is how many times the selection fits into the whole world on its
                // tighter axis, e.g. a 1000 by 700 world and a 250 by 100 selection give min(4, 7)
                // = 4.
                double zoom = Math.min(trans.getGlobalWorldRect().getWidth() / selectedPagesEncRec.getWidth(), trans.getGlobalWorldRect().getHeight() / selectedPagesEncRec.getHeight());

                RectangleD vRec = trans.transWorldToView(selectedPagesEncRec);
                PointD zoomCenter = new PointD(vRec.getX() + vRec.getWidth() / 2, vRec.getY() + vRec.getHeight() / 2);

                NavigatorRect zoomRect = prevImplObject.getNavRect();
                // Ratios between the panel image and the navigator rectangle turn the selection
                // centre from view pixels into navigator pixels.
                double zoomRectRatioX = prevImplObject.getImagePanel().getImage().getWidth() /
                        prevImplObject.getNavRect().getRealWidth();
                double zoomRectRatioY = prevImplObject.getImagePanel().getImage().getHeight() /
                        prevImplObject.getNavRect().getRealHeight();
                // The navigator rectangle's new size scales its current size by navigator
                // reduction and zoom over the initial size, per axis.
                double width = prevImplObject.getNavRect().getRealWidth() * prevImplObject.getNavigatorReduction() * zoom /
                        prevImplObject.getInitialRect().getWidth();
                double height = prevImplObject.getNavRect().getRealHeight() * prevImplObject.getNavigatorReduction() * zoom /
                        prevImplObject.getInitialRect().getHeight();
                zoomRect.resizeRect(width, height, true);

                // The rectangle is shifted so that its centre lies on the selection centre, then
                // the preview is told that the navigator rectangle changed.
                double posX = zoomCenter.getX() / zoomRectRatioX - zoomRect.getRealWidth() / 2;
                double posY = zoomCenter.getY() / zoomRectRatioY - zoomRect.getRealHeight() / 2;
                zoomRect.shiftRect(posX, posY);
                prevImplObject.navigatorRectChanged();
            }
        } else
            super.sendZoomRequest(zoomStr);
    }

    /**
     * Layout view: the base class resizes, the transform zoom and rulers follow the new size, the
     * layout is redrawn, and the palettes are created on the first call. Page view redraws the
     * current page instead.
     */
    public void imgPanelSizeChanged() throws Exception {
        if (!isPageView) {

            System.out.println("ImpoRasterPreview.imgPanelSizeChanged");

            super.imgPanelSizeChanged();
            setZoom4Trans();
            createRuler();
            displayLayout(null);
            // wasVisible records whether both palettes already existed; the plug-in takes the
            // focus only when one of them was created now and the preview is selected.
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

        } else {
            // Page View
            sendClearRequest();
            // Page view has nothing to show until sendCropRequestForViewPage has set currPageData.
            if (currPageData == null) return;
            super.imgPanelSizeChanged();

            // Mode 0, or a page with no cached JPEG, asks the server again through sendCropParams;
            // otherwise the cached JPEG is cropped and scaled locally. drawJPEGData and drawData
            // call this method after caching a page JPEG in page view, which then takes the local
            // branch.
            if (prevImplObject.previewMode == 0 || getJPEGData(currPageData.getRemotePath()) == null) {
                sendCropParams();
                if (prevImplObject.getInventoryPanel() == null) {
                    createInventoryPanel();
                }
            } else {

                // the full page JPEG is cached, so the page is drawn locally
                setActualSizes();
                graph = prevImplObject.getImagePanel().getImage().createGraphics();
                // A temporary record describes the whole view: the view rectangle is the view
                // size, the crop is the current image start and size, so getCurrentJPEGPageImage
                // cuts the visible part of the page.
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

    /**
     * The crop worked out by setActualSizes becomes the zoom rectangle of trans, so after a resize
     * or zoom the transform maps the visible part of the plate onto the view.
     */
    private void setZoom4Trans() {

        setActualSizes();
        RectangleD worldRect = new RectangleD(actualImgStartPos.x, actualImgStartPos.y, actualImgSize.width, actualImgSize.height);
        trans.setViewDraw(actualViewSize.width, actualViewSize.height);
        trans.setZoomRec(worldRect);
    }

    /**
     * Requests one image window of an element from the server. In modes other than 0 a non-mask
     * element gets PREVIEW_JPEG_FOR_PAGE_REQUEST, answered by a whole-page JPEG (data type 8);
     * mode 0 and mask elements get PREVIEW_PAGE_FOR_LAYOUT_REQUEST with view size, crop, rotation,
     * colour mode and separations, answered by raster data (type 1). Each sent request increments
     * numOfRequestedPages.
     */
    protected void orderLayoutSpecificPage(ElementData pageElem, pageLayoutInfo pageInfo) {
        String pagePath = pageElem.getRemotePath();
        String assocSep = pageElem.getAssSeparation();

        try {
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
                // Elements of type 4 add their own separations that the layout has no sep data
                // for, skipping names containing SBI, joined with commas. E.g. selectedSeps
                // "Cyan," plus own list [Spot1] gives "Cyan,Spot1", and "Cyan" plus [Spot1] gives
                // the same.
                String sepList = selectedSeps;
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

                // Without an associated separation the whole list is sent. With one, the request
                // is dropped before sending, and the counter left unchanged, when a non-empty list
                // lacks it; otherwise only that separation is requested.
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

    /**
     * Reads records until data type 0. Each record starts with an int type and its handler reads
     * the rest, so a handler that reads too few or too many bytes puts every later record out of
     * step.
     */
    protected void renderImageFromStream(InputStream is) throws Exception {
        DataInputStream dis = new DataInputStream(is);
        int dataType;

        while (true) {

            // rendering is false only while the loop waits for the next record type and true while
            // a record is handled.
            prevImplObject.rendering = false;

            dataType = dis.readInt();

            prevImplObject.rendering = true;

            switch (dataType) {
                // Type 0 ends the stream; in page view it first makes sure the navigator exists,
                // clears the busy cursor and redraws measurement objects.
                case 0:
                    if (isPageView) {
                        if (prevImplObject.getNavigatorPanel() == null)
                            prevImplObject.createAndInstallNavigatorImage();
                        prevImplObject.setBusyCursor(false);
                        prevImplObject.redrawMeasurementsObjects();
                    }
                    break;
                // Raster data: drawPageData handles page view in mode 0, drawData all other cases
                // including every layout view.
                case 1:
                    if (isPageView && prevImplObject.previewMode == 0)
                        drawPageData(dis);
                    else
                        drawData(dis);
                    break;
                // Type 3 carries a new view width and height, followed by a new data request.
                case 3:
                    System.out.println("DIMENSION_UPDATE_DATA");
                    actualViewSize.width = dis.readInt();
                    actualViewSize.height = dis.readInt();
                    sendDataRequest();
                    break;
                // Type 4 carries a new initial rectangle size: the zoom is undone on the navigator
                // rectangle, sizes are recomputed, the panel is cleared, scrollbars are rebuilt
                // and the crop parameters are sent again.
                case 4:
                    prevImplObject.getInitialRect().width = dis.readInt();
                    prevImplObject.getInitialRect().height = dis.readInt();
                    this.undoZoomOnNavRect();
                    setActualSizes();
                    prevImplObject.getImagePanel().setWhiteImageBackground();
                    prevImplObject.createScrollBars();
                    sendCropParams();
                    break;
                // Type 6 answers a colour pick request sent by applyColorPick; the colour pick
                // cursor is restored before the answer is parsed.
                case 6:
                    prevImplObject.setBusyCursor(false);
                    prevImplObject.getImagePanel().setCursor(ColorPickState.colorPickCursor);
                    parseColorPickAnswerToRequest(dis);
                    break;
                // Type 7 carries only the id of the element drawn next.
                case 7:
                    currPageIdToDraw = dis.readLong();
                    break;
                // Type 8 carries a whole-page JPEG for one image window.
                case 8:
                    drawJPEGData(dis);
                    break;
                // Type 9 ends a layout pass: the navigator is created or redrawn, the busy cursor
                // cleared, guides drawn, palettes created on the first pass, measurement objects
                // redrawn and, for packaging layouts, the orange frames of selected pages drawn
                // again over the page images.
                case 9:

                    drawTerminated = true;

                    // In mode 0 with the default navigator preview the navigator is only created
                    // when missing; otherwise it is drawn from the layout when flagged or missing,
                    // and the flag is cleared first.
                    if (prevImplObject.previewMode == 0 && prevImplObject.isDefaultNavigatorPreview) {
                        if (prevImplObject.getNavigatorPanel() == null)
                            prevImplObject.createAndInstallNavigatorImage();
                    } else {
                        //update the navigator image
                        if (redrawNavigator || prevImplObject.getNavigatorPanel() == null) {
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
                    if (currentLayoutData.isPackaging())
                        for (int i = 0; i < pagesInfo.size(); i++) {
                            pageLayoutInfo pageInfo = (pageLayoutInfo) pagesInfo.elementAt(i);
                            if (pageInfo.isSelected)
                                drawPageFrame(Color.orange, pageInfo);

                        }
                    break;
            }
            // Only type 0 leaves the loop; a type without a case is followed directly by the next
            // record type.
            if (dataType == 0)
                break;
        }
        prevImplObject.rendering = false;

    }

    /**
     * Record layout: long element id, int image window index, int byte count, then the JPEG bytes.
     * The bytes are cached under the element's remote path, then decoded and drawn into each image
     * window that shows the same crop and rotation.
     */
    public void drawJPEGData(DataInputStream dis) {

        try {

            long pageIndex = dis.readLong();
            int srPageIndex = dis.readInt();
            System.out.println("pageIndex = " + pageIndex + " srPageIndex = " + srPageIndex);
            int bytesToRead = dis.readInt();
            // A negative length would never satisfy the read loop's end test, so it is rejected at
            // once.
            if (bytesToRead < 0)
                throw new IOException("Invalid JPEG data length: " + bytesToRead);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] tempBuffer = new byte[4096];
            int numBytesRead = 4096;
            int n = 0;
            // Reads in chunks of up to 4096 bytes with the last chunk cut to what is left, e.g.
            // 10000 bytes arrive as 4096, 4096 and 1808. A stream that ends early raises
            // EOFException.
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
            // Page view caches the JPEG under the element's path and re-enters
            // imgPanelSizeChanged, which finds it in the cache and draws the page locally.
            if (isPageView) {
                jpegCache.put(prevImplObject.jobData.getElementById(pageIndex).getRemotePath(), baos.toByteArray());
                // we have to wake-up imgPanelSizeChanged()
                imgPanelSizeChanged();
                return;
            }

            // The record for the exact window supplies the crop used to cut the JPEG; when it is
            // missing nothing is drawn, but the JPEG stays cached.
            pageLayoutInfo pagePathData = findPageByAllID(pageIndex, srPageIndex);
            if (pagePathData == null) {
                System.out.println("Page not found");
                return;
            }
            jpegCache.put(pagePathData.remotePath, baos.toByteArray());
            BufferedImage jpegImage = getCurrentJPEGPageImage(pagePathData);
            pageLayoutInfo pageData = findPageByPageID(pageIndex);
            // An element without step-and-repeat copies has only this window to draw.
            if (pageData.stepRepeatPages.size() == 0) {
                drawCurrentPage(jpegImage, pagePathData, graph);
                return;
            }

            // Window 0 is the element's own record; it is drawn first and the index moves on so
            // the loop below starts with the first copy.
            if (srPageIndex == 0) {
                drawCurrentPage(jpegImage, pageData, graph);
                srPageIndex++;
            }

            // waits till all step repeat pages are listed
            while (pageData.stepRepeatPages.size() < pageData.numStepRepeats - 1) {
                // Waits in 10 ms steps until displayPage has created records for all
                // numStepRepeats - 1 copies.
                Thread.sleep(10);
            }
            // The same image is drawn into later copies while each has the same crop and rotation
            // as the received window; the first copy that differs ends the method.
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

    /**
     * Builds an RGB image the size of pageViewRect from the cached JPEG: the part given by
     * pageImageRect is cut out, scaled to the view and rotated by rotAngle. A view under 2 pixels
     * in width or height gives a 1 by 1 image, and a missing JPEG or a decoding error gives an
     * all-black image of view size.
     */
    public BufferedImage getCurrentJPEGPageImage(pageLayoutInfo pageData) {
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
            // For 90 and 270 degrees the crop's x and width are scaled against the page height and
            // its y and height against the page width, and the crop is scaled to the view with
            // width and height swapped so it fits once rotated.
            if (pageData.rotAngle == 90 || pageData.rotAngle == 270) {
                int srcX = (int) (pageData.pageImageRect.getX() / pageHeight * tempImageWidth + .5);
                int srcY = (int) (pageData.pageImageRect.getY() / pageWidth * tempImageHeight + .5);
                int srcWidth = (int) (pageData.pageImageRect.getWidth() / pageHeight * tempImageWidth + .5);
                int srcHeight = (int) (pageData.pageImageRect.getHeight() / pageWidth * tempImageHeight + .5);
                // Width and height are clamped so the subimage never reaches past the JPEG's right
                // or bottom edge.
                scaledInstance = (tempImage.getSubimage(srcX, srcY,
                        Math.min(srcWidth, tempImage.getWidth() - srcX),
                        Math.min(srcHeight, tempImage.getHeight() - srcY))).getScaledInstance(
                                pageData.pageViewRect.height, pageData.pageViewRect.width, Image.SCALE_DEFAULT);
            } else {
                // Page units are scaled to JPEG pixels and rounded, e.g. page width 200, JPEG
                // width 1000 and crop x 50 give srcX (int)(50 / 200 * 1000 + 0.5) = 250.
                int srcX = (int) (pageData.pageImageRect.getX() / pageWidth * tempImageWidth + .5);
                int srcY = (int) (pageData.pageImageRect.getY() / pageHeight * tempImageHeight + .5);
                int srcWidth = (int) (pageData.pageImageRect.getWidth() / pageWidth * tempImageWidth + .5);
                int srcHeight = (int) (pageData.pageImageRect.getHeight() / pageHeight * tempImageHeight + .5);

                scaledInstance = (tempImage.getSubimage(srcX, srcY,
                        Math.min(srcWidth, tempImage.getWidth() - srcX),
                        Math.min(srcHeight, tempImage.getHeight() - srcY))).getScaledInstance(
                                pageData.pageViewRect.width, pageData.pageViewRect.height, Image.SCALE_DEFAULT);
            }

            // getScaledInstance produces its image asynchronously, so MediaTracker waits until it
            // is complete before it is drawn.
            MediaTracker tracker = new MediaTracker(prevImplObject.getImagePanel());
            tracker.addImage(scaledInstance, 0);
            tracker.waitForID(0);

            Graphics2D pageGraph = pageImage.createGraphics();

            // The drawing is rotated by minus the angle around an origin moved so the result lands
            // inside the view: bottom-left for 90, bottom-right for 180, top-right for 270. The
            // rotation and translation are undone afterwards.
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

    /**
     * Cache lookup by the record's remote path; resetSeparations empties the cache and
     * resetValuesForNewLayout does so for packaging layouts.
     */
    public byte[] getJPEGData(pageLayoutInfo pageData) {
        return (byte[]) jpegCache.get(pageData.remotePath);
    }

    public byte[] getJPEGData(String pagePath) {
        return (byte[]) jpegCache.get(pagePath);
    }

    /**
     * Page view raster record in mode 0: int byte count, x, y, width, height, then gzip data. The
     * header is checked and the bytes are always read so the stream stays aligned, but they are
     * decoded and rendered only in mode 0.
     */
    public void drawPageData(DataInputStream dis) {
        int i, widthPixels, heightPixels;

        try {
            int bytesToRead = dis.readInt();

            int xPosition = dis.readInt();
            int yPosition = dis.readInt();

            widthPixels = dis.readInt();
            heightPixels = dis.readInt();

            // Negative values and images whose three colour planes would exceed Integer.MAX_VALUE
            // bytes are rejected before any allocation.
            if (bytesToRead < 0 || widthPixels < 0 || heightPixels < 0
                    || (long) widthPixels * heightPixels * 3 > Integer.MAX_VALUE)
                throw new IOException("Invalid page data header");

            byte[] compressedImageData = readBytes(dis, bytesToRead);

            if (prevImplObject.previewMode != 0)
                return;

            //decompress the image
            byte[] rawImageData = gzipAlgorithm.decompressData(compressedImageData, widthPixels, heightPixels);
            // The decompressed data holds the red, then the green, then the blue plane, each width
            // * height bytes; pixel i takes bytes i, i + size and i + 2 * size with opaque alpha,
            // e.g. in a 2 by 2 image pixel 0 uses bytes 0, 4 and 8.
            int imageSize = widthPixels * heightPixels;
            if (rawImageData == null || rawImageData.length < 3 * imageSize)
                throw new IOException("Invalid page image data");
            int[] inputData = new int[widthPixels * heightPixels];
            for (i = 0; i < imageSize; i++)
                inputData[i] = 0xff000000 | (rawImageData[i] & 0xff) << 16 | (rawImageData[i + imageSize] & 0xff) << 8 | (rawImageData[i + 2 * imageSize] & 0xff);

            prevImplObject.getImagePanel().renderImage(xPosition, yPosition, widthPixels, heightPixels, inputData);
            prevImplObject.getImagePanel().repaint(xPosition, yPosition, widthPixels, heightPixels);

        } catch (IOException ioe) {
            System.out.println("IOException in RasterPreview.drawLw");
        }
    }

    /**
     * Reads exactly length bytes in chunks of up to 4096 and raises EOFException when the stream
     * ends first; a length of 0 returns an empty array.
     */
    private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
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

	
	/**
	 * Layout raster record: int compressed size, two unused ints, width, height, long element id,
	 * int image window index and the bytes, with mask run data following for mask elements. The
	 * image is decoded, cached as JPEG outside mode 0, and drawn into the element's windows.
	 */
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
			// All bytes are read before any check on the record, so an unknown element or a bad
			// size still leaves the stream at the next record.
			byteBuffer = readImageBytes(dataInput, imageSize);
			// The record of the exact image window; it may be null when no such window has been
			// drawn.
			pageInfo = findPageByAllID(currPageIdToDraw, imgWindowIndex);

			elementData = currentLayoutData.getElementById(currPageIdToDraw);
			// For masks, runs follow as int triples (x, y, length), each a one-pixel-high
			// rectangle shifted by the window's view position. A triple with length -1 closes a
			// channel and stores the union of the rectangles collected so far as one Area. The
			// counter counts ints, so numByteMaskRec is three times the number of triples.
			if ((elementData != null) && elementData.isMask()) {
				// Mode 0 writes into the shared pagesMask; other modes write into the record's own
				// pagesMask, or into a throwaway vector when there is no record.
				if (prevImplObject.previewMode == 0)
					currMaskVector = pagesMask;
				else
					currMaskVector = (pageInfo != null) ? pageInfo.pagesMask : new Vector();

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
					} else if (pageInfo != null) { // read the area according the receiving points
						tmpMaskVector.add(new Rectangle(x1 + pageInfo.pageViewRect.x,
								y1 + pageInfo.pageViewRect.y, x2, 1));
					}
				}

				// Rectangles after the last separator form the final area, which is added even
				// when no rectangle was collected.
				area = new Area();
				for (int j = 0; j < tmpMaskVector.size(); j++) {
					Area tmpArea1 = new Area((Rectangle) tmpMaskVector.elementAt(j));
					area.add(tmpArea1);
				}
				currMaskVector.add(area);
			}

			// Without a record only page view can use the image.
			if ((pageInfo == null) && !isPageView)
				return;

			// A zero, negative or oversized image is not drawn; the three planes must fit in one
			// int-indexed array.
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

		// Outside mode 0 the image is re-encoded as JPEG and cached by remote path, so later
		// redraws can crop it locally; page view re-enters imgPanelSizeChanged, which draws from
		// that cache.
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
			// A normal element is cropped to its window from the cached JPEG; a mask keeps the
			// full image, and its size goes into maskJpegSize for the scaling in setClippingMask.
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

		// Step-and-repeat handling follows drawJPEGData: window 0 first, then a wait in 10 ms
		// steps for all copy records, then copies with the same crop and rotation.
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

	/**
	 * Reads exactly size bytes in chunks of up to 65536 and raises EOFException when the stream
	 * ends first; size 0 gives an empty array.
	 */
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

	/**
	 * Draws one window's image at its pageViewRect with the given graphics and transform,
	 * repainting only the part inside clipRect when one is given. In XOR mode the image is kept in
	 * pageInfo.image so later XOR passes can reuse it; otherwise that cached image is dropped.
	 */
	public void drawCurrentPage(BufferedImage bufImage, pageLayoutInfo pageInfo, Graphics2D g2,
			TransformUtil currentTrans, RectangleD clipRect) {

		if (xorMode) {
			pageInfo.image = bufImage;
			g2.setXORMode(Color.white);
		} else
			pageInfo.image = null;

		Rectangle pageViewRect;

		pageViewRect = pageInfo.pageViewRect;

		// The repaint area is cut down to the part of the page inside clipRect, converted to view
		// pixels.
		if (clipRect != null) {
			pageViewRect = pageViewRect.createIntersection(currentTrans.transWorldToView(clipRect)).getBounds();
		}

		ElementData elem = null;
		// clear a part of the inverted mask from the image

		if (currentLayoutData.isPackaging()) {
			// Packaging layouts clip non-mask pages to their mask area; every other case clips one
			// pixel inside the page rectangle so the frame drawn around it is not painted over.
			elem = currentLayoutData.getElementById(pageInfo.pageId);

			if ((elem != null) && (elem instanceof PageData) && !elem.isMask()) {
				setClippingMask(g2, currentTrans, currentLayoutData.indexOfPage(elem), pageInfo.imgWindowIndex);
			} else
				g2.setClip(pageViewRect.x + 1, pageViewRect.y + 1, pageViewRect.width - 2, pageViewRect.height - 2);
		} else
			g2.setClip(pageViewRect.x + 1, pageViewRect.y + 1, pageViewRect.width - 2, pageViewRect.height - 2);

		g2.drawImage(bufImage, pageInfo.pageViewRect.x, pageInfo.pageViewRect.y, null);

		// While the page is drawn for the navigator with the default navigator preview, the
		// navigator panel is repainted instead of the main panel.
		if (saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			if (prevImplObject.getNavigatorImagePanel() != null) {
				prevImplObject.getNavigatorImagePanel().repaint(pageViewRect.x + 1, pageViewRect.y + 1,
						pageViewRect.width - 2, pageViewRect.height - 2);
			}
		} else
			prevImplObject.getImagePanel().repaint(pageViewRect.x + 1, pageViewRect.y + 1, pageViewRect.width - 2,
					pageViewRect.height - 2);

		// Restores the main view rectangle that setRealDrawRec saved before computing navigator
		// coordinates.
		if (navDraw && saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
			pageInfo.restorePageViewInfo();
		}
	}

	
	/**
	 * this method sets the clip area according to its corresponding mask.
	 */
	protected void setClippingMask(Graphics g, TransformUtil currentTrans, int indexOfPage, int imgWindowIndex) {
		// The mask index is indexOfPage + imgWindowIndex - 1, e.g. page index 2 drawn in window 0
		// uses mask 1. Mode 0 reads the shared pagesMask; other modes read the masks kept on the
		// first layout element's record.
		pageLayoutInfo pageInfo = findPageByPageID(currentLayoutData.elementAt(0).getId());

		Vector currMaskVector = null;

		if (prevImplObject.previewMode == 0)
			currMaskVector = pagesMask;
		else
			currMaskVector = pageInfo.pagesMask;

		// An index outside the mask vector leaves the clip as it was.
		if ((indexOfPage < 0) || ((indexOfPage + imgWindowIndex - 1) >= currMaskVector.size()))
			return;
		Area maskArea = (Area) currMaskVector.elementAt(indexOfPage + imgWindowIndex - 1);

		if (maskArea == null)
			return;

		// Outside mode 0 a mask already stored in pagesMask that differs from the record's is used
		// when not drawing the navigator. Otherwise the record's mask, whose coordinates are JPEG
		// pixels, is scaled and moved onto the world's view box when zoomed in or drawing the
		// navigator, then stored in pagesMask outside navigator drawing.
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
					// Scale factor is view box size over mask JPEG size per axis, e.g. a 400 pixel
					// wide box and an 800 pixel wide mask halve all x coordinates.
					transform.setToScale(imageBox.getWidth() / pageInfo.maskJpegSize.getWidth(),
							imageBox.getHeight() / pageInfo.maskJpegSize.getHeight());
					maskArea = maskArea.createTransformedArea(transform);
					transform.setToTranslation(imageBox.getX(), imageBox.getY());
					maskArea = maskArea.createTransformedArea(transform);
				}

				// At the index equal to the vector's size the mask is appended, below it the
				// existing entry is replaced; indexes further out are not stored.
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

		// For the navigator with the default navigator preview a fresh transform fitted to the
		// navigator panel less 4 pixels is built and the page is drawn into navImage, after which
		// the record's main view rectangle is restored. Otherwise it draws into g2 with trans.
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

	
	
	
	/**
	 * Variant used by drawData: draws into graph, or into navImage while the navigator is drawn
	 * with the default navigator preview, with trans and without a clip rectangle.
	 */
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
		// Full redraw through displayLayout(null), which also clears pending server drawing.
		displayLayout(null);
	}

	/** This method redraw the full layout. **/
	protected void displayLayout(RectangleD clipRect) {
		// if we are during the drawing prosess need to termminate it, and start new one
		sendClearRequest();
		// sendClearRequest runs first so the server stops drawing the previous pass, then the
		// layout is redrawn with its background cleared.
		displayLayout(clipRect, true);
	}

	/** This method redraw the full layout. **/
	protected void displayLayout(RectangleD clipRect, boolean clearBack) {

		// Does nothing in page view, where only the single page is shown.
		if (isPageView)
			return;
		ElementData elem = null;

		// Outside mode 0, packaging layouts take their masks from the first element's record,
		// cloned so that setClippingMask's updates go into a separate vector.
		if ((prevImplObject.previewMode != 0) && currentLayoutData.isPackaging()) {
			elem = currentLayoutData.elementAt(0);
			pageLayoutInfo pageInfo1 = findPageByPageID(elem.getId());

			if ((pageInfo1 != null) && (pageInfo1.pagesMask.size() > 0))
				pagesMask = (Vector) pageInfo1.pagesMask.clone();
		}

		// With a clip only that area is whitened and repainted, and the clip is then widened by 2
		// pixels for drawing so frames crossing its border are complete; without a clip the whole
		// image turns white when clearBack is true.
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

		// A new Graphics for this pass, so clips and XOR state left by earlier drawing do not
		// carry over.
		graph = prevImplObject.getImagePanel().getImage().createGraphics();

		// if grid must appear draw it
		if (prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected())
			drawGridLine(clipRect);

		// draw the pages
		numOfRequestedPages = 0;

		// Type 3 elements are drawn as pages and every other type as marks, in layout order, so
		// later elements paint over earlier ones.
		for (int i = 0; i < currentLayoutData.getNumElements(); i++) {
			elem = currentLayoutData.elementAt(i);

			if (elem.getType() == 3) // PageData
				displayPage((PageData) elem, clipRect, graph, trans, clearBack);
			else // MarkData
				displayMark((MarkData) elem, clipRect, graph, trans);
		}

		// With no requests sent the pass finishes here the way a data type 9 reply would:
		// navigator, guides, busy cursor, measurement objects and packaging frames. Otherwise a
		// TERMINATE_REQUESTS_PER_LAYOUT request follows the page requests and drawTerminated stays
		// false until type 9 arrives.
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

			// Measurement objects are redrawn only after a full redraw.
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

		// The pending inventory selection has been applied by displayPage during this pass and is
		// dropped.
		if (selectedElemsFromPageInv != null) {
			selectedElemsFromPageInv.removeAllElements();
			selectedElemsFromPageInv = null;
		}

		updateEditUndoRedoMenuItems();
	}

	/**
	 * Undo and Redo are enabled and labelled with the layout's next action type; outside mode 1
	 * both are disabled whatever the layout holds.
	 */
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

	/**
	 * Used when a drag starts: the area of the selected elements, their expanded rectangles
	 * widened by 2 pixels and cut to the world, is whitened, and grid, unselected visible elements
	 * and guides are drawn again there, so the XOR copies move over a background without them.
	 * Needs at least one selected element.
	 */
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

		// The grid flag is read here and the variable is reused for the guides flag below.
		boolean showGuidesState = prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected();

		if (showGuidesState)
			drawGridLine(clipRect);

		for (int i = 0; i < currentLayoutData.getNumElements(); i++) {
			elem = currentLayoutData.elementAt(i);
			// Selected box always paint exists
			pageLayoutInfo pageInfo = findPageInLocalVector(elem.getId(), 0);

			// Selected elements are left out because they are drawn separately in XOR while
			// dragging; invisible ones lie outside the view.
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

	/**
	 * Draws every selected element with xorMode set, so calling it twice at the same position
	 * leaves the image as it was; xorMode is cleared again at the end.
	 */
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
		// Union of the encompassing rectangles of all image windows; the array must hold at least
		// one window.
		int index = 0;
		RectangleD enc = (RectangleD) imageBoxes[index].getEncRec().clone();
		for (int i = 0; i < imageBoxes.length; i++) {
			enc = enc.createUnion(imageBoxes[i].getEncRec());
		}

		return enc;
	}

	/**
	 * Pages named Empty or Blank are drawn as outlines at all times, other pages only when outline
	 * mode is on.
	 */
	protected boolean isOutlined(String type) {
		return (prevImplObject.isOutlined || type.equals("Empty") || type.equals("Blank"));
	}

	/**
	 * Default variant that also fills the page background white when it will be drawn later by the
	 * server.
	 */
	protected void displayPage(PageData pageData, RectangleD clipRect, Graphics g2, TransformUtil transMecha) {
		displayPage(pageData, clipRect, g2, transMecha, true);
	}

    /**
     * Draws every image window (step-and-repeat copy) of a page: its image or a server request,
     * frame, name and sign when outlined, a red cross when loading failed, and marks, plus a blue
     * frame around all copies. It also refreshes each window's record: view rectangle, visibility
     * and the list of step-and-repeat records.
     */
    protected void displayPage(PageData pageData, RectangleD updateRec, Graphics graphics, TransformUtil transformUtil, boolean fillBackground) {
        ImageWindowData[] imageWindows = prevImplObject.logic.getImageWindows(pageData, this.currentLayoutData.getPlateSetup().getUserWorldRec());
        RectangleD windowsEncRec = this.calcEncRec(imageWindows);
        // visible area and angle of the last page image drawn, so an identical copy reuses that image
        RectangleD lastVisibleRec = null;
        int lastAngle = 0;
        BufferedImage bufferedImage = null;
        // The area to draw in world units: the update rectangle cut to the world, or the whole
        // world.
        RectangleD clipRec = updateRec != null ? updateRec.createIntersection(transformUtil.getWorldRect()) : transformUtil.getWorldRect();
        // In XOR mode the marks' rectangle is taken without passing the current windows.
        RectangleD marksEncRec = this.xorMode ? pageData.getMarksEncRec() : pageData.getMarksEncRec(windowsEncRec);
        // A page whose marks lie wholly outside the area is skipped; if they lie outside the whole
        // world too, all its windows are marked invisible.
        if (marksEncRec.totalClip(clipRec)) {
            if (marksEncRec.totalClip(transformUtil.getWorldRect())) {
                for (int i = 0; i < imageWindows.length; ++i) {
                    this.findPageInLocalVector(pageData.getId(), i).isVisible = false;
                }
            }
            return;
        }
        for (int i = 0; i < imageWindows.length; ++i) {
            pageLayoutInfo pageLayoutInfo = this.findPageInLocalVector(pageData.getId(), i);
            // Stored on every window's record; drawData and drawJPEGData wait until this many
            // records exist.
            pageLayoutInfo.numStepRepeats = imageWindows.length;
            this.setSelectedPageFromPageInv(pageLayoutInfo);
            RectangleD pageEncRec = imageWindows[i].getEncRec();
            // Hiding bleed shrinks each window by the page's trim: x and y move in by the trim's x
            // and y, and width and height lose x + maxX and y + maxY. E.g. trim x 3 and maxX 5 on
            // a window 100 wide gives x + 3 and width 92.
            if (prevImplObject.isHideBleed) {
                pageEncRec.x += pageData.getICFTrim().getX();
                pageEncRec.y += pageData.getICFTrim().getY();
                pageEncRec.width -= pageData.getICFTrim().getX() + pageData.getICFTrim().getMaxX();
                pageEncRec.height -= pageData.getICFTrim().getY() + pageData.getICFTrim().getMaxY();
            }
            // Only windows reaching into the area are drawn; the others may still have marks
            // inside it.
            if (!pageEncRec.totalClip(clipRec)) {
                pageLayoutInfo.isVisible = true;
                RectangleD visibleRec = pageEncRec.createLocalIntersection(transformUtil.getWorldRect());
                // The window angle in 0..359; rotateAngle keeps the last one for the base class.
                int angle = ((int) imageWindows[i].getAngle() + 360) % 360;
                this.rotateAngle = angle;
                RectangleD pageViewRec = transformUtil.transWorldToView(pageEncRec);
                // setRealDrawRec fits the image into the window's view area and writes view
                // rectangle, crop, sizes, angle and path into the record before the image is drawn
                // or requested.
                RectangleD drawRec = this.setRealDrawRec(pageData, transformUtil.transWorldToView(pageEncRec.createIntersection(transformUtil.incWorldWithPixels(2, transformUtil.getWorldRect()))), imageWindows[i], pageLayoutInfo, transformUtil);
                if (pageLayoutInfo.pageViewRect.width > 0 && pageLayoutInfo.pageViewRect.height > 0) {
                    // Content is drawn only for non-outlined pages that loaded without error; a
                    // window whose visible part and angle equal the previous window's reuses the
                    // last image instead of drawing or requesting again.
                    if (!this.isOutlined(pageData.getName()) && pageData.getLoadStatus() == 0
                            && (lastVisibleRec == null || !lastVisibleRec.equals(visibleRec) || lastAngle != angle)) {
                        // With a cached JPEG (modes other than 0), XOR passes reuse the image kept
                        // by drawCurrentPage, masks at full world zoom outside navigator drawing
                        // use their full image, and other windows are cropped from the JPEG.
                        // Without a cached JPEG the window is requested from the server.
                        if (prevImplObject.previewMode != 0 && this.getJPEGData(pageLayoutInfo) != null) {
                            if (this.xorMode && pageLayoutInfo.image != null) {
                                bufferedImage = pageLayoutInfo.image;
                            } else {
                                bufferedImage = pageData.isMask() && !this.navDraw && pageLayoutInfo.maskFullImage != null && transformUtil.getWorldRect().equals(transformUtil.getGlobalWorldRect()) ? pageLayoutInfo.maskFullImage : this.getCurrentJPEGPageImage(pageLayoutInfo);
                            }
                            this.drawCurrentPage(bufferedImage, pageLayoutInfo, (Graphics2D)graphics, transformUtil, updateRec);
                        } else {
                            this.orderLayoutSpecificPage(pageData, pageLayoutInfo);
                        }
                        lastVisibleRec = visibleRec;
                        lastAngle = angle;
                    } else if (prevImplObject.previewMode != 0 && bufferedImage != null) {
                        this.drawCurrentPage(bufferedImage, pageLayoutInfo, (Graphics2D)graphics, transformUtil, updateRec);
                    }
                }
                // Selected pages get an orange frame except on the navigator, where frames stay
                // black.
                Color frameColor = pageLayoutInfo.isSelected && !this.navDraw ? Color.orange : Color.black;
                if (this.xorMode) {
                    graphics.setXORMode(frameColor);
                } else {
                    graphics.setColor(frameColor);
                }
                Rectangle bounds;
                if (updateRec != null) {
                    bounds = transformUtil.transWorldToView(clipRec).createIntersection(drawRec).getBounds();
                } else {
                    bounds = drawRec.getBounds();
                }
                // The frame is clipped to the window's draw rectangle, cut to the update area when
                // there is one.
                graphics.setClip(bounds.x, bounds.y, bounds.width + 1, bounds.height + 1);
                // The white fill marks a page that will be filled later by a server reply (mode 0
                // or no cached JPEG); packaging layouts, XOR drawing and callers that pass
                // fillBackground false skip it.
                if (!this.currentLayoutData.isPackaging() && !this.xorMode && fillBackground && (prevImplObject.previewMode == 0 || this.getJPEGData(pageLayoutInfo) == null)) {
                    graphics.setColor(Color.white);
                    graphics.fillRect((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getWidth(), (int)drawRec.getHeight());
                }
                // The colour is set again because the white fill changed it.
                frameColor = pageLayoutInfo.isSelected && !this.navDraw ? Color.orange : Color.black;
                if (this.xorMode) {
                    graphics.setXORMode(frameColor);
                } else {
                    graphics.setColor(frameColor);
                }
                if (!this.currentLayoutData.isPackaging()) {
                    graphics.setClip((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth() + 1, (int)bounds.getHeight() + 1);
                    graphics.drawRect((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getWidth(), (int)drawRec.getHeight());
                }
                // Outlined pages show their remote name at the left middle of the window; the text
                // and its position are stored so drawPageFrame can draw it again when the
                // selection changes.
                if (this.isOutlined(pageData.getName())) {
                    String remoteName = pageData.getRemoteName();
                    if (!this.currentLayoutData.isPackaging()) {
                        graphics.setClip((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getWidth() + 1, (int)drawRec.getHeight() + 1);
                    }
                    graphics.drawString(remoteName, (int)drawRec.getX() + 2, (int)drawRec.getY() + (int)drawRec.getHeight() / 2);
                    pageLayoutInfo.pageName = remoteName;
                    pageLayoutInfo.xNamePos = (int)drawRec.getX() + 2;
                    pageLayoutInfo.yNamePos = (int)drawRec.getY() + (int)drawRec.getHeight() / 2;
                }
                // Outlined, loaded, non-mask pages get the orientation sign; any page with a
                // non-zero load status is crossed out in red instead.
                if (!pageData.isMask() && this.isOutlined(pageData.getName()) && pageData.getLoadStatus() == 0) {
                    this.displayPageSign(pageLayoutInfo, pageViewRec, angle, graphics, transformUtil);
                } else if (pageData.getLoadStatus() != 0) {
                    // pages that failed to load are crossed out
                    if (this.xorMode) {
                        graphics.setXORMode(Color.red);
                    } else {
                        graphics.setColor(Color.red);
                    }
                    graphics.drawLine((int)drawRec.getX(), (int)drawRec.getY(), (int)drawRec.getMaxX(), (int)drawRec.getMaxY());
                    graphics.drawLine((int)drawRec.getX(), (int)drawRec.getMaxY(), (int)drawRec.getMaxX(), (int)drawRec.getY());
                }
                prevImplObject.getImagePanel().repaint((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth() + 1, (int)bounds.getHeight() + 1);
                // A non-zero mark setting draws a mark set around every copy.
                if (pageData.getStepData().getMarkPerCopy() != 0) {
                    this.displayPageMarks(imageWindows[i].getEncRec(), windowsEncRec, imageWindows[i].getAngle(), pageData, graphics, transformUtil, pageLayoutInfo, false);
                }
                continue;
            }
            // A window outside the area can still have marks inside it, so those are drawn.
            if (pageData.getStepData().getMarkPerCopy() != 0 && !pageData.getMarksEncRec(pageEncRec).totalClip(clipRec)) {
                this.displayPageMarks(imageWindows[i].getEncRec(), windowsEncRec, imageWindows[i].getAngle(), pageData, graphics, transformUtil, pageLayoutInfo, false);
            }
            // The record stays visible when the window lies inside the world but outside the
            // update area.
            if (pageEncRec.totalClip(transformUtil.getWorldRect())) {
                pageLayoutInfo.isVisible = false;
                continue;
            }
            pageLayoutInfo.isVisible = true;
        }
        pageLayoutInfo pageLayoutInfo = this.findPageInLocalVector(pageData.getId(), 0);
        Color frameColor = pageLayoutInfo.isSelected && !this.navDraw ? Color.orange : Color.black;
        if (this.xorMode) {
            graphics.setXORMode(frameColor);
        } else {
            graphics.setColor(frameColor);
        }
        // Mark setting 0 draws one mark set around the whole block of copies, using the element's
        // own angle.
        if (pageData.getStepData().getMarkPerCopy() == 0) {
            this.displayPageMarks(windowsEncRec, windowsEncRec, pageData.getAngle(), pageData, graphics, transformUtil, this.findPageByPageID(pageData.getId()), false);
        }
        // With a single window the step-and-repeat records and frame are cleared (except while
        // drawing the navigator) and nothing more is drawn.
        if (imageWindows.length <= 1) {
            if (!this.navDraw) {
                pageLayoutInfo pageInfo = this.findPageByPageID(pageData.getId());
                if (pageInfo != null) {
                    pageInfo.stepRepeatPages.removeAllElements();
                    pageInfo.stepRepeatRect = null;
                }
            }
            return;
        }
        // Drops records of copies beyond the current count, e.g. 6 copy records with 4 windows
        // leaves the 3 for windows 1 to 3.
        for (int i = pageLayoutInfo.stepRepeatPages.size() - 1; i >= imageWindows.length - 1; --i) {
            pageLayoutInfo.stepRepeatPages.remove(i);
        }
        RectangleD frameViewRec = transformUtil.transWorldToView(windowsEncRec);
        // A frame that starts left of or above the view is pinned at -1 so that side is not drawn,
        // and its size shrinks by the overhang plus one, e.g. x -20 with width 100 becomes x -1
        // with width 79.
        if (frameViewRec.getX() < 0.0) {
            frameViewRec.width += frameViewRec.getX() - 1.0;
            frameViewRec.x = -1.0;
        }
        if (frameViewRec.getY() < 0.0) {
            frameViewRec.height += frameViewRec.getY() - 1.0;
            frameViewRec.y = -1.0;
        }
        // the navigator draws with its own frame, so the main view's frame is restored afterwards
        Rectangle savedStepRepeatRect = null;
        if (this.navDraw && pageLayoutInfo.stepRepeatRect != null) {
            savedStepRepeatRect = (Rectangle)pageLayoutInfo.stepRepeatRect.clone();
        }
        // The main view's step-and-repeat rectangle is kept here for the selection and deselection
        // methods, which draw the blue frame again from it.
        if (pageLayoutInfo.stepRepeatRect == null) {
            pageLayoutInfo.stepRepeatRect = new Rectangle((int)frameViewRec.x, (int)frameViewRec.y, (int)frameViewRec.width, (int)frameViewRec.height);
        } else {
            pageLayoutInfo.stepRepeatRect.setRect((int)frameViewRec.x, (int)frameViewRec.y, (int)frameViewRec.width, (int)frameViewRec.height);
        }
        Rectangle frameClip = null;
        if (updateRec != null) {
            frameClip = transformUtil.transWorldToView(clipRec.createIntersection(transformUtil.incWorldWithPixels(2, transformUtil.getWorldRect()))).getBounds();
        }
        this.drawBlueFrame4StepAndRepeat(pageLayoutInfo, frameClip, graphics, transformUtil);
        if (this.navDraw) {
            pageLayoutInfo.stepRepeatRect = savedStepRepeatRect;
        }
    }

    /**
     * Draws the rectangles of a page's mark windows. Fresh windows are computed from encRec and
     * angle and stored on the record, except in XOR mode or with useLastMarks, where the stored
     * windows are used; moveSelectedElements shifts those. Marks outside the world are skipped,
     * and with mark setting 2 also marks that reach into copyRec.
     */
    protected void displayPageMarks(RectangleD encRec, RectangleD copyRec, double angle, PageData pageData, Graphics graphics, TransformUtil transformUtil, pageLayoutInfo pageLayoutInfo, boolean useLastMarks) {
        Rectangle rectangle = null;
        MarkWindowData[] markWindows = null;
        // in XOR mode, or when asked, the mark windows of the last draw are reused
        markWindows = this.xorMode || useLastMarks ? pageLayoutInfo.markWindows : (pageLayoutInfo.markWindows = prevImplObject.logic.getMarkWindows(encRec, angle, pageData.getPageMarksData()));
        // No stored or computed windows means there is nothing to draw.
        if (markWindows == null || markWindows.length == 0) {
            return;
        }
        if (this.xorMode) {
            pageLayoutInfo.markWindows = markWindows;
            graphics.setXORMode(Color.orange);
        }
        rectangle = new Rectangle();
        for (int i = 0; i < markWindows.length; ++i) {
            RectangleD markRec = markWindows[i].getMarkRec();
            if (markRec.totalClip(transformUtil.getWorldRect()) || pageData.getStepData().getMarkPerCopy() == 2 && copyRec != null && !markRec.totalClip(copyRec)) continue;
            // The mark is cut to the world widened by 2 pixels before conversion, so marks on the
            // plate edge keep their frame line.
            RectangleD markViewRec = transformUtil.transWorldToView(markRec.createIntersection(transformUtil.incWorldWithPixels(2, transformUtil.getWorldRect())));
            rectangle.setRect((int)markViewRec.x, (int)markViewRec.y, (int)markViewRec.width, (int)markViewRec.height);
            graphics.setClip(rectangle.x - 1, rectangle.y - 1, rectangle.width + 3, rectangle.height + 3);
            // Marks under 2 pixels wide or high are drawn as a single line from corner to corner.
            if (rectangle.width < 2 || rectangle.height < 2) {
                graphics.drawLine(rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height);
            } else {
                graphics.drawRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
            }
            // Navigator drawing repaints the navigator panel as a whole afterwards, so no main
            // panel repaint is made.
            if (this.navDraw) continue;
            prevImplObject.getImagePanel().repaint(rectangle.x - 1, rectangle.y - 1, rectangle.width + 3, rectangle.height + 3);
        }
    }

    /**
     * Works out where a window's image sits in the view by fitting the file image's aspect ratio
     * into the window's view size, writes view rectangle, crop, view size, page size, angle and
     * path into the record, and returns the rectangle that frames are drawn around.
     */
    protected RectangleD setRealDrawRec(ElementData elementData, RectangleD viewRec, ImageWindowData imageWindowData, pageLayoutInfo pageLayoutInfo, TransformUtil transformUtil) {
        double swap;
        int angle = ((int) imageWindowData.getAngle() + 360) % 360;
        RectangleD orgViewRec = (RectangleD)viewRec.clone();
        RectangleD encRec = imageWindowData.getEncRec();
        // Hiding bleed shrinks the window by the page's trim exactly as in displayPage; marks are
        // not affected.
        if (prevImplObject.isHideBleed && elementData instanceof PageData) {
            encRec.x += elementData.getICFTrim().getX();
            encRec.y += elementData.getICFTrim().getY();
            encRec.width -= elementData.getICFTrim().getX() + elementData.getICFTrim().getMaxX();
            encRec.height -= elementData.getICFTrim().getY() + elementData.getICFTrim().getMaxY();
        }
        RectangleD fileImageRec = new RectangleD();
        RectangleD fileViewRec = new RectangleD();
        // calcFileImageSize fills fileImageRec with the crop in page units and fileViewRec with
        // the view size the image needs at the transform's ratio.
        elementData.calcFileImageSize(transformUtil.getRatio(), fileImageRec, fileViewRec, encRec, transformUtil.getWorldRect().createIntersection(encRec), imageWindowData.getTrimTopLeft(), imageWindowData.getTrimBottomRight(), angle, prevImplObject.isHideBleed);
        RectangleD drawRec = transformUtil.transWorldToView(encRec.createIntersection(transformUtil.getWorldRect()));
        // Outside mode 0 the view size is that of the given, already clipped, view rectangle.
        if (prevImplObject.previewMode != 0) {
            fileViewRec.width = viewRec.width;
            fileViewRec.height = viewRec.height;
        }
        // Aspect fit: e.g. a 200 by 100 view (ratio 2) and a 300 by 100 image (ratio 3) give width
        // 200 and height (int)(200 / 3) = 66. For 90 and 270 degrees the view ratio is inverted
        // first and width and height are swapped after the fit.
        double viewRatio = fileViewRec.getWidth() / fileViewRec.getHeight();
        double imageRatio = fileImageRec.getWidth() / fileImageRec.getHeight();
        boolean rotated = (double)angle == 90.0 || (double)angle == 270.0;
        if (rotated) {
            viewRatio = 1.0 / viewRatio;
        }
        // fit the image's aspect ratio into the view size
        if (viewRatio < imageRatio) {
            if (rotated) {
                drawRec.width = fileViewRec.getHeight();
            } else {
                drawRec.width = fileViewRec.getWidth();
            }
            drawRec.height = (int)(drawRec.getWidth() / imageRatio);
        } else {
            if (rotated) {
                drawRec.height = fileViewRec.getWidth();
            } else {
                drawRec.height = fileViewRec.getHeight();
            }
            drawRec.width = (int)(drawRec.getHeight() * imageRatio);
        }
        if (rotated) {
            swap = drawRec.width;
            drawRec.width = drawRec.height;
            drawRec.height = swap;
        }
        // Edges cut off by the right or bottom of the world rect (its draw rect, in view pixels)
        // keep the clipped view size. Visible edges take the fitted image size.
        if (viewRec.getMaxX() < transformUtil.getDrawRect().getMaxX()) {
            viewRec.width = drawRec.getWidth();
        }
        if (viewRec.getMaxY() < transformUtil.getDrawRect().getMaxY()) {
            viewRec.height = drawRec.getHeight();
        }
        // A rectangle overhanging the left or top edge is pinned at -1 with the fitted size plus
        // one pixel, so only its visible sides get a frame line.
        if (viewRec.getX() < 0.0) {
            viewRec.x = -1.0;
            viewRec.width = drawRec.getWidth() + 1.0;
        }
        if (viewRec.getY() < 0.0) {
            viewRec.y = -1.0;
            viewRec.height = drawRec.getHeight() + 1.0;
        }
        // Mode 0 ignores these adjustments and keeps the clipped view rectangle unchanged.
        if (prevImplObject.previewMode == 0) {
            viewRec = orgViewRec;
        }
        if (pageLayoutInfo != null) {
            // The main view values are saved before navigator coordinates overwrite them;
            // drawCurrentPage restores them afterwards.
            if (this.navDraw && this.saveOutlined && prevImplObject.isDefaultNavigatorPreview) {
                pageLayoutInfo.savePageViewInfo();
            }
            pageLayoutInfo.pageViewRect.x = (int)viewRec.x;
            pageLayoutInfo.pageViewRect.y = (int)viewRec.y;
            // Width and height are kept at 1 or more so later image creation and clips never get a
            // zero size.
            pageLayoutInfo.pageViewRect.width = Math.max(1, (int)viewRec.width);
            pageLayoutInfo.pageViewRect.height = Math.max(1, (int)viewRec.height);
            // A crop that changed during XOR drawing drops the cached image so it is not drawn at
            // the wrong crop.
            if (this.xorMode && !pageLayoutInfo.pageImageRect.equals(fileImageRec)) {
                pageLayoutInfo.image = null;
            }
            pageLayoutInfo.pageImageRect = fileImageRec;
            pageLayoutInfo.viewWidth = (int)fileViewRec.width;
            pageLayoutInfo.viewHeight = (int)fileViewRec.height;
            pageLayoutInfo.pageWidth = elementData.getOrgSize().getX();
            pageLayoutInfo.pageHeight = elementData.getOrgSize().getY();
            pageLayoutInfo.rotAngle = angle;
            pageLayoutInfo.remotePath = elementData.getRemotePath();
        }
        return viewRec;
    }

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

		// Marks follow the same steps as pages in displayPage: hidden when outside the area, image
		// or server request per window, black frame or orange when selected, red cross on load
		// error, blue frame around step-and-repeat copies.
		Color color = Color.black;
		boolean isSelected = false;
		BufferedImage img = null;

		// Selection is tested with equals against the selected elements rather than through the
		// record's isSelected flag.
		for (int i=0; i<selectedElements.size() && !isSelected; i++) {
			if (mark.equals((ElementData)selectedElements.elementAt(i))) {
				isSelected = true;
			}
		}

		if (isSelected && !navDraw)  color = Color.orange;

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

		// A mark outside the drawing area is skipped; only when it is outside the whole world are
		// its records marked invisible.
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
			// A window outside the area but inside the world stays visible without being drawn.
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
				// setRealDrawRec stores the window's view rectangle and crop in its record before
				// the image is drawn or requested.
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
						// An XOR pass reuses the image cached by drawCurrentPage instead of
						// cropping the JPEG again.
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
					// Remembered so the next window with the same visible part and angle reuses
					// img.
					redraw_screenRect = realImageRect;
					lastAngle = sweepAngle;
				}
				else if (!prevImplObject.isOutlined && prevImplObject.previewMode != 0 && img != null) {
					// An identical copy is drawn with the previous window's image, without another
					// request.
					drawCurrentPage(img, layoutData, (Graphics2D)g,
									trans, clip);
				}
				else if (mark.getLoadStatus() == 0) {
					// fill the page area instead of its content
					if (xorMode) g.setXORMode(Color.black);
					else g.setColor(Color.black);

					// Outlined or dynamic marks that loaded are filled black over their clipped
					// view rectangle instead of showing their content.
					rect = bounds;
					rect.width = Math.max(1, rect.width);
					rect.height = Math.max(1, rect.height);
					g.setClip(rect.x+1, rect.y+1,
							  rect.width-1, rect.height-1);
					g.fillRect(rect.x, rect.y, rect.width, rect.height);
				}

				if (xorMode) g.setXORMode(color);
				else g.setColor(color);

				// The frame clip uses the fitted draw rectangle, or the clipped one after a black
				// fill.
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

		// With several windows, copy records beyond the current count are dropped and a blue frame
		// is drawn around the mark's whole expanded rectangle, pinned at -1 on the left and top as
		// for pages.
		if (images.length>1) {
			pageLayoutInfo l = findPageInLocalVector(mark.getId(), 0);
			for (int i=l.stepRepeatPages.size()-1;i>=images.length-1;i--) {
				l.stepRepeatPages.remove(i);
			}
			RectangleD rect = trans.transWorldToView(worldRect);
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
			// A single window clears the step-and-repeat records and frame, except during
			// navigator drawing.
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
		// Draws a three-line sign in the page rectangle and stores the clipped line ends in l so
		// drawPageFrame can draw them again. Its size border is the smaller of width / 4 and
		// height / 2, e.g. 120 by 40 gives min(30, 20) = 20.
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

		if (width/4 > height/2) {
			border = height/2;
		}
		else {
			border = width/4;
		}
			
		// Outside packaging the sign is a corner triangle: top-right for angle 0, bottom-left for
		// 180, top-left for 90, bottom-right for any other angle.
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
			// Packaging draws an arrowhead near the centre, with legs startSign long (border / 3
			// rounded), plus a stem from the middle of its base; it points up for 0, down for 180,
			// left for 90 and right otherwise.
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
			// Every line is cut to the draw rectangle before drawing, so signs of pages partly
			// outside the view stay inside it.
			RectangleD start = drawRect.createLineIntersection((x2+x3)/2, (y2+y3)/2, startX, startY);
			g.drawLine((int)start.getX(), (int)start.getY(), (int)start.getMaxX(), (int)start.getMaxY());
		}

		RectangleD left = drawRect.createLineIntersection((int)x1,(int)y1, (int)x2, (int)y2);
		RectangleD middle = drawRect.createLineIntersection((int)x2,(int)y2, (int)x3, (int)y3);
		RectangleD right = drawRect.createLineIntersection((int)x1, (int)y1, (int)x3, (int)y3);

		g.drawLine((int)left.getX(), (int)left.getY(), (int)left.getMaxX(), (int)left.getMaxY());
		g.drawLine((int)middle.getX(), (int)middle.getY(), (int)middle.getMaxX(), (int)middle.getMaxY());
		g.drawLine((int)right.getX(), (int)right.getY(), (int)right.getMaxX(), (int)right.getMaxY());

		// The stored ends are the clipped ones, so drawPageFrame redraws exactly what is on
		// screen.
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

	/**
	 * params[0] holds the name of the button that closed the dialog. OK applies the new layout
	 * setup; any other answer closes the application when there is no input file and a size change
	 * was required.
	 */
	public void dialogClosed(String dialogName, Object[] params) {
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

	/**
	 * Resets the per-layout records, fits transform and rulers to the plate, flags the navigator,
	 * fits the view, shows the layout size, enables Hide Bleed when the layout has trim data, and
	 * rebuilds the separations. currentLayoutData must already be the layout to show.
	 */
	protected void prepareForNewLayout() {

		// resetValuesForNewLayout points the transform's world at the new plate before
		// setZoom4Trans and createRuler read it.
		resetValuesForNewLayout();

		setZoom4Trans();
		createRuler();

		updateNavigatorImage();
		prevImplObject.fit2Frame();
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

		currentLayoutData.buildSepDataList();
		resetSeparations();
	}

	/**
	 * Called after jobData was replaced: restarts at layout 0, refills the element list and
	 * switches the inventory to the new job with mode argument 2 in mode 1 and 1 otherwise.
	 */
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

	/**
	 * The reader spread button and menu item depend on a non-empty spread file name; Revert needs
	 * a saved job with changes; Recreate Mask needs a preview packaging layout in mode 1; Hide
	 * Bleed is enabled when the layout has trim data and checked only when hiding is also on.
	 */
	public void enableJobBasedMenuItems() {

		PreviewMenuManager pManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		if (prevImplObject.jobData.getReaderSpreadFileName() != null
			&& !prevImplObject.jobData.getReaderSpreadFileName().equals("")) {
			((ImageToolBar)prevImplObject.imgPanelToolBar).setRSEnabled(true);
			pManager.setMenuItemEnabled("onImposAsReaderSpreads", true);
		}
		else {
			((ImageToolBar)prevImplObject.imgPanelToolBar).setRSEnabled(false);
			pManager.setMenuItemEnabled("onImposAsReaderSpreads", false);
		}
		pManager.setMenuItemEnabled("onFileRevert", !prevImplObject.jobData.getFileName().equals("")
			&& prevImplObject.jobData.changed());
		pManager.setMenuItemEnabled("onRecreateMask",  currentLayoutData.isPreviewPackaging()
				&& prevImplObject.previewMode==1);
		pManager.setMenuItemEnabled("onHideBleed", currentLayoutData.isIcfTrim());
		pManager.setMenuItemSelected("onHideBleed", currentLayoutData.isIcfTrim() && prevImplObject.isHideBleed);

	}

	/**
	 * The marks menu follows inventory tab 2, the layout and pages menus are disabled, and single
	 * items are then enabled from the labels the inventory palette offers. Place and Replace share
	 * one menu item, as do Add Blank and Place Blank, whose text is set to the offered label.
	 */
	public void updateModifyMenu() {
		PreviewMenuManager pMenuManager = prevImplObject.getPreviewMediator().getPreviewMenuManager();
		if (prevImplObject.inventoryPalette.getSelectedTab()==2)
			pMenuManager.setModifyMarksEnabled(true);
		else
			pMenuManager.setModifyMarksEnabled(false);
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

	/**
	 * Sets the menus for the current preview mode: the element palette and the Edit and Modify
	 * menus are active only in mode 1, the radio item of the mode and of the view is checked, and
	 * Hide Bleed starts disabled until enableJobBasedMenuItems runs for existing job data.
	 */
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

		// The view radio item: page view when isPageView, reader spreads while orgJobData holds
		// the original job, layouts otherwise.
		if (isPageView)
			pManager.setMenuItemSelected("onImposAsPages", true);
		else  if (orgJobData != null)
			pManager.setMenuItemSelected("onImposAsReaderSpreads", true);
		else
			pManager.setMenuItemSelected("onImposAsLayouts", true);

		pManager.setMenuItemEnabled("onFileRevertToUntrapped", false);

	}

	/**
	 * Starts the LAYOUT_SETUP application with BCenter, job data, server host name and units,
	 * passing this object so dialogClosed gets the result.
	 */
	public void onFileLayoutSetup() {
		Object[] params = new Object[4];
		BCenter bCenter = prevImplObject.getBCenter();
		params[0] = bCenter;
		params[1] = prevImplObject.jobData;
		params[2] = prevImplObject.getServerHostName();
		params[3] = new Integer(units);
		bCenter.startApp("LAYOUT_SETUP", params, prevImplObject, this);
	}

    
    
    /**
     * Undo: the action's elements become the selection, keeping earlier selected elements, and
     * their records are flagged selected. The action type then chooses the handler: element
     * palette types, inventory types, Cut, Paste, Clear, Ungroup and Group, or Layout Size.
     * undoRedoAction makes records created while redrawing start selected.
     */
    public void onEditUndo() {
        Vector undoElems, allUnassignElems;
        // Holds the old vector because selectedElements is replaced by a clone of the undo
        // elements below.
        Vector keepSelecteds = selectedElements;
        undoElems = currentLayoutData.getUndoElements();
        if (undoElems == null) {
            updateEditUndoRedoMenuItems();
            return;
        }
        String actionType;
        RectangleD newRect;

        selectedElements = (Vector) undoElems.clone();

        for (int ii = 0; ii < keepSelecteds.size(); ii++) {
            if (selectedElements.indexOf(keepSelecteds.elementAt(ii)) == -1) {
                selectedElements.add(keepSelecteds.elementAt(ii));
            }
        }


        undoRedoAction = true;
        updatePagesInfoWithSelectedElements();

        if (selectedElements != null) {
            boolean undoDone = false;

            actionType = currentLayoutData.getUndoType();
            if (prevImplObject.elementPalette != null && prevImplObject.elementPalette.isMyActionType(actionType)) {


                // Element palette actions are undone without unassigned elements; a null rectangle
                // means nothing needs redrawing and only the menu labels change.
                newRect = currentLayoutData.undo(null);
                updatePagesInLocalVector();
                if (newRect != null) {
                    updateNavigatorImage();
                    displayLayout(trans.incWorldWithPixels(2, newRect));
                } else {
                    updateEditUndoRedoMenuItems();
                }
                undoDone = true;
            }
            if (!undoDone && prevImplObject.inventoryPalette != null && prevImplObject.inventoryPalette.isMyActionType(actionType)) {
                // Inventory actions get all unassigned elements so the layout can move elements
                // between the plate and the unassigned list.
                allUnassignElems = prevImplObject.inventoryPalette.getAllUnassignElems();
                newRect = currentLayoutData.undo(allUnassignElems);
                
                updatePagesInLocalVector();
                System.out.println("actionType = " + actionType);


                // For Replace and Remove the elements of the redo side leave the local vectors,
                // and the assigned elements of the undo side are selected.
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

            if (!undoDone && (actionType.equals("Cut") || actionType.equals("Paste") ||
                    actionType.equals("Clear") || actionType.equals("Ungroup") || actionType.equals("Group"))) {
                // Cut, Paste, Clear, Ungroup and Group redraw the returned rectangle widened by 2
                // pixels and refresh the inventory.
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
                ed = (ElementData) tmpVec.elementAt(0);
                newRect = currentLayoutData.undo(null);
                // Layout Size: the undo element's original size holds the other plate size, so
                // plate and element swap sizes, and redo can swap them back the same way. E.g.
                // plate 500 by 700 with stored 600 by 800 gives plate 600 by 800 and element 500
                // by 700.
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
            // Selected entries are replaced by the layout's own instances and entries no longer in
            // the layout are dropped, so later changes reach the drawn elements.
            updateSelectedElements();

            if (undoDone) {
                prevImplObject.inventoryPalette.repaint();
                // The inventory shows every selected element that is still in the layout as
                // selected; the element palette and selection rectangle follow.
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
            System.out.println("undoDone = " + undoDone);
        }
        System.out.println("Undo ...");
    }

    /**
     * Each element is removed from the selection and its record from pagesInfo, so it is not drawn
     * or selected again; a null vector is ignored.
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

    /**
     * Walks backwards so removing an entry does not shift entries not yet visited; indexOf matches
     * with equals and the layout's instance replaces the selected one.
     */
    public void updateSelectedElements() {
        ElementData ed;
        int index;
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

    /**
     * Records whose element id no longer exists in the layout are removed, walking backwards for
     * the same reason.
     */
    public void updatePagesInLocalVector() {
        pageLayoutInfo pageinfoobj;
        for (int ii = pagesInfo.size() - 1; ii >= 0; ii--) {
            pageinfoobj = (pageLayoutInfo) pagesInfo.elementAt(ii);
            if (currentLayoutData.getElementById(pageinfoobj.pageId) == null) {
                pagesInfo.remove(ii);
            }
        }
    }

        
    /**
     * Redo mirrors onEditUndo with the redo elements; here stale records are removed after the
     * action type's handler has run.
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

            // Element palette actions are redone without unassigned elements.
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

                // For Replace and Remove the elements of the undo side leave the local vectors and
                // the assigned redo elements are selected.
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
                // Same size swap as in onEditUndo, using the redo element.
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

    /**
     * Shows the busy cursor and sets the saving flag on the preview implementation.
     */
    public void onFileSave() {
        prevImplObject.setBusyCursor(true);
        prevImplObject.saving = true;
        (new Thread() {
            public void run() {
            }
        }).start();

    }

    /**
     * The selection is cleared before the job is reverted, then the preview restarts from layout 0
     * of the reverted job and the job-based menu items are updated.
     */
    public void onFileRevert() {
        prevImplObject.setBusyCursor(true);
        deselectAllPagesOnLayout();
        revertJobData();
        refreshPreviewWithJobData();
        prevImplObject.setBusyCursor(false);
        enableJobBasedMenuItems();
    }

    /**
     * Only works when the job names a reader spread file. The name ReaderSpread makes the logic
     * build the spread job first and store its real name. The current job is kept in orgJobData so
     * onImposAsLayouts can return to it.
     */
    public void onImposAsReaderSpreads() {
        if (prevImplObject.jobData.getReaderSpreadFileName() != null && !prevImplObject.jobData.getReaderSpreadFileName().equals("")) {
            PreviewMenuManager pmf = prevImplObject.getPreviewMediator().getPreviewMenuManager();
            pmf.setMenuItemSelected("onImposAsPages", false);
            pmf.setMenuItemSelected("onImposAsLayouts", false);
            pmf.setMenuItemSelected("onImposAsReaderSpreads", true);
            ((ImageToolBar) prevImplObject.imgPanelToolBar).setImpoViewMode("View spread");

            // Leaving page view removes the page construction display from the complex bar.
            if(isPageView) {
                ((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).removePageConstruction();
                isPageView = false;
            }
            if (prevImplObject.jobData.getReaderSpreadFileName().equals("ReaderSpread")) {
                prevImplObject.setBusyCursor(true);
                prevImplObject.jobData.setReaderSpreadFileName(prevImplObject.logic.createReaderSpreadJob(prevImplObject.jobData.getFileName(), true, true));
            }
            String[] filenames = new String[1];
            filenames[0] = prevImplObject.jobData.getReaderSpreadFileName();
            prevImplObject.setBusyCursor(true);
            try {
                System.out.println("Reader Spread = " + prevImplObject.jobData.getReaderSpreadFileName());
                // The original job is saved before the spread job replaces it; if loading throws,
                // the trace is printed.
                orgJobData = prevImplObject.jobData;
                prevImplObject.jobData = prevImplObject.logic.loadJob(filenames);
                refreshPreviewWithJobData();
                prevImplObject.inventoryPalette.setBoundDirection(isLeftBound);
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void onImposAsLayouts() {
        // Coming back from reader spreads restores the original job and rebuilds the preview;
        // otherwise it is the plain switch from page view to layout view.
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

    /**
     * Cut copies the selection to the clipboard, then clears it with the action type Cut.
     */
    public void onEditCut() {
        onEditCopy();
        clear("Cut");

    }

    /**
     * The clipboard is static and therefore shared by every instance; it receives clones, so later
     * edits of the layout do not change it.
     */
    public void onEditCopy() {
        if (selectedElements.isEmpty()) {
            return;
        }

        clipBoard.removeAllElements();
        for (int ii = 0; ii < selectedElements.size(); ii++) {
            Object ed = ((ElementData) selectedElements.elementAt(ii)).clone();
            clipBoard.add(ed);
        }
    }

    /**
     * Each paste adds fresh clones, so pasting twice gives two sets. Group ids are remapped so
     * pasted members share a new group: the first member of old group 7 draws a new id and later
     * members of 7 reuse it. The undo list holds exact copies marked as removal actions.
     */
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
            ed = (ElementData) ((ElementData) clipBoard.elementAt(ii)).clone();
            if (ed.getGroup() != -1) {
                if (existMap.containsKey(new Long(ed.getGroup()))) {
                    ed.setGroup(((Long) existMap.get(new Long(ed.getGroup()))).longValue());
                } else {
                    val = new Long(JobData.getNextId());
                    existMap.put(new Long(ed.getGroup()), val);
                    ed.setGroup(val.longValue());
                }
            }
            // The pasted area is the union of all new elements, starting from an empty rectangle.
            currentLayoutData.addElement(ed);
            newRect = newRect.createUnion(ed.getExpendEncRec());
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

    /**
     * Removes the selection with the action type Clear.
     */
    public void onEditClear() {
        clear("Clear");
    }

    /**
     * onEditSelectAll and onEditSelectNone are handled by name; any other command inverts the
     * selection.
     */
    public void onEditSelect(String command) {
        if (command.equals("onEditSelectAll")) {
            selectAllPagesOnLayout();
        } else if (command.equals("onEditSelectNone")) {
            deselectAllPagesOnLayout();
        } else {
            inversePageSelectionOnLayout();
        }
    }

    /**
     * Returns at once when the layout reports no overlap in the world. Otherwise the overlap of
     * every pair of visible pages (marks excluded) flashes 15 times, blue on even and red on odd
     * cycles 100 ms apart, and after 500 more ms the union of all overlaps is redrawn to remove
     * the colour. It sleeps on the calling thread throughout.
     */
    public void onShowPageOverlap() {
        if (!currentLayoutData.checkOverlap(trans.getWorldRect())) {
            return;
        }

        RectangleD overlapRect;

        RectangleD totalOverlapRect = null;
        prevImplObject.setBusyCursor(true);
        int blinkCycles = 15;

        graph = prevImplObject.getImagePanel().getImage().createGraphics();

        for (int ii = 0; ii < blinkCycles; ii++) {
            for (int jj = 0; jj < pagesInfo.size(); jj++) {
                pageLayoutInfo pageLayoutInfo1 = (pageLayoutInfo) pagesInfo.elementAt(jj);

                ElementData ed1 = currentLayoutData.getElementById(pageLayoutInfo1.pageId);
                if ((ed1 == null) || ed1 instanceof MarkData) {
                    continue;
                }
                RectangleD pageRect1 = ed1.getExpendEncRec();

                if (!pageLayoutInfo1.isVisible) {
                    continue;
                }

                // Each pair is visited once because the inner loop starts after the outer index.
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

                    // Pairs that do not intersect are skipped.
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

        displayLayout(totalOverlapRect);
        prevImplObject.setBusyCursor(false);
    }

    /**
     * An open guide dialog is brought to the front instead of opening another; otherwise
     * PREVIEW_GUIDE starts with the job data and this object.
     */
    public void onGuidesEdit() {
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

    /**
     * Toggles Show Guides and redraws the whole layout, which draws guides only when the option is
     * on.
     */
    public void onGuidesShow() {
        prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.setSelected(!prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesShow.isSelected());

        redrawLayout();
    }

    public void onGuidesLock() {
    }

    public void onSnapToGuides() {
        prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesSnapToGuides.setSelected(!prevImplObject.getPreviewMediator().getPreviewMenuManager().guidesSnapToGuides.isSelected());
    }

    /**
     * Toggles Show Grid and redraws the whole layout; grid snapping in moveSelectedElements also
     * needs this option on.
     */
    public void onGridShow() {
        prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.setSelected(!prevImplObject.getPreviewMediator().getPreviewMenuManager().gridShow.isSelected());

        redrawLayout();
    }

    /**
     * An open grid dialog is brought to the front instead of opening another; otherwise
     * PREVIEW_GRID starts with BCenter and this object.
     */
    public void onGridEdit() {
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

    /**
     * The page, layout and mark commands below are carried out by the inventory palette.
     */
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

    /**
     * Callback for add AsignPath command.
     *
     */
    public void onAddAssignPath() {
        // Lets the user pick directories, adds them as assign paths to every page of every layout,
        // loading unloaded layouts first, and retries loading pages that had failed. Redraws when
        // the current layout changed and rebuilds the inventory when anything was loaded.
        BFileChooser fc = new BFileChooser();
        BCenter center = prevImplObject.getBCenter();
        if (center != null) {
            fc.setConnector(center.getConnector());
        }

        fc.setCurrentDirectory(fc.getFileSystemView().getDefaultDirectory());
        // Here we can only choose directory
        fc.setFileSelectionMode(BFileChooser.DIRECTORIES_ONLY);
        // Any result other than approval leaves the job unchanged.
        int returnVal = fc.showAddMultipleHiResDialog(prevImplObject.getFrame());

        // Any result other than approve leaves the job untouched.
        if (returnVal == BFileChooser.APPROVE_OPTION) {
            File[] files = fc.getExtendedSelectedFiles();
            // An empty multiple selection falls back to the single selected file; an empty path
            // ends the command.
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

                // A layout that fails to load keeps its existing elements and is still processed.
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
                        // tmp is the page's remote path without its last component.
                        String tmp = rPath.substring(0, rPath.lastIndexOf(0x2f));
                        String[] ap = assignPath;

                        // pages inside a job get the job's folder name appended to each assign path
                        if (tmp.endsWith(".job") || tmp.endsWith(".p")) {
                            // Pages inside a .job folder, or a .p folder within one, get the job
                            // folder's name appended, e.g. /a/x.job/p1.p/page with assign path /b
                            // gives /b/x.job.
                            ap = new String[assignPath.length];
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
                            // Pages with a non-zero load status are loaded again; on success
                            // status, separations, remote path, resolution, creator and original
                            // size are copied from the reloaded page.
                            ElementData[] pageElemData = prevImplObject.logic.loadPage(layout.elementAt(elemNumber).getFullPath());
                            if ((pageElemData != null) && (pageElemData.length > 0)) {
                                if (pageElemData[0].getLoadStatus() == 0) {
                                    layout.elementAt(elemNumber).setStatus(pageElemData[0].getStatus());
                                    layout.elementAt(elemNumber).setLoadStatus(pageElemData[0].getLoadStatus());
                                    layout.elementAt(elemNumber).copySepData(pageElemData[0]);
                                    layout.elementAt(elemNumber).setRemotePath(pageElemData[0].getRemotePath());
                                    layout.elementAt(elemNumber).getResolution().setLocation(pageElemData[0].getResolution());
                                    layout.elementAt(elemNumber).setCreator(pageElemData[0].getCreator());
                                    // Vertical pages store their original size with width and
                                    // height swapped.
                                    if (layout.elementAt(elemNumber).isVerticle()) {
                                        layout.elementAt(elemNumber).getOrgSize().setLocation(pageElemData[0].getOrgSize().getY(), pageElemData[0].getOrgSize().getX());
                                    } else {
                                        layout.elementAt(elemNumber).getOrgSize().setLocation(pageElemData[0].getOrgSize());
                                    }

                                    needRefresh = true;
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
            // One new group id is given to all selected elements; the Group action is inserted
            // before the ids are set.
            return;
        }

        long gId = JobData.getNextId();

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
            // Elements with more than one copy in x or y are split: the element keeps copy 1,
            // every further image window becomes a cloned element placed and rotated like that
            // window, and mark sets around the block become separate mark elements. Single
            // elements just leave their group. All original states and removal copies go into one
            // Ungroup action and the resulting elements become the selection.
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
                // An exact copy of the element before ungrouping is kept for undo.
                orgSelectedElements.add(currentElement.cloneExact());
                elemsToSelect.add(currentElement);

                //before replacing the group with its elements - remove all its mark set from the layout...
                ungroupMarkSet(currentElement, orgSelectedElements, elemsToSelect);

                //independently - always remove step & repeate data...
                currentElement.getStepData().getNumCopies().x = 1;
                // Both copy counts become 1, so the element stands for window 0 only.
                currentElement.getStepData().getNumCopies().y = 1;

                //redraw region = union of whole group pages' recs, enlarged by 2 pixels
                currentElement.calcEncRec(null);
                // The redraw area grows by each element's rectangle widened by 2 pixels, starting
                // with the shrunken element.
                if (totalrecToDraw == null) {
                    totalrecToDraw = trans.incWorldWithPixels(2, currentElement.getExpendEncRec());
                } else {
                    totalrecToDraw = totalrecToDraw.createUnion(trans.incWorldWithPixels(2, currentElement.getExpendEncRec()));
                }

                // Starts at 1 because window 0 is the element itself.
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
                    removeElementCopy.setRemoveAction(true); // "Remove Elements" action
                    orgSelectedElements.add(removeElementCopy);
                    elemsToSelect.add(ed);
                }
            } else {
                // if the group is single element only - just ungroup it!
                elemsToSelect.add(currentElement);
                orgSelectedElements.add(currentElement.cloneExact());
                // A single element only loses its group id; its previous state is already kept for
                // undo.
                currentElement.ungroup();
            }
        }

        // The action and redraw happen only when something was recorded; with a non-empty
        // selection every element adds at least one entry.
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
        // Runs only for elements that have marks and mark setting 0 (one mark set around the whole
        // block). Mark windows are computed for the block, user marks and their mark lists are
        // walked from the end, each taking the next window from the end, so marks and windows pair
        // in reverse. Marks that fail to load still use up their window.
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
                // Inactive user marks are skipped and take no window.
                if (!uPageMark.isActive()) {
                    continue;
                }

                // we need to load mark data from server
                String[] marks = uPageMark.getMarkList();

                //create zero level element and set to it all usefull info
                for (int i = marks.length - 1; i >= 0; i--) {
                    tmpElem = prevImplObject.logic.loadMark(marks[i]);
                    markImageWindowRec = markWindows[iCounter--].getMarkRec();
                    if (tmpElem == null) {
                        continue;
                    }
                    // Each loaded mark becomes a layout element at its window's position, with a
                    // removal copy kept for undo.
                    tmpElem.setLocation(markImageWindowRec.getX(), markImageWindowRec.getY());
                    //This mark will be added to selection duo to the same reason:
                    currentLayoutData.addElement(tmpElem);
                    ElementData markElemCopy = tmpElem.cloneExact();
                    markElemCopy.setRemoveAction(true); //"Remove Elements" action
                    orgSelectedElements.add(markElemCopy);
                    selectedMarks.add(tmpElem);
                }
            }
            // The page's mark data is reset because its marks now exist as separate elements.
            currentElement.getPageMarksData().init();
        }
    }

    /**
     * Recreates the Prev Mask.
     *
     */
    public void onRecreateMask() {
        // Only for preview packaging layouts; the first element is removed and a save is started.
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
        // Resolution of the element under the view point; when there is none, 100 by 100 is
        // returned.
        ImageWindowData iw = new ImageWindowData();
        ElementData ed = currentLayoutData.findIntersection(trans.ViewXtoWorldX(x), trans.ViewYtoWorldY(y), iw,  pagesMask, x, y, true);

        if (ed == null) {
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
        // Clears every record's flag, then sets it again for records whose id matches a selected
        // element, stopping at the first match.
        pageLayoutInfo info;

        for (int i = 0; i < pagesInfo.size(); i++) {
            info = (pageLayoutInfo) pagesInfo.elementAt(i);
            info.isSelected = false;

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
        // Removes each selected element from the layout together with its own record, records an
        // action of the given type, flags the navigator, redraws the old selection area widened by
        // 2 pixels, then empties the selection and its rectangle.
        if (selectedElements.isEmpty()) {
            return;
        }

        ElementData ed;
        pageLayoutInfo info;

        for (int i = 0; i < selectedElements.size(); i++) {
            ed = (ElementData) selectedElements.elementAt(i);
            currentLayoutData.removeElement(ed);

            info = findPageInLocalVector(ed.getId(), 0);
            if (info != null) {
                pagesInfo.remove(info);
            }
        }

        ActionData actionData = new ActionData(selectedElements);
        actionData.setType(type);
        currentLayoutData.insertAction(actionData);
        updateNavigatorImage();

        RectangleD selectionRec = trans.incWorldWithPixels(2, selectedPagesEncRec);
        displayLayout(selectionRec);

        prevImplObject.inventoryPalette.changeView(null);
        selectedElements.removeAllElements();
        selectedPagesEncRec.setRect(0, 0, 0, 0);
    }

    /**
     * Leaving reader spreads first restores the original job; the inventory then shows the job as
     * pages and the separations tab is enabled only in mode 0.
     */
    protected void changeImpoViewMode2ViewPage() {
        if (orgJobData != null) {
            prevImplObject.jobData = orgJobData;
            orgJobData = null;
        }

        PreviewMenuManager pmm = prevImplObject.getPreviewMediator().getPreviewMenuManager();
        ((ImageToolBar) prevImplObject.imgPanelToolBar).setImpoViewMode("View page");
        pmm.setMenuItemSelected("onImposAsLayouts", false);
        pmm.setMenuItemSelected("onImposAsReaderSpreads", false);
        pmm.setMenuItemSelected("onImposAsPages", true);

        // checkRunList runs before the inventory switches, so the run list numbers it shows are
        // current.
        prevImplObject.jobData.checkRunList();
        prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData, prevImplObject.getBCenter(), prevImplObject.previewMode == 1 ? 2 : 1, 0, 2);
        if ((prevImplObject.previewMode == 1) || (prevImplObject.previewMode == 2)) {
            prevImplObject.inventoryPalette.setSeparationTabEnable(false);
        } else {
            prevImplObject.inventoryPalette.setSeparationTabEnable(true);
        }
        isPageView = true;
        changePreview4RunList();
    }

    /**
     * From reader spreads this goes through onImposAsLayouts; otherwise the element list shows
     * layouts again, the page count becomes the number of layouts and the first layout is
     * prepared.
     */
    protected void changeImpoViewMode2ViewLayout() {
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

            prevImplObject.setPagesAmount(prevImplObject.jobData.getNumLayouts());
            prevImplObject.setCurrentPageNumber(1);
            prepareForNewLayout();
        }
    }

    /**
     * Page view setup: rulers are removed, the element list shows the run list, and the first
     * selected element's run list number, or 1 without a selection, becomes the current page. A
     * selected element that is not a page is shown from the current layout by its index; otherwise
     * the run list number is looked up.
     */
    protected void changePreview4RunList() {
        Vector m = new Vector();
        m.add("HiRes Preview");
        m.add("Edit");

        prevImplObject.inventoryPalette.changeMode(prevImplObject.jobData, prevImplObject.getBCenter(), prevImplObject.previewMode == 1 ? 2 : 1, 0, 2);
        removeRuler();

        RasterPreviewComplexBar complexBar = (RasterPreviewComplexBar) prevImplObject.getStatusBar().getComplexBar();
        complexBar.showElementsAsRunList(prevImplObject.jobData);
        complexBar.showPageConstruction(prevImplObject.jobData.layoutAt(0).elementAt(0));

        // The measurements bar stays visible only while the measure tool is active.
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
            _runListN = 1;
        }

        prevImplObject.setPagesAmount(prevImplObject.jobData.getPagesCount());
        prevImplObject.setCurrentPageNumber(_runListN);
        prevImplObject.getImagePanel().setWhiteImageBackground();

        // Resolved to a layout and element index; (0, 0) when no page has that number.
        Point pageElQual = findRunListNumber(_runListN);
        if ((selectedElement != null) && !(selectedElement instanceof PageData)) {
            sendCropRequestForViewPage(-1, currentLayoutData.indexOf(selectedElement));
            prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(currentLayoutData.indexOf(selectedElement));
            // change tab in InventoryPalette to display the selected element
            changeSelectedTab(selectedElement);

        } else {
            sendCropRequestForViewPage(pageElQual.x, pageElQual.y);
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
        // Returns the layout index in x and the element index in y of the first page (type 3) with
        // the given run list number, searching layouts and elements in order; (0, 0) when none
        // matches.
        for (int layNum = 0; layNum < prevImplObject.jobData.getNumLayouts(); layNum++) {
            LayoutData layData = prevImplObject.jobData.layoutAt(layNum);
            for (int elNum = 0; elNum < layData.getNumElements(); elNum++) {
                ElementData elData = layData.elementAt(elNum);
                if ((elData.getType() == 3) && (elData.getRunListNumber() == _runlistNumber)) {
                    return new Point(layNum, elNum);
                }
            }
        }
        return new Point(0, 0);
    }

    /**
     * Processes complex bar's events.
     *
     */
    public void actionPerformed(final ComplexBarEvent e) {
        // Handles the mode combo, the view mode combo and the element list, then gives the focus
        // back to the plug-in on the event thread.
        super.actionPerformed(e);
        if (e.getChangedObject().equals("Preview Mode")) {
            System.out.println("Preview Mode - from Combo Box");
            if (e.getChoosenOption().equals("HiRes Preview")) {
                // Already in mode 0, or the move to the high-res queue failed: the combo is set
                // back to the current mode and nothing else happens.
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
                // Leaving mode 0 also needs a queue move; on failure the combo goes back to HiRes
                // Preview.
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

            // Layout view switches mode in place; page view rebuilds the page view for the new
            // mode.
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
                // In page view the list index plus one is a run list number; in layout view it is
                // a layout index.
                if (isPageView) {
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
            // invokeAndWait runs the focus change on the event thread and blocks until it is done
            // when called from another thread.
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
        // Without a job ticket name nothing has to move and the switch is allowed. Otherwise the
        // queue server is asked to move the job to interactive (high res) or LowRes_dev, and the
        // switch is allowed only when the returned status is 0.
        if (prevImplObject.jtName == null || prevImplObject.jtName.equals("")) {
            return true;
        }

        prevImplObject.setBusyCursor(true);

        Properties p = new Properties();
        p.setProperty("jt", prevImplObject.jtName);
        if (isSwitchHighOrLow) {
            p.setProperty("queue", "interactive");
        } else {
            p.setProperty("queue", "LowRes_dev");
        }
        p.setProperty("host", prevImplObject.getServerName());
        p = QueueServerAdapter.executeQuery(prevImplObject.getServerHostName(), 6070, "10", p);

        String ss = p.getProperty("status");
        System.out.println("Move to Hi Res Queue, status = " + ss);

        prevImplObject.setBusyCursor(false);

        // Only a failed move to high res shows the limit message; a failed move back just returns
        // false.
        if (isSwitchHighOrLow && !ss.equals("0")) {
            BOptionPane.showMessageDialog(null, "Failed to switch to High Res Preview. The Number of High Res " + "Previews on the server has reached it's limit.", "Preview Change Queue", BOptionPane.ERROR_MESSAGE);
        }
        return ss.equals("0");
    }

    /**
     * Processes raster complex bar's events.
     *
     */
    public void actionPerformed(final RasterComplexBarEvent e) {
        // Forwards to the ComplexBarEvent handler.
        actionPerformed((ComplexBarEvent) e);
    }

    /**
     * Switches the outline mode and redraws the layout.
     *
     */
    public void changeOutlineMode() {
        // Pending server drawing is cleared, the outline flag is copied to saveOutlined, the
        // navigator is flagged only while a pass is still running, and the layout is redrawn.
        sendClearRequest();

        saveOutlined = prevImplObject.isOutlined;
        if (!drawTerminated) {
            updateNavigatorImage();
        }
        changeLayoutDisplay();
    }

    /**
     * Mode 0 with the default navigator preview clears the panel and fits it to the frame; other
     * combinations redraw the layout. The inventory is switched to the new mode and the
     * separations tab is enabled only in mode 0.
     */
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

    /**
     * The navigator is flagged except in mode 0 with the default navigator preview, then the
     * layout is redrawn with the new bleed setting.
     */
    public void hideBleedMode() {

        /* update navigator image */
        if (! (prevImplObject.previewMode == 0 && prevImplObject.isDefaultNavigatorPreview)) {
            updateNavigatorImage();
        }

        changeLayoutDisplay();
    }

    protected  void changeLayoutDisplay() {

        try {
            // The panel is cleared and the layout redrawn on the event thread; calls from other
            // threads wait until it is done.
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

    /**
     * The inventory shows the current layout and every selected element as selected.
     */
    protected void updateSelectionsInPageInventory () {

        /* update Inventory palette */
        prevImplObject.inventoryPalette.setCurrentSelectedIndex(prevImplObject.getCurrentPageNumber()-1);

        /* update Inventory palette */
        for (int i= 0; i<selectedElements.size(); i++) {
            ElementData elem = (ElementData) selectedElements.elementAt(i);
            prevImplObject.inventoryPalette.setCurrentSelectedPageInLayout(currentLayoutData.indexOf(elem));
        }

    }

    /**
     * Mode 0 without outlining removes the navigator panel; every other case flags it to be
     * redrawn from the layout when the next pass ends.
     */
    protected void updateNavigatorImage() {
        /* if navigator screen displays white background then remove navigator image */
        /* otherwise re-draw navigator image */
        if (prevImplObject.previewMode == 0 &&
                !prevImplObject.isOutlined
           ) {
            if (prevImplObject.getNavigatorPanel() != null) prevImplObject.getNavigatorPanel().setVisible(false);
            prevImplObject.setNavigatorPanel(null);

        } else {
            redrawNavigator = true;
        }

    }

    /**
     * Draws the layout into navImage with a transform fitted to the navigator panel less 4 pixels.
     * Outline mode is set to the opposite of isDefaultNavigatorPreview for the duration and
     * restored, and navDraw makes the drawing methods work on record copies and skip main panel
     * repaints.
     */
    protected void displayLayoutOnNavigator(RectangleD rec) {
        // A new layout whose only element came from an Add action gets a fresh navigator panel.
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
            navImage = null;
        }

        saveOutlined = prevImplObject.isOutlined;
        prevImplObject.isOutlined = !(prevImplObject.isDefaultNavigatorPreview);
        Dimension dim = prevImplObject.getNavigatorImagePanel().getPreferredSize();
        Dimension tmpDim = new Dimension(dim.width-4, dim.height-4);
        TransformUtil tmpTrans = new TransformUtil();
        tmpTrans.setViewDraw(tmpDim.width, tmpDim.height);
        tmpTrans.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        tmpTrans.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec());

        // A missing or resized navigator image is recreated and installed, and the whole navigator
        // is redrawn by dropping rec.
        if (navImage == null || navImage.getWidth() != tmpDim.width || navImage.getHeight() != tmpDim.height) {
            navImage = new BufferedImage(tmpDim.width, tmpDim.height, BufferedImage.TYPE_INT_RGB);
            prevImplObject.getNavigatorImagePanel().setImage(navImage, 1);
            rec = null;
        }

        Graphics2D g = navImage.createGraphics();

        g.setColor(Color.white);

        Rectangle boundsToRepaint = null;
        RectangleD worldRec = rec;
        // A partial update whitens rec widened by 2 pixels and draws elements in that area widened
        // by 2 more.
        if (worldRec != null) {
            RectangleD newRec = tmpTrans.incWorldWithPixels(2, worldRec);
            boundsToRepaint = tmpTrans.transWorldToView(newRec).getBounds();
            g.fillRect(boundsToRepaint.x, boundsToRepaint.y, boundsToRepaint.width+1, boundsToRepaint.height+1);
            worldRec = tmpTrans.incWorldWithPixels(2, newRec);
        } else {
            g.fillRect(0,0, tmpDim.width, tmpDim.height);
        }

        numOfRequestedPages = 0;

        navDraw = true;
        for (int i=0; i<currentLayoutData.getNumElements();i++) {
            ElementData e = currentLayoutData.elementAt(i);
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

        // Requests sent for navigator windows are followed by the same terminate request as a main
        // pass.
        if (numOfRequestedPages > 0) {
            try {
                StringBuffer sb = new StringBuffer();
                sb.append("TERMINATE_REQUESTS_PER_LAYOUT"); sb.append("\n");
                drawTerminated       = false;
                prevImplObject.sendProcessRequest(sb.toString());
            } catch (Exception e) {e.printStackTrace();}
        }

    }

    /**
     * Called after the element palette changed positions: encompassing rectangles are recomputed
     * and the union of the old and new selection areas, widened by 2 pixels, is redrawn.
     */
    protected void moveSelectedElements() {
        updateEncRectAfterMoveElements();

        RectangleD redrawRec = null;
        RectangleD selectedPagesRec = createUnionForSelectedPages();
        if (selectedPagesEncRec.isEmpty()) {
            redrawRec = selectedPagesRec;
        } else {
            redrawRec  = selectedPagesRec.createUnion(selectedPagesEncRec);
        }
        selectedPagesEncRec = selectedPagesRec;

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
        // The selection is rebuilt from scratch through selectPageOnLayout, which also updates
        // frames, inventory and status bar for each element.
        selectedElements.removeAllElements();        

        for (int i=0; i<selectedPages.size(); i++) {
            selectPageOnLayout(findPageInLocalVector(((ElementData)selectedPages.get(i)).getId(), 0));
        }

        if (prevImplObject.elementPalette != null)
            prevImplObject.elementPalette.update(currentLayoutData, selectedElements, units); 

    }

    /**
     * Creates the element properties palette for the current layout and selection, enabled and
     * visible only in mode 1, and redraws the selection whenever one of its tabs reports a change.
     */
    private void createElementPanel() {

        try {

            prevImplObject.elementPalette = new ElementPropertiesPalette(prevImplObject.getServerHostName(),
                    currentLayoutData, selectedElements, units);
            prevImplObject.installElementPanel(prevImplObject.elementPalette);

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

                    // MOVE_FROM_UNASSIGN moves elements out of the unassigned list. They are removed
                    // from the inventory first, and then the selection is rebuilt from the palette
                    // before the redraw.
                    if (e.getType() == ElementPropertiesPalette.MOVE_FROM_UNASSIGN) {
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
        // Rebuilds the reader spread job with the current binding direction from the original job
        // in orgJobData and shows it; only meaningful in reader spread view, where orgJobData is
        // set.
        prevImplObject.setBusyCursor(true);
        try {
            /* re-order Reader Spreads PDF Job */
            System.out.println("Change reader spread binding = "+ orgJobData.getFileName());
            String[] spreadJobs = new String[1];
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

            // Creates the inventory palette in layout mode with mode argument 2 in mode 1 and 1
            // otherwise, and gives it the waiting unassigned elements once.
            prevImplObject.inventoryPalette = new InventoryPalette(prevImplObject.jobData,
                                                                   prevImplObject.getBCenter(),
                                                                   (prevImplObject.previewMode == 1) ? 2 : 1, 
                                                                   1,
                                                                   1);
            prevImplObject.installInventoryPanel(prevImplObject.inventoryPalette);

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


            // Dispatches inventory events by index: binding toggle, page delete start and end, add
            // and change, replace, mark add and replace, unassigned and browser additions,
            // selection, and layout add and delete.
            prevImplObject.inventoryPalette.addChangePageTabListener(new PageTabEventListener() {

                public void actionPerformed(PageTabEvent e) {

                    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    //                                            Toggle Binding for Reader Spreads                                   //
                    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

                    if (e.getEventIndex() == PageTabEvent.PT_READER_SPREAD) {
                        isLeftBound = !isLeftBound;
                        changeBoundsForReaderSpreads();

                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                                START DELETE                                                //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

                    } else if (e.getEventIndex() == PageTabEvent.PT_START_DELETE) {
                        System.out.println("PageTabEvent.PT_START_DELETE");
                        // The page index addresses pagesInfo and the layout alike; the page's view
                        // rectangle is whitened before its record and selection entry are removed.
                        pageLayoutInfo plInfo = (pageLayoutInfo) pagesInfo.elementAt(e.getPageIndex());
                        System.out.println("Page to be deleted: rect = "+plInfo.pageViewRect);
                        graph.setColor(Color.white);
                        graph.setClip(plInfo.pageViewRect.x,plInfo.pageViewRect.y,plInfo.pageViewRect.width+1,plInfo.pageViewRect.height+1);
                        graph.fillRect(plInfo.pageViewRect.x,plInfo.pageViewRect.y,plInfo.pageViewRect.width+1,plInfo.pageViewRect.height+1);
                        prevImplObject.getImagePanel().repaint(plInfo.pageViewRect.x,plInfo.pageViewRect.y,plInfo.pageViewRect.width+1,plInfo.pageViewRect.height+1);

                        removePageInLocalVector(currentLayoutData.elementAt(e.getPageIndex()).getId());
                        selectedElements.remove(currentLayoutData.elementAt(e.getPageIndex()));

                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                                END DELETE                                                  //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////                        
                    } else if (e.getEventIndex() == PageTabEvent.PT_ADD || e.getEventIndex() == PageTabEvent.PT_END_DELETE || e.getEventIndex() == PageTabEvent.PT_CHANGE) {
                    	// After an add, finished delete or change the layout's undo rectangle is
                    	// redrawn and the inventory refreshed.
                    	RectangleD r = currentLayoutData.getUndoRectangle();
                    	System.out.println("END_DELETE : worldRec to redraw = "+r);                        
                    	updateNavigatorImage();
                    	displayLayout(r);
                    	prevImplObject.inventoryPalette.changeView(null);
                        
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                            END_IMPOSE or END_MOVE                                          //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    } else if (e.getEventIndex() == PageTabEvent.PT_REPLACE)  {
                    	
                        // After a Replace the old elements leave the local vectors and their area
                        // becomes the selection rectangle, so the redraw covers the old position
                        // too.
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

                    } else if (e.getEventIndex() == PageTabEvent.PT_ADD_MARK) {
                        
                        // Selects the elements with the given layout indexes; an unassigned first
                        // element opens the element palette instead of redrawing.
                        int []selectedPages = e.getSelectedPages();
                        if (selectedPages.length > 0) {
                            Vector selectedPages_v = new Vector();
                            for(int i = 0; i < selectedPages.length; i++){
                                selectedPages_v.add(currentLayoutData.elementAt(selectedPages[i]));
                            }
                            
                            setSelectionInPageInventoryAndVector(selectedPages_v);          
                            
                            if (((ElementData)selectedPages_v.elementAt(0)).isUnassigned()) {
                                prevImplObject.getPreviewMediator().setPaletteVisible(true, 
                                        ElementPalette.APP_ID);                        
                            } else {
                                moveSelectedElements(); 
                            }
                        }                        
                    }
                    else if (e.getEventIndex() == PageTabEvent.PT_REPLACE_MARK) {
                        // Same as the mark add event, except the selection is set after the
                        // redraw.
                        int []selectedPages = e.getSelectedPages();
                        if (selectedPages.length > 0) {
                            Vector selectedPages_v = new Vector();
                            for(int i = 0; i < selectedPages.length; i++){
                                selectedPages_v.add(currentLayoutData.elementAt(selectedPages[i]));
                            }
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
                    } else if (e.getEventIndex() == PageTabEvent.PT_ADD_TO_UNASSIGN || 
                               e.getEventIndex() == PageTabEvent.PT_MOVE_FROM_UNASSIGN) {

                        // Unassigned elements are edited in the element palette, and the layout
                        // selection is cleared so it does not mix with them.
                        prevImplObject.getPreviewMediator().setPaletteVisible(true,
                                ElementPalette.APP_ID);                        
                        Vector unassignElems = prevImplObject.inventoryPalette.getSelectedUnassignElems();
                        if (unassignElems != null) 
                            prevImplObject.elementPalette.update(currentLayoutData, unassignElems, units);

                        /* deselect any other selected elements from previous actions */
                        deselectAllPagesOnLayout();
                        updateEditUndoRedoMenuItems();

                    }  else if (e.getEventIndex() == PageTabEvent.PT_ADD_FROM_BROWSER) {

                        prevImplObject.getPreviewMediator().setPaletteVisible(true,
                                ElementPalette.APP_ID);
                        Vector  selectedPages = prevImplObject.inventoryPalette.getPageFromBrowser();
                        if (selectedPages != null) {
                            // The static isFromBrowser flag tells the element palette that the
                            // elements come from the browser.
                            ElementPropertiesPalette.isFromBrowser = true;
                            prevImplObject.elementPalette.update(currentLayoutData, selectedPages, units);
                        }
                        
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                        //                                           select pages in INVENTORY                                        //
                        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
                    } else if (e.getEventIndex() == PageTabEvent.PT_SELECT) {
                        // Page view shows the selected page; layout view hands the inventory's
                        // selection to selectionChangedOnImposition.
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
                    } else if (e.getEventIndex() == PageTabEvent.PT_ADD_LAYOUT || e.getEventIndex() == PageTabEvent.PT_END_LAYOUT_DELETE) {

                        // The page count and element list follow the number of layouts.
                        prevImplObject.setPagesAmount(prevImplObject.jobData.getNumLayouts());

                        /* refresh List of pages */
                        ((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).
                        fillElementsList(prevImplObject.jobData);

                    }

                } });


            /* Add Listener of Separations Change */     
            prevImplObject.inventoryPalette.addChangeSeparationsListener(new SepsChangeEventListener ()
            {

                // The selection list becomes a comma-terminated string, e.g. [Cyan, Black] gives
                // "Cyan,Black,". Pending drawing is cleared, then page view resends the crop while
                // layout view redraws without whitening; an empty list only whitens the panel.
                public void actionPerformed(SepsChangeEvent e) {

                    try {
                        /* create new Selected Seps String */
                        colorMode = e.getColorOption();
                        Vector selectionList = e.getSelectionList();
                        if (selectionList.size() != 0) {
                            selectedSeps = "";
                            for (int i=0; i<selectionList.size(); i++) {
                                String sep = (String) selectionList.get(i);
                                selectedSeps += sep;
                                selectedSeps += ",";
                            }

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

    /**
     * deselects all pages on layout
     */
   protected void deselectAllPagesOnLayout() {
        // Deselects every record through deselectPageOnLayout.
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
        // Records whose element left the layout are removed. Otherwise the frame of the element
        // and its copies is drawn black, the element leaves the selection, the blue
        // step-and-repeat frame is drawn again, and palettes and status bar are updated.
        if (!pageInfo.isSelected)
            return;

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
        // Walks all records: the matching one is selected if it was not, every other selected
        // record is deselected.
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
        // Rebuilds the selection from every record; records whose element left the layout are
        // removed, and i-- keeps the loop on the entry that moved into the freed index.
        selectedElements.removeAllElements();

        pageLayoutInfo pageInfo = null;
        for(int i = 0; i < pagesInfo.size(); i++){
            pageInfo = (pageLayoutInfo)pagesInfo.elementAt(i);
            ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);

            //check, if a pageinfo is really on layout
            if (pageData == null) {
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
        // Already selected records are left alone; records whose element left the layout are
        // removed instead of selected.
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
        // The element and its copies get orange frames, the blue step-and-repeat frame is drawn
        // again and the element joins the selection; palettes and status bar follow.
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
        // Toggles every record; elements leaving the selection get black frames, the rest orange,
        // and copies take the element's new state.
        pageLayoutInfo pageInfo = null;
        for(int i = 0; i < pagesInfo.size(); i++){
            pageInfo = (pageLayoutInfo)pagesInfo.elementAt(i);
            ElementData pageData = currentLayoutData.getElementById(pageInfo.pageId);

            //check, if a pageinfo is really on layout
            if (pageData == null) {
                pagesInfo.remove(i--);
                continue;
            }

            int tmpInd = -1;
            Color newColor = Color.black;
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
		// The encompassing rectangle of each selected element is recomputed for the plate's user
		// world.
		ElementData pageData = (ElementData)selectedElements.elementAt(i);
		pageData.calcEncRec(currentLayoutData.getPlateSetup().getUserWorldRec());	// set Page encompassing rectangle 
	}
  }

    /**
     * generates a rectangle which include all selected pages
     * @return encopassing rectangle
     */
    protected RectangleD createUnionForSelectedPages() {
        // Union of the expanded rectangles of all selected elements; an empty selection gives the
        // rectangle (0, 0, 0, 0).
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
        // Rebuilds selectedSeps as all layout separations joined by commas without a trailing
        // comma, clears the JPEG cache, and sends a single CLEANUP_DATA request when any element
        // is a dynamic colour bar.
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
        // Handles a change of layout or of the selected elements coming from the inventory or
        // element list. Unassigned elements leave the selection first. A new layout is loaded and
        // prepared, and its selection is applied while it is drawn; on the same layout each record
        // is selected or deselected by the list, and group members follow.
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
                selectedElemsFromPageInv = aSelectedElements;
            }
        }

        ElementData aSelectedPage = null;
        boolean selectDeselectFlag = false;
        if (!displayNeverDisplayedLayout) {
            // Same layout without records: only unassigned elements from the list join the
            // selection.
            if (aSelectedElements != null  && (aSelectedElements.size() != 0) && (pagesInfo.size() == 0))
                for (int ind = 0; ind < aSelectedElements.size(); ++ind) {
                    //only add the new unassigned pages to selectedElements.
                    addUnassignedElementToSelectedElements( (ElementData)(aSelectedElements.elementAt(ind)));
                }


            // Each record is selected when its element is in the list and deselected otherwise;
            // unassigned list entries are added to the selection along the way.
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
                        if (aSelectedElement.isUnassigned()) {
                            addUnassignedElementToSelectedElements(aSelectedElement);
                            continue;
                        }

                        if (aSelectedElement.getId() == currentPageInfo.pageId) {
                            foundPageInSelected = true;
                            break;
                        }
                    }

                    // aSelectedPage remembers one changed element for group handling. With
                    // isValueChanged it is the first record that becomes selected, which sets
                    // selectDeselectFlag, or the first selected record no longer listed, which
                    // leaves the flag false; without it, the first listed record.
                    if (aSelectedPage == null ) {
                    	if (isValueChanged) {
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
            
            // Every element in the same group as aSelectedPage is selected or deselected with it.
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
        // Adds the element only when no selected element has the same id, then updates the element
        // palette.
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

        // Invisible records are skipped. The frame is drawn in blue, clipped to dirtyRect or to
        // the frame itself, from the stored step-and-repeat rectangle.
        if (!pageInfo.isVisible)
            return;
        System.out.println("drawBlueFrame4StepAndRepeat rect = " + pageInfo.stepRepeatRect);

        if (xorMode)
            g.setXORMode(Color.blue);
        else
            g.setColor(Color.blue);


        if (dirtyRect != null) {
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

        // Draws an invisible record's frame not at all. Packaging layouts draw the frame in XOR
        // with orange whatever newColor is, so drawing it a second time removes it.
        if (!pageInfo.isVisible)
            return;
        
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


        // Outlined pages redraw their sign and name from the positions stored by displayPageSign
        // and displayPage.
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
            // Stored mark windows are redrawn with useLastMarks, using the main view's
            // step-and-repeat rectangle in world units as copyRec.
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
   * Before a layout is shown: layout size and transform world follow the plate, all records, masks
   * and selected elements are cleared, and packaging layouts also clear the JPEG cache.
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

  
    /**
     * Returns the element's own record, the first with that id; step-and-repeat copies are not in
     * pagesInfo.
     */
    pageLayoutInfo findPageByPageID(long pageID) {
	    for (int i = 0; i < pagesInfo.size(); i++) {
            if (((pageLayoutInfo)pagesInfo.elementAt(i)).pageId == pageID)
                return (pageLayoutInfo)pagesInfo.elementAt(i);
        }
	    return null;
    }

    /**
     * Index of the element's record in pagesInfo, or -1.
     */
    int getElementIndexInLocalVector(long pageID) {
	    for (int i = 0; i < pagesInfo.size(); i++) {
		    if (((pageLayoutInfo)pagesInfo.elementAt(i)).pageId == pageID)
			    return i;
		        
	    }
	    return -1;
    }

    /**
     * Returns the record itself when its window index matches, otherwise the copy with that index,
     * or null.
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
	    // Looks up the element's record, then the copy for the window index; null when either is
	    // missing.
	    pageLayoutInfo pageInfo = null;
        pageInfo = findPageByPageID(pageID);
        if (pageInfo != null) {
            if (pageInfo.imgWindowIndex != imgWindowIndex)
                pageInfo = findPageBySRIndex(pageInfo, imgWindowIndex);
        }

        return pageInfo;
    }

    /**
     * Removes the element's record together with the copies attached to it.
     */
    protected void removePageInLocalVector(long pageID) {
        pageLayoutInfo pageInfo  = findPageByPageID(pageID);
        if (pageInfo != null)
            pagesInfo.remove(pageInfo);
    }

    // finds the page info for the page id and step&repeat index, creating it if missing
    protected pageLayoutInfo findPageInLocalVector(long pageID, int imgWindowIndex) {
        // A missing element record is created with the given index, and starts selected during
        // undo and redo. A missing copy record is attached to the element's record and takes its
        // selection. While drawing the navigator a clone is returned unless saveOutlined and the
        // default navigator preview are both set, so navigator geometry does not overwrite the
        // main view's records.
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

    if((gridData[2] < 1) || (gridData[3] < 1)) {
        gridData[2] = 20;
        gridData[3] = 20;
	}
     	
	if(gridData[0] < dx && gridData[1] < dy) {
		// snap to the nearer of the two surrounding grid lines
		double actWidth = gridData[0] + (int)((dx - gridData[0])/gridData[2])*gridData[2];
		double nextWidth = actWidth + gridData[2];
		double actGridX = (dx - actWidth < nextWidth - dx)? actWidth : nextWidth;
			
		double actHeight = gridData[1] + (int)((dy - gridData[1])/gridData[3])*gridData[3];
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
	// Finds per axis the guide nearest to either edge of the rectangle and snaps when that
	// distance times the transform ratio is under 5 view pixels. The nearer edge attaches: the
	// left or top edge by setting the position, the right or bottom by shifting. E.g. x 98, width
	// 50, vertical guide at 150: distances 52 and 2, so the right edge attaches and x becomes 100.
	double xDist = 1000000000.;
	double yDist = 1000000000.;
	double xGuid = -1;
	double yGuid = -1;
					
	for(int i = 0; i < prevImplObject.jobData.getNumGuides(); i++){
		GuideData gd = prevImplObject.jobData.guideAt(i);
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
					
	
	if(trans.getRatio().getX() * xDist < 5)	{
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

	/**
	 * Draws a 2-pixel dot at every grid point from the origin to the right and bottom of the panel
	 * image, clipped to the event rectangle when one is given; a cell smaller than 1 becomes 20.
	 */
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
		// Rows and columns stop once their view position reaches the image height or width.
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

		g.setStroke(oldStroke);
	} // drawGridLine method

	/**
	 * Draws each horizontal guide across the full image width at its y and each vertical guide
	 * across its height at its x; with a rectangle only guides whose position lies within it are
	 * drawn, and only that area is repainted.
	 */
	protected void drawGuideLine(RectangleD rectFromEvent) {
		graph.setClip(0,0,(int)trans.getDrawRect().width,(int)trans.getDrawRect().height);
		graph.setColor(GUIDE_COLOR);
		double componentWidth = prevImplObject.getImagePanel().getImage().getWidth();
		double componentHeight = prevImplObject.getImagePanel().getImage().getHeight();

		for (int i = 0; i < prevImplObject.jobData.getNumGuides(); ++i) {
			GuideData guide = prevImplObject.jobData.guideAt(i);
			if (guide.isHorizontal()) {
				if ((rectFromEvent == null) ||
					(rectFromEvent.getY() <= guide.position &&
				 rectFromEvent.getMaxY() >= guide.position)) {
					// The position is put into a rectangle so the transform converts it; only the
					// resulting y (or x below) is used.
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

		if(rectFromEvent != null)
			prevImplObject.getImagePanel().repaint(trans.transWorldToView(rectFromEvent).getBounds());
		else
			prevImplObject.getImagePanel().repaint();
	} // drawGuideLine method

	/**
	 * Dropping one file onto an element replaces it in the run list as a Replace action; otherwise
	 * each loadable file's pages are added at the drop point, each shifted 20 world units down and
	 * right from the previous, in one Add From Browser action. File types 1, 3, 4 and 5 are
	 * accepted; the names of other files are listed in one error message.
	 */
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
		// The cyan highlight from pointDnD is drawn again in XOR to remove it before the drop is
		// applied.
		if (currentDnDElement != null) { // erase old highlighted Raster element
			highlightElement(currentDnDElement);
			currentDnDElement = null;
		}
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
							// Added pages are placed on the plate, not in the unassigned list, and
							// each gets a removal copy for undo.
							newElements[j].setUnassigned(false);
							currentLayoutData.addElement(newElements[j]);
							// add to undo/redo
							ElementData cloneElRemove = newElements[j].cloneExact();
							cloneElRemove.setRemoveAction(true);
							newElems.add(cloneElRemove);
							oldElems.add(newElements[j]);
							newElements[j].calcEncRec(null);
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
				if (newElements != null && newElements.length == 1) {
					RectangleD oldRec = dropOnElem.getExpendEncRec();
					// For a replace the undo list holds the dropped-on element and the new element
					// becomes the selection; the redraw covers old and new rectangles.
					currentLayoutData.replaceRunList(dropOnElem, newElements[0]);
					updateSelectedElements(); //add to currentSelection, highlight, fill in Inventory
					actionName = "Replace";
					// add to undo/redo
					newElems = new Vector();
					oldElems = new Vector();
					newElems.add(dropOnElem);
					oldElems.add(newElements[0]);
					newElements[0].calcEncRec(null);
					undoRedo = oldRec.createUnion(newElements[0].getExpendEncRec());
				}
			}
		}

		// Only a drop that changed the layout records the action, selects the new elements and
		// redraws their area widened by 2 pixels.
		if (newElems != null) {
			ActionData undoRedoAction = new ActionData(newElems);
			undoRedoAction.setType(actionName);
			currentLayoutData.insertAction(undoRedoAction);
			prevImplObject.inventoryPalette.changeView(null); // make sure we're on current layout on InventoryUnassign
			setSelectionInPageInventoryAndVector(oldElems); // make sure elems selected in InventoryUnassigned
			undoRedo = trans.incWorldWithPixels(2, undoRedo);
			selectedPagesEncRec = createUnionForSelectedPages();
			updateNavigatorImage();
			displayLayout(undoRedo);
		}

		if (!unacceptedFiles.equals("")) {
			BOptionPane.showMessageDialog(null,
											 PreviewMessages.formatMessage(
											"Preview_Error_Drop_Files",
											unacceptedFiles), "D&D message",
												 BOptionPane.ERROR_MESSAGE);
		}
	}//fireDnD file

	/**
	 * Dropping from the inventory: removes the drag highlight and passes the world drop point and
	 * the index of the element under it, -1 when there is none, to the inventory palette, which
	 * moves its dragged elements.
	 */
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
			indexInLayout = currentLayoutData.indexOf(el);
		}
		prevImplObject.inventoryPalette.moveFromUnassignToViewPanel(
			trans.ViewXtoWorldX(dropX), trans.ViewYtoWorldY(dropY), indexInLayout);
	}

	/**
	 * Highlighting uses XOR, so drawing the same cyan fill twice removes it: the previous element
	 * is drawn again to erase it and the new one drawn once, and only when the element under the
	 * pointer changed.
	 */
	public void pointDnD(int x, int y) {
		// Check if we're on a Raster element (then we'll replace)
		ImageWindowData mostVisibleImgWin = new ImageWindowData();
		ElementData el = currentLayoutData.findIntersection(
				trans.ViewXtoWorldX(x), trans.ViewYtoWorldY(y),
				mostVisibleImgWin, pagesMask, x, y, false);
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

	/**
	 * Fills every visible image window of the element with cyan in XOR, using setRealDrawRec for
	 * the window's rectangle; a fresh Graphics afterwards leaves graph in paint mode for other
	 * drawing.
	 */
	protected void highlightElement(ElementData el) {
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
				graph.setClip((int) curEncRec.getX(), (int) curEncRec.getY(),
						(int) curEncRec.getWidth() + 1, (int) curEncRec.getHeight() + 1);
				graph.fillRect((int) curEncRec.getX(), (int) curEncRec.getY(),
						(int) curEncRec.getWidth(), (int) curEncRec.getHeight());
				prevImplObject.getImagePanel().repaint( (int)curEncRec.x, (int)curEncRec.y, (int)curEncRec.width + 1, (int)curEncRec.height + 1);
			}
		}
		graph = prevImplObject.getImagePanel().getImage().createGraphics();
	}//highlightElement method

	/**
	 * Layout index -1 means the current layout. Loads the layout when needed, shows the element in
	 * the complex bar, sets the page number to its run list number and stores an unrotated copy in
	 * currPageData; it sends nothing itself.
	 */
	protected void sendCropRequestForViewPage(int layoutIndex, int indexInLayout) {
		LayoutData laydat = ((layoutIndex == -1) ? currentLayoutData : prevImplObject.jobData.layoutAt(layoutIndex));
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
		// The element index must be valid in the chosen layout.
		ElementData el = laydat.elementAt(indexInLayout);
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).setCurrentElement(el);
		prevImplObject.setCurrentPageNumber(el.getRunListNumber());
		currPageData = el.cloneExact();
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
		// Mode 0 appends SEND_CROP_PARAMS with view size, crop, colour and display mode and
		// separations; other modes append PREVIEW_JPEG_FOR_PAGE_REQUEST for the whole page in
		// window 0, which drawData or drawJPEGData caches. Both end with a newline, so several
		// requests can share one buffer.
		setActualSizes();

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

	/**
	 * Sends PREVIEW_PAGE_REQUEST with the element's full path and sets the page number to its run
	 * list number plus one.
	 */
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
		/**
		 * -1 until findPageInLocalVector gives the record an element id.
		 */
		public long pageId = -1; // the page id
		/**
		 * View pixels where this window's image is drawn; written by setRealDrawRec and used by
		 * every frame, clip and repaint.
		 */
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
		/**
		 * viewWidth and viewHeight are the view size the image needs, pageWidth and pageHeight the
		 * element's original size; getCurrentJPEGPageImage uses the page size to scale crops into
		 * JPEG pixels.
		 */
		public double pageHeight = 0; // page height
		// rotation angle of the page
		// This does not contain the rotation of the layout
		public double rotAngle = 0.;
		// atop of this rectangle, we will draw the pages
		public Vector stepRepeatPages = new Vector(); // Vector of Rectangle
		/**
		 * Set by displayPage to the number of image windows; the reply handlers wait until
		 * stepRepeatPages holds numStepRepeats - 1 copies.
		 */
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
		/**
		 * Name and position stored when the page was drawn outlined, so drawPageFrame can draw the
		 * name again.
		 */
		public String pageName = ""; // the name of the page
		public int xNamePos = 0;
		public int yNamePos = 0; // the name coordinate location
		/**
		 * Image kept during XOR drawing so later XOR passes can reuse it; cleared by non-XOR
		 * drawing and by a crop change.
		 */
		public BufferedImage image = null;
		/**
		 * Key into jpegCache for this window's image.
		 */
		public String remotePath = "";
		/**
		 * Mark windows of the last draw; moveSelectedElements shifts them and XOR redraws reuse
		 * them.
		 */
		public MarkWindowData[] markWindows = null;

		// This is a cashed copy of the selected graphic elements of this page
		public Vector pagesMask = new Vector();
		// the display size of pagesMask at 100% zoom
		public Dimension maskJpegSize = new Dimension();
		// full size image of the current element, as returned by the server
		public BufferedImage maskFullImage = null;

		/**
		 * Copy made by savePageViewInfo, read by restorePageViewInfo.
		 */
		private pageLayoutInfo savePageInfo = null;

		/**
		 * Copies the view rectangle, crop, step-and-repeat rectangle and the vector of copies,
		 * whose entries stay shared; images, masks and mark windows are shared with the original.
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

		/**
		 * Saves a clone before navigator drawing overwrites the view values.
		 */
		public void savePageViewInfo() {
			savePageInfo = (pageLayoutInfo)clone();
		}

		/**
		 * Puts back only the view rectangle and view size; restorePageViewInfo needs a preceding
		 * savePageViewInfo.
		 */
		public void restorePageViewInfo() {
			pageViewRect = savePageInfo.pageViewRect;
			viewWidth = savePageInfo.viewWidth; //these should be compressed
			viewHeight = savePageInfo.viewHeight; //into pageViewRect - no need to have them separately
		}

		//The three variables used to build the hashCode may change as a result of
		//a resize action
		public int hashCode() {
			// Combines the hash codes of the three rectangles, e.g. 5, 2 and no step-and-repeat
			// rectangle give 5 + 22 + 0 = 27.
			return pageViewRect.hashCode() + (11 * pageImageRect.hashCode()) +
			 (111 * (stepRepeatRect == null ? 0 : stepRepeatRect.hashCode()));
		}

	} // pageLayoutInfo inner class
}
