/*
 * Shows two check boxes for the job values "PDFOptimization" and "PSOptimization". init reads the
 * "PDF_Optimization" and "PS_Optimization" parameters, which decide which boxes are added and
 * where, and wires the action listeners. Each listener sends its box's state as a Boolean change.
 * setView, updateView and getValue turn the two Booleans into a summary string: On if either is
 * true, Off only if both are false. The static getReportData builds a report list with one header
 * entry and one Yes/No entry per option.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class PdfPsOptimization extends SimpleGuiFeature
{
  SCheckBox pdfOptimizationCheckBox = new SCheckBox();
  SCheckBox psOptimizationCheckBox = new SCheckBox();
  /**
   * Both flags start true and are replaced by the parameters in jbInit.
   */
  private boolean ps_enabled = true;
  private boolean pdf_enabled = true;
  public PdfPsOptimization()
  {
    try
    {
      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private void initGui()
  {
    setTitleText(getDisplayString("PDF_optimization_options" ));
    pdfOptimizationCheckBox.setText(getDisplayString("PDF_optimization"));
    psOptimizationCheckBox.setText(getDisplayString("PS_optimization"));
  }
  

  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("PDFOptimization");
    resVector.add("PSOptimization");
    return resVector;
  }
  
  /**
   * If an exception is thrown partway, the entries added so far are still returned and the error
   * is only printed.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    ReportData reportData = null;
    Vector resVector = new Vector();
    try 
    {
      reportData = new ReportData(m_resourceBundle.getString("PDF_PS_optimization"),3);
      resVector.addElement(reportData);
      boolean value =((Boolean)data.getCurrentValue("PDFOptimization")).booleanValue();
      reportData = new ReportData(m_resourceBundle.getString("PDF_optimization"),0);
      if (value)
		    reportData.setValue(m_resourceBundle.getString("Yes"));
      else
      	reportData.setValue(m_resourceBundle.getString("No"));
      resVector.addElement(reportData);

      value =((Boolean)data.getCurrentValue("PSOptimization")).booleanValue();
      reportData = new ReportData(m_resourceBundle.getString("PS_optimization"),0);
      if (value)
        reportData.setValue(m_resourceBundle.getString("Yes"));
      else
      	reportData.setValue(m_resourceBundle.getString("No"));
      
      resVector.addElement(reportData);
      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return resVector;
  }

  public String getTitle()
  {
    return getDisplayString("PDF_PS_optimization");
  }

  public String setView(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean pdfOpt =  ((Boolean)data.getCurrentValue("PDFOptimization")).booleanValue();
        pdfOptimizationCheckBox.setSelected(pdfOpt);
        boolean psOpt =  ((Boolean)data.getCurrentValue("PSOptimization")).booleanValue();
        psOptimizationCheckBox.setSelected(psOpt);
        // For example, PDF true and PS false gives On; both false gives Off.
        if(!pdfOpt && !psOpt)
		      res = m_resourceBundle.getString("Off");
        else
          res = m_resourceBundle.getString("On");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return res;
  }

  public String updateView(Hashtable currentValues)
  {
    String res = "";
    try
    {
      if(currentValues!=null)
      {
        if(currentValues.containsKey("PDFOptimization"))
        {
          // Only the keys present are applied. The summary below is read from the check boxes, so
          // a change to one key still counts the other box's current state.
          boolean pdfOpt =((Boolean)currentValues.get("PDFOptimization")).booleanValue();
          pdfOptimizationCheckBox.setSelected(pdfOpt);
        }
        if(currentValues.containsKey("PSOptimization"))
        {
          boolean psOpt = ((Boolean)currentValues.get("PSOptimization")).booleanValue();
          psOptimizationCheckBox.setSelected(psOpt);
        }
      }
      if( !pdfOptimizationCheckBox.isSelected() && !psOptimizationCheckBox.isSelected())
        res = m_resourceBundle.getString("Off");
      else
        res = m_resourceBundle.getString("On");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return res;
  }

  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      // When data is null, an empty string is returned.
      if (data != null)
      {
        boolean pdfOpt = ((Boolean)data.getCurrentValue("PDFOptimization")).booleanValue();
        boolean psOpt = ((Boolean)data.getCurrentValue("PSOptimization")).booleanValue();
        if(!pdfOpt && !psOpt)
          res = m_resourceBundle.getString("Off");
        else
          res = m_resourceBundle.getString("On");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return res;

  }

  public void clearView()
  {
    pdfOptimizationCheckBox.setSelected(false);
    psOptimizationCheckBox.setSelected(false);
  }
  
  void pdfOptimizationCheckBox_actionPerformed(ActionEvent e)
  {
    Hashtable valuesChanged=new Hashtable();
    // The handler sends the box's current state as a Boolean. It does not check m_loaded.
    valuesChanged.put("PDFOptimization", new Boolean(pdfOptimizationCheckBox.isSelected()));
		fireFeaturePropertyChanged(valuesChanged);
  }

  void psOptimizationCheckBox_actionPerformed(ActionEvent e)
  {
    Hashtable valuesChanged=new Hashtable();
    valuesChanged.put("PSOptimization", new Boolean(psOptimizationCheckBox.isSelected()));
		fireFeaturePropertyChanged(valuesChanged);
  }

  public void init(JTModel model)
  {
  	// m_loaded stays false while the listeners and layout are set up.
  	m_loaded=false;
  	try
    {
      jbInit(model);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    m_loaded=true;
  }
  
  private void jbInit(JTModel model) throws Exception
  {
    DefeatureDocBean docBean = model.getDefeatureDocBean();
    // The null layout means the setBounds rectangles below fix each box's position.
    this.setLayout(null);
	  ps_enabled = docBean.getParameter("PS_Optimization");
		pdf_enabled = docBean.getParameter("PDF_Optimization");
    pdfOptimizationCheckBox.addActionListener(new ActionListener()
    { 
			public void actionPerformed(ActionEvent e)
		    {
				pdfOptimizationCheckBox_actionPerformed(e);
			}
		});
    psOptimizationCheckBox.addActionListener(new ActionListener()
    { 
			public void actionPerformed(ActionEvent e)
		    {
				psOptimizationCheckBox_actionPerformed(e);
			} 
		});
      
    // Placement cases: with both options on, PDF sits at y 28 and PS at y 48; with only PS on, PS
    // moves up to y 28; with only PDF on, PDF is at y 28.
    if (pdf_enabled)
    	pdfOptimizationCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

    if (pdf_enabled && ps_enabled)
    	psOptimizationCheckBox.setBounds(new Rectangle(0, 48, 250, 20));
    
    if (!pdf_enabled && ps_enabled)
    	psOptimizationCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

    // A box whose parameter is off is never added to the panel, although its listener is still
    // registered.
    if (pdf_enabled)
    	this.add(pdfOptimizationCheckBox, null);
    if (ps_enabled)
    	this.add(psOptimizationCheckBox, null); 
  }
    
}
