/*
 * Shows and edits the imProof device settings: one table row per configured device, plus an ICC
 * tab and a comment field for the selected row. getData loads devices, print qualities, colour
 * curves and profiles, and marks which stored sets are valid. init builds a print-quality box and
 * a colour-mode box for each device, and load fills m_data from cached edits, stored profiles or
 * defaults. The shared m_printQual and m_colorMode fields point at whichever box is editing the
 * current row. Their item listeners move with them, so only the active box writes into the row
 * data.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.common.jni.Deviceprofile_JNI.improofDevProf;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.iccParams;
import com.obnetia.brisque.common.output.tabs.ICCprofilePanel;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * The panel for editing device settings for imProof. First 5 columns are changed through table,
 * other (ICC) through tab.
 *
 */
public class improofDevSetPanel extends baseDevSetPanel {
  // =====================================================================
  //                              Constants
  // =====================================================================
  //
	private static final byte PRINT_QUAL_COL = 2;
  /**
   * Row vectors hold eight elements: 0 selected flag, 1 device name, 2 print quality, 3 colour
   * mode, 4 colour curve, 5 use-ICC flag, 6 iccParams, 7 comment.
   */
  private static final byte COLOR_MODE_COL = 3;
  private static final byte COLOR_CURVE_COL = 4;
  private static final byte USE_ICC_COL = 5;
  /**
   * Indexes 6 and 7 have no HEADER entry, so they are never table columns; they are filled from
   * the ICC tab and the comment field.
   */
  private static final byte ICC_PARAMS = 6;
  private static final byte COMMENT = 7;
  private static final String[] HEADER = new String[] {"true", "Device Name", "Print Quality", "Color Mode",
                                                       "Color Curve", "ICC"};
	/**
	 * Property-key prefix; a device's count or a device field plus a print quality is appended to
	 * pick a colour-mode list.
	 */
	private static final String COL_MODE_WIDGET = "ColorModeNames";
	private static final String DEF_COL_MODE_WD = "DefaultColorMode";
	private static final String ICC_SET_LABEL = " ICC Setting :";

	// =====================================================================
  //                              Fields
  // =====================================================================
  //
  private BCheckBox m_useICC = new BCheckBox();
  /** print quality **/
  private BComboBox m_printQual;
  /** color mode **/
  private BComboBox m_colorMode;
  /**
   * Parallel per-device arrays indexed in the m_deviceData key order used by init; load builds
   * rows in the same order, so a row index selects that row's boxes.
   */
  private BComboBox[] m_printQualBoxesCMYK;
  private BComboBox[] m_printQualBoxesBW;
  private BComboBox[] m_colorModeBoxes;
  /** tone reproduction curve **/
  private BComboBox m_colorCurve;
  /** listeners for comboboxes **/
  private ItemListener m_printQualListener;
  private ItemListener m_colorModeListener;
  /** list of CMYK color modes **/
  private Vector m_colorModesCMYK;
  /**
   * Set from m_deviceData.size() in getData and used by init to size the per-device box arrays.
   */
  private int m_deviceCount;
  /** the tab with ICC settings **/
  private ICCprofilePanel m_iccPanel;
  private BLabel m_iccLabel = new BLabel();
  /** accesorial buffer **/
  private int m_currColModeCount = -1;

	// =====================================================================
  //                          Constructors
  // =====================================================================
  //
  public improofDevSetPanel() {
    m_columnNames = HEADER;
  }

  // =====================================================================
  //                              Methods
  // =====================================================================
  //
  public int init() {
  	if (m_init == 1) {
      return 0;
    }  
    if (super.init() != 0) {
      return -1;
    }

		// Colour modes in this list count as CMYK; any other mode selects the black-and-white
		// print-quality list in ifCMYK.
		m_colorModesCMYK = deviceSettingsCommon.getListFromString(m_prop.getProperty("ColorModeCMYKNames"));
		m_printQualBoxesCMYK = new BComboBox[m_deviceCount];
		m_printQualBoxesBW = new BComboBox[m_deviceCount];
		m_colorModeBoxes = new BComboBox[m_deviceCount];
		int i = 0;
		Enumeration keys = m_deviceData.keys();
		while (keys.hasMoreElements()) {
			// Device entry layout used here and in printQualChanged: [0] CMYK print qualities, [1]
			// black-and-white print qualities, [2] an Integer suffix for the colour-mode property
			// key, [3] a String prefix for print-quality-specific colour-mode keys.
			Object[] imprfData = (Object[])m_deviceData.get(keys.nextElement());
			m_printQualBoxesCMYK[i] = new BComboBox((String[])imprfData[0]);
			m_printQualBoxesBW[i] = new BComboBox((String[])imprfData[1]);
      String count = ((Integer)imprfData[2]).toString();
			Vector colModes = deviceSettingsCommon.getListFromString(m_prop.getProperty(COL_MODE_WIDGET + count));
			m_colorModeBoxes[i++] = new BComboBox(colModes);
		}
		// The first device's boxes start as the active editors; the cell editors swap in the box
		// for the edited row later.
		m_printQual = m_printQualBoxesCMYK[0];
		m_colorMode = m_colorModeBoxes[0];
		m_colorModeListener = new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
      	colorModeChanged(e);
      }
    };
    // The listener is kept in a field so it can be moved from box to box each time the active box
    // is swapped.
    m_colorMode.addItemListener(m_colorModeListener);
		m_printQualListener = new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
      	printQualChanged(e);
      }
    };
    m_printQual.addItemListener(m_printQualListener);

    //init additional panel and fields
    m_iccPanel = new ICCprofilePanel(m_devLinkProfs, m_deviceProfiles);
    // Fixed pixel bounds below the table; the ICC label sits just above it at y 120.
    m_iccPanel.setBounds(0, 140, 474, 200);
    m_iccPanel.tabOn(false);
    m_commentLbl.setEnabled(false);
    m_comments.setEnabled(false);
    m_iccPanel.setTextDevProf("Improof Profile:");
    add(m_iccPanel);
    m_iccLabel.setBounds(new Rectangle(0, 120, 150, 20));
		m_iccLabel.setForeground(SystemColor.inactiveCaption);
    add(m_iccLabel);
		
    //init ui
		TableColumn printQualColumn = m_paramsTable.getColumnModel().getColumn(PRINT_QUAL_COL);
    printQualColumn.setPreferredWidth(95);
    printQualColumn.setMaxWidth(95);
		printQualColumn.setCellRenderer(new XXXRenderer());
		// Constructed with this panel so the editor can hand out a per-row box instead of a single
		// shared one.
		printQualColumn.setCellEditor(new PrintQualCellEditor(this));

		TableColumn colorModeColumn = m_paramsTable.getColumnModel().getColumn(COLOR_MODE_COL);
    colorModeColumn.setPreferredWidth(125);
    colorModeColumn.setMaxWidth(125);
    colorModeColumn.setCellRenderer(new XXXRenderer());
    colorModeColumn.setCellEditor(new ColorModeCellEditor(this));

    TableColumn colCurveColumn = m_paramsTable.getColumnModel().getColumn(COLOR_CURVE_COL);
    colCurveColumn.setCellEditor(new DefaultCellEditor(m_colorCurve));
    colCurveColumn.setPreferredWidth(105);
    colCurveColumn.setMaxWidth(105);
    colCurveColumn.setCellRenderer(new XXXRenderer());

    TableColumn iccColumn = m_paramsTable.getColumnModel().getColumn(USE_ICC_COL);
    iccColumn.setMaxWidth(30);
    // With no device-link or device profiles found by getData, the use-ICC checkbox stays disabled
    // for every row.
    if (!m_icc) {
      m_useICC.setEnabled(false);
    }
    iccColumn.setCellEditor(new DefaultCellEditor(m_useICC));
    m_useICC.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        setUseICC(e);
      }
    });
    iccColumn.setCellRenderer(new ICCRenderer());
    return 0;
  }

  /**
   * As usual, populate the table with devices settings.
   *
   * @param devSet name of selected device settings
   */
  public void load(String devSet) {
    // Lazy initialisation on first load.
    if (m_init == -1) {
      init();
    }

    // Set before super.load() and the lookups below, which work on the newly selected set.
    m_currentDevSet = devSet; // set current device settings name.
    super.load();
    //set default value for tab panel labels
    m_iccLabel.setText(" ICC Setting :");
    m_commentLbl.setText(" Comment :");
    m_comments.setText("");
    // Nothing is selected yet, so the ICC tab and comment field stay disabled until devSetSelected
    // runs.
    m_iccPanel.tabOn(false);
    m_commentLbl.setEnabled(false);                       
    m_comments.setEnabled(false);     
		
		// check if the new set present in changed and new vector
		// if it is then just fire data change. Else create new data
    Vector data = (Vector)m_changedAndNewSets.get(devSet);
    if (data != null) {
    	m_data = data;
			m_model.fireTableDataChanged();
    	return;  
    }
    
    // data may not exist. If it is so, then create a new set
    deviceProfile[] devprofs = (deviceProfile[])m_devSetData.get(devSet);
    if ((devprofs == null) || (devprofs.length == 0)) {
			newSet();		
			return;
    }
    m_data.clear();
		Enumeration keys = m_deviceData.keys();
		while (keys.hasMoreElements()) {
			Vector devData = new Vector(8);
			String devName = (String)keys.nextElement();
			improofDevProf dp = null;
			int i = 0;
			// Linear search for the stored profile of this device; if the loop runs to the end, i
			// equals the array length and the device gets default values.
			for (; i < devprofs.length; ++i) {
        dp = (improofDevProf)devprofs[i];
				if (dp.getDeviceName().equals(devName)) {
		      devData.add(0, new Boolean(true));
		      devData.add(1, devName);
		      devData.add(2, dp.getPrintQual());
		      devData.add(3, dp.getColorMode());
		      devData.add(4, dp.getColorCurve());
          int iccMode = dp.getICCmode();
		      // An ICC mode of -1 means ICC is off; 0 means a device-link profile (first profile
		      // only); 1 means an output profile (first and second profile plus a rendering
		      // intent).
		      devData.add(5, new Boolean(iccMode != -1));
		      iccParams prm = new iccParams();
		      if (iccMode == 0) { //Device-Link Profile
		        prm.setMode(0);
		        prm.setFirstProf(dp.getProfile());
		      } else if (iccMode == 1) { //Output Profile
		        prm.setMode(1);
		        prm.setFirstProf(dp.getProfile());
		        prm.setSecondProf(dp.getOutProfile());
		        prm.setIntent(dp.getRendIntent());
		      }
		      devData.add(6, prm);
          devData.add(7, dp.getComment());
					break;
				}
			}
			if (i == devprofs.length) {
				devData = createNewDevSets(devName);
			}
			m_data.add(devData);
		}
		m_model.fireTableDataChanged();
  }

  /**
   * Set data from first tab to the inner collection.
   *
   * @param row table's row
   * @param column table's column
   */
  public void setDataForModel(int row, int column) {
    // Copies the active editor component's value into the row; columns 1, 6 and 7 are skipped
    // because the device name cannot be edited here and the other two are saved by
    // saveNotTabledData.
    if (column == 0) {
    	setData(row, column, new Boolean(m_sepCB.isSelected()));
      return;
    }
    if (column == PRINT_QUAL_COL) {
      setData(row, column, m_printQual.getSelectedItem());
      return;
    }
    if (column == COLOR_MODE_COL) {
			setData(row, column, m_colorMode.getSelectedItem());
			return;
		}
    if (column == COLOR_CURVE_COL) {
      setData(row, column, m_colorCurve.getSelectedItem());
      return;
    }
    if (column == USE_ICC_COL) {
      setData(row, column, new Boolean(m_useICC.isSelected()));
      return;
    }
  }

  /**
   * Get necessary data for configuring ui.
   *
   * @return <code>0</code> if sucess, otherwise <code>-1</code>
   */
  public int getData() {
  	// The data object is created with flags for whether colour curves are already cached and
  	// whether ICC data was received; all lists below are read from it.
  	improofDataLogics log = new improofDataLogics(m_connector, m_toneReps != null, m_iccRecevied);

		m_deviceData = log.getDeviceData();
		Hashtable delData = log.getDelData();
		if (delData != null) {
			Enumeration keys = delData.keys();
			while (keys.hasMoreElements()) {
				String dev = (String)keys.nextElement();
				String[] devices = (String[])delData.get(dev);	
				// Joins the set names into one string for the warning, for example "A, B, C" for
				// three sets that used the deleted device.
				if (devices.length != 0) {	
					String sets = new String(devices[0]);
					for (int l = 1; l < devices.length; ++l) {
						sets += ", " + devices[l];
					}										
					BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("DevSet_Device_Was_Deleted", dev, sets),
								"Improofdevice settings", BOptionPane.WARNING_MESSAGE);
				}										
			}
		}
		// No devices configured is treated as a failure, so init stops with -1.
		if (m_deviceData == null) {
			BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("DevSet_NoDevice_Configured", "improof"),
							"Improofdevice settings", BOptionPane.WARNING_MESSAGE);
			return -1;
		}
		m_deviceCount = m_deviceData.size();

		m_devSetData = log.getDevSetData();
    // Colour curves are fetched only once; "None" is put at index 0 so it is always the first
    // choice in the combo box.
    if (m_toneReps == null) {
      m_toneReps = log.getColorCurves();
      if (m_toneReps == null) {
      	m_toneReps = new Vector();
      }
      m_toneReps.add(0, "None");
    }
    m_colorCurve = new BComboBox(m_toneReps);
    m_data = new Vector(m_deviceCount);

    m_devLinkProfs = log.getDevLinkProfs();
    m_deviceProfiles = log.getDeviceProfs();
    // ICC editing is turned off only when both profile lists are missing or empty.
    if ((m_devLinkProfs == null) || (m_devLinkProfs.length == 0)) {
      if ((m_deviceProfiles == null) || (m_deviceProfiles.length == 0)) {
        m_icc = false;
      }
    }
		if (m_devSetData == null) {
			return 0;
		}

		// Marks each stored set correct only if every profile's colour curve is "None" or known,
		// and every ICC profile it names exists in the matching list; the first failure stops
		// checking that set.
		m_setsCorrect = new Hashtable(m_devSetData.size());
		Enumeration keys = m_devSetData.keys();
		while (keys.hasMoreElements()) {
			Boolean cor = new Boolean(true);
			String setName = (String)keys.nextElement();
			deviceProfile[] devprofs = (deviceProfile[])m_devSetData.get(setName);	
	    for (int i = 0; i < devprofs.length; ++i) {
	      improofDevProf prof = (improofDevProf)devprofs[i];
	      String cc = prof.getColorCurve();
	      if (!cc.equals("None") && (m_toneReps == null || m_toneReps.indexOf(cc) == -1)) {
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
            // Output-profile mode needs both the input and the output profile to appear among the
            // device profiles.
            boolean ret = deviceSettingsCommon.getItemIndex(m_deviceProfiles, prof.getProfile()) != -1;
            if (ret) {
              ret &= deviceSettingsCommon.getItemIndex(m_deviceProfiles, prof.getOutProfile()) != -1;
            }
	          if (!ret) {
	            cor = new Boolean(false);
	            break;
	          }
	        }
	      }
	    }
			m_setsCorrect.put(setName, cor);
		}    
    return 0;
  }

	/**
	 * Returns the row's CMYK or black-and-white print-quality box, depending on the colour mode
	 * currently stored in that row.
	 */
	private static class PrintQualCellEditor extends DefaultCellEditor {
		private final improofDevSetPanel panel;
		PrintQualCellEditor(improofDevSetPanel panel) {
			super(panel.m_printQual);
			this.panel = panel;
		}	
		
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			String colMode = (String)panel.getData(row, COLOR_MODE_COL);		
			// The listener is moved to the new box so selection changes in boxes of other rows do
			// not write into the selected row.
			panel.m_printQual.removeItemListener(panel.m_printQualListener);
			if (panel.ifCMYK(colMode)) {
				panel.m_printQual = panel.m_printQualBoxesCMYK[row];
			} else {
				panel.m_printQual = panel.m_printQualBoxesBW[row];
			}
			panel.m_printQual.addItemListener(panel.m_printQualListener);
      return panel.m_printQual;
    }   
  };
  
  /**
   * Calls printQualChanged(row) before returning the box, so the colour-mode choices match the
   * row's print quality when editing starts.
   */
  private static class ColorModeCellEditor extends DefaultCellEditor {
		private final improofDevSetPanel panel;
		ColorModeCellEditor(improofDevSetPanel panel) {
			super(panel.m_colorMode);
			this.panel = panel;
		}	
		
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			panel.printQualChanged(row);
			return panel.m_colorMode;
		}
	}

	/**
	 * Combo boxes fire a DESELECTED event for the old item and a SELECTED event for the new one;
	 * only the new item matters.
	 */
	private void printQualChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			return;
		}
		int row = m_paramsTable.getSelectedRow(); 
		if (row == -1) {
			return;
		}
		// The print quality is stored at once, because printQualChanged(row) reads it back to
		// choose the colour-mode list.
		setData(row, PRINT_QUAL_COL, e.getItem());
		printQualChanged(row);
	}

	private void printQualChanged(int row) {
		String device = (String)getData(row, 1);
		Object[] devData = (Object[])m_deviceData.get(device);
		String printQual = (String)getData(row, PRINT_QUAL_COL);
		// The key is COL_MODE_WIDGET plus the device's String field [3] plus the print quality;
		// when no such property exists, the row's default colour-mode box from init is used.
		String list = m_prop.getProperty(COL_MODE_WIDGET + (String)devData[3] + printQual);
		if ((list == null) || (list.length() == 0)) {
			m_colorMode.removeItemListener(m_colorModeListener);
			m_colorMode = m_colorModeBoxes[row];
			m_colorMode.addItemListener(m_colorModeListener);
			return;
		}

		Vector colModes = deviceSettingsCommon.getListFromString(list);
		m_colorMode.removeItemListener(m_colorModeListener);
		// A new box is built for each lookup, because the list depends on the print quality as
		// well as the device.
		m_colorMode = new BComboBox(colModes);
		m_colorMode.addItemListener(m_colorModeListener);
		String colMode = (String)getData(row, COLOR_MODE_COL);
		// If the stored colour mode is not offered for this print quality, it falls back to the
		// first mode in the list.
		if (colModes.indexOf(colMode) == -1) {		
			setData(row, COLOR_MODE_COL, colModes.elementAt(0));
		}
		m_model.fireTableDataChanged();
	}
  	
	private void colorModeChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			return;
		}
		int row = m_paramsTable.getSelectedRow(); 
		if (row == -1) {
			return;
		}
		
		// Compares the colour mode still stored in the row with the newly selected item; nothing
		// happens unless the change crosses between CMYK and non-CMYK modes.
		boolean ifOldCM = ifCMYK((String)getData(row, COLOR_MODE_COL));		
		boolean ifCM = ifCMYK((String)e.getItem());		
		if (ifOldCM == ifCM) {
			return;
		}
		String currentPQ = (String)getData(row, PRINT_QUAL_COL);
	  BComboBox box = (ifCM) ? m_printQualBoxesCMYK[row] : m_printQualBoxesBW[row];
	  // A print quality that the new family also offers is kept; otherwise the row takes that
	  // family's first print quality.
	  for (int i = 0; i < box.getItemCount(); ++i) {
			if (box.getItemAt(i).equals(currentPQ)) {
				return;	
			}	
		}
		setData(row, PRINT_QUAL_COL, box.getItemAt(0));
		m_model.fireTableDataChanged();
	}

	private boolean ifCMYK(String colMode) {
		return (m_colorModesCMYK.contains(colMode));
	}
	
  /**
   * Create new device settings.
   *
   * @param devName name of device
   * @return a Vector, containing default values
   */
  protected Vector createNewDevSets(String devName) {
	  String colModeName = m_prop.getProperty(DEF_COL_MODE_WD);

    // Default row: not selected, the first CMYK print quality, the default colour mode from
    // properties, curve "None", ICC off with empty parameters, and an empty comment.
    Vector tmp = new Vector(8);
    tmp.add(0, new Boolean(false));
    tmp.add(1, devName);
      Object[] imprfData = (Object[])m_deviceData.get(devName);
      tmp.add(2, ((String[])imprfData[0])[0]);
      tmp.add(3, m_prop.getProperty(DEF_COL_MODE_WD));
    tmp.add(4, "None");
    tmp.add(5, new Boolean(false));
    tmp.add(6, new iccParams());
    tmp.add(7, "");
    return tmp;
  }

  /**
   * Reaction on selection device settings to edit.
   */
  public void devSetSelected() {
    int row = m_paramsTable.getSelectedRow(); // row selected
		if (row == -1) {
			return;
		}
		// When ifSetCorrect returns false, the row's colour curve and ICC parameters are checked
		// below and repaired with warnings.
		boolean mayBeWrong = ifSetCorrect(m_currentDevSet);

		// check to see if current color curve name present in the tone reproduction list
		// if not, just warn up and set to "None"
		if (!mayBeWrong) {
			String cc = (String)getData(row, COLOR_CURVE_COL);
		  // An unknown curve name is replaced with "None" so the row holds only values the combo
		  // box can show.
		  if (!cc.equals("None") && (m_toneReps == null || m_toneReps.indexOf(cc) == -1)) {
        BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("DCP", cc), "Improofdevice settings",
                                      BOptionPane.WARNING_MESSAGE);
        setData(row, COLOR_CURVE_COL, "None");
		  }
		}

    // Without ICC support the ICC tab and comment field are never enabled or saved for the
    // selected row.
    if (!m_icc) {
      return;
    }
    // Must run while m_currentRow still points at the previously selected row, so that row's ICC
    // tab and comment edits are stored before the panel shows the new row.
    saveNotTabledData();
		
    m_currentRow = row;
    String devName = (String)getData(row, 1);
    m_iccLabel.setText(devName + " ICC Setting :");
    m_commentLbl.setText(devName + " Comment :");
    
    if ((Boolean)getData(row, USE_ICC_COL)) {
      iccParams prm = (iccParams)getData(m_currentRow, ICC_PARAMS);
      // checkAndFixICCprm may change prm in place; the repaired parameters are stored back into
      // the row.
      if (!mayBeWrong && !checkAndFixICCprm(prm)) {
        BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("DevSet_ICC_Wrong"),
        		"Improofdevice settings", BOptionPane.WARNING_MESSAGE);
        setData(m_currentRow, ICC_PARAMS, prm);
      }
      m_iccPanel.updateParams(prm);
      m_iccPanel.tabOn(true);
    } else {
      m_iccPanel.tabOn(false);
    }
    m_commentLbl.setEnabled(true); 
    m_comments.setEnabled(true);     
    m_comments.setText((String)getData(m_currentRow, COMMENT));
  }

  /**
   * If selected value in requested, <tt>use ICC</tt> column is <tt>true</tt>.
   * The event happens when user selects or deselects this value. In case of
   * <tt>selected</tt> enable ICC-tab, in case of <tt>desiselected</tt> -
   * disable it.
   *
   * @param e item event, generated by <tt>m_useICC</tt> checkbox
   */
  public void setUseICC(ItemEvent e) {
    // Only SELECTED events are handled; the tab follows the checkbox's current state.
    if (e.getStateChange() == ItemEvent.DESELECTED) {
      return;
    }
    if (m_useICC.isSelected()) {
      m_iccPanel.tabOn(true);
    } else {
      m_iccPanel.tabOn(false);
    }
  }

  /**
   * Switch from ICC settings tab to general settings must preserve data,
   * that was entered in this tab. This method is called after switch
   * and save parameters.
   */
  public void saveNotTabledData() {
    // -1 means no row has been selected yet, so there is nothing to save.
    if (m_currentRow == -1) {
      return;
    }
    iccParams prm;
    if ((Boolean)getData(m_currentRow, USE_ICC_COL)) {
      prm = m_iccPanel.getData();
    } else { //to clear
      // Rows with ICC off get empty parameters, so profile choices left in the tab are not kept
      // for them.
      prm = new iccParams();
    }
    setData(m_currentRow, ICC_PARAMS, prm);
    setData(m_currentRow, COMMENT, m_comments.getText());
  }

  /**
   * Compare DB data with displayed table.
   *
   * @param devSetServer set from DB
   * @param set from table
   * @return <code>true</code> if differs else <code>false</code>
   */
  protected boolean isThereDiffer(deviceProfile devSetServer, Vector set) {
    improofDevProf prof = (improofDevProf)devSetServer;
    // Columns are compared one by one; the first mismatch returns true.
    if (!prof.getPrintQual().equals(set.elementAt(PRINT_QUAL_COL))) {
    	return true;
    }
    if (!prof.getColorMode().equals(set.elementAt(COLOR_MODE_COL))) {
    	return true;
    }
    if (!prof.getColorCurve().equals(set.elementAt(COLOR_CURVE_COL))) {
    	return true;
    }
    if (!prof.getComment().equals(set.elementAt(COMMENT))) {
    	return true;
    }
    int mode = prof.getICCmode();
    // A stored profile without ICC differs only if the row now has ICC turned on.
    if (mode == -1) {
      if ((Boolean)set.elementAt(USE_ICC_COL)) { //differs
      	return true;
      }
      return false;
    }
    iccParams prm = (iccParams)set.elementAt(ICC_PARAMS);
    if (mode == 0) {
      // A device-link profile stores no second profile, so a non-empty second profile in the row
      // means the mode was changed to output profile.
      if (!prm.getSecondProf().equals("")) {
      	return true;
      }
      if (!prm.getFirstProf().equals(prof.getProfile())) {
      	return true;
      }
      return false;
    }
    // Output-profile mode matches only if both profiles and the rendering intent are equal.
    if (prm.getFirstProf().equals(prof.getProfile()) &&
        prm.getSecondProf().equals(prof.getOutProfile()) &&
        (prm.getIntent() == prof.getRendIntent())) {
      return false;
    }
    return true;
  }
  
  /**
   * See superclass
   */
  protected String[] getArrayFromVector(Vector set, String devSetName) {
  	// Layout: [0] set name, [1] device, [2] print quality, [3] colour mode, [4] curve, [5] ICC
  	// mode, [6] first profile, [7] second profile, [8] intent, [9] comment.
  	String[] array = new String[10];
  	array[0] = devSetName;
  	array[1] = (String)set.elementAt(1);
  	array[2] = (String)set.elementAt(2);
  	array[3] = (String)set.elementAt(3);
  	array[4] = (String)set.elementAt(4);
		boolean ifICC = ((Boolean)set.elementAt(5)).booleanValue();
		iccParams prm = (iccParams)set.elementAt(6);
		// Defaults for ICC off: mode "-1", empty profiles, intent "-1".
		array[5] = "-1";
		array[6] = "";
		array[7] = "";
		array[8] = "-1";
		if (ifICC) {
			array[6] = prm.getFirstProf();
			// The mode comes from the parameters: a non-empty second profile gives output mode "1"
			// with its intent, otherwise device-link mode "0".
			if (!prm.getSecondProf().equals("")) {
				array[5] = "1";
				array[7] = prm.getSecondProf();
				array[8] = (new Integer(prm.getIntent())).toString();
			} else {
				array[5] = "0";
			}
		}
		array[9] = (String)set.elementAt(7);
  	return array;
  }
}
