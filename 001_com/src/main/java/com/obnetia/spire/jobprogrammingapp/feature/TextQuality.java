/*
 * Builds a Swing panel where the user picks high or normal text quality, stored as the boolean key
 * "AAExist", and toggles two boolean options stored as "CuttingEdge" and "SIL". jbInit lays out
 * the controls and wires each one to a handler; once m_loaded is true, the handler puts the
 * changed key into a Hashtable and passes it to fireFeaturePropertyChanged. setView and updateView
 * copy values from JobData or from a change table into the controls. They hold m_loaded false
 * while they do so, which makes the handlers ignore events raised during the update. The static
 * getReportData and fillCuttingEdgeReport turn the same three keys into ReportData rows.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class TextQuality extends SimpleGuiFeature
{
    public SRadioButton highSRadioButton = new SRadioButton();
    public SRadioButton normalSRadioButton = new SRadioButton();
    public SLabel highIconSLabel = new SLabel();
    public SLabel normalIconSLabel = new SLabel();

    protected ButtonGroup group = new ButtonGroup();
    /**
     * Hidden member of the radio group; selecting it leaves neither the high nor the normal button
     * shown as selected.
     */
    protected SRadioButton dummySRadioButton = new SRadioButton();
    protected SLabel cuttingEdgeTitleSLabel = new SLabel();
    protected SHorizontalSeparator cuttingEdgeHorizontalSeparator = new SHorizontalSeparator();
    protected SCheckBox cuttingEdgeSCheckBox = new SCheckBox();
	protected SCheckBox silSCheckBox = new SCheckBox();

	/**
	 * Loaded by loadIcons into the icon labels: IMAGE_NO beside the normal button, IMAGE_YES
	 * beside the high button.
	 */
	public final static String IMAGE_YES = "Images/JTParamsImages/TextQuality/Text Quality_On.gif";
	public final static String IMAGE_NO = "Images/JTParamsImages/TextQuality/Text Quality_Off.gif";

    public TextQuality()
    {
        try
        {
            // jbInit runs first because the icon labels and the cutting edge title label must
            // exist, with their text set, before loadIcons and initCuttingEdgeTitle use them. Any
            // exception is printed, and the panel may be left partly built.
            jbInit();
            setTitleText(m_resourceBundle.getString("Text_Line_quality"));
            loadIcons();

            initCuttingEdgeTitle();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    protected void setGuiTestablityNames()
    {
        // The names come from the shared ID definitions, so GUI tests can find each control by
        // component name; the icon labels and the dummy button get no name.
        highSRadioButton.setName(JobProgrammingIDsDefs.highTextQualityRadioButton.getID());
        normalSRadioButton.setName(JobProgrammingIDsDefs.normalTextQualityRadioButton.getID());
	    cuttingEdgeSCheckBox.setName(JobProgrammingIDsDefs.cuttingEdgeCheckBox.getID());
	    silSCheckBox.setName(JobProgrammingIDsDefs.silCheckBox.getID());
    }


    /**
     * load the anti-aliasing icons for the text quality object
     */
    protected void loadIcons()
    {
        loadIcon(IMAGE_NO, normalIconSLabel);
        loadIcon(IMAGE_YES, highIconSLabel);
    }
    
    
	public Vector getFeatureKeyNames()
	{
		// These are the same key strings that getReportData, setView, updateView and the action
		// handlers read or write.
		Vector resVector = new Vector();
        resVector.add("AAExist");
        resVector.add("CuttingEdge");
        resVector.add("SIL");
        
		return resVector;
	}


   /** getting the report data values from the job data.
   * @param model
   * @param data
   * @return a vector with the fields and values.
   */
  public static Vector getReportData(JTModel model,JobData data)
  {
    // Rows are added in this order: a title row built with argument 3, a High or Normal row, an
    // optional cutting edge row, then a SIL row. A missing AAExist or SIL value makes booleanValue
    // fail; the empty catch then returns only the rows added so far. For example, AAExist true, no
    // CuttingEdge and SIL false give three rows: title, High, and SIL No.
    Vector resVector = new Vector();
    try
    {
      boolean value = ((Boolean)data.getCurrentValue("AAExist")).booleanValue();
      ReportData reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"),3);
      resVector.addElement(reportData);
      reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"),0);
      if(value)
        reportData.setValue(m_resourceBundle.getString("High"));
      else
        reportData.setValue(m_resourceBundle.getString("Normal"));
      resVector.addElement(reportData);
      
        // CuttingEdge is optional, and skipping it when it is null keeps its absence from cutting
        // off the SIL row.
        if (data.getCurrentValue("CuttingEdge") != null)
        fillCuttingEdgeReport(resVector, data);
        boolean sil = ((Boolean)data.getCurrentValue("SIL")).booleanValue();
     reportData = new ReportData( m_resourceBundle.getString("SIL"),0);
      if(sil)
        reportData.setValue(m_resourceBundle.getString("Yes"));
      else
        reportData.setValue(m_resourceBundle.getString("No"));
      resVector.addElement(reportData);
      
    }
    catch(Exception e)
    {
    }
    return resVector;
 }

  /**
  * filling the cutting edge report data to the vector.
  * @param resVector the resultant vector to fill with data.
  * @param data the jobdata to get the cutting edge data from.
  */
 protected  static void fillCuttingEdgeReport(Vector resVector,JobData data)
 {
   // The caller must make sure CuttingEdge is non-null; otherwise the cast and unboxing throw into
   // the caller's catch.
   ReportData reportData = new ReportData(m_resourceBundle.getString("CuttingEdge_Graphics"),0);
   boolean cuttingEdge =  ((Boolean)data.getCurrentValue("CuttingEdge")).booleanValue();
   if(cuttingEdge)
     reportData.setValue(m_resourceBundle.getString("Yes"));
   else
     reportData.setValue(m_resourceBundle.getString("No"));
   resVector.addElement(reportData);
 }


  /**
   * getting the feature's name.
   * @return the feature's name.
   */
  public String getTitle()
  {
    // This uses the same resource key as the report rows, not the "Text_Line_quality" key that the
    // constructor sets as the panel title.
    return m_resourceBundle.getString("Text_Line_quality1");
  }
	

	  /**
	   * set the cutting edge data checkbox to be selected or not for cutting edge.
	   * @param cuttingEdgeObj the cutting edge data state value.
	   */
	  protected void setCuttingEdge(Object cuttingEdgeObj)
	  {
	    // A null value leaves the checkbox in its previous state, so job data without CuttingEdge
	    // does not clear it.
	    if(cuttingEdgeObj != null)
	    {
	      boolean cuttingEdge =  ((Boolean)cuttingEdgeObj).booleanValue();
	      cuttingEdgeSCheckBox.setSelected(cuttingEdge);
	    }
	  }


   /**
   * set the view based on the given jobdata value.
   * by the jobdata value set the selected state for the anti-aliasing, cutting edge and SIL options.
   * @param data the jobdata to set the view by.
   * @return the string value that matches the selected text quality option.
   */
  public String setView(JobData data)
  {
    String res = "";
    // Because the catch is empty, m_loaded is set back to true even when reading fails.
    m_loaded = false;
    try
    {
      if(data != null)
      {
        // A missing AAExist throws here, so the cutting edge and SIL controls are not updated
        // either, and the method returns "".
        boolean value = ((Boolean)data.getCurrentValue("AAExist")).booleanValue();
        if(value)
        {
          group.setSelected(highSRadioButton.getModel(), true);
          res = highSRadioButton.getText();
        }
        else
        {
          group.setSelected(normalSRadioButton.getModel(), true);
          res = normalSRadioButton.getText();
        }
                
            setCuttingEdge(data.getCurrentValue("CuttingEdge"));
            boolean sil = ((Boolean)data.getCurrentValue("SIL")).booleanValue();
     
        silSCheckBox.setSelected(sil);
      }
    }
    catch (Exception e)
    {
    }
    m_loaded = true;
    return res;
  }



 /**
   * update the view with the feature new property values. if the new property values hold
   * different values, we check for the feature value accordingly and we return the active selected option string.
   * @param currentValues the changed property values.
   * @return the string value that matches the selected option.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    // Only the keys present in the table are applied. For example, a table holding only {SIL:
    // true} checks the SIL box, leaves the radio buttons alone, and returns the text of whichever
    // button is currently selected.
    m_loaded = false;
    try
    {
      if((currentValues != null) && (currentValues.containsKey("AAExist")))
      {
        boolean value = ((Boolean)currentValues.get("AAExist")).booleanValue();
        if(value)
        {
          group.setSelected(highSRadioButton.getModel(), true);
          res = highSRadioButton.getText();
        }
        else
        {
          group.setSelected(normalSRadioButton.getModel(), true);
          res = normalSRadioButton.getText();
        }
      }
      else if(group.isSelected(highSRadioButton.getModel()))
        res = highSRadioButton.getText();
      else
        res = normalSRadioButton.getText();
        
        if (currentValues.containsKey("CuttingEdge"))
        setCuttingEdge(currentValues.get("CuttingEdge"));
        
        if ((currentValues != null) && (currentValues.containsKey("SIL")))
     		silSCheckBox.setSelected(((Boolean)currentValues.get("SIL")).booleanValue());
     		
    }
    catch (Exception e)
    {
    }
    m_loaded = true;
    return res;
  }

  /**
   * we return here the selected option as specified text quality (String)
   * @param data the jobdata to get the value from.
   * @return the string that match the selected option
   */
  public String getValue(JobData data)
  {
    // The result is read from the job data, not from the controls, so it can differ from what is
    // shown. It is "" when data is null or AAExist is missing.
    String res = "";
    try
    {
      if(data != null)
      {
        boolean value = ((Boolean)data.getCurrentValue("AAExist")).booleanValue();
        if(value)
        {
          res = highSRadioButton.getText();
        }
        else
        {
          res = normalSRadioButton.getText();
        }
      }
    }
    catch (Exception e)
    {
    }
    return res;
  }

  public void clearView()
  {
    // The CuttingEdge and SIL checkboxes are not cleared here.
    group.setSelected(dummySRadioButton.getModel(),true);
  }

  public void highSRadioButton_actionPerformed(ActionEvent e)
  {
    // The selected check keeps events from a button that is not now selected from firing; the high
    // button always reports true and the normal button always reports false.
    if((m_loaded) && (highSRadioButton.isSelected()))
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("AAExist",new Boolean(true));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  public void normalSRadioButton_actionPerformed(ActionEvent e)
  {
    if((m_loaded) && (normalSRadioButton.isSelected()))
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("AAExist",new Boolean(false));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

    /**
     * initialize the cutting edge title bar position.
     */
    protected void initCuttingEdgeTitle()
	{
         // The separator is placed to the right of the title text. With a panel width of 290 and a
         // label preferred width of 100, width = 290 - 100 - 3 = 187 and x = 290 - 187 + 3 = 106,
         // which is the label width plus 6. Its y stays as set in jbInit. If d is null, the bounds
         // from jbInit (70, 126, 220 wide) stay.
         Dimension d = cuttingEdgeTitleSLabel.getPreferredSize();
                 if (d != null)
                 {
                    int width = this.getWidth() - (int)d.getWidth() -3;
                    int x = this.getWidth() - width +3;
                    cuttingEdgeHorizontalSeparator.setSize(width,cuttingEdgeHorizontalSeparator.getHeight());
                    cuttingEdgeHorizontalSeparator.setLocation(x,(int)cuttingEdgeHorizontalSeparator.getLocation().getY());
                }

	}

void cuttingEdgeSCheckBox_actionPerformed(ActionEvent e)
	{
  if(m_loaded)
    {
    Hashtable valuesChanged = new Hashtable();
    // The event sends the checkbox's state after the click, so both checking and unchecking fire.
    valuesChanged.put("CuttingEdge",new Boolean(cuttingEdgeSCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
    }

}
	void silSCheckBox_actionPerformed(ActionEvent e)
	{
  if(m_loaded)
    {
    Hashtable valuesChanged = new Hashtable();
    // The SIL checkbox follows the same pattern as cutting edge: its current state is sent under
    // the "SIL" key.
    valuesChanged.put("SIL",new Boolean(silSCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
    }

		
	}

  private void jbInit() throws Exception
  {
    // With a null layout, every control keeps the fixed pixel bounds given below: the radio
    // buttons at y 31 and 65, the cutting edge title row at 116, and the checkboxes at 144 and
    // 172.
    this.setLayout(null);
    highSRadioButton.setText(m_resourceBundle.getString("High"));
    highSRadioButton.setBounds(new Rectangle(32, 31, 250, 20));
    highSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        highSRadioButton_actionPerformed(e);
      }
    });
    normalSRadioButton.setText(m_resourceBundle.getString("Normal"));
    normalSRadioButton.setBounds(new Rectangle(32, 65, 250, 20));
    normalSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        normalSRadioButton_actionPerformed(e);
      }
    });
    cuttingEdgeTitleSLabel.setText(m_resourceBundle.getString("CuttingEdge_Enhance"));
    cuttingEdgeTitleSLabel.setBounds(new Rectangle(0, 116, 290, 20));
    cuttingEdgeHorizontalSeparator.setBounds(new Rectangle(70, 126, 220, 2));
    cuttingEdgeSCheckBox.setText(m_resourceBundle.getString("CuttingEdge_Graphics"));
    cuttingEdgeSCheckBox.setBounds(new Rectangle(32, 144, 250, 20));
    cuttingEdgeSCheckBox.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e)
      {
        cuttingEdgeSCheckBox_actionPerformed(e);
      }
    });
    silSCheckBox.setText(m_resourceBundle.getString("SIL"));
    silSCheckBox.setBounds(new Rectangle(32, 172, 250, 20));
    silSCheckBox.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e)
      {
        silSCheckBox_actionPerformed(e);
      }
    });
    highIconSLabel.setText("");
    // The 26-pixel icon labels sit at x 0, just left of the radio buttons, which start at x 32.
    highIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
    normalIconSLabel.setText("");
    normalIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    // The dummy is never shown, so its text and bounds do not matter; it exists only for its place
    // in the group.
    dummySRadioButton.setVisible(false);
    // All three buttons share one group, so selecting any one of them deselects the other two, and
    // that includes the dummy.
    group.add(dummySRadioButton);
    group.add(highSRadioButton);
    group.add(normalSRadioButton);
    this.add(highSRadioButton, null);
    this.add(normalSRadioButton, null);
    this.add(highIconSLabel, null);
    this.add(normalIconSLabel, null);
    this.add(dummySRadioButton, null);
    this.add(cuttingEdgeTitleSLabel, null);
    this.add(cuttingEdgeHorizontalSeparator, null);
    this.add(cuttingEdgeSCheckBox, null);
    this.add(silSCheckBox, null);
  }

}
