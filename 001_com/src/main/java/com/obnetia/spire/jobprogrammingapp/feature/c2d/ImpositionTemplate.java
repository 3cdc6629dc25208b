/*
 * Specializes the base imposition template feature. A static block reads the
 * "Custom_Imposition_templates" parameter once, when the class loads, and jbInit hides the
 * category label and the predefined and user-defined radio buttons when that parameter is off. The
 * leading edge and paper size keys are added to the feature's key list, and the getters read those
 * values from m_selectedValues.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.util.Vector;

public class ImpositionTemplate extends com.obnetia.spire.jobprogrammingapp.feature.ImpositionTemplate
{
	static{
		// The flag defaults to false, so a failed parameter lookup leaves custom templates off.
		useCustomImpositionTemplates=false;
		try{
			DefeatureDocBean defeatureDocBean=	DefeatureDocBean.getInstance();
			useCustomImpositionTemplates = defeatureDocBean.getParameter("Custom_Imposition_templates");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void jbInit() throws Exception
	{
		super.jbInit();
		if(!useCustomImpositionTemplates){
			categorySLabel.setVisible(false);
			predefinedRadioButton.setVisible(false);
			userDefinedRadioButton.setVisible(false);	
		}
	}
	
	public static Vector getReportData(JTModel model, JobData data)
	{
		return com.obnetia.spire.jobprogrammingapp.feature.ImpositionTemplate.getReportData(model, data);
	}

	public Vector getFeatureKeyNames()
	{
		// The existing comment names getSheetLeadingEdge; getSheetHeight and getSheetWidth also
		// read the two paper keys added here.
		Vector resVector = super.getFeatureKeyNames(); 
		//this key is used by getSheetLeadingEdge. 
		resVector.add("LeadingEdge");
		resVector.add("PaperHeight");
		resVector.add("PaperWidth");
		return resVector;
	}

  protected Integer getSheetLeadingEdge()
  {
  		Integer sheetLeadingEdge = null;
  		// A missing key yields null rather than a default value.
  		if (m_selectedValues.containsKey("LeadingEdge"))
  		{
  			sheetLeadingEdge = (Integer) m_selectedValues.get("LeadingEdge");
  		}
  		return sheetLeadingEdge;
  }
  
  protected Float getSheetHeight()
  {
    Float sheetHeight = null;
    if (m_selectedValues.containsKey("PaperHeight"))
    {
    	sheetHeight = (Float) m_selectedValues.get("PaperHeight");
    }
    return sheetHeight;
  }

  protected Float getSheetWidth()
  {
    Float sheetWidth = null;
    if (m_selectedValues.containsKey("PaperWidth"))
    {
    	sheetWidth = (Float) m_selectedValues.get("PaperWidth");
    }
    return sheetWidth;
  }
  
}
