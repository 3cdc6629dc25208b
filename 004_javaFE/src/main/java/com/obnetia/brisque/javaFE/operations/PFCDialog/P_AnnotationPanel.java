/*
 * Edits the annotation checks of a preflight profile. It shows two collapsible RootPanel nodes,
 * one for annotations that are included and one for annotations set to print, each with its own
 * options and fix controls, stacked in a NamesPanel inside a scroll pane. The constructor runs
 * init to build the nodes; initialize then loads the controls from a PreflightEditorDataObject's
 * page properties, and save writes them back as string codes. A counter fed by checkEnable decides
 * whether node 7 of the optional CheckBoxList shows a filled or a blank folder icon.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class P_AnnotationPanel extends JPanel implements PFC_Constants, RootPanelEnableListener {

    private NamesPanel          namesPanel;
    private JScrollPane         jscrollpane;
    private RootPanel[]         nodes;
    /**
     * Optional; when it is null, checkEnable only updates its counter.
     */
    private CheckBoxList        list = null;
    /**
     * Number of true calls to checkEnable minus false calls, never below zero; zero selects the
     * blank folder icon.
     */
    private int                 enableRootPanels = 0;

    /**
     * The controls are fields so that save and initialize can read and set them after the create
     * methods have placed them into the nodes.
     */
    private BCheckBox           fixRemAnnotation        = new BCheckBox("Fix: Remove annotation");
    private BCheckBox           fixPrintAnnotation      = new BCheckBox("Fix:");
    private BRadioButton        rbCMYK1                 = new BRadioButton("Any annotation");
    private BRadioButton        rbCMYK2                 = new BRadioButton("Except Printer's Mark or Trap Network annotations");
    private BRadioButton        rbCMYK1fix              = new BRadioButton("Do not print annotations");
    private BRadioButton        rbCMYK2fix              = new BRadioButton("Remove annotations");
    private BComboBox           pageAlignment;

    public P_AnnotationPanel() {
        init();
    }

    public P_AnnotationPanel(CheckBoxList list) {
        this.list = list;
        init();
    }

    /**
     * For example, the calls true, true, false leave the count at 1 and the filled icon; one more
     * false brings it to 0 and the blank icon.
     */
    public void checkEnable(boolean enable) {
        if (enable) {
            enableRootPanels++;
        } else if (enableRootPanels > 0) {
            enableRootPanels--;
        }
        if (enableRootPanels == 0) {
            if (list != null) {
                list.setNodeIcon(7, PFC_Constants.II_FOLDER_BLANK);
            }
        } else {
            if (list != null) {
                list.setNodeIcon(7, PFC_Constants.II_FOLDER);
            }
        }
    }

    public void init() {
        namesPanel = new NamesPanel();
        // The index passed to each create method becomes its fix box's action command, which
        // selectFix uses to find the node, so it must match the array slot it is stored in here.
        nodes = new RootPanel[2];

        nodes[0] = createPanel("Annotations are included",      createFixOnlyVersionPanel(0));
        nodes[0].setParentListener(this);
        nodes[1] = createPanel("Annotations are set to print",  createSizePanel(1));
        nodes[1].setParentListener(this);
        // Built after createPanel has added both nodes to namesPanel; the viewport uses the table
        // grey so the space below the nodes matches them.
        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(PFC_Constants.TABLE_BG_COLOR);
    }

    public JScrollPane getScrollPane() {
        return jscrollpane;
    }

    public void setEnable(boolean enable) {
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].setGlocalEnable(enable);
        }
    }

    public void save(PreflightEditorDataObject dataObject) {
        // Stores 0 when the node's check box is off, otherwise the report type plus one (see
        // getFix).
        dataObject.setPageProperties("ReportAnnotations", "" + getFix(nodes[0]));
        if (rbCMYK1.isSelected()) {
            dataObject.setPageProperties("AnnotationComparisonFunction", "0");
        } else {
            dataObject.setPageProperties("AnnotationComparisonFunction", "1");
        }
        // Stored as the literal "true" or "false", which initialize reads back with
        // Boolean.valueOf.
        dataObject.setPageProperties("RemoveDetectedAnnotation", fixRemAnnotation.isSelected() ? "true" : "false");
        dataObject.setPageProperties("ReportSetToPrint", "" + getFix(nodes[1]));

        // A chosen radio button counts only while the Fix box is checked; with the box unchecked,
        // the stored type is 0.
        if (fixPrintAnnotation.isSelected() && rbCMYK1fix.isSelected()) {
            dataObject.setPageProperties("AnnotationSetToPrintOperationType", "1");
        } else if (fixPrintAnnotation.isSelected() && rbCMYK2fix.isSelected()) {
            dataObject.setPageProperties("AnnotationSetToPrintOperationType", "2");
        } else {
            dataObject.setPageProperties("AnnotationSetToPrintOperationType", "0");
        }
    }

    public void initialize(PreflightEditorDataObject dataObject) {
        String s = dataObject.getPageProperties("ReportAnnotations");
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric property, so
        // the four numeric properties must be present before this is called.
        int i = Integer.parseInt(s);
        checkFix(i, nodes[0]);

        s = dataObject.getPageProperties("RemoveDetectedAnnotation");
        // Boolean.valueOf yields true only for "true" in any case, so a missing value reads as
        // false.
        boolean b = Boolean.valueOf(s).booleanValue();
        fixRemAnnotation.setSelected(b);
        nodes[0].setFix(b);

        s = dataObject.getPageProperties("AnnotationComparisonFunction");
        i = Integer.parseInt(s);
        if (i == 0) {
            rbCMYK1.setSelected(true);
        } else {
            rbCMYK2.setSelected(true);
        }

        s = dataObject.getPageProperties("ReportSetToPrint");
        i = Integer.parseInt(s);
        checkFix(i, nodes[1]);

        s = dataObject.getPageProperties("AnnotationSetToPrintOperationType");
        i = Integer.parseInt(s);
        // Values other than 0, 1 and 2 leave the node and its controls as they were.
        if (i == 0) {
            nodes[1].setFix(false);
            fixPrintAnnotation.setSelected(false);
            rbCMYK1fix.setSelected(false);
            rbCMYK2fix.setSelected(false);
        } else if (i == 1) {
            nodes[1].setFix(true);
            fixPrintAnnotation.setSelected(true);
            rbCMYK1fix.setSelected(true);
            rbCMYK2fix.setSelected(false);
        } else if (i == 2) {
            nodes[1].setFix(true);
            fixPrintAnnotation.setSelected(true);
            rbCMYK1fix.setSelected(false);
            rbCMYK2fix.setSelected(true);
        }
    }

    /**
     * Check box on with report type 1 gives 2; check box off gives 0 whatever the report type.
     */
    private int getFix(RootPanel rootPanel) {
        if (!rootPanel.cb.isSelected()) return 0;
        return rootPanel.getReportType() + 1;
    }

    /**
     * Reverse of getFix. A value of 0 disables and unchecks the node and lowers the enable count;
     * any other value enables and checks it and sets the report type to fix - 1, so 3 gives 2.
     */
    private void checkFix(int fix, RootPanel rootPanel) {
        switch (fix) {
            case 0:
                rootPanel.setEnable(false);
                checkEnable(false);
                rootPanel.cb.setSelected(false);
                break;
            default:
                rootPanel.setEnable(true);
                rootPanel.cb.setSelected(true);
                rootPanel.setReportType(fix - 1);
        }
    }

    private JPanel createSizePanel(int index) {
        JPanel                  panel   = new JPanel();
        panel.setBackground(PFC_Constants.TABLE_BG_COLOR);
        panel.setLayout(new GridBagLayout());

        ButtonGroup             group = new ButtonGroup();
        group.add(rbCMYK1fix);
        group.add(rbCMYK2fix);

        fixPrintAnnotation.setActionCommand("" + index);
        // These defaults (box checked, first option chosen) hold until initialize overrides them.
        fixPrintAnnotation.setSelected(true);
        fixPrintAnnotation.addActionListener(
            new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   selectFix(e);
               }
            }
        );
        rbCMYK1fix.setSelected(true);

        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component takes the rest of
        // its row, rows stack by gridy, and horizontal position comes only from the left inset.
        panel.add(
            fixPrintAnnotation,
            new GridBagConstraints(0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0)
        );
        // The first radio button shares row 0 with the box and is pushed to its right by the
        // inset: 50 for the box's own inset, a 5 gap, and the box's width. For example, a width of
        // 40 gives 95.
        int translation = 50 + 5 + fixPrintAnnotation.getPreferredSize().width;
        panel.add(
            rbCMYK1fix,
            new GridBagConstraints(0, 0, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, translation, 0, 0), 0, 0)
        );
        panel.add(
            rbCMYK2fix,
            new GridBagConstraints(0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, translation, 0, 0), 0, 0)
        );
        return panel;
    }

    private JPanel createFixOnlyVersionPanel(int index) {
        JPanel                  panel   = new JPanel();
        panel.setBackground(PFC_Constants.TABLE_BG_COLOR);
        panel.setLayout(new GridBagLayout());

        ButtonGroup             group = new ButtonGroup();
        group.add(rbCMYK1);
        group.add(rbCMYK2);

        BLabel opt = new BLabel("Options:");

        fixRemAnnotation.setActionCommand("" + index);
        fixRemAnnotation.setSelected(true);
        fixRemAnnotation.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        selectFix(e);
                    }
                }
        );

        panel.add(
            opt, new GridBagConstraints(0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0)
        );
        // Same offset scheme as in createSizePanel, measured from the "Options:" label instead of
        // a check box.
        int translation = 50 + 5 + opt.getPreferredSize().width;
        panel.add(
            rbCMYK1, new GridBagConstraints(0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, translation, 0, 0), 0, 0)
        );
        panel.add(
            rbCMYK2, new GridBagConstraints(0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, translation, 0, 0), 0, 0)
        );
        panel.add(
            fixRemAnnotation, new GridBagConstraints(0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0)
        );
        return panel;
    }

    /**
     * The action command is the node index set by the create methods, and the source must be a
     * BCheckBox; the node's fix flag follows the box's selected state.
     */
    private void selectFix(ActionEvent e) {
        String cmd = e.getActionCommand();
        int i = Integer.parseInt(cmd);
        boolean sel = ((BCheckBox)e.getSource()).isSelected();
        nodes[i].setFix(sel);
    }

    /**
     * Adding to namesPanel here is what makes each node appear, in the order the nodes are
     * created.
     */
    private RootPanel createPanel(String title, JPanel child) {
        RootPanel rootPanel = new RootPanel(title, PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND);
        rootPanel.setChildren(child);
        namesPanel.add(rootPanel);
        return rootPanel;
    }
}
