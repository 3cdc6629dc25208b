/*
 * Builds the spot-color preflight options panel: five collapsible RootPanel rows in a scrolling
 * NamesPanel, with fix check boxes, a suffix combo and a separations-count editor, plus a license
 * notice along the bottom. init must run first, since it creates the rows that initialize and save
 * index into. initialize copies string properties from a PreflightEditorDataObject into the
 * widgets, and save writes them back under the same keys. A report row is stored as 0 when its
 * check box is off, and otherwise as its report type plus one. Rows call back checkEnable through
 * RootPanelEnableListener, which counts enabled rows and switches the icon of entry 14 in the
 * optional CheckBoxList.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class C_SpotColorPanel
        extends JPanel implements PFC_Constants, RootPanelEnableListener {

    private JPanel buttons;
    private boolean isEnabled, isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    private RootPanel[] nodes;
    /**
     * Number of rows currently reported as enabled through checkEnable; it is never decremented
     * below zero.
     */
    private int enableRootPanels = 0;
    /**
     * Stays null when the no-argument constructor is used, and then checkEnable skips every icon
     * update.
     */
    private CheckBoxList list = null;
    private BLabel lisence = new BLabel("This feature requires license for color management.", II_INFORMATION, 0);
    /**
     * Vector order is stored data: save writes the suffix combo index, and the comparison combo
     * index plus one, so reordering entries changes what stored values mean.
     */
    private Vector suffixNames = new Vector(), comparisonNames = new Vector();

    private BComboBox spotColorSuffix, separationsNumber;

    /**
     * createFixOnlyVersionPanel gives each of the three Fix boxes its row index as action command
     * and selects it when it is built.
     */
    private BCheckBox convertSpotsToProcess = new BCheckBox("Fix: Convert to CMYK"),
            repairAmbiguousSpots = new BCheckBox("Fix: Repair ambiguous spots"),
            replaceSpotSuffix = new BCheckBox("Fix: Replace spot suffix with:"),
            dontCountCMYK = new BCheckBox("Don't count colors (C,M,Y,K)"),
            dontCountALL = new BCheckBox("Don't count \"All\""),
            dontCountCustomSpot = new BCheckBox("Don't count");
    private BUnitTextField separationsNumberThreshold = new BUnitTextField();
    private BTextField customSpot = new BTextField();

    public C_SpotColorPanel() {
        init();
    }

    public C_SpotColorPanel(CheckBoxList list) {
        this.list = list;
        init();
    }

    // Bottom panel; shows the license notice when no license is present
    private JPanel installButtonsPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        // PreflightEditor.isLicense is read only once, when the panel is built, so the notice does
        // not appear or disappear later.
        if (!PreflightEditor.isLicense)
        	panel.add(lisence, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 5, 0), 0, 0));
        panel.setBackground(TABLE_BG_COLOR);
        return panel;
    }

    public void init() {

        // Each call to init appends another six entries to each vector and builds every row again.
        suffixNames.add("C");
        suffixNames.add("CV");
        suffixNames.add("CVC");
        suffixNames.add("CVS");
        suffixNames.add("CVU");
        suffixNames.add("CVP");

        comparisonNames.add("Equal to");
        comparisonNames.add("Not Equal to");
        comparisonNames.add("More Than");
        comparisonNames.add("More Than or Equal to");
        comparisonNames.add("Less Than");
        comparisonNames.add("Less Than or Equal to");

        spotColorSuffix = new BComboBox(suffixNames);
        separationsNumber = new BComboBox(comparisonNames);
        lisence.setFont(new Font(lisence.getFont().getFontName(), Font.BOLD, lisence.getFont().getSize() + 1));

        // Keeps the fix label in step with the combo; choosing index 1 makes the text "Fix:
        // Replace spot suffix with CV". Until the first selection, the label keeps its initial
        // colon text.
        spotColorSuffix.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String suffix = (String) suffixNames.elementAt(spotColorSuffix.getSelectedIndex());
                replaceSpotSuffix.setText("Fix: Replace spot suffix with " + suffix);
            }
        });

        setLayout(new BorderLayout());
        buttons = installButtonsPanel();
        add("South", buttons);
        namesPanel = new NamesPanel();

        // Indexes 0 to 4 are shared by the fix-box action commands, selectFix, and the property
        // keys in save and initialize.
        nodes = new RootPanel[5];

        // createPanel also adds the row to namesPanel, so the order of these calls is the display
        // order.
        nodes[0] = createPanel("Spot color is used", createFixOnlyVersionPanel(convertSpotsToProcess, 0));
        nodes[0].setParentListener(this);
        nodes[1] = createPanel("Spot color definition is ambiguous", createFixOnlyVersionPanel(repairAmbiguousSpots, 1));
        nodes[1].setParentListener(this);

        // This row carries the suffix combo in its header, so it is built directly and added to
        // namesPanel by hand instead of through createPanel.
        nodes[2] = new RootPanel("Spot color suffix is not:", II_COLLAPSE, II_EXPAND, spotColorSuffix);
        nodes[2].setChildren(createFixOnlyVersionPanel(replaceSpotSuffix, 2));
        nodes[2].setParentListener(this);
        namesPanel.add(nodes[2]);

        // This row has no child panel and no expand or collapse icons, only its report state.
        nodes[3] = new RootPanel("Spot color has an alternative color space other than CMYK or Gray", null, null);
        nodes[3].setParentListener(this);
        nodes[3].setFixBlank();
        namesPanel.add(nodes[3]);

        nodes[4] = createPanel("Number of separations", createSeparationPanel());
        nodes[4].setFixBlank();
        nodes[4].setParentListener(this);

        // The scroll pane is created after all five rows have been added to namesPanel.
        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
        jscrollpane.setBorder(null);

        setBorder(new BBorder(1, new Color(149, 149, 149), new Color(235, 235, 235)));

        add("Center", jscrollpane);
    }

    /**
     * Example: two enable calls followed by one disable leave a count of 1 and the II_FOLDER icon;
     * a disable at 0 keeps the count at 0 and shows II_FOLDER_BLANK.
     */
    public void checkEnable(boolean enable) {
        if (enable)
            enableRootPanels++;
        else
        if (enableRootPanels > 0)
            enableRootPanels--;
        if (enableRootPanels == 0) {
            if (list != null)
                list.setNodeIcon(14, II_FOLDER_BLANK);
        } else {
            if (list != null)
                list.setNodeIcon(14, II_FOLDER);
        }
        // The three Fix boxes are disabled again on every call, so no change in a row can turn
        // them on without a license.
        if (!PreflightEditor.isLicense){
        	repairAmbiguousSpots.setEnabled(false);
        	replaceSpotSuffix.setEnabled(false);
        	convertSpotsToProcess.setEnabled(false);
        }
    }


    public void save(PreflightEditorDataObject dataObject) {
        // getFix encodes each row as 0 when it is unchecked, or as report type plus one.
        dataObject.setColorProperties("SpotColorIsUsed", "" + getFix(nodes[0]));
        dataObject.setColorProperties("ConvertSpotsToProcess", convertSpotsToProcess.isSelected() ? "true" : "false");

        dataObject.setColorProperties("FixAmbiguousSpots", repairAmbiguousSpots.isSelected() ? "true" : "false");
        dataObject.setColorProperties("ResolveSpotsSuffixConflict", replaceSpotSuffix.isSelected() ? "true" : "false");

        dataObject.setColorProperties("DefintionIsAmiguouse", "" + getFix(nodes[1]));
        dataObject.setColorProperties("ReportSpotSuffix", "" + getFix(nodes[2]));
        // Stored as the combo index into suffixNames, not as the suffix text.
        dataObject.setColorProperties("SpotSuffix", "" + spotColorSuffix.getSelectedIndex());
        dataObject.setColorProperties("ACSNotPressSpace", "" + getFix(nodes[3]));
        dataObject.setColorProperties("ReportSeparationsNumber", "" + getFix(nodes[4]));

        // Stored one-based, so "Equal to" is 1 and "Less Than or Equal to" is 6; initialize
        // subtracts 1 again.
        dataObject.setColorProperties("SeparationsNumberComparisonFunction", "" + (separationsNumber.getSelectedIndex() + 1));
        dataObject.setColorProperties("SeparationsNumberThreshold", "" + separationsNumberThreshold.getValue());
        dataObject.setColorProperties("CustomSpotNotToCount", customSpot.getText());
        dataObject.setColorProperties("DontCountCMYK", dontCountCMYK.isSelected() ? "true" : "false");
        dataObject.setColorProperties("DontCountALL", dontCountALL.isSelected() ? "true" : "false");
        dataObject.setColorProperties("DontCountCustomSpot", dontCountCustomSpot.isSelected() ? "true" : "false");
    }

    /**
     * Every numeric key must hold an integer, because Integer.parseInt throws
     * NumberFormatException on null or non-numeric text. Boolean.valueOf yields false for null or
     * for anything other than "true" in any case.
     */
    public void initialize(PreflightEditorDataObject dataObject) {
        String text = dataObject.getColorProperties("SpotColorIsUsed");
        int number = Integer.parseInt(text);
        // checkFix restores the report check box and report type; the fix flag for the same row is
        // set separately just below.
        checkFix(number, nodes[0]);

        text = dataObject.getColorProperties("ConvertSpotsToProcess");
        boolean b = java.lang.Boolean.valueOf(text).booleanValue();
	    // Without a license, the stored fix choice is ignored and the box is forced off and
	    // disabled.
	    if (PreflightEditor.isLicense){
	        convertSpotsToProcess.setSelected(b);
	        nodes[0].setFix(b);
		}
	    else{
	    	convertSpotsToProcess.setSelected(false);
	        nodes[0].setFix(false);
	        convertSpotsToProcess.setEnabled(false);
		}

        text = dataObject.getColorProperties("DefintionIsAmiguouse");
        number = Integer.parseInt(text);
        checkFix(number, nodes[1]);

        text = dataObject.getColorProperties("FixAmbiguousSpots");
        b = java.lang.Boolean.valueOf(text).booleanValue();
        if (PreflightEditor.isLicense){
	        repairAmbiguousSpots.setSelected(b);
	        nodes[1].setFix(b);
		}
	    else{
	    	repairAmbiguousSpots.setSelected(false);
	        nodes[1].setFix(false);
	        repairAmbiguousSpots.setEnabled(false);
		}


        text = dataObject.getColorProperties("ReportSpotSuffix");
        number = Integer.parseInt(text);
        checkFix(number, nodes[2]);

        text = dataObject.getColorProperties("ResolveSpotsSuffixConflict");
        b = java.lang.Boolean.valueOf(text).booleanValue();
        if (PreflightEditor.isLicense){
	        replaceSpotSuffix.setSelected(b);
	        nodes[2].setFix(b);
		}
	    else{
	    	replaceSpotSuffix.setSelected(false);
	        nodes[2].setFix(false);
	        replaceSpotSuffix.setEnabled(false);
		}

        text = dataObject.getColorProperties("SpotSuffix");
        number = Integer.parseInt(text);
        spotColorSuffix.setSelectedIndex(number);

        text = dataObject.getColorProperties("ACSNotPressSpace");
        number = Integer.parseInt(text);
        checkFix(number, nodes[3]);

        text = dataObject.getColorProperties("ReportSeparationsNumber");
        number = Integer.parseInt(text);
        checkFix(number, nodes[4]);

        text = dataObject.getColorProperties("SeparationsNumberComparisonFunction");
        number = Integer.parseInt(text);
        // Converts the one-based value written by save back to a combo index.
        separationsNumber.setSelectedIndex(number - 1);

        text = dataObject.getColorProperties("SeparationsNumberThreshold");
        // The threshold text is copied as stored, without parsing.
        separationsNumberThreshold.setText(text);

        text = dataObject.getColorProperties("DontCountCMYK");
        b = java.lang.Boolean.valueOf(text).booleanValue();
        dontCountCMYK.setSelected(b);

        text = dataObject.getColorProperties("DontCountALL");
        b = java.lang.Boolean.valueOf(text).booleanValue();
        dontCountALL.setSelected(b);

        text = dataObject.getColorProperties("DontCountCustomSpot");
        b = java.lang.Boolean.valueOf(text).booleanValue();
        dontCountCustomSpot.setSelected(b);

        text = dataObject.getColorProperties("CustomSpotNotToCount");
        customSpot.setText(text);
    }


    /**
     * Builds the indented child panel for a Fix check box. The index becomes the action command
     * that selectFix parses to find the row to update.
     */
    private JPanel createFixOnlyVersionPanel(BCheckBox checkBox, int index) {

        JPanel panel = new JPanel();

        panel.setBackground(TABLE_BG_COLOR);

        panel.setLayout(new GridBagLayout());
        Integer i = new Integer(index);

        checkBox.setActionCommand(i.toString());
        // Starts checked; initialize later overrides this with the stored value or with false when
        // there is no license.
        checkBox.setSelected(true);
        checkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                selectFix(e);
            }
        });

        panel.add(checkBox, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0));
        return panel;
    }

    /**
     * Reads the row's public cb field. An unchecked row yields 0, and a checked row with report
     * type 0 yields 1.
     */
    private int getFix(RootPanel node) {
        if (!node.cb.isSelected())
            return 0;
        else
            return node.getReportType() + 1;
    }

    /**
     * Reverses getFix: 0 disables and unchecks the row, and a value of 3 enables and checks it
     * with report type 2. Only the zero branch calls checkEnable itself.
     */
    private void checkFix(int value, RootPanel node) {
        switch (value) {
            case 0:
                node.setEnable(false);
                checkEnable(false);
                node.cb.setSelected(false);
                break;
            default:
                node.setEnable(true);
                node.cb.setSelected(true);
                node.setReportType(value - 1);
                break;
        }
    }

    public JScrollPane getScrollPane() {
        return jscrollpane;
    }


    /**
     * The first three components share grid cell (0,0) and are set side by side by a growing left
     * inset. Example: starting at 50 with a label 60 pixels wide, the combo gets inset 115.
     */
    private JPanel createSeparationPanel() {
        JPanel panel = new JPanel();
        panel.setBackground(TABLE_BG_COLOR);
        panel.setLayout(new GridBagLayout());
        BLabel optionLabel = new BLabel("Options: Is");

        int count = 50;

        panel.add(optionLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, count, 0, 0), 0, 0));
        count += optionLabel.getPreferredSize().width + 5;
        panel.add(separationsNumber, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, count, 0, 0), 0, 0));
        count += separationsNumber.getPreferredSize().width + 5;
        // Fixes the threshold field at 40 pixels wide while keeping its preferred height.
        separationsNumberThreshold.setPreferredSize(new Dimension(40, separationsNumberThreshold.getPreferredSize().height));
        panel.add(separationsNumberThreshold, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, count, 0, 0), 0, 0));
        panel.add(dontCountCMYK, new GridBagConstraints(0, 1, 4, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0));
        panel.add(dontCountALL, new GridBagConstraints(0, 2, 4, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0));
        panel.add(dontCountCustomSpot, new GridBagConstraints(0, 3, 4, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0));

        // customSpot shares cell (0,3) with its check box and is shifted right by 55 plus the
        // box's width, padded 160 pixels wider.
        count = 55 + dontCountCustomSpot.getPreferredSize().width;

        panel.add(customSpot, new GridBagConstraints(0, 3, 4, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, count, 0, 0), 160, 0));

        return panel;
    }


    /**
     * Passes the global enable state to every row, then disables the Fix boxes again when there is
     * no license.
     */
    public void setEnable(boolean enable) {
        for (int i = 0; i < nodes.length; i++)
            nodes[i].setGlocalEnable(enable);
        if (!PreflightEditor.isLicense){
        	repairAmbiguousSpots.setEnabled(false);
        	replaceSpotSuffix.setEnabled(false);
        	convertSpotsToProcess.setEnabled(false);
		}
    }

    /**
     * The source check box's action command is its row index, so its selection becomes that row's
     * fix flag.
     */
    private void selectFix(ActionEvent e) {
        String cmd = e.getActionCommand();
        int i = Integer.parseInt(cmd);
        boolean sel = ((BCheckBox) e.getSource()).isSelected();
        nodes[i].setFix(sel);
    }

    /**
     * Wraps a titled collapsible row around the child panel and adds it to namesPanel in call
     * order.
     */
    private RootPanel createPanel(String title, JPanel child) {
        RootPanel rootPanel = new RootPanel(title, II_COLLAPSE, II_EXPAND);
        rootPanel.setChildren(child);
        namesPanel.add(rootPanel);
        return rootPanel;
    }
}
