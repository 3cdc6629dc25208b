/*
 * Shows the PDF optimization setting of a job as a checkbox and as "On"/"Off" or "Yes"/"No" text,
 * reusing the base PDF optimization feature with its PostScript optimization checkbox hidden.
 * Every method reads the "PDFOptimization" Boolean of the job or of a change table, and any
 * failure in reading it gives an empty string or an empty report list.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.util.Hashtable;
import java.util.Vector;

public class PDFOptimization extends com.obnetia.spire.jobprogrammingapp.feature.PDFOptimization
{

	public void initGui()
	{
		super.initGui();
		psOptimizationCheckBox.setVisible(false);
	}

	/**
	 * Returns a one-element list holding a report row with "Yes" or "No", or an empty list if the
	 * value is missing or not a Boolean.
	 */
	public static Vector getReportData(JTModel model, JobData jobData)
	{
		Vector resVector = new Vector();
		try
		{
			boolean value = ((Boolean)jobData.getCurrentValue("PDFOptimization")).booleanValue();
			
			ReportData reportData = new ReportData(m_resourceBundle.getString("PDF_optimization"), 3);
			if(value)
				reportData.setValue(m_resourceBundle.getString("Yes"));
			else
				reportData.setValue(m_resourceBundle.getString("No"));

			resVector.addElement(reportData);

		}
		catch(Exception e) {}

		return resVector;
	}

	public String getTitle()
	{
		return getDisplayString("PDF_optimization");
	}

	/**
	 * Sets the checkbox from the job and returns "On" or "Off"; a null job leaves the checkbox as
	 * it was and returns an empty string.
	 */
	public String setView(JobData jobData)
	{
		String res = "";

		try
		{
			if(jobData != null)
			{
				boolean pdfOpt = ((Boolean)jobData.getCurrentValue("PDFOptimization")).booleanValue() ;
				pdfOptimizationCheckBox.setSelected(pdfOpt);
				if(pdfOpt)
				res = m_resourceBundle.getString("On");
					else
				res = m_resourceBundle.getString("Off");
			}
		}
		catch(Exception e) {}

		return res;
	}

	/**
	 * The checkbox changes only when the table has a "PDFOptimization" entry, but the returned
	 * text always follows the checkbox, so an unrelated update still reports its current state.
	 */
	public String updateView(Hashtable attributetValues)
	{
		String res = "";

		try
		{
			if((attributetValues != null) && attributetValues.containsKey("PDFOptimization")){
				boolean pdfOpt = ((Boolean)attributetValues.get("PDFOptimization")).booleanValue() ;
				pdfOptimizationCheckBox.setSelected(pdfOpt);
			}
			if(pdfOptimizationCheckBox.isSelected())
				res = m_resourceBundle.getString("On");
			else
				res = m_resourceBundle.getString("Off");
		}
		catch(Exception e)
		{
		}

		return res;
	}

	/**
	 * Same text as setView but leaves the checkbox untouched.
	 */
	public String getValue(JobData jobData)
	{
		String res = "";

		try
		{
			if(jobData != null)
			{
				boolean pdfOpt = ((Boolean)jobData.getCurrentValue("PDFOptimization")).booleanValue();
				if(pdfOpt)
				res = m_resourceBundle.getString("On");
					else
				res = m_resourceBundle.getString("Off");
			}
		}
		catch(Exception e){}

		return res;
	}
}
