/*
 * A Swing panel where the user picks an imposition template in one of two ways: a predefined
 * rows-by-columns layout with a print method, or a user-defined template from a sorted combo box.
 * Job values come in through setView, which takes the full JobData, and updateView, which takes a
 * hashtable of changed keys. Both clear m_loaded while they fill the widgets, so the listeners
 * wired in jbInit do not send programmatic changes back through fireFeaturePropertyChanged. When
 * the imposition method changes, or the Z-sorting flag flips under step-and-repeat,
 * fillTemplateList and setImpMethodValues rebuild the choices. getStatus, getValue and the static
 * getReportData check the current choice against what the template supports, then guiDependencies
 * shows only the widgets of the selected category.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ImpositionUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

/**
 * Keeps the last applied method and Z-sort state so that later view updates can tell whether the
 * template, rows, columns and print-method lists must be rebuilt.
 */
public class ImpositionTemplate extends com.obnetia.spire.jobprogrammingapp.feature.ImpositionGuiFeature {
	/**
	 * When false, initGui shifts the template row and every layout row up by 26 pixels.
	 */
	protected static boolean useCustomImpositionTemplates = true;
	
	/**
	 * Orders templates by their toString text with String.compareTo, so the order is
	 * case-sensitive and lexicographic; fillTemplateList sorts with it before adding items.
	 */
	private class TemplateNameComparator implements Comparator {
		/**
		* comparison of ImpTemplateInfo
		*/
		public int compare(Object o1, Object o2) {
			String text_1 = ((ImpTemplateInfo) o1).toString();
			String text_2 = ((ImpTemplateInfo) o2).toString();
			return text_1.compareTo(text_2);
		}
	}
	
	/**
	 * Combo box item that pairs a displayed print-method name with the duplex value and the
	 * rotation value; printMethodComboBoxItemSelected writes both of them to the job together.
	 */
	private class PrintMethodInfo {
		public String m_name;
		public String m_duplex;
		public Integer m_rotate;
		
		public PrintMethodInfo(String name, String duplex, Integer rotate) {
			m_name = name;
			m_duplex = duplex;
			m_rotate = rotate;
		}
		
		public String toString() {
			return m_name;
		}
		
		public String getDuplexValue() {
			return m_duplex;
		}
		
		public Integer getRotateValue() {
			return m_rotate;
		}
		
		/**
		 * Matches only when both stored values are non-null and equal to the given ones, so an
		 * entry built from a missing widget value never matches, and setSelectedPrintMethodInfo
		 * then leaves the selection unchanged.
		 */
		public boolean isEqualValues(Object duplex, Object rotate) {
			if (m_duplex != null && m_rotate != null && m_duplex.equals(duplex) && m_rotate.equals(rotate)) {
				return true;
			}	
			return false;
		}
	}
	
	
	protected SLabel categorySLabel = new SLabel();
	protected SRadioButton predefinedRadioButton = new SRadioButton();
	protected SRadioButton userDefinedRadioButton = new SRadioButton();
	/**
	 * Hidden third member of the same ButtonGroup as the two category buttons.
	 */
	SRadioButton dummySRadioButton = new SRadioButton();
	ButtonGroup group = new ButtonGroup();
	SLabel templateSLabel = new SLabel();
	SComboBox templateSComboBox = new SComboBox();
	protected SLabel rowsLabel = new SLabel();
	protected SLabel columnsLabel = new SLabel();
	protected SLabel xLabel = new SLabel();
	protected SLabel layoutSLabel = new SLabel();
	protected SLabel printMethodLabel = new SLabel();
	protected SComboBox rowsComboBox = new SComboBox();
	protected SComboBox columnsComboBox = new SComboBox();
	protected SComboBox printMethodComboBox = new SComboBox();
	protected SCheckBox northSouthCheckBox = new SCheckBox();
	

	protected boolean m_custom = false;
	

	/**
	* Current Z-sorting state.
	* Stays false (no Z-sorting) while no Z-sorting value has been set.
	*/
	protected boolean m_isZSort	= false;
	
	/**
	 * Last imposition method that the lists were built for. It is null until setView or updateView
	 * sees a method, and setView treats null as a change that forces the first rebuild.
	 */
	protected Integer m_method = null;
	
	/**
	* Current fit to sheet state, false by default.
	*/
	protected boolean m_fitToSheet = false;

	protected String m_template;
	protected ValueList m_templateValueList;
	/**
	 * Widget values for the ZSorting key, fetched only the first time init runs; the Z-sort state
	 * counts as on when the job value equals the "ZSortingYes" entry.
	 */
	protected Hashtable m_zSortWidgetsValues = null;
	
	protected Integer m_ImpositionMethod = null;
	protected String m_ImpositionTrimSize = null;
	protected Float m_ImpositionTrimWidth = null;
	protected Float m_ImpositionTrimHeight = null;
	protected String m_ImpositionOrientation = null;
	protected Float m_ImpositionTotalCreepIn = null;
	protected Float m_ImpositionStartCreepOut = null;
	protected Float m_ImpositionMarginSize = null;
	protected Float m_ImpositionGutterSize = null;
	protected Float m_ImpositionSpineTrimSize = null;
	protected Boolean m_ImpositionToFold = null;
	protected Float m_ImpositionBleed = null;
	protected Integer m_ImpositionSheetLeadingEdge = null;
	protected Float m_ImpositionSheetHeight = null;
	protected Float m_ImpositionSheetWidth = null;
	
	protected final static int PREVIEW_HEIGHT = 120;
	protected final static int CENTER_LEFT_EDGE = 100;
	protected final static int CENTER_RIGHT_EDGE = 106;
	protected final static int ROW_COLUMN_WIDTH = 68;
	
	/**
	 * Clears m_loaded while listeners and layout are set up, so nothing is forwarded during
	 * construction; exceptions from setup are swallowed and m_loaded still ends true.
	 */
	public ImpositionTemplate() {
		m_loaded = false;
		try {
			jbInit();
			initGui();
		}
		catch (Exception e) {
		}
		m_loaded = true;
	}


	protected void initGui() {
		// Example: with custom templates off, yOffset is 26, so the template row at y 54 moves to
		// 28, the same y as the category radio buttons.
		int yOffset = useCustomImpositionTemplates? 0 : 26;
		setTitleText(getDisplayString("Template_options"));
		categorySLabel.setText(getDisplayString("Category_"));
		categorySLabel.setBounds(new Rectangle(0, 28, 60, 20));
		predefinedRadioButton.setText(getDisplayString("Predefined"));
		predefinedRadioButton.setBounds(new Rectangle(66, 28, 100, 20));
		predefinedRadioButton.setSelected(true);
		userDefinedRadioButton.setText(getDisplayString("User_defined"));
		userDefinedRadioButton.setBounds(new Rectangle(172, 28, 128, 20));
		dummySRadioButton.setVisible(false);
		group.add(predefinedRadioButton);
		group.add(userDefinedRadioButton);
		group.add(dummySRadioButton);

		templateSLabel.setText(getDisplayString("Template_"));
		templateSLabel.setBounds(new Rectangle(0, 54 - yOffset, 60, 20));
		templateSComboBox.setBounds(new Rectangle(66, 54 - yOffset, 150, 20));
		showConstraintLabelText(false);
		
		rowsLabel.setText(getDisplayString("Rows"));
		columnsLabel.setText(getDisplayString("Columns"));
		layoutSLabel.setText(getDisplayString("Layout_"));
		xLabel.setText(getDisplayString("X"));
		printMethodLabel.setText(getDisplayString("Print_Method_"));
		northSouthCheckBox.setText(getDisplayString("NorthSouth"));
		
		xLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		// The gap between the two combos holds the centered "X" label: the columns combo starts at
		// x 106 and is 68 wide, so it ends at 174, the label spans 174 to 198, and the rows combo
		// starts at 198.
		int rowsColumnsSpace = 24;
		
		columnsLabel.setBounds(new Rectangle(107, 54 + 9 - yOffset, ROW_COLUMN_WIDTH, 20));
		rowsLabel.setBounds(new Rectangle(175 + rowsColumnsSpace, 54 + 9 - yOffset, ROW_COLUMN_WIDTH, 20));
		layoutSLabel.setBounds(new Rectangle(0, 80 - yOffset, 100, 20));
		columnsComboBox.setBounds(new Rectangle(106, 80 - yOffset, ROW_COLUMN_WIDTH, 20));
		rowsComboBox.setBounds(new Rectangle(174 + rowsColumnsSpace, 80 - yOffset, ROW_COLUMN_WIDTH, 20));
		xLabel.setBounds(new Rectangle(174, 80 - yOffset, rowsColumnsSpace, 20));
		
		printMethodLabel.setBounds(new Rectangle(0, 106 - yOffset, 100, 20));
		printMethodComboBox.setBounds(new Rectangle(106, 106 - yOffset, 136 + rowsColumnsSpace, 20));
		northSouthCheckBox.setBounds(new Rectangle(0, 132 - yOffset, getWidth(), 20));
	}
	
	public String getTitle() {
		return getDisplayString("Template");
	}
	
	/**
	 * Job keys this feature is tied to, including every key that the listeners below fire.
	 */
	public Vector getFeatureKeyNames() {
		Vector resVector = new Vector();
		resVector.add("TemplateName");
		resVector.add("ImpositionFitToSheet");
		resVector.add("ImpositionMethod");
		resVector.add("impositionZSorting");
		resVector.add("ImpositionTemplates");
		resVector.add("ImpositionMode");
		resVector.add("ImpositionPrintMethod");
		resVector.add("ImpositionRotate");
		resVector.add("ImpositionRows");
		resVector.add("ImpositionColumns");
		resVector.add("ImpositionNorthSouth");
		
		return resVector;
	}
	
	/**
	 * Static, so reports can be built without a panel instance. It returns null when the method or
	 * the method widget table is missing. It returns an empty vector when imposition is None or
	 * the mode is missing or matches neither category. Otherwise it holds one "Template" row.
	 * Exceptions are printed, and whatever vector was built by then is returned.
	 */
	public static Vector getReportData(JTModel model, JobData data) {
		Vector resVector = null;
		try {
			Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
			Object method = data.getCurrentValue("ImpositionMethod");
			if (null != method && null != methodWidgetsValues) {
				resVector = new Vector();
				if (!method.equals(methodWidgetsValues.get("ImpositionMethodNone"))) {
					Object category = data.getCurrentValue("ImpositionMode");
					Hashtable categoryWidgetsValues = model.getWidgetsValues("ImpositionMode");
					if (null != category && null != categoryWidgetsValues) {
						boolean isStepRepeat = method.equals(methodWidgetsValues.get("ImpositionMethodStepRepeat"));
						if (category.equals(categoryWidgetsValues.get("TemplateName"))) {
							Object template = data.getCurrentValue("TemplateName");
							Object zSort = data.getCurrentValue("impositionZSorting");
							Hashtable zSortwidgetsValues = model.getWidgetsValues("ZSorting");
							// In user-defined mode a row is added only when both the Z-sorting
							// value and its widget table are present.
							if (null != zSort && null != zSortwidgetsValues) {
								boolean isZSort = zSort.equals(zSortwidgetsValues.get("ZSortingYes"));
								fillReportUserDefinedValues((String) template, isStepRepeat, isZSort, model, resVector);
							}
						}
						else if (category.equals(categoryWidgetsValues.get("RowsXColumns"))) {
							fillReportPredefinedValues(isStepRepeat, model, data, resVector);
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return resVector;
	}
	
	/**
	 * Looks up the template by file name in the "ImpositionTemplates" optional values. The row
	 * gets a value only when the template's step-repeat capability equals the current method and,
	 * for step-repeat with Z-sort on, the template can Z-sort. Otherwise the row is still added
	 * with no value. An exception during lookup leaves templateInfo null.
	 */
	protected static void fillReportUserDefinedValues(String template, boolean isStepRepeat, boolean isZSort, JTModel model, Vector resVector) {
		try {
			ReportData reportData = new ReportData(m_resourceBundle.getString("Template"), 3);
			ValueList templateValueList = model.getOptionalValues("ImpositionTemplates");
			ImpTemplateInfo templateInfo = null;
			try {
				if (null != templateValueList && null != template && 0 < template.length()) {
					// The list is walked with nextValue until it returns null, so it has to be
					// rewound first.
					templateValueList.rewind();
					for (ImpTemplateInfo info = ((ImpTemplateInfo)templateValueList.nextValue()); null != info; info = ((ImpTemplateInfo)templateValueList.nextValue())) {
						if (template.equals(info.getTemplateFileName())) {
							templateInfo = info;
							break;
						}
					}
				}
			}
			catch (Exception e) {}
			if (null != templateInfo && templateInfo.getCanStepRepeat().booleanValue() == isStepRepeat) {
				if (!isStepRepeat || !isZSort) {
					reportData.setValue(templateInfo.getTemplateFullDisplayName());
				}
				else if (templateInfo.getCanZSort()) {
					reportData.setValue(templateInfo.getTemplateFullDisplayName());
				}
			}
			resVector.addElement(reportData);
		}
		catch(Exception e) {
		}
	}
	
	/**
	 * Builds the system template name from rows, columns, 90-degree rotation, head-to-toe,
	 * north-south and duplex. North-south counts only under step-repeat, and any print method
	 * other than Duplex_None counts as duplex. Exceptions here are not caught locally; they reach
	 * the catch in getReportData.
	 */
	protected static void fillReportPredefinedValues(boolean isStepRepeat, JTModel model, JobData data, Vector resVector) {
		ReportData reportData = new ReportData(m_resourceBundle.getString("Template"), 3);
		Hashtable rotateWidgetsValues = model.getWidgetsValues("ImpositionRotate");
		Hashtable duplexWidgetsValues = model.getWidgetsValues("Duplex");
		Object rows = data.getCurrentValue("ImpositionRows");
		Object columns = data.getCurrentValue("ImpositionColumns");
		Object rotate = data.getCurrentValue("ImpositionRotate");
		Object duplex = data.getCurrentValue("ImpositionPrintMethod");
		boolean isNorthSouth = false;
		if (isStepRepeat) {
			Object northSouth = data.getCurrentValue("ImpositionNorthSouth");
			if (null != northSouth) {
				isNorthSouth = ((Boolean) northSouth).booleanValue();
			}
		}
		Object rotate90 = rotateWidgetsValues.get("Rotate90");
		boolean isRotated = rotate90.equals(rotate);
		Object simplex = duplexWidgetsValues.get("Duplex_None");
		Object duplexH2T = duplexWidgetsValues.get("DuplexHeadToToe");
		boolean isHTT = duplexH2T.equals(duplex);
		boolean isDuplex = !simplex.equals(duplex);
		String templateDisplyStr = ImpTemplateInfo.getSystemTemplateFullDisplayName((Integer) rows, (Integer) columns, isRotated, isStepRepeat, isHTT, isNorthSouth, isDuplex);
		reportData.setValue(templateDisplyStr);
		resVector.addElement(reportData);
	}
	
	/**
	 * Resets m_method so that the next setView rebuilds the lists. The template value list is
	 * re-read on every init, while m_loaded stays false so no listener fires.
	 */
	public void init(JTModel model) {
		super.init(model);
		m_loaded = false;
		m_method = null;
		if (null == m_zSortWidgetsValues) {
			m_zSortWidgetsValues = model.getWidgetsValues("ZSorting");
		}
		m_templateValueList = model.getOptionalValues("ImpositionTemplates");
		m_loaded = true;
	}
	
	/**
	 * When the templates change, rebuilds the list and reselects the previous template by file
	 * name. If the previous selection was the m_selectSTR placeholder rather than an
	 * ImpTemplateInfo, it reselects the placeholder. The earlier m_loaded value is restored rather
	 * than forced to true, so a call made while listeners are muted keeps them muted.
	 */
	public void updateOptionalValues(Hashtable optionalValues) {
		if (null !=  optionalValues && optionalValues.containsKey("ImpositionTemplates")) {
			ImpTemplateInfo selectedInfo = null;
			Object selected = templateSComboBox.getSelectedItem();
			if (selected instanceof ImpTemplateInfo) {
				selectedInfo = (ImpTemplateInfo) selected;
			}
			boolean loaded = m_loaded;
			m_loaded = false;
			fillTemplateList(m_method, m_isZSort);
			if (null != selectedInfo) {
				setSelectedTemplate(selectedInfo.getTemplateFileName());
			}
			else if (null != selected) {
				setSelectedTemplate(m_selectSTR);
			}
			m_loaded = loaded;
		}
	}
	
	/**
	 * Returns 0 when the choice is valid and 1 when it is not. It can return 1 only with
	 * imposition on in user-defined mode, when: the template name is empty, the file name is
	 * unknown, the template's step-repeat capability differs from the method, or step-repeat with
	 * Z-sort is requested for a template that cannot Z-sort. Predefined mode and imposition off
	 * always give 0.
	 */
	protected int getTemplateStatus(JobData data) {
		int res = 0;
		boolean impositionOn = false;
		
		Object method = data.getCurrentValue("ImpositionMethod");
		if (null != method && null != m_methodWidgetsValues) {
			if (method.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
				impositionOn = false;
			}
			else {
				impositionOn = true;
			}
		}
		
		// if	((imposition on) && (user defined)) -> need to select template
		if (impositionOn) {
			Object category = data.getCurrentValue("ImpositionMode");
			if (null != category && null != m_categoryWidgetsValues) {
				if (category.equals(m_categoryWidgetsValues.get("TemplateName"))) {
					String template = (String) data.getCurrentValue("TemplateName");
					if (template != null && template.length() > 0) {
						ImpTemplateInfo info = getImpTemplateInfo(template);
						if (info == null) {
							res = 1;
						}
						else {
							boolean isStepRepeat = false;
							boolean isZSort = false;
							Object zSort = data.getCurrentValue("impositionZSorting");
							// Example: a step-repeat method with Z-sort set to yes, and a template
							// whose getCanStepRepeat is true but whose getCanZSort is false, gives
							// res 1 in the branch below.
							isStepRepeat = method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
							isZSort = null != zSort && null != m_zSortWidgetsValues && zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
							
							if (isStepRepeat != info.getCanStepRepeat().booleanValue()) {
								res = 1;
							}
							else if (isStepRepeat && isZSort && !info.getCanZSort()) {
								res = 1;
							}
						}
					}
					else {
						res = 1;
					}
				}
			}
		}
		return res;
	}
	
	/**
	 * Only the ImpositionTemplates key is validated. On failure a non-empty template name is added
	 * to missingValues so the caller can report it; an empty name gives status 1 with no entry.
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues) {
		int res = 0;
		if ("ImpositionTemplates".equals(keyName)) {
			res = getTemplateStatus(data);
			if (res != 0) {
				String template = (String) data.getCurrentValue("TemplateName");
				if (null != template && 0 < template.length()) {
					missingValues.addElement(template);
				}
			}
		}
		return res;
	}
	
	public void setFocusNonValidItem() {
		templateSComboBox.requestFocus();
	}
	
	/**
	 * Full refresh from JobData. The lists are rebuilt before any selection is applied, so the
	 * selections can find their items. guiDependencies runs afterwards so visibility follows the
	 * new category and method. An exception skips the remaining widget updates, but
	 * guiDependencies and super.setView still run.
	 */
	public String setView(JobData data) {
		String res = "";
		m_loaded = false;
		try {
			if (null != data) {
				Object method = data.getCurrentValue("ImpositionMethod");
				Object zSort = data.getCurrentValue("impositionZSorting");
				if (null != method) {
					// When the job has no Z-sorting value, the previous state is kept.
					boolean isZSort = m_isZSort;
					if (null != zSort && null != m_zSortWidgetsValues) {
						isZSort = zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
					}
					// Rebuilds on the first call, on a method change, or when the stored method is
					// step-repeat and the Z-sort flag flips. Example: step-repeat stays selected
					// while Z-sort goes from no to yes, so the list is refilled with isZSort true.
					if (null == m_method || !m_method.equals(method) || (m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")) && m_isZSort != isZSort)) {
						fillTemplateList((Integer) method, isZSort);
						setImpMethodValues(method);
					}
					// Stored only after the comparison above, so that comparison sees the previous
					// values.
					m_method = (Integer) method;
					m_isZSort = isZSort;
				}
				Object category = data.getCurrentValue("ImpositionMode");
				logInfo("ImpositionTemplate: setView() - category = " + category);
				if (null != category && null != m_categoryWidgetsValues) {
					if (category.equals(m_categoryWidgetsValues.get("RowsXColumns"))) {
						predefinedRadioButton.setSelected(true);
					}
					else {
						userDefinedRadioButton.setSelected(true) ;
					}
				}
				Object template = data.getCurrentValue("TemplateName");
				if (null != template) {
					setSelectedTemplate((String) template);
				}
				Object rows = data.getCurrentValue("ImpositionRows");
				Object columns = data.getCurrentValue("ImpositionColumns");
				setSelectedItem(rowsComboBox, (Integer) rows);
				setSelectedItem(columnsComboBox, (Integer) columns);
				Object rotateValue = data.getCurrentValue("ImpositionRotate");
				Object duplexValue = data.getCurrentValue("ImpositionPrintMethod");
				setSelectedPrintMethodInfo(duplexValue, rotateValue);
				Object northSouth = data.getCurrentValue("ImpositionNorthSouth");
				if (null != northSouth) {
					northSouthCheckBox.setSelected(((Boolean) northSouth).booleanValue());
				}
			}
		}
		catch (Exception e) {
		}
		guiDependencies();
		super.setView(data);
		showConstraintLabelText(false);
		m_loaded = true;
		return res;
	}
	
	
	/**
	 * Partial refresh: only keys present in the hashtable are applied. methodChanged is set on the
	 * first method or a different one. A Z-sort flip also counts, but only when the already
	 * updated m_method is step-repeat. Print method is applied only when both duplex and rotate
	 * keys are present, because a combo item needs both values to match.
	 */
	public String updateView(Hashtable currentValues) {
		String res = "";
		m_loaded = false;
		try {
			if (null != currentValues) {
				boolean methodChanged = false;
				if (currentValues.containsKey("ImpositionMethod")) {
					Object method = currentValues.get("ImpositionMethod");
					if (null != method && null != method) {
						if (null == m_method) {
							methodChanged = true;
						}
						else {
							methodChanged = !method.equals(m_method);
						}
					}  
					// Assigned whenever the key is present, even when the rebuild check above was
					// skipped.
					m_method = (Integer) method;
				}
				if (currentValues.containsKey("impositionZSorting")) {
					Object zSort = currentValues.get("impositionZSorting");
					boolean isZSort = m_isZSort;
					if (null != zSort && null != m_zSortWidgetsValues) {
						isZSort = zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
					}
					if (null != m_method && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")) && m_isZSort != isZSort) {
						methodChanged = true;
					}
					m_isZSort = isZSort;
				}
				if (methodChanged) {
					fillTemplateList(m_method, m_isZSort);
					setImpMethodValues(m_method);
				}
				if (currentValues.containsKey("ImpositionMode")) {
					Object category = currentValues.get("ImpositionMode");
					if (null != category && null != m_categoryWidgetsValues) {
						if (category.equals(m_categoryWidgetsValues.get("RowsXColumns"))) {
							predefinedRadioButton.setSelected(true);
						}
						else {
							userDefinedRadioButton.setSelected(true) ;
						}
					}
				}
				if (currentValues.containsKey("TemplateName")) {
					Object template = currentValues.get("TemplateName");
					if (null != template) {
						setSelectedTemplate((String) template);
					}
				}
				if (currentValues.containsKey("ImpositionRows")) {
					Object rows = currentValues.get("ImpositionRows");
					setSelectedItem(rowsComboBox, (Integer) rows);
				}
				if (currentValues.containsKey("ImpositionColumns")) {
					Object columns = currentValues.get("ImpositionColumns");
					setSelectedItem(columnsComboBox, (Integer) columns);
				}
				if (currentValues.containsKey("ImpositionPrintMethod") && currentValues.containsKey("ImpositionRotate")) {
					Object duplexValue = currentValues.get("ImpositionPrintMethod");
					Object rotateValue = currentValues.get("ImpositionRotate");
					setSelectedPrintMethodInfo(duplexValue, rotateValue);
				}
				// Hashtable never holds null values, so a present key always gives a non-null
				// value here.
				if (currentValues.containsKey("ImpositionNorthSouth")) {
					Object northSouth = currentValues.get("ImpositionNorthSouth");
					northSouthCheckBox.setSelected(((Boolean) northSouth).booleanValue());
				}
			}
		}
		catch (Exception e) {
		}
		guiDependencies();
		super.updateView(currentValues);
		showConstraintLabelText(false);
		m_loaded = true;
		return res;
	}
	
	/**
	 * Starts from the m_selectSTR placeholder. It returns the template's toString for a valid
	 * user-defined choice, and the predefined display name for any other mode. User-defined mode
	 * uses the same capability rules as getTemplateStatus, and a missing Z-sort value leaves the
	 * placeholder. A null method ends in the catch and also returns the placeholder.
	 */
	public String getValue(JobData data) {
		String res = m_selectSTR;
		try {
			if (null != data) {
				String template = (String) data.getCurrentValue("TemplateName");
				Object method = data.getCurrentValue("ImpositionMethod");
				if (!method.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
					Object category = data.getCurrentValue("ImpositionMode");
					if (null != category && null != m_categoryWidgetsValues) {
						if (category.equals(m_categoryWidgetsValues.get("TemplateName"))) {
							boolean isStepRepeat = method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
							Object zSort = data.getCurrentValue("impositionZSorting");
							boolean isZSort = false;
							if (null != zSort && null != m_zSortWidgetsValues) {
								isZSort = zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"));
								
								ImpTemplateInfo info = getImpTemplateInfo(template);
								if (null != info && info.getCanStepRepeat().booleanValue() == isStepRepeat) {
									if (!isStepRepeat || !isZSort) {
										res = info.toString();
									}
									else if (info.getCanZSort()) {
										res = info.toString();
									}
								}
							}
						}
						else {
							res = getPredefinedTemplateDisplayName(data);
						}
					}
				}
			}
		}
		catch (Exception e) {
		}
		return res;
	}
	
	
	/**
	 * Uses the instance widget tables and getSystemDisplay. Unlike fillReportPredefinedValues, it
	 * passes no duplex flag.
	 */
	protected String getPredefinedTemplateDisplayName(JobData data) {
		String templateDisplayStr = "";
		Object method = data.getCurrentValue("ImpositionMethod");
		Object rows = data.getCurrentValue("ImpositionRows");
		Object columns = data.getCurrentValue("ImpositionColumns");
		Object rotate = data.getCurrentValue("ImpositionRotate");
		Object duplex = data.getCurrentValue("ImpositionPrintMethod");
		boolean isNorthSouth = false;
		boolean isStepRepeat = method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"));
		if (isStepRepeat) {
			Object northSouth = data.getCurrentValue("ImpositionNorthSouth");
			if (null != northSouth) {
				isNorthSouth = ((Boolean) northSouth).booleanValue();
			}
		}
		Object rotate90 = m_rotateWidgetsValues.get("Rotate90");
		boolean isRotated = rotate90.equals(rotate);
		
		Object duplexH2T = m_duplexWidgetsValues.get("DuplexHeadToToe");
		boolean isHTT = duplexH2T.equals(duplex);
		templateDisplayStr = ImpTemplateInfo.getSystemDisplay((Integer) rows, (Integer) columns, isRotated, isStepRepeat, isHTT, isNorthSouth);
		return templateDisplayStr;	
	}
	
	
	/**
	 * A null or empty name returns null without asking the ImpositionUtils singleton.
	 */
	protected ImpTemplateInfo getImpTemplateInfo(String template) {
		ImpTemplateInfo resInfo = null;
		if (null != template && 0 < template.length()) {
			ImpositionUtils utils = ImpositionUtils.getInstance();
			resInfo = utils.getTemplateInfoByFileName(template);
		}
		return resInfo;
	}
	
	/**
	 * The user-defined radio button decides which widget set is visible.
	 */
	protected void guiDependencies() {
		boolean custom = userDefinedRadioButton.isSelected();
		// user defined stuff
		templateSLabel.setVisible(custom);
		templateSComboBox.setVisible(custom);
		// predefined stuff
		rowsLabel.setVisible(!custom);
		columnsLabel.setVisible(!custom);
		xLabel.setVisible(!custom);
		layoutSLabel.setVisible(!custom);
		printMethodLabel.setVisible(!custom);
		rowsComboBox.setVisible(!custom);
		columnsComboBox.setVisible(!custom);
		printMethodComboBox.setVisible(!custom);
		northSouthCheckBox.setVisible(!custom);
		if (!custom) { // predefined
			boolean isStepRepeat = (null != m_method && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")));
			// Overrides the visibility set just above: north-south shows only for predefined
			// step-repeat, and it is enabled only for a 1x2 or 2x1 layout.
			northSouthCheckBox.setVisible(isStepRepeat);
			if (isStepRepeat) {
				northSouthCheckBox.setEnabled(isNorthSouthValid());
			}
		}
	}
	
	/**
	 * Always clears the combo first. With a null method or None the list stays empty.
	 * Collections.sort orders the list returned by getCustomTemplates in place before the items
	 * are added, and an exception leaves whatever was added so far.
	 */
	protected void fillTemplateList(Integer method, boolean isZSort) {
		try {
			templateSComboBox.removeAllItems();
			ImpositionUtils utils = ImpositionUtils.getInstance();
			boolean isImpositionOn = (null != method && !method.equals(m_methodWidgetsValues.get("ImpositionMethodNone")));
			if (isImpositionOn) {
				boolean isStepRepeat = (null != method && method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")));
				// fill according to current method
				ArrayList customTemplates = (ArrayList) utils.getCustomTemplates(isStepRepeat, isZSort);
				Collections.sort(customTemplates, new TemplateNameComparator());
				for (int i = 0; i < customTemplates.size(); i++) {
					templateSComboBox.addItem(customTemplates.get(i));
				}
			}
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * Returns the combo index or -1, and -1 for a null or empty name. The placeholder is matched
	 * by its toString. Every other entry is matched by template file name, and the placeholder
	 * item is skipped before the cast to ImpTemplateInfo.
	 */
	private int findTemplate(String template) {
		if (null != template && 0 < template.length()) {
			if (template.equals(m_selectSTR)) {
				for (int i = 0; i < templateSComboBox.getItemCount(); i++) {
					if (m_selectSTR.equals(templateSComboBox.getItemAt(i).toString())) {
						return i;
					}
				}
			}
			else {
				for (int i = 0; i < templateSComboBox.getItemCount(); i++) {
					if (!m_selectSTR.equals(templateSComboBox.getItemAt(i))) {
						if (template.equals(((ImpTemplateInfo) templateSComboBox.getItemAt(i)).getTemplateFileName())) {
							return i;
						}	
					}
				}
			}
		}
		return -1;
	}
	
	/**
	 * A name that is not in the list selects the placeholder instead, adding it once if absent, so
	 * the combo never keeps a stale template selected.
	 */
	private void setSelectedTemplate(String template) {
		try {
			int index = findTemplate(template);
			if (index > -1) {
				templateSComboBox.setSelectedIndex(index);
			}
			else if (index > -1) {
				templateSComboBox.setSelectedIndex(index);
			}
			else {
				if (findTemplate(m_selectSTR) < 0) {
					templateSComboBox.addItem(m_selectSTR);
				}
				templateSComboBox.setSelectedItem(m_selectSTR);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Step-repeat gets rows and columns 1 to 11 plus the simplex print methods. Every other method
	 * gets 1, 2 and 4 and only the duplex methods. Nothing changes when the value or the method
	 * widget table is null.
	 */
	protected void setImpMethodValues(Object impMethodValue) {
		if (null != impMethodValue && null != m_methodWidgetsValues) {
			if (impMethodValue.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))) {
				initRowsColumnsValues(true);
				initPrintMethodValues(true);
			}
			else {
				initRowsColumnsValues(false);
				initPrintMethodValues(false);
			}
		}
	}
	
	/**
	 * Saves the current row and column, rebuilds, and reselects them if they still exist. Example:
	 * row 3 under step-repeat is not in {1, 2, 4}, so after switching to another method it is not
	 * restored.
	 */
	protected  void initRowsColumnsValues(boolean isStepRepeat) {
		Integer selectedRow = null;
		Integer selectedColumn = null;
		if (null != rowsComboBox.getSelectedItem()) {
			selectedRow = (Integer) rowsComboBox.getSelectedItem();
		}
		if (null != columnsComboBox.getSelectedItem()) {
			selectedColumn = (Integer) columnsComboBox.getSelectedItem();
		}
		setRowsColumnsValues(isStepRepeat);
		setSelectedItem(rowsComboBox, selectedRow);
		setSelectedItem(columnsComboBox, selectedColumn);
	}
	
	protected void setRowsColumnsValues(boolean isStepRepeat) {
		rowsComboBox.removeAllItems();
		columnsComboBox.removeAllItems();
		if (isStepRepeat) {
			// i runs from 1 to 11, giving eleven values for each combo.
			for (int i = 1; i < 12; i++) {
				rowsComboBox.addItem(new Integer(i));
				columnsComboBox.addItem(new Integer(i));
			}
		}
		else {
			rowsComboBox.addItem(new Integer(1));
			rowsComboBox.addItem(new Integer(2));
			rowsComboBox.addItem(new Integer(4));
			
			columnsComboBox.addItem(new Integer(1));
			columnsComboBox.addItem(new Integer(2));
			columnsComboBox.addItem(new Integer(4));
		}
	}
	
	/**
	 * Builds up to six items. With simplex enabled, two simplex items come first, plain and
	 * rotated. Then come four duplex items: head-to-head and head-to-toe, each plain and rotated.
	 * The previous selection is restored by its duplex and rotate values; a simplex selection
	 * finds no match once simplex is disabled.
	 */
	protected void initPrintMethodValues(boolean enableSimplex) {
		if (null != m_duplexWidgetsValues && null != m_rotateWidgetsValues) {
			String simplex = (String) m_duplexWidgetsValues.get("Duplex_None");
			String duplexH2H = (String) m_duplexWidgetsValues.get("DuplexHeadToHead");
			String duplexH2T = (String) m_duplexWidgetsValues.get("DuplexHeadToToe");
			
			Integer noRotate= (Integer) m_rotateWidgetsValues.get("NoRotate");
			Integer rotate90 = (Integer) m_rotateWidgetsValues.get("Rotate90");
			
			PrintMethodInfo selectedInfo = (PrintMethodInfo) printMethodComboBox.getSelectedItem();

			printMethodComboBox.removeAllItems();
			if (enableSimplex) {
				printMethodComboBox.addItem(new PrintMethodInfo(m_resourceBundle.getString("Simplex"), simplex, noRotate));
				printMethodComboBox.addItem(new PrintMethodInfo(m_resourceBundle.getString("Simplex_Rotated"), simplex, rotate90));
			}
			printMethodComboBox.addItem(new PrintMethodInfo(m_resourceBundle.getString("Duplex_HTH"), duplexH2H, noRotate));
			printMethodComboBox.addItem(new PrintMethodInfo(m_resourceBundle.getString("Duplex_HTH_Rotated"), duplexH2H, rotate90));
			printMethodComboBox.addItem(new PrintMethodInfo(m_resourceBundle.getString("Duplex_HTT"), duplexH2T, noRotate));
			printMethodComboBox.addItem(new PrintMethodInfo(m_resourceBundle.getString("Duplex_HTT_Rotated"), duplexH2T, rotate90));
			
			if (null != selectedInfo) {
				setSelectedPrintMethodInfo(selectedInfo.getDuplexValue(), selectedInfo.getRotateValue());
			}
		}
	}
	
	/**
	 * The first matching item is selected; with no match the selection stays as it was.
	 */
	protected void setSelectedPrintMethodInfo(Object duplex, Object rotate) {
		for (int i = 0; i < printMethodComboBox.getItemCount(); i++) {
			PrintMethodInfo info = (PrintMethodInfo) printMethodComboBox.getItemAt(i);
			if (info.isEqualValues(duplex, rotate)) {
				printMethodComboBox.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * The loop has no break, so with duplicate entries the last match is selected. A null item
	 * leaves the selection untouched.
	 */
	protected void setSelectedItem(SComboBox combobox, Integer item) {
		if (null != item) {
			for (int i = 0; i < combobox.getItemCount(); i++) {
				if (combobox.getItemAt(i).equals(item)) {
					combobox.setSelectedIndex(i);
				}
			}
		}
	}

	/**
	 * True only under step-repeat with 1 row and 2 columns, or 2 rows and 1 column. Example: rows
	 * 2 and columns 1 give true; rows 2 and columns 2 give false.
	 */
	protected boolean isNorthSouthValid() {
		boolean valid = false;
		Integer row = (Integer) rowsComboBox.getSelectedItem();
		Integer col = (Integer) columnsComboBox.getSelectedItem();
	
		boolean isStepRepeat = (null != m_method && m_method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat")));
		

		if (!isStepRepeat) {
			valid = false;
		}
		else if	(((rowsComboBox.getSelectedItem().equals(new Integer(1))) && (columnsComboBox.getSelectedItem().equals((new Integer(2)))))
				|| ((rowsComboBox.getSelectedItem().equals(new Integer(2))) && (columnsComboBox.getSelectedItem().equals((new Integer(1)))))) {
			valid = true;
		}
		return valid;
	}

	/**
	 * Forwards only user clicks, since m_loaded is false during programmatic updates. It sends the
	 * RowsXColumns widget value as the new ImpositionMode.
	 */
	protected void predefinedRadioButton_actionPerformed(ActionEvent e) {
		if (predefinedRadioButton.isSelected() && m_loaded) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionMode", m_categoryWidgetsValues.get("RowsXColumns"));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	protected void userDefinedRadioButton_actionPerformed(ActionEvent e) {
		if (userDefinedRadioButton.isSelected() && m_loaded) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionMode", m_categoryWidgetsValues.get("TemplateName"));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * The placeholder is removed once a real template is picked, then the template's file name is
	 * fired as TemplateName. Programmatic selection of the placeholder happens through
	 * setSelectedTemplate while m_loaded is false, so the ImpTemplateInfo cast below sees only
	 * real entries.
	 */
	void templateSComboBoxItemSelected(ItemEvent e) {	
		if (m_loaded && ItemEvent.SELECTED == e.getStateChange()) {
			int index = findTemplate(m_selectSTR);
			if (index > -1) {
				templateSComboBox.removeItemAt(index);
			}
			String template = ((ImpTemplateInfo) e.getItem()).getTemplateFileName();
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("TemplateName", template);
			fireFeaturePropertyChanged(valuesChanged);
		}
	}
	
	void printMethodComboBoxItemSelected(ItemEvent e) {
		if (m_loaded && ItemEvent.SELECTED == e.getStateChange()) {
			Hashtable valuesChanged = new Hashtable();
			PrintMethodInfo item = (PrintMethodInfo) e.getItem();
			valuesChanged.put("ImpositionPrintMethod", item.getDuplexValue());
			valuesChanged.put("ImpositionRotate", item.getRotateValue());
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Besides the new row count, north-south is reset to false when the resulting layout cannot
	 * use it. isNorthSouthValid reads the combo selection, which already holds the new item when
	 * SELECTED is delivered.
	 */
	void rowsComboBox_itemStateChanged(ItemEvent e) {
		if (m_loaded && ItemEvent.SELECTED == e.getStateChange()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionRows", e.getItem());
			if (!isNorthSouthValid()) {
				valuesChanged.put("ImpositionNorthSouth", new Boolean(false));
			}
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	 void columnsComboBox_itemStateChanged(ItemEvent e) {
	 	if (m_loaded && ItemEvent.SELECTED == e.getStateChange()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionColumns", e.getItem());
			if (!isNorthSouthValid()) {
				valuesChanged.put("ImpositionNorthSouth", new Boolean(false));
			}
			fireFeaturePropertyChanged(valuesChanged);
	 	}
	 }

	  /**
	   * Unlike the combo handlers, fires on both select and deselect, so clearing the box also
	   * writes false to the job.
	   */
	  void northSouthChanged(ItemEvent e) {
	  	if (m_loaded) {
	  		boolean selected = (ItemEvent.SELECTED == e.getStateChange());
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ImpositionNorthSouth", new Boolean(selected));
			fireFeaturePropertyChanged(valuesChanged);
	  	}
	  }
	
	/**
	 * Wires each widget to its handler and adds every widget to impositionParamsPanel with a null
	 * layout, so the widgets appear only at the positions that initGui sets afterwards.
	 */
	protected void jbInit() throws Exception {
		predefinedRadioButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					predefinedRadioButton_actionPerformed(e);
				}
			});
		userDefinedRadioButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					userDefinedRadioButton_actionPerformed(e);
				}
			});
		templateSComboBox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					templateSComboBoxItemSelected(e);
				}
			});
		
		printMethodComboBox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					printMethodComboBoxItemSelected(e);
				}
			});

		rowsComboBox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					rowsComboBox_itemStateChanged(e);
				}
			});
		
		columnsComboBox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					columnsComboBox_itemStateChanged(e);
				}
			});
			
		northSouthCheckBox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					northSouthChanged(e);
				}
			});


		impositionParamsPanel.setLayout( null );
		impositionParamsPanel.add(categorySLabel, null);
		impositionParamsPanel.add(predefinedRadioButton, null);
		impositionParamsPanel.add(userDefinedRadioButton, null);
		impositionParamsPanel.add(dummySRadioButton, null);
		impositionParamsPanel.add(templateSLabel, null);
		impositionParamsPanel.add(templateSComboBox, null);
		impositionParamsPanel.add(rowsLabel, null);
		impositionParamsPanel.add(columnsLabel, null);
		impositionParamsPanel.add(xLabel, null);
		impositionParamsPanel.add(rowsComboBox, null);
		impositionParamsPanel.add(columnsComboBox, null);
		impositionParamsPanel.add(layoutSLabel, null);
		impositionParamsPanel.add(printMethodLabel, null);
		impositionParamsPanel.add(printMethodComboBox, null);
		impositionParamsPanel.add(northSouthCheckBox, null);
	}
}
