/*
 * Lays out a settings area: a CardLayout stack of panels, one for each leaf row of a CheckBoxList,
 * with a header strip above it that changes with the selected row. The list calls selectionChange
 * to switch the visible card and header. It calls stateChange to enable or disable the panels
 * under a group row. initialize has every panel read from the shared PreflightEditorDataObject and
 * then copies eight group enable flags into the list; save mirrors this, panels first and then the
 * flags. Row numbers are the common key for card names, group node ids and the property that each
 * group flag is stored under.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Serves as the list's selection listener and as the change listener of the tabbed header strip;
 * PFC_Constants and GUIConstraints supply the background colours and the font metrics used here.
 */
public class RightManager extends JPanel
        implements PFC_Constants,
        GUIConstraints, ISelection, ChangeListener {

    /**
     * Holds one card for each leaf row, named by that row's number as a string; group rows 1, 5,
     * 8, 12, 18, 22, 24 and 26 have no card.
     */
    private JPanel cardPanel;

    /**
     * Read by initialize and written by save; only the two-argument constructor sets it.
     */
    private PreflightEditorDataObject jni_object;

    /**
     * Column header with the Detect, Report and Fix labels. After init it is the same panel as
     * tabRootHeader, because getTabbedHeader calls getRootPanelHeader a second time and that call
     * overwrites this field.
     */
    private JPanel header;
    /**
     * Zero-height strip shown above card 0, which is also the starting card.
     */
    private JPanel tmpHeader;
    /**
     * Tab strip with the column header below it, shown only while row 17 is selected.
     */
    private JPanel tabHeader;
    private JPanel tabRootHeader;

    private P_ProfileDescription profileDescription;
    private D_InformationPanel docInformationPanel;
    private D_FormatPanel docFormatPanel;
    private D_SecurityPanel docSecurityPanel;
    private P_InformationPanel pageInformationPanel;
    private P_AnnotationPanel pageAnnotationPanel;
    private F_TypePanel fontTypePanel;
    private F_NamePanel fontNamePanel;
    private F_EmbeddingPanel fontEmbeddingPanel;
    private C_RGBPanel colRGBPanel;
    private C_SpotRemapPanel colSpotRemapPanel;
    private C_SpotColorPanel colSpotColorPanel;
    private C_RenderingPanel colRenderingPanel;
    private C_ColorManagement colManagement;
    private I_ResolutionPanel imageResolutionPanel;
    private I_PositionPanel imagePositionPanel;
    private I_CompressionPanel imageCompressionPanel;
    private O_OPIPanel opiPanel;
    private T_TextPanel textPanel;
    private PDF_PDFXPanel pdfPanel;

    /**
     * Shared with every panel; load and save persist its node enable flags at the group row ids.
     */
    private CheckBoxList list = null;

    /**
     * Registers with the list, builds the UI and then loads; init must run first because
     * initialize uses the panels it creates.
     */
    public RightManager(PreflightEditorDataObject jni, CheckBoxList list) {
        super();
        jni_object = jni;
        this.list = list;
        this.list.setSelectionListener(this);
        init();
        initialize();
    } // RightManager(PreflightEditorDataObject, CheckBoxList)

    /**
     * Builds the UI without a data object, so nothing is loaded here.
     */
    public RightManager(CheckBoxList list) {
        super();
        this.list = list;
        this.list.setSelectionListener(this);
        init();
    } // RightManager(CheckBoxList)

    public void initialize() {

        // skip loading when the data object reports a global error
        if ((jni_object.getOPIProperties("GLOBAL_ERROR") != null) && (!jni_object.getOPIProperties("GLOBAL_ERROR").equals("")))
            return;

        // Each panel reads its own settings from the data object before load applies the group
        // flags to the list.
        profileDescription.initialize(jni_object);
        textPanel.initialize(jni_object);
        docInformationPanel.initialize(jni_object);
        docFormatPanel.initialize(jni_object);
        docSecurityPanel.initialize(jni_object);

        pageInformationPanel.initialize(jni_object);
        pageAnnotationPanel.initialize(jni_object);

        colRGBPanel.initialize(jni_object);
        colSpotColorPanel.initialize(jni_object);
        colRenderingPanel.initialize(jni_object);
        colManagement.initialize(jni_object);
        colSpotRemapPanel.initialize(jni_object);

        imageResolutionPanel.initialize(jni_object);
        imagePositionPanel.initialize(jni_object);
        imageCompressionPanel.initialize(jni_object);

        fontTypePanel.initialize(jni_object);
        fontEmbeddingPanel.initialize(jni_object);
        fontNamePanel.initialize(jni_object);

        opiPanel.initialize(jni_object);
        pdfPanel.initialize(jni_object);
        load(jni_object);
    } // initialize()

    /**
     * Writes every panel back into jni_object and then the group flags; unlike initialize it has
     * no GLOBAL_ERROR check.
     */
    public void save() {
        profileDescription.save(jni_object);
        textPanel.save(jni_object);
        docInformationPanel.save(jni_object);
        docFormatPanel.save(jni_object);
        docSecurityPanel.save(jni_object);

        pageInformationPanel.save(jni_object);
        pageAnnotationPanel.save(jni_object);

        colRGBPanel.save(jni_object);
        colSpotColorPanel.save(jni_object);
        colRenderingPanel.save(jni_object);
        colManagement.save(jni_object);
        colSpotRemapPanel.save(jni_object);

        imageResolutionPanel.save(jni_object);
        imagePositionPanel.save(jni_object);
        imageCompressionPanel.save(jni_object);

        fontTypePanel.save(jni_object);
        fontEmbeddingPanel.save(jni_object);
        fontNamePanel.save(jni_object);

        opiPanel.save(jni_object);
        pdfPanel.save(jni_object);
        save(jni_object);
    } // save()

    /**
     * Maps each boolean property onto the group row it governs. Boolean.valueOf is true only for
     * the text true in any letter case, so "TRUE" enables row 1, while null, an absent property or
     * "yes" disables it.
     */
    private void load(PreflightEditorDataObject jni) {
        String value;
        boolean enabled;

        value = jni.getOPIProperties("EnableDocumentParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 1);

        value = jni.getOPIProperties("EnablePageInfoParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 5);

        value = jni.getOPIProperties("EnableFontParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 8);

        value = jni.getOPIProperties("EnableColorParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 12);

        value = jni.getOPIProperties("EnableImageParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 18);

        value = jni.getOPIProperties("EnableOPIParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 22);

        value = jni.getOPIProperties("EnableTextLineArtParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 24);

        value = jni.getOPIProperties("EnablePDFXParams");
        enabled = (Boolean.valueOf(value)).booleanValue();
        list.setNodeEnable(new Boolean(enabled), 26);

    } // load(PreflightEditorDataObject)

    /**
     * Reverses load for the same eight property and row pairs, always writing lowercase true or
     * false, which load reads back unchanged.
     */
    private void save(PreflightEditorDataObject jni) {
        Boolean enabled;

        enabled = list.getNodeEnable(1);
        jni.setOPIProperties("EnableDocumentParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(5);
        jni.setOPIProperties("EnablePageInfoParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(8);
        jni.setOPIProperties("EnableFontParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(12);
        jni.setOPIProperties("EnableColorParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(18);
        jni.setOPIProperties("EnableImageParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(22);
        jni.setOPIProperties("EnableOPIParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(24);
        jni.setOPIProperties("EnableTextLineArtParams", ((enabled.booleanValue() == true) ? "true" : "false"));

        enabled = list.getNodeEnable(26);
        jni.setOPIProperties("EnablePDFXParams", ((enabled.booleanValue() == true) ? "true" : "false"));

    } // save(PreflightEditorDataObject)

    /**
     * Builds every panel, stacks them as cards and adds the blank header. The panels must exist
     * before cardPanel.add and before getTabbedHeader, whose tab listener calls into
     * colManagement.
     */
    private void init() {
        cardPanel = new JPanel();
        cardPanel.setLayout(new CardLayout());
        cardPanel.setBackground(PFC_Constants.BG_COLOR);

        profileDescription = new P_ProfileDescription();
        docInformationPanel = new D_InformationPanel(list);
        docFormatPanel = new D_FormatPanel(list);
        docSecurityPanel = new D_SecurityPanel(list);
        pageInformationPanel = new P_InformationPanel(list);
        pageAnnotationPanel = new P_AnnotationPanel(list);
        fontTypePanel = new F_TypePanel(list);
        fontNamePanel = new F_NamePanel(list);
        fontEmbeddingPanel = new F_EmbeddingPanel(list);
        colSpotRemapPanel = new C_SpotRemapPanel(list);
        colRGBPanel = new C_RGBPanel(list);
        colSpotColorPanel = new C_SpotColorPanel(list);
        colManagement = new C_ColorManagement(list);
        colRenderingPanel = new C_RenderingPanel(list);
        imageResolutionPanel = new I_ResolutionPanel(list);
        imagePositionPanel = new I_PositionPanel(list);
        imageCompressionPanel = new I_CompressionPanel(list);
        opiPanel = new O_OPIPanel(list);
        textPanel = new T_TextPanel(list);
        pdfPanel = new PDF_PDFXPanel(list);

        // Links the PDF/X panel to the colour management panel, so both must be constructed before
        // this call.
        pdfPanel.setColorManagement(colManagement);

        cardPanel.add(profileDescription.getScrollPane(), "0");
        cardPanel.add(docInformationPanel.getScrollPane(), "2");
        cardPanel.add(docFormatPanel.getScrollPane(), "3");
        cardPanel.add(docSecurityPanel.getScrollPane(), "4");
        cardPanel.add(pageInformationPanel.getScrollPane(), "6");
        cardPanel.add(pageAnnotationPanel.getScrollPane(), "7");
        cardPanel.add(fontTypePanel.getScrollPane(), "9");
        // Some panels are added as components directly rather than through getScrollPane.
        cardPanel.add(fontNamePanel, "10");
        cardPanel.add(fontEmbeddingPanel.getScrollPane(), "11");
        cardPanel.add(colRGBPanel.getScrollPane(), "13");
        cardPanel.add(colSpotColorPanel, "14");
        cardPanel.add(colSpotRemapPanel, "15");
        cardPanel.add(colRenderingPanel.getScrollPane(), "16");
        cardPanel.add(colManagement.getScrollPane(), "17");
        cardPanel.add(imageResolutionPanel.getScrollPane(), "19");
        cardPanel.add(imagePositionPanel.getScrollPane(), "20");
        cardPanel.add(imageCompressionPanel.getScrollPane(), "21");
        cardPanel.add(opiPanel.getScrollPane(), "23");
        cardPanel.add(textPanel.getScrollPane(), "25");
        cardPanel.add(pdfPanel, "27");

        {
            // Starts on card 0, which matches tmpHeader being the first header added.
            CardLayout cl = (CardLayout) (cardPanel.getLayout());
            cl.show(cardPanel, "0");
        }

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(500, 400));

        // The panel built by this call is replaced when getTabbedHeader calls getRootPanelHeader
        // again, so only the second header is ever shown.
        getRootPanelHeader();
        getTabbedHeader();

        add(tmpHeader, BorderLayout.NORTH);
        add(cardPanel, BorderLayout.CENTER);
    } // init()

    /**
     * Builds a new one-row GridBag header on each call and stores it in header. Detect has weightx
     * 3.0 and a west anchor, so it takes the spare width and pushes Report and Fix to the right
     * edge.
     */
    private JPanel getRootPanelHeader() {
        header = new JPanel(new GridBagLayout());
        header.setBackground(PFC_Constants.BG_COLOR);

        BLabel detect = new BLabel("Detect");
        String detectFontName = GUIConstraints.FONT_METRICS.getFont().getFontName();
        // Bold, one point larger than the font held by FONT_METRICS.
        detect.setFont(new Font(detectFontName, Font.BOLD, GUIConstraints.FONT_METRICS.getFont().getSize() + 1));
        header.add(detect,
                new GridBagConstraints(0, 0, 1, 1, 3.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));

        BVerticalSeparator separator1 = new BVerticalSeparator();
        header.add(separator1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

        BLabel report = new BLabel("Report");
        String reportFontName = GUIConstraints.FONT_METRICS.getFont().getFontName();
        report.setFont(new Font(reportFontName, Font.BOLD, GUIConstraints.FONT_METRICS.getFont().getSize() + 1));
        header.add(report,
                new GridBagConstraints(2, 0, 1, 1, 0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 8, 0));
        BVerticalSeparator separator2 = new BVerticalSeparator();
        // RELATIVE makes this the next-to-last cell in the row; Fix below uses gridwidth 0, which
        // is REMAINDER, so it closes the row.
        header.add(separator2,
                new GridBagConstraints(3, 0, GridBagConstraints.RELATIVE, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

        BLabel fix = new BLabel("Fix");
        String fixFontName = GUIConstraints.FONT_METRICS.getFont().getFontName();
        fix.setFont(new Font(fixFontName, Font.BOLD, GUIConstraints.FONT_METRICS.getFont().getSize() + 1));
        header.add(fix,
                new GridBagConstraints(4, 0, 0, 1, 0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 8, 0));

        header.setPreferredSize(new Dimension(500, 20));

        header.setBorder(new BBorder(1, new Color(149, 149, 149), new Color(235, 235, 235)));

        return header;
    } // getRootPanelHeader()

    /**
     * Creates tmpHeader and the tabbed header. Both tabs hold empty panels, so the strip only
     * picks an index that is passed to colManagement, and the column header sits under it.
     */
    public JPanel getTabbedHeader() {
        tmpHeader = new JPanel();
        tmpHeader.setBackground(PFC_Constants.TABLE_BG_COLOR);
        tmpHeader.setPreferredSize(new Dimension(500, 0));
        tmpHeader.setMinimumSize(new Dimension(500, 0));
        tmpHeader.add(new BLabel());

        tabHeader = new JPanel();
        tabHeader.setLayout(new BorderLayout());
        tabHeader.setBackground(PFC_Constants.TABLE_BG_COLOR);

        BTabbedPane tabbedPane = new BTabbedPane();
        tabbedPane.setPreferredSize(new Dimension(500, 500));
        // Registered before the tabs are added, so selection changes caused by addTab already
        // reach stateChanged.
        tabbedPane.addChangeListener(this);

        JPanel textTab = new JPanel();
        textTab.setMaximumSize(new Dimension(500, 0));

        JPanel imagesTab = new JPanel();
        imagesTab.setMaximumSize(new Dimension(500, 0));

        // Overrides the 500x500 preferred size set above, leaving a 35-pixel strip.
        tabbedPane.setPreferredSize(new Dimension(500, 35));
        tabbedPane.setMinimumSize(new Dimension(500, 35));

        tabbedPane.addTab("Text and Line Art", textTab);
        tabbedPane.addTab("Images", imagesTab);

        tabHeader.add(tabbedPane, BorderLayout.NORTH);

        // This call also reassigns header, so header and tabRootHeader end up as one panel.
        tabRootHeader = getRootPanelHeader();
        tabHeader.add(tabRootHeader, BorderLayout.CENTER);
        tabRootHeader.setMinimumSize(new Dimension(500, 57));

        return tabHeader;
    } // getTabbedHeader()

    /*--------------
     * Change Listener for tab change
     *---------------*/
    public void stateChanged(ChangeEvent e) {
        // Index 0 is the Text and Line Art tab and 1 is Images; the index is passed on unchanged.
        BTabbedPane tabbedPane = (BTabbedPane) e.getSource();
        int index = tabbedPane.getSelectedIndex();
        colManagement.setActivePanel(index);
    }

    /**
     * Shows the card named by the row and swaps the north header. Group rows have no card, and
     * CardLayout.show ignores unknown names, so selecting row 12 keeps the previous card visible
     * but switches to the column header.
     */
    public void selectionChange(int row) {
        String rowKey = Integer.toString(row);
        {
            CardLayout cl = (CardLayout) (cardPanel.getLayout());
            cl.show(cardPanel, rowKey);
        }

        if (row == 0) {
            // Removing a component that is not a child does nothing, so each branch removes both
            // other headers without checking which one is current.
            remove(header);
            remove(tabHeader);
            add(tmpHeader, BorderLayout.NORTH);
            // revalidate and repaint are needed because the hierarchy changed while the panel may
            // already be on screen.
            revalidate();
            repaint();

        } else if (row == 17) {
            remove(header);
            remove(tmpHeader);
            // A Swing component has only one parent. When the else branch adds header, which is
            // tabRootHeader, to this panel, it is taken out of tabHeader, so it is put back here.
            tabHeader.add(tabRootHeader, BorderLayout.CENTER);
            add(tabHeader, BorderLayout.NORTH);
            revalidate();
            repaint();

        } else {
            remove(tmpHeader);
            remove(tabHeader);
            add(header, BorderLayout.NORTH);
            revalidate();
            repaint();
        }

    } // selectionChange(int)

    /**
     * Applies a group row's checkbox to every panel whose card row follows it: for example, 12
     * covers cards 13 to 17. Card rows and row 0 fall to default and change nothing.
     */
    public void stateChange(boolean enable, int nodeId) {
        switch (nodeId) {
            case 1:
                docInformationPanel.setEnable(enable);
                docSecurityPanel.setEnable(enable);
                docFormatPanel.setEnable(enable);
                break;

            case 5:
                pageInformationPanel.setEnable(enable);
                pageAnnotationPanel.setEnable(enable);
                break;

            case 8:
                fontTypePanel.setEnable(enable);
                fontNamePanel.setEnable(enable);
                fontEmbeddingPanel.setEnable(enable);
                break;

            case 12:
                colRGBPanel.setEnable(enable);
                colManagement.setEnable(enable);
                colSpotColorPanel.setEnable(enable);
                colRenderingPanel.setEnable(enable);
                colSpotRemapPanel.setEnable(enable);
                break;

            case 18:
                imageResolutionPanel.setEnable(enable);
                imageCompressionPanel.setEnable(enable);
                imagePositionPanel.setEnable(enable);
                break;

            case 22:
                opiPanel.setEnable(enable);
                break;

            case 24:
                textPanel.setEnable(enable);
                break;

            case 26:
                pdfPanel.setEnable(enable);
                break;

            default:
                break;
        } // switch
    } // stateChange(boolean, int)
}
