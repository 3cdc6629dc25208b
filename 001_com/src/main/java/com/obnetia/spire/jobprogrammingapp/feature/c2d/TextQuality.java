/*
 * Stores the text line quality as an AAFlow value, chosen with the normal and high radio buttons,
 * alongside the CuttingEdge and SIL settings. init loads the "AAFlow" widget table, which maps
 * AAFlowNone and AAFlowHigh to the Integer values stored in the job. setView, updateView, getValue
 * and both radio handlers compare against that table or send values from it, so init must run
 * before any of them. getReportData reads the same table directly from the model.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

public class TextQuality extends com.obnetia.spire.jobprogrammingapp.feature.TextQuality
{

  /**
   * Maps AAFlowNone and AAFlowHigh to the stored Integer values; null until init runs.
   */
  Hashtable m_AAflowWidgets = null;

  public void init(JTModel model)
  {
    m_AAflowWidgets = model.getWidgetsValues("AAFlow");
  }

  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("AAFlow");
    resVector.add("CuttingEdge");
    resVector.add("SIL");
    return resVector;
  }

  /**
   * Builds a heading row and a value row for line quality, then the cutting edge rows, then a SIL
   * Yes/No row. An AAFlow value that matches neither widget value leaves the value row empty. On
   * any exception the rows built so far are returned.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      Integer aaFlow = (Integer) data.getCurrentValue("AAFlow");
      ReportData reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"), 3);
      resVector.addElement(reportData);

      reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"), 0);
      Hashtable AAflowWidgets = model.getWidgetsValues("AAFlow");
      if (aaFlow.equals((Integer) AAflowWidgets.get("AAFlowNone")))
      {
        reportData.setValue(m_resourceBundle.getString("Normal"));
      }
      else if (aaFlow.equals((Integer) AAflowWidgets.get("AAFlowHigh")))
      {
        reportData.setValue(m_resourceBundle.getString("High"));
      }
      resVector.addElement(reportData);
      
      fillCuttingEdgeReport(resVector, data);
      
      boolean sil = ((Boolean)data.getCurrentValue("SIL")).booleanValue();
      reportData = new ReportData(m_resourceBundle.getString("SIL"), 0);
      if (sil)
      {
        reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);
    }
    catch (Exception e)
    {
    }
    return resVector;

  }

  /**
   * Selects the radio button for the job's AAFlow value and returns its label. A value that
   * matches neither selects no button and returns an empty string. A failure before setCuttingEdge
   * leaves CuttingEdge and SIL unchanged.
   */
  public String setView(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        Integer aaFlow = (Integer) data.getCurrentValue("AAFlow");
        if (aaFlow.equals((Integer) m_AAflowWidgets.get("AAFlowNone")))
        {
          normalSRadioButton.setSelected(true);
          res = normalSRadioButton.getText();
        }
        else if (aaFlow.equals((Integer) m_AAflowWidgets.get("AAFlowHigh")))
        {
          highSRadioButton.setSelected(true);
          res = highSRadioButton.getText();
        }
        setCuttingEdge(data.getCurrentValue("CuttingEdge"));
        
        boolean sil = ((Boolean)data.getCurrentValue("SIL")).booleanValue();
        silSCheckBox.setSelected(sil);
      }
    }
    catch (Exception e)
    {
    }
    return res;
  }

  /**
   * When AAFlow is absent, the label of the button already selected is returned, so the caller
   * still gets the current text. CuttingEdge and SIL change only when their keys are present.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    try
    {
      if (currentValues != null)
      {
        if (currentValues.containsKey("AAFlow"))
        {
          Integer aaFlow = (Integer) currentValues.get("AAFlow");
          if (aaFlow.equals((Integer) m_AAflowWidgets.get("AAFlowNone")))
          {
            normalSRadioButton.setSelected(true);
            res = normalSRadioButton.getText();
          }
          else if (aaFlow.equals((Integer) m_AAflowWidgets.get("AAFlowHigh")))
          {
            highSRadioButton.setSelected(true);
            res = highSRadioButton.getText();
          }
        }
        else
        {
          if (highSRadioButton.isSelected())
          {
            res = highSRadioButton.getText();
          }
          else
          {
            res = normalSRadioButton.getText();
          }
        }
        if (currentValues.containsKey("CuttingEdge"))
        {
          setCuttingEdge(currentValues.get("CuttingEdge"));
        }
        if (currentValues != null)
        {
          if (currentValues.containsKey("SIL"))
          {
            silSCheckBox.setSelected(((Boolean) currentValues.get("SIL")).booleanValue());
          }
        }
      }
    }
    catch (Exception e)
    {
    }
    return res;

  }

  /**
   * Returns the label for the job's AAFlow value without changing which button is selected.
   */
  public String getValue(JobData data)
  {

    String res = "";

    try
    {
      if (data != null)
      {
        Integer aaFlow = (Integer) data.getCurrentValue("AAFlow");
        if (aaFlow.equals((Integer) m_AAflowWidgets.get("AAFlowNone")))
        {
          res = normalSRadioButton.getText();
        }
        else if (aaFlow.equals((Integer) m_AAflowWidgets.get("AAFlowHigh")))
        {
          res = highSRadioButton.getText();
        }
      }
    }
    catch (Exception e)
    {
    }
    return res;

  }
  /**
   * Sends the AAFlowHigh value only when the action leaves this button selected.
   */
  public void highSRadioButton_actionPerformed(ActionEvent e)
  {
    if (this.highSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("AAFlow", m_AAflowWidgets.get("AAFlowHigh"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }


  /**
   * Sends the AAFlowNone value only when the action leaves this button selected.
   */
  public void normalSRadioButton_actionPerformed(ActionEvent e)
  {
    if (this.normalSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("AAFlow", m_AAflowWidgets.get("AAFlowNone"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  
}
