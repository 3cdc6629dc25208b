/*
 * Builds a settings page with a fixed list of seven topics on the left and a scroll pane on the
 * right whose view switches to the sub-panel of the selected entry. Setup comes in two steps:
 * initRelated2OutputWidgets can create the list and the CT sub-panel early, and init runs jbInit
 * once to lay out the page and build the other sub-panels. initWidgets and getValuesFromUI pass
 * one RIPOthersParams object to each sub-panel in array order. propertyChange handles output-type
 * changes by toggling CT widgets and the CT list entry, and stores the event to replay from
 * initWidgets while pCT is still null.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.javaFE.operations.common.BListDisableItems;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RIPothersPanel extends JPanel implements ListSelectionListener, GUIConstraints, RIPDefinitions, PropertyChangeListener {
    JPanel pItemsList = new JPanel();
    JScrollPane pItemEntry = new JScrollPane();

    /**
     * The order of these names must match the PANEL_ indices below, because valueChanged uses the
     * selected list index directly as an index into panels.
     */
    public static final String[] itemNames = {"PDF", "CT Handling", "Vignette Handling", "HiRes", "Fonts", "Overprint", "FAF"};

    public static final int PANEL_PDF = 0;
    public static final int PANEL_CT = 1;
    public static final int PANEL_VIGN = 2;
    public static final int PANEL_HIRES = 3;
    public static final int PANEL_FONTS = 4;
    public static final int PANEL_OP = 5;
    public static final int PANEL_FAF = 6;

    BListDisableItems lItems = null;

    /**
     * One sub-panel per list entry, indexed by the PANEL_ constants; initWidgets and
     * getValuesFromUI cast every element to BStandartDialogPanel, so each slot must be filled
     * first.
     */
    JPanel[] panels;

    RIPOthersCTHandling pCT = null;

    Dimension size;
    boolean wasInited = false;

    /**
     * Holds the latest output-type event that arrived while pCT was null; initWidgets replays it.
     */
    PropertyChangeEvent savedEvent = null;

    /**
     * The first call builds the widgets and returns false, and later calls return true; if jbInit
     * throws, the error is printed and the panel still counts as initialised.
     */
    public boolean init() {
        if (!wasInited) {
            try {
                jbInit();
            } catch (Exception e) {
                System.err.println("Failed to init Other panel widgets");
                e.printStackTrace();
            }
            wasInited = true;
            return false;
        }
        return wasInited;
    }

    /**
     * Runs before init so output-type events have a CT panel to act on; jbInit and initItemPanels
     * find lItems and pCT already set and reuse them.
     */
    public void initRelated2OutputWidgets() {
        if (!wasInited) {
            initItemsList();
            pCT = new RIPOthersCTHandling();
            panels = new JPanel[itemNames.length];
            panels[PANEL_CT] = pCT;
        }
    }

    private void jbInit() {
        int panelHeight = 372;
        JPanel itemsPanel = new JPanel();
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.X_AXIS));
        itemsPanel.add(pItemsList);
        itemsPanel.add(Box.createHorizontalStrut(16));
        itemsPanel.add(pItemEntry);
        itemsPanel.setBorder(new EmptyBorder(20, 20, 20, 20));
        itemsPanel.setBackground(GUIConstraints.PanelBackground);

        if (lItems == null) {
            initItemsList();
        }
        lItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lItems.setSelectedIndex(0);
        lItems.addListSelectionListener(this);

        pItemsList.add(lItems, null);
        pItemsList.setBackground(lItems.getBackground());
        pItemsList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        pItemEntry.setBackground(new Color(220, 220, 220));
        pItemEntry.setBorder(null);

        // For example, a list 120 pixels wide leaves 487 - 120 - 56 = 311 pixels of width for
        // every sub-panel.
        int leftWidth = pItemsList.getPreferredSize().width;
        Dimension littleSize = new Dimension(leftWidth, panelHeight);
        // remaining width after the list, both side borders and the strut
        size = new Dimension(487 - leftWidth - 20 - 20 - 16, panelHeight);

        pItemsList.setMaximumSize(littleSize);
        pItemsList.setPreferredSize(littleSize);
        pItemsList.setMinimumSize(littleSize);

        this.setMinimumSize(new Dimension(487, 412));
        this.setMaximumSize(new Dimension(487, 412));
        this.setPreferredSize(new Dimension(487, 412));

        this.setBackground(GUIConstraints.PanelBackground);
        this.setLayout(new BorderLayout());
        this.add(itemsPanel, BorderLayout.CENTER);

        initItemPanels();
    }

    private void initItemPanels() {
        RIPOthersPDF pPDF = new RIPOthersPDF(size);
        // A CT panel made early by initRelated2OutputWidgets has no size yet, so it gets one
        // through init(size) and is not replaced, which keeps the widget state that propertyChange
        // set.
        if (pCT == null) {
            pCT = new RIPOthersCTHandling(size);
        }
        else {
            pCT.init(size);
        }
        RIPOthersVignetteHandling pVignette = new RIPOthersVignetteHandling(size);
        RIPOthersHiResHandling pHiRes = new RIPOthersHiResHandling(size);
        RIPOthersFontsHandling pFont = new RIPOthersFontsHandling(size);
        RIPOthersOverprintHandling pOverprint = new RIPOthersOverprintHandling(size);
        RIPOthersFAF pFAF = new RIPOthersFAF(size);

        //appropriate panels must learn about changes in Both Overprint Bools
        pOverprint.addPropertyChangeListener("BTOP_Changed", pFAF);
        pOverprint.addPropertyChangeListener("BLAOP_Changed", pFAF);

        if (panels == null) {
            panels = new JPanel[itemNames.length];
        }

        panels[PANEL_PDF] = pPDF;
        // Keeps the early CT panel if initRelated2OutputWidgets already put it in this slot.
        if (panels[PANEL_CT] == null) {
            panels[PANEL_CT] = pCT;
        }
        panels[PANEL_VIGN] = pVignette;

        panels[PANEL_HIRES] = pHiRes;
        panels[PANEL_FONTS] = pFont;
        panels[PANEL_OP] = pOverprint;
        panels[PANEL_FAF] = pFAF;

        // PDF is shown first to match setSelectedIndex(0) in jbInit.
        pItemEntry.setViewportView(panels[PANEL_PDF]);
    }

    private void initItemsList() {
        lItems = new BListDisableItems(itemNames);
    }

    /**
     * Ignores events while the selection is still adjusting, then shows the sub-panel at the
     * selected index.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }

        JList theList = (JList) e.getSource();

        if (theList.isSelectionEmpty()) {
        }
        else {
            int index = theList.getSelectedIndex();
            if (index >= 0) {
                pItemEntry.setViewportView(panels[index]);
            }
        }
    }

    /**
     * Needs panels to be fully built by jbInit, because every slot is cast and called.
     */
    public void initWidgets(RIPOthersParams params) {
        int count = panels.length;
        for (int i = 0; i < count; i++) {
            ((BStandartDialogPanel) panels[i]).initWidgets(params);
        }
        // When a file name is set and the input is neither a PDF nor the output of a PDF step, the
        // PDF entry is disabled and the selection moves to CT; an empty file name keeps PDF
        // enabled.
        if ((!params.isInputFilePDF()) && (params.getInputFileName().length() != 0) && (!params.isPreviousStepPDF())) {
            lItems.setItemEnable(0, false);
            lItems.setSelectedIndex(1);
        }
        // Applies an output-type change that arrived before the CT panel existed.
        if (savedEvent != null) {
            this.propertyChange(savedEvent);
        }
    }

    public void getValuesFromUI(RIPOthersParams params) {
        // Before init the sub-panels are not built, so nothing is read.
        if (wasInited) {
            int count = panels.length;
            for (int i = 0; i < count; i++) {
                ((BStandartDialogPanel) panels[i]).getValuesFromUI(params);
            }
        }
        else return;
    }

    /**
     * For an "OutputTypeChanged" event, new value 1 turns CT widgets off and 0 turns them on; new
     * value 2 or 3 disables list entry 1 (CT), and old value 2 enables it again, so going from 2
     * to 0 both enables the entry and turns the CT widgets on.
     */
    public void propertyChange(PropertyChangeEvent event) {
        System.out.println("property Output Type changed");
        if (event.getPropertyName() == "OutputTypeChanged") {
            System.out.println("new Value: " + event.getNewValue());
            System.out.println("old Value: " + event.getOldValue());
            if (pCT != null) {
                if (event.getNewValue().equals(new Integer(1))) {
                    ((RIPOthersCTHandling) panels[PANEL_CT]).changeCTRelatedWidgets(false);
                }
                if (event.getNewValue().equals(new Integer(0))) {
                    ((RIPOthersCTHandling) panels[PANEL_CT]).changeCTRelatedWidgets(true);
                }
                if (event.getNewValue().equals(new Integer(2)) || event.getNewValue().equals(new Integer(3))) {
                    lItems.setItemEnable(1, false);//disable  item with index == 1 from  list
                }
                if (event.getOldValue().equals(new Integer(2))) {
                    lItems.setItemEnable(1, true);//enable   item with index == 1 from  list
                }
            }
            else {
                // Only the most recent event is kept.
                savedEvent = event;
            }
        }
    }
}
