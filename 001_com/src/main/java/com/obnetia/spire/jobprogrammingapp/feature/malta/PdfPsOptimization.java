/*
 * Shows check boxes for the PDFOptimization and PSOptimization keys and adds each one to the panel
 * only when the DEFEATURE document bean enables it. The bean is fetched during field
 * initialization, before the constructor calls jbInit. jbInit reads the two flags, wires action
 * listeners and lays out the boxes, and initGui then sets their texts. Job values come in through
 * setView and updateView, clicks go out as one-key maps through fireFeaturePropertyChanged, and
 * setView, updateView and getValue each sum up the pair as On when either flag is set and Off only
 * when both are clear.
 */
package com.obnetia.spire.jobprogrammingapp.feature.malta;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class PdfPsOptimization extends SimpleGuiFeature {
  SCheckBox pdfOptimizationCheckBox = new SCheckBox();
  SCheckBox psOptimizationCheckBox = new SCheckBox();
  /**
   * Field initializers run before the constructor body, so jbInit can read this bean's parameters.
   */
  private DefeatureDocBean docBean = (DefeatureDocBean) DocManager.GetDocBean("DEFEATURE");  
  /**
   * These defaults are overwritten in jbInit by the bean's parameters.
   */
  private boolean ps_enabled = true;
  private boolean pdf_enabled = true;

  public PdfPsOptimization() {
    try
    {
      jbInit();
      initGui();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }
  private void initGui(){
    setTitleText(getDisplayString("PDF_optimization_options"));
    pdfOptimizationCheckBox.setText(getDisplayString("PDF_optimization"));
    psOptimizationCheckBox.setText(getDisplayString("PS_optimization"));
  }
  
  /**
   * Lists both keys whichever boxes the bean enables.
   */
  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("PDFOptimization");
    resVector.add("PSOptimization");
    return resVector;
  }

  /**
   * Builds a heading entry and one Yes/No row per key. If a value is missing or not a Boolean, the
   * exception is printed and the rows added so far are returned.
   */
  public static Vector getReportData(JTModel model, JobData data){
    Vector resVector = new Vector();
    try
    {
      ReportData reportData = new ReportData(m_resourceBundle.getString("PDF_PS_optimization"), 3);
      resVector.addElement(reportData);

      boolean  value = ((Boolean)data.getCurrentValue("PDFOptimization")).booleanValue();
      reportData = new ReportData(m_resourceBundle.getString("PDF_optimization"), 0);
      if (value){
        reportData.setValue (m_resourceBundle.getString("Yes"));
      } 
      else{
        reportData.setValue (m_resourceBundle.getString("No"));        
      }      
      resVector.addElement(reportData);

      value = ((Boolean)data.getCurrentValue("PSOptimization")).booleanValue();
      reportData = new ReportData(m_resourceBundle.getString("PS_optimization"), 0);
      if (value){
        reportData.setValue (m_resourceBundle.getString("Yes"));
      } 
      else{
        reportData.setValue (m_resourceBundle.getString("No"));        
      }      
      resVector.addElement(reportData);

    }
    catch (Exception e){
      e.printStackTrace();
    } 
    return resVector;
  }  //getReportData
  
  public String getTitle(){
    return getDisplayString("PDF_PS_optimization");    
  }
  
  /**
   * Sets both boxes, including a box that was never added to the panel, and returns On unless both
   * values are false; for example, PDF false and PS true gives On.
   */
  public String setView(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean  pdfOpt = ((Boolean)data.getCurrentValue("PDFOptimization")).booleanValue();
        pdfOptimizationCheckBox.setSelected(pdfOpt);

        boolean  psOpt = ((Boolean)data.getCurrentValue("PSOptimization")).booleanValue();
        psOptimizationCheckBox.setSelected(psOpt);

        if (pdfOpt == false && psOpt == false){
          res = m_resourceBundle.getString("Off");  
        }
        else {
          res = m_resourceBundle.getString("On");          
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return res;
  }  //setView

  /**
   * Changes only the boxes whose keys are present, then sums up from the box states. A map with
   * just PSOptimization=false still reports On when the PDF box was left checked, and a null map
   * skips the updates but still returns a summary.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    try
    {
      if (currentValues != null)
      {
        if (currentValues.containsKey("PDFOptimization")){
         boolean  pdfOpt = ((Boolean)currentValues.get("PDFOptimization")).booleanValue();
         pdfOptimizationCheckBox.setSelected(pdfOpt);
        }
        if (currentValues.containsKey("PSOptimization")){
          boolean  psOpt = ((Boolean)currentValues.get("PSOptimization")).booleanValue();
          psOptimizationCheckBox.setSelected(psOpt);
         }
      }

      if (pdfOptimizationCheckBox.isSelected() == false && psOptimizationCheckBox.isSelected() == false){
        res = m_resourceBundle.getString("Off");  
      }
      else {
        res = m_resourceBundle.getString("On");          
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return res;
  }  //updateView


  /**
   * Same On/Off rule as setView, taken straight from the job without touching the boxes; null data
   * yields an empty string.
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {        
        boolean  pdfOpt = ((Boolean)data.getCurrentValue("PDFOptimization")).booleanValue();
        boolean  psOpt = ((Boolean)data.getCurrentValue("PSOptimization")).booleanValue();

        if (pdfOpt == false && psOpt == false){
          res = m_resourceBundle.getString("Off");  
        }
        else {
          res = m_resourceBundle.getString("On");          
        } 
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return res;
  }  //getValue  
  
  /**
   * Unchecks both boxes without calling fireFeaturePropertyChanged itself.
   */
  public void clearView()
  {
    pdfOptimizationCheckBox.setSelected(false);
    psOptimizationCheckBox.setSelected(false);
  }

  /**
   * Sends the box's state after the click as the single PDFOptimization entry.
   */
  void pdfOptimizationCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("PDFOptimization", new Boolean(pdfOptimizationCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  /**
   * Sends the box's state after the click as the single PSOptimization entry.
   */
  void psOptimizationCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("PSOptimization", new Boolean(psOptimizationCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  /**
   * Reads the two bean flags first, since they decide both placement and which boxes are added.
   */
  private void jbInit() throws Exception
  {
    setLayout(null);
    ps_enabled = docBean.getParameter("PS_Optimization");
    pdf_enabled = docBean.getParameter("PDF_Optimization");

    pdfOptimizationCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pdfOptimizationCheckBox_actionPerformed(e);
      }
    });
    psOptimizationCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        psOptimizationCheckBox_actionPerformed(e);
      }
    });
    // only the enabled check boxes are shown, stacked from the top
    if (pdf_enabled){
      pdfOptimizationCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
    }
    // With both enabled, PS sits at y 48, right below the 20-pixel-high PDF box at y 28.
    if (pdf_enabled && ps_enabled){
      psOptimizationCheckBox.setBounds(new Rectangle(0, 48, 250, 20));
    }
    // With PDF disabled, PS takes the top slot at y 28; with both disabled, no box is added.
    if (pdf_enabled == false && ps_enabled){
      psOptimizationCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
    }
    if (pdf_enabled){
      add(pdfOptimizationCheckBox, null);
    }
    if (ps_enabled){
      add(psOptimizationCheckBox, null);
    }
  }
}
