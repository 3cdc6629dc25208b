/*
 * Images card of the colour management category: it builds one "Images" root row whose child panel
 * holds the Fix box, four mutually exclusive ICC operations, per-colour-space source profiles and
 * the match option, with a shared target profile combo below. initialize fills the controls from
 * string properties of a PreflightEditorDataObject and save writes them back under the same keys,
 * so the two must stay symmetric. The profile lists and the target combo model come from the
 * C_ColorManagement passed in, so the combos are empty until initialize runs. Enable states are
 * recomputed by disableManagement, disableGManagement and checkEnable, and each of these ends in
 * checkLicense, so license-restricted controls stay off whatever an earlier step set.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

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

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Images card of the color management category: the same detection, fix and source profile
 * choices as the text and line art card, applied to images and saved under the Images keys.
 */

public class C_CMImages extends JPanel
        implements PFC_Constants, GUIConstraints, RootPanelEnableListener {

    private JPanel src;
    private boolean isEnabled;
    private boolean isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    /**
     * Holds the one Images root; getFix, checkFix and the enable methods read nodes[0], and
     * selectFix indexes it with the Fix box's action command "0".
     */
    private RootPanel[] nodes;
    private int enableRootPanels = 0;
    private CheckBoxList list = null;

    private BLabel t_CMYK = new BLabel("CMYK");
    private BLabel t_RGB = new BLabel("RGB");
    private BLabel t_Gray = new BLabel("Gray");
    private BComboBox isImages;
    /**
     * The three source profile combos get their models in initialize from cm's vectors, and save
     * indexes those same vectors with their selected index.
     */
    private BComboBox iccCMYKForImages = new BComboBox();
    private BComboBox iccRGBForImages = new BComboBox();
    private BComboBox iccGrayForImages = new BComboBox();
    /**
     * Uses cm.cbm as its model, so its selection is the one target profile shared with the other
     * card.
     */
    private BComboBox targetProfile = new BComboBox();
    /**
     * Grouped in createTargetProfilePanel with radio1 selected first; save writes the selected
     * radio's number, 1 to 4, as ICCOperationOnImages.
     */
    private BRadioButton
            radio1 = new BRadioButton("Remove ICC profile"),
            radio2 = new BRadioButton("Tag with source ICC profile"),
            radio3 = new BRadioButton("Match using embedded ICC profile and target ICC profile"),
            radio4 = new BRadioButton("Match using source ICC profile and target ICC profile");
    private JPanel lineArtChild = new JPanel();
    private JPanel imagesChild = new JPanel();
    private BCheckBox fix = new BCheckBox("Fix: ");
    private BCheckBox cmyk = new BCheckBox("CMYK:");
    private BCheckBox rgb = new BCheckBox("RGB:");
    private BCheckBox gray = new BCheckBox("Gray:");
    /**
     * Supplies the profile vectors, the shared target model and the checkEnable that this card
     * forwards to.
     */
    private C_ColorManagement cm;

    private BCheckBox matchTargetProfile =
            new BCheckBox("Match LAB and Calibrated colors using target ICC profiles");
    /**
     * Added under the target profile only when the editor has no color management license at build
     * time.
     */
    private BLabel lisence =
            new BLabel("These features requires license for color management.", II_INFORMATION, 0);

    /**
     * The card is usable only after initialize, which fills the combos and applies the saved
     * state.
     */
    public C_CMImages(CheckBoxList list, C_ColorManagement cm) {
        this.list = list;
        this.cm = cm;
        init();
    }

    public void init() {
        // Every radio change goes through disableManagement, which re-derives which source boxes
        // and combos apply to the chosen operation.
        radio1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                disableManagement();
            }
        });
        radio2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                disableManagement();
            }
        });
        radio3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                disableManagement();
            }
        });
        radio4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                disableManagement();
            }
        });
        // With radio2 or radio4 selected, at least one of CMYK, RGB and Gray must stay checked: if
        // only CMYK is checked and the user unchecks it, both others are false, so the box is
        // checked again.
        cmyk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ((gray.isSelected() == false && rgb.isSelected() == false) &&
                        (radio4.isSelected() || radio2.isSelected())) {
                    cmyk.setSelected(true);
                }
            }
        });
        // Same at-least-one rule as the CMYK listener, for the Gray box.
        gray.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ((cmyk.isSelected() == false && rgb.isSelected() == false) &&
                        (radio4.isSelected() || radio2.isSelected())
                ) {
                    gray.setSelected(true);
                }
            }
        });
        // Same at-least-one rule, for the RGB box.
        rgb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ((gray.isSelected() == false && cmyk.isSelected() == false) &&
                        (radio4.isSelected() || radio2.isSelected())) {
                    rgb.setSelected(true);
                }
            }
        });

        namesPanel = new NamesPanel();
        JPanel pan = new JPanel();

        // The license notice is drawn bold and one point larger than the label's own font.
        lisence.setFont(new Font(lisence.getFont().getFontName(), Font.BOLD, lisence.getFont().getSize() + 1));
        // Index 0 ("are") is saved as detection type 1 and index 1 ("are not") as 2.
        Vector v = new Vector();
        v.addElement(new String("are"));
        v.addElement(new String("are not"));
        isImages = new BComboBox(v);

        nodes = new RootPanel[1];
        nodes[0] = new RootPanel("Images", null,
                null, isImages,
                "tagged with ICC Profile");
        // Registers this card as the root row's listener, so changes on the row come back here.
        nodes[0].setParentListener(this);
        namesPanel.add(nodes[0]);

        // The child panel is attached and opened at once, so the operation choices show without
        // expanding the row.
        nodes[0].setChildren(createTargetProfilePanel());
        nodes[0].openChildPanel();


        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
        jscrollpane.setBorder(null);


        setBorder(new BBorder(1, new Color(149, 149, 149), new Color(235, 235, 235)));
        setLayout(new BorderLayout());
        add(jscrollpane, BorderLayout.CENTER);

        BLabel l = new BLabel("Target ICC Profile: ");
        JPanel label = new JPanel();
        label.setLayout(new GridBagLayout());
        label.add(l,
                new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 40, 15, 0), 0, 0));
        // Label and combo share grid cell (0,0); the combo's left inset clears the label's 40 px
        // inset plus 5 px, so with a 110 px label it starts at 155 px, just right of the text.
        int w = 45 + l.getPreferredSize().width;
        label.add(targetProfile,
                new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, w, 15, 0), 0, 0));
        if (PreflightEditor.isLicense == false)
            label.add(lisence,
                    new GridBagConstraints(0, 1, GridBagConstraints.REMAINDER, 1, 1, 0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 5, 0), 0, 0));
        add(label, BorderLayout.SOUTH);
    }

    /**
     * cm is told first, then disableGManagement runs, and the branches below overrule it for the
     * target profile, match box and Gray combo: they stay off only when b is true and Fix is on.
     */
    public void checkEnable(boolean b) {
        cm.checkEnable(b);
        disableGManagement(b);
        if(b == false){
            targetProfile.setEnabled(true);
            matchTargetProfile.setEnabled(true);
            gray.setSelected(true);
            iccGrayForImages.setEnabled(true);
        } else if (fix.isSelected()) {
                targetProfile.setEnabled(false);
                matchTargetProfile.setEnabled(false);

        } else {
            targetProfile.setEnabled(true);
            matchTargetProfile.setEnabled(true);
            gray.setSelected(true);
            iccGrayForImages.setEnabled(true);
        }
        checkLicense();
    }

    /**
     * Maps the root row to the saved ICCUsedInImages value: 0 when its box is unchecked, otherwise
     * report type plus one, so report type 0 saves as 1.
     */
    private int getFix(RootPanel root) {
        if (!root.cb.isSelected())
            return 0;
        return root.getReportType() + 1;
    }

    /**
     * Inverse of getFix: 0 unchecks and disables the root and calls checkEnable(false); any other
     * value checks it and sets report type value - 1, so 2 gives report type 1.
     */
    private void checkFix(int value, RootPanel root) {
        switch (value) {
            case 0: {
                root.setEnable(false);
                checkEnable(false);
                root.cb.setSelected(false);
            }
            break;
            default: {
                root.setEnable(true);
                root.cb.setSelected(true);
                root.setReportType(value - 1);
            }
            break;
        }
    }

    /**
     * Writes the panel state as strings. ICCOperationOnImages is 0 when Fix is off, otherwise 1
     * to 4 for the selected radio. If Fix is on but no radio is selected, the key is not written.
     */
    public void save(PreflightEditorDataObject dataObject) {
        //images operation on icon
        dataObject.setColorProperties("ICCUsedInImages",
                "" + getFix(nodes[0]));

        //images types
        dataObject.setColorProperties("ICCDetectionTypeForImages",
                "" + (isImages.getSelectedIndex() == 0 ? 1 : 2));

        //fix and correspond images check box
        if (fix.isSelected()) {
            if (radio1.isSelected())
                dataObject.setColorProperties("ICCOperationOnImages", "1");
            else if (radio2.isSelected())
                dataObject.setColorProperties("ICCOperationOnImages", "2");
            else if (radio3.isSelected())
                dataObject.setColorProperties("ICCOperationOnImages", "3");
            else if (radio4.isSelected())
                dataObject.setColorProperties("ICCOperationOnImages", "4");
        } else {
            dataObject.setColorProperties("ICCOperationOnImages", "" + 0);
        }
        // Booleans are written as "true" or "false", which Boolean.valueOf in initialize reads
        // back.
        dataObject.setColorProperties("MatchImagesWithFinalProfile", matchTargetProfile.isSelected() ? "true" : "false");
        dataObject.setColorProperties("MatchRGBImages", rgb.isSelected() ? "true" : "false");
        dataObject.setColorProperties("MatchCMYKImages", cmyk.isSelected() ? "true" : "false");
        dataObject.setColorProperties("MatchGrayImages", gray.isSelected() ? "true" : "false");

        //images s_CMYK, t_RGB, t_Gray profiles
        int i_ind = iccGrayForImages.getSelectedIndex();
        // A selected index is valid in cm.grayVector because initialize built this combo's model
        // from that vector; with no selection (-1) an empty name is saved.
        if (i_ind >= 0) {
            dataObject.setColorProperties("GrayTargetProfile", (String) cm.grayVector.elementAt(i_ind));
        } else {
            dataObject.setColorProperties("GrayTargetProfile", "");
        }
        i_ind = iccRGBForImages.getSelectedIndex();
        if (i_ind >= 0) {
            dataObject.setColorProperties("RGBTargetProfile", (String) cm.rgbVector.elementAt(i_ind));
        } else {
            dataObject.setColorProperties("RGBTargetProfile", "");
        }
        i_ind = iccCMYKForImages.getSelectedIndex();
        if (i_ind >= 0) {
            dataObject.setColorProperties("CMYKTargetProfile", (String) cm.cmykVector.elementAt(i_ind));
        } else {
            dataObject.setColorProperties("CMYKTargetProfile", "");
        }
        // Both cards show the shared target profile model, so one value is saved for both.
        Object target = cm.cbm.getSelectedItem();
        dataObject.setColorProperties("FinalOutputProfile", target == null ? "" : (String) target);
    }


    /**
     * Reads the keys in the same order save writes them; ICCUsedInImages,
     * ICCDetectionTypeForImages and ICCOperationOnImages go through Integer.parseInt, which throws
     * NumberFormatException if one is missing or not a number.
     */
    public void initialize(PreflightEditorDataObject dataObject) {

        //images operation on icon
        String s_text = dataObject.getColorProperties("ICCUsedInImages");
        int i_value = Integer.parseInt(s_text);
        // Value 0 here also runs checkEnable(false) inside checkFix before the rest of the state
        // is read.
        checkFix(i_value, nodes[0]);

        //check images types
        s_text = dataObject.getColorProperties("ICCDetectionTypeForImages");
        i_value = Integer.parseInt(s_text);
        // Only 1 selects "are"; any other number selects "are not".
        isImages.setSelectedIndex(i_value == 1 ? 0 : 1);

        s_text = dataObject.getColorProperties("MatchImagesWithFinalProfile");
        // Boolean.valueOf is true only for "true", ignoring case; null or any other text gives
        // false.
        boolean b = Boolean.valueOf(s_text).booleanValue();
        matchTargetProfile.setSelected(b);
        if (PreflightEditor.isLicense == false)
            matchTargetProfile.setEnabled(false);
        s_text = dataObject.getColorProperties("MatchGrayImages");
        b = Boolean.valueOf(s_text).booleanValue();
        gray.setSelected(b);

        s_text = dataObject.getColorProperties("MatchRGBImages");
        b = Boolean.valueOf(s_text).booleanValue();
        rgb.setSelected(b);

        s_text = dataObject.getColorProperties("MatchCMYKImages");
        b = Boolean.valueOf(s_text).booleanValue();
        cmyk.setSelected(b);

        //fix and paths
        s_text = dataObject.getColorProperties("ICCOperationOnImages");
        i_value = Integer.parseInt(s_text);
        // 0 turns Fix off; 1 to 3 pick their radio and any other non-zero value, negatives
        // included, picks radio4.
        if (i_value == 0) {
            fix.setSelected(false);
            nodes[0].setFix(false);
        } else {
            nodes[0].setFix(true);
            fix.setSelected(true);
            if (i_value == 1) {
                radio1.setSelected(true);
            } else if (i_value == 2) {
                radio2.setSelected(true);
            } else if (i_value == 3)
                radio3.setSelected(true);
            else
                radio4.setSelected(true);
        }
        if (PreflightEditor.isLicense == false) {
            radio3.setEnabled(false);
            radio4.setEnabled(false);
        }

        //images s_CMYK, t_RGB, t_Gray profiles
        iccCMYKForImages.setModel(new DefaultComboBoxModel(cm.cmykVector));
        iccRGBForImages.setModel(new DefaultComboBoxModel(cm.rgbVector));
        targetProfile.setModel(cm.cbm);
        iccGrayForImages.setModel(new DefaultComboBoxModel(cm.grayVector));
        // RGB and Gray combos take the CMYK combo's preferred size so the three line up in one
        // column.
        Dimension size = iccCMYKForImages.getPreferredSize();
        iccRGBForImages.setPreferredSize(size);
        iccGrayForImages.setPreferredSize(size);

        s_text = dataObject.getColorProperties("GrayTargetProfile");
        // A saved name not found in the vector falls back to index 0, which needs the vector to be
        // non-empty or setSelectedIndex throws.
        if (cm.grayVector.indexOf(s_text) != -1)
            iccGrayForImages.setSelectedIndex(cm.grayVector.indexOf(s_text));
        else
            iccGrayForImages.setSelectedIndex(0);

        s_text = dataObject.getColorProperties("RGBTargetProfile");
        if (cm.rgbVector.indexOf(s_text) != -1)
            iccRGBForImages.setSelectedIndex(cm.rgbVector.indexOf(s_text));
        else
            iccRGBForImages.setSelectedIndex(0);

        s_text = dataObject.getColorProperties("CMYKTargetProfile");
        if (cm.cmykVector.indexOf(s_text) != -1)
            iccCMYKForImages.setSelectedIndex(cm.cmykVector.indexOf(s_text));
        else
            iccCMYKForImages.setSelectedIndex(0);
        // The index is looked up in cm.targetVector but applied to a combo whose model is cm.cbm,
        // so both must list the profiles in the same order.
        s_text = dataObject.getColorProperties("FinalOutputProfile");
        if (cm.targetVector.indexOf(s_text) != -1)
            targetProfile.setSelectedIndex(cm.targetVector.indexOf(s_text));
        else
            targetProfile.setSelectedIndex(0);
        if (PreflightEditor.isLicense == false)
            targetProfile.setEnabled(false);
    }

    /**
     * Switches the card to full colour matching: the root is turned on if off, detection becomes
     * "are not", Fix is checked, radio4 chosen, RGB, Gray and match checked, then
     * disableManagement recomputes; CMYK keeps its current state.
     */
    public void convertCM() {
        if (getFix(nodes[0]) == 0) {
            checkFix(1, nodes[0]);
            checkEnable(true);
        }
        isImages.setSelectedIndex(1);
        if (!fix.isSelected()) {
            fix.setSelected(true);
            nodes[0].setFix(true);
        }
        radio4.setSelected(true);
        rgb.setSelected(true);
        gray.setSelected(true);
        matchTargetProfile.setSelected(true);
        disableManagement();
    }

    /**
     * Global enable of the card: the root follows the flag and, when disabling, the three controls
     * that stay live outside the root are turned off as well.
     */
    public void setEnable(boolean enable) {
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].setGlocalEnable(enable);
        }
        disableGManagement(enable);
        if (!enable) {
            matchTargetProfile.setEnabled(false);
            targetProfile.setEnabled(false);
            iccGrayForImages.setEnabled(false);
        }
    }

    /**
     * Disabling turns off target, match and Gray combo; enabling defers to disableManagement when
     * the root is checked, otherwise re-enables those three and checks Gray.
     */
    private void disableGManagement(boolean enable) {
        if (!enable) {
            targetProfile.setEnabled(false);
            matchTargetProfile.setEnabled(false);
            iccGrayForImages.setEnabled(false);
            checkLicense();
            return;
        }
        if (nodes[0].cb.isSelected()) {
            disableManagement();
        } else {
            gray.setSelected(true);
            iccGrayForImages.setEnabled(true);
            targetProfile.setEnabled(true);
            matchTargetProfile.setEnabled(true);
            checkLicense();
        }
    }

    /**
     * Fix gates the radios, the source boxes and the CMYK and RGB combos, while the Gray combo
     * starts enabled and is only switched off by the radio1/radio3 branch or checkLicense.
     */
    private void disableManagement() {
        boolean f = fix.isSelected();
        radio1.setEnabled(f);
        radio2.setEnabled(f);
        radio3.setEnabled(f);
        radio4.setEnabled(f);
        iccCMYKForImages.setEnabled(f);
        iccGrayForImages.setEnabled(true);
        iccRGBForImages.setEnabled(f);
        gray.setEnabled(f);
        rgb.setEnabled(f);
        cmyk.setEnabled(f);
        // The match box is editable only while Fix or the root is off; the f-branch further down
        // sets its checked state whenever Fix is on.
        if (!f || !nodes[0].cb.isSelected()) {
            matchTargetProfile.setEnabled(true);
        } else if (f || !nodes[0].cb.isSelected()) {
            matchTargetProfile.setEnabled(false);
        }
        // Remove and embedded-profile matching use no source profiles, so all three boxes are
        // cleared and their combos disabled.
        if (radio1.isSelected() || radio3.isSelected()) {
            cmyk.setEnabled(false);
            rgb.setEnabled(false);
            gray.setEnabled(false);
            cmyk.setSelected(false);
            rgb.setSelected(false);
            gray.setSelected(false);
            iccCMYKForImages.setEnabled(false);
            iccGrayForImages.setEnabled(false);
            iccRGBForImages.setEnabled(false);

        }
        // Tagging or source-profile matching needs at least one source box, so if all are
        // unchecked all three are checked again.
        if ((radio2.isSelected() || radio4.isSelected()) && (cmyk.isSelected() == false && rgb.isSelected() == false
                && gray.isSelected() == false)) {
            cmyk.setSelected(true);
            rgb.setSelected(true);
            gray.setSelected(true);
        }
        // With Fix on the match box follows the operation: radio1 or radio2 leaves it unchecked,
        // radio3 or radio4 forces it checked; in both cases the user cannot change it.
        if (f) {
            if (radio1.isSelected() || radio2.isSelected()) {
                matchTargetProfile.setSelected(false);
                matchTargetProfile.setEnabled(false);
            } else {
                matchTargetProfile.setSelected(true);
                matchTargetProfile.setEnabled(false);
            }
        } else {
            gray.setSelected(true);
            iccGrayForImages.setEnabled(true);
            targetProfile.setEnabled(true);
        }
        checkLicense();
    }

    /**
     * Without a license, target profile, both matching radios and the match box are disabled and
     * match is unchecked; the Gray combo goes off too unless both root and Fix are on.
     */
    private void checkLicense() {
        if (PreflightEditor.isLicense == false) {
            targetProfile.setEnabled(false);
            radio3.setEnabled(false);
            radio4.setEnabled(false);
            matchTargetProfile.setEnabled(false);
            matchTargetProfile.setSelected(false);
            if(!nodes[0].cb.isSelected() || !fix.isSelected())
            	iccGrayForImages.setEnabled(false);
        }
    }

    /**
     * The action command is the index of the root whose fix state follows the checkbox; a
     * non-numeric command makes parseInt throw.
     */
    private void selectFix(ActionEvent e) {
        String cmd = e.getActionCommand();
        int i = Integer.parseInt(cmd);
        boolean sel = ((JCheckBox) e.getSource()).isSelected();
        nodes[i].setFix(sel);
    }

    private JPanel createTargetProfilePanel() {
        JPanel label = new JPanel();
        label.setBackground(TABLE_BG_COLOR);
        label.setLayout(new GridBagLayout());

        // The group lets only one operation be selected at a time.
        ButtonGroup b = new ButtonGroup();
        b.add(radio1);
        b.add(radio2);
        b.add(radio3);
        b.add(radio4);

        // A fresh card therefore saves operation 1 once Fix is on.
        radio1.setSelected(true);
        // This command is parsed by selectFix as the index into nodes.
        fix.setActionCommand("0");
        fix.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectFix(e);
                disableManagement();
            }
        });
        int width = 50;
        int start = 20;
        label.add(fix, new GridBagConstraints(0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));


        // All rows sit in column 0 and are placed horizontally by left insets: radios start past
        // the Fix box, so with a 45 px box they start at 95 px, and radio1 shares cell (0,0) with
        // Fix.
        width += fix.getPreferredSize().width;
        int indent = width;
        label.add(radio1, new GridBagConstraints(0, 0, 1, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));
        label.add(radio2, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));
        label.add(radio3, new GridBagConstraints(0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));
        label.add(radio4, new GridBagConstraints(0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));
		BLabel ll = new BLabel("Source ICC Profiles");
		label.add(ll, new GridBagConstraints(0, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));

		// Source boxes are indented by half the heading's width, and combos start after the CMYK
		// box; with indent 95, a 120 px heading and a 60 px box, boxes start at 155 px and combos
		// at 215 px.
		width = indent + ll.getPreferredSize().width / 2;
		indent = width;
		label.add(cmyk, new GridBagConstraints(0, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));
		width += cmyk.getPreferredSize().width;

        label.add(iccCMYKForImages, new GridBagConstraints(0, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));

		label.add(rgb, new GridBagConstraints(0, 6, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));
		// RGB and Gray combos reuse the CMYK-based width, so all three combos align even if those
		// boxes are narrower.
		label.add(iccRGBForImages, new GridBagConstraints(0, 6, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));

		label.add(gray, new GridBagConstraints(0, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, indent, 0, 0), 0, 0));
		label.add(iccGrayForImages, new GridBagConstraints(0, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));

		// The match box sits at the 20 px inset, left of the Fix column, as it is governed by the
		// operation chosen.
		label.add(matchTargetProfile, new GridBagConstraints(0, 8, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, start, 0, 0), 0, 0));

        return label;
    }
}
