/*
 * Edits a job's preflight settings: a Skip/Run radio pair stored as PreflightCheck, plus four
 * checks stored under their own boolean keys. The radio buttons share a ButtonGroup with a hidden
 * third button, so clearView can show neither choice. Choosing Run or Skip checks or unchecks all
 * four boxes and sends all five keys at once. Toggling one box goes through updateCheck, which
 * switches the radio choice when it disagrees with the boxes. setView, updateView and getValue
 * turn stored values into GUI state and a Run/Skip summary, and the static getReportData builds
 * report rows.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * This class implements the plugin API in SimpleGuiFeature.
 */
public class Preflight 
	extends SimpleGuiFeature{
	
	SRadioButton yesSRadioButton = new com.obnetia.spire.common.ui.beans.SRadioButton();
	SRadioButton noSRadioButton = new com.obnetia.spire.common.ui.beans.SRadioButton();
	/**
	 * Holds the hidden dummy button as well as Run and Skip, so selecting the dummy deselects both
	 * visible choices.
	 */
	ButtonGroup group = new ButtonGroup();
	/**
	 * Made invisible in jbInit; only clearView selects it, to clear the visible choice.
	 */
	SRadioButton dummySRadioButton = new SRadioButton();	
	SCheckBox hiResSCheckBox = new SCheckBox();
	SCheckBox fontsSCheckBox = new SCheckBox();
	SCheckBox spotColorsSCheckBox = new SCheckBox();
	SCheckBox spdExceptionsSCheckBox = new SCheckBox();
	
    /**
     * jbInit registers the listeners and adds the components, then initGui sets texts and bounds.
     * An exception is swallowed, and the steps after it are skipped.
     */
    public Preflight() {
		super();
		try{
			jbInit();
			initGui();
		}catch(Exception e){
		}
	}
	
    /**
     * The hidden dummy button is the only component given no name here.
     */
    protected void setGuiTestablityNames(){
    	yesSRadioButton.setName(JobProgrammingIDsDefs.yesRadioButton_Preflight.getID());
    	noSRadioButton.setName(JobProgrammingIDsDefs.noRadioButton_Preflight.getID());
    	hiResSCheckBox.setName(JobProgrammingIDsDefs.hiResCheckBox_Preflight.getID());
    	fontsSCheckBox.setName(JobProgrammingIDsDefs.fontsCheckBox_Preflight.getID());
    	spotColorsSCheckBox.setName(JobProgrammingIDsDefs.spotColorsCheckBox_Preflight.getID());
    	spdExceptionsSCheckBox.setName(JobProgrammingIDsDefs.spdExceptionsCheckBox_Preflight.getID());
    }
	
	/**
	 * Skip sits above Run at x 0. The four checkboxes are indented 18 pixels and stacked 20 pixels
	 * apart from y 68 to y 128, below Run.
	 */
	private void initGui(){
	 	setTitleText(m_resourceBundle.getString("Preflight_options"));
    	noSRadioButton.setText(m_resourceBundle.getString("Skip_preflight_check"));
    	noSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
    	
    	yesSRadioButton.setText(m_resourceBundle.getString("Run_preflight_check"));
    	yesSRadioButton.setBounds(new Rectangle(0, 48, 250, 20));
    	
    	hiResSCheckBox.setText(m_resourceBundle.getString("Hi_Res_files"));
    	hiResSCheckBox.setBounds(new Rectangle(18, 68, 250, 20));
    	fontsSCheckBox.setText(m_resourceBundle.getString("Fonts"));
    	fontsSCheckBox.setBounds(new Rectangle(18, 88, 250, 20));
    	spotColorsSCheckBox.setText(m_resourceBundle.getString("Spot_colors"));
    	spotColorsSCheckBox.setBounds(new Rectangle(18, 108, 250, 20));
    	spdExceptionsSCheckBox.setText(m_resourceBundle.getString("Pref_Exceptions"));
    	spdExceptionsSCheckBox.setBounds(new Rectangle(18, 128, 250, 20));
	}
	
	/**
	 * Returns all Variable Names that this feature reads and writes.
	 */
	public Vector getFeatureKeyNames(){
		// One key for the radio choice and one for each of the four checkboxes.
		Vector resVector = new Vector();
		
		resVector.add("PreflightCheck");
		resVector.add("CheckHi_Res");
		resVector.add("CheckFonts");
		resVector.add("CheckColor");
		resVector.add("CheckSPD_Exceptions");
		return resVector;
	}
	
	/**
	 * Generates the report for this feature
	 */
	public static Vector getReportData(JTModel pModel, JobData jobData){
		Vector resVector = new Vector();
		
		try{
			
			// If PreflightCheck cannot be read as a Boolean, the exception is swallowed and an
			// empty Vector is returned.
			boolean value = ((Boolean)jobData.getCurrentValue("PreflightCheck")).booleanValue();
			
			com.obnetia.spire.jobprogrammingapp.ReportData reportData = new com.obnetia.spire.jobprogrammingapp.ReportData(m_resourceBundle.getString("Preflight")
													, 3);
			// Run gives five rows: the heading with value Run_preflight_check, then Yes/No rows
			// for hi-res, fonts, spot colors and exceptions, in that order. Skip gives only the
			// heading row, so the four checks are not reported.
			if(value)
			{
				reportData.setValue(m_resourceBundle.getString("Run_preflight_check"));
				resVector.addElement(reportData);
			
				// A failure reading any of the four check keys returns the rows added so far.
				value = ((Boolean)jobData.getCurrentValue("CheckHi_Res")).booleanValue();
	    	
				reportData = new com.obnetia.spire.jobprogrammingapp.ReportData(m_resourceBundle.getString("Hi_Res_files")
												, 0);
				if(value)
				{
					reportData.setValue(m_resourceBundle.getString("Yes"));
				}else
				{
					reportData.setValue(m_resourceBundle.getString("No"));
				}
				resVector.addElement(reportData);
			
				value = ((Boolean)jobData.getCurrentValue("CheckFonts")).booleanValue();
	
				reportData = new com.obnetia.spire.jobprogrammingapp.ReportData(m_resourceBundle.getString("Fonts")
												, 0);
				if(value)
				{
					reportData.setValue(m_resourceBundle.getString("Yes"));
				}else
				{
					reportData.setValue(m_resourceBundle.getString("No"));
				}
				resVector.addElement(reportData);
			
				value = ((Boolean)jobData.getCurrentValue("CheckColor")).booleanValue();
	
				reportData = new com.obnetia.spire.jobprogrammingapp.ReportData(m_resourceBundle.getString("Spot_colors")
												, 0);
				if(value)
				{
					reportData.setValue(m_resourceBundle.getString("Yes"));
				}else
				{
					reportData.setValue(m_resourceBundle.getString("No"));
				}
				resVector.addElement(reportData);

				value = ((Boolean)jobData.getCurrentValue("CheckSPD_Exceptions")).booleanValue();
	    	
				reportData = new com.obnetia.spire.jobprogrammingapp.ReportData(m_resourceBundle.getString("Pref_Exceptions")
												, 0);
				if(value)
				{
					reportData.setValue(m_resourceBundle.getString("Yes"));
				}else
				{
					reportData.setValue(m_resourceBundle.getString("No"));
				}
				resVector.addElement(reportData);
			}
			else
			{
				reportData.setValue(m_resourceBundle.getString("Skip_preflight_check"));
				resVector.addElement(reportData);
			}
		}catch(Exception e){
		}
		
		return resVector;
	}	

	/**
	 * Returns the title of this feature
	 */
	public String getTitle(){
		return m_resourceBundle.getString("Preflight");
	}

	/**
	 * Updates the coperator view with values from a jobData.
	 * @param jobData - containes the values (CurrentValues are used)
	 * @returns a short variable name => value description for the tree.
	 */
	public String setView(JobData jobData){
		String res = "";
    	try{
    		if(jobData != null)
    		{
        		boolean value = ((Boolean)jobData.getCurrentValue("PreflightCheck")).booleanValue();
        		if(value)
        		{
		    		// Selecting through the group deselects the other buttons, including the
		    		// hidden one that clearView left selected.
		    		group.setSelected(yesSRadioButton.getModel(),true);
        			res = m_resourceBundle.getString("Run");
        		}
        		else
        		{
		    		group.setSelected(noSRadioButton.getModel(),true);
        			res = m_resourceBundle.getString("Skip");
        		}
        		// The boxes are set from their own keys whatever PreflightCheck says, so a stored
        		// Skip with CheckFonts true is shown as it is.
        		hiResSCheckBox.setSelected(((Boolean)jobData.getCurrentValue("CheckHi_Res")).booleanValue());
        		fontsSCheckBox.setSelected(((Boolean)jobData.getCurrentValue("CheckFonts")).booleanValue());
        		spotColorsSCheckBox.setSelected(((Boolean)jobData.getCurrentValue("CheckColor")).booleanValue());        		
        		spdExceptionsSCheckBox.setSelected(((Boolean)jobData.getCurrentValue("CheckSPD_Exceptions")).booleanValue());
    		}
    	}catch(Exception e){
		}
	    return res;

	    
	}//End setView

	public String updateView(Hashtable currentValues){
	    String res = "";
	    try{
	    	// Without a PreflightCheck entry, the radio state is left alone and the summary is
	    	// read from it. After clearView, with the hidden button selected, this gives "Skip".
	    	if (currentValues != null && currentValues.containsKey("PreflightCheck")) {
	    		boolean value = ((Boolean)currentValues.get("PreflightCheck")).booleanValue();
	    		if(value)
				{
		    		group.setSelected(yesSRadioButton.getModel(),true);
					res = m_resourceBundle.getString("Run");
				}
				else
				{
	    			group.setSelected(noSRadioButton.getModel(),true);
					res = m_resourceBundle.getString("Skip");
				}
	    	}
	    	else
	    	{
				if ( group.isSelected(yesSRadioButton.getModel()) )
					res = m_resourceBundle.getString("Run");
				else
					res = m_resourceBundle.getString("Skip");
	    	}
	    	// Each check key in the table updates only its own box. Nothing is cross-adjusted or
	    	// sent here, unlike the click handlers.
	    	if(currentValues != null) {
	    		if(currentValues.containsKey("CheckHi_Res")){
	    			hiResSCheckBox.setSelected(((Boolean) currentValues.get("CheckHi_Res")).booleanValue());
	    		}
	    		if(currentValues.containsKey("CheckFonts")){
	    			fontsSCheckBox.setSelected(((Boolean) currentValues.get("CheckFonts")).booleanValue());
	    		}
	    		if(currentValues.containsKey("CheckColor")){
	    			spotColorsSCheckBox.setSelected(((Boolean) currentValues.get("CheckColor")).booleanValue());
	    		}
	    		if(currentValues.containsKey("CheckSPD_Exceptions")){
	    			spdExceptionsSCheckBox.setSelected(((Boolean) currentValues.get("CheckSPD_Exceptions")).booleanValue());
	    		}
	    	}
	    }catch(Exception e)	{}
	    
	    return res;
	}

	/**
	 * Simply retrieves a value from the jobData and returns it.
	 */
	public String getValue(JobData jobData){
	    String res = "";
		try{
			if(jobData != null)
			{
        		// Same Run/Skip summary as setView, read only from the job with no GUI change. It
        		// returns the empty string when jobData is null or the value cannot be read.
        		boolean value = ((Boolean)jobData.getCurrentValue("PreflightCheck")).booleanValue();
        		if(value)
        			res = m_resourceBundle.getString("Run");
        		else
        			res = m_resourceBundle.getString("Skip");
			}
		}catch(Exception e){
		}
		return res;
	}
	/**
	 * Called for deselect with empty jobData.
	 */
	public void clearView(){
    	// The hidden button takes the selection so that neither Skip nor Run appears chosen.
    	group.setSelected(dummySRadioButton.getModel(),true);
    	hiResSCheckBox.setSelected(false);
    	fontsSCheckBox.setSelected(false);
    	spotColorsSCheckBox.setSelected(false);
    	spdExceptionsSCheckBox.setSelected(false);
	}

	/**
	 * Acts only when the click leaves Run selected. It checks all four boxes and sends all five
	 * keys as true, so choosing Run enables every check instead of restoring earlier choices.
	 */
	void yesSRadioButton_actionPerformed(ActionEvent e) {
		if (yesSRadioButton.isSelected())
		{
			hiResSCheckBox.setSelected(true);
			fontsSCheckBox.setSelected(true);
			spotColorsSCheckBox.setSelected(true);
			spdExceptionsSCheckBox.setSelected(true);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("PreflightCheck",new Boolean(true));
			valuesChanged.put("CheckColor",new Boolean(true));
			valuesChanged.put("CheckHi_Res",new Boolean(true));
			valuesChanged.put("CheckFonts",new Boolean(true));
			valuesChanged.put("CheckSPD_Exceptions",new Boolean(true));
			//
			// Update JobData
			//
			fireFeaturePropertyChanged(valuesChanged);
		}
	} //end yesSRadioButton_actionPerformed
	
	/**
	 * Counterpart of the Run handler: it unchecks all four boxes and sends all five keys as false
	 * in one table.
	 */
	void noSRadioButton_actionPerformed(ActionEvent e) {
		//
		// Update UI
		//
		if (noSRadioButton.isSelected())
		{
			hiResSCheckBox.setSelected(false);
			fontsSCheckBox.setSelected(false);
			spotColorsSCheckBox.setSelected(false);
			spdExceptionsSCheckBox.setSelected(false);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("PreflightCheck",new Boolean(false));
			valuesChanged.put("CheckColor",new Boolean(false));
			valuesChanged.put("CheckHi_Res",new Boolean(false));
			valuesChanged.put("CheckFonts",new Boolean(false));
			valuesChanged.put("CheckSPD_Exceptions",new Boolean(false));
			//
			// Update JobData
			//
			fireFeaturePropertyChanged(valuesChanged);
		}
	} // noSRadioButton_actionPerformed 

	/**
	 * Sends the toggled key and keeps the radio choice in line with the boxes; at most one branch
	 * applies, since one needs no box checked and the other needs a checked box. Unchecking the
	 * last checked box while Run is on selects Skip and sends {CheckFonts=false,
	 * PreflightCheck=false}. Checking hi-res after clearView selects Run and sends
	 * {CheckHi_Res=true, PreflightCheck=true}, and leaves the other three boxes unchecked.
	 */
	protected void updateCheck(String keyName, boolean value)
	{
		Hashtable valuesChanged = new Hashtable();
		valuesChanged.put(keyName,new Boolean(value));
		if (!noSRadioButton.isSelected() && 
				!hiResSCheckBox.isSelected() &&
				!fontsSCheckBox.isSelected() &&
				!spotColorsSCheckBox.isSelected() &&
				!spdExceptionsSCheckBox.isSelected())
		{
			noSRadioButton.setSelected(true);
			valuesChanged.put("PreflightCheck",new Boolean(false));
		}
		if (!yesSRadioButton.isSelected() &&
				(hiResSCheckBox.isSelected() ||
					fontsSCheckBox.isSelected() ||
					spotColorsSCheckBox.isSelected() ||
					spdExceptionsSCheckBox.isSelected()))
		{
			yesSRadioButton.setSelected(true);
			valuesChanged.put("PreflightCheck",new Boolean(true));
		}
		fireFeaturePropertyChanged(valuesChanged);
	} // updateCheck 

	/**
	 * Each checkbox handler passes its own key and the box's state after the click to updateCheck.
	 */
	void hiResSCheckBox_actionPerformed(ActionEvent e) {
		updateCheck("CheckHi_Res",hiResSCheckBox.isSelected());
	} //hiResSCheckBox_actionPerformed
	
	void fontsSCheckBox_actionPerformed(ActionEvent e) {
		updateCheck("CheckFonts",fontsSCheckBox.isSelected());
	} //fontsSCheckBox_actionPerformed
	
	void spotColorsSCheckBox_actionPerformed(ActionEvent e) {
		updateCheck("CheckColor",spotColorsSCheckBox.isSelected());
	} //spotColorsSCheckBox_actionPerformed
	
	void spdExceptionsSCheckBox_actionPerformed(ActionEvent e) {
		updateCheck("CheckSPD_Exceptions",spdExceptionsSCheckBox.isSelected());
	} //spdExceptionsSCheckBox_actionPerformed
	

    private void jbInit() throws Exception {
    	yesSRadioButton.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                      yesSRadioButton_actionPerformed(e);
                  }
              });

    	noSRadioButton.addActionListener(new java.awt.event.ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                      noSRadioButton_actionPerformed(e);
                  }
              });

		dummySRadioButton.setVisible(false);

		hiResSCheckBox.addActionListener(new java.awt.event.ActionListener() {
	                  public void actionPerformed(ActionEvent e) {
	                      hiResSCheckBox_actionPerformed(e);
	                  }
	              });

	        fontsSCheckBox.addActionListener(new java.awt.event.ActionListener() {
		                  public void actionPerformed(ActionEvent e) {
		                      fontsSCheckBox_actionPerformed(e);
		                  }
		              });
		
		        spotColorsSCheckBox.addActionListener(new java.awt.event.ActionListener() {
			                  public void actionPerformed(ActionEvent e) {
			                      spotColorsSCheckBox_actionPerformed(e);
			                  }
			              });
		        spdExceptionsSCheckBox.addActionListener(new java.awt.event.ActionListener() {
			                  public void actionPerformed(ActionEvent e) {
			                      spdExceptionsSCheckBox_actionPerformed(e);
			                  }
			              });
	    	// Grouping all three buttons means selecting any one of them deselects the other two.
	    	group.add(dummySRadioButton);
	    	group.add(yesSRadioButton);	
	    	group.add(noSRadioButton);
			this.add(yesSRadioButton, null);
			this.add(noSRadioButton, null);
			this.add(dummySRadioButton, null);
			this.add(hiResSCheckBox, null);
			this.add(fontsSCheckBox, null);
			this.add(spotColorsSCheckBox, null);
			this.add(spdExceptionsSCheckBox, null);
    }
}
