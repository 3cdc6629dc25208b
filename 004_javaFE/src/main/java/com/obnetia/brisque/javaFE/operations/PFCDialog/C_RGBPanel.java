/*
 * Builds a scrollable list of five colour preflight checks and moves their state to and from a
 * PreflightEditorDataObject as string properties. Each check is a RootPanel added to a shared
 * NamesPanel. init runs from both constructors and fills the nodes array in a fixed order, and
 * save, initialize and selectFix all address the checks by that index. Each check's state is
 * stored as an integer where 0 means off and any higher value is the report type plus one. This
 * panel registers itself as listener on every node, and checkEnable keeps a count of enabled
 * checks that picks the folder icon of list node 13.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Preflight editor panel holding the colour checks (non press colour spaces,
 * patterns, ink coverage, RGB black and RGB gray).  Each check is a
 * <code>RootPanel</code>; the number of enabled checks is tracked in
 * <code>enableRootPanels</code> and decides the folder icon shown in the list.
 */
public class C_RGBPanel extends JPanel implements PFC_Constants, RootPanelEnableListener {

    private JPanel src;
    private boolean isEnabled, isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    private RootPanel[] nodes;
    /**
     * Count of checks reported as enabled; the guard in checkEnable keeps it from going below
     * zero.
     */
    private int enableRootPanels = 0;
    /**
     * Stays null when the no-argument constructor is used, and checkEnable then skips the icon
     * update.
     */
    private CheckBoxList list = null;

    /**
     * Threshold shown beside the ink coverage check; init sets its range to 0 to 3200 and its
     * default to 310.
     */
    BUnitTextField inkCoverageThresold = new BUnitTextField();

    /**
     * Colour-space options shown under the first check; init selects all five, and checkEnable
     * reselects RGB if the check is on while every option is cleared.
     */
    BCheckBox rgbIsUsed = new BCheckBox("RGB");
    BCheckBox calibratedGrayIsUsed = new BCheckBox("Calibrated Gray");
    BCheckBox calibratedRGBIsUsed = new BCheckBox("Calibrated RGB");
    BCheckBox labIsUsed = new BCheckBox("LAB");
    BCheckBox iccBasedIsUsed = new BCheckBox("ICC Based");

    /**
     * Fix checkboxes for nodes 3 and 4; each carries its node index as action command so selectFix
     * can reach the right node.
     */
    BCheckBox replaceWithGraySpaceBlack = new BCheckBox("Fix: Convert to Black ink only (grayscale)");
    BCheckBox replaceWithGraySpaceGray = new BCheckBox("Fix: Convert to gray-space shades of Black ink only");

    public C_RGBPanel() {
        init();
    }

    /**
     * The given list receives the folder icon updates made in checkEnable.
     */
    public C_RGBPanel(CheckBoxList list) {
        this.list = list;
        init();
    }

    public void init() {
        inkCoverageThresold.setRange(0.0,3200.0);
        // Out-of-range input is accepted while typing, but save goes through getValue, so for
        // example 4000 is written as the default 310.0.
        inkCoverageThresold.setAllowOutOfRange(true);
        inkCoverageThresold.setDefaultValue(310.0);

        rgbIsUsed.setSelected(true);
        calibratedGrayIsUsed.setSelected(true);
        calibratedRGBIsUsed.setSelected(true);
        labIsUsed.setSelected(true);
        iccBasedIsUsed.setSelected(true);

        namesPanel = new NamesPanel();
        new JPanel();
        // The slots are fixed: 0 non-press colour space, 1 pattern, 2 ink coverage, 3 RGB black, 4
        // RGB gray.
        nodes = new RootPanel[5];

        nodes[0] = createPanel("A non press color space is used", createColorSpacePanel(),true);
        nodes[0].setFixBlank();
        nodes[0].setParentListener(this);

        // Passing false gives this node no expand or collapse icons, and the null panel means no
        // child is attached.
        nodes[1] = createPanel("Pattern or indexed color is used", null,false);
        nodes[1].setFixBlank();
        nodes[1].setParentListener(this);

        // Built directly rather than through createPanel, so it must be added to namesPanel here;
        // the threshold field goes in as an extra component and there is no child panel.
        nodes[2] = new RootPanel("Ink coverage is higher than", null,null ,inkCoverageThresold);
        namesPanel.add(nodes[2]);
        nodes[2].setFixBlank();
        nodes[2].setParentListener(this);

        // Unlike nodes 0 to 2, nodes 3 and 4 do not call setFixBlank, since each has a real fix
        // checkbox.
        nodes[3] = createPanel("RGB Black or CMYK Black is used", createFixOnlyVersionPanel( replaceWithGraySpaceBlack,3));
        nodes[3].setParentListener(this);

        nodes[4] = createPanel("RGB Gray or CMYK Gray is used", createFixOnlyVersionPanel( replaceWithGraySpaceGray,4));
        nodes[4].setParentListener(this);


        // Wrapped only after all five nodes are in namesPanel.
        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
    }

    /**
     * Invoked with true or false whenever a check is enabled or disabled, and directly by checkFix
     * when a saved check is off.
     */
    public void checkEnable(boolean enable) {

        // A selected non-press colour space check must test at least one space, so RGB is turned
        // back on when all five are cleared.
        if((nodes[0].cb.isSelected()) && (!rgbIsUsed.isSelected()) && (!calibratedGrayIsUsed.isSelected()) &&
              (!calibratedRGBIsUsed.isSelected()) && (!labIsUsed.isSelected()) && (!iccBasedIsUsed.isSelected()) ) {
            rgbIsUsed.setSelected(true);
        }

        // With two checks on, a call with false gives 1 and a call with true gives 3; a false at 0
        // leaves it at 0.
        if(enable)
            enableRootPanels++;
        else if(enableRootPanels>0)
            enableRootPanels--;
        // Zero enabled checks shows the blank folder; any other count shows the filled one.
        if(enableRootPanels==0) {
            if(list!=null)
                list.setNodeIcon(13,II_FOLDER_BLANK);
        }
        else {
            if(list!=null)
                list.setNodeIcon(13,II_FOLDER);
        }
    }

    /**
     * Encodes a check as 0 when its checkbox is off, otherwise report type plus one, so report
     * type 1 with the box on saves as 2.
     */
    private int getFix(RootPanel o) {
        if(!o.cb.isSelected())
            return 0;
        else
            return (o.getReportType()+1);
    }

    /**
     * Decodes the value from getFix: 0 disables and unchecks the node, any other value checks it
     * and sets report type fix minus one, so 2 gives report type 1.
     */
    private void checkFix(int fix, RootPanel o) {
        switch(fix) {
            case 0: o.setEnable(false);
                checkEnable(false);
                o.cb.setSelected(false);
                break;
            default: o.setEnable(true);
                o.cb.setSelected(true);
                o.setReportType(fix-1);
                break;
        }
    }

    /**
     * Returns the value as text when it lies within the field's minimum and maximum, otherwise the
     * default, which keeps saved thresholds inside 0 to 3200.
     */
    private String getValue(BUnitTextField field) {
        double value = field.getValue();
        if(value>=field.getMinimum() && value<= field.getMaximum())
            return ""+value;
        else
            return ""+field.getDefaultValue();
    }

    /**
     * Writes every check under a fixed key; booleans go out as "true" or "false" and check states
     * as the integer from getFix.
     */
    public void save(PreflightEditorDataObject dataObject) {
        dataObject.setColorProperties("NotAPressColorSpaceIsUsed", ""+getFix(nodes[0]));

        String text = (rgbIsUsed.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("RGBIsUsed",text);

        text = (labIsUsed.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("LABIsUsed",text);

        text = (iccBasedIsUsed.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("ICCBasedIsUsed",text);

        text = (calibratedGrayIsUsed.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("CalibratedGrayIsUsed",text);

        text = (calibratedRGBIsUsed.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("CalibratedRGBIsUsed",text);

        text = (replaceWithGraySpaceBlack.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("ReplaceWithGraySpaceBlack",text);

        dataObject.setColorProperties("PatternIsUsed", ""+getFix(nodes[1]));

        // The threshold is stored separately from the check state of node 2.
        text = getValue(inkCoverageThresold);
        dataObject.setColorProperties("InkCoverageThreshold",text);
        dataObject.setColorProperties("InkCoverage", ""+getFix(nodes[2]));

        text = (replaceWithGraySpaceBlack.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("ReplaceWithGraySpaceBlack",text);
        dataObject.setColorProperties("RGBBlackIsUsed", ""+getFix(nodes[3]));

        text = (replaceWithGraySpaceGray.isSelected()) ? ""+true : ""+false;
        dataObject.setColorProperties("ReplaceWithGraySpaceGray",text);
        dataObject.setColorProperties("RGBGrayIsUsed", ""+getFix(nodes[4]));
    }

    /**
     * Reads back the keys written by save; Integer.parseInt throws NumberFormatException on a
     * missing or non-numeric state, while Boolean.valueOf gives false for null or anything other
     * than "true" ignoring case.
     */
    public void initialize(PreflightEditorDataObject dataObject) {

        //First panel (A Non Press color space ...)
        String text = dataObject.getColorProperties("NotAPressColorSpaceIsUsed");
        int aaa = Integer.parseInt(text);
        checkFix(aaa,nodes[0]);

        text = dataObject.getColorProperties("RGBIsUsed");
        boolean flag = Boolean.valueOf(text).booleanValue();
        rgbIsUsed.setSelected(flag);

        text = dataObject.getColorProperties("LABIsUsed");
        flag = Boolean.valueOf(text).booleanValue();
        labIsUsed.setSelected(flag);

        text = dataObject.getColorProperties("ICCBasedIsUsed");
        flag = Boolean.valueOf(text).booleanValue();
        iccBasedIsUsed.setSelected(flag);

        text = dataObject.getColorProperties("CalibratedGrayIsUsed");
        flag = Boolean.valueOf(text).booleanValue();
        calibratedGrayIsUsed.setSelected(flag);

        text = dataObject.getColorProperties("CalibratedRGBIsUsed");
        flag = Boolean.valueOf(text).booleanValue();
        calibratedRGBIsUsed.setSelected(flag);

//Second Panel (Pattern or indexed ...)
        text = dataObject.getColorProperties("PatternIsUsed");
        aaa = Integer.parseInt(text);
        checkFix(aaa,nodes[1]);

//Third Panel (Ink coverage is higher ...)
        text = dataObject.getColorProperties("InkCoverageThreshold");
        // Set as raw text with no range check; a value outside the range is only replaced by the
        // default on the next save.
        inkCoverageThresold.setText(text);

        text = dataObject.getColorProperties("InkCoverage");
        aaa = Integer.parseInt(text);
        checkFix(aaa,nodes[2]);

 //Fourth Panel (RGB Black is Used)
        text = dataObject.getColorProperties("ReplaceWithGraySpaceBlack");
        flag = Boolean.valueOf(text).booleanValue();
        replaceWithGraySpaceBlack.setSelected(flag);
        // The node's fix flag follows the checkbox before checkFix sets the node's enable state
        // and report type.
        nodes[3].setFix(flag);

        text = dataObject.getColorProperties("RGBBlackIsUsed");
        aaa = Integer.parseInt(text);
        checkFix(aaa,nodes[3]);

 //Fifth Panel (RGB Gray is Used)
        text = dataObject.getColorProperties("ReplaceWithGraySpaceGray");
        flag = Boolean.valueOf(text).booleanValue();
        replaceWithGraySpaceGray.setSelected(flag);
        nodes[4].setFix(flag);

        text = dataObject.getColorProperties("RGBGrayIsUsed");
        aaa = Integer.parseInt(text);
        checkFix(aaa,nodes[4]);
    }

    public JScrollPane getScrollPane() {
        return jscrollpane;
    }

    /**
     * Builds the child panel for nodes 3 and 4 holding one fix checkbox, which starts selected; a
     * gridwidth of 0 is GridBagConstraints.REMAINDER, so it fills the rest of its row.
     */
    private JPanel createFixOnlyVersionPanel(BCheckBox cb,int context) {
        JPanel childPanel = new JPanel();
        childPanel.setBackground(TABLE_BG_COLOR);
        childPanel.setLayout(new GridBagLayout());
        // the node index travels as action command so selectFix can find the node
        Integer in = new Integer(context);
        cb.setActionCommand(in.toString());
        cb.setSelected(true);
        cb.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    selectFix(e);
                }
            }
        );
        // The left inset of 50 indents the checkbox under its check's title.
        childPanel.add(cb, new GridBagConstraints(0, 0, 0, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(6, 50, 0, 0), 0, 0));
        return childPanel;
    }

    /**
     * Puts the Options label at column 0 and the five colour-space checkboxes in column 1, rows 0
     * to 4, indented by 50 pixels.
     */
    private JPanel createColorSpacePanel() {
        JPanel childPanel = new JPanel();
        childPanel.setBackground(TABLE_BG_COLOR);
        childPanel.setLayout(new GridBagLayout());

        BLabel optionLabel = new BLabel("Options:");

        childPanel.add(optionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(0, 50, 0, 0), 0, 0));

        childPanel.add(rgbIsUsed, new GridBagConstraints(1, 0, 1, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(0, 6, 0, 0), 0, 0));
        childPanel.add(calibratedGrayIsUsed, new GridBagConstraints(1, 1, 0, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(0, 6, 0, 0), 0, 0));
        childPanel.add(calibratedRGBIsUsed, new GridBagConstraints(1, 2, 1, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(0, 6, 0, 0), 0, 0));
        childPanel.add(labIsUsed, new GridBagConstraints(1, 3, 1, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(0, 6, 0, 0), 0, 0));
        childPanel.add(iccBasedIsUsed, new GridBagConstraints(1, 4, 1, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(0, 6, 0, 0), 0, 0));

        return childPanel;
    }

    /**
     * Passes the flag to every one of the five nodes without touching their own checkbox state.
     */
    public void setEnable(boolean flag) {
        for(int i=0;i<nodes.length;i++) {
            nodes[i].setGlocalEnable(flag);
        }
    }

    /**
     * Builds an indented panel with an Options label and an empty combo box in one row.
     */
    private JPanel createPDFVersionPanel() {
                JPanel childPanel = new JPanel();
        childPanel.setBackground(TABLE_BG_COLOR);
        childPanel.setLayout(new GridBagLayout());

        BLabel optionLabel = new BLabel("Options:");
        BComboBox comboBox = new BComboBox();

        childPanel.add(optionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(6, 50, 0, 0), 0, 0));

        childPanel.add(comboBox, new GridBagConstraints(1, 0, 1, 1, 1.0
                                                , 0.0, GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(6, 6, 0, 0), 0, 0));
        return childPanel;
    }

    /**
     * Recovers the node index from the action command set in createFixOnlyVersionPanel and mirrors
     * the checkbox state into that node's fix flag; the source must be a BCheckBox or the cast
     * fails.
     */
    private void selectFix(ActionEvent e) {
        String cmd = e.getActionCommand();
        int i = Integer.parseInt(cmd);
        boolean sel = ((BCheckBox)e.getSource()).isSelected();
        nodes[i].setFix(sel);
    }

    /**
     * Always gives the node expand and collapse icons and attaches the child panel without a null
     * check.
     */
    private RootPanel createPanel(String name, JPanel panel) {
        RootPanel root = new RootPanel(name,II_COLLAPSE,II_EXPAND);
        root.setChildren(panel);
        namesPanel.add(root);
        return root;
    }

    /**
     * isRoot decides whether the node gets expand and collapse icons, and a null panel leaves the
     * node without children.
     */
    private RootPanel createPanel(String name, JPanel panel, boolean isRoot) {
        RootPanel root ;
        if(isRoot)
            root = new RootPanel(name,II_COLLAPSE,II_EXPAND);
        else
            root = new RootPanel(name,null,null);
        if(panel!=null)
            root.setChildren(panel);
        namesPanel.add(root);
        return root;
    }
}
