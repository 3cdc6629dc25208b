/*
 * Shows a fixed-size, non-resizable list of calibrations with a Calibrate button that opens a
 * wizard, and Edit, Info and Delete buttons that send requests through the CalibrationUtils
 * singleton. The replies arrive later through stateChanged rather than as return values. While an
 * edit or info request is pending, the glass pane takes mouse events and the cursor shows wait.
 * That block is lifted by a CALIBRATION_TABLE_RESPONSE event or by a one-argument message shown
 * outside the wizard. The info_mode and wizard_opened fields carry the choice made at click time
 * over to the later callback. The list contents are refreshed when the resources parser reports
 * changed "Calibrations" values.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortool.calibrationutils.CalibrationDialog;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationEvent;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationEventListener;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.colortool.spirecalibration.ui.GlassPane;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SList;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Registered in jbInit both as the CalibrationUtils listener and as its view, so calibration
 * events and messages come back to this instance.
 */
public class SpireCalibrationDlg extends JDialog
    implements CalibrationDialog, CalibrationEventListener {
  /**
   * Prefix joined to each icon file name before it is passed to BAAUtils.loadImageIcon.
   */
  public static String IMAGE_PATH = "Images/";
  /**
   * Returned by getPreferredSize, so pack() sizes the dialog to 270 by 440 whatever its contents
   * need.
   */
  private Dimension m_size = new Dimension(270, 440);
  private JPanel panel1 = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private BottomPanel cntrl_panel = new BottomPanel();
  private SButton btnCalibrate =
      new SButton(CommonDef.getDisplayString("_Calibrate"));
  private BRoundButton btnClose =
      new BRoundButton(CommonDef.getDisplayString("_Close"));
  /**
   * Assigned only by the Delete action, from the selection at the moment of the click.
   */
  private CalibrationInfo m_currentInfo;
  private SList calibrationList = new SList();
  private JButton bEdit = new JButton();
  private JButton bInfo = new JButton();
  private JButton bDelete = new JButton();
  /**
   * Set by the Edit (false) or Info (true) click; stateChanged reads it to choose which dialog to
   * open when the data arrives.
   */
  private boolean info_mode = false;
  private CalibrationWizard wizard;
  private EditCalibrationDlg editDlg;
  private InfoCalibrationDlg infoDlg;
  /**
   * Loaded only by the Frame constructor; with the other constructors these stay null when jbInit
   * assigns them to the buttons.
   */
  private ImageIcon delete_on;
  private ImageIcon delete_off;
  private ImageIcon info_on;
  private ImageIcon info_off;
  private ImageIcon edit_on;
  private ImageIcon edit_off;

  private CalibrationUtils m_utils = CalibrationUtils.getInstance();

  private Frame m_parent;

  private GlassPane m_glassPane;

  private DefaultListModel m_ListModel = new DefaultListModel();
  private OptionalValuesChangedAdapter ovcAdapter;

  //Construct the dialog
  public SpireCalibrationDlg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      setTestabilityIDs();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Creates the wizard, the helper dialogs and the icons before jbInit runs, because jbInit puts
   * these icons on the buttons.
   */
  public SpireCalibrationDlg(Frame frame) {
    super(frame, CommonDef.getDisplayString("_EditCalibration"), false);
    m_parent = frame;
    wizard = new CalibrationWizard(m_parent, this);
    editDlg = new EditCalibrationDlg(m_parent);
    infoDlg = new InfoCalibrationDlg(m_parent);
    delete_on = BAAUtils.loadImageIcon(IMAGE_PATH + "delete_pressed.gif");
    delete_off = BAAUtils.loadImageIcon(IMAGE_PATH + "delete.gif");
    info_on = BAAUtils.loadImageIcon(IMAGE_PATH + "info_on.gif");
    info_off = BAAUtils.loadImageIcon(IMAGE_PATH + "info_off.gif");
    edit_on = BAAUtils.loadImageIcon(IMAGE_PATH + "edit_pressed.gif");
    edit_off = BAAUtils.loadImageIcon(IMAGE_PATH + "edit.gif");
    try {
      jbInit();
      setTestabilityIDs();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Construct the dialog
  public SpireCalibrationDlg() {
    this((Frame) null, "", false);
  }

  //Component initialization
  private void jbInit() throws Exception {
    CalibrationUtils.getInstance().addCalibrationEventListener(this);
    CalibrationUtils.getInstance().setView(this);
    bEdit.setIcon(edit_off);
    bEdit.setSelectedIcon(edit_on);
    bInfo.setIcon(info_off);
    bInfo.setSelectedIcon(info_on);
    bDelete.setIcon(delete_off);
    bDelete.setSelectedIcon(delete_on);

    panel1.setBackground(CommonDef.BASE_COLOR);
    setResizable(false);
    btnCalibrate.setFont(CommonDef.DEFAULT_FONT);
    setBackground(CommonDef.BASE_COLOR);
    panel1.setLayout(new GridBagLayout());
    btnCalibrate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Makes the next one-argument showMessage go to the wizard instead of a message box.
        wizard_opened = true;
        CalibrationUtils utils = CalibrationUtils.getInstance();
        utils.setConfiguration(); // use configuration set from UI
        // A current state of 0 opens the wizard directly; any other state opens it only if
        // findDevice returns true.
        if (utils.getCurrentState() == 0) {
          wizard.setVisible(true);
        }
        else if (utils.findDevice()) {
          wizard.setVisible(true);
        }
      }
    });

    /*1. btnCalibrate*/
    panel1.add(btnCalibrate,
               new GridBagConstraints(0, /*gridx*/
                                      0, /*gridy*/
                                      1, /*gridwidth*/
                                      1, /*gridheight*/
                                      0.0, /*weightx (NO)*/
                                      0.0, /*weighty (NO)*/
                                      GridBagConstraints.CENTER, /*anchor*/
                                      GridBagConstraints.NONE, /*fill*/
                                      new Insets(12, 0, 0, 0), /*insets*/
                                      0, /*ipadx*/
                                      0)); /*ipady*/
    SHorizontalSeparator sep = new SHorizontalSeparator();
    sep.setPreferredSize(new Dimension(262, 2));
    /*2. sep*/
    panel1.add(sep,
               new GridBagConstraints(0, /*gridx*/
                                      1, /*gridy*/
                                      1, /*gridwidth*/
                                      1, /*gridheight*/
                                      0.0, /*weightx (NO)*/
                                      0.0, /*weighty (NO)*/
                                      GridBagConstraints.NORTHWEST, /*anchor*/
                                      GridBagConstraints.BOTH, /*fill*/
                                      new Insets(12, 0, 0, 0), /*insets*/
                                      0, /*ipadx*/
                                      0)); /*ipady*/
    JLabel label = new JLabel(CommonDef.getDisplayString("_CalibrationList"));
    label.setFont(CommonDef.DEFAULT_FONT);
    /*3. label*/
    panel1.add(label,
               new GridBagConstraints(0, /*gridx*/
                                      2, /*gridy*/
                                      1, /*gridwidth*/
                                      1, /*gridheight*/
                                      0.0, /*weightx (NO)*/
                                      0.0, /*weighty (NO)*/
                                      GridBagConstraints.NORTHWEST, /*anchor*/
                                      GridBagConstraints.NONE, /*fill*/
                                      new Insets(12, 20, 0, 0), /*insets*/
                                      0, /*ipadx*/
                                      0)); /*ipady*/

    calibrationList.setFont(CommonDef.DEFAULT_FONT);

    calibrationList.setBorder(BorderFactory.createLineBorder(Color.gray));

    calibrationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    calibrationList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Selection events on an empty model are ignored, so the button states are left as they
        // were.
        if (calibrationList.getModel().getSize() <= 0)
          return;
        CalibrationInfo info = (CalibrationInfo) calibrationList.
            getSelectedValue();
        if (info != null) {
          bEdit.setEnabled(true);
          bInfo.setEnabled(true);
          // Delete stays disabled for the display keys None, Normal, Saturated, SpireNormal and
          // SpireSaturated, compared ignoring case. For example, "normal" disables it, while any
          // other key enables it.
          String s = info.getDisplayKey();
          if (!s.equalsIgnoreCase("None") && !s.equalsIgnoreCase("Normal") &&
              !s.equalsIgnoreCase("Saturated") &&
              !s.equalsIgnoreCase("SpireNormal") &&
              !s.equalsIgnoreCase("SpireSaturated")) {
            bDelete.setEnabled(true);
          }
          else {
            bDelete.setEnabled(false);
          }
        }
        else {
          // With no selection, all three row buttons are disabled.
          bEdit.setEnabled(false);
          bInfo.setEnabled(false);
          bDelete.setEnabled(false);
        }
      }
    });
    // The list is filled before index 0 is selected, so the listener above sets the button states
    // for the first row when one exists.
    m_utils.setListData(calibrationList);
    calibrationList.setSelectedIndex(0);

    JScrollPane scrollPane = new JScrollPane(calibrationList,
                                             ScrollPaneConstants.
                                             VERTICAL_SCROLLBAR_AS_NEEDED,
                                             ScrollPaneConstants.
                                             HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setPreferredSize(new Dimension(225, 230));
    /*4. scrollPane*/
    panel1.add(scrollPane,
               new GridBagConstraints(0, /*gridx*/
                                      3, /*gridy*/
                                      1, /*gridwidth*/
                                      1, /*gridheight*/
                                      0.0, /*weightx (NO)*/
                                      0.0, /*weighty (NO)*/
                                      GridBagConstraints.CENTER, /*anchor*/
                                      GridBagConstraints.NONE, /*fill*/
                                      new Insets(8, 12, 0, 12), /*insets*/
                                      0, /*ipadx*/
                                      0)); /*ipady*/

    BImageUtils.setImageButtonStyle(bEdit);
    BImageUtils.setImageButtonStyle(bInfo);
    BImageUtils.setImageButtonStyle(bDelete);

    bEdit.setToolTipText(CommonDef.getDisplayString("_EditCalibration"));
    bInfo.setToolTipText(CommonDef.getDisplayString("_InfoCalibration"));
    bDelete.setToolTipText(CommonDef.getDisplayString("_Delete"));

    JPanel butPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    // Edit is shown by default. When DefeatureDocBean holds any entries, the
    // "Edit_info_calibration" parameter decides instead. If Edit is left out, the button and its
    // listener still exist but cannot be reached.
    boolean editMode = true;
	DefeatureDocBean defeatureDocBean = DefeatureDocBean.getInstance();
	if(defeatureDocBean.getDefeatureInfo().size() > 0) {
		editMode = defeatureDocBean.getParameter("Edit_info_calibration");
	}
   if(editMode)
	   butPanel.add(bEdit);
    butPanel.add(bInfo);
    butPanel.add(bDelete);
    butPanel.setBackground(CommonDef.BASE_COLOR);
    /*5. buttons (bEdit, bInfo, bDelete in flow layout*/
    panel1.add(butPanel,
               new GridBagConstraints(0, /*gridx*/
                                      4, /*gridy*/
                                      1, /*gridwidth*/
                                      1, /*gridheight*/
                                      0.0, /*weightx (NO)*/
                                      0.0, /*weighty (NO)*/
                                      GridBagConstraints.NORTHWEST, /*anchor*/
                                      GridBagConstraints.NONE, /*fill*/
                                      new Insets(6, 14, 12, 0), /*insets*/
                                      0, /*ipadx*/
                                      0)); /*ipady*/

    this.getContentPane().add(panel1, BorderLayout.CENTER);
    cntrl_panel.addButton(btnClose, 1.0F);

    bEdit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object value = calibrationList.getSelectedValue();
        if (value == null)
          return;

        info_mode = false;
        // Blocks mouse input on the dialog until stateChanged or showMessage releases it. The
        // request is keyed by the selected value's toString().
        m_glassPane.setHandleMouseEvents(true);
        SpireCalibrationDlg.this.setCursor(Cursor.getPredefinedCursor(Cursor.
            WAIT_CURSOR));
        CalibrationUtils.getInstance().getCalibrationData(value.toString());
      }
    });
    bInfo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object value = calibrationList.getSelectedValue();
        if (value == null)
          return;

        info_mode = true;
        SpireCalibrationDlg.this.setCursor(Cursor.getPredefinedCursor(Cursor.
            WAIT_CURSOR));
        m_glassPane.setHandleMouseEvents(true);
        CalibrationUtils.getInstance().getCalibrationData(value.toString());
      }
    });

    bDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Disables the list and its scroll viewport until CALIBRATION_TABLE_DELETEDED re-enables
        // them. The table is named by the entry's gray balance LUT.
        m_currentInfo = (CalibrationInfo) calibrationList.getSelectedValue();
        System.out.println("m_currentInfo:--------------- " + m_currentInfo);
        if (m_currentInfo != null) {
          SpireCalibrationDlg.this.setCursor(Cursor.getPredefinedCursor(Cursor.
              WAIT_CURSOR));
          calibrationList.setEnabled(false);
          calibrationList.getParent().setEnabled(false);
          CalibrationUtils.getInstance().deleteCalibrationTable(m_currentInfo.
              getGrayBalanceLut());
        }
      }
    });

    btnClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Only hides the dialog; the listener registrations made in jbInit stay in place.
        SpireCalibrationDlg.this.setVisible(false);
      }
    });

    this.getContentPane().add(cntrl_panel, BorderLayout.SOUTH);

    // Created after the button listeners are attached; those listeners use m_glassPane only when
    // clicked, by which time it is set.
    m_glassPane = new GlassPane();
    m_glassPane.setGlassPane(this);

    // The adapter is kept in a field and stays registered with the resources parser.
    this.ovcAdapter = new OptionalValuesChangedAdapter();
    ResourcesParser resourcesParser = ResourcesParser.getInstance();
    resourcesParser.addOptionalValuesChangedListener(this.ovcAdapter);
  }

  public Frame getParentFrame() {
    return m_parent;
  }

  /**
   * Null arguments are ignored, and the button keeps its current icon if loading returns null.
   */
  protected static void loadIcon(String imageName, SButton b) {
    if (imageName == null || b == null) {
      return;
    }

    ImageIcon icon = BAAUtils.loadImageIcon(imageName);
    if (icon != null) {
      b.setIcon(icon);
    }
  }

  public Dimension getPreferredSize() {
    return m_size;
  }

  /**
   * Set by the Calibrate click and cleared by the first one-argument showMessage that follows it.
   */
  private boolean wizard_opened;

  /**
   * With wizard_opened set, it waits 300 ms on the calling thread, hands the raw message to the
   * wizard and clears the flag, so only the first message after a Calibrate click goes to the
   * wizard. Otherwise it shows the localized text modally, then releases the glass pane and
   * restores the cursor.
   */
  public void showMessage(String msg) {
    if (wizard_opened) {
      try {
        Thread.sleep(300);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      wizard.showMessage(msg);
      wizard_opened = false;
    }
    else {
      SOptionPane.showMessageDialog(this, CommonDef.getDisplayString(msg));
      m_glassPane.setHandleMouseEvents(false);
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }

  /**
   * Shows the status description built from msg and param. Unlike the one-argument form, it
   * neither releases the glass pane nor restores the cursor.
   */
  public void showMessage(String msg, String param) {
    SOptionPane.showMessageDialog(this,
                                  CommonDef.getStatusDescription(msg, param));
  }

  /**
   * A table response lifts the input block and opens the info or edit dialog with whatever row is
   * selected when the event arrives, not the row selected at request time. A deletion restores the
   * cursor and re-enables the list. All other event types are ignored.
   */
  public void stateChanged(CalibrationEvent e) {
    int type = e.getType();
    switch (type) {
      case CalibrationEvent.CALIBRATION_TABLE_RESPONSE: // calibration data received
        m_glassPane.setHandleMouseEvents(false);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        if (info_mode) {
          infoDlg.setCalibrationInfo(calibrationList.getSelectedValue());
          infoDlg.setVisible(true);
        }
        else {
          editDlg.setCalibrationInfo(calibrationList.getSelectedValue());
          editDlg.setVisible(true);
        }
        break;
      case CalibrationEvent.CALIBRATION_TABLE_DELETEDED: // calibration table deleted
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        calibrationList.getParent().setEnabled(true);
        calibrationList.setEnabled(true);
        break;
      default:
        break;
    }
  }

  public void nextStep() {
    wizard.nextStep();
  }

  public void deviceInited() {
    wizard.deviceInited();
  }

  /**
   * Gives each main component a name from CalibrationIDsDefs so it can be found by name.
   */
  private void setTestabilityIDs() {
    setName(CalibrationIDsDefs.calibrationDialog.getID());
    calibrationList.setName(CalibrationIDsDefs.calibrationList.getID());
    btnCalibrate.setName(CalibrationIDsDefs.calibrateButton.getID());
    bEdit.setName(CalibrationIDsDefs.calibrationEditButton.getID());
    bInfo.setName(CalibrationIDsDefs.calibrationInfoButton.getID());
    bDelete.setName(CalibrationIDsDefs.calibrationDeleteButton.getID());
    btnClose.setName(CalibrationIDsDefs.calibrationCloseButton.getID());
  }

  private class OptionalValuesChangedAdapter
      implements OptionalValuesChangedListener {
    /**
     * Reacts only when the changed data contains a "Calibrations" entry. The list update is posted
     * with invokeLater so that the list model is changed on the Swing event thread.
     */
    public void optionalValuesChanged(OptionalValuesChangedEvent e) {
      Hashtable dataChanged = e.getChangedData();

      // Declared final so the anonymous Runnable below can capture it.
      final ValueList valueList;

      if ((valueList = (ValueList) dataChanged.get("Calibrations")) != null) {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            m_utils.updateCalibrationList(valueList, calibrationList);
          }
        });

      }
    }
  }

}
