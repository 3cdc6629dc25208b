/*
 * Edits proof device settings as a table with one row per configured device; each row is a Vector
 * holding an enabled flag, device name, proofer set, color mode, color set, ICC flag, ICC
 * parameters, comment and calibration. getData loads devices, stored sets, profile lists and DCP
 * set details through proofDataLogics, and marks each stored set as correct or not. load then
 * fills the rows for one set from its edited copy, from its stored profiles, or from per-device
 * defaults. Cell editors and item listeners refill the shared combo boxes according to each row's
 * device family and color mode, and updateICC switches the ICC panel and calibration controls
 * between editable and view-only states. saveNotTabledData copies the panel fields into the
 * current row, and getArrayFromVector and isThereDiffer flatten a row or compare it with a stored
 * profile.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.common.jni.Deviceprofile_JNI.proofDevProf;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.iccParams;
import com.obnetia.brisque.common.output.proof.DcpSetInfo;
import com.obnetia.brisque.common.output.tabs.ICCprofilePanel;
import com.obnetia.brisque.common.ui.BUI;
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

public class proofDevSetPanel extends baseDevSetPanel {
	/**
	 * Indexes into each row Vector; index 0 is the enabled flag and 1 the device name. ICC_PARAMS,
	 * COMMENT and CALIBRATION have no entry in PROOF_HEADER, so they live in the row beyond its
	 * six named columns.
	 */
	private static final byte PROOFER_SET_COL = 2;
	private static final byte COLOR_MODE_COL = 3;
	private static final byte COLOR_SET_COL = 4;
	private static final byte USE_ICC_COL = 5;
	private static final byte ICC_PARAMS = 6;
	private static final byte COMMENT = 7;
	private static final byte CALIBRATION = 8;

	private static final String[] PROOF_HEADER = { "true", "Device Name",
			"Proofer Set", "Color Mode", "Color Set", "ICC" };

	private static final String ICC_SET_LABEL = " ICC Setting :";
	private int m_deviceCount;
	/**
	 * Built in getData: the default profile names, with known ones replaced by display names,
	 * followed by the device profiles.
	 */
	private String[] m_devProofProfiles;
	
	private int m_currColModeCount = -1;

	/**
	 * Maps a DCP color set name to its DcpSetInfo; filled in getData and read by the set check and
	 * by updateICC.
	 */
	private Hashtable m_dcpSetsTbl;
	
	private BCheckBox m_useICC = new BCheckBox();
	private BComboBox m_ProoferSet = new BComboBox();
	private BComboBox m_colorMode = new BComboBox(
			deviceSettingsCommon.COLOR_MODE_NAMES);
	private BComboBox m_colorSet = new BComboBox();
	/**
	 * m_calibrCB and m_calibrView share one spot: the combo is for choosing a calibration with ICC
	 * on, the label shows a DCP set's fixed calibration; iccMode toggles which one is visible.
	 */
	private BLabel m_calibrLbl = new BLabel("Calibration Name");
	private BComboBox m_calibrCB = new BComboBox();
	private BLabel m_calibrView = new BLabel();

	private BLabel m_iccLabel = new BLabel();

	private ICCprofilePanel m_iccPanel;

	/**
	 * The listeners are kept in fields so they can be removed and re-added around programmatic
	 * selection changes, which would otherwise fire colorModeChanged or colorSetChanged and reset
	 * the row.
	 */
	private ItemListener m_colorModeListener;
	private ItemListener m_iccListener;
	private ItemListener m_colorSetListener;
	

	public proofDevSetPanel() {
		m_columnNames = PROOF_HEADER;
	}

	/**
	 * Returns 0 when already initialized or on success, and -1 when the base initialization fails.
	 */
	public int init() {
		if (m_init == 1)
			return 0;

		if (super.init() != 0)
			return -1;

		m_colorModeListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				colorModeChanged(e);
			}
		};
		// The listener is attached before the initial selection, so that selection reaches
		// colorModeChanged; it returns early there because no table row is being edited yet.
		m_colorMode.addItemListener(m_colorModeListener);
		m_colorMode.setSelectedItem("Precision");

		// This listener is not attached to m_colorSet here; ColorSetCellEditor attaches it only
		// after refilling the combo for a row.
		m_colorSetListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				colorSetChanged(e);
			}
		};

		m_calibrLbl.setBounds(new Rectangle(0, 140, 130, 20));
		m_calibrCB.setBounds(new Rectangle(145, 140, 200, 20));
		m_calibrView.setBounds(new Rectangle(100, 140, 200, 20));
		add(m_calibrLbl);
		add(m_calibrCB);
		add(m_calibrView);
		m_calibrView.setVisible(false);

		// The ICC panel takes the shared profile lists as they stand at this point; getData fills
		// them when they are null.
		m_iccPanel = new ICCprofilePanel(baseDevSetPanel.m_devLinkProfs,
				baseDevSetPanel.m_deviceProfiles);
		m_iccPanel.setBounds(0, 155, 474, 200);
		m_iccPanel.tabOn(false);
		m_commentLbl.setEnabled(false);
		m_comments.setEnabled(false);
		m_iccPanel.setTextDevProf("Proof Profile:");
		add(m_iccPanel);

		m_iccLabel.setBounds(new Rectangle(0, 120, 150, 20));
		m_iccLabel.setForeground(SystemColor.inactiveCaption);
		add(m_iccLabel);

		// The three combo columns each get an editor that refills a combo owned by this panel, so
		// every edit of that column shares one component.
		TableColumn c = m_paramsTable.getColumnModel().getColumn(PROOFER_SET_COL);
		c.setPreferredWidth(125);
		c.setMaxWidth(125);
		c.setCellRenderer(new XXXRenderer());
		c.setCellEditor(new ProoferSetCellEditor(this));

		c = m_paramsTable.getColumnModel().getColumn(COLOR_MODE_COL);
		c.setPreferredWidth(95);
		c.setMaxWidth(95);
		c.setCellRenderer(new XXXRenderer());
		c.setCellEditor(new ColorModeCellEditor(this));

		c = m_paramsTable.getColumnModel().getColumn(COLOR_SET_COL);
		c.setPreferredWidth(125);
		c.setMaxWidth(125);
		c.setCellRenderer(new XXXRenderer());

		c.setCellEditor(new ColorSetCellEditor(this));

		c = m_paramsTable.getColumnModel().getColumn(USE_ICC_COL);
		c.setMaxWidth(30);
		if (!m_icc) {
			m_useICC.setEnabled(false);
		}
		// Toggling the ICC checkbox calls setUseICC, which acts on the table's selected row.
		c.setCellEditor(new DefaultCellEditor(m_useICC));
		m_useICC.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				setUseICC();
			}
		});
		c.setCellRenderer(new ICCRenderer());
		return 0;
	}

	/**
	 * An edited copy in m_changedAndNewSets takes priority over the stored profiles; when no
	 * profiles are stored for the set, newSet builds the rows instead.
	 */
	public void load(String devSet) {
		if (m_init == -1)
			init();

		m_currentDevSet = devSet;

		super.load();

		m_iccLabel.setText(ICC_SET_LABEL);
		  m_commentLbl.setText(" " + "Comment" + " :");
		m_comments.setText("");
		m_iccPanel.tabOn(false);
		m_commentLbl.setEnabled(false);
		m_comments.setEnabled(false);

		Vector data = (Vector) m_changedAndNewSets.get(devSet);

		if (data != null) {
			m_data = data;
			m_model.fireTableDataChanged();
			return;
		}

		deviceProfile[] devprofs = (deviceProfile[]) m_devSetData.get(devSet);

		if (devprofs == null || devprofs.length == 0) {
			newSet();

		} else {
			m_data.clear();

			// Rows follow the Hashtable enumeration of m_deviceData, and each device is matched
			// against the stored profiles by name.
			Enumeration k = m_deviceData.keys();

			while (k.hasMoreElements()) {
				Vector devData = new Vector<Object>(8);

				String devName = (String) k.nextElement();
				int i = 0;
				for (i = 0; i < devprofs.length; i++) {
					proofDevProf dp = (proofDevProf)devprofs[i];
					if (!dp.getDeviceName().equals(devName))
						continue;
					// Elements are added in index order, so each position matches the column
					// constants.
					devData.add(0, new Boolean(true));
					devData.add(1, devName);
					devData.add(2, dp.getProoferSet());
					devData.add(3, dp.getColorMode());
					devData.add(4, dp.getColorSet());
					// ICC mode -1 means no ICC, 0 uses a single profile, and 1 uses a profile, a
					// target profile and a rendering intent; for example, mode 1 gives an ICC flag
					// of true and parameters with all three values set.
					int iccMode = dp.getICCmode();
					devData.add(5, new Boolean(iccMode != -1));
					iccParams prm = new iccParams();
					if (iccMode == 0) {
						prm.setMode(0);
						prm.setFirstProf(dp.getProfile());
					} else if (iccMode == 1) {
						prm.setMode(1);
						prm.setFirstProf(dp.getProfile());
						prm.setSecondProf(dp.getTargetProfile());
						prm.setIntent(dp.getRendIntent());
					}
					devData.add(ICC_PARAMS, prm);
					devData.add(COMMENT, dp.getComment());
					devData.add(CALIBRATION, dp.getCalibr());
					break;

				}
				// The loop ran to the end without a break, so this device has no stored profile
				// and gets a default row.
				if (i == devprofs.length) {
					devData = createNewDevSets(devName);
				}
				m_data.add(devData);
			}
			m_model.fireTableDataChanged();
		}
	}

	/**
	 * Copies the value of the editor component for the given column into the model; columns
	 * without an editor component here are ignored.
	 */
	public void setDataForModel(int row, int column) {
		if (column == 0) {
			setData(row, column, new Boolean( m_sepCB.isSelected()));
		} else if (column == PROOFER_SET_COL) {

			setData(row, column, m_ProoferSet.getSelectedItem());

		} else if (column == COLOR_MODE_COL) {
			setData(row, column, m_colorMode.getSelectedItem());
		} else if (column == COLOR_SET_COL) {
			setData(row, column, m_colorSet.getSelectedItem());
		} else if (column == USE_ICC_COL) {
			setData(row, column, new Boolean(m_useICC.isSelected()));
		}

	}

	/**
	 * Returns -1 when no device is configured, and 0 otherwise.
	 */
	public int getData() {
		proofDataLogics log = new proofDataLogics(m_connector, m_iccRecevied);
		m_deviceData = log.getDeviceData();
		String sets;
		Hashtable delData = log.getDelData();
		if (delData != null) {
			Enumeration k = delData.keys();
			while (k.hasMoreElements()) {
				String dev = (String) k.nextElement();
				String[] devices = (String[]) delData.get(dev);
				// Joins the names listed under each key for the warning; for example, {"A", "B"}
				// becomes "A, B".
				if (devices.length != 0) {
					sets = new String(devices[0]);
					for (int l = 1; l < devices.length; l++) {
						sets += ", " + devices[l];
					}

					BOptionPane.showMessageDialog(null, ProofMessages
							.formatMessage("DevSet_Device_Was_Deleted", dev, sets),
							"proofdevice settings",
							BOptionPane.WARNING_MESSAGE);
				}
			}
		}
		if (m_deviceData == null) {
			BOptionPane.showMessageDialog(
					null,
					ProofMessages.formatMessage(
							"DevSet_NoDevice_Configured", "proof"),
					"Proofdevice settings", BOptionPane.WARNING_MESSAGE);
			return -1;
		}
		m_deviceCount = m_deviceData.size();

		m_devSetData = log.getDevSetData();

		m_data = new Vector<Object>(m_deviceCount);

		// The profile lists are fetched only while they are still null, so later calls keep the
		// first lists loaded.
		if (m_devLinkProfs == null)
			m_devLinkProfs = log.getDevLinkProfs();

		final String[] defProfs = log.getDefaultProfs();

		if (m_deviceProfiles == null)
			m_deviceProfiles = log.getDeviceProfs();

		// Sized for the defaults plus the device profiles; for example, 3 defaults and 2 device
		// profiles give 5 entries, with the device profiles at indexes 3 and 4.
		m_devProofProfiles = new String[defProfs.length
				+ ((m_deviceProfiles != null) ? m_deviceProfiles.length : 0)];

		int i = 0;
		for (i = 0; i < defProfs.length; i++) {
			// map known default profile names to their display names
			if (defProfs[i].equals("Realist")) {
				m_devProofProfiles[i] = "Default RealistFX";
			} else if (defProfs[i].equals("IrisPRINT_Standard")) {
				m_devProofProfiles[i] = "Default IrisPRINT Standard";
			} else if (defProfs[i].equals("IrisPRINT_High")) {
				m_devProofProfiles[i] = "Default IrisPRINT High";
			} else if (defProfs[i].equals("Cromalin")) {
				m_devProofProfiles[i] = "Default Cromalin";
			} else if (defProfs[i].equals("Offset")) {
				m_devProofProfiles[i] = "Default Offset";
			} else {
				m_devProofProfiles[i] = defProfs[i];
			}
		}
		if (m_deviceProfiles != null) {
			for (i = 0; i < m_deviceProfiles.length; i++) {
				m_devProofProfiles[defProfs.length + i] = m_deviceProfiles[i];
			}
		}

		m_dcpSetsTbl =log.getDCPsetsTbl();

		// With no stored sets, m_setsCorrect is left as it was.
		if (m_devSetData == null)
			return 0;

		// A set is marked false as soon as one of its profiles fails a check. Precision sets must
		// still be in the device's precision list; DCP sets must be in its DCP list, have valid
		// ICC parameters and have a known calibration. Mode 0 needs a known link profile, and
		// other modes need both profiles in m_deviceProfiles.
		m_setsCorrect = new Hashtable<Object, Object>(m_devSetData.size());
		Enumeration k = m_devSetData.keys();

		while (k.hasMoreElements()) {
			Boolean cor = new Boolean(true);

			String setName = (String) k.nextElement();
			deviceProfile[] arr = (deviceProfile[]) m_devSetData.get(setName);
			int j = 0;
		
			for (j = 0; j < arr.length; j++) {
				proofDevProf prof = (proofDevProf)arr[j];
				int mode = prof.getICCmode();

				if (mode == -1) {
					String colM = prof.getColorMode();
					String colSet = prof.getColorSet();
					String devName = prof.getDeviceName();
					Object[] data = (Object[]) m_deviceData.get(devName);

					if (colM.equals("Precision")) {
						String[] precColSets = (String[]) data[3];
						if (deviceSettingsCommon.getItemIndex(precColSets,
								colSet) == -1) {
							cor = new Boolean(false);
							break;
						}
					} else {
						String[] dcpColSets = (String[]) data[2];
						if (dcpColSets == null || dcpColSets.length == 0
								|| deviceSettingsCommon.getItemIndex(
								dcpColSets, colSet) == -1) {
							cor = new Boolean(false);
							break;
						}

						// A DCP set with a link profile uses ICC mode 0 with that profile.
						// Otherwise it uses mode 1 with the iris profile, target profile and
						// intent; for example, an empty link profile and iris profile "X" give
						// mode 1 with first profile "X".
						DcpSetInfo dcpIn = (DcpSetInfo) m_dcpSetsTbl.get(colSet);
						int dcpmode = (dcpIn.getLinkProfile().equals("")) ? 1
								: 0;

						// With no link and no iris profile, the set carries no ICC parameters to
						// check.
						boolean iccNoProblem = (dcpmode == 1 && dcpIn
								.getIrisProfile().equals(""));
						if (!iccNoProblem) {
							iccParams prm = new iccParams(
									dcpmode,
									(dcpmode == 0) ? dcpIn.getLinkProfile()
											: dcpIn.getIrisProfile(), dcpIn
											.getTargetProfile(), dcpIn
											.getRenderingIntent());
							iccNoProblem = checkICCprm(prm);
						}
						String[] calibs = (String[]) data[4];
						if (!iccNoProblem
								|| deviceSettingsCommon.getItemIndex(
										(String[]) data[4],
										dcpIn.getCalibration()) == -1) {
							cor = new Boolean(false);
							break;
						}
					}
				} else if (mode == 0) {
					if (deviceSettingsCommon.getItemIndex(m_devLinkProfs,
							prof.getProfile()) == -1) {
						cor = new Boolean(false);
						break;
					}
				} else {
					boolean ret = deviceSettingsCommon.getItemIndex(
							m_deviceProfiles, prof.getProfile()) != -1;
					if (ret)
						ret = ret
								&& deviceSettingsCommon.getItemIndex(
										m_deviceProfiles, prof
												.getTargetProfile()) != -1;
					if (!ret) {
						cor = new Boolean(false);
						break;
					}
				}
			}

			m_setsCorrect.put(setName, cor);
		}

		return 0;
	}

	/**
	 * For Iris-family devices, this editor fills the combo from the device's proofer sets
	 * (data[1]), or from NONE_LIST when there are none, and selects the row's current value; for
	 * other devices it returns null.
	 */
	private static class ProoferSetCellEditor extends DefaultCellEditor {
		private final proofDevSetPanel panel;

		ProoferSetCellEditor(proofDevSetPanel panel) {
			super(panel.m_ProoferSet);
			this.panel = panel;
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			String devName = (String) panel.getData(row, 1);

			if (panel.ifIrisFam(devName)) {
				Object[] data = (Object[]) panel.m_deviceData
						.get(devName);
				String[] proofSets = (String[]) data[1];
				if (proofSets == null || proofSets.length == 0) {
					deviceSettingsCommon.updateComboBox(panel.m_ProoferSet,
							deviceSettingsCommon.NONE_LIST);
				} else {
					deviceSettingsCommon.updateComboBox(panel.m_ProoferSet,
							proofSets);
				}
				panel.m_ProoferSet.setSelectedItem(panel.getData(row, PROOFER_SET_COL));

				return panel.m_ProoferSet;
			}

			return null;
		}
	}

	/**
	 * Iris-family devices get the color mode combo; other devices get a fixed "DCP" label.
	 */
	private static class ColorModeCellEditor extends DefaultCellEditor {
		private BLabel verisL;
		private final proofDevSetPanel panel;

		ColorModeCellEditor(proofDevSetPanel panel) {
			super(panel.m_colorMode);
			this.panel = panel;
			verisL = new BLabel("DCP");
			verisL.setFont(BUI.getPlainFont());
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			String devName = (String) panel.getData(row, 1);

			if (panel.ifIrisFam(devName)) {

				return panel.m_colorMode;
			}
			return verisL;
		}
	}

	/**
	 * The list comes from the row's color mode: "DCP" uses data[2], any other mode uses data[3],
	 * and NONE_LIST is used when the chosen list is null or empty.
	 */
	private static class ColorSetCellEditor extends DefaultCellEditor {
		private final proofDevSetPanel panel;

		ColorSetCellEditor(proofDevSetPanel panel) {
			super(panel.m_colorSet);
			this.panel = panel;
		}
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {

			String colorMode = (String) panel
					.getData(row, COLOR_MODE_COL);
			String devName = (String) panel.getData(row, 1);
			Object[] data = (Object[]) panel.m_deviceData.get(devName);
			// The listener is detached while the combo is refilled and reselected, so loading a
			// row does not count as a user change.
			panel.m_colorSet.removeItemListener(panel.m_colorSetListener);
			if (colorMode.equals("DCP")) {

				String[] dcpColSets = (String[]) data[2];
				if (dcpColSets == null || dcpColSets.length == 0) {
					deviceSettingsCommon.updateComboBox(panel.m_colorSet,
							deviceSettingsCommon.NONE_LIST);
				} else {
					deviceSettingsCommon.updateComboBox(panel.m_colorSet,
							dcpColSets);
				}

				panel.m_colorSet.setSelectedItem((String) panel.getData(row, COLOR_SET_COL));

				panel.m_colorSet.addItemListener(panel.m_colorSetListener);
			} else {
				String[] precColSets = (String[]) data[3];
				if (precColSets == null || precColSets.length == 0) {
					deviceSettingsCommon.updateComboBox(panel.m_colorSet,
							deviceSettingsCommon.NONE_LIST);
				} else {
					deviceSettingsCommon.updateComboBox(panel.m_colorSet,
							precColSets);
				}

				panel.m_colorSet.setSelectedItem((String) panel.getData(row, COLOR_SET_COL));

				panel.m_colorSet.addItemListener(panel.m_colorSetListener);
			
			}

			return panel.m_colorSet;

		}
	}

	/**
	 * Builds a row for a device with no stored profile, with the enabled flag false. Iris devices
	 * get their first proofer set, "Precision" and their first precision color set (data[3]).
	 * Other devices get "None", "DCP" and their first DCP color set (data[2]). "None" is used
	 * wherever a list is missing or empty, and ICC is off with empty parameters, comment and
	 * calibration.
	 */
	protected Vector createNewDevSets(String devName) {
		boolean ifIr = ifIrisFam(devName);
		Vector tmp = new Vector<Object>(8);
		tmp.add(0, new Boolean(false));
		tmp.add(1, devName);
		Object[] prfData = (Object[]) m_deviceData.get(devName);
		tmp
				.add(PROOFER_SET_COL, (ifIr && prfData[1] != null
						&& ((String[]) prfData[1]).length != 0) ? ((String[]) prfData[1])[0]
						: "None");
		tmp
				.add(COLOR_MODE_COL,
						(ifIr) ? "Precision"
								: "DCP");

		String s = "None";
		if (ifIr) {
			if (prfData[3] != null && ((String[]) prfData[3]).length != 0)
				s = ((String[]) prfData[3])[0];// ColorSets
		} else {
			if (prfData[2] == null || ((String[]) prfData[2]).length == 0)// DCPColorSets
			{
				s = "None";
			} else {
				s = ((String[]) prfData[2])[0];
			}
		}
		tmp.add(COLOR_SET_COL,s);
		tmp.add(USE_ICC_COL, new Boolean(false));// 5
		tmp.add(ICC_PARAMS, new iccParams());// 6
		tmp.add(COMMENT, "");// 7
		tmp.add(CALIBRATION, "");// 8

		return tmp;
	}

	/**
	 * The previous row's panel fields are saved while m_currentRow still points at it, before it
	 * is replaced; otherwise those edits would be lost or written into the newly selected row.
	 */
	public void devSetSelected() {
		int row = m_paramsTable.getSelectedRow();
		if (row == -1)
			return;
		saveNotTabledData();
		m_currentRow = row;
		String devName = (String) getData(row, 1);
		m_iccLabel.setText(devName + ICC_SET_LABEL);
		m_commentLbl.setText( devName + " " + "Comment" + " :");

		// The calibration combo is refilled from the device's calibration list (data[4]).
		String[] calibs = (String[]) ((Object[]) m_deviceData
				.get(devName))[4];
		deviceSettingsCommon.updateComboBox(m_calibrCB, calibs);
		m_commentLbl.setEnabled(true);
		m_comments.setEnabled(true);
		m_comments.setText((String) getData(m_currentRow, COMMENT));
		updateICC(row, ((Boolean) getData(row, USE_ICC_COL))
				.booleanValue());
	}
	/**
	 * true shows the ICC panel in view mode together with the fixed calibration label; false shows
	 * the editable calibration combo.
	 */
	private void iccMode(boolean viewMode){
		m_iccPanel.chooseMode(viewMode);
		m_calibrView.setVisible(viewMode);
		m_calibrCB.setVisible(!viewMode);
	}
	/**
	 * With ICC on the fly, the row is forced to DCP and "None" and the ICC panel becomes editable.
	 * Otherwise the row's color set is checked against the device's lists, and the ICC and
	 * calibration controls are either disabled or show the DCP set's values read-only.
	 */
	private void updateICC(int row, boolean iccOnTheFly) {
		if (iccOnTheFly) {
			iccMode(false);
			setData(row, COLOR_MODE_COL, "DCP");
			// The listener is detached so that setting "DCP" here does not reach colorModeChanged,
			// which would overwrite the "None" color set.
			m_colorMode.removeItemListener(m_colorModeListener);
			m_colorMode.setSelectedItem("DCP");
			m_colorMode.addItemListener(m_colorModeListener);
			setData(row, COLOR_SET_COL, "None");
			m_calibrLbl.setEnabled(true);
			m_iccPanel.tabOn(true);
			m_calibrCB.setEnabled(true);
			iccParams prm = (iccParams) getData(row, ICC_PARAMS);
			// When the parameters fail the check, a warning is shown and prm is written back into
			// the current row.
			if (!checkAndFixICCprm(prm)) {
				BOptionPane.showMessageDialog(
						null,
						ProofMessages.formatMessage("DevSet_ICC_Wrong"),
						"Proofdevice settings", BOptionPane.WARNING_MESSAGE);
				setData(m_currentRow, ICC_PARAMS, prm);
			}
			m_iccPanel.updateParams(prm);
		} else {
			String devName = (String) getData(row, 1);
			
			Object[] data = (Object[]) m_deviceData.get(devName);
			
			String colorSet = (String) getData(row, COLOR_SET_COL);
			String msg;
			if (((String) getData(row, COLOR_MODE_COL))
					.equals("DCP")) {
				m_calibrLbl.setEnabled(true);
				String[] dcpColSets = (String[]) data[2];
				if (deviceSettingsCommon.getItemIndex(dcpColSets, colorSet) == -1) {
					msg = colorSet + " color set is not exist anymore";
					BOptionPane.showMessageDialog(null, msg,
							"Proof device settings", BOptionPane.WARNING_MESSAGE);
					
					// A color set that is no longer listed falls back to the first DCP set; for
					// example, a stored "Old" with DCP sets {"S1","S2"} becomes "S1", and an empty
					// list gives "None".
					colorSet = (dcpColSets == null || dcpColSets.length == 0) ? "None" : dcpColSets[0];

					setData(row, COLOR_SET_COL, colorSet);
				}
				// With no DCP sets there is nothing to show, so ICC and calibration controls are
				// disabled and the method stops here.
				if (dcpColSets == null || dcpColSets.length == 0) {
					if (ifIrisFam(devName))
						BOptionPane
								.showMessageDialog(
										null,
										"No DCP sets available, choose ICC profiles or Precision Color Mode.",
										"Proof device settings",
										2);
					else
						BOptionPane.showMessageDialog(null,
								"No DCP sets available, choose ICC profiles",
								"Proof device settings",
								BOptionPane.WARNING_MESSAGE);
					iccMode(false);
					m_iccPanel.tabOn(false);
					m_calibrCB.setEnabled(false);
					m_calibrLbl.setEnabled(false);
					return;
				}
				DcpSetInfo dcpIn = (DcpSetInfo) m_dcpSetsTbl
						.get(colorSet);

				if (dcpIn != null) {

					// A DCP set with neither a link nor an iris profile only shows its
					// calibration, and the ICC panel stays off.
					if (dcpIn.getLinkProfile().equals("")
							&& dcpIn.getIrisProfile().equals("")) {
						m_calibrView.setVisible(true);
						m_calibrCB.setVisible(false);
						m_iccPanel.chooseMode(false);
						m_iccPanel.tabOn(false);
					} else {

						
						iccMode(true);
						int mode = (dcpIn.getLinkProfile().equals("")) ? 1
								: 0;
						iccParams prm = new iccParams(
								mode,
								(mode == 0) ? dcpIn.getLinkProfile() : dcpIn
										.getIrisProfile(), dcpIn
										.getTargetProfile(), dcpIn
										.getRenderingIntent());
						if (!checkICCprm(prm)) {
							msg = "ICC parameters of ";
							msg += colorSet
									+ " color set are wrong. Choose another color set";
							BOptionPane.showMessageDialog(null, msg,
									"Proof device settings",
									BOptionPane.WARNING_MESSAGE);
						}
						m_iccPanel.updateViewParams(prm);
					}
					String calib = dcpIn.getCalibration();
					if (deviceSettingsCommon.getItemIndex(
							(String[]) data[4], calib) == -1) {

						msg = calib + " calibration of ";
						msg += colorSet
								+ " color set is not exists anymore. Choose another color set";
						BOptionPane.showMessageDialog(null, msg,
								"Proof device settings",
								BOptionPane.WARNING_MESSAGE);
					}
					m_calibrView.setText(calib);
				}
			} else {
				String[] precColSets = (String[]) data[3];

				if (deviceSettingsCommon.getItemIndex(precColSets, colorSet) == -1) {
					BOptionPane.showMessageDialog(null, 
							colorSet + " color set is not exists anymore", 
							"Proof device settings",
							BOptionPane.WARNING_MESSAGE);

					// The same fallback applies to precision color sets; Precision mode has no ICC
					// or calibration controls.
					colorSet = (precColSets == null || precColSets.length == 0) ? "None" : precColSets[0];
					setData(row, COLOR_SET_COL, colorSet);
				}

				iccMode(false);
				m_iccPanel.tabOn(false);
				m_calibrCB.setEnabled(false);
				m_calibrLbl.setEnabled(false);
			}

		}
	}

	/**
	 * When ICC is turned off and the row still holds the "None" color set left by turning it on,
	 * the first DCP set is picked, if there is one, before the row is refreshed.
	 */
	private void setUseICC() {
		int row = m_paramsTable.getSelectedRow();
		if (row == -1)
			return;

		boolean sel = m_useICC.isSelected();

		if (!sel) // ICC is off
		{
			String currColorSet = (String) getData(row, COLOR_SET_COL);

			if (currColorSet.equals("None")) {
				String devName = (String) getData(row, 1);
				Object[] data = (Object[]) m_deviceData.get(devName);
				String[] dcpColSets = (String[]) data[2];
				if (dcpColSets != null && dcpColSets.length != 0)
					setData(row, COLOR_SET_COL, dcpColSets[0]);
			}
		}
		updateICC(row, sel);
	}

	/**
	 * Does nothing until a row has been selected (m_currentRow is -1). With ICC on, the parameters
	 * and calibration come from the ICC panel and calibration combo; with ICC off they are reset
	 * to empty iccParams and "". The comment is saved in both cases.
	 */
	public void saveNotTabledData() {
		if (m_currentRow != -1) {
			String calib = "";
			iccParams prm;
			if (((Boolean) getData(m_currentRow, USE_ICC_COL))
					.booleanValue()) {

				prm = m_iccPanel.getData();
				calib = (String) m_calibrCB.getSelectedItem();
			} else {
				prm = new iccParams();
			}

			setData(m_currentRow, ICC_PARAMS, prm);
			setData(m_currentRow, COMMENT, m_comments.getText());
			setData(m_currentRow, CALIBRATION, calib);
		}
	}

	/**
	 * Returns true at the first field that differs between the stored profile and the row,
	 * comparing the proofer set first and the comment last.
	 */
	protected boolean isThereDiffer(deviceProfile devSetServer, Vector set) {
		proofDevProf prof = (proofDevProf)devSetServer;
		if (!prof.getProoferSet().equals(((String) set.elementAt(2))))
			return true;

		boolean ifICC = ((Boolean) set.elementAt(5)).booleanValue();

		int mode = prof.getICCmode();
		// For a stored profile without ICC, a row with ICC on counts as different, and then color
		// mode and color set are compared.
		if (mode == -1) {
			if (ifICC)
				return true;
			if (!prof.getColorMode().equals((String) set.elementAt(3)))
				return true;
			if (!prof.getColorSet().equals((String) set.elementAt(4)))
				return true;

		} else {
			// For a stored ICC profile, calibration and first profile are compared; mode 1 also
			// compares the target profile and the intent.
			if (!prof.getCalibr().equals((String) set.elementAt(8))) {
				return true;
			}
			iccParams prm = (iccParams) set
					.elementAt(ICC_PARAMS);
			if (mode == 0) {
				if (!prm.getFirstProf().equals(prof.getProfile())) {
					return true;
				}
			} else if (!prm.getFirstProf().equals(prof.getProfile())
					|| !prm.getSecondProf().equals(prof.getTargetProfile())
					|| prm.getIntent() != prof.getRendIntent()) {
				return true;
			}
		}
		if (!prof.getComment().equals(((String) set.elementAt(COMMENT))))
			return true;

		return false;
	}

	/**
	 * Flattens a row into 11 strings: set name, device, proofer set, color mode, color set, ICC
	 * mode, first profile, second profile, intent, comment and calibration.
	 */
	protected String[] getArrayFromVector(Vector set, String devSetName) {

		String[] array = new String[11];
		array[0] = devSetName;
		array[1] = (String) set.elementAt(1);
		array[2] = (String) set.elementAt(PROOFER_SET_COL);
		boolean ifICC = ((Boolean) set.elementAt(USE_ICC_COL))
				.booleanValue();

		// With ICC on, the color mode and color set are stored as "DCP" and "None" whatever the
		// row holds.
		if (!ifICC) {
			array[3] = (String) set.elementAt(COLOR_MODE_COL);
			array[4] = (String) set.elementAt(COLOR_SET_COL);
		} else {
			array[3] = "DCP";
			array[4] = "None";
		}

		array[5] = "-1";
		array[6] = "";
		array[7] = "";
		array[8] = "-1";
		// A non-empty second profile gives ICC mode "1" with target and intent; for example, first
		// "A", second "B" and intent 2 give "1", "A", "B", "2". Otherwise the mode is "0" with
		// only the first profile.
		if (ifICC) {
			iccParams prm = (iccParams) set
					.elementAt(ICC_PARAMS);
			array[6] = prm.getFirstProf();
			if (!prm.getSecondProf().equals("")) {
				array[5] = "1";
				array[7] = prm.getSecondProf();
				array[8] = new Integer(prm.getIntent()).toString();
			} else
				array[5] = "0";

		}
		array[9] = (String) set.elementAt(COMMENT);
		
		array[10] = (String) set.elementAt(CALIBRATION);
		return array;
	}

	/**
	 * The device family is data[0] of the device's entry, and only "Iris" counts.
	 */
	private boolean ifIrisFam(String devName) {
		Object[] data = (Object[]) m_deviceData.get(devName);
		String fam = (String) data[0];
		return (fam.equals("Iris"));
	}

	/**
	 * DESELECTED events and events with no row being edited are ignored. Otherwise the color set
	 * is reset to the first entry of the new mode's list, or to "None", and then the mode is
	 * stored and the ICC controls are refreshed.
	 */
	private void colorModeChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED)
			return;
		int row = m_paramsTable.getEditingRow();
		if (row == -1)
			return;
		Object[] data = (Object[]) m_deviceData
				.get((String) getData(row, 1));
		String colM = (String) m_colorMode.getSelectedItem();
		if (colM.equals("DCP")) {
			String[] dcpColSets = (String[]) data[2];

			if (dcpColSets != null && dcpColSets.length != 0) {
				setData(row, COLOR_SET_COL, dcpColSets[0]);
			} else {
				setData(row, COLOR_SET_COL, "None");
			}
		} else {
			String[] precColSets = (String[]) data[3];
			if (precColSets != null && precColSets.length != 0) {
				setData(row, COLOR_SET_COL, precColSets[0]);
			} else {
				setData(row, COLOR_SET_COL, "None");
			}
		}
		m_model.fireTableDataChanged();
		setData(row, COLOR_MODE_COL, colM);
		updateICC(row, false);
	}

	/**
	 * Stores the chosen color set for the row being edited and refreshes the ICC and calibration
	 * controls for it.
	 */
	private void colorSetChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED)
			return;
		int row = m_paramsTable.getEditingRow();
		if (row == -1)
			return;
		setData(row, COLOR_SET_COL, m_colorSet.getSelectedItem());
		updateICC(row, false);
	}

	/**
	 * Proofer set is editable only for Iris devices, and color mode only for Iris devices with ICC
	 * off. Color set needs ICC off and a non-empty list for the row's mode. COLOR_MODE_COL breaks
	 * out of the switch to the final return true, as do all other columns.
	 */
	protected boolean isDevSetCellEditable(int row, int col) {
		String devName = (String) getData(row, 1);
		switch (col) {
		case PROOFER_SET_COL:

			return ifIrisFam(devName);

		case COLOR_MODE_COL:
			if (((Boolean) getData(row, USE_ICC_COL))
					.booleanValue())
				return false;

			boolean ir = ifIrisFam(devName);
			if (!ir)
				return false;
			break;

		case COLOR_SET_COL:

			if (((Boolean) getData(row, USE_ICC_COL))
					.booleanValue())
				return false;

			Object[] data = (Object[]) m_deviceData
					.get(devName);

			if (((String) getData(row, COLOR_MODE_COL))
					.equals("DCP")) {
				String[] dcpColSets = (String[]) data[2];
				if (dcpColSets == null || dcpColSets.length == 0)
					return false;
			} else {
				String[] precColSets = (String[]) data[3];
				if (precColSets == null || precColSets.length == 0)
					return false;
			}
			return true;
		}
		return true;
	}

}
