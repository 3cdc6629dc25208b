/*
 * Shows a scaled preview of one flat of an imposition layout as three stacked layers: a marks
 * overlay, a clip overlay and a panel holding the sheet. Job values enter through
 * jobDataHasChanged, which copies them into the shared ImpositionPreviewDataBean, rebuilds the
 * sheet from the bean's current signature and flat, and then scales it. setScale stores a
 * millimetres-per-pixel zoom factor in the bean and resizes the sheet to fit the parent;
 * MarksPanel reads that factor when painting. Changes to the bean's signature or flat, and resizes
 * of any ancestor, trigger the same rebuild or rescale.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Signature;
import com.obnetia.pos.imposition.common.element.Sheet;
import com.obnetia.pos.imposition.common.element.ui.ImpositionElementUI;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.common.layout.ImpositionLayout;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;
import com.obnetia.pos.imposition.template.Template;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class InnerPreviewPanel extends InnerPanel implements PropertyChangeListener, HierarchyBoundsListener, ILayoutContainer {

    /** The panel holding the sheet panel. */
    private JPanel layoutPanel = new JPanel(new BorderLayout());

    /** The panel to paint marks. */
    private MarksPanel marksPanel = null;

    /** The clip panel laid over the sheet. */
    private ClipPanel clipPanel = null;

    /** The sheet size. */
    private Dimension size = null;

    /** The sheet shown in the preview. */
    private Sheet sheet = null;

    /** Specify the size for the margins. */
    private int sheetMargin = 5;

    /** Specify the insets for the component. */
    private Insets insets = new Insets(0, 0, 0, 0);

    /** Specify the background color for the component. */
    protected Color backgroundColor = new Color(100, 100, 100);

    /**
     * Last job values passed to jobDataHasChanged, stored as given; setScreenData works on a copy
     * of them.
     */
    protected Map m_currentValues_hash = null;

    protected ImpositionData impositionData;

    protected Border border = new EmptyBorder(0, 0, 0, 0);

    private ImpositionPreviewDataBean impositionPreviewDataBean = null;

    /**
     * Fills the single grid cell of layoutPanel in both directions with full weight, so the sheet
     * panel takes all of layoutPanel's space.
     */
    private GridBagConstraints sheetPanelGridBagConstraints = new GridBagConstraints(0, 0, 1, 1,
            1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, this.insets, 0, 0);

    private SheetPanel sheetPanel;

    /**
     * Supplies the data bean; when null, the panel creates its own.
     **/
    private IPreviewContainer ipreviewContainer;

    private boolean showBorder = false;

    /**
     * Pixel sizes that setScale uses in place of the parent's width or height while either is
     * still 0, as before the first layout.
     */
    int DEFAULT_SHEET_PANEL_WIDTH = 750;
    int DEFAULT_SHEET_PANEL_HEIGHT = 370;

    /**
     * Only resizes the current sheet in pixels; the matching zoom factor is stored in the bean by
     * setScale, which calls this.
     */
    public void setSheetSize(Dimension size) {
        sheet.setSize(size);
        sheet.revalidate();
        sheet.repaint();
    }

    /**
     * With no container the panel owns a new data bean and turns showBorder on; otherwise it
     * shares the container's bean. The bean must be set before instanceInit, which registers this
     * panel on it and passes it to both overlays.
     */
    public InnerPreviewPanel(IPreviewContainer ipreviewContainer) {
        super();
        ImpositionElementUI.setUI();
        this.ipreviewContainer = ipreviewContainer;
        setShowBorder(ipreviewContainer == null);
        if (ipreviewContainer == null) {
            impositionPreviewDataBean = getImpositionPreviewDataBean();
        } else {
            impositionPreviewDataBean = ipreviewContainer.getImpositionPreviewDataBean();
        }
        instanceInit();
    }

    public ImpositionData getImpostionData() {
        if (impositionPreviewDataBean != null) {
            return impositionPreviewDataBean.getImpositionData();
        }
        return null;
    }

    public ImpositionPreviewDataBean getPreviewDataBean() {
        return impositionPreviewDataBean;
    }

    /**
     * Creates the bean on first use, so the no-container constructor and
     * updateImpositionPreviewDataBean always get a non-null bean.
     */
    public ImpositionPreviewDataBean getImpositionPreviewDataBean() {
        if (impositionPreviewDataBean == null) {
            impositionPreviewDataBean = new ImpositionPreviewDataBean();
        }
        return impositionPreviewDataBean;
    }

    /**
     * Builds the panel tree once. OverlayLayout stacks all three children over the same area;
     * Swing paints the child at index 0 last, so marksPanel, added first, appears above clipPanel
     * and the sheet.
     */
    protected void instanceInit() {
        this.addHierarchyBoundsListener(this);
        marksPanel = new MarksPanel(impositionPreviewDataBean);
        clipPanel = new ClipPanel(impositionPreviewDataBean, sheet);
        impositionPreviewDataBean.addPropertyChangeListener(this);
        layoutPanel.setLayout(new GridBagLayout());
        sheetPanel = new SheetPanel(sheetMargin);
        layoutPanel.add(sheetPanel, sheetPanelGridBagConstraints);

        OverlayLayout overlayLayout = new OverlayLayout(this);
        this.setLayout(overlayLayout);

        this.add(marksPanel);
        this.add(clipPanel);
        this.add(layoutPanel);
        this.setBackground(backgroundColor);
        // A border registered in UIManager under this key takes priority over the default empty
        // border.
        Border border = UIManager.getBorder("SheetContainerElement.border");
        if (border != null) {
            this.setBorder(border);
        } else {
            this.setBorder(this.border);
        }

        // Builds an initial sheet if the bean already holds imposition data; otherwise setSheet
        // returns early.
        setSheet();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public boolean getShowBorder() {
        return showBorder;
    }

    public InnerPreviewPanel() {
        this(null);
    }

    /** Set the margin for the panel. */
    public void setMargin(int margin) {
        // sheetPanel is null only before instanceInit; the stored margin is still read by
        // setScale.
        sheetMargin = margin;
        if (sheetPanel != null) {
            sheetPanel.setMargin(sheetMargin);
        }
    }

    public int getMargin() {
        return sheetMargin;
    }


    /**
     * Replaces the bean's data from the given values and caches the result in the impositionData
     * field.
     */
    private void updateImpositionPreviewDataBean(Map m_currentValues_hash, Template template) {
        getImpositionPreviewDataBean().createInitialData(m_currentValues_hash, template);
        impositionData = getImpositionPreviewDataBean().getImpositionData();
    }

    /**
     * Copies the job values, defaults the page count and rebuilds the preview data.
     */
    protected void setScreenData(Map m_currentValues_hash, Template template) {
        // Works on a copy so the page count default below does not change the caller's map. A
        // NumberOfPages value that is not an Integer makes the cast fail with ClassCastException.
        Map currentValueshashCloned = (Map) new HashMap<>(m_currentValues_hash).clone();
        Object object = currentValueshashCloned.get("NumberOfPages");
        if ((object == null) || (((Integer) object).intValue() == 0)) {
            // Default to one page.
            currentValueshashCloned.put("NumberOfPages", new Integer(1));
        }
        updateImpositionPreviewDataBean(currentValueshashCloned, template);
    }

    public void jobDataHasChanged(Map m_currentValues_hash) {
        jobDataHasChanged(m_currentValues_hash, null);
    }

    /**
     * Order matters: setSheet needs the rebuilt data, and setScale must come after it because
     * setSheet creates the new sheet at its size in millimetres.
     */
    public void jobDataHasChanged(Map m_currentValues_hash, Template template) {
        this.m_currentValues_hash = m_currentValues_hash;
        setScreenData(m_currentValues_hash, template);
        setSheet();
        setScale();
    }

    /** Rebuilds the sheet from the current flat of the current signature. */
    public void setSheet() {
        // The body sits in try/finally so every exit, including the early returns, adds the
        // current sheet to sheetPanel and refreshes layout. When the data is null the field still
        // holds the previous sheet, which is added again.
        ImpositionData impositionData = impositionPreviewDataBean.getImpositionData();
        try {
            if (impositionData == null) {
                return;
            }
            Layout layout = impositionPreviewDataBean.getImpostionLayout(impositionPreviewDataBean.getCurrentSigneture());

            // Millimetre sizes are truncated to whole units; the sheet starts at this size and is
            // resized to pixels by setScale.
            int height = (int) impositionData.getSheetHeightInMM();
            int width = (int) impositionData.getSheetWidthInMM();
            size = new Dimension(width, height);

            Dimension d = new Dimension(width, height);
            ImpositionLayout sheetLayout = new ImpositionLayout(d, 0);
            sheet = new Sheet(d, 0, 0);
            sheet.setEnabled(false);
            // Both overlays must point at the new sheet before it is shown, since they take their
            // positions from it.
            marksPanel.setSheet(sheet);
            clipPanel.setSheet(sheet);
            sheet.setSize(size);
            sheet.setLayout(sheetLayout);
            Signature[] signatures = layout.getSignatures();
            if (signatures == null) {
                return;
            }
            // Only the first signature of the current signature's layout is read, and the bean's
            // flat index picks one of its flats; an index past the end leaves the sheet empty with
            // no error status set.
            if (signatures.length > 0) {
                Flat[] flats = signatures[0].getFlats();
                if (impositionPreviewDataBean.getFlat() >= flats.length) {
                    return;
                }
                sheet.parseLayout(flats[impositionPreviewDataBean.getFlat()].getPages(), 1.0, false);
                marksPanel.setMarks(flats[impositionPreviewDataBean.getFlat()].getMarks());

                sheet.setErrorStatus(0);
            } else {
                // No signatures: the sheet is flagged with status 1 instead of 0.
                sheet.setErrorStatus(1);
            }
        } finally {
            if (sheet != null) {
                sheetPanel.addSheet(sheet);
            }
            this.doLayout();
            revalidate();
            repaint();
        }
    }

    /** Change the scale. */
    public void setScale() {
        // The zoom factor is millimetres per pixel. Example: a 700 x 500 mm sheet in a 750 x 370
        // parent with margin 5 gives 700/740 ≈ 0.946 and 500/360 ≈ 1.389; the larger, 1.389, is
        // used so both sides fit, and the sheet becomes 504 x 360 pixels.
        ImpositionData impositionData = impositionPreviewDataBean.getImpositionData();
        if (impositionData == null) {
            return;
        }

        //get sheet height & width (desired) in MM
        float sheetHeightMM = (float) impositionData.getSheetHeightInMM();
        float sheetWidthMM = (float) impositionData.getSheetWidthInMM();

        //get panel height & width in Pixels
        float panelWidthPt = this.getParent().getWidth();
        float panelHeightPt = this.getParent().getHeight();

        // Fall back to default sizes while the panel is not laid out yet.
        if (panelWidthPt == 0)
            panelWidthPt = DEFAULT_SHEET_PANEL_WIDTH;
        if (panelHeightPt == 0)
            panelHeightPt = DEFAULT_SHEET_PANEL_HEIGHT;

        int margin = this.getMargin();

        // Duplex: use only half the panel width.
        if (impositionData.isDuplex()) {
            // With duplex the width available is halved; in the example above the x factor becomes
            // 700/365 ≈ 1.918 and now decides the scale.
            panelWidthPt = panelWidthPt / 2;
        }

        float zoom_factor_x = sheetWidthMM / (panelWidthPt - (2 * margin));
        float zoom_factor_y = sheetHeightMM / (panelHeightPt - (2 * margin));
        float imposo_scale_factor = Math.max(zoom_factor_x, zoom_factor_y);
        impositionPreviewDataBean.setZoomFactor(imposo_scale_factor);
        setSheetSize(new Dimension((int) (sheetWidthMM / imposo_scale_factor), (int) (sheetHeightMM / imposo_scale_factor)));
    }

    /**
     * Invoked when flat or current sign is changed.
     *
     * @param evt A PropertyChangeEvent object describing the event source
     * and the property that has changed.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // If property is current signature or flat
        // update the preview panel.
        if ((evt.getPropertyName().equals("currentSigneture")) ||
                (evt.getPropertyName().equals("flat"))) {
            // The first call updates the zoom factor before the sheet is rebuilt; the last resizes
            // the new sheet, which setSheet creates at its millimetre size.
            setScale();
            setSheet();
            setScale();
        }
    }

    /**
     * Moves need no rescale; only resizes change the space available.
     */
    public void ancestorMoved(HierarchyEvent e) {
    }

    public void ancestorResized(HierarchyEvent e) {
        // An ancestor component was resized.
        setScale();
    }
}
