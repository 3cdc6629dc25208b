/*
 * Builds the Swing panel for testing spots from a spot library: the user picks a device and
 * template, sets per-separation CMYK ranges for each listed spot, counts the resulting test tables
 * and submits the test. The constructor loads device names and a per-device template table from
 * SpotTestDataLogi, then fills the combos and spot list before jbInit lays them out. Selecting a
 * spot saves the fields of the previously shown spot into m_spotsForTestTbl, but only if they
 * validate, then loads the new spot's saved or freshly derived values. The device and template
 * combos stay locked after a selection until Reset runs or the list empties. The Test button saves
 * the current spot, sums table counts over all saved spots, asks SpotTestDataLogi to start the
 * test and, on a zero or negative status, hands the returned input files and path to BCenter.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control.SpotDB_controlInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotDB_msg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * 
 * This class is the GUI component (JPanel) of SpotTest dialog , 
 * it popups whenever user wish to test a spot that added to the spot library
 */

public class SpotTestTab extends JPanel{	

	// Final static parameters
	private static final String PERCENT="%";
	/**
	 * Zero doubles as the default separation value and as the step meaning "this separation is not
	 * varied". The checks compare double steps and ranges against it.
	 */
	private static final int DEFAULT_VAL=0;
	/**
	 * Upper limit on the steps one separation may produce. For example, a range of 100 with a step
	 * of 8 gives (int)(12.5+0.5+1) = 14 steps, which checkFieldsValuesValidity rejects.
	 */
	private static final int MAX_NUM_OF_SQUARES=13;
	private static final ImageIcon REMOVE_ICON = BAAUtils.loadImageIcon("images/actions/remove.gif");
	private static final ImageIcon PRESSED_REMOVE_ICON= BAAUtils.loadImageIcon("images/actions/remove_pressed.gif");
	/**
	 * These three keys are used only by executeTest, which builds the BCenter invocation and its
	 * argument array from them.
	 */
	private static final String TEMPLATE_KEY = "Template";
	private static final String JTE_KEY = "JTE";
	private static final String JTE_AUTO_SUBMIT_KEY = "autoSubmit";
	// DATA PROPERTIES
	private SpotTestDataLogi m_dataLogi;
	private String m_spotLibrary; // Spot Library Name
	private java.util.Vector m_devices; 
	/**
	 * Maps each device name from m_devices to a Vector of its template names.
	 * setDeviceColorSetting and setTemplatesForDevice cast each looked-up value to a Vector.
	 */
	private java.util.Hashtable m_templatesTbl; // keys= DeviceName
	// data for spots that added to Spot-Library
	private java.util.Hashtable m_spotsInfoTbl = new java.util.Hashtable();
	private java.util.Vector m_spotsList = new java.util.Vector();
	// Data for spots that user decided to init 
	private java.util.Vector m_spotsForTestNames=new java.util.Vector();
	/**
	 * Holds the spots whose test parameters have been saved, keyed by spot name.
	 * m_spotsForTestNames keeps the same keys in the order they were first saved, and both are
	 * passed to StartTest.
	 */
	private java.util.Hashtable m_spotsForTestTbl=new java.util.Hashtable();
	// Local Properties
	private javax.swing.DefaultListModel model = new javax.swing.DefaultListModel();
	/**
	 * Name of the spot whose values the fields show. An empty string means no spot is loaded, so
	 * selectSpotForTest skips saving before it loads the next spot.
	 */
	private String m_currentSelectedSep = "";
	/**
	 * True when the fields hold usable values for the current spot. While false, saveSpotForTest
	 * stores nothing, so a spot with no values found never enters the test.
	 */
	private boolean m_legalSpot=false;
	private BCenter m_bcenter;
 
	
	BLabel deviceLB = new BLabel();
	BLabel colorSettingLB = new BLabel();
	/**
	 * Unlike the other components this combo is not created here. updateAllParameters builds it
	 * from the device list before jbInit positions it.
	 */
	BComboBox deviceCombo;
	BComboBox templatesCombo= new BComboBox();
 
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	JScrollPane jScrollPane1 = new JScrollPane();
	BList spotList= new BList(model);
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	BLabel NumOfTblLB = new BLabel();
	BButton removeB = new BButton(REMOVE_ICON);
	BTextField calcTF = new BTextField();
	BButton calculateB = new BButton();
	BButton resetB = new BButton();
	BButton testB = new BButton();
	BLabel sepsLB = new BLabel();
	BLabel cyanLB = new BLabel();
	BLabel magentaLB = new BLabel();
	BLabel yellowLB = new BLabel();
	BLabel blackLB = new BLabel();
	BLabel minLB = new BLabel();
	BLabel valueLB = new BLabel();
	BLabel MaxvalLB = new BLabel();
	BLabel StepLB = new BLabel();
	BUnitTextField cyanMinTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField magentaMinTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField yellowMinTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField BlackMinTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BLabel Cyan = new BLabel();
	BLabel Magenta = new BLabel();
	BLabel Yellow = new BLabel();
	BLabel Black = new BLabel();
	BUnitTextField cyanValTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField magentaValTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField yellowValTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField blackValTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField cyanMaxTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField yellowMaxTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField BlackMaxTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField magentaMaxTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField cyanStepTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField yellowStepTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField BlackStepTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BUnitTextField magentaStepTF = new BUnitTextField(SpotTestTab.PERCENT,0.0,100.0, 2);
	BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();

	/**
	 * Listeners registered through the overrides below are added to both this support object and
	 * the JComponent's own support.
	 */
	transient private PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
	/**
	 * Removes the specified listener from this component
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l){

		// Removal mirrors addPropertyChangeListener, detaching the listener from both the
		// superclass and the local support.
		super.removePropertyChangeListener(l);
		propertyChangeListeners.removePropertyChangeListener(l);

	}

	/**
	 * Adds the specified listener to this component
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l){
		// Registers on the superclass so standard JComponent property events still reach the
		// listener, and also on the local support.
		super.addPropertyChangeListener(l);
		propertyChangeListeners.addPropertyChangeListener(l);

	}


	/**
	 * Changing the device reloads the template combo. setDeviceColorSetting detaches this listener
	 * while it sets the initial selection.
	 */
	ActionListener m_deviceListener= new ActionListener(){
		public void actionPerformed(ActionEvent e){
			setTemplatesForDevice();
		}
	};
	ActionListener m_calcListener= new ActionListener(){
		public void actionPerformed(ActionEvent e){
			calculateTable();
		}
	};
	ActionListener m_resetListener= new ActionListener(){
		public void actionPerformed(ActionEvent e){
			Reset();
		}
	};
	ActionListener m_testListener= new ActionListener(){
		public void actionPerformed(ActionEvent e){
			TestAllSpotsInList();
		}
	};

	ActionListener m_removeListener= new ActionListener(){
		public void actionPerformed(ActionEvent e){
			removeSpotFromTest();
		}
	};

	/**
	 * This listener is removed and re-added around every programmatic change to the list
	 * selection, so code-driven selections do not re-enter selectSpotForTest.
	 */
	ListSelectionListener m_listListener= new ListSelectionListener(){
		public void valueChanged(javax.swing.event.ListSelectionEvent e2){
			// Acts only on the final event of a selection change, so each selection (mouse,
			// keyboard or programmatic) runs the save and load logic once.
			if(!e2.getValueIsAdjusting())
				selectSpotForTest();
		}
	};

	/**
	 * If no devices or no templates are found, the constructor shows an error and returns before
	 * jbInit, so the panel is left with no components. Any exception is printed and construction
	 * ends the same way.
	 */
	public SpotTestTab(BCenter bcenter, String spotLib, SpotInfo[] spots,SpotDB_controlInterface listener) {
		try 
		{
			m_bcenter = bcenter;
			
			m_spotLibrary = spotLib;
			m_dataLogi=new SpotTestDataLogi(bcenter.getConnector());
			m_devices=m_dataLogi.getLogicNames();
			if(m_devices==null)
			{
				BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoConfiguredDevices"), "Spot Test", JOptionPane.ERROR_MESSAGE);
				return;
			}
			m_templatesTbl=m_dataLogi.getTemplatesTbl();
			if((m_templatesTbl==null)||(m_templatesTbl.size()==0))
			{
				BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoTemplates"), "Spot Test", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// The order matters: updateAllParameters creates deviceCombo, which
			// setTemplatesForDevice reads and jbInit positions. updateSpotList fills the list
			// model before jbInit places the list in the scroll pane.
			updateAllParameters();
			setTemplatesForDevice();
			updateSpotList(spots);
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

  /**
   * This function is called by the constructor , it initialize the GUI components
  **/
  void jbInit() throws Exception 
  {
    // Uses absolute positioning. The four separation rows sit at y = 120, 146, 172 and 198, and
    // the columns Min, Value, Max and Step start at x = 302, 369, 436 and 503.
    this.setPreferredSize(new Dimension(580, 310));
    this.setBackground(new Color(238, 238, 238));
    bHorizontalSeparator1.setBounds(new Rectangle(16, 77, 548, 10));
    deviceLB.setText("Device:");
    deviceLB.setBounds(new Rectangle(16, 18, 43, 16));
    // With a null layout, every component relies on its explicit setBounds call. A component added
    // without bounds has zero size and does not show.
    this.setLayout(null);
    colorSettingLB.setText("Color Settings:");
    colorSettingLB.setBounds(new Rectangle(16, 45, 74, 16));
    // deviceCombo must already exist here, which holds only when updateAllParameters ran first in
    // the constructor.
    deviceCombo.setBounds(new Rectangle(91, 18, 149, 20));
    deviceCombo.addActionListener(m_deviceListener);
    templatesCombo.setBounds(new Rectangle(91, 45, 149, 20));
	jScrollPane1.setBounds(new Rectangle(16, 97, 194, 129));
	jScrollPane1.getViewport().setBackground(java.awt.Color.white);
	bHorizontalSeparator2.setBounds(new Rectangle(16, 258, 548, 10));
	NumOfTblLB.setText("No. of Tables:");
	NumOfTblLB.setBounds(new Rectangle(16, 272, 71, 16));
    
	// The remove button is sized to the icon's own width and height.
	removeB.setBounds(new Rectangle(16, 230, REMOVE_ICON.getIconWidth(), REMOVE_ICON.getIconHeight()));
    removeB.setText("");
    removeB.setPressedIcon(PRESSED_REMOVE_ICON);
    removeB.addActionListener(m_removeListener);
    calcTF.setToolTipText("");
    // Not editable: only calculateTable, setFieldsWithSpotVal and showSelectedSpotValues write the
    // table count. saveSpotForTest parses this text as an integer.
    calcTF.setEditable(false);
    calcTF.setText("0");
    calcTF.setBounds(new Rectangle(86, 272, 61, 20));
    calculateB.setBounds(new Rectangle(155, 272, 65, 20));
    calculateB.setText("Calculate");
    calculateB.addActionListener(m_calcListener);
    resetB.setBounds(new Rectangle(390, 272, 65, 20));
    resetB.setText("Reset");
    resetB.addActionListener(m_resetListener);
    testB.setBounds(new Rectangle(463, 272, 65, 20));
    testB.setText("Test");
    testB.addActionListener(m_testListener);
    sepsLB.setText("Separation");
    sepsLB.setBounds(new Rectangle(227, 97, 53, 16));
    cyanLB.setBackground(Color.cyan);
    cyanLB.setOpaque(true);
    cyanLB.setBounds(new Rectangle(227, 120, 20, 20));
    magentaLB.setBackground(Color.magenta);
    magentaLB.setOpaque(true);
    magentaLB.setBounds(new Rectangle(227, 146, 20, 20));
    yellowLB.setBackground(Color.yellow);
    yellowLB.setOpaque(true);
    yellowLB.setBounds(new Rectangle(227, 172, 20, 20));
    blackLB.setBackground(Color.black);
    blackLB.setOpaque(true);
    blackLB.setBounds(new Rectangle(227, 198, 20, 20));
    minLB.setText("Min. Value");
    minLB.setBounds(new Rectangle(307, 97, 55, 16));
    valueLB.setText("Value");
    valueLB.setBounds(new Rectangle(383, 97, 39, 16));
    MaxvalLB.setText("Max. Value");
    MaxvalLB.setBounds(new Rectangle(440, 97, 59, 16));
    StepLB.setText("Step By");
    StepLB.setBounds(new Rectangle(512, 97, 38, 16));
    cyanMinTF.setBounds(new Rectangle(302, 120, 61, 20));
    magentaMinTF.setBounds(new Rectangle(302, 146, 61, 20));
    yellowMinTF.setBounds(new Rectangle(302, 172, 61, 20));
    BlackMinTF.setBounds(new Rectangle(302, 198, 61, 20));
    Cyan.setText("Cyan");
    Cyan.setBounds(new Rectangle(252, 122, 38, 16));
    Magenta.setText("Magenta");
    Magenta.setBounds(new Rectangle(252, 148, 43, 16));
    Yellow.setText("Yellow");
    Yellow.setBounds(new Rectangle(252, 174, 43, 16));
    Black.setText("Black");
    Black.setBounds(new Rectangle(252, 200, 38, 16));
    // The spot value fields are read-only and show the value loaded for the spot. Min, max and
    // step remain editable within the 0 to 100 range the fields were built with.
    cyanValTF.setEditable(false);
    cyanValTF.setBounds(new Rectangle(369, 120, 61, 20));
    magentaValTF.setEditable(false);
    magentaValTF.setBounds(new Rectangle(369, 146, 61, 20));
    yellowValTF.setEditable(false);
    yellowValTF.setBounds(new Rectangle(369, 172, 61, 20));
    blackValTF.setEditable(false);
    blackValTF.setBounds(new Rectangle(369, 198, 61, 20));
    cyanMaxTF.setBounds(new Rectangle(436, 120, 61, 20));
    yellowMaxTF.setBounds(new Rectangle(436, 172, 61, 20));
    BlackMaxTF.setBounds(new Rectangle(436, 198, 61, 20));
    magentaMaxTF.setBounds(new Rectangle(436, 146, 61, 20));
    cyanStepTF.setBounds(new Rectangle(503, 120, 61, 20));
    yellowStepTF.setBounds(new Rectangle(503, 172, 61, 20));
    BlackStepTF.setBounds(new Rectangle(503, 198, 61, 20));
    magentaStepTF.setBounds(new Rectangle(503, 146, 61, 20));
    bHorizontalSeparator3.setBounds(new Rectangle(0, 318, 580, 10));
	spotList.setFont(deviceLB.getFont());

    this.add(deviceCombo, null);
    this.add(colorSettingLB, null);
    this.add(templatesCombo, null);
    this.add(deviceLB, null);
    this.add(bHorizontalSeparator1, null);
    this.add(jScrollPane1, null);
    // The list goes into the scroll pane's viewport rather than onto the panel, so it scrolls
    // inside the 194 by 129 area.
    jScrollPane1.getViewport().add(spotList, null);
    this.add(bHorizontalSeparator2, null);
    this.add(NumOfTblLB, null);
    this.add(removeB, null);
    this.add(calcTF, null);
    this.add(calculateB, null);
    this.add(resetB, null);
    this.add(testB, null);
    this.add(sepsLB, null);
    this.add(removeB, null);
    this.add(cyanLB, null);
    this.add(cyanMinTF, null);
    this.add(magentaMinTF, null);
    this.add(yellowLB, null);
    this.add(magentaLB, null);
    this.add(Yellow, null);
    this.add(Magenta, null);
    this.add(Black, null);
    this.add(BlackMinTF, null);
    this.add(yellowMinTF, null);
    this.add(Cyan, null);
    this.add(blackLB, null);
    this.add(minLB, null);
    this.add(cyanValTF, null);
    this.add(blackValTF, null);
    this.add(magentaValTF, null);
    this.add(yellowValTF, null);
    this.add(cyanMaxTF, null);
    this.add(magentaMaxTF, null);
    this.add(yellowMaxTF, null);
    this.add(BlackMaxTF, null);
    this.add(StepLB, null);
    this.add(valueLB, null);
    this.add(MaxvalLB, null);
    this.add(cyanStepTF, null);
    this.add(magentaStepTF, null);
    this.add(yellowStepTF, null);
    this.add(BlackStepTF, null);
    this.add(bHorizontalSeparator3, null);
  }
  
  // ############## Building & Reset Functions ############## //

	/**
	* Update the device and template parameters in the dialog
	*/
	private void updateAllParameters(){
		// If building the combo from m_devices throws, an empty combo is used instead.
		try{
			deviceCombo= new BComboBox(m_devices);
		}
		catch(Exception e){
			deviceCombo= new BComboBox(PrfDefines.emptyVector);
		}
		// Device lists
		setDeviceColorSetting();
	}

	/**
	 * Select the first device that has templates, and fill the templates combo with its templates
	 */
	private void setDeviceColorSetting(){
		// The listener is detached so setSelectedIndex does not fire setTemplatesForDevice while
		// the templates combo is being filled here. It is re-added once the loop ends.
		deviceCombo.removeActionListener(m_deviceListener);
		java.util.Vector templates;
		for(int i=0; i<m_devices.size(); i++){
			templates=(java.util.Vector)m_templatesTbl.get(m_devices.elementAt(i));
			// Picks the first device, in m_devices order, that has a non-empty template list. Its
			// templates fill the combo and the scan stops. If no device qualifies, no index is set
			// here.
			if(templates.size()!=0){
				for(int j=0; j<templates.size(); j++)
					templatesCombo.addItem(templates.elementAt(j));
				deviceCombo.setSelectedIndex(i);
				break;
			}
		}
		deviceCombo.addActionListener(m_deviceListener);
	}// END: setDeviceColorSetting

	/**
	 * Get selected device combo's selection, and fill templateCombo with the templates of that device
	 */
	private void setTemplatesForDevice(){ 
		// Clears the template combo and refills it from the table entry for the selected device.
		String selectedDevice=(String)deviceCombo.getSelectedItem();
		java.util.Vector templates=(java.util.Vector)m_templatesTbl.get(selectedDevice);
		templatesCombo.removeAllItems();
		if(!templates.isEmpty()){
			templatesCombo.setEnabled(true);
			for(int j=0; j<templates.size(); j++)
				templatesCombo.addItem(templates.elementAt(j));
		}
		else{
			// "None" is a placeholder in a disabled combo. selectSpotForTest and
			// TestAllSpotsInList compare the selected item against this exact string to block work
			// without a template.
			templatesCombo.addItem("None");
			templatesCombo.setEnabled(false);
		}

	}// END: setTemplatesForDevice

	/**
	 * Get Spots array , update m_spotsList ( Store the names of spots ), and spotInfoTbl ( store value of spots
	 * in CMYK , LAB , ColorChangeType etc.... )
	 * @param spots array of spots in the spot library
	 */
	private void updateSpotList(SpotInfo[] spots){
		// With no spots, an error is shown and the selection listener is never registered, so list
		// clicks trigger nothing.
		if((spots==null)||(spots.length==0)){
			BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoSpotsForTest"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			return;
		}
		else{
			// Each spot name goes into the name vector, the info table and the list model. A
			// repeated name appears twice in the list, but its table entry keeps only the last
			// SpotInfo.
			for(int i=0; i<spots.length; i++){
				m_spotsList.addElement(spots[i].getSpotName());
				m_spotsInfoTbl.put(spots[i].getSpotName(), spots[i]);
				model.addElement(spots[i].getSpotName());
			}
			// Single selection keeps getSelectedIndex and getSelectedValue pointing to one row,
			// which every handler here assumes.
			spotList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			spotList.addListSelectionListener(m_listListener);
		}

	}// END: updateSpotList

	
  // ############## Data & Logical Functions ############## //

	/*
	 * Update dialog and Hashtable with appropriate values of SpotName, and allow user to change those values
	 */
	private void selectSpotForTest(){
		// Without a real template no values can be derived. The new selection is cleared with the
		// listener detached, so clearing does not call this method again.
		if(((String)templatesCombo.getSelectedItem()).equals("None")){
			BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoSelectedTemplate"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			spotList.removeListSelectionListener(m_listListener);
			spotList.removeSelectionInterval(spotList.getSelectedIndex(), spotList.getSelectedIndex());
			spotList.addListSelectionListener(m_listListener);
			return;
		}
		// The combos are locked once a spot is loaded, because saved spot values were computed for
		// this device and template. Reset and removing the last spot unlock them.
		this.deviceCombo.setEnabled(false);
		this.templatesCombo.setEnabled(false);
		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		// Before switching, the spot on screen is saved. If its fields fail validation, the list
		// selection goes back to that spot and the new one is not loaded, so invalid input cannot
		// be lost by clicking away.
		if(!m_currentSelectedSep.equals("")){
			boolean succsess=saveSpotForTest();
			if(!succsess){
				spotList.removeListSelectionListener(m_listListener);
				// setSelectedValue with true also scrolls the list to the restored row. The
				// listener is detached so the revert does not re-enter this method.
				spotList.setSelectedValue(m_currentSelectedSep, true);
				spotList.addListSelectionListener(m_listListener);
				this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
				return;
			}
		}
		// The selection can be null when it was cleared, for example by removeSelectionInterval.
		// In that case nothing is loaded and the fields keep their last values.
		m_currentSelectedSep=(String)spotList.getSelectedValue();
		if (m_currentSelectedSep == null) {
		      this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		      return;
		}
		// A previously saved spot shows its stored min, max, step and table count. An unsaved spot
		// has its values derived from the library data instead.
		SpotForTest spot=(SpotForTest)m_spotsForTestTbl.get(m_currentSelectedSep);
		if(spot==null)
			setNewSpotValues();
		else {
			m_legalSpot=true;
			showSelectedSpotValues(spot);
		}

		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));

	}// END: selectSpotForTest

	/*
	 * Get appropriate values of given spot (Cmyk or Lab), and to calculate NEW_SPOT values
	 */
	private void setNewSpotValues(){
		double [] cmykVal;
		// The mask bits are checked in order 1, 2, 4, and the first set bit decides the source of
		// the values. If none of these bits is set, the fields and m_legalSpot are left unchanged.
		int mask=((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getMask();
		int tmp=0;
		tmp=mask & 1;	// MASK: 0001
		// User wishes to init spot by LAB value
		if(tmp==1){ 
			// Bit 1 path: the spot's LAB value is converted through SpotTestDataLogi for the
			// selected spot, library, device and template. A null LAB skips the call and leaves
			// cmykVal null.
			cmykVal=null;
			try {
				double []lab =((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getLABVal();
				if(lab!=null)
					cmykVal=m_dataLogi.getValueOfSpot(m_currentSelectedSep, m_spotLibrary, (String)deviceCombo.getSelectedItem(), (String)templatesCombo.getSelectedItem(),lab );				
			}
			catch(Exception e){
				e.printStackTrace();
			}
			
				// A true Status() after the conversion is treated as a template error. The fields
				// are zeroed and the spot is marked unusable, so it will not be saved.
				if(m_dataLogi.Status()==true){
					BOptionPane.showMessageDialog( null,SpotDB_msg.msgByKey("SDB_TemplateError") ,"Spot Test",JOptionPane.ERROR_MESSAGE); 
					setFieldsWithSpotVal(new double[]{DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL}, true);
					m_legalSpot=false;
					return;
				}
			// No values obtained from LAB: fall back to the equivalent CMYK values if allowed
				if(cmykVal==null)
				{
					// With no converted value, the library CMYK is used only if bit 2 is also set.
					// Otherwise the spot gets zero fields and is marked unusable.
					if((mask & 2)!=2){
						BOptionPane.showMessageDialog(null, SpotDB_msg.formatMessage("SDB_NoSpotValuesFound", m_currentSelectedSep), "Spot Test", JOptionPane.ERROR_MESSAGE);
						setFieldsWithSpotVal(new double[]{DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL}, true);
						m_legalSpot=false;
						return;
					}
					// The fallback warning is shown only when the template has an ICC profile.
					// Either way the library CMYK values are loaded and the spot counts as usable.
					if(m_dataLogi.TemplateWithICC()) {
						BOptionPane.showMessageDialog(null, SpotDB_msg.formatMessage("SDB_NoLabUsingCmykEquiv", m_currentSelectedSep), "Spot Test", JOptionPane.ERROR_MESSAGE);}
					setFieldsWithSpotVal(((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getCmykVal(), false);
					m_legalSpot=true;
					return;
				}
				setFieldsWithSpotVal(cmykVal, false);
				m_legalSpot=true;
				return;
		}
		// Bit 2 alone means the library already holds CMYK values, which are used as they are.
		tmp=mask & 2;	// MASK: 0010
		// CMYK Values Were Found in Spot Library , We will use those values ! 
		if(tmp==2){  
			setFieldsWithSpotVal(((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getCmykVal(), false);
			m_legalSpot=true;
			return;
		}
		tmp=mask & 4;   // MASK: 0100
		//(If we cant obtain spot values) --> Use Default Values and Let User Add Values To That Spot
		if(tmp==4){
			BOptionPane.showMessageDialog(null, SpotDB_msg.formatMessage("SDB_NoSpotValuesFound", m_currentSelectedSep), "Spot Test", JOptionPane.ERROR_MESSAGE);
			setFieldsWithSpotVal(new double[]{DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL}, true);
			m_legalSpot=false;
			return;
		}
		
	}// END: setNewSpotValues

	/*
	 * Set values of dialog fields , using dialog fields make:  spot,minimum,maximum and step values 
	 * @param cmykVal value of spot
	 * @param reset whether the number of tables is reset to 0 (otherwise it is set to 1)
	 */
	private void setFieldsWithSpotVal(double cmykVal[], boolean reset){
		// Min and max are set equal to the value and the step to zero. That gives a zero range
		// with zero step, which passes validation and contributes a step count of 0.
		this.cyanValTF.setValue(cmykVal[0]);
		this.cyanMinTF.setValue(cmykVal[0]);
		this.cyanMaxTF.setValue(cmykVal[0]);
		this.cyanStepTF.setValue(DEFAULT_VAL);
		this.magentaValTF.setValue(cmykVal[1]);
		this.magentaMinTF.setValue(cmykVal[1]);
		this.magentaMaxTF.setValue(cmykVal[1]);
		this.magentaStepTF.setValue(DEFAULT_VAL);
		this.yellowValTF.setValue(cmykVal[2]);
		this.yellowMinTF.setValue(cmykVal[2]);
		this.yellowMaxTF.setValue(cmykVal[2]);
		this.yellowStepTF.setValue(DEFAULT_VAL);
		this.blackValTF.setValue(cmykVal[3]);
		this.BlackMinTF.setValue(cmykVal[3]);
		this.BlackMaxTF.setValue(cmykVal[3]);
		this.BlackStepTF.setValue(DEFAULT_VAL);
		// The reset flag only sets the table count text: "0" when no usable values were loaded,
		// "1" for a single spot value with no variation.
		if(reset==true)
			calcTF.setText(Integer.toString(DEFAULT_VAL));
		else
			calcTF.setText("1");
	}// END: setFieldsWithSpotVal

	/*
	 * Show Data about spot (spot values,min,max, step by and num of tables) by pulling it from spotsForTest
	 * @param : spot Spot object that contains data about present spot that should be viewd .
	 */
	private void showSelectedSpotValues(SpotForTest spot){
		// Arrays are indexed 0 to 3 as cyan, magenta, yellow, black, the same order
		// readValuesFromDialog uses to fill them.
		double[]cmykVal=spot.getSpotVal();
		double []minVal=spot.getMinVal();
		double []maxVal=spot.getMaxVal();
		double []step=spot.getStep();
		int numOfTables=spot.getNumOfTables();
		cyanValTF.setValue(cmykVal[0]);
		cyanMinTF.setValue(minVal[0]);
		cyanMaxTF.setValue(maxVal[0]);
		cyanStepTF.setValue(step[0]);
		magentaValTF.setValue(cmykVal[1]);
		magentaMinTF.setValue(minVal[1]);
		magentaMaxTF.setValue(maxVal[1]);
		magentaStepTF.setValue(step[1]);
		yellowValTF.setValue(cmykVal[2]);
		yellowMinTF.setValue(minVal[2]);
		yellowMaxTF.setValue(maxVal[2]);
		yellowStepTF.setValue(step[2]);
		blackValTF.setValue(cmykVal[3]);
		BlackMinTF.setValue(minVal[3]);
		BlackMaxTF.setValue(maxVal[3]);
		BlackStepTF.setValue(step[3]);
		calcTF.setText(Integer.toString(numOfTables));

	}// END: showSelectedSpotValues

	/*
	 * Insert new data to object Hashtable ( saving changes made by user )
	 * if spot does not exist , create new instance to it's object and save it's values to Hashtable
	 */
	private boolean saveSpotForTest(){    
		// An unusable spot counts as a success so the caller can move on, but nothing is stored
		// for it.
		if(m_legalSpot==false)
			return true;
		int[]calc=new int[4]; // array that receives the step counts calculated by checkFieldsValuesValidity()
		boolean valid=checkFieldsValuesValidity(calc);
		if(valid==false)
			return false;

		SpotForTest spotTmp;
		// An existing entry is updated in place, so its position in m_spotsForTestNames stays
		// where it was first saved. A new entry is appended to both collections.
		SpotForTest spot=(SpotForTest)m_spotsForTestTbl.get(m_currentSelectedSep);
		if(spot==null){
			spot=new SpotForTest();
			m_spotsForTestTbl.put(m_currentSelectedSep, spot);
			m_spotsForTestNames.addElement(m_currentSelectedSep);
		}
		spot.setSpotName(m_currentSelectedSep);
		// The table count is whatever calcTF shows at this moment, which is not recomputed here.
		// It may not reflect edits made since Calculate was pressed.
		spot.setNumOfTables(new Integer(calcTF.getText()));
		spotTmp=readValuesFromDialog();
		spot.setSpotVal(spotTmp.getSpotVal());
		spot.setMinVal(spotTmp.getMinVal());
		spot.setMaxVal(spotTmp.getMaxVal());
		spot.setStep(spotTmp.getStep());
		return true;
  }// END: saveSpotForTest
  

	/*
	 * Retrieve data from dialog , check whether it's valid ( min/max range matches the step, and the
	 * number of steps per separation does not exceed the maximum )
	 * @param calc integer array , that will store in each cell number of squares in it's location i.e: 10*10 = 100 squares
	 */
	private boolean checkFieldsValuesValidity(int[]calc){

		// The fields are read afresh on each call, so validation always checks what is on screen,
		// not what was saved.
		SpotForTest spot=readValuesFromDialog();
		spot.getSpotVal();
		double [] minVal=spot.getMinVal();
		double [] maxVal=spot.getMaxVal();
		double[]step=spot.getStep();
		String []fields={"Cyan", "Magenta", "Yellow", "Black"};
		double []diff=new double[4];
		int i;
		for(i=0; i<4; i++){
			diff[i]=maxVal[i]-minVal[i];
		}
		for(i=0; i<4; i++){
			// A step without a range, or a range without a step, is rejected. For example, min 10
			// and max 30 with step 0 fails, as does step 5 with min equal to max.
			if(((step[i]==DEFAULT_VAL)&&(diff[i]!=DEFAULT_VAL))||((step[i]!=DEFAULT_VAL)&&(diff[i]==DEFAULT_VAL))){
				BOptionPane.showMessageDialog(null, SpotDB_msg.formatMessage(("SDB_SpotTestWrongDiff"), m_currentSelectedSep, fields[i] ), "Spot Test", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			if(diff[i]<0.0){
				BOptionPane.showMessageDialog(null, SpotDB_msg.formatMessage(("SDB_SpotTestWrongDiff"), m_currentSelectedSep, fields[i] ), "Spot Test", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		for(i=0; i<4; i++){
			if(step[i]!=DEFAULT_VAL){
				// The step count rounds the range divided by the step to the nearest integer and
				// adds one for the end point. For example, a range of 20 with step 5 gives
				// (int)(4+0.5+1) = 5, which is 0, 5, 10, 15 and 20.
				calc[i]=(int)(((diff[i]/step[i])+0.5)+1);
			}
			else calc[i]=DEFAULT_VAL;
		}
		for(i=0; i<4; i++){
			// Each separation is limited on its own. The first separation over 13 steps triggers
			// the message and stops the check.
			if(calc[i]>MAX_NUM_OF_SQUARES){
				BOptionPane.showMessageDialog(null, SpotDB_msg.formatMessage(("SDB_SpotTestTooManySteps"), fields[i] ), "Spot Test", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		return true;

	}// END: checkFieldsValuesValidity

	/*
	 * Calculate number of tables for given spot by taking minimum and maximum value and dividing them by step value for every separation,
	 * then taking the two lowest values and multiply them to obtain number of tables(squares)
	 */
	private void calculateTable(){	
		// Does nothing when no spot is selected. Invalid fields leave the current count text
		// unchanged.
		if(spotList.getSelectedValue()==null)
			return;
		int[]calc=new int[4];
		boolean valid=checkFieldsValuesValidity(calc);
		if(valid==false)
			return;
		SpotForTest spot=readValuesFromDialog();
		spot.getSpotVal();
		spot.getMinVal();
		spot.getMaxVal();
		spot.getStep();
		int counter=0,i;
		int z=0;
		// Finds the smallest step count and its index z. On ties the lowest index wins, because
		// the comparison is strict.
		int min_calc=calc[0];
		for(i=1; i<4; i++){
			if(calc[i]<min_calc){
				z=i;
				min_calc=calc[i];
			}
		}
		int min_calc2; 
		int t=0;
		// The second pick starts from a neighbour of z and then takes the smallest count at any
		// other index. For calc = {3,5,2,4}: z = 2, the start is calc[1] = 5, then index 0 gives
		// 3, so t = 0.
		if(z>=1) {min_calc2=calc[z-1];   t=z-1;}
		else {min_calc2=calc[z+1];  t=z+1;}
		for(i=0; i<4; i++){
			if((calc[i]<min_calc2)&&(i!=z)){
				min_calc2=calc[i];
				t=i;
			}
		}
		// A count of 0 marks an unvaried separation. If both picks are 0, one table is shown; if
		// only one is 0, the other count is shown. For calc = {0,4,6,5}: min 0 and second 4, so
		// "4" is shown.
		if((min_calc==0)&&(min_calc2==0)){
			calcTF.setText("1");
			return;
		}
		 
		if(min_calc==0){
			calcTF.setText(Integer.toString(min_calc2));
			return;
		}
		else if(min_calc2==0){
			calcTF.setText(Integer.toString(min_calc));
			return;
		}
		 
		// With both picks non-zero, the count is their product. For {3,5,2,4} that is 2*3 = 6.
		counter+=calc[z]*calc[t];
		calcTF.setText(Integer.toString(counter));

	}// END: calculateTable

	/*
	 * Read Values the user entered in dialog , store those Values in spot and return 
	 */
	private SpotForTest readValuesFromDialog(){
		// Builds a detached SpotForTest from the sixteen fields without touching
		// m_spotsForTestTbl. saveSpotForTest copies its arrays into the stored entry.
		double []cmykVal=new double[4];
		double []minVal=new double[4];
		double []maxVal=new double[4];
		double []step=new double[4];
		cmykVal[0]=cyanValTF.getValue();
		cmykVal[1]=magentaValTF.getValue();
		cmykVal[2]=yellowValTF.getValue();
		cmykVal[3]=blackValTF.getValue();
		minVal[0]=cyanMinTF.getValue();
		minVal[1]=magentaMinTF.getValue();
		minVal[2]=yellowMinTF.getValue();
		minVal[3]=BlackMinTF.getValue();
		maxVal[0]=cyanMaxTF.getValue();
		maxVal[1]=magentaMaxTF.getValue();
		maxVal[2]=yellowMaxTF.getValue();
		maxVal[3]=BlackMaxTF.getValue();
		step[0]=cyanStepTF.getValue();
		step[1]=magentaStepTF.getValue();
		step[2]=yellowStepTF.getValue();
		step[3]=BlackStepTF.getValue();
		SpotForTest spot=new SpotForTest();
		spot.setMaxVal(maxVal);
		spot.setMinVal(minVal);
		spot.setSpotVal(cmykVal);
		spot.setStep(step);
		return spot;
	}// END: readValuesFromDialog
	
	 /*
   * Perform while user press on: remove spot from present Spot Test
   * deleting the spot from m_spotsForTestNames & m_spotsForTestTbl
   */
	private void removeSpotFromTest(){
		// The listener stays detached during the model change, so removing the selected row does
		// not run the save logic on a spot that no longer exists.
		spotList.removeListSelectionListener(m_listListener);
		int index=spotList.getSelectedIndex();
		if(index==-1){
			spotList.addListSelectionListener(m_listListener);
			return;
		}
		String deletedSpotName=(String)spotList.getSelectedValue();
		// The row is removed from the list model only. m_spotsInfoTbl and m_spotsList keep the
		// spot's data.
		model.remove(index);
		// Only a spot that was saved for the test has entries to drop. An unsaved spot is simply
		// removed from the list.
		if(m_spotsForTestNames.contains(deletedSpotName)){
			try{
				m_spotsForTestNames.removeElement(deletedSpotName);
				m_spotsForTestTbl.remove(deletedSpotName);
			}catch(Exception e){}
		}
		spotList.addListSelectionListener(m_listListener);
		// Once the list is empty there is no spot left to lock values for, so device and template
		// can be changed again.
		if(model.isEmpty()){
			this.deviceCombo.setEnabled(true);
			this.templatesCombo.setEnabled(true);
			return;
		}
		// Row 0 is selected with the listener detached. m_currentSelectedSep is then cleared, so
		// the direct selectSpotForTest call loads row 0 without first saving the fields of the
		// removed spot.
		spotList.removeListSelectionListener(m_listListener);
		spotList.setSelectedIndex(0);
		spotList.addListSelectionListener(m_listListener);
		m_currentSelectedSep="";
		selectSpotForTest();
		this.repaint();
	} // END: removeSpotFromTest
	

	/*
	 * Get the number of tables for current spot
	 */
	private int getNumOfTables(int []calc){
		// Uses the same two-smallest selection as calculateTable, but returns the count so
		// BuildSpotsTablesForTest can total it across spots.
		int counter=0, t=0;
		int z=0;
		int min_calc=calc[0];
		for(int i=1; i<4; i++){
			if(calc[i]<min_calc){
				z=i;
				min_calc=calc[i];
			}
		}
		int min_calc2; 
		
		if(z>=1) {min_calc2=calc[z-1]; t=z-1;}
		else {min_calc2=calc[z+1]; t=z+1;}
		for(int i=0; i<4; i++){
			if((calc[i]<min_calc2)&&(i!=z)){
				min_calc2=calc[i];
				t=i;
			}
		}
		
		// When the product is zero: two zeros count as one table, otherwise the non-zero pick is
		// used. For calc = {0,4,6,5}: z = 0, t = 1, so max(0,4) = 4. For {3,5,2,4} the result is
		// 6.
		int num_of_tables=(calc[z]*calc[t]);
		if(num_of_tables==0){
			if((calc[z]==0)&&(calc[t]==0)) num_of_tables=1;
			else num_of_tables=Math.max(calc[z], calc[t]);
		}
		counter+=num_of_tables;
		return counter;	
	}// END: getNumOfTables

	/*
	 * Get The number of squares(steps) for given spot
	 */
	private void getSpotSteps(int []calc, SpotForTest spot){

		spot.getSpotVal();
		double [] minVal=spot.getMinVal();
		double [] maxVal=spot.getMaxVal();
		double[]step=spot.getStep();
		String []fields={"Cyan", "Magenta", "Yellow", "Black"};
		double []diff=new double[4];
		for(int i=0; i<4; i++){
			diff[i]=maxVal[i]-minVal[i];
		}
		// Same rounding formula as checkFieldsValuesValidity, without the checks, applied to
		// values that were validated when saved. All four cells are overwritten, so the caller can
		// reuse one array for every spot.
		for(int i=0; i<4; i++){
			if(step[i]!=DEFAULT_VAL)
				calc[i]=(int)(((diff[i]/step[i])+0.5)+1);
			else calc[i]=DEFAULT_VAL;
		}
	
	}// END: getSpotSteps
	
  
  // ############## Start The Test ############## //
   
 	/*
   * Enable user click on Test button and start Test
   * when user clicks on this the present spot values in dialog (all fields) are saved for the test
   */
  private void TestAllSpotsInList(){
	// Testing needs a real template, the same "None" check that selectSpotForTest applies.
	if(((String)templatesCombo.getSelectedItem()).equals("None")){
			BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoSelectedTemplate"), "Spot Test", JOptionPane.ERROR_MESSAGE);
				return;
			}

		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		// The spot on screen is saved first, so edits made since it was selected take part in the
		// test. If it fails validation, the test is not started.
		if(m_legalSpot==true){
			// Reassigned from the live selection, so the save targets the highlighted spot even
			// after Reset cleared the name.
			m_currentSelectedSep=(String)spotList.getSelectedValue();
			if(m_currentSelectedSep!=null){
				boolean valid=saveSpotForTest();
				if(valid==false){
					this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
					return;
				}
			}
		}
		// Only saved spots are tested. Spots that were listed but never saved with usable values
		// take no part.
		if(m_spotsForTestTbl.isEmpty()){
			BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoSpotsForTest"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}
		BuildSpotsTablesForTest();
		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	
  }// END: TestAllSpotsInList    
 

	/*
	 *  Count the tables of all spots for the test, start the test and report its status
	 */
  private void BuildSpotsTablesForTest(){
		int []calc=new int[4];
		int counter=0;
		// Sums the table counts of all saved spots in the order they were first saved.
		for(int i=0; i<(m_spotsForTestNames.size()); i++){
		    getSpotSteps(calc,(SpotForTest)m_spotsForTestTbl.get(m_spotsForTestNames.elementAt(i)));
		    counter+=getNumOfTables( calc);
		}
		// A total of zero starts nothing and shows no message.
		if(counter==0) return;
		m_dataLogi.StartTest(counter, m_spotsForTestTbl, m_spotsForTestNames, (String)templatesCombo.getSelectedItem(), (String)deviceCombo.getSelectedItem());
		// A positive status from StartTest is reported through checkErrorType. Otherwise the files
		// are submitted and a confirmation is shown.
		int status=m_dataLogi.getStatus();
		if(status>0)
			checkErrorType(status);
		else {
			executeTest();
			BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_TestWasSentToProofer"), "Spot Test", JOptionPane.INFORMATION_MESSAGE);
		}
		return;
  }// END: BuildSpotsTablesForTest
      
  /*
   * Perform while user selects reset button, reset all dialog fields!
   */
	public void Reset(){
		// The listener is detached so clearing the selection below does not trigger a save of the
		// current fields.
		spotList.removeListSelectionListener(m_listListener);
		// Each saved name is removed from the table before the name vector is emptied, so both
		// collections end up empty together.
		for(int i=0; i<m_spotsForTestNames.size(); i++)
			m_spotsForTestTbl.remove(m_spotsForTestNames.elementAt(i));
		m_spotsForTestNames.removeAllElements();
		this.deviceCombo.setEnabled(true);
		this.templatesCombo.setEnabled(true);
		// Uses the current selected index for both ends of the interval, clearing the selected
		// row.
		spotList.removeSelectionInterval(spotList.getSelectedIndex(), spotList.getSelectedIndex());
		setFieldsWithSpotVal(new double[]{DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL,DEFAULT_VAL}, true);
		// Clearing the name means the next selection loads values without saving the zeroed fields
		// first.
		m_currentSelectedSep="";
		spotList.addListSelectionListener(m_listListener);
	}// END: Reset
	
	
	/*
	 * Retrieves input file / files from Data Logi , and submits them to JTE to begin Spot-Test
	 */
	public void executeTest(){
		// Both values come from SpotTestDataLogi after StartTest. BuildSpotsTablesForTest calls
		// this only when StartTest reported a status of zero or below.
		String [] inputFiles =m_dataLogi.getInputFiles();
		String tmp_jtt = m_dataLogi.getJttPath();
		
		// The argument array holds the submit key, the template key, the path from getJttPath and
		// the input file array, in that order.
		Object[] arguments = new Object[4];
		arguments[0] = SpotTestTab.JTE_AUTO_SUBMIT_KEY;
		arguments[1] = SpotTestTab.TEMPLATE_KEY;
		arguments[2] = tmp_jtt;
 		arguments[3] = inputFiles;
		// The call goes through BCenter by the "JTE" key and the "autoSubmit" method name, passing
		// BCenter itself and the argument array.
		m_bcenter.invokeMethod(SpotTestTab.JTE_KEY,SpotTestTab.JTE_AUTO_SUBMIT_KEY,
				new Object[] 
				{
					m_bcenter,
					arguments
				}
		);
	}// END: executeTest 
	
	/*
	 * Shows error messages in case of given error
	 */
	public void checkErrorType(int status){
		// Maps status codes 1 to 7 to message keys. Codes 1 and 6 show the same message, and any
		// other value shows nothing.
		switch (status){
		  case 1:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_CantOpenFromDataVolumes"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		  case 2:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_NoSpaceLeft"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		  case 3:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_ProblemWithSomeOfTheSpots"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		  case 4:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_ConfigProblem"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		  case 5:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_TemplateError"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		  case 6:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_CantOpenFromDataVolumes"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		  case 7:
			  BOptionPane.showMessageDialog(null, SpotDB_msg.msgByKey("SDB_JTTError"), "Spot Test", JOptionPane.ERROR_MESSAGE);
			  break;
		}
		return;
	}// END: checkErrorType
}
