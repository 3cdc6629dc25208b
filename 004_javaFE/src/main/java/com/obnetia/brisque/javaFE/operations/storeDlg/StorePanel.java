package com.obnetia.brisque.javaFE.operations.storeDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import javax.swing.JPanel;

/**
 * This class is a container for the Store dialog.The dialog contains 
 * two panels :one for JobTicket options and the other for
 * specifying the attached files.
 */

public class StorePanel
	extends JPanel
{

	//BLogic object associated with the dialog. The variables 
	//within the panels access this object to set and get the
	//corresponding parameters .
	private StoreLogic storeLogic;
	private StoreParams storeParams;
	public BTabbedPane bTabbedPane;
	private OptionsPanel optionsPanel;
	private FilesPanel filesPanel;

	public StorePanel(StoreLogic store_Logic)
	{
		storeLogic = store_Logic;
		
		// Any exception while building the tabs is only printed, leaving the panel partly built
		// and later calls on null panels failing.
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit()
		throws Exception
	{
		bTabbedPane = new BTabbedPane();
		// Both panels share the one StoreLogic, so edits in either tab land in the same
		// StoreParams.
		optionsPanel = new OptionsPanel(storeLogic);
		filesPanel = new FilesPanel(storeLogic);

		bTabbedPane.add("Options", optionsPanel);
		bTabbedPane.add("Attached Files", filesPanel);
	}


	//This method sets the saved values to the components.
	//The variables within the panel extract  the corresponding parameters
	//from the BLogic object and set the value to their components.
	protected void setUIValues()
	{
		optionsPanel.setUIValues();
		filesPanel.setUIValues();
	}

	//This method get values from the UI components.
	public boolean getValuesFromUI()
	{
		// Only the options panel's result decides the return value; the files panel is read
		// regardless and cannot veto it.
		boolean b = optionsPanel.getValuesFromUI();
		filesPanel.getValuesFromUI();
		return b;
	}

	
}
