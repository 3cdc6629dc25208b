package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.ImpositionBaseGuiFeature;
import com.obnetia.spire.papersets.PaperSetAppDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Sizes feature
 */
public class ImpositionSizes extends ImpositionBaseGuiFeature {
    SComboBox sheetSetSComboBox = new SComboBox();
    SLabel sheetSetSLabel = new SLabel();
    SButton selectButton = new SButton();
    SHorizontalSeparator bHorizontalSeparator1 = new SHorizontalSeparator();
    SComboBox trimSizeSComboBox = new SComboBox();
    SLabel trimSizeSLabel = new SLabel();
    STextField trimHSTextField = new STextField();
    STextField trimWSTextField = new STextField();
    SLabel unitsSLabel = new SLabel();
    SLabel hSLabel = new SLabel();
    SLabel wSLabel = new SLabel();
    /**
     * Both trim fields accept non-negative values only, from 0 up to Float.MAX_VALUE.
     */
    BTextFieldFilter trimHFilter = new BTextFieldFilter('3', 0, Float.MAX_VALUE);
    BTextFieldFilter trimWFilter = new BTextFieldFilter('3', 0, Float.MAX_VALUE);
    SLabel orientationSLabel = new SLabel();
    SComboBox trimOrientationSComboBox = new SComboBox();
    SCheckBox fitToSheetSCheckBox = new SCheckBox();
    SLabel originalTrimSLabel = new SLabel();

	// widget values of orientation and imposition method
    protected Hashtable m_orientWidgets = null;
    protected Hashtable m_methodWidgetsValues = null;
    
    protected boolean m_impOn = true;
	
	protected boolean m_unitsMM = true;
	protected String m_trimSize = null;
	protected Float m_trimSizeH = null;
	protected Float m_trimSizeW = null;

	// original trim size string
	protected String m_originalTrimStr = "";

	protected String m_customSize = "";

    public ImpositionSizes() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Sizes_options"));

        sheetSetSLabel.setText(m_resourceBundle.getString("For_sheet_size_use"));
		sheetSetSLabel.setBounds(new Rectangle(0, 28, 290, 20));
		sheetSetSComboBox.setBounds(new Rectangle(0, 54, 200, 20));
		selectButton.setText("...");
		selectButton.setBounds(210, 54, 20, 20);
		
		bHorizontalSeparator1.setBounds(0, 90, getWidth(),2);
		trimSizeSLabel.setText(m_resourceBundle.getString("Trim_Size_"));
		trimSizeSLabel.setBounds(new Rectangle(0, 109, 250, 20));
		trimSizeSComboBox.setBounds(new Rectangle(0, 129, 200, 20));
		trimSizeSComboBox.setMaximumRowCount(10);
		hSLabel.setText(m_resourceBundle.getString("H")); //$NON-NLS-1$
		hSLabel.setBounds(new Rectangle(0, 155, 30, 20));
		trimHSTextField.setBounds(new Rectangle(30, 155, 50, 20));
		trimHSTextField.setDocument(trimHFilter);
		trimHSTextField.setText("10"); //$NON-NLS-1$
        wSLabel.setText(m_resourceBundle.getString("W")); //$NON-NLS-1$
		wSLabel.setBounds(new Rectangle(90, 155, 30, 20));
		trimWSTextField.setBounds(new Rectangle(120, 155, 50, 20));
		trimWSTextField.setDocument(trimWFilter);
		trimWSTextField.setText("10"); //$NON-NLS-1$
		unitsSLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
		unitsSLabel.setBounds(new Rectangle(175, 155, 25, 20));
		
		orientationSLabel.setText(m_resourceBundle.getString("Orientation_"));
		orientationSLabel.setBounds(new Rectangle(0, 181, 100, 20));
		setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive")); //$NON-NLS-1$
		trimOrientationSComboBox.setBounds(new Rectangle(106, 181, 94, 20));
		trimOrientationSComboBox.addItem(m_resourceBundle.getString("Portrait")); //$NON-NLS-1$
		trimOrientationSComboBox.addItem(m_resourceBundle.getString("Landscape")); //$NON-NLS-1$
		fitToSheetSCheckBox.setText(getDisplayString("Fit_to_sheet_size")); //$NON-NLS-1$
        fitToSheetSCheckBox.setBounds(new Rectangle(0, 209, 250, 20));
        // Shares its bounds with the fit-to-sheet check box and starts hidden.
        originalTrimSLabel.setBounds(new Rectangle(0, 209, 250, 20));
        originalTrimSLabel.setVisible(false);

    }
    
    /**
	 * gets feature management datakeys, that must be accomplished, and can be
	 * observed, by other features.
	 * 
	 * @return management datakeys, that must be accomplished, and can be
	 *         observed, by other features.
	 */
	public Vector getFeatureKeyNames() {
		
		Vector resVector = new Vector();
		resVector.add("OriginalTrimSize");
		resVector.add("ImpositionSheetLeadingEdge");
		resVector.add("ImpositionSheetSize");
		resVector.add("ImpositionSheetHeight");
		resVector.add("ImpositionSheetWidth");
		resVector.add("ImpositionMedia_Name");
		resVector.add("ImpositionTrimSize");
		resVector.add("ImpositionTrimHeight");
		resVector.add("ImpositionTrimWidth");
		resVector.add("CONFIG_IsMM");
		resVector.add("ImpositionOrientation");
		resVector.add("OriginalOrientation");
		resVector.add("ImpositionMethod");
		resVector.add("PaperSets");
		return resVector;
	}

	/**
	 * get report data value for current job data settings.
	 * 
	 * @param jtModel -
	 *            JTModel
	 * @param jobData -
	 *            job data curr job data
	 * @return Vector of ReportData
	 */
	public static Vector getReportData(JTModel jtModel, JobData jobData) {
		// Any exception while building the report also yields null or a partial vector.
		Vector resVector = null;
		try {
			boolean impOn = true;
			Hashtable methodWidgetsValues = jtModel.getWidgetsValues("ImpositionMethod");
			Object value = jobData.getCurrentValue("ImpositionMethod");
			if (value != null && methodWidgetsValues != null) {
				impOn = !value.equals(methodWidgetsValues.get("ImpositionMethodNone"));
			}
			// With imposition method set to none, no size report is produced and null is returned.
			if (impOn) {
				resVector = new Vector();
				
				ReportData reportData = new ReportData(m_resourceBundle.getString("Sizes"), 3);
				resVector.addElement(reportData);
				// Stock Name
				fillStockReportData(resVector, jtModel, jobData);
				// Trim size
				PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();

				String trimSize = (String) jobData.getCurrentValue("ImpositionTrimSize");
				Float trimSizeH = (Float) jobData.getCurrentValue("ImpositionTrimHeight");
				Float trimSizeW = (Float) jobData.getCurrentValue("ImpositionTrimWidth");
				reportData = new ReportData(m_resourceBundle.getString("Trim_Size"), 0);
				String valueStr = paperSizeUtils.getTrimDisplay(trimSize);
				reportData.setValue(valueStr);
				resVector.addElement(reportData);
				// Orientation
				fillOrientationReportData(resVector, jtModel, jobData);
			}
		} catch (Exception ex) {
		}
		return resVector;
	}

	/**
	 * gets orientation report data for current job's value.
	 * 
	 * @param resVector -
	 *            container for Report Data
	 * @param jtModel -
	 *            JTModel
	 * @param jobData -
	 *            job data curr job data
	 */
	protected static void fillOrientationReportData(Vector resVector, JTModel jtModel, JobData jobData) {
		ReportData reportData = new ReportData(
		    m_resourceBundle.getString("Orientation"), 0);
		
		Hashtable orientWidgets = jtModel
		    .getWidgetsValues("ImpositionOrientation");
		if (orientWidgets != null) {
			String orgOrient = (String) jobData
			    .getCurrentValue("OriginalOrientation");
			String orient = (String) jobData.getCurrentValue("ImpositionOrientation");
			if (orient != null && orient.length() > 0) {
				if (orient.equals(orientWidgets.get("OrientLandscape"))) {
					reportData.setValue(m_resourceBundle.getString("Landscape"));
				} else {
					reportData.setValue(m_resourceBundle.getString("Portrait"));
				}
			} else if (orgOrient != null && orgOrient.length() > 0) {
				if (orgOrient.equals(orientWidgets.get("OrientLandscape"))) {
					reportData.setValue(m_resourceBundle.getString("Landscape"));
				} else {
					reportData.setValue(m_resourceBundle.getString("Portrait"));
				}
			}
		}
		resVector.addElement(reportData);
	}

	/**
	 * gets stock report data for current job's value: the paper set name.
	 * 
	 * @param resVector -
	 *            container for Report Data
	 * @param jtModel -
	 *            JTModel
	 * @param jobData -
	 *            job data curr job data
	 */
	protected static void fillStockReportData(Vector resVector, JTModel jtModel, JobData jobData) {
		ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_set"), 0);
		String setName = (String) jobData.getCurrentValue("ImpositionMedia_Name");
		reportData.setValue(setName);
		resVector.addElement(reportData);
	}

	/**
	 * Initialize the feature start method for gui, Set all essentials, of this
	 * feature.
	 * 
	 * @param t_DocMod
	 *            TabModel access to panels and all job data.
	 */
	public void init(JTModel t_DocMod) {
		super.init(t_DocMod);
        // m_loaded is cleared while the combo boxes are refilled, so the item listeners ignore the
        // selection events that refilling fires and do not push values back into the job.
        m_loaded = false;
		m_impOn = true;
		
		m_unitsMM = true;
		m_trimSize = null;
		m_trimSizeH = null;
		m_trimSizeW = null;
		
        if (m_orientWidgets == null) {
			m_orientWidgets = t_DocMod.getWidgetsValues("ImpositionOrientation");
		}
        if (m_methodWidgetsValues == null) {
			m_methodWidgetsValues = t_DocMod.getWidgetsValues("ImpositionMethod");
		}
		
		// Paper sets 
		ValueList valueList = t_DocMod.getOptionalValues("PaperSets");
		setPaperSetValues(valueList);

		// Trim sizes
		valueList = t_DocMod.getOptionalValues("TrimSizes");
		setTrimValues(valueList, trimSizeSComboBox);

		// From here on, user selections in the combo boxes are reported as property changes.
		m_loaded = true;
	}

	/**
	 * sets PPD paper set values to sheetSetSComboBox. (old selected value should
	 * be selected)
	 * 
	 * @param valueList -
	 *            Vector of PPD paper sets
	 */
	protected void setPaperSetValues(ValueList valueList) {
		// keep selected item (and re-set it)
		Object selectedItem = sheetSetSComboBox.getSelectedItem();
		try {
			if (valueList != null) {
				// Removing all items drops the previous selection, which is why it is captured
				// above and restored afterwards.
				sheetSetSComboBox.removeAllItems();
				valueList.rewind();

				Object value = valueList.nextValue();
				while (value != null) {
					sheetSetSComboBox.addItem(value);
					value = valueList.nextValue();
				}
				
				// restore selected item
				if (selectedItem == null || selectedItem == m_selectSTR) {
					// no stock/paper-set was selected : set select broker
					sheetSetSComboBox.removeItem(m_selectSTR);
					sheetSetSComboBox.addItem(m_selectSTR);
					sheetSetSComboBox.setSelectedItem(m_selectSTR);
				} else { // restore previous selection value
					sheetSetSComboBox.setSelectedItem(selectedItem);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * sets PPD trim size values to trimSizeSComboBox. (old selected value should
	 * be selected)
	 * 
	 * @param valueList -
	 *            Vector of PPD trim sizes
	 */
	protected void setTrimValues(ValueList valueList, SComboBox comboBox) {
		// keep selected item (and re-set it)
		Object selectedItem = comboBox.getSelectedItem();

		try {
			if (valueList != null) {
				// The previous selection is restored below only if an equal item is present in the
				// new list.
				comboBox.removeAllItems();
				PaperSizeInfo[] sortedCollection = sortSizeValues(valueList);
				if (sortedCollection != null) {
					for (int i = 0; i < sortedCollection.length; i++) {
						if (sortedCollection[i] != null) {
							comboBox.addItem(sortedCollection[i]);
						}
					}
				}
				
				// restore selected item
				if (selectedItem != null) {
					comboBox.setSelectedItem(selectedItem);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * sorts the paper sizes by their index, with the custom size placed last.
	 * 
	 * @param valueList - the paper sizes
	 * @return the sorted paper sizes, or null if there are none
	 */
	protected PaperSizeInfo[] sortSizeValues(ValueList valueList) {
		// Stays null when the list is empty or reading it throws, so callers must handle a null
		// array as well as null slots at the end.
		PaperSizeInfo[] sortedArray = null;

		try {
			if (valueList != null) {
				// The custom size is looked up first so the scan below can pull it out of the
				// normal ordering, and guiDependencies reuses it to decide whether the H and W
				// fields are shown.
				m_customSize = (String) valueList.getGeneralListInfo("CustomPaperSize");
				PaperSizeInfo customInfo = null;
				int size = valueList.getComplexObjCount();
				if (size > 0) {
					// The array is sized to the full count, so any slot past the last filled entry
					// stays null; setTrimValues skips those nulls.
					sortedArray = new PaperSizeInfo[size];
					valueList.rewind();
					int current = 0;
					PaperSizeInfo value = (PaperSizeInfo) valueList.nextValue();
					while (value != null) {
						// An entry counts as custom only when its paper size text equals the
						// list's custom size exactly.
						if (value.getPaper_Size().equals(m_customSize)) {
							customInfo = value;
						} else {
							sortedArray[current] = value;
							current++;
						}
						value = (PaperSizeInfo) valueList.nextValue();
					}
					// sort vector
					for (int last = current - 1; last > 0; last--) {
						for (int i = 0; i < last; i++) {
							PaperSizeInfo paperInfo1 = sortedArray[i];
							PaperSizeInfo paperInfo2 = sortedArray[i + 1];
							if (paperInfo1 != null && paperInfo2 != null) {
								int index1 = paperInfo1.getIndex();
								int index2 = paperInfo2.getIndex();

								if (index1 > index2) {
									PaperSizeInfo tempInfo = sortedArray[i];
									sortedArray[i] = sortedArray[i + 1];
									sortedArray[i + 1] = tempInfo;
								}
							}
						}
					}
					// add info for custom size
					if (customInfo != null) {
						// The custom size goes in the first free slot after the sorted entries, so
						// it is always the last non-null item shown in the combo box.
						sortedArray[current] = customInfo;
						current++;
					}
				}
			}
		} catch (Exception ex) {
		}
		return sortedArray;
	}

	public void updateOptionalValues(Hashtable optionalValues) {
		// Listeners stay quiet while the optional lists are replaced, so refilling does not write
		// values into the job.
		m_loaded = false;
		if (optionalValues != null) {
			if (optionalValues.containsKey("PaperSets")) {
				ValueList valueList = (ValueList) optionalValues.get("PaperSets");
				setPaperSetValues(valueList);
			}

			if (optionalValues.containsKey("TrimSizes")) {
				ValueList valueList = (ValueList) optionalValues.get("TrimSizes");
				setTrimValues(valueList, trimSizeSComboBox);
			}
		}
		m_loaded = true;
	}

	/**
	 * get Feature status for current job data view. Checks if for current imposition method selected id
	 * applicable and sheet size and trim size are properly defined and consistent.
	 * 
	 * @param jobData
	 *            - data for current job.
	 * @return <code>0</code> for all data defined, otherwise
	 *         <code>1</code>.
	 */
	public int getStatus(JobData jobData) {
		// 0 means complete and 1 means incomplete. With job data, the paper set and trim size are
		// required only while an imposition method other than none is active.
		int res = 0;
		if (jobData != null) {
			boolean impositionOn = false;
			Object	value = jobData.getCurrentValue("ImpositionMethod");
			if (value != null && m_methodWidgetsValues != null) {
				impositionOn = ! value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"));						
			}
			if (impositionOn) {
				// a paper set must be set
				if (! isPaperSetDefined(jobData)) {
					res = 1;
				}
				if (res == 0) {
					// just check if we have a trim size set
					String trimSize = (String) jobData.getCurrentValue("ImpositionTrimSize");
					if (trimSize == null || 	(trimSize != null && trimSize.length() == 0)) {
						res = 1;
					}					
				}
			}
		} else {
			if (trimHSTextField.isVisible() && trimHSTextField.getText().length() == 0) {
				res = 1;
			} else if (trimWSTextField.isVisible() && trimWSTextField.getText().length() == 0) {
				res = 1;
			}
		}
		return res;
	}

	/**
	 * get Feature Key status: ok or missing for current job data view. Checks if obtained <code>keyName</code>
	 * is defined in data and if so (if exists in current session resources)
	 * <code>missingValues</code> container will not be touched.
	 * 
	 * @param jobData
	 *            - data for current job.
	 * @param keyName
	 * 			  - name of the key 
	 * @param missingValues
	 *            - applied only if result is
	 *            <code>1</code> . A contener to
	 *            be filled with missing data resource values.
	 * @return <code>0</code> for all relavant
	 *         job data keys defined and being part of current session (server)
	 *         resources, otherwise <code>1</code>.
	 */
	public int getStatus(JobData jobData, String keyName, Vector missingValues) {
		// Only the PaperSets key is checked, and only when a paper set name is defined. Its
		// absence from the combo box adds the name to missingValues and returns 1.
		int res = 0;
		try {
			boolean impositionOn	 = false;
			Object				value = jobData.getCurrentValue("ImpositionMethod");
			if (value != null && m_methodWidgetsValues != null) {
				impositionOn	 = ! value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"));			
			}
			if (impositionOn) {
					if ("PaperSets".equals(keyName)) {
						if (isPaperSetDefined(jobData)) {
							if (! isPaperSetResourceExist(jobData, missingValues)) {
								res = 1;
							}							
						}
					}
			}
		} catch (Exception ex) {
		}
		return res;
	}
	

	/**
	 * sets focus to feature non valid element. this method will be called
	 * automatically when moving to an invalid job defined panel.
	 */
	public void setFocusNonValidItem() {
		// Focus goes to the first invalid control in the same order getStatus checks them: H, W,
		// paper set, then trim size.
		if (trimHSTextField.isVisible() && trimHSTextField.getText().length() == 0) {
			trimHSTextField.requestFocus();
		} else if (trimWSTextField.isVisible() && trimWSTextField.getText().length() == 0){
			trimWSTextField.requestFocus();
		} else if (m_selectSTR.equals(sheetSetSComboBox.getSelectedItem())) {
			sheetSetSComboBox.requestFocus();
		} else if (m_selectSTR.equals(trimSizeSComboBox.getSelectedItem())) {
			trimSizeSComboBox.requestFocus();
		}
	}

	/**
	 * returns true, if for data key ("PaperSets") of current obtained job data instance,
	 * there is a matching resource in the comboBox of sheetSetSComboBox.
	 * if no match is found <code>missingValues</code> could represent the missing
	 * values needed for the defined job data.
	 * 
	 * @param jobData -
	 *            the job data of the current selected tab.
	 * @param missingValues -
	 *            vector to be filled with missing data resource values.
	 * @return true if data key (PaperSets") of current job data instance
	 *         has a matching resource value as part of current session within
	 *         data source resource rule set.
	 */
	protected boolean isPaperSetResourceExist(JobData jobData, Vector missingValues) {
		// Defaults to true, so an exception during the lookup reports the resource as present.
		boolean exist = true;
		try {
			String setName = (String) jobData.getCurrentValue("ImpositionMedia_Name");
			int index = findSelectedPaperSet(setName);
			if (index < 0) {
				if (missingValues != null) {
					missingValues.addElement(setName);
				}
				exist = false;
			}
		} catch (Exception ex) {
		}
		return exist;
	}
	
	/**
	 * returns true, if paper set is defined in job data for <code>jobData</code>
	 * if no definitions are found returns <code>false</code>.
	 * 
	 * @param jobData -
	 *            the job data of the current selected tab.
	 * @return true if paper set is defined in job data <code>jobData</code>
	 *         otherwise <code>false</code>.
	 */
	protected boolean isPaperSetDefined(JobData jobData) {
		// A null or empty paper set name means not defined. An exception keeps the default of
		// true.
		boolean defined = true;

		try {
			String setName = (String) jobData.getCurrentValue("ImpositionMedia_Name");
			if (setName == null) {
				defined = false;
			} else {
				if (setName.length() == 0) {
					defined = false;
				}
			}
		} catch (Exception ex) {
		}
		
		return defined;
	}

	/**
	 * when selecting a job, the document feature is responsible for refreshing
	 * the gui according to current doc object values.
	 * 
	 * @param t_JobData
	 *            the data of the selected tab.
	 * @return string representation of the object.
	 */
	public String setView(JobData t_JobData) {
		super.setView(t_JobData);
        // While the view is loaded from job data, selection events must not be echoed back as user
        // changes.
        m_loaded = false;
		String res = "";
		try {
			if (t_JobData != null) {
				// set imposition on/off (no methods - ---> off)
				Object	value = t_JobData.getCurrentValue("ImpositionMethod");
				if (value != null && m_methodWidgetsValues != null) {
					if( value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {						
						m_impOn = false;
					} else {
						m_impOn = true;
					}
					showConstraintLabelText(!m_impOn);
				}
				// set paper set
				String	setValue =  "";
				String setName = (String) t_JobData
						.getCurrentValue("ImpositionMedia_Name");
				// Only a non-empty paper set name is looked up; a null or empty name shows the
				// select placeholder instead.
				if (setName != null && (setName == null || setName.length() != 0)) {
					setValue = setSelectedPaperSet(setName);
				} else {
					// set select broker
					sheetSetSComboBox.removeItem(m_selectSTR);
					sheetSetSComboBox.addItem(m_selectSTR);
					sheetSetSComboBox.setSelectedItem(m_selectSTR);
					setValue = m_selectSTR;
				}
				
				// set trim size units
				Boolean mmValue = (Boolean) t_JobData.getCurrentValue("CONFIG_IsMM");
				if (mmValue != null) {
					m_unitsMM = mmValue.booleanValue();				
				} else {
					m_unitsMM = true;
				}
				
				// set trim size value
				m_trimSize = (String) t_JobData.getCurrentValue("ImpositionTrimSize");
				m_trimSizeH = (Float) t_JobData.getCurrentValue("ImpositionTrimHeight");
				m_trimSizeW = (Float) t_JobData.getCurrentValue("ImpositionTrimWidth");
				// Units must be set before this call, because the trim fields are filled in mm or
				// converted to inches based on m_unitsMM.
				String	trimValue =  setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
								
				// set trim size units label
				if (m_unitsMM) {
					unitsSLabel.setText(m_resourceBundle.getString("mm"));
				} else {
					unitsSLabel.setText(m_resourceBundle.getString("in"));
				}
				
				// The result has the form "paper set,trim size", for example "-select-,A4" when no
				// paper set is chosen.
				res = setValue + "," + trimValue; //$NON-NLS-1$

				// set orientation
				if (m_orientWidgets != null) {
					String orgOrient = (String) t_JobData
							.getCurrentValue("OriginalOrientation");
					String orient = (String) t_JobData
							.getCurrentValue("ImpositionOrientation");
					// The current orientation wins; the original orientation is used only when the
					// current one is empty. Any value other than the landscape widget value is
					// shown as portrait.
					if (orient != null && orient.length() > 0) {
						if (orient.equals(m_orientWidgets.get("OrientLandscape"))) {
							trimOrientationSComboBox.setSelectedItem(m_resourceBundle.getString("Landscape")); //$NON-NLS-1$
						} else {
							trimOrientationSComboBox.setSelectedItem(m_resourceBundle.getString("Portrait")); //$NON-NLS-1$
						}
					} else if (orgOrient != null && orgOrient.length() > 0){
						if (orgOrient.equals(m_orientWidgets.get("OrientLandscape"))) {
							trimOrientationSComboBox.setSelectedItem(m_resourceBundle.getString("Landscape")); //$NON-NLS-1$
						} else {
							trimOrientationSComboBox.setSelectedItem(m_resourceBundle.getString("Portrait")); //$NON-NLS-1$
						}
					}
				}

				// set fit to sheet
				boolean fitToSheet = ((Boolean) t_JobData.getCurrentValue("ImpositionFitToSheet")).booleanValue();
				boolean fitToSheetChanged = (fitToSheet == fitToSheetSCheckBox.isSelected());
				fitToSheetSCheckBox.setSelected(fitToSheet);
			}
		} catch (Exception ex) {
		}
        m_loaded = true;
        // guiDependencies runs after m_loaded is set again, so the field visibility matches the
        // trim size just selected.
        guiDependencies();
		return res;
	}

	/**
	 * updates current GUI view,using updated data values obtained by
	 * currentValues.
	 */
	public String updateView(Hashtable currentValues) {
		// Only keys present in currentValues are applied; all other widgets keep their state.
		m_loaded = false;
		String res = "";
		try {
			if (currentValues != null) {
				if (currentValues.containsKey("ImpositionMedia_Name")) {
					String paperSet = (String) currentValues.get("ImpositionMedia_Name");
					setSelectedPaperSet(paperSet);
				}
				boolean change = false;
				if (currentValues.containsKey("ImpositionTrimSize")) {
					m_trimSize = (String) currentValues.get("ImpositionTrimSize");
					change = true;
				}
				if (currentValues.containsKey("ImpositionTrimHeight")) {
					m_trimSizeH = (Float) currentValues.get("ImpositionTrimHeight");
					change = true;
				}
				if (currentValues.containsKey("ImpositionTrimWidth")) {
					m_trimSizeW = (Float) currentValues.get("ImpositionTrimWidth");
					change = true;
				}
				// Trim size, height and width are applied together once any of them changes, since
				// the custom size needs all three to fill the H and W fields.
				if (change) {
					setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
				}
				if (currentValues.containsKey("ImpositionOrientation")) {
					String orient = (String) currentValues
							.get("ImpositionOrientation");
					if (m_orientWidgets != null) {
						if (orient.equals(m_orientWidgets.get("OrientLandscape"))) {
							trimOrientationSComboBox.setSelectedItem(m_resourceBundle.getString("Landscape")); //$NON-NLS-1$
						} else {
							trimOrientationSComboBox.setSelectedItem(m_resourceBundle.getString("Portrait")); //$NON-NLS-1$
						}
					}
				}
			}
			String setValue = m_selectSTR;
			Object selectedSet = sheetSetSComboBox.getSelectedItem();
			if (selectedSet != null) {
				setValue = selectedSet.toString();
			}

			String	trimValue = m_selectSTR;
			Object	selectedTrim = trimSizeSComboBox.getSelectedItem();
			if (selectedTrim != null) {
				trimValue = selectedTrim.toString();
			}
			// currentValues is dereferenced here without a null check, so a null map ends in the
			// catch and the result stays empty.
			if (currentValues.containsKey("ImpositionFitToSheet")) { 				
				boolean fitToSheet = ((Boolean) currentValues.get("ImpositionFitToSheet")).booleanValue();				
				fitToSheetSCheckBox.setSelected(((Boolean) currentValues.get("ImpositionFitToSheet"))
						.booleanValue());
			}
			res = setValue + "," + trimValue; //$NON-NLS-1$
		} catch (Exception ex) {
		}
        guiDependencies();
		m_loaded = true;
		// The base class update runs last, after this feature has refreshed its own widgets.
		super.updateView(currentValues);
		return res;
	}

	/**
	 * gets current value of Feature representation(of this DocFeature) for the
	 * job data context, in which the value is relevant. in this case : "sheet
	 * size,trim size".
	 * 
	 * @param jData
	 *            the data of current tab.
	 * @return string representation of the object.
	 */
	public String getValue(JobData jData) {
		String res = "";
		try {
			if (jData != null) {
				String	setValue = m_selectSTR;
				String setName = (String) jData
						.getCurrentValue("ImpositionMedia_Name");
				if (setName == null || setName.length() <= 0) {
				} else {
					setValue = setName;
				}
				String	trimValue = getTrimValue(jData);
				res = setValue + "," + trimValue; //$NON-NLS-1$
			}
		} catch (Exception ex) {
		}
		return res;
	}

	/**
	 * sets selected paper to sheetSetSComboBox.
	 * 
	 * @param paperSetName -
	 *            the value of paper set.
	 * @return value of selected paper set (or -select- if not found).
	 */
	protected String setSelectedPaperSet(String paperSetName) {
		// If the name is not found, the select placeholder is appended and selected, and its text
		// is returned.
		String value = m_selectSTR;
		
		int index = findSelectedPaperSet(paperSetName);
		if (index > -1) {
			sheetSetSComboBox.setSelectedIndex(index);
			value = sheetSetSComboBox.getSelectedItem().toString();
		} else {
			// set select broker
			sheetSetSComboBox.removeItem(m_selectSTR);
			sheetSetSComboBox.addItem(m_selectSTR);
			sheetSetSComboBox.setSelectedItem(m_selectSTR);
		}
		
		return value;
	}

	/**
	 * finds the paper set in sheetSetSComboBox whose media name matches
	 * <code>paperSetName</code>.
	 * 
	 * @param paperSetName - 
	 * 		the name of the sheet(paper set).
	 * @return index of the matching paper set in the combo box, or -1 if
	 *         none matches.
	 */
	protected int findSelectedPaperSet(String paperSetName) {
		// The placeholder is skipped by reference; every other item is assumed to be a UPS and is
		// matched on its media name. The first match wins.
		int		index = -1;
		
		for (int i = 0; i < sheetSetSComboBox.getItemCount(); i++) { 
			Object current = sheetSetSComboBox.getItemAt(i);
			if (current != m_selectSTR) {
				UPS item = (UPS) current;
				String	upsName = item.getMediaName();
				if (upsName != null && upsName.equals(paperSetName)) {
					// the selected paper set is found, it is one of the
					// up list items
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * get selected trim size value for <code>jobData</code> and returns selected
	 * item or "-select-" if not found.
	 * 
	 * @param jobData -
	 *            the job data.
	 * @return selected trim dimensions or "-select-".
	 */
	protected String getTrimValue(JobData jobData) {
		// Matches on the paper size text of each entry and returns the display text of the first
		// match, or the select text if there is none.
		String	res = m_selectSTR;
		try {
			if (jobData != null) {
				String trimSize = (String) jobData.getCurrentValue("ImpositionTrimSize");
				if (trimSize != null) {
					for (int i =0; i < trimSizeSComboBox.getItemCount(); i++) { 
						Object	current = trimSizeSComboBox.getItemAt(i);
						if (current != m_selectSTR) {
							PaperSizeInfo	item = (PaperSizeInfo) current;					 
							String	itemPPDValue = item.getPaper_Size();
							if (itemPPDValue != null && itemPPDValue.equals(trimSize)) {
								res = item.toString();
								break;
							}
						}
					}					
				}
			}
		} catch (Exception ex) {
		}
		
		return res;
	}
	
	/**
	 * sets selected trim size to trimSizeSComboBox combo box.
	 * 
	 * @param size -
	 *            trim size default description (PPD: paper name ).
	 * @return value of selected trim size (or -select- if not found).
	 */
	protected String setSelectedTrimSize(String size, Float sizeH, Float sizeW) {

		String value = m_selectSTR;
		// If the incoming trim size is empty, 'select' is shown in the trim
		// size combo.
		//
		// Otherwise the selection in the combo is kept.
		if (size == null || (size != null && size.length() == 0)) {
			// set select broker
			trimSizeSComboBox.removeItem(m_selectSTR);
			trimSizeSComboBox.addItem(m_selectSTR);
			trimSizeSComboBox.setSelectedItem(m_selectSTR);
		}
		
		if (size != null && sizeH != null && sizeW != null ) {
			for (int i =0; i < trimSizeSComboBox.getItemCount(); i++) { 
				Object	current = trimSizeSComboBox.getItemAt(i);
				if (current != m_selectSTR) {
					PaperSizeInfo	item = (PaperSizeInfo) current;					 
					String	itemPPDValue = item.getPaper_Size();
					if (itemPPDValue != null && itemPPDValue.equals(size)) {
						trimSizeSComboBox.setSelectedIndex(i);
						value = item.toString();
						break;
					}
				}
			}
		
			// Stored values are in millimetres; for inch display they are converted with 4
			// decimals, for example 254 mm shows as 10.0.
			if( m_unitsMM ) {
				trimHSTextField.setText(sizeH.toString());
				trimWSTextField.setText(sizeW.toString());			
			} else {
				double inVal = Utils.mmToInches(sizeH.floatValue(), 4);
				Float	sizeValue = new Float(inVal);
				trimHSTextField.setText(sizeValue.toString());
				inVal = Utils.mmToInches(sizeW.floatValue(), 4);
				sizeValue = new Float(inVal);
				trimWSTextField.setText(sizeValue.toString());			
			}
		}
		
		return value;
	}

	/**
	 * get panel title.
	 * 
	 * @return panel title
	 */
	public String getTitle() {
		return m_resourceBundle.getString("Sizes");
	}

	/**
	 * set initial values to gui.
	 */
	public void clearView() {
	}

	private void guiDependencies() {
		boolean custom = false;
		// The H and W fields and their labels are shown only while the selected trim entry is the
		// custom size; the placeholder or no selection hides them.
		Object selected = trimSizeSComboBox.getSelectedItem();
		if (selected != m_selectSTR) {
			PaperSizeInfo info = (PaperSizeInfo) selected;
			if (info != null) {
				String	size = info.getPaper_Size();
				custom = size.equals(m_customSize);
			}
		}
		trimHSTextField.setVisible(custom);
		trimWSTextField.setVisible(custom);
		hSLabel.setVisible(custom);
		wSLabel.setVisible(custom);
		unitsSLabel.setVisible(custom);
		// When the imposition preview window is allowed, the fit-to-sheet check box is always
		// hidden.
		if (impositionPreviewWindowAllowed) {
			fitToSheetSCheckBox.setVisible(false);
		}
	}
	
	void trimSizeSComboBoxItemSelected(ItemEvent e) {
		if (m_loaded) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				// A real selection removes the placeholder so it cannot be chosen again.
				trimSizeSComboBox.removeItem(m_selectSTR);
				Hashtable	valuesChanged = new Hashtable();
				PaperSizeInfo item = (PaperSizeInfo)e.getItem();
				String	size = item.getPaper_Size();
				Float	sizeH = item.getPaperHeight();
				Float	sizeW = item.getPaperWidth();
				// For the custom size, the entry's own dimensions are replaced by the last height
				// and width read from the job.
				if (size.equals(m_customSize)) {
					sizeH = m_trimSizeH;
					sizeW = m_trimSizeW;
				}
				if (size != null) {
					valuesChanged.put("ImpositionTrimSize", size);
				}
				if (sizeH != null) {
					valuesChanged.put("ImpositionTrimHeight", sizeH);
				}
				if (sizeW != null) {
					valuesChanged.put("ImpositionTrimWidth", sizeW);
				}
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	/**
	 * Text is read as a number in the current units and stored in millimetres; in inch mode 10
	 * becomes 254.0. Empty text sends nothing.
	 */
	protected void updateTrimHeight() {
		if (trimHSTextField.getText().length() > 0) {
			Float value = new Float(trimHSTextField.getText());
			if( ! m_unitsMM  ) {
				double inVal = Utils.inchesToMm(value.floatValue(), 4);
				value = new Float(inVal);
			}
			if (value != m_trimSizeH) {
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("ImpositionTrimHeight", value);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}
	void trimHSTextField_actionPerformed(ActionEvent e) {
		updateTrimHeight();
	}

	void trimHSTextField_leave(FocusEvent e) {
		updateTrimHeight();
	}

	/**
	 * Same rule as for the height: inch input is converted to millimetres before it is sent, and
	 * empty text sends nothing.
	 */
	protected void updateTrimWidth() {
		if (trimWSTextField.getText().length() > 0) {
			Float value = new Float(trimWSTextField.getText());
			if( ! m_unitsMM  ) {
				double inVal = Utils.inchesToMm(value.floatValue(), 4);
				value = new Float(inVal);
			}
			if (value != m_trimSizeW) {
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("ImpositionTrimWidth", value);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	void trimWSTextField_actionPerformed(ActionEvent e) {
		updateTrimWidth();
	}

	void trimWSTextField_leave(FocusEvent e) {
		updateTrimWidth();
	}

	/**
	 * Selections are compared with the translated display text and mapped back to the orientation
	 * widget values before they are sent.
	 */
	void trimOrientationSComboBoxItemSelected(ItemEvent e) {
		if (m_loaded && m_orientWidgets != null) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (((String)trimOrientationSComboBox.getSelectedItem())
					.equals(m_resourceBundle.getString("Portrait"))) { //$NON-NLS-1$
					Hashtable valuesChanged = new Hashtable();
					valuesChanged.put("ImpositionOrientation", m_orientWidgets.get("OrientPortrait"));
					fireFeaturePropertyChanged(valuesChanged);
				} else if (((String)trimOrientationSComboBox.getSelectedItem())
						.equals(m_resourceBundle.getString("Landscape"))) { //$NON-NLS-1$
					Hashtable valuesChanged = new Hashtable();
					valuesChanged.put("ImpositionOrientation", m_orientWidgets.get("OrientLandscape"));
					fireFeaturePropertyChanged(valuesChanged);
				}
			}
		}
	}

	void sheetSetSComboBoxItemSelected(ItemEvent e) {
		if (m_loaded) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				// The placeholder is dropped once a real paper set is chosen. Each sheet attribute
				// of the chosen set is sent only when it is non-null.
				sheetSetSComboBox.removeItem(m_selectSTR);
				Hashtable	valuesChanged = new Hashtable();

				UPS item = (UPS)e.getItem();
				String	itemJTValue = item.getMediaName();
				if (itemJTValue != null) {
					valuesChanged.put("ImpositionMedia_Name", itemJTValue);
				}

				String	sheetSize =  item.getPaperSize();
				Float	sheetH = item.getHeight();
				Float	sheetW = item.getWidth();
				Integer	leading = item.getLeadingEdge();
				
				if (sheetSize != null) {
					valuesChanged.put("ImpositionSheetSize", sheetSize);
				}
				if (sheetH != null) {
					valuesChanged.put("ImpositionSheetHeight", sheetH);
				}
				if (sheetW != null) {
					valuesChanged.put("ImpositionSheetWidth", sheetW);
				}
				if (leading != null) {
					valuesChanged.put("ImpositionSheetLeadingEdge", leading);
				}
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	void fitToSheetSCheckBox_stateChanged(ChangeEvent e) {
		if (m_loaded) {
			if (fitToSheetSCheckBox.isSelected()) {
				// A quarter scale is the fallback when no fit-to-sheet value is available; a
				// subclass can supply one by overriding getFitToSheetValue, and any non-null
				// result replaces 0.25.
				float scale = 0.25f;
				Float value = getFitToSheetValue();
				if (value != null) {
					scale = value.floatValue();
				}
				updateScale(true, false, scale);
			} else {
				// Clearing fit-to-sheet resets the scale to 1.
				updateScale(false, false, 1f);
			}
		}
	}

	/**
	 * FitToPage, ImpositionFitToSheet and both enlarge factors are always sent together, with the
	 * same scale for height and width.
	 */
	protected void updateScale(boolean fitToSheet, boolean scalePage, float scale) {
		Hashtable	valuesChanged = new Hashtable();
		valuesChanged.put("FitToPage", new Boolean(scalePage));
		valuesChanged.put("ImpositionFitToSheet", new Boolean(fitToSheet));
		valuesChanged.put("EnlargeH", new Float(scale));
		valuesChanged.put("EnlargeW", new Float(scale));
		fireFeaturePropertyChanged(valuesChanged);
	}

	protected Float getFitToSheetValue() {
		return null;
	}


	
	
	/**
	 * set test comp names.
	 */
	protected void setGuiTestablityNames() {
		// These names give the test tools a stable id for each control.
		sheetSetSComboBox.setName(JobProgrammingIDsDefs.impositionStockComboBox.getID());
		selectButton.setName(JobProgrammingIDsDefs.impositionSelectStockButton.getID());
		trimSizeSComboBox.setName(JobProgrammingIDsDefs.impositionTrimSizeComboBox.getID());
		trimHSTextField.setName(JobProgrammingIDsDefs.impositionTrimHTextField.getID());
		trimWSTextField.setName(JobProgrammingIDsDefs.impositionTrimWTextField.getID());
		trimOrientationSComboBox.setName(JobProgrammingIDsDefs.impositionTrimOrientationComboBox.getID());
		fitToSheetSCheckBox.setName(JobProgrammingIDsDefs.fitSheetCheckBox.getID());
	}
	
    //Component initialization
    private void jbInit() throws Exception {  
        sheetSetSComboBox.addItemListener(
			new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					sheetSetSComboBoxItemSelected(e);
				}
			});
        trimSizeSComboBox.addItemListener(
			new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					trimSizeSComboBoxItemSelected(e);
				}
			});
        trimHSTextField.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					trimHSTextField_actionPerformed(e);
				}
			});
        trimHSTextField.addFocusListener(
			new java.awt.event.FocusAdapter() {
				public void focusLost(FocusEvent e) {
					trimHSTextField_leave(e);
				}
			});
        trimWSTextField.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					trimWSTextField_actionPerformed(e);
				}
			});
        trimWSTextField.addFocusListener(
			new java.awt.event.FocusAdapter() {
				public void focusLost(FocusEvent e) {
					trimWSTextField_leave(e);
				}
			});
        unitsSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        trimOrientationSComboBox.addItemListener(
			new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					trimOrientationSComboBoxItemSelected(e);
				}
			});
        selectButton.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectButton_actionPerformed(e);
				}
			});
        fitToSheetSCheckBox.addChangeListener(
			new javax.swing.event.ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					fitToSheetSCheckBox_stateChanged(e);
				}
			});
		add(sheetSetSComboBox, null);
		add(sheetSetSLabel, null);
		add(selectButton, null);
		add(bHorizontalSeparator1, null);
		add(trimSizeSComboBox, null);
		add(trimSizeSLabel, null);
		add(trimHSTextField, null);
		add(trimWSTextField, null);
		add(unitsSLabel, null);
		add(hSLabel, null);
		add(wSLabel, null);
		add(orientationSLabel, null);
		add(trimOrientationSComboBox, null);
		add(fitToSheetSCheckBox, null);

    }
	/**
	 * The dialog result is applied only if that set is already listed; selecting it fires the
	 * combo listener, which sends the sheet values.
	 */
	void selectButton_actionPerformed(ActionEvent e) {
		UPS paperSet = null;
		if (m_view != null) {
			PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
			paperSet = paperSetsDialog.getDialogResult();
		}
		if (paperSet != null) {
			int index = findSelectedPaperSet(paperSet.getMediaName());
			if (index > -1) {
				sheetSetSComboBox.setSelectedIndex(index);
			}
		}
	}
}
