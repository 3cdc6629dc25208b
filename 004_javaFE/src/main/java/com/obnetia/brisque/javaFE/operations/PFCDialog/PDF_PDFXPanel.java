/*
 * Builds the PDF/X section of a preflight editor and moves its settings to and from a
 * PreflightEditorDataObject as string properties. init stacks two collapsible RootPanel nodes in a
 * scroll pane above a warning label. Node 0 covers PDF/X conformance, with a version combo, a
 * convert-fix checkbox, radio buttons for the output intent and a combo of custom ICC profiles.
 * Node 1 covers embedded PostScript fragments, with a remove-fix checkbox. save and initialize
 * share property keys and value encodings. initialize must run after init, because it relies on
 * the nodes and combos that init builds.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class PDF_PDFXPanel extends JPanel implements PFC_Constants, RootPanelEnableListener {

    private JPanel labelPanel;
    private boolean isEnabled;
    private boolean isFix;
    /**
     * The order here sets combo indexes: changePdfFix and the saved PDFXVersion both depend on it,
     * so index 0 is "PDF/X 1a" and index 1 is "PDF/X 3".
     */
    private Vector versionNames = new Vector();
    private Vector customTargetProfile = new Vector();
    /**
     * Backs customBox's model, so a combo index is also an index into this Vector; save relies on
     * this when it writes the chosen profile.
     */
    private Vector customTargetOutputDeviceProfile = new Vector();
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    private String strBase = "Fix: Convert PDF to ";
    private RootPanel nodes[];
    /**
     * Counts enabled root panels, raised and lowered by checkEnable. Its zero and non-zero states
     * pick the folder icon shown in the list.
     */
    private int enableRootPanels = 0;
    private CheckBoxList list = null;
    private C_ColorManagement cm = null;
    private BCheckBox convertPDFToPDFX = new BCheckBox("Fix: Convert PDF to PDF/X 1");
    private BCheckBox RemovePostscriptFragments = new BCheckBox("Fix: Remove embedded PostScript fragments");
    private BRadioButton cmykCustomTargetProfile = new BRadioButton("CMYK output ICC Profiles");
    private BRadioButton cmykStandardTargetProfile = new BRadioButton("Standard ICC");
    private BLabel convertCM = new BLabel("Fixing to PDFX/1a may require color space conversion to CMYK.", II_INFORMATION, SwingConstants.CENTER);
    private BLabel convertCM1 = new BLabel("Fixing to Color options setting are changed.", II_BLANK, SwingConstants.CENTER);
    private BComboBox pdfXVersion;
    private BComboBox customBox;

    public PDF_PDFXPanel() {

        init();

    }

    /**
     * When a list is given, checkEnable updates node 27's icon in it; without one, checkEnable
     * only keeps the count.
     */
    public PDF_PDFXPanel(CheckBoxList list) {

        this.list = list;
        init();

    }

    public void setColorManagement(C_ColorManagement cm) {

        this.cm = cm;

    }

    public void init() {

        versionNames.addElement(new String("PDF/X 1a"));
        versionNames.addElement(new String("PDF/X 3"));

        // Makes the info labels bold and one point larger than their default font.
        convertCM.setFont(new Font((convertCM.getFont()).getFontName(), Font.BOLD, (convertCM.getFont()).getSize() + 1));
        convertCM1.setFont(new Font((convertCM1.getFont()).getFontName(), Font.BOLD, (convertCM1.getFont()).getSize() + 1));

        pdfXVersion = new BComboBox(versionNames);
        customBox = new BComboBox();

        // Changing the version relabels the convert checkbox; for example, index 1 gives "Fix:
        // Convert PDF to PDF/X 3".
        pdfXVersion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changePdfFix(pdfXVersion.getSelectedIndex());
                convertColorManagement();
            }
        });

        namesPanel = new NamesPanel();

        nodes = new RootPanel[2];

        // Node 0 carries the version combo in its header and the output intent controls as its
        // children.
        nodes[0] = new RootPanel("Document does not confirm to", II_COLLAPSE, II_EXPAND, pdfXVersion);
        nodes[0].setChildren(createRenderingIntentTL(0));
        nodes[0].setParentListener(this);
        namesPanel.add(nodes[0]);

        // The node index 1 passed here becomes the checkbox's action command, which selectFix
        // parses back to find nodes[1].
        nodes[1] = createPanel("Document contains embedded PostScript fragments", createFixOnlyVersionPanel(RemovePostscriptFragments, 1), true);
        nodes[1].setParentListener(this);

        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
        jscrollpane.setBorder(null);

        setBorder(new com.obnetia.brisque.common.ui.BBorder(1,
                new Color(149, 149, 149),
                new Color(235, 235, 235)));
        setLayout(new BorderLayout());

        namesPanel = new NamesPanel();

        add(jscrollpane, BorderLayout.CENTER);
        labelPanel = createLabelPanel();
        add(labelPanel, BorderLayout.SOUTH);

    }

    /**
     * Each enable adds one and each disable takes one away, but the count never drops below zero.
     * Any non-zero count shows the filled folder icon, and zero shows the blank one.
     */
    public void checkEnable(boolean enable) {

        if (enable) {
            enableRootPanels++;
        } else if (enableRootPanels > 0) {
            enableRootPanels--;
        }

        if (enableRootPanels == 0) {

            if (list != null) {
                list.setNodeIcon(27, II_FOLDER_BLANK);
            }

        } else if (list != null) {
            list.setNodeIcon(27, II_FOLDER);
        }

    }

    private void changePdfFix(int index) {

        convertPDFToPDFX.setText(strBase + (String) versionNames.elementAt(index));

    }

    private JPanel createLabelPanel() {

        JPanel label = new JPanel();
        label.setBackground(TABLE_BG_COLOR);
        label.setLayout(new GridBagLayout());

        // The label spans the rest of the row (gridwidth 0) and is anchored west with a 20-pixel
        // left inset.
        BLabel l = new BLabel("Activating the fix,will overwrite other settings defined in the profile.", II_WARNING, SwingConstants.CENTER);
        l.setFont(new Font((l.getFont()).getFontName(), Font.BOLD, (l.getFont()).getSize() + 1));
        label.add(l, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 5, 0), 0, 0));

        return label;

    }

    public void save(PreflightEditorDataObject dataObject) {
        // The node states use getFix's encoding: 0 means unchecked, and otherwise the value is the
        // report type plus one.
        dataObject.setPDFXProperties("DocumentConformToPDFX", "" + getFix(nodes[0]));
        dataObject.setPDFXProperties("ConvertPDFToPDFX", (convertPDFToPDFX.isSelected()) ? "true" : "false");
        // The version is stored 1-based, so "PDF/X 3" (index 1) is saved as "2". initialize
        // subtracts one again.
        dataObject.setPDFXProperties("PDFXVersion", "" + (pdfXVersion.getSelectedIndex() + 1));
        dataObject.setPDFXProperties("DocumentContainsPostscriptFragments", "" + getFix(nodes[1]));
        dataObject.setPDFXProperties("RemovePostscriptFragments", (RemovePostscriptFragments.isSelected()) ? "true" : "false");
        dataObject.setPDFXProperties("OutputIntentsConformWithPDFX", "" + getFix(nodes[0]));
        // Only the file name of the selected profile is stored, which is what initialize later
        // matches against. With no selection the index is -1 and an empty string is written.
        dataObject.setPDFXProperties("CMYKCustomTargetProfile", (customBox.getSelectedIndex() >= 0) ? ((ICCProfile) customTargetOutputDeviceProfile.elementAt(customBox.getSelectedIndex())).toString() : "");

        // The intent type is 0 when the conversion is off, 1 for the standard ICC and 2 for a
        // custom profile. If the fix is on but neither radio button is selected, no type is
        // written here.
        if (convertPDFToPDFX.isSelected()) {
            if (cmykStandardTargetProfile.isSelected()) {
                dataObject.setPDFXProperties("OutputIntentsType", "1");
            }
            if (cmykCustomTargetProfile.isSelected()) {
                dataObject.setPDFXProperties("OutputIntentsType", "2");
            }
        } else {
            dataObject.setPDFXProperties("OutputIntentsType", "0");
        }

    }

    public void initialize(PreflightEditorDataObject dataObject) {
        String res = dataObject.getPDFXProperties("DocumentConformToPDFX");
        int i;
        boolean b;
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so these
        // keys must already be present and numeric.
        i = Integer.parseInt(res);
        checkFix(i, nodes[0]);

        res = dataObject.getPDFXProperties("PDFXVersion");
        i = Integer.parseInt(res);
        pdfXVersion.setSelectedIndex(i - 1);

        res = dataObject.getPDFXProperties("ConvertPDFToPDFX");
        b = Boolean.valueOf(res).booleanValue();

        res = dataObject.getPDFXProperties("DocumentContainsPostscriptFragments");
        i = Integer.parseInt(res);
        checkFix(i, nodes[1]);

        res = dataObject.getPDFXProperties("RemovePostscriptFragments");
        b = Boolean.valueOf(res).booleanValue();
        RemovePostscriptFragments.setSelected(b);
        nodes[1].setFix(b);

        // This reads a second time into nodes[0], so this value overrides the
        // DocumentConformToPDFX state applied above.
        res = dataObject.getPDFXProperties("OutputIntentsConformWithPDFX");
        i = Integer.parseInt(res);
        checkFix(i, nodes[0]);

        // The intent type is applied last and sets node 0's fix state, the convert checkbox and
        // the radio choice. Types 0 and 1 both select the standard radio button. Any other value
        // leaves these controls as they were.
        res = dataObject.getPDFXProperties("OutputIntentsType");
        i = Integer.parseInt(res);

        if (i == 0) {
            nodes[0].setFix(false);
            convertPDFToPDFX.setSelected(false);
            cmykStandardTargetProfile.setSelected(true);
        } else if (i == 1) {
            nodes[0].setFix(true);
            convertPDFToPDFX.setSelected(true);
            cmykStandardTargetProfile.setSelected(true);
        } else if (i == 2) {
            nodes[0].setFix(true);
            convertPDFToPDFX.setSelected(true);
            cmykCustomTargetProfile.setSelected(true);
        }

        ICCProfile tempICC;

        i = 0;
        // The profile counts are optional: a null or empty value counts as zero and loads no
        // entries.
        res = dataObject.getPDFXProperties("ICCProfilesSize");
        if (res != null && !res.equals("")) {
            i = Integer.parseInt(res);
        }

        if (i != 0) {
            for (int j = 0; j < i; j++) {
                res = dataObject.getPDFXProperties("ICCProfilesName_" + j);
                // Each entry is a full path; ICCProfile keeps the text after the last '/' as its
                // display name.
                tempICC = new ICCProfile(res);
                customTargetProfile.add(tempICC);
            }
        }

        i = 0;
        res = dataObject.getPDFXProperties("ICCOutputDeviceProfilesSize");
        if (res != null && !res.equals("")) {
            i = Integer.parseInt(res);
        }

        if (i != 0) {
            for (int j = 0; j < i; j++) {
                res = dataObject.getPDFXProperties("ICCOutputDeviceProfilesName_" + j);
                tempICC = new ICCProfile(res);
                customTargetOutputDeviceProfile.add(tempICC);
            }
        }

        // The combo only shows profiles after they are loaded into the Vector above, so this line
        // must follow that loop.
        customBox.setModel(new DefaultComboBoxModel(customTargetOutputDeviceProfile));

        res = dataObject.getPDFXProperties("CMYKCustomTargetProfile");

        // The first profile whose file name matches the saved name is selected, and the method
        // returns at once. If none match, the first profile is chosen, or none when the list is
        // empty.
        for (int j = 0; j < customTargetOutputDeviceProfile.size(); j++) {
            if (((ICCProfile) customTargetOutputDeviceProfile.elementAt(j)).fileName.equals(res)) {
                customBox.setSelectedIndex(j);
                return;
            }
        }

        if (customTargetOutputDeviceProfile.size() > 0) {
            customBox.setSelectedIndex(0);
        }
    }

    /**
     * Encodes a node for saving: 0 when its checkbox is clear, otherwise its report type plus one.
     * For example, a checked node with report type 1 gives 2.
     */
    private int getFix(RootPanel panel) {
        if (!panel.cb.isSelected()) {
            return 0;
        } else {
            return panel.getReportType() + 1;
        }
    }

    /**
     * Reverses getFix: 0 disables and unchecks the panel and lowers the enable count. Any other
     * value enables and checks it and sets the report type to i - 1, so 2 gives type 1.
     */
    private void checkFix(int i, RootPanel panel) {
        switch (i) {
            case 0:
                panel.setEnable(false);
                checkEnable(false);
                panel.cb.setSelected(false);
                break;
            default:
                panel.setEnable(true);
                panel.cb.setSelected(true);
                panel.setReportType(i - 1);
                break;
        }
    }

    /**
     * The checkbox starts selected. Its node index is stored as the action command so that one
     * shared handler, selectFix, can find the right node.
     */
    private JPanel createFixOnlyVersionPanel(BCheckBox box, int nodeId) {
        JPanel fixPanel = new JPanel();
        fixPanel.setBackground(TABLE_BG_COLOR);
        fixPanel.setLayout(new GridBagLayout());

        Integer index = new Integer(nodeId);
        box.setActionCommand(index.toString());
        box.setSelected(true);

        box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectFix(e);
            }
        });

        fixPanel.add(box, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0));

        return fixPanel;
    }

    public JScrollPane getScrollPane() {
        return jscrollpane;
    }

    private JPanel createRenderingIntentTL(int nodeId) {
        JPanel fixPanel = new JPanel();
        fixPanel.setBackground(TABLE_BG_COLOR);
        fixPanel.setLayout(new GridBagLayout());

        // The group lets only one of the two output intent buttons be selected at a time.
        ButtonGroup group = new ButtonGroup();
        group.add(cmykCustomTargetProfile);
        group.add(cmykStandardTargetProfile);

        Integer index = new Integer(nodeId);
        convertPDFToPDFX.setActionCommand(index.toString());
        convertPDFToPDFX.setSelected(true);

        convertPDFToPDFX.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectFix(e);
                convertColorManagement();
            }
        });

        fixPanel.add(convertPDFToPDFX, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 50, 0, 0), 0, 0));
        fixPanel.add(new BLabel("Set output intent to:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        fixPanel.add(cmykStandardTargetProfile, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 70, 0, 0), 0, 0));

        fixPanel.add(cmykCustomTargetProfile, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 70, 0, 0), 0, 0));

        // The custom profile combo sits in column 1, beside the custom ICC radio button in row 3.
        // It is the only cell with weight, so it takes any extra width.
        fixPanel.add(customBox, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 5, 0, 0), 0, 0));

        return fixPanel;
    }

    private void convertColorManagement() {
    }

    /**
     * Passes the overall enabled state to every node through setGlocalEnable.
     */
    public void setEnable(boolean b) {
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].setGlocalEnable(b);
        }
    }

    private void selectFix(ActionEvent e) { // function to set whether to fix or not

        String cmd = e.getActionCommand();
        // The action command holds the node index set when the checkbox was built, so "0" maps to
        // nodes[0] and "1" to nodes[1].
        int i = Integer.parseInt(cmd);
        boolean sel = ((BCheckBox) e.getSource()).isSelected();

        nodes[i].setFix(sel);
    }

    /**
     * Nodes get collapse and expand icons, while non-nodes get none. Every panel is added to
     * namesPanel, whichever it is.
     */
    private RootPanel createPanel(String title, JPanel panel, boolean isNode) {
        RootPanel rootPanel;
        if (isNode) {
            rootPanel = new RootPanel(title, II_COLLAPSE, II_EXPAND);
        } else {
            rootPanel = new RootPanel(title, null, null);
        }
        if (panel != null) {
            rootPanel.setChildren(panel);
        }
        namesPanel.add(rootPanel);
        return rootPanel;
    }

    private class ICCProfile {

        private String fullPath;
        private String fileName;

        public ICCProfile(String fullPath) {

            this.fullPath = fullPath;

            // lastIndexOf returns -1 when there is no '/', so the whole string becomes the file
            // name. For example, "/icc/press.icc" gives "press.icc".
            int i = fullPath.lastIndexOf('/');
            fileName = fullPath.substring(i + 1);

        }

        /**
         * Returns the bare file name, so the combo shows it and save stores it.
         */
        public String toString() {
            return fileName;
        }

        public String getFullPath() {
            return fullPath;
        }

    }

}
