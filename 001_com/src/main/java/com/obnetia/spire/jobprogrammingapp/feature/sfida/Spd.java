/*
 * Shows and edits a table that assigns a paper set and an exception type to each tray position,
 * with one row per tray taken from the "TrayPositionValues" widget info. init loads the tray list
 * and paper set values and builds the table once; setView and updateView load the "PaperSetAray"
 * JT_OBJECT_ARRAY into m_objArray, and setSelectedSpdValues writes it into the table. User edits
 * reach TableChanged, which updates m_objArray and passes it on through
 * fireFeaturePropertyChanged. Table row i and element i of m_availableTrayCollection stand for the
 * same tray, and m_loaded stays false while the code itself fills cells so those writes are not
 * treated as edits. The static getReportData builds report lines from JobData without any GUI
 * state.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JT_OBJECT_ARRAY;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfoExtended;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;
import com.obnetia.spire.papersets.PaperSetAppDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Feature panel whose public entry points do nothing unless the inherited m_spdMode flag is set.
 */
public class Spd extends SpireGuiFeature {

	/**
	 * Created in initGui, not in the constructor, so it stays null until init runs in SPD mode.
	 */
	private JTable spdTable;
	/**
	 * Columns are paper set (0), tray position (1) and exception type (2); rows are added in the
	 * same order as m_availableTrayCollection.
	 */
	private SpdTableModel spdModel = new SpdTableModel();
	/**
	 * Shared twice: it is the column 0 editor's combo, and findSelectedPaperSet searches its items
	 * to resolve paper sets.
	 */
	private BCellComboBox paperSetsComboBox = new BCellComboBox();
	private JPanel tablePanel = new JPanel();
	private JPanel bottomPanel = new JPanel();
	private SButton selectButton = new SButton();

	private static final String IMAGE_EDIT = "images/actions/edit.gif";
	private static final String IMAGE_EDIT_PRESSED = "images/actions/edit_pressed.gif";
	

	/**
	 * Working paper set array that table edits change in place; null until setView or updateView
	 * loads it, and reset to null by init.
	 */
	private JT_OBJECT_ARRAY m_objArray = null;
	private ValueList m_paperSetValueList = null;
	/**
	 * Text shown in column 0 for a tray with no paper set; also item 0 of every paper set combo;
	 * empty until initGui reads it.
	 */
	private String m_undefinedSTR = "";
	private Hashtable m_trayWidgets = null;
	/**
	 * WidgetInfo per tray; its index is the table row index used by getTrayRowIndex and
	 * getTrayByRowIndex.
	 */
	private Vector m_availableTrayCollection = null;
	private ArrayList m_trayIndex = null;
	/**
	 * Column 2 text for a UPS whose true insert flag is false or null; TRUE_INSERT_ON is the text
	 * for true.
	 */
	private static final String TRUE_INSERT_OFF = m_resourceBundle.getString("Exception");
	private static final String TRUE_INSERT_ON =  m_resourceBundle.getString("Insert");
	/**
	 * Pixel height of the bottom strip that holds the select button.
	 */
	private static final int SPD_BOTTOM_PANEL_HEIGHT = 24;

	/**
	 * Builds only the outer layout and button icons; the table itself waits for init.
	 */
	public Spd() {
		super();
		try {
			jbInit();

			loadIcons();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Sets the testability names of the GUI components.
	 */
	protected void setGuiTestablityNames() {
		paperSetsComboBox.setName( JobProgrammingIDsDefs.paperSetsComboBox.getID() );
		selectButton.setName( JobProgrammingIDsDefs.selectButtonSpd.getID() );
	}

	/**
	 * Must run after m_availableTrayCollection is set, since one row is added per tray here and
	 * rows are never added later.
	 */
	private void initGui() {
		// Read first because setPaperSetValues below puts this text as the first combo item.
		m_undefinedSTR = m_resourceBundle.getString("Undefined");
		//Setup table to hold individual print device information
		spdTable = new  JTable(spdModel);
		spdTable.setName(JobProgrammingIDsDefs.spdTable.getID());
		//setup columns
		spdModel.addColumn(m_resourceBundle.getString("Paper_Set"));
		spdModel.addColumn(m_resourceBundle.getString("Tray_Position"));
		spdModel.addColumn(m_resourceBundle.getString("Exception_Type"));

		//add paper set renderer and editor
		TableColumn column = spdTable.getColumnModel().getColumn(0) ;
		column.setCellRenderer(new ComboBoxCellRenderer()) ;
		// Fills the shared combo before it becomes the column 0 editor.
		setPaperSetValues(m_paperSetValueList, paperSetsComboBox);
		column.setCellEditor(new ComboBoxCellEditor(paperSetsComboBox)) ;

		//add Tray Position renderer
		column = spdTable.getColumnModel().getColumn(1);
		column.setCellRenderer(new WidgetInfoCellRenderer()) ;

		//add True Insert renderer and editor
		column = spdTable.getColumnModel().getColumn(2);
		column.setCellRenderer(new ComboBoxCellRenderer()) ;
		BCellComboBox trueInsertComboBox = new BCellComboBox();
		setTrueInsertValues(trueInsertComboBox);
		// Column 2 edits with a plain editor over the two fixed exception type strings.
		column.setCellEditor(new DefaultCellEditor(trueInsertComboBox)) ;

		if (m_availableTrayCollection != null) {
			// One array reused for every row; DefaultTableModel.addRow copies it into a new row,
			// and columns 0 and 2 stay null until setUndefinedPaperSets or setSelectedSpdValues
			// fills them.
			Object rowArray[] = new Object[3];
			for (int i = 0; i < m_availableTrayCollection.size() ; i++ ) {
				try {
					//also add a row to table
					WidgetInfo trayWidgetInfo = (WidgetInfo) m_availableTrayCollection.elementAt(i);
					rowArray[1] = trayWidgetInfo;
					spdModel.addRow(rowArray);
				} catch(Exception ex) {
					System.out.println(ex);
				}
			}
		}
		ListSelectionModel rowSM = spdTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				checkRowSelection(e);
			}
		});
		// Every model change, including programmatic setValueAt calls, goes through TableChanged,
		// which relies on m_loaded to tell edits from loading.
		spdModel.addTableModelListener(new TableModelListener(){
			public void tableChanged(TableModelEvent e){
				TableChanged(e);
			}
		});

		// Only column selection matters here; it decides whether the paper set select button is
		// usable.
		spdTable.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
			public void columnSelectionChanged(ListSelectionEvent e) {
				checkColumnSelection(e);
			}
			public void columnAdded(TableColumnModelEvent e) {}
			public void columnRemoved(TableColumnModelEvent e) {}
			public void columnMoved(TableColumnModelEvent e) {}
			public void columnMarginChanged(ChangeEvent e) {}
		});


		//add the table to panel
		tablePanel.setLayout(new BorderLayout());
		tablePanel.add(spdTable.getTableHeader(),BorderLayout.NORTH);
		tablePanel.add(spdTable,BorderLayout.CENTER);
		// Disabled until a cell in column 0 is selected.
		selectButton.setEnabled(false);
		BUI.setBStyle(spdTable);
	}



	/**
	 * Builds the GUI if needed, then fills m_objArray with five fixed UPS entries on named trays
	 * and shows them through setSelectedSpdValues.
	 */
	private void initGuiTEST(){
		//init m_availableTrayCollection
		if (m_availableTrayCollection == null){
			//get tray positions from value list widgets information
			WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
			m_availableTrayCollection = widgetsUtils.getWidgetsInfo("TrayPositionValues");
			initGui();
		}

		setUndefinedPaperSets();
		for(int j = 0; j < 5; j++){
			spdModel.setValueAt(TRUE_INSERT_OFF, j, 2);
		}

		try{
			//	for testing
			m_objArray = new JT_OBJECT_ARRAY();
			m_objArray.initData("PaperSetAray");
			UPS upsPaperSet = new UPS();
			upsPaperSet.initData("UPS");

			upsPaperSet.setTray("Tray1");
			upsPaperSet.setMediaName("Stock1");
			upsPaperSet.setTrueInsert(new Boolean(true));
			m_objArray.add(upsPaperSet);
			upsPaperSet = new UPS();
			upsPaperSet.initData("UPS");

			upsPaperSet.setTray("Tray2");
			upsPaperSet.setMediaName("Stock2");
			upsPaperSet.setTrueInsert(new Boolean(false));
			m_objArray.add(upsPaperSet);

			upsPaperSet = new UPS();
			upsPaperSet.initData("UPS");

			upsPaperSet.setTray("Tray3");
			upsPaperSet.setMediaName("Stock3");
			upsPaperSet.setTrueInsert(new Boolean(true));
			m_objArray.add(upsPaperSet);

			upsPaperSet = new UPS();
			upsPaperSet.initData("UPS");
			upsPaperSet.setTray("Tray4");
			upsPaperSet.setMediaName("Stock2");
			upsPaperSet.setTrueInsert(new Boolean(false));
			m_objArray.add(upsPaperSet);

			upsPaperSet = new UPS();
			upsPaperSet.initData("UPS");
			upsPaperSet.setTray("HCF");
			upsPaperSet.setMediaName("Stock3");
			upsPaperSet.setTrueInsert(new Boolean(true));
			m_objArray.add(upsPaperSet);

		}catch(Exception e){
		};
		setSelectedSpdValues();
	}


	/**
	 * Linear search for the first tray whose widget value equals the UPS tray name; for trays
	 * [Tray1, Tray2, HCF] and tray "HCF" it returns 2. Returns -1 for a null UPS, null tray, no
	 * tray list or no match.
	 */
	private int getTrayRowIndex(UPS paperSet){
		int res = -1;
		WidgetInfo trayWidgetInfo = null;
		if (paperSet != null){
			String selectedTray = paperSet.getTray();
			if (selectedTray != null && m_availableTrayCollection != null) {
				for (int i = 0; i < m_availableTrayCollection.size() ; i++ ) {
					trayWidgetInfo = (WidgetInfo) m_availableTrayCollection.elementAt(i);
					if (trayWidgetInfo != null && selectedTray.equals((String) trayWidgetInfo.getValue() )){
						res = i;
						break;
					}
				}
			}
		}
		return res;
	}


	/**
	 * Inverse of getTrayRowIndex: row 2 in the list above gives "HCF"; rows outside the list give
	 * null.
	 */
	private String getTrayByRowIndex(int row){
		String tray = null;
		if (m_availableTrayCollection != null && row >= 0 && row < m_availableTrayCollection.size()){
			WidgetInfo trayWidgetInfo = (WidgetInfo) m_availableTrayCollection.elementAt(row);
			if (trayWidgetInfo != null){
				tray = (String) trayWidgetInfo.getValue();
			}
		}
		return tray;
	}

	private void checkRowSelection(ListSelectionEvent e) {
		// Ignores intermediate events fired while the selection is still being dragged.
		if (e.getValueIsAdjusting()) {
			return;
		}
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();

		}
	}

	private void checkColumnSelection(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (!lsm.isSelectionEmpty()) {
			int selectedColumn = lsm.getMinSelectionIndex();
			// Decides from the table's selected column rather than the event index, so the button
			// follows the anchor column.
			if (spdTable.getSelectedColumn() == 0){
				selectButton.setEnabled(true);
			}else{
				selectButton.setEnabled(false);
			}
		}
	}

	/**
	 * Resets column 0 of every tray row to the undefined text; the exception column is left as it
	 * was.
	 */
	private void setUndefinedPaperSets(){
		if (m_availableTrayCollection != null) {
			for (int i = 0; i < m_availableTrayCollection.size() ; i++ ) {
				spdModel.setValueAt(m_undefinedSTR, i, 0);
			}
		}
	}


	/**
	 * A missing image leaves the button without that icon instead of failing.
	 */
	protected void loadIcons(){
		ImageIcon icon;

		//Load and set the select button icons
		icon = BAAUtils.loadImageIcon(IMAGE_EDIT);
		if (icon != null) {
			selectButton.setIcon(icon);
		}
		icon = BAAUtils.loadImageIcon(IMAGE_EDIT_PRESSED);
		if (icon != null) {
			selectButton.setPressedIcon(icon);
		}
	}



	public Vector getFeatureKeyNames(){
		Vector resVector = new Vector();
		resVector.add("PageExceptionsThroughSPD");
		resVector.add("PaperSetAray");
		resVector.add("PaperSets");
		return resVector;
	}


	/**
	 * Returns a title entry followed by one line per tray, or an empty vector when the SPD flag is
	 * false. A missing or non-Boolean flag throws inside the try, and the vector is returned as
	 * built so far.
	 */
	public static Vector getReportData(JTModel model, JobData data){
		Vector resVector = new Vector();
		try {
			boolean isSpd = ((Boolean) data.getCurrentValue("PageExceptionsThroughSPD")).booleanValue();
			if (isSpd){
				ReportData reportData = new ReportData(m_resourceBundle.getString("SPD_Report_title"), 3);
				resVector.addElement(reportData);
				JT_OBJECT_ARRAY paperSetArray = (JT_OBJECT_ARRAY)data.getCurrentValue("PaperSetAray");
				//get tray positions from value list widgets information
				WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
				// Reads the tray list directly because this static method cannot use the
				// instance's m_availableTrayCollection.
				Vector availableTrayCollection = widgetsUtils.getWidgetsInfo("TrayPositionValues");
				for(int i = 0; i < availableTrayCollection.size(); i++){
					WidgetInfo trayWidgetInfo = (WidgetInfo)availableTrayCollection.elementAt(i);
					fillTrayPositionReportData(resVector, paperSetArray, trayWidgetInfo);
				}
			}
		}catch(Exception e){

		}
		return resVector;
	}


	/*
	 * This method fills the line for the report viewer
	 *
	 */
	protected static void fillTrayPositionReportData(Vector resVector, JT_OBJECT_ARRAY paperSetArray, WidgetInfo trayWidgetInfo){
		try{
			String setName = m_resourceBundle.getString("Undefined");
			String exceptionType = m_resourceBundle.getString("Exception");
			String tray = (String) trayWidgetInfo.getValue();

			if (tray != null && paperSetArray != null){
				// JT_OBJECT_ARRAY iteration is a cursor kept by the array, so every scan rewinds
				// before calling nextUPS.
				paperSetArray.rewindGroups();
				UPS upsTmp = paperSetArray.nextUPS();
				while (upsTmp != null){
					if(tray.equals(upsTmp.getTray())) {
						if (upsTmp.getMediaName() != null){
							setName = upsTmp.getMediaName();
						}
						if (upsTmp.getTrueInsert() != null && upsTmp.getTrueInsert().booleanValue()){
							exceptionType = m_resourceBundle.getString("Insert");
						}
						break;
					}
					upsTmp = paperSetArray.nextUPS();
				}
			}

			String value = m_resourceBundle.getString("Paper_set_") + " " + setName + " " +
							m_resourceBundle.getString("Tray_Position_") + " " +
							trayWidgetInfo.toString() + " " +
							m_resourceBundle.getString("Exception_Type_") + " " + exceptionType;

			// A tray whose processing throws adds no line, and later trays are still reported.
			ReportData reportData = new ReportData("", value, 0);
			resVector.addElement(reportData);
		} catch(Exception e) {	}
	}


	/**
	 * Clearing m_objArray makes the next setView or updateView reload the array; the tray list and
	 * table are built only on the first SPD-mode call, while the paper set list is refreshed every
	 * time.
	 */
	public void init(final JTModel model){
		m_objArray = null;
		if (m_spdMode){
			//get tray positions values
			m_trayWidgets = model.getWidgetsValues("TrayPositionValues");
			//get paper sets
			m_paperSetValueList = model.getOptionalValues("PaperSets");
			if (m_availableTrayCollection == null){
				//get tray positions from value list widgets information
				WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
				m_availableTrayCollection = widgetsUtils.getWidgetsInfo("TrayPositionValues");
				initGui();
			}
			updatePaperSetColumn();
		}
	}

	private void updatePaperSetColumn(){
		//refill paper set column
		setPaperSetValues(m_paperSetValueList, paperSetsComboBox);
	}

	public String setView(JobData data){
		String res = "";
		if(m_spdMode){
			// Keeps TableChanged from treating the cell writes below as user edits.
			m_loaded = false;
			try {
				if(data!=null) {
					boolean isSpd = ((Boolean) data.getCurrentValue("PageExceptionsThroughSPD")).booleanValue();
					if(isSpd) {
						Object paperSetArray = data.getCurrentValue("PaperSetAray");
						if(paperSetArray != null) {
							// Later table edits change this new array object, not the one stored
							// in JobData.
							m_objArray = new JT_OBJECT_ARRAY((JT_OBJECT_ARRAY)paperSetArray);
						} else {
							m_objArray=new JT_OBJECT_ARRAY();
							m_objArray.initData("PaperSetAray");
						}
						setSelectedSpdValues();
					}else{
						// With SPD turned off only column 0 is reset; m_objArray keeps its
						// previous contents.
						setUndefinedPaperSets();
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
			// Restored even when loading failed, so later edits are handled again.
			m_loaded = true;
		}
		return res;
	}

	public String updateView(Hashtable currentValues) {
		String res = "";
		if(m_spdMode) {
			m_loaded = false;
			try {
				// Only reacts when the change set carries the paper set key; other updates leave
				// the table as it is.
				if(currentValues!=null && currentValues.containsKey("PaperSetAray")) {
					Object paperSetArray = currentValues.get("PaperSetAray");
					if(paperSetArray != null) {
						// An array equal to the current one, such as the m_objArray that
						// TableChanged hands out, does not refill the table.
						if ((m_objArray == null) ||
						    (!(paperSetArray.equals(m_objArray)))) {
							m_objArray = new JT_OBJECT_ARRAY((JT_OBJECT_ARRAY)paperSetArray);
							setSelectedSpdValues();
						}
					} else {
						// A null array clears the table to undefined rows by loading an empty
						// array.
						m_objArray=new JT_OBJECT_ARRAY();
						m_objArray.initData("PaperSetAray");
						setSelectedSpdValues();
					}
				}
			}catch(Exception e) {
			}
			m_loaded = true;
		}
		return res;
	}

	/**
	 * Selects and focuses the first table row whose paper set still has to be selected.
	 */
	public void setFocusNonValidItem(){
		if (m_spdMode){
			for (int i = 0; i < spdTable.getRowCount(); i++){
				// Column 0 holds m_selectSTR for rows whose UPS has no matching item in the paper
				// set list; see setSelectedSpdValues.
				if (m_selectSTR.equals(spdTable.getValueAt(i, 0))){
					spdTable.setRowSelectionInterval(i, i);
					spdTable.setColumnSelectionInterval(0, 0);
					spdTable.scrollRectToVisible(spdTable.getCellRect(i, 0, true));
					spdTable.requestFocus();
					break;
				}
			}
		}
	}

	/**
	 * Returns 1 only for key "PaperSets" in SPD mode when a UPS media name is missing from the
	 * paper set list; every other case, including any exception, returns 0.
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues){
		int res = 0;
		if (m_spdMode){
			try{
				boolean isSpd = ((Boolean) data.getCurrentValue("PageExceptionsThroughSPD")).booleanValue();
				if (isSpd){
					if ("PaperSets".equals(keyName)){
						//spd paper set validation
						JT_OBJECT_ARRAY objArray = m_objArray;
						// Before setView has loaded m_objArray, validation reads the array
						// straight from JobData.
						if (m_objArray == null){
							Object paperSetArray = data.getCurrentValue("PaperSetAray");
							if(paperSetArray != null) {
								objArray = new JT_OBJECT_ARRAY((JT_OBJECT_ARRAY)paperSetArray);
							}
						}
						if(!isPaperSetResourceExist(objArray, missingValues)){
							res = 1;
						}
					}
				}
			} catch (Exception e){

			}
		}
		return res;
	}


	/*
	 * Verifies that every UPS object in the array has a corresponding paper set.
	 */
	protected boolean isPaperSetResourceExist(JT_OBJECT_ARRAY objArray, Vector missingValues){
		boolean exist = true;
		try{
			if(objArray != null){
				objArray.rewindGroups();
				UPS paperSet = objArray.nextUPS();
				int index;
				while (paperSet != null){
					index = findSelectedPaperSet(paperSet);
					if (index < 0){
						if(missingValues != null){
							missingValues.addElement(paperSet.getMediaName());
						}
						exist = false;
					}
					paperSet = objArray.nextUPS();
				}
			}
		}catch(Exception e){

		}
		return exist;
	}


	/*
	 * Returns the combo box index of the paper set with the same media name, or -1
	 */
	private int findSelectedPaperSet(UPS paperSet){
		int index = -1;
		UPS currentPaperSet = null;
		for (int i = 0; i < paperSetsComboBox.getItemCount(); i++){
			if (!(paperSetsComboBox.getItemAt(i)).toString().equals(m_selectSTR)){
				if (!(paperSetsComboBox.getItemAt(i)).toString().equals(m_undefinedSTR)){
					currentPaperSet = (UPS) paperSetsComboBox.getItemAt(i);
					if(currentPaperSet.getMediaName().equals(paperSet.getMediaName())){
						index = i;
						break;
					}
				}
			}
		}
		return index;
	}

	/*
	 * Method looking for UPS in object array by tray name
	 */
	private UPS getPaperSetByTray(String tray){
		UPS selectedPaperSet = null;
		if (m_objArray != null){
			boolean found = false;
			m_objArray.rewindGroups();
			try{
				UPS paperSet = m_objArray.nextUPS();
				while (paperSet != null && !found){
					if (paperSet.getTray().equals(tray)){
						selectedPaperSet = paperSet;
						found = true;
					}
					paperSet = m_objArray.nextUPS();
				}
			}catch(ComplexObjException ex){

			}

		}
		return selectedPaperSet;
	}

	/*
	 * This method sets spd table paper set and tray positions values accordingly to specified jT_OBJECT_ARRAY object values.
	 */
	private void setSelectedSpdValues(){
		// Without this, each setValueAt below would reach TableChanged and be written back into
		// m_objArray.
		m_loaded = false;
		setUndefinedPaperSets();

		int i = -1;
		int j, paperSetRowCount = -1;
		if (m_availableTrayCollection != null) {
			paperSetRowCount = m_availableTrayCollection.size();
			for (j = 0; j < paperSetRowCount ; j++){
				spdModel.setValueAt(TRUE_INSERT_OFF, j, 2);
			}
		}
		if(m_objArray != null){
			m_objArray.rewindGroups();
			try{
				UPS paperSet = m_objArray.nextUPS();
				while (paperSet != null){
					i = getTrayRowIndex(paperSet);
					//set only valid corresponding tray
					if (i >= 0 && i < paperSetRowCount){
						int index = findSelectedPaperSet(paperSet);
						if (index > -1){
							// The cell holds the UPS object itself; renderers and the editor show
							// it by its text.
							spdModel.setValueAt(paperSet, i, 0);
						}else{
							// Remove then add keeps one copy of m_selectSTR at the end of the
							// shared combo, however many rows need it.
							paperSetsComboBox.removeItem(m_selectSTR);
							paperSetsComboBox.addItem(m_selectSTR);
							spdModel.setValueAt(m_selectSTR, i, 0);
						}
						// A null flag counts as false.
						if(paperSet.getTrueInsert() != null && paperSet.getTrueInsert()){
							spdModel.setValueAt(TRUE_INSERT_ON, i, 2);
						}else{
							spdModel.setValueAt(TRUE_INSERT_OFF, i, 2);
						}
					}
					paperSet = m_objArray.nextUPS();
				}
			}catch(ComplexObjException ex){
				ex.printStackTrace();
			}
		}

		m_loaded = true;
	}

	/**
	 * Rebuilds the list as the undefined text followed by every value in the list, then restores
	 * the previous selection if possible. setPaperSetValues also drops any m_selectSTR item, which
	 * setSelectedSpdValues adds back when needed.
	 */
	private void setPaperSetValues(ValueList valueList, JComboBox comboBox){
		Object selectedItem = comboBox.getSelectedItem();
		comboBox.removeAllItems();
		comboBox.addItem(m_undefinedSTR);
		try{
			if (valueList != null){
				Object value;
				valueList.rewind();
				value = valueList.nextValue();
				while (value != null){
					comboBox.addItem(value);
					value = valueList.nextValue();
				}
				if (selectedItem != null){
					comboBox.setSelectedItem(selectedItem);
				}
			}
		}catch(Exception   e) {
		}
	}

	/**
	 * Same rebuild for the two exception type strings, keeping the earlier choice.
	 */
	private void setTrueInsertValues(JComboBox comboBox){
		Object selectedItem = comboBox.getSelectedItem();
		comboBox.removeAllItems();
		comboBox.addItem(TRUE_INSERT_OFF);
		comboBox.addItem(TRUE_INSERT_ON);
		if (selectedItem != null){
			comboBox.setSelectedItem(selectedItem);
		}
	}


	/**
	 * Refreshes only the combo items; cells already holding UPS objects are not re-checked against
	 * the new list.
	 */
	public void updateOptionalValues(Hashtable optionalValues) {
		if(m_spdMode) {
			if((optionalValues != null) && optionalValues.containsKey("PaperSets")) {
				m_paperSetValueList = (ValueList)optionalValues.get("PaperSets");
				updatePaperSetColumn();
			}
		}
	}

	/**
	 * This form always reports 0; validation is done by the three-argument getStatus.
	 */
	public int getStatus(JobData data) {
		return 0;
	}


	private void jbInit() throws Exception{
		this.setLayout(new BorderLayout());
		// Null layout, so the select button is placed by its absolute bounds.
		bottomPanel.setLayout(null);
		//======== this ========
		int width = 570;
		int height = 306;
		this.setBounds(new Rectangle(0, 0, width, 326));
		//======== tablePanel ========
		tablePanel.setSize(width,height);
		//======== bottomPanel ========
		bottomPanel.setSize(width, SPD_BOTTOM_PANEL_HEIGHT);
		bottomPanel.setMinimumSize(new Dimension(width,SPD_BOTTOM_PANEL_HEIGHT));
		bottomPanel.setPreferredSize(new Dimension(width,SPD_BOTTOM_PANEL_HEIGHT));
		bottomPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		//---- selectButton ----
		selectButton.setBounds(new Rectangle(0, 6, 22, 18));
		selectButton.setText("");
		selectButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				selectButton_actionPerformed(e);
			}
		});

		this.add(tablePanel, BorderLayout.CENTER);
		this.add(bottomPanel , BorderLayout.SOUTH) ;
		bottomPanel.add(selectButton, null);

	}

	/**
	 * Lets the user choose a paper set in a dialog and writes it into the selected row. A choice
	 * whose media name is not in the combo list changes nothing; otherwise the combo's own UPS
	 * item, not the dialog's object, is stored in the cell.
	 */
	void selectButton_actionPerformed(ActionEvent e) {
		UPS paperSet = null;
		if (m_view != null){
			PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
			paperSet = paperSetsDialog.getDialogResult();
		}
		if (paperSet != null){
			int index = findSelectedPaperSet(paperSet);
			if (index > -1){
				paperSet = (UPS) paperSetsComboBox.getItemAt(index);
				int row = spdTable.getSelectedRow();
				// The combo is refilled before the write, so the list matches m_paperSetValueList
				// again.
				setPaperSetValues(m_paperSetValueList, paperSetsComboBox);
				spdModel.setValueAt(paperSet, row, 0);
				// JTable.setValueAt maps the view index to the model and writes the same cell
				// again, so TableChanged runs a second time with the same value.
				spdTable.setValueAt(paperSet, row, 0);
			}
		}
	}

	/**
	 * This method is called after table data has changed. The method check if
	 * the table editing caused really value changes. if not the method does nothing.
	 *
	 * @param e TableModelEvent of change
	 */
    protected void TableChanged(TableModelEvent e){
		if(m_loaded) {
			//only cell updates are handled
			if(e.getType()!=TableModelEvent.UPDATE) {
				return;
			}
			if(m_objArray != null) {
				Hashtable valuesChanged = new Hashtable();

				// Only the first row and the single column of the event are handled.
				int row = e.getFirstRow( );
				int col = e.getColumn( );

				Object obj = spdModel.getValueAt(row, col);
				UPS paperSet;
				UPS newPaperSet;
				String tray = getTrayByRowIndex(row);
				if (tray != null){
					paperSet = getPaperSetByTray(tray);
					if (col == 0){
						// Choosing the undefined text removes the tray's UPS, if it has one.
						if (obj.equals(m_undefinedSTR)){
							//removing
							if(paperSet != null){
								m_objArray.remove(paperSet);
								valuesChanged.put("PaperSetAray", m_objArray);
							}
						}else if(!obj.equals(m_selectSTR)){
							// Builds a new UPS from the chosen item so the combo's item is never
							// modified; it gets the row's tray and the flag currently shown in
							// column 2.
							newPaperSet = new UPS((UPS)obj);
							newPaperSet.setTray(tray);
							if (((String)spdModel.getValueAt(row, 2)).equals(TRUE_INSERT_ON)){
								newPaperSet.setTrueInsert(new Boolean(true));
							}else{
								newPaperSet.setTrueInsert(new Boolean(false));
							}
							if(paperSet != null){
								//change
								if (!paperSet.toString().equals(newPaperSet.toString())
										|| !paperSet.getTray().equals(newPaperSet.getTray())
									|| !newPaperSet.getTrueInsert().equals(paperSet.getTrueInsert())){
									m_objArray.remove(paperSet);
									m_objArray.add(newPaperSet);
									valuesChanged.put("PaperSetAray", m_objArray);
								}
							}else{
								//adding
								m_objArray.add(newPaperSet);
								valuesChanged.put("PaperSetAray", m_objArray);
							}
						}
					}else if (col == 2){
						//true insert changes
						if (paperSet != null){
							if (((String)spdModel.getValueAt(row, 2)).equals(TRUE_INSERT_ON)){
								//now must be on
								if (!Boolean.TRUE.equals(paperSet.getTrueInsert( ))){
									paperSet.setTrueInsert(new Boolean(true));
									valuesChanged.put("PaperSetAray", m_objArray);
								}
							}else{
								//now must be off
								if (Boolean.TRUE.equals(paperSet.getTrueInsert( ))){
									paperSet.setTrueInsert(new Boolean(false));
									valuesChanged.put("PaperSetAray", m_objArray);
								}
							}
						}
					}
					// One notification carries the whole array under its key.
					if (!valuesChanged.isEmpty()){
						fireFeaturePropertyChanged(valuesChanged);
					}
				}
			}
		}
	}

	/**
	 * Tray positions are fixed, so only column 1 refuses editing.
	 */
	class SpdTableModel extends DefaultTableModel {

		public SpdTableModel(){

		}

		//the tray position column is read-only
		public boolean isCellEditable(int row, int col){
			if (col == 1){
				return false;
			}
			return true;
		}
	}

	/**
	 * Shows a cell value as plain text on the table background, or empty text for null.
	 */
	class LabelCellRenderer extends DefaultTableCellRenderer {

	private JLabel label = null;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
			setBackground(table.getBackground());
			setText(value == null ? "" : value.toString());
			return this;
		}

	}

	/**
	 * Renders WidgetInfo values as text
	 */
	class WidgetInfoCellRenderer extends DefaultTableCellRenderer {

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
			setBackground(table.getBackground());
			setText("");
			if (value != null){
				// Matches exact class names, so any other type, including another subclass,
				// renders as empty text.
				if (value.getClass().getName().equals("com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo") ){
					WidgetInfo widgetInfo = (WidgetInfo) value;
					setText(widgetInfo.toString());
				}else if (value.getClass().getName().equals("com.obnetia.spire.javabase.resourcesparserutils.WidgetInfoExtended")){
					WidgetInfoExtended widgetInfo = (WidgetInfoExtended) value;
					setText(widgetInfo.toString());
				}
			}

			return this;
		}

	}


	/**
	 * Renders cell values with a combo box
	 */
	class ComboBoxCellRenderer extends DefaultTableCellRenderer {

		/**
		 * One combo is created lazily and reused for every cell this renderer paints.
		 */
		private BCellComboBox cb = null;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
			return getComboBoxRendererComponent(table, value, isSelected, hasFocus, row, column);

		}

		private Component getComboBoxRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
			if (cb == null){
				cb = new BCellComboBox();
				cb.setRequestFocusEnabled(true);
				cb.setFocusable(true);
				cb.setBackground(table.getBackground());
				cb.setFont(BUI.getPlainFont());
				cb.setBorder(null);
			}
			// Holds only the cell value, so the cell looks like a closed combo showing that value;
			// a null value shows an empty combo.
			cb.removeAllItems();
			if ( value != null){
				cb.addItem(value);
				cb.setSelectedIndex(0);
			}
			return cb;
		}

	}

	/**
	 * Combo box editor that refills its items for the edited column
	 */
	class ComboBoxCellEditor extends DefaultCellEditor {

		ComboBoxCellEditor(){
			super(new BCellComboBox(new LineBorder(Color.BLACK)));
		}

		/**
		 * Column 0 passes the shared paperSetsComboBox, so editing refills the same combo that
		 * findSelectedPaperSet searches.
		 */
		ComboBoxCellEditor(BCellComboBox cb){
			super(cb);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column){


			JComboBox cb = (JComboBox) editorComponent;

			cb.setBackground(table.getBackground());
			cb.setFont(BUI.getPlainFont());
			cb.setFocusable(true);
			cb.setRequestFocusEnabled(true);
			// The items are rebuilt on each edit, so list changes made by updateOptionalValues
			// show up the next time a cell is edited.
			cb.removeAllItems();
			if (column == 0){
				setPaperSetValues(m_paperSetValueList, cb);
				//when the value is m_selectSTR then the item not in list
				if (value.equals(m_selectSTR)){
					cb.addItem(m_selectSTR);
					cb.setSelectedItem(m_selectSTR);
				}
			}else{
				// Any other column gets the two exception type strings.
				setTrueInsertValues(cb);
			}
			//select the item whose text matches the value
			System.out.println("value1 " + value.toString());
			Object item;
			// Matches by text because the cell may hold a UPS object that is not one of the
			// combo's items; for example, a cell showing "Stock2" selects the item whose text is
			// "Stock2".
			for (int i = 0; i < cb.getItemCount(); i++){
				item = cb.getItemAt(i);
				if (item.toString().equals(value.toString())){
					cb.setSelectedIndex(i);
					break;
				}
			}

			System.out.println("value2 " + cb.getSelectedItem().toString());


			return editorComponent;
		}


	}

}
