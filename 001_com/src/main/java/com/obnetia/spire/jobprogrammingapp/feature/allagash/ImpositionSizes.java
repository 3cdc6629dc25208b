package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * 
 * Imposition sizes feature implementation
 *
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ImpositionSizes extends SimpleGuiFeature {

	// Widgets are laid out with absolute bounds (see initGui and setStockGui), so every position
	// change must be kept in step between those two methods.
	SLabel sizeSLabel = new SLabel();
	SComboBox sizeSComboBox = new SComboBox();
	SLabel typeSLabel = new SLabel();
	SComboBox typeSComboBox = new SComboBox();
	SLabel traySLabel = new SLabel();
	SComboBox traySComboBox = new SComboBox();
	JPanel customJPanel = new JPanel();
	SLabel sizeHSLabel = new SLabel();
	SLabel sizeWSLabel = new SLabel();
	STextField sizeHSTextField = new STextField();
	STextField sizeWSTextField = new STextField();
	SLabel unitsSLabel = new SLabel();
	JToggleButton LEFButton = new JToggleButton();
	JToggleButton SEFButton = new JToggleButton();
	ButtonGroup groupLeading = new ButtonGroup();
	// Height and width filters accept values from 0.0 up to Float.MAX_VALUE; the same range is
	// used for the trim fields below.
	BTextFieldFilter filterH = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
	BTextFieldFilter filterW = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
	SHorizontalSeparator bHorizontalSeparator1 = new SHorizontalSeparator();
	SComboBox trimSizeSComboBox = new SComboBox();
	SLabel trimSizeSLabel = new SLabel();
	STextField trimHSTextField = new STextField();
	STextField trimWSTextField = new STextField();
	SLabel trimUnitsSLabel = new SLabel();
	SLabel hSLabel = new SLabel();
	SLabel wSLabel = new SLabel();
	BTextFieldFilter trimHFilter = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
	BTextFieldFilter trimWFilter = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
	JToggleButton portraitButton = new JToggleButton();
	JToggleButton landscapeButton = new JToggleButton();
	ButtonGroup groupOrient = new ButtonGroup();
	// True means the text fields show millimetres; the stored values are always in millimetres,
	// and inches are only converted for display and input.
	boolean m_unitsMM = true;
	// Last known paper size values. updateView merges partial updates into these, so they must be
	// kept between calls.
	String m_size = null;
	Integer m_leading = null;
	Float m_sizeH = null;
	Float m_sizeW = null;
	protected boolean m_impOn = true;
	// Last known trim size values, kept for the same merging reason as the paper size values
	// above.
	protected String m_trimSize = null;
	protected Float m_trimSizeH = null;
	protected Float m_trimSizeW = null;
	// Maps such as "LeadingEdgeSEF" to the job values for this feature. They are null until init
	// runs, and the code that reads them expects init to have run first.
	Hashtable m_leadingWidgets = null;
	Hashtable m_orientWidgets = null;
	Hashtable m_methodWidgetsValues =  null;
	PaperSizeUtils m_paperSizeUtils;
	
	
	/** Images resources for images */
	public final static String IMAGE_SEF="Images/JTParamsImages/PaperSize/Sef.gif";
	public final static String IMAGE_LEF="Images/JTParamsImages/PaperSize/Lef.gif";
	public final static String IMAGE_LANDSCAPE="Images/JTParamsImages/ImpositionSizes/Landscape.gif";
	public final static String IMAGE_PORTRAIT="Images/JTParamsImages/ImpositionSizes/portrait.gif";

	/** Default Constructor */
	public ImpositionSizes()
	{
		// jbInit must run before initGui, because initGui sets bounds and text on components that
		// jbInit has already added to the panel.
		try {
			jbInit();
			initGui();
		}
		catch (Exception e) {
			// A failure here is only printed. The feature is still created, possibly with part of
			// its GUI missing.
			e.printStackTrace();
		}
	}

	/**
	 * Static function to get the report data for all sizes (Document size and imposition sizes tabs)
	 * @param model: the model object
	 * @param data: job data object
	 * @return list of the report data
	 */
	public static Vector getReportData(JTModel model, JobData data)
	{
		// Stays null when imposition method is "none", so callers get null rather than an empty
		// list in that case.
		Vector resVector=null;
		
		try {
			// Imposition counts as on unless the method value equals the "none" widget value. A
			// missing method or missing widget table therefore still produces a report.
			boolean impOn = true;
			Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
			Object value = data.getCurrentValue("ImpositionMethod");
			if (value != null && methodWidgetsValues != null) { 
				impOn = !(value.equals(methodWidgetsValues.get("ImpositionMethodNone")));
			}
			if (impOn) {
				resVector = new Vector();
				// Add the category name.
				ReportData reportData = new ReportData(m_resourceBundle.getString("Sizes"),3);
				resVector.addElement(reportData);
				fillStockReportData(resVector, model, data);
				
				fillTrimReportData(resVector, model, data);
				
				fillOrientationReportData(resVector, model, data);
			}
		}
		catch (Exception e){}
		
		return resVector;
	}

	/**
	 * Utility function to retrieve imposition orientation report data and add to given list 
	 * @param resVector: list to which to add the orientation report data
	 * @param model: the model object
	 * @param data: job data object
	 */
	protected static void fillOrientationReportData(Vector resVector, JTModel model, JobData data) {
		// Add orientation data.
		ReportData reportData = new ReportData(m_resourceBundle.getString("Orientation"),0);
		Hashtable orientWidgets = model.getWidgetsValues("ImpositionOrientation");
		if (orientWidgets != null) {
			String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
			String orient = (String)data.getCurrentValue("ImpositionOrientation");
			// If imposition orientation was set show this value else show original one.
			if (orient != null && orient.length() > 0) {
				if (orient.equals(orientWidgets.get("OrientLandscape"))) {
					reportData.setValue(m_resourceBundle.getString("Landscape"));
				}
				else {
					reportData.setValue(m_resourceBundle.getString("Portrait"));
				}
			}
			else if (orgOrient != null && orgOrient.length() > 0) {
				if (orgOrient.equals(orientWidgets.get("OrientLandscape"))) {
					reportData.setValue(m_resourceBundle.getString("Landscape"));
				}
				else {
					reportData.setValue(m_resourceBundle.getString("Portrait"));
				}
			}
		}
		// The item is always added, even with no value, so the report keeps a fixed row layout.
		resVector.addElement(reportData);
	}

	/**
	 * Utility function to retrieve imposition trim size data and add to given list 
	 * @param resVector: list to which to add the trim size report data
	 * @param model: the model object
	 * @param data: job data object
	 */
	protected static void fillTrimReportData(Vector resVector, JTModel model, JobData data) {
		PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();
		
		// Get the imposition trim size data from data 
		String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
		Float trimSizeH = (Float)data.getCurrentValue("ImpositionTrimHeight");
		Float trimSizeW = (Float)data.getCurrentValue("ImpositionTrimWidth");
		// Prepare data item
		ReportData reportData = new ReportData(m_resourceBundle.getString("Trim_Size"),0);
		// Get the trim size display name
		String value = paperSizeUtils.getTrimDisplay(trimSize);
		// For custom sizes the name alone does not say the dimensions, so the height and width are
		// appended, e.g. "Custom 210 x 297" style output built by buildSizeDispaly.
		if (paperSizeUtils.isCustomSize(trimSize)) {
			value = value + " " + paperSizeUtils.buildSizeDispaly(trimSizeH, trimSizeW);
		}
		reportData.setValue(value);

		// Add trim size item to list
		resVector.addElement(reportData);
	}

	/**
	 * Utility function to retrieve imposition document size data and add to given list 
	 * @param resVector: list to which to add the paper size, media type and tray report data
	 * @param model: the model object
	 * @param data: job data object
	 */
	protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
		
		PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();
		// Get the document size data from data
		String size = (String)data.getCurrentValue("Paper_Size");
		Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
		Float sizeH =(Float)data.getCurrentValue("PaperHeight");
		Float sizeW = (Float)data.getCurrentValue("PaperWidth");
		// Prepare the Paper size data item
		String valueStr = paperSizeUtils.findSizeDispaly(size, leading);
		ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_size"),
				valueStr, 0);
		// Add the paper size item to the data list
		resVector.addElement(reportData);
		
		// Prepare media type data item
		reportData = new ReportData(m_resourceBundle.getString("Media_type"),0);
		// Get media type data
		Object typeValue = data.getCurrentValue("MediaType");
		// Find the particular media type
		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
		Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
		// If no widget matches the media type, the row is added with no value.
		for (int i=0; i<typeWidgets.size(); i++) {
			if (((WidgetInfo)typeWidgets.elementAt(i)).m_jtValue.equals(typeValue)) {
				reportData.setValue(typeWidgets.elementAt(i).toString());
				break;
			}
		}
		// Add the Media type item to the data list
		resVector.addElement(reportData);
		
		// Prepare the tray data item
		reportData = new ReportData(m_resourceBundle.getString("Tray"),0);
		try {
			ValueList valueList = model.getOptionalValues("Trays");
			String tray = (String)data.getCurrentValue("TrayH");
			if( valueList != null && tray != null) {
				// rewind is needed because the ValueList is an iterator that may already have been
				// read by someone else.
				valueList.rewind();
			    Object value = valueList.nextValue(); 
				while (value != null) {
					TrayInfo item = (TrayInfo)value;
					if (item.getJTValue() != null && item.getJTValue().equals(tray)) {
						reportData.setValue(item.toString());
						break;
					}
					value = valueList.nextValue();
				}	
			}
		}
		catch (Exception e){}
		// Add the Tray item to the data list
		resVector.addElement(reportData);
	}

	/**
	 * initialize Gui definitions.
	 * Set resource strings to appropriate fields and buttons
	 * Load images
	 */
	private void initGui()
	{
		setTitleText(m_resourceBundle.getString("Sizes_options"));
		sizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
		typeSLabel.setText(m_resourceBundle.getString("Media_type_"));
		traySLabel.setText(m_resourceBundle.getString("Tray_"));

		sizeSLabel.setBounds(new Rectangle(0, 28, 270, 20));
		sizeSComboBox.setBounds(new Rectangle(0, 48, 270, 20));
		customJPanel.setBounds(new Rectangle(0, 74, 270, 20));

		customJPanel.setLayout(null);
		// customJPanel uses a null layout and the parent background, so it looks like part of the
		// same panel.
		customJPanel.setBackground(this.getBackground());
		sizeHSLabel.setText(m_resourceBundle.getString("H"));
		sizeWSLabel.setText(m_resourceBundle.getString("W"));
		unitsSLabel.setText(m_resourceBundle.getString("mm"));
		LEFButton.setToolTipText(m_resourceBundle.getString("LEF"));
		SEFButton.setToolTipText(m_resourceBundle.getString("SEF"));
		sizeHSLabel.setBounds(new Rectangle(0, 0, 20, 20));
		sizeHSTextField.setBounds(new Rectangle(22, 0, 60, 20));
		sizeWSLabel.setBounds(new Rectangle(88, 0, 20, 20));
		sizeWSTextField.setBounds(new Rectangle(110, 0, 60, 20));
		unitsSLabel.setBounds(new Rectangle(176, 0, 40, 20));
		LEFButton.setBounds(new Rectangle(227, 0, 20, 20));
		SEFButton.setBounds(new Rectangle(248, 0, 20, 20));
		groupLeading.add(LEFButton);
		groupLeading.add(SEFButton);
		SEFButton.setBackground(new Color(220,220,220));
		LEFButton.setBackground(new Color(220,220,220));
		// The filters must be installed as documents before setText, or the initial text would
		// bypass them.
		sizeHSTextField.setDocument(filterH);
		sizeHSTextField.setText("100.00");
		sizeWSTextField.setDocument(filterW);
	    sizeWSTextField.setText("100.00");
	    
	    // The width is read at this point, so the separator only spans the panel width known when
	    // initGui runs.
	    bHorizontalSeparator1.setBounds(0, 176, this.getWidth(), 2);
	    
	    trimSizeSLabel.setText(m_resourceBundle.getString("Trim_Size_"));
	    trimSizeSLabel.setBounds(new Rectangle(0, 192, 60, 20));
	    trimSizeSComboBox.setBounds(new Rectangle(0, 212, 270, 20));
	    trimSizeSComboBox.setMaximumRowCount(10);
	    hSLabel.setText(m_resourceBundle.getString("H"));
	    hSLabel.setBounds(new Rectangle(0, 238, 20, 20));
	    trimHSTextField.setBounds(new Rectangle(22, 238, 60, 20));
	    trimHSTextField.setDocument(trimHFilter);
	    trimHSTextField.setText("10");
	    wSLabel.setText(m_resourceBundle.getString("W"));
	    wSLabel.setBounds(new Rectangle(88, 238, 20, 20));
	    trimWSTextField.setBounds(new Rectangle(110, 238, 60, 20));
	    trimWSTextField.setDocument(trimWFilter);
	    trimWSTextField.setText("10");
	    trimUnitsSLabel.setText(m_resourceBundle.getString("mm"));
	    trimUnitsSLabel.setBounds(new Rectangle(176, 238, 40, 20));
	    
	    groupOrient.add(portraitButton);
	    groupOrient.add(landscapeButton);
	    landscapeButton.setBackground(new Color(220,220,220));
	    portraitButton.setBackground(new Color(220,220,220));
	    portraitButton.setBounds(new Rectangle(227, 238, 20, 20));
	    landscapeButton.setBounds(new Rectangle(248, 238, 20, 20));
	    portraitButton.setToolTipText(m_resourceBundle.getString("Portrait"));
	    landscapeButton.setToolTipText(m_resourceBundle.getString("Landscape"));
	    
		// Starts in the non-custom layout, with the custom height/width row hidden.
		setStockGui(false);
		loadIcons();
		// The constraint label indicates when imposition is inactive; its message
		// never changes, so it is set once here.
		setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
	}

	/** 
	 * Load Images of buttons and labels from the files.
	 */
	protected void loadIcons()
	{	
		loadIcon(IMAGE_SEF, IMAGE_SEF, SEFButton);
		loadIcon(IMAGE_LEF, IMAGE_LEF, LEFButton);
		loadIcon(IMAGE_PORTRAIT, IMAGE_PORTRAIT, portraitButton);
		loadIcon(IMAGE_LANDSCAPE, IMAGE_LANDSCAPE, landscapeButton);
	}
	
	/** 
	 * Set custom specific gui
	 * @param custom: is the custom field is on.
	 */
	protected void setStockGui(boolean custom)
	{
		// The custom row adds 30 px, e.g. the type label moves from y=68 to y=98 and the separator
		// from 146 to 176. Every component below the row must be shifted by the same amount.
		if (custom) {
			customJPanel.setVisible(true);
			typeSLabel.setBounds(new Rectangle(0, 98, 270, 20));
		    typeSComboBox.setBounds(new Rectangle(0, 118, 270, 20));
		    traySLabel.setBounds(new Rectangle(0, 144, 60, 20));
		    traySComboBox.setBounds(new Rectangle(62, 144, 208, 20));
		    bHorizontalSeparator1.setBounds(0, 176, this.getWidth(), 2);
		    trimSizeSLabel.setBounds(new Rectangle(0, 190, 60, 20));
		    trimSizeSComboBox.setBounds(new Rectangle(0, 210, 270, 20));
		    hSLabel.setBounds(new Rectangle(0, 236, 20, 20));
		    trimHSTextField.setBounds(new Rectangle(22, 236, 60, 20));
		    wSLabel.setBounds(new Rectangle(88, 236, 20, 20));
		    trimWSTextField.setBounds(new Rectangle(110, 236, 60, 20));
		    trimUnitsSLabel.setBounds(new Rectangle(176, 236, 40, 20));
		    portraitButton.setBounds(new Rectangle(227, 236, 20, 20));
		    landscapeButton.setBounds(new Rectangle(248, 236, 20, 20));
		}
		else {
		    customJPanel.setVisible(false);
		    typeSLabel.setBounds(new Rectangle(0, 68, 270, 20));
		    typeSComboBox.setBounds(new Rectangle(0, 88, 270, 20));
		    traySLabel.setBounds(new Rectangle(0, 114, 60, 20));
		    traySComboBox.setBounds(new Rectangle(62, 114, 208, 20));
		    bHorizontalSeparator1.setBounds(0, 146, this.getWidth(), 2);
		    trimSizeSLabel.setBounds(new Rectangle(0, 160, 60, 20));
		    trimSizeSComboBox.setBounds(new Rectangle(0, 180, 270, 20));
		    hSLabel.setBounds(new Rectangle(0, 206, 20, 20));
		    trimHSTextField.setBounds(new Rectangle(22, 206, 60, 20));
		    wSLabel.setBounds(new Rectangle(88, 206, 20, 20));
		    trimWSTextField.setBounds(new Rectangle(110, 206, 60, 20));
		    trimUnitsSLabel.setBounds(new Rectangle(176, 206, 40, 20));
		    portraitButton.setBounds(new Rectangle(227, 206, 20, 20));
		    landscapeButton.setBounds(new Rectangle(248, 206, 20, 20));
		}
	}
	
	/**
	 * return feature key names
	 * @return feature key names
	 */
	public Vector getFeatureKeyNames() {
		Vector resVector = new Vector();
		resVector.add("Paper_Size");
		resVector.add("PaperHeight");
		resVector.add("PaperWidth");
		resVector.add("LeadingEdge");
		resVector.add("MediaType");
		resVector.add("TrayH");
		resVector.add("PaperSizes");
		resVector.add("Trays");
		resVector.add("ImpositionTrimSize");
		resVector.add("ImpositionTrimHeight");
		resVector.add("ImpositionTrimWidth");
		resVector.add("CONFIG_IsMM");
		resVector.add("ImpositionOrientation");
		resVector.add("OriginalOrientation");
		resVector.add("ImpositionMethod");
		return resVector;
	}

	/**
	 * Get the title of the feature.
	 * @return resource title string
	 */
	public String getTitle() {
		return m_resourceBundle.getString("Sizes");
	}
	
	/**
	 * Initialize the layout data.
	 * @param model: the model object
	 */
	public void init(JTModel model) {
		// m_loaded stays false while the combo boxes are refilled, so the item listeners do not
		// fire property changes for programmatic selections.
		m_loaded = false;
		m_impOn = true;
		m_unitsMM = true;
		// Reset the trim size values.
		m_trimSize = null;
		m_trimSizeH = null;
		m_trimSizeW = null;
		
		// init reads m_paperSizeUtils, so that field must be set before init is called.
		PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
		setPaperSizeValues(sortedCollection, sizeSComboBox);
		ValueList valueList = model.getOptionalValues("Trays");
		setComboboxValues(valueList, traySComboBox);
		m_leadingWidgets = model.getWidgetsValues("LeadingEdge");
		m_orientWidgets = model.getWidgetsValues("ImpositionOrientation");
		m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
		Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
		setComboboxValues(typeWidgets, typeSComboBox);
		PaperSizeInfo[] sortedTrimCollection = m_paperSizeUtils.getSortedTrimSizeInfoValues();
		setPaperSizeValues(sortedTrimCollection, trimSizeSComboBox);
		m_loaded = true;
	}

	/**
	 * utility function to set list of widget infos to specified combobox.
	 * @param widgetInfoCollection: widget info collection with data or null
	 * @param combobox: the combobox to fill
	 */
	protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox) {
		// The box is always emptied. A null collection leaves it empty, and the previous selection
		// is not restored here.
		combobox.removeAllItems();
		if (widgetInfoCollection != null) {
			for (int i=0; i<widgetInfoCollection.size(); i++) {
				combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
			}
		}
	}

	/**
	 * utility function to set paper size values to specified combobox.
	 * @param sortedCollection: paper size data  
	 */
	protected void setPaperSizeValues(PaperSizeInfo[] sortedCollection, SComboBox sComboBox) {
		// A null array leaves the combo box untouched. An empty array also keeps the old items,
		// because removal only happens when there is at least one entry.
		if (sortedCollection == null) {
			return;
		}
		// Keep the previous selection
		Object selectedItem = sComboBox.getSelectedItem();
		try {
			// We have some items in the paper database
			if (sortedCollection.length > 0) {
				sComboBox.removeAllItems();
				// Loop on all items to add the valid item to the combobox
				if (sortedCollection != null) {
					for (int i=0; i<sortedCollection.length; i++) {
						// Null entries in the sorted array are skipped rather than added as blank
						// rows.
						if (sortedCollection[i] != null) {
							sComboBox.addItem(sortedCollection[i]);
						}
					}
				}
				
			}
			// Set the original selection.
			if (selectedItem != null) {
			// Restoring the old selection fires an item event. Callers clear m_loaded first, so
			// this does not become a property change.
			sComboBox.setSelectedItem(selectedItem);
		    }
		 }
		catch (Exception e){
		}	
	}
	
	/**
	 * utility function to set list of values to specified combobox.
	 * The previous selection is kept.
	 * @param valueList: value list or null
	 */
	protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {
		// Keep the previous selection
		Object selectedItem = comboBox.getSelectedItem();
		// A null list leaves the combo box, and its selection, unchanged.
		try {
			// Add the elements from the list to the combo box 
			if( valueList != null) {
				comboBox.removeAllItems();
				valueList.rewind();
				Object value = valueList.nextValue();
				while (value != null) {
					comboBox.addItem(value);
					value = valueList.nextValue();
				}
				// Set the original selection.
				if (selectedItem != null) {
					comboBox.setSelectedItem(selectedItem);
				}
			}
		}
		catch (Exception e){
		}	
	}

	/**
	 * Update the optional values for specific fields in this feature
	 * i.e.: paper sizes, trays and trim sizes
	 */
	public void updateOptionalValues(Hashtable optionalValues) {
		// Listeners are muted while the lists are rebuilt, for the same reason as in init.
		m_loaded = false;
		if (optionalValues != null) {
			// Paper and trim sizes are reloaded from m_paperSizeUtils, not taken from the
			// hashtable. Only the tray list comes from the passed values.
			if (optionalValues.containsKey("PaperSizes")) {
				PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
				setPaperSizeValues(sortedCollection, sizeSComboBox);
			}
			if (optionalValues.containsKey("Trays")) {
				ValueList valueList = (ValueList)optionalValues.get("Trays");
				setComboboxValues(valueList, traySComboBox);
			}
			if (optionalValues.containsKey("TrimSizes")) {
				PaperSizeInfo[] sortedTrimCollection = m_paperSizeUtils.getSortedTrimSizeInfoValues();
				setPaperSizeValues(sortedTrimCollection, trimSizeSComboBox);
			}
		}
		m_loaded = true;
	}
	
	
	/**
	 *  This function should return the status of the feature. 
	 *  This function gets a JobData, checks the values that related to this feature, and
	 *  returns the proper status. 
	 *  @param data The JobData
	 *  @return STATUS corresponding to the state of the feature  
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues) {
		// 0 means OK and 1 means a problem. This overload only ever reports 1 for the "Trays" key
		// while imposition is on.
		int res = 0;
		
		try {
			// Unlike getReportData, a missing method value or widget table counts as imposition
			// off here, so nothing is reported.
			boolean impositionOn = false;
			
			Object value = data.getCurrentValue("ImpositionMethod");
			if (value != null && m_methodWidgetsValues != null) { 
				if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
					impositionOn = false;
				}
				else {
					impositionOn = true;
				}
			}
			
			if (impositionOn) {

				// Only the trays resources are checked.
				if ("Trays".equals(keyName) && !isTrayResourceExist(data, missingValues)) {
					res = 1;
				}
			}
		} catch (Exception e) {
			
		}
		return res;
	}

	/**
	 *  Returns the status of the feature.
	 *  With job data, checks that paper size and trim size are set when imposition is on;
	 *  without data, checks the visible size fields.
	 *  @param data The JobData or null
	 *  @return STATUS corresponding to the state of the feature  
	 */
	public int getStatus(JobData data) {
		// With job data, the paper size is checked before the trim size; an empty string counts as
		// missing. Without data, the first empty visible size field gives 1.
		int res = 0;
		
		if (data != null) {
			boolean impositionOn = false;
			
			Object value = data.getCurrentValue("ImpositionMethod");
			if (value != null && m_methodWidgetsValues != null) { 
				if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
					impositionOn = false;
				}
				else {
					impositionOn = true;
				}
			}
			
			if (impositionOn) {
				String sheetSize = (String)data.getCurrentValue("Paper_Size");
				if (sheetSize == null || (sheetSize != null && sheetSize.length() == 0)) {
					res = 1;
				}
				if (res == 0) {
					String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
					if (trimSize == null || (trimSize != null && trimSize.length() == 0)) {
						res = 1;
					}
				}
			}
		}
		else if ((customJPanel.isVisible()) && sizeHSTextField.getText().length() == 0) {
			res = 1;
		}
		else if ((customJPanel.isVisible()) && sizeWSTextField.getText().length() == 0) {
			res = 1;
		}
		else if ((trimHSTextField.isVisible()) && trimHSTextField.getText().length() == 0) {
			res = 1;
		}
		else if ((trimWSTextField.isVisible()) && trimWSTextField.getText().length() == 0) {
			res = 1;
		}
		return res;
	}
	
	/**
	 * This function checks the status of the tray resource of the tab. 
	 * This is a utility function for status build.
	 * @return	True if all the resources are exist in the resource mapping table, else return false.  
	 */
	protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
		boolean exist = true; 
		
		try {
			String value = (String)data.getCurrentValue("TrayH");
			// A tray not found in the current combo list counts as missing. Its value, which may
			// be null, is added to missingValues when a list is given.
			int index = findSelectedTray(value);
			if (index < 0) {
				if (missingValues != null) {
					missingValues.addElement(value);
				}
				exist = false;	
			}
	    }
	    catch (Exception e){
	    }
	    return exist;
	}
	
	/**
	 * This feature should set the bad item
	 *	Select the appropriate tab & the relevant field 
	 */
	public void setFocusNonValidItem() {
		// The checks run in the same order as the ones in getStatus(JobData), so focus goes to the
		// first field that caused the problem.
		if (m_selectSTR.equals(sizeSComboBox.getSelectedItem())) {
			sizeSComboBox.requestFocus();
		}
		else if (m_selectSTR.equals(traySComboBox.getSelectedItem())) {
			traySComboBox.requestFocus();
		} 
		else if ((customJPanel.isVisible()) && (sizeHSTextField.getText().length() == 0)) {
			sizeHSTextField.requestFocus(); 
		}
	    else if ((customJPanel.isVisible()) && sizeWSTextField.getText().length() == 0) {
			sizeWSTextField.requestFocus(); 
		}
	    else if ((trimHSTextField.isVisible()) && trimHSTextField.getText().length() == 0) {
			trimHSTextField.requestFocus(); 
		}
	    else if ((trimWSTextField.isVisible()) && trimWSTextField.getText().length() == 0) {
			trimWSTextField.requestFocus();
		}
	}
	
	/**
	 *	Sets the feature view according to the given job data.
	 *	@param data: Job data to set the feature view by.
	 *	@return display string of the selected paper size and trim size.
	 */
	public String setView(JobData data) {
		// The result has the form "<sheet>, <trim>". It stays empty when data is null or an
		// exception occurs before the end.
		String res = "";
		// Every selection below is programmatic. m_loaded keeps the item listeners from echoing
		// the changes back as edits.
		m_loaded = false;
		
		try {
			if (data != null) {				
				// Use the constraint label to show that imposition is inactive
				Object value = data.getCurrentValue("ImpositionMethod");
				if (value != null && m_methodWidgetsValues != null) { 
					if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
						m_impOn = false;
					}
					else {
						m_impOn = true;
					}
					// The constraint label is only updated when both the method value and its
					// widget table are known. Otherwise it keeps its previous state.
					showConstraintLabelText(!m_impOn);
				}
				// Update units according to CONFIG_IsMM value.
				Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
				// Units must be set before the sizes, because setSelectedSize and
				// setSelectedTrimSize convert to inches based on m_unitsMM.
				setUnits(mmValue);
				// Set proper paper size values.
				try {
					m_size = (String)data.getCurrentValue("Paper_Size");
					m_leading = (Integer)data.getCurrentValue("LeadingEdge");
					m_sizeH = (Float)data.getCurrentValue("PaperHeight");
					m_sizeW = (Float)data.getCurrentValue("PaperWidth");
					setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);
				}
				catch (Exception e){}
				// Set proper media type.
				try {
					Object typeValue = data.getCurrentValue("MediaType");
					setSelectedType(typeValue);
				}
				catch (Exception e){}
				// Set proper tray
				try {
					String trayValue = (String)data.getCurrentValue("TrayH");
					if (value != null) {
						setSelectedTray(trayValue);
					}
				}
				catch (Exception e){}
				// Set proper trim size.
				try {
					m_trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
					m_trimSizeH = (Float)data.getCurrentValue("ImpositionTrimHeight");
					m_trimSizeW = (Float)data.getCurrentValue("ImpositionTrimWidth");
					setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
				}
				catch (Exception e){}
				// Show the correct orientation.
				if (m_orientWidgets != null) {
					String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
					String orient = (String)data.getCurrentValue("ImpositionOrientation");
					// If imposition orientation was set show this value else show original one.
					if (orient != null && orient.length() > 0) {
						if (orient.equals(m_orientWidgets.get("OrientLandscape"))) {
							landscapeButton.setSelected(true);
						}
						else {
							portraitButton.setSelected(true);
						}
					}
					else if (orgOrient != null && orgOrient.length() > 0) {
						if (orgOrient.equals(m_orientWidgets.get("OrientLandscape"))) {
							landscapeButton.setSelected(true);
						}
						else {
							portraitButton.setSelected(true);
						}
					}
				}
				// When nothing is selected, the select string stands in for that part of the
				// display.
				String setValue = m_selectSTR;
				Object selectedSet = sizeSComboBox.getSelectedItem();
				if (selectedSet != null) {
					setValue = selectedSet.toString();
				}
				String trimValue = m_selectSTR;
				Object selectedTrim = trimSizeSComboBox.getSelectedItem();
				if (selectedTrim != null) {
					trimValue = selectedTrim.toString();
				}
				res = setValue + ", " + trimValue;
			}
		}
		catch (Exception e) {}
		// Runs even after an exception, so trim field visibility follows whatever trim item ended
		// up selected.
		guiDependencies();
		m_loaded = true;
		return res;
	}
	
	/**
	 *  Sets the settings of document size tab according to given units.
	 * @param mmValue: false for inches,
	 * 					true or null for mm.
	 */
	protected void setUnits(Boolean mmValue) {
		// A null setting falls back to millimetres.
		if (mmValue != null) {
			m_unitsMM = mmValue.booleanValue();
		}
		else {
			m_unitsMM = true;
		}
		// Update the settings according to current units.
		if (m_unitsMM) {
			unitsSLabel.setText(m_resourceBundle.getString("mm"));
			trimUnitsSLabel.setText(m_resourceBundle.getString("mm"));
		}
		else {
			unitsSLabel.setText(m_resourceBundle.getString("in"));
			trimUnitsSLabel.setText(m_resourceBundle.getString("in"));
		}
	}
	
	/**
	 * This function update data in view. 
	 *  @param hashtable The hashtable build from the quoted commands (data)
	 *  @return Stockdata or empty string. 
	 */
	public String updateView(Hashtable currentValues) {
		String res = "";
		m_loaded = false;

		try {
			// Keys missing from currentValues keep their stored member values. A size is then
			// re-applied using the merged set of four or three values.
			if (currentValues != null) {
				// The values are stored in members because a later update may
				// not contain all of them, so the kept values are used.
				boolean sizeChange = false;
				// Set proper paper size values.
				if (currentValues.containsKey("Paper_Size")) {
					m_size = (String)currentValues.get("Paper_Size");
					sizeChange = true;
				}
				if (currentValues.containsKey("LeadingEdge")) {
					m_leading = (Integer)currentValues.get("LeadingEdge");
					sizeChange = true;
				}
				if (currentValues.containsKey("PaperHeight")) {
					m_sizeH = (Float)currentValues.get("PaperHeight");
					sizeChange = true;
				}
				if (currentValues.containsKey("PaperWidth")) {
					m_sizeW = (Float)currentValues.get("PaperWidth");
					sizeChange = true;
				}
				// setSelectedSize is only called when at least one of the four size keys came in,
				// so unrelated updates do not reselect the size.
				if (sizeChange) {
					setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);
				}
				// Set proper media type
				if (currentValues.containsKey("MediaType")) {
					Object typeValue = currentValues.get("MediaType");
					setSelectedType(typeValue);
				}
				// Set proper tray
				if (currentValues.containsKey("TrayH")) {
					String value = (String)currentValues.get("TrayH");
					setSelectedTray(value);
				}
				boolean change = false;
				// Set proper trim size.
				if (currentValues.containsKey("ImpositionTrimSize")) {
					m_trimSize = (String)currentValues.get("ImpositionTrimSize");
					change = true;
				}
				if (currentValues.containsKey("ImpositionTrimHeight")) {
					m_trimSizeH = (Float)currentValues.get("ImpositionTrimHeight");
					change = true;
				}
				if (currentValues.containsKey("ImpositionTrimWidth")) {
					m_trimSizeW = (Float)currentValues.get("ImpositionTrimWidth");
					change = true;
				}
				if (change) {
					setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
				}
				// Unlike setView, there is no fallback to the original orientation here. A present
				// key must carry a non-null value, because orient.equals is called on it.
				if (currentValues.containsKey("ImpositionOrientation")) {
					String orient = (String)currentValues.get("ImpositionOrientation");
					if (m_orientWidgets != null) {
						if (orient.equals(m_orientWidgets.get("OrientLandscape"))) {
							landscapeButton.setSelected(true);
						}
						else {
							portraitButton.setSelected(true);
						}
					}
				}
				String setValue = m_selectSTR;
				Object selectedSet = sizeSComboBox.getSelectedItem();
				if (selectedSet != null) {
					setValue = selectedSet.toString();
				}
				String trimValue = m_selectSTR;
				Object selectedTrim = trimSizeSComboBox.getSelectedItem();
				if (selectedTrim != null) {
					trimValue = selectedTrim.toString();
				}
				res = setValue + ", " + trimValue;
			}
		}
		catch(Exception e) {
		}
		guiDependencies();
		m_loaded = true;
		return res;
	}	
	
	/**
	 * Retrieve the current value to be set to the spaceholder
	 *  @param data Objects contains current job ticket object 
	 *  @return tmp string with the value of this property.  
	 */
	public String getValue(JobData data) {
		// Reads from job data through m_paperSizeUtils, not from the widgets, so the result does
		// not depend on the current view.
		String res = "";
		try {
			if( data != null) {
				// Get document size from the data
				String size = (String)data.getCurrentValue("Paper_Size");
				// Get Paper leading edge
				Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
				// Get the appropriate sheet display
				String sheetDisplay = m_paperSizeUtils.findSizeDispaly(size, leading);
				
				String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
				String trimDisplay = m_paperSizeUtils.getTrimDisplay(trimSize);

				// Empty displays become the select string, e.g. "A4, <select>" when no trim size
				// is set.
				if( sheetDisplay == null || sheetDisplay.length() == 0) {
					sheetDisplay = m_selectSTR;
				}	
				if( trimDisplay == null || trimDisplay.length() == 0) {
					trimDisplay = m_selectSTR;
				}	

				res = sheetDisplay + ", " + trimDisplay;
			}
		}
		catch (Exception e){}
		return res;
	}

	/**
	 * Clear this feature GUI. 
	 */
	public void clearView() {
	}
	
	/**
	 * Load paper size values according received parameters.
	 * @param size - paper size
	 * @param leading - leading edge.
	 * @param sizeH - paper size height.
	 * @param sizeW - paper size width.
	 * @return Display value to size parameters.  
	 */
	protected String setSelectedSize(String size, Integer leading, Float sizeH, Float sizeW) {
		String value = "";
		// If no paper size exists, add the select string and select it.
		if (size == null || (size != null && size.length() == 0)) {
			sizeSComboBox.removeItem(m_selectSTR);
			sizeSComboBox.addItem(m_selectSTR);
			sizeSComboBox.setSelectedItem(m_selectSTR);
		}
		
		// All four values are needed. Otherwise the layout, fields and buttons are left as they
		// were, apart from the select entry above.
		if( size != null && leading != null && sizeH != null && sizeW != null) {

			boolean custom = m_paperSizeUtils.isCustomSize(size);
			// Show the custom size fields for custom size
			setStockGui(custom);
			 
			// Find the appropriate value in size combobox and make it as selected 
			for (int i = 0; i < sizeSComboBox.getItemCount(); i++) {   
			    PaperSizeInfo item = (PaperSizeInfo)sizeSComboBox.getItemAt(i);
				// Get ppd and leading from the item
			    String itemPPDValue = item.getPaper_Size();
			    int itemLeading = item.getLeadingEdge();

				if( itemPPDValue != null && itemPPDValue.equals(size)) {
					// Get leading for SEF and leading from feature properties
					int leadingValue = leading.intValue();
					// Leading is compared only as SEF versus not SEF. Any non-SEF value matches an
					// LEF item, e.g. job SEF matches only SEF items. This needs m_leadingWidgets
					// from init.
					int sesLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();

					// Find the appropriate leading. For custom page size any leading matches.
						if (custom 
								|| (itemLeading == sesLeading && leadingValue == sesLeading)
								|| (itemLeading != sesLeading && leadingValue != sesLeading)) {
						sizeSComboBox.setSelectedIndex(i);
						value = item.toString();
						break;
					}
				}
			}
			
			// Stored values are millimetres. In inch mode they are converted with
			// BUnitUtils.mmToInches at precision 4, e.g. 25.4 mm is shown as 1.0.
			if (m_unitsMM) {
				sizeHSTextField.setText(sizeH.toString());
				sizeWSTextField.setText(sizeW.toString());
			}
			else {
				double inVal = BUnitUtils.mmToInches(sizeH.floatValue(), 4);
				Float sizeValue = new Float(inVal);
				sizeHSTextField.setText(sizeValue.toString());
				inVal = BUnitUtils.mmToInches(sizeW.floatValue(), 4);
				sizeValue = new Float(inVal);
				sizeWSTextField.setText(sizeValue.toString());
			}
				
			
			// Find the leading according to the value and set it selected
			int leadingValue = leading.intValue();
			int sefLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
			// Any leading value other than SEF selects the LEF button.
			if (leadingValue == sefLeading) {
				SEFButton.setSelected(true);
			}
			else {
				LEFButton.setSelected(true);
			}
		}
		
		return value;
	}

	
	/**
	 * Load type value according to received parameter.
	 * @param typeValue - type value.
	 */
	protected void setSelectedType(Object typeValue) {
		if( typeValue != null) {
			for (int i = 0; i < typeSComboBox.getItemCount(); i++) {   
			    WidgetInfo item = (WidgetInfo)typeSComboBox.getItemAt(i);
				if( typeValue.equals(item.getValue())) {
					typeSComboBox.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	/**
	 * Load trim  size values according received parameters.
	 * @param  size - trim size.
	 * @param  sizeH - trim size height.
	 * @param  sizeW - trim size width.
	 * @return Display value to trim size parameters.  
	 */
	protected String setSelectedTrimSize(String size, Float sizeH, Float sizeW) {
		// The select string is returned when no matching trim item is found.
		String value = m_selectSTR;
		// If no trim size exists, add the select string and select it.
		if (size == null || (size != null && size.length() == 0)) {
			trimSizeSComboBox.removeItem(m_selectSTR);
			trimSizeSComboBox.addItem(m_selectSTR);
			trimSizeSComboBox.setSelectedItem(m_selectSTR);
		}
		if( size != null && sizeH != null && sizeW != null) {
			// Find the appropriate value in size combobox and make it as selected 
			for (int i = 0; i < trimSizeSComboBox.getItemCount(); i++) {   
				// Should ignore the select string
				Object current = trimSizeSComboBox.getItemAt(i);
				// The comparison is by identity because the select entry is the m_selectSTR
				// instance itself. It must be skipped before the cast to PaperSizeInfo.
				if (current != m_selectSTR) {
					PaperSizeInfo item = (PaperSizeInfo)current;
					// Get ppd from the item
					String itemPPDValue = item.getPaper_Size();

					if( itemPPDValue != null && itemPPDValue.equals(size)) {
						trimSizeSComboBox.setSelectedIndex(i);
						value = item.toString();
						break;
					}
				}
			}
			if (m_unitsMM) {
				trimHSTextField.setText(sizeH.toString());
				trimWSTextField.setText(sizeW.toString());
			}
			else {
				double inVal = BUnitUtils.mmToInches(sizeH.floatValue(), 4);
				Float sizeValue = new Float(inVal);
				trimHSTextField.setText(sizeValue.toString());
				inVal = BUnitUtils.mmToInches(sizeW.floatValue(), 4);
				sizeValue = new Float(inVal);
				trimWSTextField.setText(sizeValue.toString());
			}
		}
		return value;
	}
	
	
	/**
	 * Load tray value according to received parameter.
	 * @param tray - tray value.
	 */
	protected void setSelectedTray(String tray) {
		int index = findSelectedTray(tray);
		
		// An unknown or null tray falls back to a single select-string entry, added at the end and
		// selected.
		if (index > -1) {
			traySComboBox.setSelectedIndex(index);
		}
		else {
			traySComboBox.removeItem(m_selectSTR);
			traySComboBox.addItem(m_selectSTR);
			traySComboBox.setSelectedItem(m_selectSTR);
		}
	}

	/**
	 * Find index of selected tray.
	 * @param tray	- selcted tray.
	 * @return tray index
	 */
	protected int findSelectedTray(String tray) {
		int index = -1; 
		
		for (int i = 0; i < traySComboBox.getItemCount(); i++) {   
			// Ignore the select string
			Object current = traySComboBox.getItemAt(i);
			// The select string has to be skipped by identity before the TrayInfo cast.
			if (current != m_selectSTR) {
				TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
				String itemJTValue = item.getJTValue();
				if( itemJTValue != null && itemJTValue.equals(tray)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * Update paper height and fire a property change if it differs
	 */
	protected void updateHeight() {
		if (sizeHSTextField.getText().length() > 0) {
		    // The field text is parsed directly. Text that Float cannot parse throws from here
		    // into the Swing event handler.
		    Float value = new Float(sizeHSTextField.getText());
		    if (!m_unitsMM) {
		    	// Convert the value to mm (the internal prop units).
		    	double inVal = BUnitUtils.inchesToMm(value.floatValue(), 4);
		    	value = new Float(inVal);
		    }
		    // Enter and focus loss both call this. The comparison with m_sizeH keeps the second
		    // call from firing the same change again.
		    if (!value.equals(m_sizeH)) {
			    m_sizeH = value;
			    Hashtable valuesChanged = new Hashtable();
			    valuesChanged.put("PaperHeight",value);
			    fireFeaturePropertyChanged(valuesChanged);
		    }
		}
	}
	
	/**
	 * handler for paper height field when enter is pressed
	 */
	void sizeHSTextField_actionPerformed(ActionEvent e) {
		updateHeight();
	}

	/**
	 * handler for paper height field when out of focus
	 */
	void sizeHSTextField_leave(FocusEvent e) {
		updateHeight();
	}

	/**
	 * Update paper width and fire a property change if it differs
	 */
	protected void updateWidth() {
		if (sizeWSTextField.getText().length() > 0) {
			Float value = new Float(sizeWSTextField.getText());
			if (!m_unitsMM) {
				// Convert the value to mm (the internal prop units).
				double inVal = BUnitUtils.inchesToMm(value.floatValue(), 4);
				value = new Float(inVal);
			}
		    if (!value.equals(m_sizeW)) {
			    m_sizeW = value;
			    Hashtable valuesChanged = new Hashtable();
			    valuesChanged.put("PaperWidth",value);
			    fireFeaturePropertyChanged(valuesChanged);
		    }
		}
	}
	
	/**
	 * handler for paper width field when enter is pressed
	 */
	void sizeWSTextField_actionPerformed(ActionEvent e) {
		updateWidth();
	}
	/**
	 * handler for paper width field when out of focus
	 */
	void sizeWSTextField_leave(FocusEvent e) {
		updateWidth();
	}

	void LEFButton_actionPerformed(ActionEvent e) {
		// A button group fires for the newly pressed button only; the isSelected check ignores
		// deselection.
		if (LEFButton.isSelected() && m_leadingWidgets != null) {
		    Hashtable valuesChanged = new Hashtable();
		    valuesChanged.put("LeadingEdge",m_leadingWidgets.get("LeadingEdgeLEF"));
		    fireFeaturePropertyChanged(valuesChanged);
		}
	}

	void SEFButton_actionPerformed(ActionEvent e) {
		if (SEFButton.isSelected() && m_leadingWidgets != null) {
		    Hashtable valuesChanged = new Hashtable();
		    valuesChanged.put("LeadingEdge",m_leadingWidgets.get("LeadingEdgeSEF"));
		    fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Handles typeSComboBox item select event
	 * @param e
	 */
	void typeSComboBoxItemSelected(ItemEvent e)
	{
		// While m_loaded is false, the selection comes from setView, updateView or a list refill
		// and is not a user edit.
		if (m_loaded) {
			if( e.getStateChange() ==  ItemEvent.SELECTED) {
				WidgetInfo info = (WidgetInfo)e.getItem();
			    Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("MediaType",info.getValue());
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	/**
	 * Handles traySComboBox item select event
	 * @param e
	 */
	void traySComboBoxItemSelected(ItemEvent e) {
		if (m_loaded) {
			if( e.getStateChange() ==  ItemEvent.SELECTED) {
				// If select string appears in tray list, remove it on item select, 
				//    since this step has real value.
				traySComboBox.removeItem(m_selectSTR);
				TrayInfo item = (TrayInfo)e.getItem();
			    Hashtable valuesChanged = new Hashtable();
			    String itemJTValue = item.getJTValue(); 
			    // A tray without a job value still fires a change, but with an empty table.
			    if (itemJTValue != null) {
			    	valuesChanged.put("TrayH",itemJTValue);
			    }
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	/**
	 * Handles sizeSComboBox item select event
	 * @param e
	 */
	void sizeSComboBoxItemSelected(ItemEvent e) {
		if (m_loaded) {
			if( e.getStateChange() ==  ItemEvent.SELECTED) {
			    Hashtable valuesChanged = new Hashtable();
				PaperSizeInfo item = (PaperSizeInfo)e.getItem();
				String size = item.getPaper_Size();
				Integer leading = item.getLeadingEdge();
				Float sizeH = item.getPaperHeight();
				Float sizeW = item.getPaperWidth();
				// If custom size is selected we need to replace the value by the data value
				// otherwise by the item value.
				if (m_paperSizeUtils.isCustomSize(size)) {
					sizeH = m_sizeH;
					sizeW = m_sizeW;
					// When leading edge has other value than SEF use the LEF:
					int leadingValue = m_leading.intValue();
					int sesLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();

					// Any non-SEF leading is normalised to the LEF widget value.
					if( leadingValue != sesLeading) {
						leading = (Integer)m_leadingWidgets.get("LeadingEdgeLEF");
					}
					else {
						leading = (Integer)m_leadingWidgets.get("LeadingEdgeSEF");
					}
				}
				if( size != null) {
					valuesChanged.put("Paper_Size",size);
				}
				if (leading != null) {
					valuesChanged.put("LeadingEdge",leading);
				}
				if (sizeH != null) {
					valuesChanged.put("PaperHeight",sizeH);
				}
				if (sizeW != null) {
					valuesChanged.put("PaperWidth",sizeW);
				}
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}
	
	/**
	 * Handles trimSizeSComboBox item select event
	 * @param e
	 */
	void trimSizeSComboBoxItemSelected(ItemEvent e) {
		if (m_loaded) {
			if(e.getStateChange() == ItemEvent.SELECTED) {
				// If select string appears in trim size list, remove it on item select, 
				//    since this step has real value.
				trimSizeSComboBox.removeItem(m_selectSTR);
			    Hashtable valuesChanged = new Hashtable();
				PaperSizeInfo item = (PaperSizeInfo)e.getItem();
				String size = item.getPaper_Size();
				Float sizeH = item.getPaperHeight();
				Float sizeW = item.getPaperWidth();
				boolean custom = m_paperSizeUtils.isCustomSize(size);
				// For a custom trim size, the last known job dimensions are sent instead of the
				// item's own values.
				if (custom) {
					sizeH = m_trimSizeH;
					sizeW = m_trimSizeW;
				}
				if( size != null) {
					valuesChanged.put("ImpositionTrimSize",size);
				}
				if (sizeH != null) {
					valuesChanged.put("ImpositionTrimHeight",sizeH);
				}
				if (sizeW != null) {
					valuesChanged.put("ImpositionTrimWidth",sizeW);
				}
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}
	
	/**
	 * Update trim height and fire a property change if it differs
	 */
	protected void updateTrimHeight() {
		if (trimHSTextField.getText().length() > 0) {
		    Float value = new Float(trimHSTextField.getText());
			if (!m_unitsMM) {
				// Convert the value to mm (the internal prop units).
				double inVal = BUnitUtils.inchesToMm(value.floatValue(), 4);
				value = new Float(inVal);
			}
		    // Converted to millimetres first, so the comparison and the stored value use the same
		    // unit as the job data.
		    if (!value.equals(m_trimSizeH)) {
			    m_trimSizeH = value;
			    Hashtable valuesChanged = new Hashtable();
			    valuesChanged.put("ImpositionTrimHeight",value);
			    fireFeaturePropertyChanged(valuesChanged);
		    }
		}
	}
	
	/**
	 * handler for trim height field when enter is pressed
	 */
	void trimHSTextField_actionPerformed(ActionEvent e) {
		updateTrimHeight();
	}

	/**
	 * handler for trim height field when out of focus
	 */
	void trimHSTextField_leave(FocusEvent e) {
		updateTrimHeight();
	}

	/**
	 * Update trim width and fire a property change if it differs
	 */
	protected void updateTrimWidth() {
		if (trimWSTextField.getText().length() > 0) {
			Float value = new Float(trimWSTextField.getText());
			if (!m_unitsMM) {
				// Convert the value to mm (the internal prop units).
				double inVal = BUnitUtils.inchesToMm(value.floatValue(), 4);
				value = new Float(inVal);
			}
		    if (!value.equals(m_trimSizeW)) {
			    m_trimSizeW = value;
			    Hashtable valuesChanged = new Hashtable();
			    valuesChanged.put("ImpositionTrimWidth",value);
			    fireFeaturePropertyChanged(valuesChanged);
		    }
		}
	}
	
	/**
	 * handler for trim width field when enter is pressed
	 */
	void trimWSTextField_actionPerformed(ActionEvent e) {
		updateTrimWidth();
	}

	/**
	 * handler for trim width field when out of focus
	 */
	void trimWSTextField_leave(FocusEvent e) {
		updateTrimWidth();
	}

	// Handle portrait button state change
	void portraitButton_actionPerformed(ActionEvent e) {
		if (portraitButton.isSelected() && m_orientWidgets != null) {
		    Hashtable valuesChanged = new Hashtable();
		    valuesChanged.put("ImpositionOrientation",m_orientWidgets.get("OrientPortrait"));
		    fireFeaturePropertyChanged(valuesChanged);
		}
	}

	// Handle landscape button state change
	void landscapeButton_actionPerformed(ActionEvent e) {
		if (landscapeButton.isSelected() && m_orientWidgets != null) {
		    Hashtable valuesChanged = new Hashtable();
		    valuesChanged.put("ImpositionOrientation",m_orientWidgets.get("OrientLandscape"));
		    fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 *	Gui dependencies auxiliary items. 
	 */
	private void guiDependencies()
	{
		// If selected trim size is custom show the height and width fields.
		Object selected = trimSizeSComboBox.getSelectedItem();
		// The select string, or no selection, leaves the trim field visibility as it was.
		if (selected != null && selected != m_selectSTR) {
			// The trim height/width fields, labels and units are shown only for a custom trim
			// size.
			boolean custom = m_paperSizeUtils.isCustomSize(((PaperSizeInfo)selected).getPaper_Size());
			trimHSTextField.setVisible(custom);
			trimWSTextField.setVisible(custom);
			hSLabel.setVisible(custom);
			wSLabel.setVisible(custom);
			trimUnitsSLabel.setVisible(custom);
		}
	}


	//Testability functions
	/** Set tab objects testability names */
	protected void setGuiTestablityNames()
	    {
	        sizeSComboBox.setName(JobProgrammingIDsDefs.impositionSizeComboBox.getID());
	        typeSComboBox.setName(JobProgrammingIDsDefs.impositionMediaTypeComboBox.getID());
	        traySComboBox.setName(JobProgrammingIDsDefs.impositionTrayComboBox.getID());
	        sizeHSTextField.setName(JobProgrammingIDsDefs.impositionSizeHTextField.getID());
	        sizeWSTextField.setName(JobProgrammingIDsDefs.impositionSizeWTextField.getID());
	        LEFButton.setName(JobProgrammingIDsDefs.impositionLEFButton.getID());
	        SEFButton.setName(JobProgrammingIDsDefs.impositionSEFButton.getID());
	        trimSizeSComboBox.setName(JobProgrammingIDsDefs.impositionTrimSizeComboBox.getID());
	        trimHSTextField.setName(JobProgrammingIDsDefs.impositionTrimHTextField.getID());
	        trimWSTextField.setName(JobProgrammingIDsDefs.impositionTrimWTextField.getID());
	        portraitButton.setName(JobProgrammingIDsDefs.impositionPortraitButton.getID());
	        landscapeButton.setName(JobProgrammingIDsDefs.impositionLandscapeButton.getID());
	    }// void setGuiTestablityNames()


	// Listeners are added before the components are added to the panel. The custom height/width
	// components go into customJPanel, so they hide and show with it.
	private void jbInit() throws Exception {
		sizeSComboBox.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){ 
				sizeSComboBoxItemSelected(e);
			}});

		sizeHSTextField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				sizeHSTextField_actionPerformed(e);
			}});	

		sizeHSTextField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e)
			{
				sizeHSTextField_leave(e);
			}});

		sizeWSTextField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				sizeWSTextField_actionPerformed(e);
			}});	

		sizeWSTextField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e)
			{
				sizeWSTextField_leave(e);
			}});

		LEFButton.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){ LEFButton_actionPerformed(e);}});
		SEFButton.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){SEFButton_actionPerformed(e);}});

		typeSComboBox.addItemListener(new ItemListener(){ public void itemStateChanged(ItemEvent e){ typeSComboBoxItemSelected(e);}});
		traySComboBox.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				traySComboBoxItemSelected(e);
			}});
		
		trimSizeSComboBox.addItemListener(new ItemListener(){ public void itemStateChanged(ItemEvent e){trimSizeSComboBoxItemSelected(e);}});

		trimHSTextField.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){trimHSTextField_actionPerformed(e);}});

		trimHSTextField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				trimHSTextField_leave(e);
			}});	

		trimWSTextField.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){trimWSTextField_actionPerformed(e);}});

		trimWSTextField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){trimWSTextField_leave(e);}});

		portraitButton.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){portraitButton_actionPerformed(e);}});
		landscapeButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){landscapeButton_actionPerformed(e);}});
		
		this.add(sizeSComboBox, null);
		this.add(sizeSLabel, null);
		this.add(typeSComboBox, null);
		this.add(typeSLabel, null);
		this.add(traySComboBox, null);
		this.add(traySLabel, null);
		this.add(customJPanel, null);
		customJPanel.add(sizeHSLabel, null);
		customJPanel.add(sizeWSLabel, null);
		customJPanel.add(sizeHSTextField, null);
		customJPanel.add(sizeWSTextField, null);
		customJPanel.add(unitsSLabel, null);
		customJPanel.add(LEFButton, null);
		customJPanel.add(SEFButton, null);
		this.add(bHorizontalSeparator1, null);
		this.add(trimSizeSComboBox, null);
		this.add(trimSizeSLabel, null);
		this.add(trimHSTextField, null);
		this.add(trimWSTextField, null);
		this.add(trimUnitsSLabel, null);
		this.add(hSLabel, null);
		this.add(wSLabel, null);
		this.add(portraitButton, null);
		this.add(landscapeButton, null);
	}
	
}
