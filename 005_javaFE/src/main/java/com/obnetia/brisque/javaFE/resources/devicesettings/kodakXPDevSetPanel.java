/*
 * Edits the Kodak XP device sets in a table with one row per configured device. Each row is a
 * Vector holding a selection flag, the device name, the screen set, the tone rep and an ICC flag,
 * plus two hidden entries for the iccParams and the comment. getData pulls devices, sets, screen
 * sets, tone reps and ICC profiles from kodakXPDataLogics and builds the combos and lists that
 * init then reads while installing editors. load fills the rows for one named set, and
 * devSetSelected moves the hidden ICC parameters and comment between the selected row and the ICC
 * panel and comment field. isThereDiffer compares a row with the server profile, and
 * getArrayFromVector flattens a row into strings.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.common.jni.Deviceprofile_JNI.kodakXPDevProf;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.PropertyDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.iccParams;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.tabs.ICCprofilePanel;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableColumn;

public class kodakXPDevSetPanel extends baseDevSetPanel {
  /**
   * Indexes into each row Vector; ICC_PARAMS and COMMENT lie past the five header columns, so they
   * are kept in the row but never shown as table cells.
   */
  private static final byte SCREEN_SET_COL = 2;
  private static final byte TONE_REP_COL = 3;
  private static final byte USE_ICC_COL = 4;
  private static final byte ICC_PARAMS = 5;
  private static final byte COMMENT = 6;

  /**
   * Five visible column titles, assigned to m_columnNames in the constructor; column 0 holds the
   * Boolean selection flag.
   */
  private static final String[] XP_HEADER = {"true", "Device Name", "Screen Set", "Tone Rep", "ICC"};
  private static final String ICC_SET_LABEL = " ICC Setting :";
  /**
   * SEPARATOR and DETAIL_LIST are appended to every screen-set combo; the renderer draws the first
   * as a line, and ScreenSetListener treats the second as a request to open the screen browser.
   */
  private static final String SEPARATOR = "separator";
  private static final String DETAIL_LIST = "Detailed List ...";
  /*--------------------------------------------------------------*/
  private BCheckBox m_useICC = new BCheckBox();
  /**
   * The screen-set combo the editor currently shows; it starts as the first combo built in getData
   * and is swapped per row by ScreenSetCellEditor, and setDataForModel reads the chosen value from
   * it.
   */
  private BComboBox m_screenSet = null;

  /**
   * Maps each device resolution (Double) to its own screen-set combo, built in getData.
   */
  private Hashtable m_screenComboBoxes;
  private BComboBox m_toneRepCB;
  private int m_deviceCount;
  private ICCprofilePanel m_iccPanel;
  private BLabel m_iccLabel = new BLabel();
  private int m_currColModeCount = -1;
  /**
   * Maps each resolution to a Vector of screen-set names; createNewDevSets takes the first name
   * for a new row.
   */
  private Hashtable m_scrSets = null;
  private Double m_currentRes = new Double(-1.0);

  public kodakXPDevSetPanel() {
    m_columnNames = XP_HEADER;
  }

  /**
   * Returns 0 at once when m_init is 1, and -1 if the base init fails. Otherwise it places the ICC
   * panel and label, then binds renderers and editors to the screen-set, tone-rep and ICC columns;
   * it reads m_toneRepCB, m_screenSet and the profile arrays that getData creates.
   */
  public int init() {
    if (m_init == 1)
      return 0;

    if (super.init() != 0)
      return -1;

    m_iccPanel = new ICCprofilePanel(m_devLinkProfs, m_deviceProfiles);
    m_iccPanel.setBounds(0, 140, 474, 200);
    m_iccPanel.tabOn(false);
    m_commentLbl.setEnabled(false);
    m_comments.setEnabled(false);
    m_iccPanel.setTextDevProf("XP Profile:");
    add(m_iccPanel);

    m_iccLabel.setBounds(new Rectangle(0, 120, 150, 20));
    m_iccLabel.setForeground(SystemColor.inactiveCaption);
    add(m_iccLabel);

    TableColumn screenSetColumn = m_paramsTable.getColumnModel().getColumn(SCREEN_SET_COL);
    screenSetColumn.setPreferredWidth(145);
    screenSetColumn.setMaxWidth(150);
    screenSetColumn.setCellRenderer(new XXXRenderer());
    screenSetColumn.setCellEditor(new ScreenSetCellEditor(this));
    TableColumn toneRepColumn = m_paramsTable.getColumnModel().getColumn(TONE_REP_COL);
    toneRepColumn.setPreferredWidth(145);
    toneRepColumn.setMaxWidth(150);
    toneRepColumn.setCellRenderer(new XXXRenderer());
    toneRepColumn.setCellEditor(new DefaultCellEditor(m_toneRepCB));

    TableColumn iccColumn = m_paramsTable.getColumnModel().getColumn(USE_ICC_COL);
    iccColumn.setMaxWidth(30);
    // getData clears m_icc when no ICC profiles are available, and then the ICC checkbox stays
    // disabled.
    if (!m_icc)
      m_useICC.setEnabled(false);
    iccColumn.setCellEditor(new DefaultCellEditor(m_useICC));
    // Ticking the checkbox in the ICC cell shows the ICC panel through setUseICC.
    m_useICC.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        setUseICC(e);
      }
    });
    iccColumn.setCellRenderer(new ICCRenderer());
    return 0;
  }

  /**
   * Shows the set devSet. A copy edited in this session (in m_changedAndNewSets) wins over the
   * server data, and a set with no stored profiles goes to newSet. Otherwise one row is built per
   * device in m_deviceData, in the hash table's enumeration order.
   */
  public void load(String devSet) {
    if (m_init == -1)
      init();

    m_currentDevSet = devSet;
    super.load();
    m_iccLabel.setText(ICC_SET_LABEL);
    m_commentLbl.setText(" Comment :");
    m_comments.setText("");
    // No row is selected after loading, so the ICC panel and comment field stay disabled until
    // devSetSelected runs.
    m_iccPanel.tabOn(false);
    m_commentLbl.setEnabled(false);
    m_comments.setEnabled(false);
    Vector data = (Vector)m_changedAndNewSets.get(devSet);
    if (data != null) {
      m_data = data;
      m_model.fireTableDataChanged();
      return;
    }

    deviceProfile[] devprofs = (deviceProfile[])m_devSetData.get(devSet);
    if ((devprofs == null) || devprofs.length == 0) {
      newSet();
      return;
    }
    m_data.clear();
    Enumeration k = m_deviceData.keys();
    while (k.hasMoreElements()) {
      Vector devData = new Vector(COMMENT + 1);
      int i;
      String devName = (String)k.nextElement();
      // Finds this device's profile in the set. ICC mode -1 means no ICC, 0 means one device-link
      // profile, and 1 means an input and output profile with a rendering intent.
      for (i = 0; i < devprofs.length; i++) {
        kodakXPDevProf dp = (kodakXPDevProf)devprofs[i];
        if (!dp.getDeviceName().equals(devName))
          continue;
        devData.add(0, new Boolean(true));
        devData.add(1, devName);
        devData.add(SCREEN_SET_COL, dp.getScreenSet());
        devData.add(TONE_REP_COL, dp.getToneRep());
        int iccMode = dp.getICCmode();
        // Any mode other than -1 ticks the ICC cell; for other modes the row still gets an empty
        // iccParams.
        devData.add(USE_ICC_COL, new Boolean(iccMode != -1));
        iccParams prm = new iccParams();
        if (iccMode == 0) {
          prm.setMode(0);
          prm.setFirstProf(dp.getProfile());
        } else if (iccMode == 1) {
          prm.setMode(1);
          prm.setFirstProf(dp.getProfile());
          prm.setSecondProf(dp.getOutProfile());
          prm.setIntent(dp.getRendIntent());
        }
        devData.add(ICC_PARAMS, prm);
        devData.add(COMMENT, dp.getComment());
        break;
      } // for
      // The loop runs to the end without a break only when the set holds no profile for this
      // device, so the device gets a default row. Example: a set with profiles for two of three
      // devices yields two loaded rows and one default row.
      if (i == devprofs.length)
        devData = createNewDevSets(devName);
      m_data.add(devData);
    } // while

    m_model.fireTableDataChanged();
  }

  /**
   * Copies the value from the column's editor component into the row; the name column and the
   * hidden entries are not written here.
   */
  public void setDataForModel(int row, int column) {
    if (column == 0) {
      setData(row, column, new Boolean(m_sepCB.isSelected()));
      return;
    }
    if (column == SCREEN_SET_COL) {
      setData(row, column, m_screenSet.getSelectedItem());
      return;
    }
    if (column == TONE_REP_COL) {
      setData(row, column, m_toneRepCB.getSelectedItem());
      return;
    }
    if (column == USE_ICC_COL) {
      setData(row, column, new Boolean(m_useICC.isSelected()));
      return;
    }
  }

  /**
   * Loads everything from kodakXPDataLogics and returns -1 only when no device is configured, else
   * 0. Each deleted device that has set names produces one warning listing them comma-separated,
   * so names A and B show as "A, B".
   */
  public int getData() {
    kodakXPDataLogics log = new kodakXPDataLogics(m_connector, m_toneReps != null, m_iccRecevied);
    m_deviceData = log.getDeviceData();
    Hashtable m_delData = log.getDelData();
    String dev;
    String sets;
    if (m_delData != null) {
      Enumeration k = m_delData.keys();
      while (k.hasMoreElements()) {
        dev = (String)k.nextElement();
        String[] devices = (String[])m_delData.get(dev);
        if (devices.length == 0)
          continue;
        sets = new String(devices[0]);
        for (int l = 1; l < devices.length; l++) {
          sets = sets + ", " + devices[l];
        }
        BOptionPane.showMessageDialog(null,ProofMessages.formatMessage("DevSet_Device_Was_Deleted",
          dev, sets), "KodakXPdevice settings",JOptionPane.WARNING_MESSAGE);
      }
    }

    if (m_deviceData == null) {
      BOptionPane.showMessageDialog(null,ProofMessages.formatMessage("DevSet_NoDevice_Configured",
        "kodakXP"),"KodakXPdevice settings",JOptionPane.WARNING_MESSAGE);
      return -1;
    }
    m_deviceCount = m_deviceData.size();
    m_devSetData = log.getDevSetData();
    //--------------------------------------------------------------------
    m_scrSets = log.getScrSet();
    // Builds one combo per resolution, each ending with the separator and the detail item;
    // m_screenSet keeps the first combo built, so the cell editor has a component to start with.
    m_screenComboBoxes = new Hashtable(m_scrSets.size());
    Enumeration k = m_scrSets.keys();
    while (k.hasMoreElements()) {
      Double res = (Double)k.nextElement();
      Vector scrSets = (Vector)m_scrSets.get(res);
      BComboBox sscb = new BComboBox(scrSets);
      sscb.addItem(SEPARATOR);
      sscb.addItem(DETAIL_LIST);
      sscb.setRenderer(new CBseparatorRenderer());
      sscb.addActionListener(new ScreenSetListener(sscb));
      if (m_screenSet == null)
        m_screenSet = sscb;
      m_screenComboBoxes.put(res, sscb);
    }
    //--------------------------------------------------------------------
    if (m_toneReps == null) {
      m_toneReps = log.getToneReps();
      if (m_toneReps == null)
        m_toneReps = new Vector();
      m_toneReps.add(0, "None");
    }
    m_toneRepCB = new BComboBox(m_toneReps);
    m_data = new Vector(m_deviceCount);
    m_devLinkProfs = log.getDevLinkProfs();
    m_deviceProfiles = log.getDeviceProfs();
    // ICC editing is turned off when neither device-link nor device profiles exist.
    if (((m_devLinkProfs == null) || m_devLinkProfs.length == 0) &&
      ((m_deviceProfiles == null) || m_deviceProfiles.length == 0))
      m_icc = false;

    // A set is stored as false in m_setsCorrect at its first profile whose tone rep is not None
    // and not offered, whose mode 0 profile is not a device-link profile, or whose other-mode
    // input or output profile is not a device profile.
    if (m_devSetData != null) { //----- Check if all sets may be used ---------
      m_setsCorrect = new Hashtable(m_devSetData.size());
      Enumeration k1 = m_devSetData.keys();
      while (k1.hasMoreElements()) {
        Boolean cor = new Boolean(true); //------------------- Stop if !set.correct ------
        String setName = (String)k1.nextElement();
        deviceProfile[] devprofs = (deviceProfile[])m_devSetData.get(setName);
        for (int i = 0; i < devprofs.length; i++) {
          kodakXPDevProf prof = (kodakXPDevProf)devprofs[i];
          String tr = prof.getToneRep();
          if (!tr.equals("None") && ((m_toneReps == null) || m_toneReps.indexOf(tr) == -1)) {
            cor = new Boolean(false);
            break;
          }
          int mode = prof.getICCmode();
          if (mode != -1) {
            if (mode == 0) {
              if (deviceSettingsCommon.getItemIndex(m_devLinkProfs, prof.getProfile()) == -1) {
                cor = new Boolean(false);
                break;
              }
            } else {
              boolean ret = deviceSettingsCommon.getItemIndex(m_deviceProfiles, prof.getProfile()) != -1;
              if (ret)
                ret &= deviceSettingsCommon.getItemIndex(m_deviceProfiles, prof.getOutProfile()) != -1;
              if (!ret) {
                cor = new Boolean(false);
                break;
              }
            }
          }
        } // for devprofs
        m_setsCorrect.put(setName, cor);
      }
      return 0;
    } // if m_devSetData != null
    return 0;
  } //getData()

  /**
   * Builds the default row for a device that is absent from the set: not selected, the first
   * screen set for the device's resolution (m_deviceData maps names to resolutions), tone rep
   * None, ICC off with empty params, and an empty comment.
   */
  protected Vector createNewDevSets(String devName) {
    Vector tmp = new Vector(COMMENT + 1);
    tmp.add(0, new Boolean(false));
    tmp.add(1, devName);
    tmp.add(SCREEN_SET_COL, ((Vector)m_scrSets.get((Double)m_deviceData.get(devName))).elementAt(0));
    tmp.add(TONE_REP_COL, "None");
    tmp.add(USE_ICC_COL, new Boolean(false));
    tmp.add(ICC_PARAMS, new iccParams());
    tmp.add(COMMENT, "");
    return tmp;
  }

  /**
   * Runs when the table selection changes. The row's tone rep and ICC params are rechecked only
   * when ifSetCorrect reports false for the shown set; an unknown tone rep is reset to None with a
   * warning.
   */
  public void devSetSelected() {
    int row = m_paramsTable.getSelectedRow();
    if (row == -1)
      return;
    boolean mayBeWrong = ifSetCorrect(m_currentDevSet);
    if (!mayBeWrong) {
      String tr = (String)getData(row, TONE_REP_COL);
      if (!tr.equals("None") && ((m_toneReps == null) ||
        m_toneReps.indexOf(tr) == -1)) {
        BOptionPane.showMessageDialog(null,ProofMessages.formatMessage("DCP",
          tr), "Improofdevice settings",JOptionPane.WARNING_MESSAGE);
        setData(row, TONE_REP_COL, "None");
      }
    }
    // Without ICC profiles, the comment field and the ICC panel stay disabled and the hidden row
    // data is not synced.
    if (!m_icc)
      return;
    // Stores the panel's ICC params and comment into the previous row before m_currentRow moves;
    // otherwise edits to those hidden fields would be lost.
    saveNotTabledData();
    m_currentRow = row;
    m_commentLbl.setEnabled(true);
    m_comments.setEnabled(true);
    m_comments.setText((String)getData(m_currentRow, COMMENT));
    String devName = (String)getData(row, 1);
    m_iccLabel.setText(devName + ICC_SET_LABEL);
    m_commentLbl.setText(devName + " Comment :");
    if ( ((Boolean)getData(row, USE_ICC_COL)).booleanValue()) {
      iccParams prm = (iccParams)getData(m_currentRow, ICC_PARAMS);
      // checkAndFixICCprm may change prm, and the fixed params are written back to the row after
      // the warning.
      if (!mayBeWrong && !checkAndFixICCprm(prm)) {
        BOptionPane.showMessageDialog(null,ProofMessages.formatMessage("DevSet_ICC_Wrong"),
          "KodakXPdevice settings",JOptionPane.WARNING_MESSAGE);
        setData(m_currentRow, ICC_PARAMS, prm);
      }
      m_iccPanel.updateParams(prm);
      m_iccPanel.tabOn(true);
    } else
      m_iccPanel.tabOn(false);
  }

  /**
   * Only SELECTED events get past the first check, so this listener only turns the ICC panel on;
   * devSetSelected hides it for rows without ICC.
   */
  public void setUseICC(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.DESELECTED) {
      return;
    }
    if (m_useICC.isSelected())
      m_iccPanel.tabOn(true);
    else
      m_iccPanel.tabOn(false);
  }

  /**
   * Does nothing until a row has been selected (m_currentRow is -1). A row with ICC off gets empty
   * iccParams, and whatever the panel holds is discarded.
   */
  public void saveNotTabledData() {
    if (m_currentRow != -1) {
      iccParams prm;
      if ( ((Boolean)getData(m_currentRow, USE_ICC_COL)).booleanValue())
        prm = m_iccPanel.getData();
      else
        prm = new iccParams();
      setData(m_currentRow, ICC_PARAMS, prm);
      setData(m_currentRow, COMMENT, m_comments.getText());
    }
  }

  /**
   * Draws the SEPARATOR entry of a screen-set combo as a horizontal line, and every other entry as
   * a label with the list's selection colors and font.
   */
  class CBseparatorRenderer extends BLabel implements ListCellRenderer {
    JSeparator separator;

    public CBseparatorRenderer() {
      setOpaque(true);
      separator = new JSeparator(JSeparator.HORIZONTAL);
    }

    public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean cellHasFocus) {
      String str = (value == null) ? "" : value.toString();
      if (SEPARATOR.equals(str))
        return separator;
      setBackground(isSelected ? list.getSelectionBackground() :
        list.getBackground());
      setForeground(isSelected ? list.getSelectionForeground() :
        list.getForeground());
      setFont(list.getFont());
      setText(str);
      return this;
    }
  } // CBseparatorRenderer

  // Edits with the screen-set combo that matches the resolution of the row's device
  private static class ScreenSetCellEditor extends DefaultCellEditor {
    private final kodakXPDevSetPanel panel;

    /**
     * The base editor is built on whatever combo m_screenSet holds when init creates it, which is
     * the first combo getData built.
     */
    ScreenSetCellEditor(kodakXPDevSetPanel panel) {
      super(panel.m_screenSet);
      this.panel = panel;
    }

    /**
     * Before each edit, points m_screenSet at the row's combo and selects the cell's value in it,
     * so setDataForModel later reads the value from that same combo.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {

      String devName = (String)panel.getData(row, 1);
      Double res = (Double)panel.m_deviceData.get(devName);
      panel.m_screenSet = (BComboBox)panel.m_screenComboBoxes.get(res);
      panel.m_screenSet.setSelectedItem(value);

      return panel.m_screenSet;
    }
  }

  private void screenSetChoosed() {
  }

  /**
   * Returns true at the first field where the server profile and the row differ, checking screen
   * set, tone rep, comment, then ICC. Server mode -1 differs only if the row has ICC on. Mode 0
   * differs if the row has a second profile or another first profile. Any other mode matches only
   * when the first profile, output profile and intent are all equal.
   */
  protected boolean isThereDiffer(deviceProfile devSetServer, Vector set) {
    kodakXPDevProf prof = (kodakXPDevProf)devSetServer;
    if (!prof.getScreenSet().equals( (String)set.elementAt(SCREEN_SET_COL)))
      return true;
    if (!prof.getToneRep().equals( (String)set.elementAt(TONE_REP_COL)))
      return true;
    if (!prof.getComment().equals( (String)set.elementAt(COMMENT)))
      return true;
    int mode = prof.getICCmode();
    if (mode == -1) {
      if ( ( (Boolean)set.elementAt(USE_ICC_COL)).booleanValue())
        return true;
      return false;
    }
    iccParams prm = (iccParams)set.elementAt(ICC_PARAMS);
    if (mode == 0) {
      if (!prm.getSecondProf().equals(""))
        return true;
      if (!prm.getFirstProf().equals(prof.getProfile()))
        return true;
      return false;
    }
    if (prm.getFirstProf().equals(prof.getProfile()) &&
      prm.getSecondProf().equals(prof.getOutProfile()) &&
      (prm.getIntent() == prof.getRendIntent()))
      return false;
    return true;
  }

  /**
   * Flattens a row into nine strings: set name, device, screen set, tone rep, ICC mode, first
   * profile, second profile, intent and comment. ICC on with a second profile gives mode "1" plus
   * the intent; ICC on without one gives "0"; ICC off keeps "-1" with empty profiles. Example: ICC
   * on, first profile P, no second profile gives "0", P, "", "-1".
   */
  protected String[] getArrayFromVector(Vector set, String devSetName) {
    String[] array = new String[9];
    array[0] = devSetName;
    array[1] = (String)set.elementAt(1);
    array[2] = (String)set.elementAt(SCREEN_SET_COL);
    array[3] = (String)set.elementAt(TONE_REP_COL);
    array[4] = "-1";
    boolean ifICC = ((Boolean)set.elementAt(USE_ICC_COL)).booleanValue();
    iccParams prm = (iccParams)set.elementAt(ICC_PARAMS);
    array[5] = "";
    array[6] = "";
    array[7] = "-1";
    if (ifICC) {
      array[5] = prm.getFirstProf();
      if (!prm.getSecondProf().equals("")) {
        array[4] = "1";
        array[6] = prm.getSecondProf();
        array[7] = (new Integer(prm.getIntent())).toString();
      } else
        array[4] = "0";
    }
    array[8] = (String)set.elementAt(COMMENT);
    return array;
  }

  /**
   * One listener per screen-set combo; currentItem remembers the last real screen set, so picking
   * the separator or cancelling the detail dialog can restore it.
   */
  class ScreenSetListener implements ActionListener {
    BComboBox combo;
    Object currentItem;
    ScreenTab screenTab = null;
    String devName;
    ResourceManager resourceMng;
    ScreenSetListener(BComboBox combo) {
      this.combo = combo;
      // This selection happens before getData registers the listener on the combo, so it does not
      // reach actionPerformed.
      combo.setSelectedIndex(0);
      currentItem = combo.getSelectedItem();
      resourceMng = new ResourceManager(new
        PropertyDataSource("deviceSettings.properties"));
    }

    /**
     * The setSelectedItem calls in this method fire the listener again, and a restored or chosen
     * ordinary item then passes through the else branch and becomes currentItem.
     */
    public void actionPerformed(ActionEvent e) {
      String tempItem = (String)combo.getSelectedItem();
      if (SEPARATOR.equals(tempItem)) {
        combo.setSelectedItem(currentItem);
        return;
      }
      if (DETAIL_LIST.equals(tempItem)) {
        String devNameC = (String)getData(m_currentRow, 1);
        // The ScreenTab is reused while the current row holds the same device and rebuilt for
        // another device; the null check comes first, so devName is not read before it is set.
        if ((screenTab == null) || !devName.equals(devNameC)) {
          devName = devNameC;
          double res = ((Double)m_deviceData.get(devName)).doubleValue();
          ScreenManager scrMang = new ScreenManager(m_connector);
          screenTab = new ScreenTab(scrMang, resourceMng, devName, res);
          screenTab.setSize(500, 350);
        }
        int indexOfButton = BModalDialog.showDialog(combo,
          "Screen Sets", screenTab, new String[] {"Cancel", "Choose"});
        // Button 0 is Cancel, which restores the previous screen set; otherwise the screen chosen
        // in the tab is selected in the combo.
        if (indexOfButton == 0) {
          combo.setSelectedItem(currentItem);
        } else {
          String screeN = screenTab.getScreenName();
          System.out.println(screeN);
          combo.setSelectedItem(screenTab.getScreenName());
        }
      } else
        currentItem = tempItem;
    }
  } // ScreenSetListener
} // kodakXPDevSetPanel
