/*
 * Builds the Type options panel for choosing paper or transparency media, with an optional
 * interleave page whose paper set and tray come from two combo boxes. Job values reach the widgets
 * through setView, which takes a full JobData, or updateView, which takes a partial key table.
 * Both clear m_loaded so the item listeners ignore their own programmatic selections. User actions
 * go out as Hashtables of key to JT value passed to fireFeaturePropertyChanged. init must run
 * first: it loads m_widgetsValues, which setView, updateView and getValue need before they can map
 * Media_Type, and it fills both combo boxes. The static getReportData and fillStockReportData
 * build report rows from the same keys without using the widgets.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;
import com.obnetia.spire.papersets.PaperSetAppDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * media (Paper Type = Paper/Transparency)
 * 
 */
public class PaperType extends SimpleGuiFeature {
	SRadioButton paperSRadioButton = new SRadioButton();
	SRadioButton transparentSRadioButton = new SRadioButton();
	ButtonGroup group = new ButtonGroup();
	/**
	 * Hidden third member of the ButtonGroup (see jbInit); no shown code selects it.
	 */
	SRadioButton dummySRadioButton = new SRadioButton();
	SCheckBox yesSCheckBox = new SCheckBox();
	/**
	 * Holds m_sameAsJobSTR at index 0, then one UPS per paper set, and possibly an m_selectSTR
	 * placeholder appended by setSelectedPaperSet.
	 */
	SComboBox setSComboBox = new SComboBox();
	SLabel setSLabel = new SLabel();
	SButton selectButton = new SButton();
	/**
	 * Holds TrayInfo items, and possibly an m_selectSTR placeholder appended by setSelectedTray.
	 */
	SComboBox traySComboBox = new SComboBox();
	SLabel traySLabel = new SLabel();

	/**
	 * Compared by identity (!=) in findSelectedPaperSet, so the combo entry must be this very
	 * String instance; it stays "" until initGui assigns the localized text.
	 */
	public String m_sameAsJobSTR = "";

	// JT values of the media type widget (normal / transparency)
	Hashtable m_widgetsValues = null;

	/**
	 * jbInit wires listeners and adds the components, then initGui sets texts and bounds; an
	 * exception from either stops the remaining steps and is ignored.
	 */
	public PaperType() {
		try {
			jbInit();
			initGui();
		} catch (Exception e) {
		}
	}

	/**
	 * Positions are absolute because jbInit sets a null layout; the interleave checkbox is
	 * indented 18 px and the set and tray controls 36 px, beneath the radio buttons.
	 */
	private void initGui() {

		setTitleText(m_resourceBundle.getString("Type_options"));
		paperSRadioButton.setText(m_resourceBundle.getString("Paper"));
		paperSRadioButton.setBounds(new Rectangle(0, 28, 150, 20));

		transparentSRadioButton.setText(m_resourceBundle
				.getString("Transparency"));
		transparentSRadioButton.setBounds(new Rectangle(0, 48, 150, 20));

		dummySRadioButton.setVisible(false);

		yesSCheckBox.setText(m_resourceBundle.getString("Add_interleave"));
		yesSCheckBox.setBounds(new Rectangle(18, 68, 250, 20));

		// Must be set before init calls setPaperSetValues, which inserts this string as the first
		// paper-set entry.
		m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");

		setSLabel.setText(m_resourceBundle.getString("Paper_set_"));
		setSLabel.setBounds(new Rectangle(36, 88, 250, 20));

		setSComboBox.setBounds(new Rectangle(36, 108, 228, 20));

		selectButton.setText("...");
		selectButton.setBounds(270, 108, 20, 20);

		traySComboBox.setBounds(new Rectangle(36, 150, 228, 20));

		traySLabel.setText(m_resourceBundle.getString("Tray_"));
		traySLabel.setBounds(new Rectangle(36, 130, 250, 20));
	}

	/**
	 * getStatus acts only on the "PaperSets" and "Trays" names from this list; it returns 0 for
	 * all the others.
	 */
	public Vector getFeatureKeyNames() {
		Vector resVector = new Vector();
		resVector.add("Media_Type");
		resVector.add("TBlankPage");
		resVector.add("TBlankSameAsJob");
		resVector.add("TBlankPaperSetName");
		resVector.add("TBlankPageTray");
		resVector.add("PaperSetName");
		resVector.add("PaperSets");
		resVector.add("Trays");
		return resVector;
	}

	/**
	 * Gets report-data info of all relevant screens for Report
	 */
	public static Vector getReportData(JTModel model, JobData data) {
		// Example: the model maps "MediaTypeTransparency" to X and Media_Type is X, so the rows
		// are Transparency, then Add_interleave; if TBlankPage is true they are followed by the
		// paper set and tray rows. Any other Media_Type value reports Paper.
		Vector resVector = new Vector();
		try {
			ReportData reportData = new ReportData(m_resourceBundle
					.getString("Media_type"), 3);
			Object typeValue = data.getCurrentValue("Media_Type");
			boolean transparency = false;
			// determine transparency from JT value stored in data context
			Hashtable typeHash = model.getWidgetsValues("MediaType");
			// If getWidgetsValues returns null, the resulting exception is caught below and the
			// vector is returned empty.
			String TransparencyJTValue = (String) typeHash
					.get("MediaTypeTransparency");
			if (TransparencyJTValue != null) {
				transparency = TransparencyJTValue.equals(typeValue);
			}
			if (transparency) {
				reportData.setValue(m_resourceBundle.getString("Transparency"));
			} else {
				reportData.setValue(m_resourceBundle.getString("Paper"));
			}
			resVector.addElement(reportData);
			// stock information relevant if transparency is mapped
			if (transparency) {
				// A null TBlankPage throws here, so only the media-type row is returned.
				boolean value = ((Boolean) data
						.getCurrentValue("TBlankPage")).booleanValue();
				reportData = new ReportData(m_resourceBundle
						.getString("Add_interleave"), 0);
				if (value) {
					reportData.setValue(m_resourceBundle.getString("Yes"));
					resVector.addElement(reportData);
					fillStockReportData(resVector, model, data);
				} else {
					reportData.setValue(m_resourceBundle.getString("No"));
					resVector.addElement(reportData);
				}
			}
		} catch (Exception e) {

		}
		return resVector;
	}

	/**
	 * add stock information to for Report vector, if data is available
	 */
	protected static void fillStockReportData(Vector resVector, JTModel model,
			JobData data) {
		ReportData reportData = new ReportData(m_resourceBundle
				.getString("Paper_set"), 0);
		// This cast is outside the local try; a null value propagates to getReportData's catch,
		// and no paper set or tray rows are added.
		boolean sameAsJob = ((Boolean) data.getCurrentValue("TBlankSameAsJob"))
				.booleanValue();
		String setName = (String) data.getCurrentValue("TBlankPaperSetName");
		if (sameAsJob) {
			reportData.setValue(m_resourceBundle.getString("Same_as_job"));
		} else {
			// The report reads TBlankPaperSetName here, as the screen does.
			reportData.setValue(setName);
		}
		resVector.addElement(reportData);
		// The tray row gets the TrayInfo display text only when some item's JT value equals
		// TBlankPageTray; otherwise it is added with no value set.
		reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
		try {
			ValueList valueList = model.getOptionalValues("Trays");
			String tray = (String) data.getCurrentValue("TBlankPageTray");
			// find GUI string corresponding to jtValue
			if (valueList != null && tray != null) {
				// rewind resets the list's cursor so the scan starts at the first value; nextValue
				// returning null ends the loop.
				valueList.rewind();
				Object value = valueList.nextValue();
				while (value != null) {
					TrayInfo item = (TrayInfo) value;
					if (item.getJTValue() != null
							&& item.getJTValue().equals(tray)) {
						reportData.setValue(item.toString());
						break;
					}
					value = valueList.nextValue();
				}
			}
		} catch (Exception e) {

		}
		// Added even when the lookup fails or throws, so the report always carries a tray row
		// after the paper set row.
		resVector.addElement(reportData);
	}

	/**
	 * The type-text to be displayed in the left bar
	 */
	public String getTitle() {
		return m_resourceBundle.getString("Type");
	}

	/**
	 * Sets gui testablity IDs for all screen components.
	 */
	protected void setGuiTestablityNames() {
		paperSRadioButton
				.setName(JobProgrammingIDsDefs.paperRadioButton.getID());
		transparentSRadioButton
				.setName(JobProgrammingIDsDefs.transparentRadioButton.getID());
		yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox.getID());
		setSComboBox.setName(JobProgrammingIDsDefs.setComboBox.getID());
		selectButton.setName(JobProgrammingIDsDefs.selectButton_PaperType.getID());
		traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox.getID());
	}

	/**
	 * Initializes values as setting up the environment
	 */
	public void init(JTModel model) {
		// Loads the media-type JT value table and both option lists; the combo fills run with
		// m_loaded false.
		m_widgetsValues = model.getWidgetsValues("MediaType");
		ValueList valueList = model.getOptionalValues("PaperSets");
		setPaperSetValues(valueList);
		valueList = model.getOptionalValues("Trays");
		setComboboxValues(valueList, traySComboBox);
	}

	/**
	 * Sets options presented in the "Set" list according to valueList
	 */
	protected void setPaperSetValues(ValueList valueList) {
		// m_loaded stays false while items are removed, added and reselected, so
		// setSComboBoxItemSelected fires no changes for these programmatic events.
		m_loaded = false;
		Object selectedItem = setSComboBox.getSelectedItem();
		try {
			if (valueList != null) {
				// removeAllItems also drops any m_selectSTR placeholder. Example: two paper sets
				// give [sameAsJob, ups1, ups2], so each UPS index is one more than its position in
				// the list.
				setSComboBox.removeAllItems();
				setSComboBox.addItem(m_sameAsJobSTR);
				valueList.rewind();
				Object value = valueList.nextValue();
				while (value != null) {
					setSComboBox.addItem(value);
					value = valueList.nextValue();
				}
				// Tries to restore the previous selection; a null valueList leaves the items
				// untouched.
				if (selectedItem != null) {
					setSComboBox.setSelectedItem(selectedItem);
				}
			}
		} catch (Exception e) {

		}
		m_loaded = true;
	}

	/**
	 * Sets values presented in a combobox according to received ValueList
	 */
	protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {
		// Same refresh as setPaperSetValues, but with no "same as job" entry, so indexes match the
		// list positions.
		m_loaded = false;
		Object selectedItem = comboBox.getSelectedItem();
		try {
			if (valueList != null) {
				comboBox.removeAllItems();
				valueList.rewind();
				Object value = valueList.nextValue();
				while (value != null) {
					comboBox.addItem(value);
					value = valueList.nextValue();
				}
				if (selectedItem != null) {
					comboBox.setSelectedItem(selectedItem);
				}
			}
		} catch (Exception e) {

		}
		m_loaded = true;
	}

	/**
	 * Updates optional values after changing the model
	 */
	public void updateOptionalValues(Hashtable optionalValues) {
		// Only the lists whose keys are present are refreshed; the others keep their current
		// items.
		ValueList valueList = null;
		if (optionalValues != null) {
			if (optionalValues.containsKey("PaperSets")) {
				valueList = (ValueList) optionalValues.get("PaperSets");
				setPaperSetValues(valueList);
			}
			if (optionalValues.containsKey("Trays")) {
				valueList = (ValueList) optionalValues.get("Trays");
				setComboboxValues(valueList, traySComboBox);
			}
		}
	}

	/**
	 * Returns the current status of this this feature according to key missing
	 * or delete state
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues) {
		// Returns 1 only when TBlankPage is true and the resource named by keyName is missing.
		// Example: keyName "Trays", tray "T3" not in the combo, so "T3" is appended to
		// missingValues and 1 is returned. Every other case, including an exception, gives 0.
		int res = 0;
		try {
			boolean yes = ((Boolean) data.getCurrentValue("TBlankPage"))
					.booleanValue();
			if (yes) {
				if ("PaperSets".equals(keyName)) {
					if (!isPaperSetResourceExist(data, missingValues)) {
						res = 1;
					}
				} else if ("Trays".equals(keyName)) {
					if (!isTrayResourceExist(data, missingValues)) {
						res = 1;
					}
				}
			}
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * Returns status by checking if the resources for PaperSets are present,
	 * updating missing value (if not null) accordingly
	 */
	protected boolean isPaperSetResourceExist(JobData data, Vector missingValues) {
		// A "same as job" setting always passes. Otherwise the name is searched in setSComboBox,
		// not in the model, so it depends on the combo having been filled by setPaperSetValues.
		boolean exist = true;
		try {
			boolean sameAsJob = ((Boolean) data
					.getCurrentValue("TBlankSameAsJob")).booleanValue();
			if (!sameAsJob) {
				String setName = (String) data
						.getCurrentValue("TBlankPaperSetName");
				int index = findSelectedPaperSet(setName);
				if (index < 0) {
					if (missingValues != null) {
						missingValues.addElement(setName);
					}
					exist = false;
				}
			}
		} catch (Exception e) {
		}
		return exist;
	}

	/**
	 * Returns status by checking if the resources for Tray are present,
	 * updating missing value (if not null) accordingly
	 */
	protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
		boolean exist = true;
		try {
			String value = (String) data.getCurrentValue("TBlankPageTray");
			// A null tray never matches any JT value, so it counts as missing and null is appended
			// to missingValues.
			int index = findSelectedTray(value);
			if (index < 0) {
				if (missingValues != null) {
					missingValues.addElement(value);
				}
				exist = false;
			}

		} catch (Exception e) {
		}
		return exist;

	}

	/**
	 * Sets focus to first gui mismatched component. may be called only when it
	 * is known the value didn't match the related optional resources
	 */
	public void setFocusNonValidItem() {
		// The m_selectSTR placeholder is selected only where a value had no match; the paper set
		// combo is checked before the tray combo.
		if (m_selectSTR.equals(setSComboBox.getSelectedItem())) {
			setSComboBox.requestFocus();
		} else if (m_selectSTR.equals(traySComboBox.getSelectedItem())) {
			traySComboBox.requestFocus();
		}
	}

	/**
	 * Updates gui component's state and values according to received data to
	 * treat the case when model changes, ensures the viewable data is supported
	 * according to key names returned by getFeatureKeyNames. Returns the value
	 * as set to screen components
	 */
	public String setView(JobData data) {
		// Media_Type equal to the transparency JT value selects Transparency, and any other value
		// selects Paper. If the value or m_widgetsValues is null, the radios are left as they are
		// and "" is returned.
		String res = "";
		m_loaded = false;
		try {
			if (data != null) {
				// The feature key is Media_Type. getReportData reads the same key.
				Object value = data.getCurrentValue("Media_Type");
				if (value != null && m_widgetsValues != null) {
					if (value.equals(m_widgetsValues
							.get("MediaTypeTransparency"))) {
						transparentSRadioButton.setSelected(true);
						res = transparentSRadioButton.getText();
					} else {
						paperSRadioButton.setSelected(true);
						res = paperSRadioButton.getText();
					}
				}
				// A null TBlankPage throws and skips the remaining steps, but guiDependencies
				// below still runs because it follows the catch.
				yesSCheckBox.setSelected(((Boolean) data
						.getCurrentValue("TBlankPage")).booleanValue());
				boolean sameAsJob = ((Boolean) data
						.getCurrentValue("TBlankSameAsJob")).booleanValue();
				String setName = (String) data
						.getCurrentValue("TBlankPaperSetName");
				if (sameAsJob) {
					setSComboBox.setSelectedItem(m_sameAsJobSTR);
				} else {
					// An unknown set name leaves the m_selectSTR placeholder selected, which
					// setFocusNonValidItem later detects.
					setSelectedPaperSet(setName);
				}
				String trayValue = (String) data
						.getCurrentValue("TBlankPageTray");
				if (trayValue != null) {
					setSelectedTray(trayValue);
				}
			}
		} catch (Exception e) {
		}
		// Runs after the values are applied so that enablement reflects the new radio and checkbox
		// state.
		guiDependencies();
		m_loaded = true;
		return res;
	}

	/**
	 * Updates gui component's state and values according to received table of
	 * key-value to treat the case when the user edits the same screen with
	 * different copies impact. Returns the value as set to screen components
	 */
	public String updateView(Hashtable currentValues) {
		// Applies only the keys present in currentValues.
		String res = "";
		m_loaded = false;
		try {
			if (m_widgetsValues != null && currentValues != null) {
				if (currentValues.containsKey("Media_Type")) {
					Object value = currentValues.get("Media_Type");
					if (value != null) {
						if (value.equals(m_widgetsValues
								.get("MediaTypeTransparency"))) {
							transparentSRadioButton.setSelected(true);
						} else {
							paperSRadioButton.setSelected(true);
						}
					}
				}
			}
			if (currentValues != null) {
				if (currentValues.containsKey("TBlankPage")) {
					yesSCheckBox
							.setSelected(((Boolean) currentValues
									.get("TBlankPage")).booleanValue());
				}
				if (currentValues.containsKey("TBlankSameAsJob")) {
					boolean sameAsJob = ((Boolean) currentValues
							.get("TBlankSameAsJob")).booleanValue();
					// A false TBlankSameAsJob changes nothing here; the selection then comes from
					// TBlankPaperSetName, whose empty value is ignored below.
					if (sameAsJob) {
						setSComboBox.setSelectedItem(m_sameAsJobSTR);
					}
				}
				if (currentValues.containsKey("TBlankPaperSetName")) {
					String setName = (String) currentValues
							.get("TBlankPaperSetName");
					if (setName.length() > 0) {
						setSelectedPaperSet(setName);
					}
				}
				if (currentValues.containsKey("TBlankPageTray")) {
					String value = (String) currentValues
							.get("TBlankPageTray");
					if (value != null) {
						setSelectedTray(value);
					}
				}
			}
			// The text is derived from the radio state, not from currentValues, so it reflects
			// whatever is selected after the partial update.
			res = getDisplay(!transparentSRadioButton.isSelected());
		} catch (Exception e) {
		}
		guiDependencies();
		m_loaded = true;
		return res;
	}

	/**
	 * selects the item according to jtValue sets the Combo box selection, if
	 * not found add the item
	 */
	protected String setSelectedPaperSet(String paperSetName) {
		// Returns "" when the name is not found. The placeholder is removed before it is added
		// again so the combo keeps at most one copy, at the end.
		String value = "";
		int index = findSelectedPaperSet(paperSetName);
		if (index > -1) {
			setSComboBox.setSelectedIndex(index);
			value = setSComboBox.getSelectedItem().toString();
		} else {
			setSComboBox.removeItem(m_selectSTR);
			setSComboBox.addItem(m_selectSTR);
			setSComboBox.setSelectedItem(m_selectSTR);
		}
		return value;
	}

	/**
	 * selects the item according to jtValue sets the Combo box selection, if
	 * not found add the item return the combobox value item.toString()
	 */
	public String setSelectedTray(String tray) {
		String value = "";
		int index = findSelectedTray(tray);
		if (index > -1) {
			traySComboBox.setSelectedIndex(index);
			value = traySComboBox.getSelectedItem().toString();
		} else {
			traySComboBox.removeItem(m_selectSTR);
			traySComboBox.addItem(m_selectSTR);
			traySComboBox.setSelectedItem(m_selectSTR);
		}
		return value;
	}

	/**
	 * Find the item in paper sets according to the parameter needed
	 */
	protected int findSelectedPaperSet(String paperSetName) {
		// Identity checks skip the two String entries, and every other item is treated as a UPS.
		// The first media name that equals paperSetName wins, and a null name never matches.
		int index = -1;
		for (int i = 0; i < setSComboBox.getItemCount(); i++) {
			Object current = setSComboBox.getItemAt(i);
			if (current != m_sameAsJobSTR && current != m_selectSTR) {
				UPS item = (UPS) current;
				String upsName = item.getMediaName();
				if (upsName != null && upsName.equals(paperSetName)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * Find the item in tray according to the parameter needed
	 */
	protected int findSelectedTray(String tray) {
		int index = -1;
		for (int i = 0; i < traySComboBox.getItemCount(); i++) {
			Object current = traySComboBox.getItemAt(i);
			if (current != m_selectSTR) {
				TrayInfo item = (TrayInfo) traySComboBox.getItemAt(i);
				String itemJTValue = item.getJTValue();
				if (itemJTValue != null && itemJTValue.equals(tray)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * true gives the Paper label and false the Transparency label.
	 */
	protected String getDisplay(boolean paper) {
		String res = "";
		if (paper) {
			res = paperSRadioButton.getText();
		} else {
			res = transparentSRadioButton.getText();
		}
		return res;
	}

	/**
	 * Retrieves textual value of the feature, according to data
	 */
	public String getValue(JobData data) {
		// Same mapping as setView, without touching any widget.
		String res = "";
		try {
			if (data != null) {
				Object value = data.getCurrentValue("Media_Type");
				if (value != null && m_widgetsValues != null) {
					res = getDisplay(!value.equals(m_widgetsValues
							.get("MediaTypeTransparency")));
				}
			}
		} catch (Exception e) {
		}
		return res;
	}

	void paperSRadioButton_actionPerformed(ActionEvent e) {
		// Paper sends the normal JT value, TBlankPage false and the updateDefaults reset in a
		// single table. When m_widgetsValues is null nothing is sent, but enablement is still
		// updated.
		if (paperSRadioButton.isSelected()) {
			guiDependencies();
			if (m_widgetsValues != null) {
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("Media_Type",
						m_widgetsValues.get("MediaTypeNormal"));
				valuesChanged.put("TBlankPage", new Boolean(false));
				updateDefaults(valuesChanged);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	void transparentSRadioButton_actionPerformed(ActionEvent e) {
		// Only Media_Type is sent; the interleave, set and tray values are kept.
		if (transparentSRadioButton.isSelected()) {
			guiDependencies();
			if (m_widgetsValues != null) {
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("Media_Type",
						m_widgetsValues.get("MediaTypeTransparency"));
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	void yesSCheckBox_actionPerformed(ActionEvent e) {
		// Unchecking also resets the paper set and tray to their defaults; checking sends only
		// TBlankPage true.
		guiDependencies();
		Hashtable valuesChanged = new Hashtable();
		valuesChanged.put("TBlankPage", new Boolean(yesSCheckBox.isSelected()));
		if (!yesSCheckBox.isSelected()) {
			updateDefaults(valuesChanged);
		}
		fireFeaturePropertyChanged(valuesChanged);
	}

	/**
	 * Updates the default values for paper set and tray
	 */
	protected void updateDefaults(Hashtable valuesChanged) {
		// Resets to "same as job" with an empty set name.
		valuesChanged.put("TBlankSameAsJob", new Boolean(true));
		valuesChanged.put("TBlankPaperSetName", "");
		String trayDefault = null;
		// The default tray is the JT value of item 0, or of item 1 when item 0 is null or the
		// placeholder. Example: [TrayA with JT "1", TrayB] gives "1". When neither item gives a
		// value, no tray key is put.
		Object tray = traySComboBox.getItemAt(0);
		if (tray != null && tray != m_selectSTR) {
			trayDefault = ((TrayInfo) tray).getJTValue();
		} else {
			tray = traySComboBox.getItemAt(1);
			if (tray != null && tray != m_selectSTR) {
				trayDefault = ((TrayInfo) tray).getJTValue();
			}
		}
		if (trayDefault != null) {
			valuesChanged.put("TBlankPageTray", trayDefault);
		}
	}

	void traySComboBoxItemSelected(ItemEvent e) {
		// Ignored during programmatic loads (m_loaded false) and for DESELECTED events, which a
		// selection change also produces.
		if (m_loaded && e.getStateChange() == e.SELECTED) {
			// A real user pick replaces any unmatched value, so the placeholder is removed. The
			// table is still fired, even if empty, when the JT value is null.
			traySComboBox.removeItem(m_selectSTR);
			TrayInfo item = (TrayInfo) e.getItem();
			Hashtable valuesChanged = new Hashtable();
			String itemJTValue = item.getJTValue();
			if (itemJTValue != null) {
				valuesChanged.put("TBlankPageTray", itemJTValue);
			}
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	void setSComboBoxItemSelected(ItemEvent e) {
		if (m_loaded && e.getStateChange() == e.SELECTED) {
			setSComboBox.removeItem(m_selectSTR);
			Hashtable valuesChanged = new Hashtable();
			// Choosing "same as job" sends only TBlankSameAsJob true and leaves TBlankPaperSetName
			// unchanged.
			if (m_sameAsJobSTR.equals(e.getItem())) {
				valuesChanged.put("TBlankSameAsJob", new Boolean(true));
			} else {
				valuesChanged.put("TBlankSameAsJob", new Boolean(false));
				UPS item = (UPS) e.getItem();
				String itemJTValue = item.getMediaName();
				if (itemJTValue != null) {
					valuesChanged.put("TBlankPaperSetName", itemJTValue);
				}
			}
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	private void guiDependencies() {
		// The checkbox is enabled only for transparency, and the set and tray controls only when
		// both transparency and interleave are selected. Disabling does not clear the checkbox
		// state.
		boolean transparent = transparentSRadioButton.isSelected();
		yesSCheckBox.setEnabled(transparent);
		boolean yes = yesSCheckBox.isSelected();
		setSComboBox.setEnabled(transparent && yes);
		selectButton.setEnabled(transparent && yes);
		traySComboBox.setEnabled(transparent && yes);
		setSLabel.setEnabled(transparent && yes);
		traySLabel.setEnabled(transparent && yes);
	}

	private void jbInit() throws Exception {
		// A null layout lets the setBounds calls in initGui place each component.
		this.setLayout(null);
		paperSRadioButton
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						paperSRadioButton_actionPerformed(e);
					}
				});
		transparentSRadioButton
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						transparentSRadioButton_actionPerformed(e);
					}
				});
		yesSCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yesSCheckBox_actionPerformed(e);
			}
		});
		setSComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				setSComboBoxItemSelected(e);
			}
		});
		traySComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				traySComboBoxItemSelected(e);
			}
		});
		selectButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectButton_actionPerformed(e);
			}
		});
		// The hidden button joins the group with the two visible ones, so selecting any one clears
		// the others.
		group.add(dummySRadioButton);
		group.add(paperSRadioButton);
		group.add(transparentSRadioButton);
		this.add(paperSRadioButton, null);
		this.add(transparentSRadioButton, null);
		this.add(dummySRadioButton, null);
		this.add(yesSCheckBox, null);
		this.add(setSComboBox, null);
		this.add(setSLabel, null);
		this.add(selectButton, null);
		this.add(traySComboBox, null);
		this.add(traySLabel, null);
	}

	void selectButton_actionPerformed(ActionEvent e) {
		// Nothing happens when m_view is null or the dialog returns no set.
		UPS paperSet = null;
		if (m_view != null) {
			PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
			paperSet = paperSetsDialog.getDialogResult();
		}
		if (paperSet != null) {
			// The dialog's set is matched by media name against the combo; selecting its index
			// reaches setSComboBoxItemSelected through the listener from jbInit, and a set not
			// listed leaves the selection unchanged.
			int index = findSelectedPaperSet(paperSet.getMediaName());
			if (index > -1) {
				setSComboBox.setSelectedIndex(index);
			}
		}
	}
}
