/*
 * Builds a fixed-size Swing panel where the user picks or types a sheet size and applies it to the
 * current layout or to every layout of a job. The preset list is assembled in a fixed order: a
 * "Custom" entry holding the current plate size, then sizes fetched over RMI from the
 * configuration server, then user sizes loaded through a preferences command. Entry 0 is the
 * Custom entry, and the two size fields write back only into it. On OK, the user-added presets are
 * saved through the same command object and the chosen size is checked against the layouts. Each
 * accepted layout then gets a "Layout Size" action holding its old plate size before it is
 * resized, and closeStatus tells the hosting frame which button closed it.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;
import com.obnetia.brisque.javaFE.rpa.raster.PreviewMessages;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class LayoutSetupPanel extends JPanel {

  /**
   * Hosting frame that OK and Cancel close. Both buttons skip closing while this is null, so
   * setAppInternalFrame must be called for the panel to close its frame.
   */
  private BInternalFrame bIFrame = null;

  // closeStatus may be either "OK" or "Cancel"
  public String closeStatus = "Cancel";

  /**
   * Shared by all instances and loaded from the class path only when still null, so only the first
   * construction reads the images.
   */
  private static ImageIcon horImageIcon = null;
  private static ImageIcon verImageIcon = null;

  /**
   * Bounds applied to both size fields, so accepted values run from 0 to 5000.
   */
  private final int MAX_SHEET_SIZE = 5000;
  private final int MIN_SHEET_SIZE = 0;
  private BCheckBox apply4AllCB = null;

  private BUnitTextField TF_sizeX = new BUnitTextField();
  private BUnitTextField TF_sizeY = new BUnitTextField();

  /**
   * Table built on presetSizesVector; its row indexes are used directly as indexes into that
   * vector.
   */
  EditableTablePanel presetSizesPanel = null;
  /**
   * Ordered PresetSizeData list: Custom at index 0, then configuration sizes, then saved user
   * sizes, then sizes added in the table.
   */
  Vector presetSizesVector = new Vector();

  private PltConfigRMIClient pltConfigRMIClient = null;

  private JobData jobData = null;
  private String serverHostName = "";
  /**
   * Left x coordinate of the right-hand column, just past the table that spans 10 to 175.
   */
  private int rightShift = 181;
  /**
   * Passed to BUnitTextField.setUnit, and selects which validation initField installs.
   */
  private int units;

  protected static final String PREVIEW_LAYOUTSETUP = "PreviewLayoutSetUp";
  protected static final String AGENT_KEY = "BAppServer";
  private BCmdGetSetPreferences cmd = null;
  private BCenter bCenter = null;
  private BConnector bConnector = null;
  /**
   * Configuration sizes. PresetSizeData keeps Object.equals, so save's contains check matches
   * these exact instances and leaves them out of the stored list.
   */
  private Vector sizesFromConfig = new Vector();

  /**
   * Order matters: cmd and pltConfigRMIClient must exist before jbInit, because building the
   * preset list executes cmd and queries the client. A failed user-name lookup leaves the name
   * empty, and any exception during building is printed, leaving the panel partly filled.
   */
  public LayoutSetupPanel(BCenter bCenter, JobData jobData, String serverHostName, int units) {
    this.bCenter = bCenter;
    this.bConnector = this.bCenter.getConnector();
    String userName = "";
    try {
      userName = this.bCenter.getUserName();
    }
    catch(Exception e) {
      System.out.println("There is no user name");
    }
    cmd = new BCmdGetSetPreferences(userName);

    try {
      this.units = units;
      apply4AllCB = new BCheckBox("Apply to All Layout Sheets", true);
      this.jobData = jobData;
      this.serverHostName = serverHostName;
      if(this.pltConfigRMIClient == null) {
        this.pltConfigRMIClient = new PltConfigRMIClient(this.serverHostName);
      }
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  public void setAppInternalFrame(BInternalFrame bIFrame) {
    this.bIFrame = bIFrame;
  }

  final boolean isApplyForAllLayouts() {
    return apply4AllCB.isSelected();
  }

  /**
   * fillRightDialogPart must follow fillPresetSizesPanel, because it reads the table's height and
   * shows entry 0 of the filled vector.
   */
  private void jbInit() throws Exception {
    setBackground(LayoutSetupGlobals.PanelBackground);
    setLayout(null);
    setMinimumSize(new Dimension(350, 250));
    setMaximumSize(new Dimension(350, 250));
    setPreferredSize(new Dimension(350, 250));

    ClassLoader cl = this.getClass().getClassLoader();
    if(horImageIcon == null) {
      horImageIcon = new ImageIcon(cl.getResource("images/Horizontal.gif"));
    }
    if(verImageIcon == null) {
      verImageIcon = new ImageIcon(cl.getResource("images/Vertical.gif"));
    }
    // Receives the y just below the separator (219 with the fixed bounds), where the close buttons
    // are placed.
    int nextY = fillPresetSizesPanel();
    fillRightDialogPart();
    addCloseButtons(nextY);
  }

  /**
   * Worked layout: the table at y 10 with height 180 puts the add/remove bar at 190, the separator
   * at 216, and returns 219.
   */
  private int fillPresetSizesPanel() {
    int panelX = 10;
    int panelY = 10;
    String[] columnNames = {"  Preset Sizes:"};

    // The Custom entry starts from the current layout's plate size.
    double plateWidth = jobData.getCurrLayout().getPlateSetup().getSize().x;
    double plateHeight = jobData.getCurrLayout().getPlateSetup().getSize().y;
    presetSizesVector.add(new PresetSizeData("Custom", plateWidth, plateHeight));
    // Configuration sizes are requested only when the static RMI stub was found; each string is
    // parsed by PresetSizeData(String).
    if(PltConfigRMIClient.pltConfigRMI != null) {
      String[] sheetSizeList = this.pltConfigRMIClient.getSheetSizeList(false);
      if(sheetSizeList != null) {
        for(int index = 0; index < sheetSizeList.length; index++) {
          sizesFromConfig.add(new PresetSizeData(sheetSizeList[index]));
        }
      }
    }
    for(int index = 0; index < sizesFromConfig.size(); index++) {
      presetSizesVector.add(sizesFromConfig.get(index));
    }
    // load appends the saved user sizes after the configuration sizes, before the table is created
    // from the vector.
    load();
    presetSizesPanel = new EditableTablePanel(columnNames, presetSizesVector);
    presetSizesPanel.setBounds(panelX, panelY, 165, 180);
    // A name entered for a new row becomes a preset with the current field values in millimetres.
    presetSizesPanel.setNewSizeListener(new NewSizeListener() {
        public void actionPerformed(NewSizeEvent newSizeEvent) {
          presetSizesVector.add(new PresetSizeData(newSizeEvent.sizeName, TF_sizeX.getMm(),
                                                                          TF_sizeY.getMm()));
        }
    });
    add(presetSizesPanel);

    presetSizesPanel.table.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          int[] selectedRows = presetSizesPanel.table.getSelectedRows();
          // The fields become editable only when the Custom row alone is selected; other rows just
          // display their size. A row index beyond the vector leaves the fields unchanged.
          boolean enabled = selectedRows.length == 1 && selectedRows[0] == 0;
          if(selectedRows[0] < presetSizesVector.size()) showSheetSize(selectedRows[0]);
          changeEditFieldProperties(enabled);
        }
    });

    int nextY = panelY + presetSizesPanel.getHeight();
    addEditButtons(nextY);
    nextY += 26;
    BHorizontalSeparator hSepar = new BHorizontalSeparator();
    hSepar.setBounds(0, nextY, 350, 3);
    add(hSepar);
    nextY += 3;
    return nextY;
  }

  /**
   * The focus listeners write into entry 0 whichever row is shown. So callers enable the fields
   * only for the Custom row, or after a removal resets the display to it.
   */
  final void changeEditFieldProperties(boolean enabled) {
    TF_sizeX.setEditable(enabled);
    TF_sizeX.setEnabled(enabled);
    TF_sizeY.setEditable(enabled);
    TF_sizeY.setEnabled(enabled);
  }

  /**
   * Copies the entry's stored width and height into the two fields; the index must lie inside
   * presetSizesVector.
   */
  final void showSheetSize(int index) {
    PresetSizeData psd = (PresetSizeData) presetSizesVector.get(index);
    TF_sizeX.setValue(psd.getSize().getX());
    TF_sizeY.setValue(psd.getSize().getY());
  }

  /**
   * Worked positions with rightShift 181: horizontal icon at 178, width field 192–257, vertical
   * icon at 263, height field 277–342. The checkbox sits at y 170 (10 + 180 − 20), level with the
   * table's lower part.
   */
  private void fillRightDialogPart() {
    int y = 10;
    BLabel sheetSizeLabel = new BLabel("Sheet Size:");
    sheetSizeLabel.setBounds(rightShift, y, 80, 20);
    add(sheetSizeLabel);
    y += 20;
    int iconX = rightShift - 3;
    BLabel horLabel = new BLabel(horImageIcon);
    horLabel.setBounds(iconX, y, 14, 20);
    add(horLabel);
    int fieldX = iconX + horLabel.getWidth();
    TF_sizeX.setBounds(fieldX, y, 65, 20);
    initField(TF_sizeX);
    TF_sizeX.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent fe) {}
            // Leaving a field stores its millimetre value in the Custom entry, so a typed size
            // survives switching rows and is what OK applies when Custom is selected.
            public void focusLost(FocusEvent fe) {
              PresetSizeData psd = (PresetSizeData) presetSizesVector.get(0);
              psd.setSizeX(TF_sizeX.getMm());
            }});
    add(TF_sizeX);
    int verIconX = fieldX + TF_sizeX.getWidth() + 6;
    BLabel verLabel = new BLabel(verImageIcon);
    verLabel.setBounds(verIconX, y, 14, 20);
    add(verLabel);
    int fieldYX = verIconX + verLabel.getWidth();
    TF_sizeY.setBounds(fieldYX, y, 65, 20);
    initField(TF_sizeY);
    TF_sizeY.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent fe) {}
            public void focusLost(FocusEvent fe) {
              PresetSizeData psd = (PresetSizeData) presetSizesVector.get(0);
              psd.setSizeY(TF_sizeY.getMm());
            }});
    add(TF_sizeY);
    int checkY = 10 + presetSizesPanel.getHeight() - 20;
    apply4AllCB.setBounds(rightShift, checkY, 165, 20);
    add(apply4AllCB);
    // Starts the fields on the Custom entry's plate size.
    showSheetSize(0);
  }

  /**
   * Sets the range 0..5000 and a starting value of 0. Units 1 uses the field's own init; other
   * units get a BTextFieldFilter document. The value is overwritten by showSheetSize(0)
   * afterwards.
   */
  protected void initField(BUnitTextField tF) {
    if(units == 1)
      tF.init(1, - MAX_SHEET_SIZE, MAX_SHEET_SIZE, 3);
    else
      tF.setDocument(new BTextFieldFilter('3', MIN_SHEET_SIZE, MAX_SHEET_SIZE, 3));
    tF.setUnit(units);
    tF.setHorizontalAlignment(BUnitTextField.RIGHT);
    tF.setMaximum(MAX_SHEET_SIZE);
    tF.setMinimum(MIN_SHEET_SIZE);
    tF.setValue(0.0);
  }

  /**
   * Placed directly under the table. After a removal the fields are re-enabled and reset to entry
   * 0, matching a Custom selection.
   */
  private void addEditButtons(int y) {
    BitSet bSet = new BitSet();
    // button ids: 5 adds a row, 6 removes the selected rows
    bSet.set(BActionButtonsBar.ADD);
    bSet.set(BActionButtonsBar.REMOVE);
    BActionButtonsBar bButtonsBar = new BActionButtonsBar(bSet);
    bButtonsBar.enableButtons(0,1);
    bButtonsBar.addButtonActionListener(BActionButtonsBar.ADD, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                presetSizesPanel.addRow();
            }});
    bButtonsBar.addButtonActionListener(BActionButtonsBar.REMOVE, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              presetSizesPanel.removeSelectedRows();
              changeEditFieldProperties(true);
              showSheetSize(0);
            }});
    bButtonsBar.setBounds(10, y, 40, 20);
    add(bButtonsBar);
  }

  private void addCloseButtons(int y) {
    int buttonX = 278;
    y += 6;
    BRoundButton okButton = new BRoundButton("OK");
    okButton.setBounds(buttonX, y, 60, 20);
    okButton.setMnemonic('O');
    okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // editingStopped runs first so a name still being typed in the table is committed before
          // the vector is saved.
          presetSizesPanel.editingStopped();
          // Saving runs before the size check, so edited presets are stored even when the warning
          // below keeps the panel open.
          save();
          // The chosen size comes from the selected table row; the new layout rectangle starts at
          // the origin.
          PresetSizeData psd = (PresetSizeData) presetSizesVector.get(presetSizesPanel.getSelectedIndex());
          RectangleD newLayoutSize = new RectangleD(0.0, 0.0, psd.getSize().x, psd.getSize().y);
          // Every layout is validated before any is changed, so a too-small size leaves all
          // layouts untouched. Unloaded layouts with no elements are loaded first so their
          // elements can be checked.
          if(apply4AllCB.isSelected()) {
            for(int layoutIndex = 0; layoutIndex < jobData.getNumLayouts(); layoutIndex++) {
              LayoutData checkedLayout = jobData.layoutAt(layoutIndex);
              if(!checkedLayout.loaded() && checkedLayout.getNumElements() == 0) {
                new JobDataLogic(serverHostName).loadLayoutData(jobData, checkedLayout);
              }
              if(checkedLayout.isOutOfBounds(newLayoutSize)) {
                BOptionPane.showMessageDialog(null,
                                              PreviewMessages.formatMessage("Preview_Layout_Too_Small"),
                                              "Layout Setup",
                                              BOptionPane.WARNING_MESSAGE);
                return;
              }
            }
            for(int layoutIndex = 0; layoutIndex < jobData.getNumLayouts(); layoutIndex++) {
              LayoutData layoutData = jobData.layoutAt(layoutIndex);
              JobDataLogic jobDataLogic = new JobDataLogic(serverHostName);
              if(!layoutData.loaded() && layoutData.getNumElements() == 0 && jobDataLogic != null) {
                jobDataLogic.loadLayoutData(jobData, layoutData);
              }
              // The old plate size is copied into a PageData flagged as a remove action, and
              // inserted as a "Layout Size" action before the plate is resized. This way it holds
              // the previous size, not the new one.
              ElementData loosePage = new PageData();
              loosePage.getOrgSize().setLocation(layoutData.getPlateSetup().getSize());
              loosePage.setRemoveAction(true);
              ActionData action = new ActionData(loosePage);
              action.setType("Layout Size");
              layoutData.insertAction(action);
              layoutData.getPlateSetup().setSize(newLayoutSize.width, newLayoutSize.height);
              layoutData.sizeChanged(true);
            }
          }
          else {
            // Single-layout path: the same check and action for the current layout only, without
            // loading it first.
            LayoutData layoutData = jobData.getCurrLayout();
            if(layoutData.isOutOfBounds(newLayoutSize)) {
                BOptionPane.showMessageDialog(null,
                                              PreviewMessages.formatMessage("Preview_Layout_Too_Small"),
                                              "Layout Setup",
                                              BOptionPane.WARNING_MESSAGE);
              return;
            }
            ElementData loosePage = new PageData();
            loosePage.getOrgSize().setLocation(layoutData.getPlateSetup().getSize());
            loosePage.setRemoveAction(true);
            ActionData action = new ActionData(loosePage);
            action.setType("Layout Size");
            layoutData.insertAction(action);
            layoutData.getPlateSetup().setSize(newLayoutSize.width, newLayoutSize.height);
            layoutData.sizeChanged(true);
          }
          // Reached only when every checked layout fits. A warning return leaves closeStatus
          // unchanged and the frame open.
          closeStatus = "OK";
          if(bIFrame != null) bIFrame.closeBInternalFrame();
        }});
    add(okButton);
    BRoundButton cancelButton = new BRoundButton("Cancel");
    buttonX -= 68;
    cancelButton.setBounds(buttonX, y, 60, 20);
    cancelButton.setMnemonic('C');
    cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Cancel changes no layout, but presets saved by an earlier OK that failed the size
          // check stay saved.
          closeStatus = "Cancel";
          if(bIFrame != null) bIFrame.closeBInternalFrame();
        }});
    add(cancelButton);
  }

  /**
   * Uses a local command separate from the cmd field, so the state load and save share is not
   * disturbed; the parsed list is not kept.
   */
  public void readDataFromServer() {
    String userName = "";
    BCmdGetSetPreferences cmd = null;
    try {
      userName = this.bCenter.getUserName();
      cmd = new BCmdGetSetPreferences(userName);
      BConnector conn = this.bCenter.getConnector();
      cmd = (BCmdGetSetPreferences) conn.execute(cmd, "BAppServer");
    }
    catch(Exception e) {
      System.out.println("Error in readDataFromServer");
    }
    createData(cmd.getUserList(PREVIEW_LAYOUTSETUP));
  }

  /**
   * Preferences hold a flat array of name, width, height triples. For example {"P1", "100", "200",
   * "P2", "300", "400"} gives two entries; with 7 elements integer division still gives two and
   * the last is ignored. A non-numeric size throws NumberFormatException.
   */
  private Vector createData(String[] list) {
    Vector v = new Vector();
    if(list.length > 0) {
      for(int i = 0; i < (list.length) / 3; i ++) {
        v.add(new PresetSizeData(list[i * 3], Double.parseDouble(list[i * 3 + 1]), Double.parseDouble(list[i * 3 + 2])));
      }
      return v;
    }
    return v;
  }

  /**
   * Replaces cmd with the copy the connector returns, so save later reuses that reply. If execute
   * throws, the original command is read instead.
   */
  private void load() {
    try {
      this.cmd = (BCmdGetSetPreferences) this.bConnector.execute(cmd, AGENT_KEY);
      System.out.println("Execute status " + this.cmd.getCompletionStatus());
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    Vector v = createData(cmd.getUserList(PREVIEW_LAYOUTSETUP));
    for(int index = 0; index < v.size(); index++) {
      presetSizesVector.add(v.get(index));
    }
  }

  /**
   * Stores only entries that are neither named "Custom" nor configuration instances, as triples in
   * createData's format. For example, a user size "P1" of 210 by 297 becomes "P1", "210.0",
   * "297.0".
   */
  private void save() {
    Vector v =  new Vector();
    for(int i = 0; i < presetSizesVector.size(); i++) {
      PresetSizeData presetSizeData = (PresetSizeData)presetSizesVector.get(i);
      if(!presetSizeData.getName().equals("Custom") && !sizesFromConfig.contains(presetSizeData)) {
        v.add(presetSizeData);
      }
    }
    String[] list = new String[v.size() * 3];
    for(int i = 0; i < v.size(); i ++) {
      PresetSizeData daTa = (PresetSizeData) v.get(i);
      list[i * 3] = daTa.getName();
      list[i * 3 + 1] = Double.toString(daTa.getSize().x);
      list[i * 3 + 2] = Double.toString(daTa.getSize().y);
    }

    // Switches the reused command from loading to saving the user's list under the
    // PREVIEW_LAYOUTSETUP key.
    this.cmd.setLoad(false);
    this.cmd.setUser(true);
    this.cmd.setSaveData(PREVIEW_LAYOUTSETUP, null, list);
    try {
      this.cmd = (BCmdGetSetPreferences) this.bConnector.execute(this.cmd, AGENT_KEY);
      System.out.println("Execute status " + this.cmd.getCompletionStatus());

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone harness: loads a job, shows the panel in a JFrame and prints the checkbox state
   * when the window closes.
   */
  public static void main(String[] args) {
    try {
      JFrame frame = new JFrame("Layout Setup");
      JobDataLogic jobDataLogic = new JobDataLogic("rip-server.example");
      String[] pinsName = {"/dataVolumes/rip-server.1.0/jobsWithThumbnails/testImpoThumbs.job"};
      JobData jobData = new JobData();
      jobData = jobDataLogic.loadJob(pinsName);
      BCenter bCenter = new BCenter("rip-server.example");
      final LayoutSetupPanel panel = new LayoutSetupPanel(bCenter, jobData, "rip-server.example", 0);
      frame.addWindowListener(new WindowAdapter() {
                                  public void windowClosing(WindowEvent e) {
                                    System.out.println(panel.isApplyForAllLayouts());
                                    System.exit(0);
                                  }
                                });

      frame.getContentPane().add(panel);
      frame.setVisible(true);
      frame.pack();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
