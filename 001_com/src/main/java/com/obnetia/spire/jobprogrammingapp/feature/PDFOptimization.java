/*
 * Shows two checkboxes that mirror a job's PDFOptimization and PSOptimization boolean values, and
 * reports those values. setView and updateView copy values from a JobData or a change table into
 * the checkboxes and return an On/Off summary. Each checkbox click sends a one-entry table holding
 * its new state through fireFeaturePropertyChanged. getValue gives the same summary without
 * touching the GUI, and the static getReportData builds report rows from a JobData alone.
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

public class PDFOptimization 
	extends SimpleGuiFeature {
	
	public SCheckBox pdfOptimizationCheckBox 	= new SCheckBox();
	public SCheckBox psOptimizationCheckBox 	= new SCheckBox();
	public SRadioButton noSRadioButton 		= new SRadioButton();
	
	/**
	 * jbInit registers the click listeners and places the boxes, then initGui sets the localized
	 * texts. An exception in either is printed, and any step after the failing one is skipped.
	 */
	public PDFOptimization() {
		
		super();
		try{
			jbInit();
			initGui();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Names both checkboxes with IDs from JobProgrammingIDsDefs, so each can be found by name.
	 */
	protected void setGuiTestablityNames(){
		pdfOptimizationCheckBox.setName(JobProgrammingIDsDefs.pdfOptimizationCheckBox.getID());
		psOptimizationCheckBox.setName(JobProgrammingIDsDefs.psOptimizationCheckBox.getID());
	}

	public void initGui(){
		setTitleText(getDisplayString("PDF_optimization_options"));
		
		pdfOptimizationCheckBox.setText(getDisplayString("PDF_optimization"));
		psOptimizationCheckBox.setText(getDisplayString("PS_optimization"));
	}
	
	/**
	 * These are the same keys read with getCurrentValue and sent in the click change tables below.
	 */
	public Vector getFeatureKeyNames(){
		Vector resVector = new Vector();
		
		resVector.add("PDFOptimization");
		resVector.add("PSOptimization");
		
		return resVector;
	}
	
	/**
	 * Returns a heading row, then a Yes/No row for PDF and one for PS, in that order. An
	 * exception, such as a value that is null or not a Boolean, stops the filling and returns the
	 * rows added so far, so the Vector can hold only the heading.
	 */
	public static Vector getReportData(JTModel pModel, JobData jobData){	
		Vector resVector = new Vector();
		
		try{
			ReportData reportData = new ReportData(m_resourceBundle.getString("PDF_PS_optimization"),3);
			resVector.addElement(reportData);
			
			boolean value = ((Boolean)jobData.getCurrentValue("PDFOptimization")).booleanValue();
	
			reportData = new ReportData(m_resourceBundle.getString("PDF_optimization"),0);
			if(value)
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
			}else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
			}
			resVector.addElement(reportData);
			
			value = ((Boolean)jobData.getCurrentValue("PSOptimization")).booleanValue();
	
			reportData = new ReportData(m_resourceBundle.getString("PS_optimization"),0);
			
			if(value)
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
			}else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
			}
			resVector.addElement(reportData);
		}catch(Exception e){
		}
		
		return resVector;	
	}
	
	public String getTitle(){
		return getDisplayString("PDF_PS_optimization");
	}
	
	/**
	 * The summary is "Off" only when both values are false; PDF true with PS false gives "On". It
	 * returns the empty string when jobData is null or a value cannot be read, and a failure on
	 * the PS value leaves the PDF box already updated.
	 */
	public String setView(JobData jobData){
		String res = "";
		try{
			if(jobData != null) {
				
				boolean pdfOpt = ((Boolean)jobData.getCurrentValue("PDFOptimization")).booleanValue();
				pdfOptimizationCheckBox.setSelected(pdfOpt);
				
				boolean psOpt = ((Boolean)jobData.getCurrentValue("PSOptimization")).booleanValue();
				psOptimizationCheckBox.setSelected(psOpt);
				
				if(!pdfOpt && !psOpt)
					res = m_resourceBundle.getString("Off");
				else 
					res = m_resourceBundle.getString("On");
			}
		}catch(Exception e){}
		return res;
	}

	public String updateView(Hashtable currentValues){
		String res = "";
		try{
			if(currentValues != null) {
				
				if(currentValues.containsKey("PDFOptimization")) {
					
					boolean pdfOpt = ((Boolean)currentValues.get("PDFOptimization")).booleanValue();
					pdfOptimizationCheckBox.setSelected(pdfOpt);
				}
				if(currentValues.containsKey("PSOptimization")) {
					
					boolean psOpt = ((Boolean)currentValues.get("PSOptimization")).booleanValue();
					psOptimizationCheckBox.setSelected(psOpt);
				}
			}
			// Reads the checkboxes, not the table, so a key missing from the table keeps its
			// earlier state in the summary; a table with only PSOptimization=false still gives
			// "On" if the PDF box was already checked.
			if(!pdfOptimizationCheckBox.isSelected() && !psOptimizationCheckBox.isSelected())
				res = m_resourceBundle.getString("Off");
			else 
				res = m_resourceBundle.getString("On");

		}catch(Exception e){}
		return res;
	}
	

	/**
	 * Same On/Off rule as setView, but it only reads the job and never changes the checkboxes.
	 */
	public String getValue(JobData jobData){
		String res = "";
		try{
			if(jobData != null) {
				
				boolean pdfOpt = ((Boolean)jobData.getCurrentValue("PDFOptimization")).booleanValue();
				boolean psOpt = ((Boolean)jobData.getCurrentValue("PSOptimization")).booleanValue();
				
				if(!pdfOpt && !psOpt)
					res = m_resourceBundle.getString("Off");
				else 
					res = m_resourceBundle.getString("On");
			}
		}catch(Exception e){}
		return res;
	}

	public void clearView(){
		pdfOptimizationCheckBox.setSelected(false);
		psOptimizationCheckBox.setSelected(false);
	}

	/**
	 * Sends only the PDF key with the box's state after the click, so the stored PS value is left
	 * as it is.
	 */
	void pdfOptimizationCheckBox_actionPerformed(ActionEvent e) {
		
		Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("PDFOptimization", new Boolean(pdfOptimizationCheckBox.isSelected()));
        fireFeaturePropertyChanged(valuesChanged);
	} //pdfOptimizationCheckBox_actionPerformed
	
	void psOptimizationCheckBox_actionPerformed(ActionEvent e) {
		
		Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("PSOptimization", new Boolean(psOptimizationCheckBox.isSelected()));
        fireFeaturePropertyChanged(valuesChanged);
	} //psOptimizationCheckBox_actionPerformed
	
	/**
	 * With a null layout the bounds are absolute: both boxes are 250 by 20 at x 0, with PDF at y
	 * 28 and PS directly below at y 48.
	 */
	private void jbInit() throws Exception {
		
		this.setLayout(null);
		
		pdfOptimizationCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
		pdfOptimizationCheckBox.addActionListener(new java.awt.event.ActionListener() {
	                  public void actionPerformed(ActionEvent e) {
	                      pdfOptimizationCheckBox_actionPerformed(e);
	                  }
	              });


		psOptimizationCheckBox.setBounds(new Rectangle(0, 48, 250, 20));
		psOptimizationCheckBox.addActionListener(new java.awt.event.ActionListener() {
	                  public void actionPerformed(ActionEvent e) {
	                      psOptimizationCheckBox_actionPerformed(e);
	                  }
	              });
		
		this.add(pdfOptimizationCheckBox, null);
		this.add(psOptimizationCheckBox, null);
}
	
	
}
