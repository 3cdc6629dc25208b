/*
 * Administration panel for the storage deletion policy: automatic job deletion after a number of
 * days or hours, and deletion of frozen jobs after a number of hours. initData copies the
 * StorageManagement group from the SERVER_INFO configuration into a private clone, fills the
 * controls from it and records the first values seen. leave writes the control values back into
 * that clone, marks each parameter changed or unchanged on the ADMINISTRATION doc bean by
 * comparing with the recorded values, and sends a request only if a control fired a change after
 * loading. clearInfo drops the clone and recorded values so the next initData reads the
 * configuration again.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SIntSpinner;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StorageManagementPanel extends SimpleAdministrationItemPanel
    implements DocManagerDefs, ChangeListener {


  SCheckBox automaticallyDeleteCheckBox = new SCheckBox();
  SRadioButton daysRadioButton = new SRadioButton();
  SRadioButton hoursRadioButton = new SRadioButton();
  /**
   * Both spinners are built in initGui rather than here, because their constructor takes the range
   * constants declared below.
   */
  SIntSpinner daysSpinner;
  SIntSpinner hoursSpinner;
  JLabel daysLabel = new JLabel();
  JLabel hoursLabel = new JLabel();
  /**
   * Built by createSectionPanel from the auto-delete checkbox, radio buttons, spinners and labels,
   * then placed as one unit on this null-layout panel.
   */
  JPanel autoJobDelPanel;

  SLabel deleteFreezedJobsSLabel = new SLabel();
  SHorizontalSeparator deleteFreezedJobsHorizontalSeparator1 =
      new SHorizontalSeparator();
  SSpinner deleteFreezedJobsJSpinner = new SSpinner();
  /**
   * Arguments are value, minimum, maximum and step, so the frozen-jobs hours spinner starts at
   * 100, steps by 1 and accepts 0 up to Integer.MAX_VALUE.
   */
  SpinnerNumberModel freezedJobsModel = new SpinnerNumberModel(new Integer(100),
      new Integer(0), new Integer(Integer.MAX_VALUE), new Integer(1));

  SCheckBox deleteFreezedJobsCheckBox = new SCheckBox();
  JLabel deleteFreezedJobsHoursLabel = new JLabel();

  /**
   * These limits are passed to the two SIntSpinner constructors in initGui; the hours spinner's
   * first argument is MAX_HOURS / 4, which is 12.
   */
  private static final int MIN_DAYS = 1;
  private static final int MAX_DAYS = 999;
  private static final int MAX_DAYS_SP = 30;
  private static final int MIN_HOURS = 1;
  private static final int MAX_HOURS = 48;
  private static final int MAX_HOURS_SP = 24;
  /**
   * Names of groups and parameters looked up inside the SERVER_INFO configuration group; the
   * frozen-jobs group reuses DELETE_AFTER_HOURS_PARAM for its own hours value.
   */
  public final static String STORAE_MANAGEMENT_GROUP = "StorageManagement";
  public final static String JOB_DELETION_GROUP = "AutomaticJobDeletion";
  public final static String AUTOMATICALLY_DELETE_PARAM =
      "AutomaticallyDelete";
  public final static String SELECTED_DELETION_TYPE = "SelectedDeletionType";
  public final static String DELETE_AFTER_DAYS_PARAM = "DeleteAfterDays";
  public final static String DELETE_AFTER_HOURS_PARAM = "DeleteAfterHours";
  public final static String FREEZED_JOBS_GROUP = "FreezedJobs";
  public final static String DELETE_FREEZED_JOBS_PARAM = "DeleteFreezedJobs";

  /**
   * Dirty flags: m_DaysChanged is set by the shared listener on the auto-delete controls,
   * m_HoursChanged by the frozen-jobs listeners; leave sends a request only if either is true.
   */
  private boolean m_DaysChanged = false;
  private boolean m_HoursChanged = false;

  /**
   * Values first read from the configuration, kept across repeated initData calls because each is
   * assigned only while null; leave compares the current control values against them, and
   * clearInfo resets them.
   */
  private Integer m_typeValue = null;
  private Integer m_daysValue = null;
  private Integer m_hoursValue = null;
  private Boolean m_automaticallyDeleteValue = null;
  private Boolean m_deleteFreezedValue = null;
  private Integer m_deleteFreezedHoursValue = null;
  private boolean m_loaded = true;
  /**
   * Private clone of the StorageManagement group; leave edits this copy and passes it to
   * createRequest, so the configuration group is not written directly.
   */
  private IDataGroup infoGroup = null;

  /**
   * initGui must run first, since it creates the spinners that setTestabilityIDs names and the
   * section panel that jbInit adds; any exception is only printed, so the panel is still
   * constructed.
   */
  public StorageManagementPanel(Dialog parent) {
    super(parent, getDisplayStr("DeletionPolicyKey"));
    try {
      initGui();
      setTestabilityIDs();
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stacks the checkbox above two indented rows, each a radio button, spinner and unit label, and
   * returns them as one transparent panel.
   */
  private JPanel createSectionPanel(JCheckBox cb, JRadioButton drb,
                                    SIntSpinner dsp, JLabel dlab, JRadioButton hrb,
                                    SIntSpinner hsp, JLabel hlab) {

    JPanel p1 = new JPanel(new BorderLayout());
    p1.setOpaque(false);
    p1.add(cb, BorderLayout.WEST);

    // Both radio buttons get the larger width and height of the two, so the spinners after them
    // line up; for example 60x20 and 70x22 both become 70x22.
    int w = Math.max(drb.getPreferredSize().width, hrb.getPreferredSize().width);
    int h = Math.max(drb.getPreferredSize().height, hrb.getPreferredSize().height);
    Dimension d = new Dimension(w, h);
    drb.setPreferredSize(d);
    hrb.setPreferredSize(d);

    // Preferred, minimum and maximum sizes are all 60x21 so BoxLayout neither stretches nor
    // shrinks the spinners.
    d = new Dimension(60, 21);
    dsp.setPreferredSize(d);
    dsp.setMinimumSize(d);
    dsp.setMaximumSize(d);
    hsp.setPreferredSize(d);
    hsp.setMinimumSize(d);
    hsp.setMaximumSize(d);

    JPanel pd = new JPanel();
    pd.setLayout(new BoxLayout(pd, BoxLayout.X_AXIS));
    pd.setOpaque(false);
    // The 18-pixel left inset indents the rows beneath the checkbox; the days row has 7 pixels
    // above it and the hours row 6.
    pd.setBorder(BorderFactory.createEmptyBorder(7, 18, 0, 0));
    pd.add(drb);
    pd.add(Box.createHorizontalStrut(6));
    pd.add(dsp);
    pd.add(Box.createHorizontalStrut(6));
    pd.add(dlab);

    JPanel ph = new JPanel();
    ph.setLayout(new BoxLayout(ph, BoxLayout.X_AXIS));
    ph.setOpaque(false);
    ph.setBorder(BorderFactory.createEmptyBorder(6, 18, 0, 0));
    ph.add(hrb);
    ph.add(Box.createHorizontalStrut(6));
    ph.add(hsp);
    ph.add(Box.createHorizontalStrut(6));
    ph.add(hlab);

    JPanel p2 = new JPanel(new BorderLayout());
    p2.setOpaque(false);
    p2.add(pd, BorderLayout.NORTH);
    p2.add(ph, BorderLayout.SOUTH);

    JPanel p = new JPanel(new BorderLayout());
    p.setOpaque(false);
    p.add(p1, BorderLayout.NORTH);
    p.add(p2, BorderLayout.SOUTH);
    return p;
  }

  /**
   * Sets texts, listeners and absolute bounds for every control; the bounds matter because jbInit
   * gives this panel a null layout.
   */
  private void initGui() {
    automaticallyDeleteCheckBox.setText(getDisplayStr("DeleteFromStorage_"));
    automaticallyDeleteCheckBox.addChangeListener(this);
    daysRadioButton.setText(getDisplayStr("After"));
    daysRadioButton.addChangeListener(this);

    daysSpinner = new SIntSpinner(MAX_DAYS_SP, MIN_DAYS, MAX_DAYS, 1, 1,
                                  MAX_DAYS_SP);
    daysSpinner.setToolTipText(getDisplayStr("Min_"));
    daysSpinner.addChangeListener(this);

    daysLabel.setText(getDisplayStr("days"));

    hoursRadioButton.setText(getDisplayStr("After"));
    hoursRadioButton.addChangeListener(this);

    hoursSpinner = new SIntSpinner(MAX_HOURS / 4, MIN_HOURS, MAX_HOURS, 1, 1,
                                   MAX_HOURS_SP);
    hoursSpinner.setToolTipText(getDisplayStr("Min_"));
    hoursSpinner.addChangeListener(this);

    hoursLabel.setText(getDisplayStr("hours"));

    // Grouping makes the days and hours choices exclusive; days is selected until initData reads a
    // stored type.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(daysRadioButton);
    buttonGroup.add(hoursRadioButton);

    daysRadioButton.setSelected(true);

    autoJobDelPanel = createSectionPanel(
        automaticallyDeleteCheckBox,
        daysRadioButton,
        daysSpinner,
        daysLabel,
        hoursRadioButton,
        hoursSpinner,
        hoursLabel);
    // The section panel gets its own preferred size, placed at (16, 50), which is why it has to be
    // built before this point.
    Dimension d = autoJobDelPanel.getPreferredSize();
    autoJobDelPanel.setBounds(16, 50, d.width, d.height);

    deleteFreezedJobsSLabel.setText(getDisplayStr("FrozenJobs_"));
    deleteFreezedJobsSLabel.setBounds(new Rectangle(0, 140, 200, 20));
    deleteFreezedJobsHorizontalSeparator1.setBounds(new Rectangle(20, 150, 20,
        2));

    initTitle(deleteFreezedJobsSLabel, deleteFreezedJobsHorizontalSeparator1);

    deleteFreezedJobsCheckBox.setText(m_resourceBundle.getString(
        "DeleteFrozenJobs_"));
    deleteFreezedJobsCheckBox.setBounds(new Rectangle(16, 174, 160, 20));
    // The frozen-jobs checkbox and spinner use their own listeners that set only m_HoursChanged
    // and do not change any enabling.
    deleteFreezedJobsCheckBox.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        m_HoursChanged = true;
      }
    });

    deleteFreezedJobsJSpinner.setBounds(new Rectangle(186, 174, 60, 21));
    deleteFreezedJobsJSpinner.setModel(freezedJobsModel);
    deleteFreezedJobsJSpinner.setToolTipText(m_resourceBundle.getString(
        "Min_"));
    deleteFreezedJobsJSpinner.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        m_HoursChanged = true;
      }
    });

    deleteFreezedJobsHoursLabel.setText(m_resourceBundle.getString("hours"));
    deleteFreezedJobsHoursLabel.setBounds(new Rectangle(256, 174, 200, 20));
  }



  /**
   * Resets the dirty flags, the recorded values and the cloned group, so the next initData fetches
   * and records everything again.
   */
  public void clearInfo() {
    m_DaysChanged = false;
    m_HoursChanged = false;
    m_automaticallyDeleteValue = null;
    m_typeValue = null;
    m_daysValue = null;
    m_hoursValue = null;
    infoGroup = null;
    m_deleteFreezedHoursValue = null;
    m_deleteFreezedValue = null;
  }

  /**
   * Re-applies initTitle to the inherited title and to the frozen-jobs title so both follow the
   * current width.
   */
  protected void resize() {
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(deleteFreezedJobsSLabel, deleteFreezedJobsHorizontalSeparator1);
  }


  /**
   * Disables every control, including the frozen-jobs ones, whereas
   * setEnabledItemsAfterAutoDelSelected touches only the six controls below the auto-delete
   * checkbox.
   */
  public void disableItems() {
    automaticallyDeleteCheckBox.setEnabled(false);
    daysRadioButton.setEnabled(false);
    daysSpinner.setEnabled(false);
    daysLabel.setEnabled(false);
    hoursRadioButton.setEnabled(false);
    hoursSpinner.setEnabled(false);
    hoursLabel.setEnabled(false);
    deleteFreezedJobsSLabel.setEnabled(false);
    deleteFreezedJobsJSpinner.setEnabled(false);
    deleteFreezedJobsHorizontalSeparator1.setEnabled(false);
    deleteFreezedJobsCheckBox.setEnabled(false);
    deleteFreezedJobsHoursLabel.setEnabled(false);
  }

  /**
   * Days and hours controls are enabled only while automatic deletion is ticked; the checkbox
   * itself and the frozen-jobs controls stay as they are.
   */
  public void setEnabledItemsAfterAutoDelSelected() {
    boolean b = automaticallyDeleteCheckBox.isSelected();
    daysRadioButton.setEnabled(b);
    daysSpinner.setEnabled(b);
    daysLabel.setEnabled(b);
    hoursRadioButton.setEnabled(b);
    hoursSpinner.setEnabled(b);
    hoursLabel.setEnabled(b);
  }

  /**
   * Shared listener for the auto-delete checkbox, both radio buttons and both spinners; button
   * change events come from any model change, such as pressing, not only from selection, and each
   * one sets the flag and refreshes enabling.
   */
  public void stateChanged(ChangeEvent e) {
    m_DaysChanged = true;
    setEnabledItemsAfterAutoDelSelected();
  }

  /**
   * With a null layout each child keeps the bounds set in initGui; autoJobDelPanel is added last.
   */
  private void jbInit() throws Exception {
    this.setLayout(null);
    this.add(deleteFreezedJobsSLabel, null);
    this.add(deleteFreezedJobsJSpinner, null);
    this.add(deleteFreezedJobsHorizontalSeparator1, null);
    this.add(deleteFreezedJobsCheckBox, null);
    this.add(deleteFreezedJobsHoursLabel, null);
    this.add(autoJobDelPanel);
  }

  private void setTestabilityIDs() {
    automaticallyDeleteCheckBox.setName(AdministrationIDsDefs.
                                        automaticallyDeleteFromStorageCheckBox.
                                        getID());
    daysRadioButton.setName(AdministrationIDsDefs.
                            deleteFromStorageAfterDaysRadioButton.getID());
    daysSpinner.setName(AdministrationIDsDefs.
                        deleteFromStorageAfterDaysSpinner.getID());
    hoursRadioButton.setName(AdministrationIDsDefs.
                             deleteFromStorageAfterHoursRadioButton.getID());
    hoursSpinner.setName(AdministrationIDsDefs.
                         deleteFromStorageAfterHoursSpinner.getID());
    deleteFreezedJobsCheckBox.setName(AdministrationIDsDefs.
                                      deleteFrozenJobsCheckBox.getID());
    deleteFreezedJobsJSpinner.setName(AdministrationIDsDefs.
                                      deleteFrozenJobsHoursSpinner.getID());
  }

  /**
   * The clone is made only when infoGroup is null; if the SERVER_INFO group or the
   * StorageManagement group is null, the dereference throws and the outer catch prints it, leaving
   * infoGroup null so the next call tries again.
   */
  public void initData(AdministrationPanel parent) {
    m_loaded = false;

    try {
      if (infoGroup == null) {
        IDataGroup serverInfoGroup = parent.configurationDocBean.
            GetCurrentInfoForGroup("SERVER_INFO");

        IDataGroup group = serverInfoGroup.getIDataGroupByName(
            STORAE_MANAGEMENT_GROUP);
        infoGroup = DataDocUtils.cloneIDataGroup(group);
      }

      // Each parameter is read in its own try block so a failure on one still lets the others load
      // into their controls.
      IDataGroup deletionGroup = infoGroup.getIDataGroupByName(JOB_DELETION_GROUP);
      if (deletionGroup != null) {
        try {
          IDataParam adminParam = deletionGroup.getIDataParamByName(
              AUTOMATICALLY_DELETE_PARAM);
          if (adminParam != null) {
            automaticallyDeleteCheckBox.setSelected(adminParam.
                getBooleanValue());
            if (m_automaticallyDeleteValue == null) {
              m_automaticallyDeleteValue = new Boolean(adminParam.
                  getBooleanValue());
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        try {
          IDataParam param = deletionGroup.getIDataParamByName(
              SELECTED_DELETION_TYPE);
          if (param != null) {
            int n = param.getIntValue();
            // Stored type 1 selects hours; any other value, such as 0 or 2, selects days.
            if (n == 1) {
              hoursRadioButton.setSelected(true);
            }
            else {
              daysRadioButton.setSelected(true);
            }
            if (m_typeValue == null) {
              m_typeValue = new Integer(n);
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        try {
          IDataParam param = deletionGroup.getIDataParamByName(
              DELETE_AFTER_DAYS_PARAM);
          if (param != null) {
            daysSpinner.setValue(param.getIntValue());
            if (m_daysValue == null) {
              m_daysValue = new Integer(param.getIntValue());
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        try {
          IDataParam param = deletionGroup.getIDataParamByName(
              DELETE_AFTER_HOURS_PARAM);
          if (param != null) {
            hoursSpinner.setValue(param.getIntValue());
            if (m_hoursValue == null) {
              m_hoursValue = new Integer(param.getIntValue());
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        // Frozen-jobs settings are read only inside the branch where the deletion group exists,
        // while leave handles the frozen-jobs group separately.
        IDataGroup freezedJobsGroup = infoGroup.getIDataGroupByName(
            FREEZED_JOBS_GROUP);
        if (freezedJobsGroup != null) {
          try {
            IDataParam adminParam = freezedJobsGroup.getIDataParamByName(
                DELETE_FREEZED_JOBS_PARAM);
            if (adminParam != null) {
              deleteFreezedJobsCheckBox.setSelected(adminParam.
                                                    getBooleanValue());
              if (m_deleteFreezedValue == null) {
                m_deleteFreezedValue = new Boolean(adminParam.getBooleanValue());
              }
            }
          }
          catch (Exception exc1) {}
          try {
            IDataParam param = freezedJobsGroup.getIDataParamByName(
                DELETE_AFTER_HOURS_PARAM);
            if (param != null) {
              freezedJobsModel.setValue(new Integer(param.getIntValue()));
              if (m_deleteFreezedHoursValue == null) {
                m_deleteFreezedHoursValue = new Integer(param.getIntValue());
              }
            }
          }
          catch (Exception exc1) {}
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Setting the controls above fires their change listeners, so both flags are cleared only
    // after loading, or every load would count as an edit.
    m_DaysChanged = false;
    m_HoursChanged = false;

    m_loaded = true;
  }

  /**
   * Writes every control value into the cloned group, then reports to the doc bean which
   * parameters differ from the values recorded by initData.
   */
  public void leave() {

    AdministrationDocBean administrationDocBean =
        (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");

    if (infoGroup != null) {
      IDataGroup deletionGroup = infoGroup.getIDataGroupByName(JOB_DELETION_GROUP);
      if (deletionGroup != null) {

        try {
          IDataParam adminParam = deletionGroup.getIDataParamByName(
              AUTOMATICALLY_DELETE_PARAM);
          if (adminParam != null) {
            boolean value = automaticallyDeleteCheckBox.isSelected();
            adminParam.setValue(value);
            // Marked not changed only when a value was recorded and equals the checkbox state;
            // with no recorded value, or a different one, the parameter is marked changed.
            if ( (m_automaticallyDeleteValue != null) &&
                (m_automaticallyDeleteValue == null ||
                 m_automaticallyDeleteValue.booleanValue() == value)) {
              administrationDocBean.setParamNotChanged(adminParam);
            }
            else {
              administrationDocBean.setParamChanged(adminParam);
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        try {
          IDataParam param = deletionGroup.getIDataParamByName(
              SELECTED_DELETION_TYPE);
          if (param != null) {
            // Hours is written as 1 and days as 0, matching initData, which reads 1 as hours; this
            // parameter is only ever marked changed, never set back to not changed.
            int n = hoursRadioButton.isSelected() ? 1 : 0;
            Integer value = new Integer(n);
            param.setValue(n);
            if (m_typeValue.intValue() != n) {
              administrationDocBean.setParamChanged(param);
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        try {
          IDataParam param = deletionGroup.getIDataParamByName(
              DELETE_AFTER_DAYS_PARAM);
          if (param != null) {
            Integer value = new Integer(daysSpinner.getValue());
            param.setValue(value.intValue());
            // equals against a null recorded value is false, so a parameter that had no recorded
            // value is marked changed.
            if (!value.equals(m_daysValue)) {
              administrationDocBean.setParamChanged(param);
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
        try {
          IDataParam param = deletionGroup.getIDataParamByName(
              DELETE_AFTER_HOURS_PARAM);
          if (param != null) {
            Integer value = new Integer(hoursSpinner.getValue());
            param.setValue(value.intValue());
            if (!value.equals(m_hoursValue)) {
              administrationDocBean.setParamChanged(param);
            }
          }
        }
        catch (Exception exc1) {
          exc1.printStackTrace();
        }
      }
      IDataGroup freezedJobsGroup = infoGroup.getIDataGroupByName(
          FREEZED_JOBS_GROUP);
      if (freezedJobsGroup != null) {
        try {
          IDataParam param = freezedJobsGroup.getIDataParamByName(
              DELETE_AFTER_HOURS_PARAM);
          if (param != null) {
            // The model holds an Integer because it was created with Integer values and
            // SpinnerNumberModel keeps that type.
            Integer value = (Integer) freezedJobsModel.getValue();
            param.setValue(value.intValue());
            if (!value.equals(m_deleteFreezedHoursValue)) {
              administrationDocBean.setParamChanged(param);
            }
          }
        }
        catch (Exception exc1) {}
        try {
          IDataParam adminParam = freezedJobsGroup.getIDataParamByName(
              DELETE_FREEZED_JOBS_PARAM);
          if (adminParam != null) {
            boolean value = deleteFreezedJobsCheckBox.isSelected();
            adminParam.setValue(value);
            // Same rule as for the auto-delete checkbox: not changed only when the recorded value
            // exists and matches.
            if ( (m_deleteFreezedValue != null) &&
                (m_deleteFreezedValue == null ||
                 m_deleteFreezedValue.booleanValue() == value)) {
              administrationDocBean.setParamNotChanged(adminParam);
            }
            else {
              administrationDocBean.setParamChanged(adminParam);
            }
          }
        }
        catch (Exception exc1) {}
      }
    }
    // The request carries the whole edited clone and is sent only when a listener fired after the
    // last initData, regardless of whether any parameter above was marked changed.
    if (m_DaysChanged || m_HoursChanged) {
      administrationDocBean.createRequest(".StorageManagementChanged", infoGroup, false);
    }
  }
}
