/*
 * Presents the SmoothScale job value as a High/Normal radio pair and the optional CuttingEdge
 * value as a checkbox. setView and updateView copy values from JobData or a Hashtable into these
 * controls and return the localized label of the chosen button. The three action handlers send
 * each user change to fireFeaturePropertyChanged as a one-entry Hashtable. getReportData builds
 * report rows from the same two keys, and a hidden radio button in the group lets clearView
 * deselect both visible choices. The constructor lays out the controls first and only then fits
 * the separator beside the cutting-edge title text.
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
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * Description: JT Image Quality Parameter.
 */
public class ImageQuality extends SimpleGuiFeature 
{	
	SRadioButton highSRadioButton = new SRadioButton();
	SRadioButton normalSRadioButton = new SRadioButton();
	SLabel highIconSLabel = new SLabel();
	SLabel normalIconSLabel = new SLabel();	
	ButtonGroup group = new ButtonGroup();
	/**
	 * Invisible member of the radio group; clearView selects it so that neither High nor Normal
	 * appears chosen.
	 */
	SRadioButton dummySRadioButton = new SRadioButton();
	SLabel cuttingEdgeTitleSLabel = new SLabel();
	SHorizontalSeparator cuttingEdgeHorizontalSeparator = new SHorizontalSeparator();
	/**
	 * Outside the button group, so it is read and sent independently of the High/Normal choice.
	 */
	SCheckBox cuttingEdgeSCheckBox = new SCheckBox();
	
	//icons    										
	public static final String IMAGE_QHIGH = "Images/JTParamsImages/ImageQuality/image_Q _high.gif";
	public static final String IMAGE_QNORMAL = "Images/JTParamsImages/ImageQuality/image_Q_normal.gif";

  
	/**
	 * initCuttingEdgeTitle needs the label text and separator bounds that jbInit sets, so it runs
	 * after jbInit; an exception is only printed and the rest of the setup is skipped.
	 */
	public ImageQuality() {
		try {
			jbInit();		
			setTitleText(m_resourceBundle.getString("Image_quality_options"));
			loadIcons();
			initCuttingEdgeTitle();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Names the two radio buttons and the checkbox from JobProgrammingIDsDefs; the hidden button,
	 * labels and separator get none.
	 */
	protected void setGuiTestablityNames() {	
        highSRadioButton.setName(JobProgrammingIDsDefs.highImageQualityRadioButton.getID());
        normalSRadioButton.setName(JobProgrammingIDsDefs.normalImageQualityRadioButton.getID());
        cuttingEdgeSCheckBox.setName(JobProgrammingIDsDefs.cuttingEdgeCheckBox.getID());
	}
	
    protected void loadIcons()
    {
        loadIcon(IMAGE_QHIGH, highIconSLabel);
        loadIcon(IMAGE_QNORMAL, normalIconSLabel);        
    }

    /*
     * Return the Current value Keys names
     * @return Vector
     */
    public Vector getFeatureKeyNames() {
        // SmoothScale is always read; CuttingEdge may be missing, and the methods below handle a
        // null for it.
        Vector resVector = new Vector();
        resVector.add("SmoothScale");
        resVector.add("CuttingEdge");
        return resVector;
    }

    public static Vector getReportData(JTModel model, JobData data) 
    {
        Vector resVector = new Vector();
        
        try 
        {
            // SmoothScale is read before anything is added, so a null or non-Boolean value leaves
            // the returned vector empty.
            boolean value = ((Boolean) data.getCurrentValue("SmoothScale")).booleanValue();
            // Two rows share the Image_quality title: one built with 3 and no value, then one
            // built with 0 that holds High or Normal.
            ReportData reportData = new ReportData(m_resourceBundle.getString("Image_quality"), 3);
            resVector.addElement(reportData);
            reportData = new ReportData(m_resourceBundle.getString("Image_quality"), 0);
            if(value)
                reportData.setValue(m_resourceBundle.getString("High"));
            else
                reportData.setValue(m_resourceBundle.getString("Normal"));
            resVector.addElement(reportData);
            
            // A null CuttingEdge adds no row; a non-Boolean one throws after the two quality rows
            // are already added, so those rows are still returned.
            if(data.getCurrentValue("CuttingEdge")!=null)
            {
                boolean cuttingEdge = ((Boolean) data.getCurrentValue("CuttingEdge")).booleanValue();
                reportData = new ReportData(m_resourceBundle.getString("CuttingEdge_Graphics"), 0);
    	        if(cuttingEdge)
    	            reportData.setValue(m_resourceBundle.getString("Yes"));
    	        else
    	            reportData.setValue(m_resourceBundle.getString("No"));
    	        resVector.addElement(reportData);
            }
        }
        catch (Exception ex){}

        return resVector;
    }

	/*
	 * Returns the panel's title
	 * @return String
	 */		
	public String getTitle() {
		return  m_resourceBundle.getString("Image_quality");
	}

	/** 
	* Set current JobData value
	* @param	data the job data
	* @return 	String: Current value
	*/	
	public String setView(JobData data) {
		String res = "";
		// Cleared for the whole load and set again after the catch, so it ends true even when a
		// cast fails.
		m_loaded = false;
		try {
			if (data != null){
				// true selects High and false selects Normal; the result is the chosen button's
				// localized text.
				boolean value = ((Boolean) data.getCurrentValue("SmoothScale")).booleanValue();				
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
				// When CuttingEdge is absent the checkbox keeps whatever state it had.
				if(data.getCurrentValue("CuttingEdge")!=null)
				{
				    boolean cuttingEdge = ((Boolean) data.getCurrentValue("CuttingEdge")).booleanValue();        
				    cuttingEdgeSCheckBox.setSelected(cuttingEdge);
				}
			}
		} catch (Exception ex) {}
		m_loaded = true;
		return res;		
	
	}	

	/** 
	* Update the GUI with the new values 
	* @param	currentValues: The new values
	* @return 	String: the current value  
	*/	
	public String updateView(Hashtable currentValues) {
		String res = "";
		m_loaded = false;
		try {
			// Without SmoothScale the radio buttons are left alone and the text is taken from the
			// current selection instead.
			if (currentValues != null &&  currentValues.containsKey("SmoothScale") ){
				boolean value = ((Boolean) currentValues.get("SmoothScale")).booleanValue();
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
			else			
			{
				// After clearView neither button is selected, so this falls through to Normal's
				// text.
				if (group.isSelected(highSRadioButton.getModel()))
					res = highSRadioButton.getText();					
				else
					res = normalSRadioButton.getText();					
			}
			// Handled separately from SmoothScale, so a map holding only CuttingEdge still updates
			// the checkbox.
			if(currentValues != null && currentValues.containsKey("CuttingEdge"))
                cuttingEdgeSCheckBox.setSelected(((Boolean) currentValues.get("CuttingEdge")).booleanValue());
		} catch (Exception ex) {}
		m_loaded = true;
		return res;
	}	
	
	/** 
	 * Get the specified JobData value for the feature
	 * @param   data the job data
	 * @return  String: the current value
	 */		
	public String getValue(JobData data) {
		String res = "";
		try {
			if (data != null){
				// Reads the data without touching any control and returns a button label, not the
				// boolean itself.
				boolean value = ((Boolean) data.getCurrentValue("SmoothScale")).booleanValue();						
				if(value)
					res = highSRadioButton.getText();
				else
					res = normalSRadioButton.getText();					
			}
		} catch (Exception ex) {}
		return res;
	}

	/** 
	* Clear the panel
	*/		
	public void clearView() {
		// Only the radio group is reset; the checkbox keeps its state and no change is sent.
		group.setSelected(dummySRadioButton.getModel(), true);		
	}




  void highSRadioButton_actionPerformed(ActionEvent e) {
    // Sends only when the click leaves High selected.
    if(highSRadioButton.isSelected()){
       Hashtable valuesChanged = new Hashtable(); // Hashtable : key => Key name,
                                                    // Value => Value (Object)
       valuesChanged.put("SmoothScale", new Boolean(true));
       fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void normalSRadioButton_actionPerformed(ActionEvent e) {
    // Same as the High handler but sends false for Normal.
    if(normalSRadioButton.isSelected()){
       Hashtable valuesChanged = new Hashtable(); // Hashtable : key => Key name,
                                                    // Value => Value (Object)
       valuesChanged.put("SmoothScale", new Boolean(false));
       fireFeaturePropertyChanged(valuesChanged);
    }
  }

  // Places the separator to the right of the title label's text
  protected void initCuttingEdgeTitle()
  {
      // The separator starts 6 pixels past the title's preferred text width, and its width is the
      // panel width minus that text width minus 3; a 290-pixel panel with 120-pixel text gives x =
      // 126 and width 167.
      Dimension d = cuttingEdgeTitleSLabel.getPreferredSize();
      if(d != null)
      {
          int width = getWidth() - (int)d.getWidth() - 3;
          int x = getWidth() - width + 3;
          cuttingEdgeHorizontalSeparator.setSize(width, cuttingEdgeHorizontalSeparator.getHeight());
          cuttingEdgeHorizontalSeparator.setLocation(x, (int)cuttingEdgeHorizontalSeparator.getLocation().getY());
      }
  }
  
  /**
   * Sends on every click, both checking and unchecking, with the box's new state.
   */
  void cuttingEdgeSCheckBox_actionPerformed(ActionEvent e) {
      Hashtable valuesChanged = new Hashtable(); // Hashtable : key => Key name,
      // Value => Value (Object)
      valuesChanged.put("CuttingEdge", new Boolean(cuttingEdgeSCheckBox.isSelected()));
      fireFeaturePropertyChanged(valuesChanged);     
  }



  private void jbInit() throws Exception {
    // Null layout: every component is placed by the absolute bounds below.
    setLayout(null);
    highSRadioButton.setText(m_resourceBundle.getString("High"));
    highSRadioButton.setBounds(new Rectangle(32, 31, 150, 20));
    highSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        highSRadioButton_actionPerformed(e);
      }
    });
    normalSRadioButton.setText(m_resourceBundle.getString("Normal"));
    normalSRadioButton.setBounds(new Rectangle(32, 65, 150, 20));
    normalSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        normalSRadioButton_actionPerformed(e);
      }
    });
    cuttingEdgeTitleSLabel.setText(m_resourceBundle.getString("CuttingEdge_Enhance"));
    cuttingEdgeTitleSLabel.setBounds(new Rectangle(0, 116, 290, 20));
    // Starting bounds only; initCuttingEdgeTitle later replaces the x position and width and keeps
    // the y position.
    cuttingEdgeHorizontalSeparator.setBounds(new Rectangle(70, 126, 220, 2));    
    cuttingEdgeSCheckBox.setText(m_resourceBundle.getString("CuttingEdge_Graphics"));
    cuttingEdgeSCheckBox.setBounds(new Rectangle(32, 144, 250, 20));
    cuttingEdgeSCheckBox.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         cuttingEdgeSCheckBox_actionPerformed(e);
       }
     });
    highIconSLabel.setText("");
    highIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
    normalIconSLabel.setText("");
    normalIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    dummySRadioButton.setVisible(false);
    // The hidden button joins the group so clearView can select it.
    group.add(dummySRadioButton);
    group.add(highSRadioButton);
    group.add(normalSRadioButton);
    add(highSRadioButton, null);
    add(normalSRadioButton, null);
    add(highIconSLabel, null);
    add(normalIconSLabel, null);
    add(dummySRadioButton, null);
    add(cuttingEdgeTitleSLabel, null);
    add(cuttingEdgeHorizontalSeparator, null);
    add(cuttingEdgeSCheckBox, null);    
  }



}
