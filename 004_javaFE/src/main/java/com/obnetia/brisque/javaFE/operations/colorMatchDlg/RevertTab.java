/*
 * Tab used in place of the Color2Disk tab when a job is colored with a backup; it only shows a
 * message asking the user to revert and submit. It has no summary panel. When the tab handler
 * copies UI to data, the tab sets the Revert attribute to true. The data-to-UI direction does
 * nothing.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Tab telling the user that the job has to be reverted to its original before
 * a new color transformation.
 */
public class RevertTab extends AbstractOutputTab 
{
	private BConnector bConnector = null;
	private ResourceManager	resourceMng = null;
	private Vector inputParams = null;
	
	BLabel bLabel1 = new BLabel();

	public RevertTab(ResourceManager resourceMng, BConnector bConnector, Vector inpParams)
	{
		super();	
		this.resourceMng = resourceMng;
		this.bConnector = bConnector;
		inputParams = inpParams;
		try 
		{
			// Exceptions from building the layout are only printed, so construction does not fail
			// on them.
			jbInit();
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}

	}

	public JPanel getSummeryPanel()
	{
		return null;
	}
	
 	/**
	 * for tab Handler
	 */
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
	{
		if(!dataToUI)
		{
			iGetSet.setAttribute("Revert", Boolean.TRUE.toString());
		}
	}

	private void jbInit() throws Exception 
	{
		// With a null layout, the label is placed by the absolute bounds set below.
		this.setLayout(null);
		setBackground(OutputDefinitions.DLGCOLOR);
		this.setRequestFocusEnabled(false);
		bLabel1.setText("<html><body>Your job passed colour transformation in the previous " +
					"version.<p>You first have to revert it to original.<p>Click submit to revert.</body></html>");
		bLabel1.setBounds(new Rectangle(20, 157, 405, 60));
		this.add(bLabel1, null);
	}
}
