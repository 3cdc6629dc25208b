/*
 * Builds the proof preferences page as a grid of titled sections: fallback spot libraries,
 * missing-spot and page-overlap policies, rotation and double-sided style, and combine quality and
 * oversize handling. Each setting is a combo box. bInit fills the option vectors and lays out the
 * sections, then initialize sends a LOAD command through bConnector to the application server and
 * selects the returned values. approveSelection sends them back with SAVE, and resetSelection asks
 * for LOAD_DEFAULT. Three action listeners keep the overlap and rotation warnings and the second
 * library's enabled state in step with the selections, and for non-administrators the controls are
 * disabled.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetProofPrefs;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ProofDialog extends PreferencesBaseDialog
{
  /**
   * Command object reused for LOAD, SAVE and LOAD_DEFAULT. Each execute replaces it with the
   * command the server returns, so later calls start from the server's latest answer.
   */
  private BCmdGetProofPrefs bCmd;
  /**
   * Set only after every loaded value has been applied to its combo. approveSelection refuses to
   * save while it is false, so a failed load cannot overwrite stored preferences with whatever the
   * combos happen to show.
   */
  private boolean loaded;

  /**
   * Section panels are built by their getters on the first call and kept, so repeat calls return
   * the same panel.
   */
  private JPanel spotLibraryPanel;
  private JPanel policyPanel;
  private JPanel rotatePanel;
  private JPanel printStylePanel;
  private JPanel rotateWarningPanel;
  private JPanel combinePropPanel;
  private JPanel overlapWarningPanel;
  /**
   * Label insets leave 6 pixels under each row. Control insets also add 6 pixels on the left,
   * separating a combo from its label.
   */
  private final Insets defaultInsets = new Insets(0,0,0,0);
  private final Insets labelsInsets = new Insets(0,0,6,0);
  private final Insets controlInsets = new Insets(0,6,6,0);
  private final String overlapWarningText = "Warning: Proof output may not match the Preview";
  /**
   * Second line of the overlap warning, shown in its own label. The leading spaces indent it under
   * the first line's text.
   */
  private final String overlapWarningText2 = "                 or the Expose/PlateExp output";
  /**
   * A single space, put in place of a warning line when no warning applies.
   */
  private final String EmptyString = " ";
  private final String fastRotateWarningText = "Warning: Additional rotation will be performed";
  private final String fastRotateWarningText2 = "                 during the Expose/PlateExp process";
  private final String slowRotateWarningText = "Warning: Rotation is suitable for Expose/PlateExp";

  /**
   * Item lists for the combo boxes, filled by fillVectors. An item's position in its list is the
   * index that is saved to and read from the server.
   */
  private Vector policyItems = new Vector();
  private Vector spotPolicyItems = new Vector();
  private Vector combineQualityItems = new Vector();
  private Vector oversizeHandlingItems = new Vector();
  /**
   * Starts with None from fillVectors, and initialize appends the server's library names after it.
   * Both library combos are built from this one vector.
   */
  private Vector spotLibraries = new Vector();
  private Vector spotTypes = new Vector();
  private Vector rotateTypes = new Vector();
  private Vector styleTypes = new Vector();

  private final BLabel spotLibraryLabel = new BLabel();
  private final BLabel policySettingsLabel = new BLabel();
  private final BLabel improofSettingsLabel = new BLabel();
  private final BLabel LibraryLabel1 = new BLabel();
  private final BLabel LibraryLabel2 = new BLabel();
  private final BLabel missingSpot = new BLabel();
  private final BLabel policyLabel = new BLabel();
  private final BLabel policy2Label = new BLabel();
  private final BLabel overlap = new BLabel();
  private final BLabel rotate = new BLabel();
  private final BLabel printStyle = new BLabel();
  private final BLabel combineQualityLabel = new BLabel();
  private final BLabel oversizeHandlingLabel = new BLabel();
  private final BLabel overlapWarning = new BLabel();
  private final BLabel overlapWarning2 = new BLabel();
  private final BLabel rotateWarning = new BLabel();
  private final BLabel rotateWarning2 = new BLabel();
  private final BLabel printStyleWarning = new BLabel();

  /**
   * These combos are created along with the instance, before bInit runs fillVectors, so each
   * receives its vector while it is still empty.
   */
  private final BComboBox spotLib1CB = new BComboBox(spotLibraries);
  private final BComboBox spotLib2CB = new BComboBox(spotLibraries);
  private final BComboBox spotType1CB = new BComboBox(spotTypes);
  private final BComboBox spotType2CB = new BComboBox(spotTypes);
  private final BComboBox pageOverlapCB = new BComboBox(policyItems);
  private final BComboBox rotateCB = new BComboBox(rotateTypes);
  private final BComboBox printStyleCB = new BComboBox(styleTypes);
  private final BComboBox spotColorPolicyCB = new BComboBox(spotPolicyItems);
  private final BComboBox combineQualityCB = new BComboBox(combineQualityItems);
  private final BComboBox oversizeHandlingCB = new BComboBox(oversizeHandlingItems);

  /**
   * Refreshes the two overlap warning lines when the page overlap combo fires an action.
   * setComboBoxSize registers it.
   */
  ActionListener m_Listener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      updateOverlapWarning();
    }
  };

  /**
   * Refreshes the rotation warning when the rotate combo fires an action.
   */
  ActionListener m_Listener2 = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      updateRotateWarning();
    }
  };

  /**
   * Re-evaluates whether the second fallback library may be used when the first library combo
   * fires an action.
   */
  ActionListener m_Listener3 = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      updateFallbackLibrary();
    }
  };

  /**
   * Any exception from bInit is printed and the constructor still returns, so the dialog may hold
   * only part of its layout.
   */
  public ProofDialog(BCenter parent)
  {
    super(parent);
    try
    {
      bInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The first four calls run before any layout or loading, so the labels, widths, listeners and
   * item vectors are ready before the combos are placed and given values. Rows run from 0:
   * separator, spot library panel 1, policy separator 2, policy panel 3, overlap warning 4,
   * Improof separator 5, rotate 6, rotate warning 7, print style 8, untitled separator 9, combine
   * panel 10.
   */
  void bInit() throws Exception
  {
    this.setLayout(new GridBagLayout());
    setLabelsFont();
    setLabelsText();
    setComboBoxSize();
    fillVectors();

    GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,defaultInsets,0,0);

    addHorizontalSeparator(spotLibraryLabel, gbc.gridy);
    gbc.insets = topLeftInsets;
    gbc.anchor = GridBagConstraints.WEST;
    // The separator took row 0. The spot library panel goes on row 1 and, with fill NONE, keeps
    // its preferred width.
    gbc.gridy ++;
    gbc.gridx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 1.0;
    this.add(getSpotLibraryPanel(), gbc);

    gbc.gridy++;
    addHorizontalSeparator(policySettingsLabel, gbc.gridy);
    gbc.insets = topLeftInsets;
    gbc.anchor = GridBagConstraints.WEST;
    // The policy panel alone stretches horizontally, so its east-anchored label-combo panels can
    // reach the right edge.
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridy++;
    this.add(getPolicyPanel(), gbc);

    gbc.gridy++;
    gbc.fill = GridBagConstraints.NONE;
    this.add(getOverlapWarningPanel(), gbc);

    gbc.gridy++;
    addHorizontalSeparator(improofSettingsLabel, gbc.gridy);

    gbc.gridy++;
    // fill is still NONE from the overlap warning row, so the rotate panel keeps its preferred
    // width.
    this.add(getRotatePanel(), gbc);

    gbc.gridy++;
    gbc.fill = GridBagConstraints.NONE;
    this.add(getRotateWarningPanel(), gbc);

    gbc.gridy++;
    gbc.fill = GridBagConstraints.NONE;
    this.add(getPrintStylePanel(), gbc);

    gbc.gridy++;
    addHorizontalSeparator(null, gbc.gridy);
    gbc.insets = topLeftInsets;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridy++;
    gbc.gridx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 1.0;
    this.add(getCombinePropPanel(), gbc);

    // gridy is 10 after the combine panel, so the pre-increment puts the reset button on row 11,
    // below every section.
    addResetButton(++gbc.gridy);

    // Loads server values only after the combos are placed and their listeners attached.
    initialize();

    // Runs after initialize, so a non-administrator still sees the loaded values in controls they
    // cannot change.
    if (!isAdministrator()) {
      setDialogEnabled(this, false);
    }
  }

  /**
   * Walks the component tree depth first. Nested JPanels are entered rather than switched, and
   * every other child is enabled or disabled. For example, the missing spot combo sits two levels
   * down, inside a label-combo panel inside the policy panel, and is still reached.
   */
  private void setDialogEnabled(JComponent panel, boolean bool) {
    final int num = panel.getComponentCount();
    JComponent comp = null;
    for (int i=0; i<num; i++) {
      comp = (JComponent) panel.getComponent(i);
      if (comp instanceof JPanel) {
        setDialogEnabled(comp, bool);
      } else {
        comp.setEnabled(bool);
      }
    }
  }

  /**
   * Two rows with the label in column 0 and the combo in column 1: combine quality on row 0,
   * oversize handling on row 1. weightx 1.0 on the combo column gives it the spare width.
   */
  private JPanel getCombinePropPanel() {
    if (combinePropPanel == null) {
      combinePropPanel = new JPanel(new GridBagLayout());
      combinePropPanel.setOpaque(false);
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, labelsInsets,0,0);
      combinePropPanel.add(combineQualityLabel, gbc);
      gbc.insets = controlInsets;
      gbc.gridx ++;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 1.0;
      combinePropPanel.add(combineQualityCB, gbc);

      gbc.gridx = 0;
      gbc.gridy ++;
      gbc.gridwidth = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets = labelsInsets;
      combinePropPanel.add(oversizeHandlingLabel, gbc);

      gbc.insets = controlInsets;
      gbc.gridx ++;
      combinePropPanel.add(oversizeHandlingCB, gbc);
    }
    return combinePropPanel;
  }

  /**
   * Row 0 holds Missing Spot and the spot-color policy combo, and row 1 holds the overlap label
   * and the page overlap combo. Each combo sits in a right-aligned label-combo panel that fills
   * the rest of the row, anchored east with a 34 pixel right inset. gridwidth RELATIVE makes it
   * the next-to-last cell of its row.
   */
  private JPanel getPolicyPanel() {
    if (policyPanel == null) {
      policyPanel = new JPanel(new GridBagLayout());
      policyPanel.setOpaque(false);
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,labelsInsets,0,0);
      policyPanel.add(missingSpot,gbc);
      gbc.gridx ++;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(0,0,6,34);
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      policyPanel.add(createLabelComboPanel(policyLabel, spotColorPolicyCB), gbc);
      gbc.gridwidth = 1;
      gbc.insets = labelsInsets;
      gbc.fill = GridBagConstraints.NONE;
      gbc.gridx = 0;
      gbc.gridy ++;
      gbc.anchor = GridBagConstraints.WEST;
      policyPanel.add(overlap,gbc);
      gbc.gridx++;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(0,0,6,34);
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      policyPanel.add(createLabelComboPanel(policy2Label, pageOverlapCB), gbc);
    }
    return policyPanel;
  }

  /**
   * Two rows of label, library combo and spot type combo. The second row's combos are the ones
   * updateFallbackLibrary enables and disables.
   */
  private JPanel getSpotLibraryPanel() {
    if (spotLibraryPanel == null) {
      spotLibraryPanel = new JPanel(new GridBagLayout());
      spotLibraryPanel.setOpaque(false);
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,labelsInsets,0,0);
      spotLibraryPanel.add(LibraryLabel1,gbc);
      gbc.insets = controlInsets;
      gbc.gridx ++;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 1.0;
      spotLibraryPanel.add(spotLib1CB,gbc);
      gbc.gridx++;
      spotLibraryPanel.add(spotType1CB,gbc);
      gbc.gridx = 0;
      gbc.gridy ++;
      gbc.gridwidth = 1;
      gbc.insets = labelsInsets;
      spotLibraryPanel.add(LibraryLabel2,gbc);
      gbc.insets = controlInsets;
      gbc.gridx++;
      spotLibraryPanel.add(spotLib2CB,gbc);
      gbc.gridx ++;
      spotLibraryPanel.add(spotType2CB,gbc);
    }
    return spotLibraryPanel;
  }

  /**
   * Two stacked labels whose text updateOverlapWarning sets, placed with zero insets directly
   * under the policy panel.
   */
  private JPanel getOverlapWarningPanel() {
    if (overlapWarningPanel == null) {
      overlapWarningPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,defaultInsets,0,0);
      overlapWarningPanel.setOpaque(false);
      overlapWarningPanel.add(overlapWarning, gbc);
      gbc.gridx = 0;
      gbc.gridy ++;
      overlapWarningPanel.add(overlapWarning2, gbc);
    }
    return overlapWarningPanel;
  }

  /**
   * Wraps one label in a left-aligned flow panel with 6 pixels between components.
   */
  private JPanel createLabelPanel(BLabel label) {
    JPanel rv = new JPanel(new FlowLayout(FlowLayout.LEFT,6,0));
    rv.setOpaque(false);
    rv.add(label);
    return rv;
  }

  /**
   * Right-aligned flow panel holding a label and its combo with a 6 pixel gap. Because it is a
   * JPanel, setDialogEnabled recurses into it.
   */
  private JPanel createLabelComboPanel(BLabel label, BComboBox combo) {
    JPanel rv = new JPanel(new FlowLayout(FlowLayout.RIGHT,6,0));
    rv.setOpaque(false);
    rv.add(label);
    rv.add(combo);
    return rv;
  }

  /**
   * Rotation label and combo on one row. The combo column takes the spare width.
   */
  private JPanel getRotatePanel() {
    if (rotatePanel == null) {
      rotatePanel = new JPanel(new GridBagLayout());
      rotatePanel.setOpaque(false);
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,labelsInsets,0,0);
      rotatePanel.add(rotate,gbc);
      gbc.insets = controlInsets;
      gbc.gridx ++;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 1.0;
      rotatePanel.add(rotateCB,gbc);
    }
    return rotatePanel;
  }

  /**
   * Label, style combo and a bold note on one row, in columns 0, 1 and 2.
   */
  private JPanel getPrintStylePanel() {
    if (printStylePanel == null) {
      printStylePanel = new JPanel(new GridBagLayout());
      printStylePanel.setOpaque(false);
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,labelsInsets,0,0);
      printStylePanel.add(printStyle,gbc);
      gbc.insets = controlInsets;
      gbc.gridx ++;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 1.0;
      printStylePanel.add(printStyleCB,gbc);
      gbc.gridx ++;
      printStylePanel.add(printStyleWarning,gbc);
    }
    return printStylePanel;
  }

  private JPanel getRotateWarningPanel() {
    if (rotateWarningPanel == null) {
      rotateWarningPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,defaultInsets,0,0);
      rotateWarningPanel.setOpaque(false);
      rotateWarningPanel.add(rotateWarning, gbc);
      gbc.gridx = 0;
      gbc.gridy ++;
      rotateWarningPanel.add(rotateWarning2, gbc);
    }
    return rotateWarningPanel;
  }

  /**
   * Bold applies only to warning and note labels; section and setting labels keep the default
   * font.
   */
  private void setLabelsFont() {
    overlapWarning.setFont(BUI.getBoldFont());
    overlapWarning2.setFont(BUI.getBoldFont());
    rotateWarning.setFont(BUI.getBoldFont());
    rotateWarning2.setFont(BUI.getBoldFont());
    printStyleWarning.setFont(BUI.getBoldFont());
  }

  /**
   * The order matters, because each enumerated setting is saved and loaded as the item's position.
   * For example, Continue is 0 and Prompt User is 3 for page overlap, and Fast is 0 and Slow is 1
   * for rotation. Only None goes into the library list here.
   */
  private void fillVectors() {
    policyItems.add("Continue");
    policyItems.add("Hold");
    policyItems.add("Abort");
    policyItems.add("Prompt User");

    spotPolicyItems.add("Continue With CMYK Equivalence");
    spotPolicyItems.add("Hold");
    spotPolicyItems.add("Abort");
    spotPolicyItems.add("Prompt User");

    combineQualityItems.add("Best");
    combineQualityItems.add("High");
    combineQualityItems.add("Standard");

    oversizeHandlingItems.add("Clip Center");
    oversizeHandlingItems.add("Clip Offset(Top Left)");
    oversizeHandlingItems.add("Scale to Fit");
    oversizeHandlingItems.add("Tiling");

    spotTypes.add("CMYK");
    spotTypes.add("LAB");
    spotTypes.add("CMYKOG");

    rotateTypes.add("Fast");
    rotateTypes.add("Slow");

    styleTypes.add("Sheetwise");
    styleTypes.add("Perfector");

    spotLibraries.add("None");
  }

  private void setLabelsText() {
    // These two labels hold only spaces, so they take up width beside their combos in the
    // label-combo panels without showing text.
    policyLabel.setText("       ");
    policy2Label.setText("       ");
    policySettingsLabel.setText("Policy Settings");
    spotLibraryLabel.setText("Fallback Spot Library");
    improofSettingsLabel.setText("Improof Settings");
    LibraryLabel1.setText("Fallback Library 1:");
    LibraryLabel2.setText("Fallback Library 2:");
    missingSpot.setText("Missing Spot");
    overlap.setText("Page Overlap in Imposition");
    rotate.setText("Rotate With Rotation Board");
    printStyle.setText("Double-Sided Style");
    combineQualityLabel.setText("Combine Quality");
    oversizeHandlingLabel.setText("Oversize Handling");
    printStyleWarning.setText("(For perfector jobs from Preps)");
  }

  /**
   * Sends no command, so cancelling leaves the stored preferences as they are.
   */
  public void cancelSelection() throws Exception {
  }

  /**
   * Enumerated settings are sent as the selected index, while the two spot libraries are sent as
   * their names, because the library list depends on what the server returned. Any failure is
   * printed and passed to the caller, and nothing is saved if the preferences were never loaded.
   */
  public void approveSelection() throws Exception {
    if (!loaded) {
      throw new Exception("Proof preferences were not loaded; nothing was saved");
    }
    try {
      // Keys pair with combos exactly as in initialize, for example ProofSepInt with the rotate
      // combo and ProofPerfector with the style combo, so choosing Perfector stores 1.
      bCmd.setValue("ProofSpotColorNotFound", spotColorPolicyCB.getSelectedIndex());
      bCmd.setValue("ProofCombineQuality", combineQualityCB.getSelectedIndex());
      bCmd.setValue("ProofOversizeHandling", oversizeHandlingCB.getSelectedIndex());
      bCmd.setValue("ProofOverlap", pageOverlapCB.getSelectedIndex());
      bCmd.setValue("ProofSepInt", rotateCB.getSelectedIndex());
      bCmd.setValue("ProofPerfector",printStyleCB.getSelectedIndex());
      bCmd.setValue("ProofSpotType1", spotType1CB.getSelectedIndex());
      bCmd.setValue("ProofSpotType2", spotType2CB.getSelectedIndex());
      // The String cast holds for the library items, since None and the entries from
      // getSpotLibraries are all Strings.
      bCmd.setValue("ProofSpotLibrary1",(String)spotLib1CB.getSelectedItem());
      bCmd.setValue("ProofSpotLibrary2",(String)spotLib2CB.getSelectedItem());
      bCmd.setCommand("SAVE");
      bCmd = (BCmdGetProofPrefs) bConnector.execute(bCmd, "BAppServer");
    } catch(Exception ex){ex.printStackTrace(); throw ex;}
  }

  /**
   * Asks the server for defaults through the same command object and applies them the same way
   * initialize does. The library list is not fetched again, so default names are matched against
   * the names loaded earlier. A successful reset also sets loaded, which lets approveSelection
   * save even after a failed first load. Failures are only printed.
   */
  public void resetSelection() {
    try {
      bCmd.setCommand("LOAD_DEFAULT");
      bCmd = (BCmdGetProofPrefs) bConnector.execute(bCmd, "BAppServer");
      spotColorPolicyCB.setSelectedIndex(bCmd.getValue("ProofSpotColorNotFound"));
      combineQualityCB.setSelectedIndex(bCmd.getValue("ProofCombineQuality"));
      oversizeHandlingCB.setSelectedIndex(bCmd.getValue("ProofOversizeHandling"));
      rotateCB.setSelectedIndex(bCmd.getValue("ProofSepInt"));
      pageOverlapCB.setSelectedIndex(bCmd.getValue("ProofOverlap"));
      printStyleCB.setSelectedIndex(bCmd.getValue("ProofPerfector"));
      spotType1CB.setSelectedIndex(bCmd.getValue("ProofSpotType1"));
      spotType2CB.setSelectedIndex(bCmd.getValue("ProofSpotType2"));
      spotLib1CB.setSelectedItem(bCmd.getValueStr("ProofSpotLibrary1"));
      spotLib2CB.setSelectedItem(bCmd.getValueStr("ProofSpotLibrary2"));
      loaded = true;
    } catch(Exception ex){ex.printStackTrace();}
  }

  /**
   * Builds the command with an empty string, sends LOAD, and appends any returned library names
   * before the saved names are selected. A null library array leaves None as the only choice. If
   * any step throws, the error is printed and loaded stays false.
   */
  private void initialize() {
    try {
      bCmd = new BCmdGetProofPrefs("");
      bCmd.setCommand("LOAD");
      bCmd = (BCmdGetProofPrefs) bConnector.execute(bCmd, "BAppServer");
      String[] Libraries = bCmd.getSpotLibraries();
      if (Libraries!=null) {
        for (int i = 0; i < Libraries.length; i++) {
          spotLibraries.add(Libraries[i]);
        }
      }
      spotColorPolicyCB.setSelectedIndex(bCmd.getValue("ProofSpotColorNotFound"));
      combineQualityCB.setSelectedIndex(bCmd.getValue("ProofCombineQuality"));
      oversizeHandlingCB.setSelectedIndex(bCmd.getValue("ProofOversizeHandling"));
      rotateCB.setSelectedIndex(bCmd.getValue("ProofSepInt"));
      pageOverlapCB.setSelectedIndex(bCmd.getValue("ProofOverlap"));
      printStyleCB.setSelectedIndex(bCmd.getValue("ProofPerfector"));
      spotType1CB.setSelectedIndex(bCmd.getValue("ProofSpotType1"));
      spotType2CB.setSelectedIndex(bCmd.getValue("ProofSpotType2"));
      spotLib1CB.setSelectedItem(bCmd.getValueStr("ProofSpotLibrary1"));
      spotLib2CB.setSelectedItem(bCmd.getValueStr("ProofSpotLibrary2"));
      loaded = true;
    } catch(Exception ex){ex.printStackTrace();}
  }

  /**
   * Every combo gets the same 110 pixel width. Only the page overlap, rotate and first library
   * combos get listeners.
   */
  private void setComboBoxSize() {
    spotColorPolicyCB.setFixedWidth(110);
    pageOverlapCB.setFixedWidth(110);
    pageOverlapCB.addActionListener(m_Listener);
    combineQualityCB.setFixedWidth(110);
    oversizeHandlingCB.setFixedWidth(110);
    spotLib1CB.setFixedWidth(110);
    spotLib1CB.addActionListener(m_Listener3);
    spotLib2CB.setFixedWidth(110);
    spotType1CB.setFixedWidth(110);
    spotType2CB.setFixedWidth(110);
    printStyleCB.setFixedWidth(110);
    rotateCB.setFixedWidth(110);
    rotateCB.addActionListener(m_Listener2);
  }

  /**
   * Index 0 is Continue and shows both warning lines. Hold, Abort and Prompt User blank both
   * lines.
   */
  private void updateOverlapWarning() {
    if (pageOverlapCB.getSelectedIndex()==0) {
      overlapWarning.setText(overlapWarningText);
      overlapWarning2.setText(overlapWarningText2);
    } else {
      overlapWarning.setText(EmptyString);
      overlapWarning2.setText(EmptyString);
    }
  }

  /**
   * Index 0 is Fast and shows both fast-rotation lines. Slow shows its single line and blanks the
   * second.
   */
  private void updateRotateWarning() {
    if (rotateCB.getSelectedIndex()==0) {
      rotateWarning.setText(fastRotateWarningText);
      rotateWarning2.setText(fastRotateWarningText2);
    } else {
      rotateWarning.setText(slowRotateWarningText);
      rotateWarning2.setText(EmptyString);
    }
  }

  // The second fallback library is only usable when a first one is chosen
  private void updateFallbackLibrary() {
    // Compares with the None entry that fillVectors puts first in the library list. Choosing None
    // also forces the second library back to None, so a second library is never left selected
    // without a first.
    if(spotLib1CB.getSelectedItem().equals("None")) {
      spotLib2CB.setSelectedItem("None");
      spotLib2CB.setEnabled(false);
      spotType2CB.setEnabled(false);
    } else {
      spotLib2CB.setEnabled(true);
      spotType2CB.setEnabled(true);
    }
  }
}
