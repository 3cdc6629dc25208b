/*
 * Shows an admin panel with four tray check boxes for auto tray switching, a read-only tray
 * priority label and a mixed color / black printing check box. initData fills the widgets from the
 * ADMINISTRATION and CONFIGURATION document beans, and leave writes back only the values that
 * differ and then raises a request. Both methods work on the PrintingModes group and its Tray
 * subgroup. The m_changed flag ties them together: initData and clearInfo reset it, and leave sets
 * it. The tray check box listeners keep at least one tray selected whenever the user clicks one.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Printing Modes admin item.
 */
public class PrintingModesPanel extends SimpleAdministrationItemPanel implements DocManagerDefs
{
	/** Tray numbers shown next to the check boxes. */
	private static final int NUMBER_TRAY1 = 1;
	private static final int NUMBER_TRAY2 = 2;
	private static final int NUMBER_TRAY3 = 3;
	private static final int NUMBER_TRAY4 = 4;
	
	/**
	 * Placed between tray names in the priority text built by TTM and STM.
	 */
	private static final String DELIMER = "-->";

	/** Enabling auto tray switching using tray 1 */
	private SCheckBox m_SCheckBox1 = new SCheckBox();
	/** Enabling auto tray switching using tray 2 */
	private SCheckBox m_SCheckBox2 = new SCheckBox();
	/** Enabling auto tray switching using tray 3 */
	private SCheckBox m_SCheckBox3 = new SCheckBox();
	/** Enabling auto tray switching using tray 4 */
	private SCheckBox m_SCheckBox4 = new SCheckBox();
	/** Enabling auto mix color / black printing mode */
	private SCheckBox m_SCheckBox5 = new SCheckBox();
	/** Paper tray priority. */
	private SLabel m_PaperTrayValue = new SLabel();
	/** Separator for printer panel. */
	private SHorizontalSeparator m_Separator = new SHorizontalSeparator();
	/** Label for printer panel. */
	private SLabel m_SLabe4 = new SLabel();

	/**
	 * Descending priority text. If the "Tray" resource is T, this gives T4-->T3-->T2-->T1. It is
	 * shown when TTMConfig equals 1.
	 */
	private String TTM = m_resourceBundle.getString("Tray") + 4 + DELIMER + m_resourceBundle.getString("Tray") + 3
			+ DELIMER + m_resourceBundle.getString("Tray") + 2 + DELIMER + m_resourceBundle.getString("Tray") + 1;

	/**
	 * Ascending priority text, T1-->T2-->T3-->T4. It is shown for any other TTMConfig value.
	 */
	private String STM = m_resourceBundle.getString("Tray") + 1 + DELIMER + m_resourceBundle.getString("Tray") + 2
			+ DELIMER + m_resourceBundle.getString("Tray") + 3 + DELIMER + m_resourceBundle.getString("Tray") + 4;

	/**
	 * Names the group, parameter and subgroup read by initData and written by leave. The
	 * subgroup's parameters are named "1" to "4", one for each tray check box.
	 */
	private String PrintingModesGroup = "PrintingModes";
	private static final  String EnableMixedColorParam = "EnableMixedColor";
	private static final String TrayGroup = "Tray";

	/** Flag indicating whether the data has been changed (for request) or not. */
	private boolean m_changed = false;

	/** Constructor
	* @param parent parent dialog
	*/
	public PrintingModesPanel(Dialog parent)
	{
		// The panel title comes from the resource bundle and is passed up before any widget
		// exists. init must run before setTestabilityIDs, which names the check boxes.
		super(parent, m_resourceBundle.getString("Auto_Tray_Switching"));
		init();
		setTestabilityIDs();
	}

	/**
	 * Clears all change information.
	 */
	public void clearInfo()
	{
		m_changed = false;
	}

	/**
	 * Lays out the section titles and their separators.
	 */
	protected void resize()
	{
		// Uses the base title label and separator, then the Printer Color Mode label and its
		// separator, which init placed at y 250.
		initTitle(titleSLabel, bHorizontalSeparator1);
		initTitle(m_SLabe4, m_Separator);
	}

	///////////////////////////////////////////////////////////////
	////////////////////////PRIVATE METHODS////////////////////////
	///////////////////////////////////////////////////////////////
	/**
	 * Initialize the panel widgets.
	 */
	private void init() 
	{
		// Absolute coordinates are used. The tray boxes sit 25 pixels apart from y 75 to 150, and
		// the priority rows follow at 175 and 195.
		SLabel sLabel = new SLabel();
		sLabel.setBounds(18, 50, 400, 20);
		sLabel.setText(m_resourceBundle.getString("E_Auto"));
	
		m_SCheckBox1.setText(m_resourceBundle.getString("Tray") + NUMBER_TRAY1);
		m_SCheckBox2.setText(m_resourceBundle.getString("Tray") + NUMBER_TRAY2);
		m_SCheckBox3.setText(m_resourceBundle.getString("Tray") + NUMBER_TRAY3);
		m_SCheckBox4.setText(m_resourceBundle.getString("Tray") + NUMBER_TRAY4);

		m_SCheckBox1.setBounds(34, 75, 100, 20);
		m_SCheckBox2.setBounds(34, 100, 100, 20);
		m_SCheckBox3.setBounds(34, 125, 100, 20);
		m_SCheckBox4.setBounds(34, 150, 100, 20);

		// Each listener re-selects its own box when the other three are all unselected, so the
		// last checked tray cannot be cleared. For example, if only Tray 2 is checked and the user
		// unchecks it, the listener finds Trays 1, 3 and 4 unselected and checks Tray 2 again. A
		// click that selects a box passes the test or sets a value that is already true.
		m_SCheckBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!m_SCheckBox2.isSelected() && !m_SCheckBox3.isSelected() && !m_SCheckBox4.isSelected()) {
					m_SCheckBox1.setSelected(true);
				}
			}
		});
		m_SCheckBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!m_SCheckBox1.isSelected() && !m_SCheckBox3.isSelected() && !m_SCheckBox4.isSelected()) {
					m_SCheckBox2.setSelected(true);
				}
			}
		});
		m_SCheckBox3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!m_SCheckBox1.isSelected() && !m_SCheckBox2.isSelected() && !m_SCheckBox4.isSelected()) {
					m_SCheckBox3.setSelected(true);
				}
			}
		});
		m_SCheckBox4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!m_SCheckBox1.isSelected() && !m_SCheckBox2.isSelected() && !m_SCheckBox3.isSelected()) {
					m_SCheckBox4.setSelected(true);
				}
			}
		});


	

		SLabel sLabe2 = new SLabel();
		sLabe2.setText(m_resourceBundle.getString("Paper_Tray_priority"));
		sLabe2.setBounds(18, 175, 170, 20);
	
		SLabel sLabe3 = new SLabel();
		sLabe3.setText(m_resourceBundle.getString("Changes_take_effect_after_application"));
		sLabe3.setBounds(18, 195, 500, 20);

		m_PaperTrayValue.setBounds(195, 175, 400, 20);

		m_SLabe4.setText(m_resourceBundle.getString("Printer_Color_Mode"));
		m_SLabe4.setBounds(0, 250, 150, 20);

		m_Separator.setBounds(170, 260, 300, 2);

		m_SCheckBox5.setText(m_resourceBundle.getString("printing_mode"));
		m_SCheckBox5.setBounds(18, 280, 300, 20);

		// Every widget is added to the panel, including the local labels that are not kept in
		// fields.
		add(sLabe2);
		add(sLabe3);
		add(m_PaperTrayValue);
		add(m_SCheckBox1);
		add(m_SCheckBox2);
		add(m_SCheckBox3);
		add(m_SCheckBox4);
		add(sLabel);
		add(m_SLabe4);
		add(m_Separator);
		add(m_SCheckBox5);
	}

	/*
	 * Assigns the component names used by automated tests.
	 */
	private void setTestabilityIDs()
	{
		m_SCheckBox1.setName(AdministrationIDsDefs.enableAutoTraySwitchingUsingTray1.getID());
		m_SCheckBox2.setName(AdministrationIDsDefs.enableAutoTraySwitchingUsingTray2.getID());
		m_SCheckBox3.setName(AdministrationIDsDefs.enableAutoTraySwitchingUsingTray3.getID());
		m_SCheckBox4.setName(AdministrationIDsDefs.enableAutoTraySwitchingUsingTray4.getID());
		m_SCheckBox5.setName(AdministrationIDsDefs.enableMixedColorPrintingMode.getID());
	}

	///////////////////////////////////////////////////////////////
	////////////////////////PUBLIC METHODS/////////////////////////
	///////////////////////////////////////////////////////////////
	/**
	 * Display the corresponding data in the panel and set the changed flag to false.
	 *
	 * @param parent the administration panel (admin gadget)
	 */
	public void initData(AdministrationPanel parent)
	{
		AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
		ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION"); 

		// The priority label is only set when SERVER_INFO and TTMConfig both exist. Otherwise it
		// keeps its previous text, which is empty on first display.
		IDataGroup serverInfo = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
		if (serverInfo != null){
			IDataParam IDataParamTTM = serverInfo.getIDataParamByName("TTMConfig");
			if (IDataParamTTM != null){
				int nTTM = IDataParamTTM.getIntValue();
				if (nTTM == 1){
					m_PaperTrayValue.setText(TTM);
				}else{
					m_PaperTrayValue.setText(STM);
				}
			}
		}

		IDataGroup printingModesGroup = administrationDocBean.GetCurrentInfoForGroup(PrintingModesGroup);
		if (printingModesGroup != null){
			IDataParam enableMixedColorParam = printingModesGroup.getIDataParamByName(EnableMixedColorParam);
			if (enableMixedColorParam != null){
				int nEnableMixedColor = enableMixedColorParam.getIntValue();
				// Only the value 1 checks the box, so 0, 2 or -1 all leave it unchecked. If the
				// parameter is missing, the box keeps its current state.
				if (nEnableMixedColor == 1){
					m_SCheckBox5.setSelected(true);
				}else{
					m_SCheckBox5.setSelected(false);
				}
			}
			IDataGroup trayGroup = printingModesGroup.getIDataGroupByName(TrayGroup);
			if (trayGroup != null){
				// Each tray box follows its boolean parameter. A missing parameter leaves that box
				// unchanged.
				IDataParam IDataParam1 = trayGroup.getIDataParamByName("1");
				if (IDataParam1 != null){
					m_SCheckBox1.setSelected(IDataParam1.getBooleanValue());
				}
				IDataParam IDataParam2 = trayGroup.getIDataParamByName("2");
				if (IDataParam2 != null){
					m_SCheckBox2.setSelected(IDataParam2.getBooleanValue());
				}
				IDataParam IDataParam3 = trayGroup.getIDataParamByName("3");
				if (IDataParam3 != null){
					m_SCheckBox3.setSelected(IDataParam3.getBooleanValue());
				}
				IDataParam IDataParam4 = trayGroup.getIDataParamByName("4");
				if (IDataParam4 != null){
					m_SCheckBox4.setSelected(IDataParam4.getBooleanValue());
				}
			}
		}
		// Reset last, so that loading the stored values is not counted as a user change.
		m_changed = false;
	}

	/**
	 * Send the request associated to the changed data.
	 */
	public void leave()
	{
		AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager
														.GetDocBean("ADMINISTRATION");

		// If the PrintingModes group is missing, nothing is written and no request is sent.
		IDataGroup printingModesGroup = administrationDocBean.GetCurrentInfoForGroup(PrintingModesGroup);
		if (printingModesGroup != null){
			IDataParam enableMixedColorParam = printingModesGroup.getIDataParamByName(EnableMixedColorParam);
			if (enableMixedColorParam != null){
				int nEnableMixedColor = enableMixedColorParam.getIntValue();
				boolean bEnableMixedColor = m_SCheckBox5.isSelected();
				// The check box is mapped to the same 0/1 encoding that initData reads. For
				// example, if the stored value is 0 and the box is checked, 1 is written and the
				// flag is set.
				int nEnableMixedColorCheckbox = bEnableMixedColor?1:0;
				if (nEnableMixedColorCheckbox != nEnableMixedColor){
					enableMixedColorParam.setValue(nEnableMixedColorCheckbox);
					m_changed = true;
				}
			}
			IDataGroup trayGroup = printingModesGroup.getIDataGroupByName(TrayGroup);
			if (trayGroup != null){
				//tray1
				IDataParam IDataParam1 = trayGroup.getIDataParamByName("1");
				// A tray is written only when its parameter exists and differs from the box.
				// Unchanged trays leave the data untouched.
				if (IDataParam1 != null && m_SCheckBox1.isSelected()!=IDataParam1.getBooleanValue()){
					IDataParam1.setValue(m_SCheckBox1.isSelected());
					m_changed = true;
				}
				//tray2
				IDataParam IDataParam2 = trayGroup.getIDataParamByName("2");
				if (IDataParam2 != null && m_SCheckBox2.isSelected()!=IDataParam2.getBooleanValue()){
					IDataParam2.setValue(m_SCheckBox2.isSelected());
					m_changed = true;
				}
				//tray3
				IDataParam IDataParam3 = trayGroup.getIDataParamByName("3");
				if (IDataParam3 != null && m_SCheckBox3.isSelected()!=IDataParam3.getBooleanValue()){
					IDataParam3.setValue(m_SCheckBox3.isSelected());
					m_changed = true;
				}
				//tray4
				IDataParam IDataParam4 = trayGroup.getIDataParamByName("4");
				if (IDataParam4 != null && m_SCheckBox4.isSelected()!=IDataParam4.getBooleanValue()){
					IDataParam4.setValue(m_SCheckBox4.isSelected());
					m_changed = true;
				}
			}
			// m_changed is only reset by initData and clearInfo. A flag already set by an earlier
			// leave therefore also sends the request. The whole PrintingModes group is passed, not
			// just the values that changed.
			if(m_changed == true){
				administrationDocBean.createRequest(".PrintingModesChanged", printingModesGroup, false);
			}
		}
	}
}
