/*
 * Assembles the normalizer dialog body: a tabbed pane with General, Compression, Fonts, HiRes,
 * Security and Advanced panels, plus a job-option selector above the General tab. All tabs share
 * the NormalizerParams held by the NormalizerLogic passed in. initDialogWidgets loads every tab
 * from those params, getValuesFromUI writes every tab back, and the logic's saveParams then
 * persists them. Picking a job option fires a JobOptionChanged property change that carries its
 * index to the General, Compression and Fonts tabs.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NormalizerPanel extends JPanel implements ActionListener, ChangeListener
{
	private NormalizerLogic normalizerLogic;
	private NormalizerParams normalizerParams;
		
	JPanel  generalPanel;
	JPanel  comprPanel;
	JPanel  fontsPanel;
	JPanel  hiresPanel;
	JPanel	securityPanel;
	JPanel  advancedPanel;
	JPanel  optionsPanel;
	

	BLabel lSet = new BLabel("Set:");
	BComboBox cmbJobOptions = new BComboBox(NormalizerDefinitions.JOB_OPTIONS_GUI_VALUES);

	public BTabbedPane tabbedPane = new BTabbedPane();

	public NormalizerPanel(NormalizerLogic normalizer_Logic)
	{
		normalizerLogic = normalizer_Logic;


		// Setting minimum, maximum and preferred sizes to the same value pins the panel at 487 by
		// 412.
		this.setMinimumSize(new Dimension(487, 412));
		this.setMaximumSize(new Dimension(487, 412));
		this.setPreferredSize(new Dimension(487, 412));


		//Options Pane - Start
		optionsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		
		// optionsPanel has to exist before initializeTabbedPane runs, because that method places
		// it on the General tab.
		optionsPanel.add(lSet);
		cmbJobOptions.addActionListener(this);
		cmbJobOptions.setSelectedItem(NormalizerDefinitions.JOB_OPTION_DEFAULT);
		optionsPanel.add(cmbJobOptions);

		optionsPanel.setBorder(new EmptyBorder(0, 0, 0, 20));
		optionsPanel.setBackground(GUIConstraints.PanelBackground);
		//Options Pane - End
		
		//TabbedPane - Start
		initializeTabbedPane();
		//TabbedPane - End

		initDialogWidgets();

		this.setLayout(new BorderLayout());
		this.setBackground(GUIConstraints.PanelBackground);

		//this panel fires JobOptionChanged, and all below panels listen for this event 
		this.addPropertyChangeListener("JobOptionChanged", (PropertyChangeListener)fontsPanel);
		// These listeners are registered after initDialogWidgets, so a job-option event raised
		// during loading reaches no tab and cannot overwrite the loaded values. The casts require
		// these three panel classes to implement PropertyChangeListener.
		this.addPropertyChangeListener("JobOptionChanged", (PropertyChangeListener)comprPanel);
		this.addPropertyChangeListener("JobOptionChanged", (PropertyChangeListener)generalPanel);

		add(tabbedPane,BorderLayout.CENTER);
		
		
	}

	//Initialize Tabbed Pane and all panes in it
	private void initializeTabbedPane() {
		// Tabs take their names by position, 0 to 5, in the order the panels are added below.
		String[] TAB_NAMES = {
				" General ", " Compression ", " Fonts ", "HiRes", " Security ", " Advanced ","HiRes"};

		generalPanel = new NormalizerGeneralPanel();
		comprPanel = new NormalizerCompressionPanel();
		fontsPanel = new NormalizerFontsPanel();
		hiresPanel = new NormalizerHiResPanel();
		securityPanel = new NormalizerSecurityPanel();
		advancedPanel = new NormalizerAdvancedPanel();

		//Adding Job options pane to generalPanel pane
		JPanel generalMainPanel=new JPanel(new BorderLayout());
		// Wrapping General in a BorderLayout panel puts the job-option row above it without
		// changing the General panel's own null layout.
		generalMainPanel.add(optionsPanel,BorderLayout.NORTH);
		generalMainPanel.add(generalPanel,BorderLayout.CENTER);
		//Add generalMainPanel to tabbedPane
		tabbedPane.addTab(TAB_NAMES[0], generalMainPanel);
		//Then add all other concreate tab panes
		tabbedPane.addTab(TAB_NAMES[1], comprPanel);
		tabbedPane.addTab(TAB_NAMES[2], fontsPanel);
		tabbedPane.addTab(TAB_NAMES[3], hiresPanel);
		tabbedPane.addTab(TAB_NAMES[4], securityPanel);
		tabbedPane.addTab(TAB_NAMES[5], advancedPanel);
		tabbedPane.setSelectedIndex(0);

	}

	//Tab changed
	//it moves option panel to current active panel
	public void stateChanged(ChangeEvent ev) {
		System.out.println("tab changed");
		tabbedPane.getSelectedIndex();
		// A Swing component has only one parent, so adding optionsPanel to the selected tab
		// detaches it from its previous tab and the selector follows the active tab.
		JPanel selTab=(JPanel) tabbedPane.getSelectedComponent();
		selTab.add(optionsPanel);
	}

	//Loads the params into all tab panes
	public void initDialogWidgets() {
		// Resets the selector to the default job option before the tabs load from the params.
		cmbJobOptions.setSelectedItem(NormalizerDefinitions.JOB_OPTION_DEFAULT);
		((NormalizerGeneralPanel)generalPanel).initWidgits(normalizerLogic.normalizerParams);
		((NormalizerCompressionPanel)comprPanel).initWidgits(normalizerLogic.normalizerParams);
		((NormalizerFontsPanel)fontsPanel).initWidgits(normalizerLogic.normalizerParams);
		((NormalizerSecurityPanel)securityPanel).initWidgits(normalizerLogic.normalizerParams);
		((NormalizerAdvancedPanel)advancedPanel).initWidgits(normalizerLogic.normalizerParams);
		((NormalizerHiResPanel)hiresPanel).initWidgits(normalizerLogic.normalizerParams);

	}
	//Stores the values of all tab panes into the params
	public boolean getValuesFromUI() {
		// A bad value in one tab is printed and reported to the caller as false, skipping every tab
		// saved after it.
		try {
			((NormalizerGeneralPanel)generalPanel).getValuesFromUI(normalizerLogic.normalizerParams);
			((NormalizerCompressionPanel)comprPanel).getValuesFromUI(normalizerLogic.normalizerParams);
			((NormalizerFontsPanel)fontsPanel).getValuesFromUI(normalizerLogic.normalizerParams);
			((NormalizerSecurityPanel)securityPanel).getValuesFromUI(normalizerLogic.normalizerParams);
			((NormalizerAdvancedPanel)advancedPanel).getValuesFromUI(normalizerLogic.normalizerParams);
			((NormalizerHiResPanel)hiresPanel).getValuesFromUI(normalizerLogic.normalizerParams);
		}
		catch(Exception e) {
			System.out.println("Invalid input");
			e.printStackTrace();
			return false;
		}
		// True means every tab copied its values into the params.
		return true;
	}

	//Option pane ActionListener method
	public void actionPerformed(ActionEvent ev) {
		// The old value -1 differs from any real selection index, so the event is delivered even
		// when the same option is chosen again.
		firePropertyChange("JobOptionChanged", new Integer(-1), new Integer(cmbJobOptions.getSelectedIndex()));
	}
}
