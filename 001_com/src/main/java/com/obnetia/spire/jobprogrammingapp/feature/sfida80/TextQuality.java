/*
 * Builds a Swing settings panel for four job values: the integer AAFlow and the booleans
 * SharpenEdges, CuttingEdge and SIL. setView or updateView copies incoming values into the cached
 * m_AAFlow and m_sharpenValue fields and into the two check boxes. setValue then turns that cache
 * into radio-button selections, and guiDependencies enables the quality sub-choices. When the user
 * acts on a control, its handler sends only the changed keys through fireFeaturePropertyChanged.
 * init must run first, because it loads the m_AAflowWidgets map that links the names AAFlowNone,
 * AAFlowMax and AAFlowHigh to the integers stored in the job. The static getReportData reads the
 * same four keys to build report rows.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida80;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class TextQuality extends SimpleGuiFeature
{
  SRadioButton textLineResolutionSRadioButton = new SRadioButton();
  SRadioButton maxSRadioButton = new SRadioButton();
  SRadioButton highSRadioButton = new SRadioButton();
  SRadioButton normalSRadioButton = new SRadioButton();
  SRadioButton sharpenEdgesSRadioButton = new SRadioButton();
  SLabel highIconSLabel = new SLabel();
  SLabel normalIconSLabel = new SLabel();
  SLabel sharpenEdgesIconSLabel = new SLabel();
  /**
   * Holds only textLineResolutionSRadioButton and sharpenEdgesSRadioButton, so at most one of the
   * two top-level modes is selected.
   */
  ButtonGroup mainGroup = new ButtonGroup();
  /**
   * Holds the hidden dummy button plus the high, max and normal buttons. sharpenEdgesSRadioButton
   * is not a member.
   */
  ButtonGroup group = new ButtonGroup();
  SRadioButton dummySRadioButton = new SRadioButton();
  SLabel cuttingEdgeTitleSLabel = new SLabel();
  SHorizontalSeparator cuttingEdgeHorizontalSeparator = new SHorizontalSeparator();
  SCheckBox cuttingEdgeSCheckBox = new SCheckBox();
  SCheckBox silSCheckBox = new SCheckBox();
  public static final String IMAGE_YES = "Images/JTParamsImages/TextQuality/Text Quality_On.gif";
  public static final String IMAGE_NO = "Images/JTParamsImages/TextQuality/Text Quality_Off.gif";
  public static final String IMAGE_SHARPEN = "Images/JTParamsImages/TextQuality/sharp.gif";
  
  /**
   * Maps the names AAFlowNone, AAFlowMax and AAFlowHigh to their Integer codes. It stays null
   * until init runs, and every radio handler does nothing while it is null.
   */
  Hashtable m_AAflowWidgets = null;  
  /**
   * A null value here is treated the same as the AAFlowNone code by setValue.
   */
  protected Integer m_AAFlow = null;
  protected boolean m_sharpenValue = false;
  
  /**
   * Builds the components in jbInit before setting the title, icons and separator, which all use
   * those components. Any exception is printed, and construction still finishes.
   */
  public TextQuality()
  {
	    try {
	      jbInit();
	      setTitleText(m_resourceBundle.getString("Text_Line_quality"));
	      loadIcons();
	      initCuttingEdgeTitle();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
  }

  /**
   * Gives each interactive control a fixed component name taken from JobProgrammingIDsDefs. The
   * hidden dummy button gets no name.
   */
  protected void setGuiTestablityNames()
  {
    textLineResolutionSRadioButton.setName(JobProgrammingIDsDefs.textLineResolutionRadioButton.getID());
    maxSRadioButton.setName(JobProgrammingIDsDefs.maxTextQualityRadioButton.getID());
    highSRadioButton.setName(JobProgrammingIDsDefs.highTextQualityRadioButton.getID());
    normalSRadioButton.setName(JobProgrammingIDsDefs.normalTextQualityRadioButton.getID());
    cuttingEdgeSCheckBox.setName(JobProgrammingIDsDefs.cuttingEdgeCheckBox.getID());
    silSCheckBox.setName(JobProgrammingIDsDefs.silCheckBox.getID());
    sharpenEdgesSRadioButton.setName(JobProgrammingIDsDefs.sharpenEdgesRadioButton.getID());
  }

	protected void loadIcons()
	{
		loadIcon(IMAGE_NO,normalIconSLabel);
		loadIcon(IMAGE_YES,highIconSLabel);
		loadIcon(IMAGE_SHARPEN,sharpenEdgesIconSLabel);   
	}

  /**
   * Max, High and Normal can be chosen only while text-line resolution is the selected mode.
   * Choosing sharpen edges disables all three.
   */
  protected void guiDependencies()
  {

	  boolean textLineResOn = textLineResolutionSRadioButton.isSelected();

	  maxSRadioButton.setEnabled(textLineResOn);
	  highSRadioButton.setEnabled(textLineResOn);						
	  normalSRadioButton.setEnabled(textLineResOn);
  }

    /**
     * These are the same keys that setView, updateView and the handlers read or send.
     */
    public Vector getFeatureKeyNames()
    {
      Vector resVector = new Vector();

      resVector.add("AAFlow");
      resVector.add("SharpenEdges");
      resVector.add("CuttingEdge");
      resVector.add("SIL");
      
      return resVector;
    }  

    /**
     * Returns up to three rows: the quality row, the cutting-edge row and the SIL row. Any
     * exception ends the method silently with only the rows added so far. For example, a null
     * AAFlow throws at the first comparison, so the result is empty. A missing SIL keeps the first
     * two rows.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
      Vector resVector = new Vector();

      try{
       Integer aaFlow = (Integer)data.getCurrentValue("AAFlow");
       boolean sharpenValue = ((Boolean)data.getCurrentValue("SharpenEdges")).booleanValue();

       ReportData reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"),3);

       Hashtable AAflowWidgets = model.getWidgetsValues("AAFlow");

         // When AAFlow is a code other than None, Max or High, the quality row gets no value.
         if(!aaFlow.equals((Integer)AAflowWidgets.get("AAFlowNone")))
         {
           if(aaFlow.equals((Integer)AAflowWidgets.get("AAFlowMax")))
           {
             reportData.setValue(m_resourceBundle.getString("TextQ_Max"));
           }
           else if(aaFlow.equals((Integer)AAflowWidgets.get("AAFlowHigh")))
           {
             reportData.setValue(m_resourceBundle.getString("TextQ_High"));
           }
         }
         else// no AAFlow, check Sharpen edges 
         {
           if(sharpenValue)
            reportData.setValue(m_resourceBundle.getString("EdgeEnhancement"));
           else
            reportData.setValue(m_resourceBundle.getString("Normal"));          
         }

         resVector.addElement(reportData);
         
         // CuttingEdge is optional. When it is absent, its row is left out instead of failing.
         if (data.getCurrentValue("CuttingEdge") != null)
         {
	         reportData = new ReportData(m_resourceBundle.getString("CuttingEdge_Graphics"), 0);
	         boolean cuttingEdge = ((Boolean)data.getCurrentValue("CuttingEdge")).booleanValue();
	         if (cuttingEdge)
	        	 reportData.setValue(m_resourceBundle.getString("Yes"));
	         else
	        	 reportData.setValue(m_resourceBundle.getString("No"));
	         resVector.addElement(reportData);
         }
         
         // SIL is required. A null value throws here and skips the SIL row.
         boolean sil = ((Boolean)data.getCurrentValue("SIL")).booleanValue();
         reportData = new ReportData(m_resourceBundle.getString("SIL"), 0);
         if (sil)
       	 reportData.setValue(m_resourceBundle.getString("Yes"));
        else
       	 reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);

      }catch (Exception e){}
      return resVector;
    }
  
  public String getTitle()
  {
    // Uses the same key as the report row label. This is a different key from the
    // Text_Line_quality title that the constructor sets.
    return m_resourceBundle.getString("Text_Line_quality1");
  }

  /**
   * Must be called before the view methods. Without the widget map, any non-null AAFlow makes
   * setValue and getValue throw, and each then returns an empty string.
   */
  public void init(JTModel model)
  {
 	 m_AAFlow = null;
	 m_sharpenValue = false;
	 m_AAflowWidgets = model.getWidgetsValues("AAFlow");
  }
  
  /**
   * Selects buttons from the cached state and returns the text of the chosen button. A null or
   * None AAFlow selects sharpen edges when m_sharpenValue is true, and otherwise selects text-line
   * resolution with Normal. For the Max and High codes, m_sharpenValue is not consulted. Any other
   * code changes nothing and returns an empty string.
   */
  protected String setValue()
  {
	  String res = "";  
	  
	    if ((m_AAFlow == null) || m_AAFlow.equals((Integer)m_AAflowWidgets.get("AAFlowNone")))
	    {
           if (m_sharpenValue)
           {
        	 group.setSelected(sharpenEdgesSRadioButton.getModel(), true);
        	 // This branch runs only when AAFlow was given explicitly as None, not when it is
        	 // null.
        	 if ((m_AAFlow != null) && m_AAFlow.equals((Integer)m_AAflowWidgets.get("AAFlowNone")))
        		 normalSRadioButton.setSelected(true);
             textLineResolutionSRadioButton.setSelected(false);
             res = sharpenEdgesSRadioButton.getText();
           }
           else
           {
	         textLineResolutionSRadioButton.setSelected(true);
	         group.setSelected(normalSRadioButton.getModel(), true);
	         res = normalSRadioButton.getText();
           }
	    }
	    else if(m_AAFlow.equals((Integer)m_AAflowWidgets.get("AAFlowMax")))
	    {
	    	textLineResolutionSRadioButton.setSelected(true);
	    	group.setSelected(maxSRadioButton.getModel(), true);
	    	res = maxSRadioButton.getText();
	    }
	    else if(m_AAFlow.equals((Integer)m_AAflowWidgets.get("AAFlowHigh")))
	    {
	    	textLineResolutionSRadioButton.setSelected(true);
	    	group.setSelected(highSRadioButton.getModel(), true);
	    	res = highSRadioButton.getText();
	    }
	    
	    return res;
  }
  
  /**
   * m_loaded stays false while the view is filled. The radio handlers act only when it is true.
   */
  public String setView(JobData data)
  {
	  String res = "";  
	  m_loaded = false;  
	  try
	  {
		  if (data != null)
		  {
		    // AAFlow and SharpenEdges are cached before SIL is read. A missing SIL therefore
		    // throws after the cache is updated but before setValue runs. The buttons stay
		    // unchanged and the result is empty.
		    m_AAFlow = (Integer)data.getCurrentValue("AAFlow");
		    m_sharpenValue = ((Boolean)data.getCurrentValue("SharpenEdges")).booleanValue();
		    
		    if (data.getCurrentValue("CuttingEdge") != null)
		    {
		    	boolean cuttingEdge = ((Boolean)data.getCurrentValue("CuttingEdge")).booleanValue();
		    	cuttingEdgeSCheckBox.setSelected(cuttingEdge);
		    }
		    
		    boolean sil = ((Boolean)data.getCurrentValue("SIL")).booleanValue();
		    silSCheckBox.setSelected(sil);
		    
		    res = setValue();
		  }	  
	  } catch (Exception e) {}
	  
	  // Runs even when data is null or loading failed, so the enabled state always follows the
	  // current mode selection.
	  m_loaded = true; 
	  guiDependencies();
	  return res;
  }
  
  /**
   * Applies a partial update. Only the keys present in the map change, and absent keys keep their
   * cached values. setValue still runs with a null map and re-applies the cached state.
   */
  public String updateView(Hashtable currentValues)
  {
	  String res = "";  
	  m_loaded = false;
	  try
	  {
		  if(currentValues != null){
			    if(currentValues.containsKey("AAFlow"))
			      m_AAFlow = (Integer)currentValues.get("AAFlow");
			    if(currentValues.containsKey("SharpenEdges"))
			      m_sharpenValue = ((Boolean)currentValues.get("SharpenEdges")).booleanValue();
			    if (currentValues.containsKey("CuttingEdge"))
			    {
			    	cuttingEdgeSCheckBox.setSelected(((Boolean)currentValues.get("CuttingEdge")).booleanValue());
			    }
			    if ((currentValues != null) && currentValues.containsKey("SIL"))
			    {
			    	silSCheckBox.setSelected(((Boolean)currentValues.get("SIL")).booleanValue());
			    }
		  }
		  
		  res = setValue();
		  
	  } catch (Exception e) {}
	  
	  m_loaded = true; 
	  guiDependencies();
	  return res;
  }


  /**
   * Works out the label text straight from the job data. It changes neither the buttons nor the
   * cache. Unlike setValue, this method checks SharpenEdges first. With the Max code and
   * SharpenEdges true, it returns the sharpen-edges text.
   */
  public String getValue(JobData data)
  {
	  String res = "";

		  try
		  {
			  if (data != null)
			  {
				  Integer aaFlow = (Integer)data.getCurrentValue("AAFlow");
				  boolean sharpenValue = ((Boolean)data.getCurrentValue("SharpenEdges")).booleanValue();

				  if (sharpenValue)				   
				   res = sharpenEdgesSRadioButton.getText();

			  	  else if ((aaFlow != null) && !aaFlow.equals((Integer)m_AAflowWidgets.get("AAFlowNone")))
				  {
					  if(aaFlow.equals((Integer)m_AAflowWidgets.get("AAFlowMax")))
					  {
						  res = maxSRadioButton.getText();
					  }
					  else if(aaFlow.equals((Integer)m_AAflowWidgets.get("AAFlowHigh")))
					  {
						  res = highSRadioButton.getText();
					  }
				  }
				  else
					  res = normalSRadioButton.getText();			  
			  }	  
		  } 
		  catch (Exception e) 
		  {}
	  
	  return res;
  }

  /**
   * The mode group and both check boxes are left as they are.
   */
  public void clearView()
  {
	 // selecting the hidden button deselects all visible quality buttons
	 group.setSelected(dummySRadioButton.getModel(), true);
  }  
  
  /**
   * Sends only SharpenEdges=false and leaves AAFlow unchanged. The chosen level comes from the
   * Max, High or Normal handlers.
   */
  void textLineResolutionSRadioButton_actionPerformed(ActionEvent e)
  {
    if (m_loaded && textLineResolutionSRadioButton.isSelected())
    {
     if(m_AAflowWidgets != null)
    {
      Hashtable valuesChanged = new Hashtable();
     valuesChanged.put("SharpenEdges",new Boolean(false));
     
      fireFeaturePropertyChanged(valuesChanged);
    }
   }
  }

  /**
   * Each level handler sets SharpenEdges=false together with the level's AAFlow code, so the two
   * keys stay consistent.
   */
  void maxSRadioButton_actionPerformed(ActionEvent e)
  {
    if (m_loaded && maxSRadioButton.isSelected())
    {
     if(m_AAflowWidgets != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("AAFlow", m_AAflowWidgets.get("AAFlowMax"));
      valuesChanged.put("SharpenEdges",new Boolean(false));
      fireFeaturePropertyChanged(valuesChanged);
    }
   }
  }

  void highSRadioButton_actionPerformed(ActionEvent e)
  {
    if (m_loaded && highSRadioButton.isSelected())
    {
     if(m_AAflowWidgets != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("AAFlow", m_AAflowWidgets.get("AAFlowHigh"));
      valuesChanged.put("SharpenEdges",new Boolean(false));
      fireFeaturePropertyChanged(valuesChanged);
    }
   }
  }

  /**
   * Normal is stored as the AAFlowNone code, the same code the sharpen-edges handler sends.
   */
  void normalSRadioButton_actionPerformed(ActionEvent e)
  {

    if (m_loaded && normalSRadioButton.isSelected())
    {
     if(m_AAflowWidgets != null)
     {
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("AAFlow",m_AAflowWidgets.get("AAFlowNone"));
        valuesChanged.put("SharpenEdges",new Boolean(false));
        fireFeaturePropertyChanged(valuesChanged);
     }
    }
  }

  /**
   * Sharpen edges is stored as the AAFlowNone code plus SharpenEdges=true, which is the
   * combination setValue maps back to this button.
   */
  void sharpenEdgesSRadioButton_actionPerformed(ActionEvent e)
  {
	  if (m_loaded && sharpenEdgesSRadioButton.isSelected())
	  {
		  if(m_AAflowWidgets != null)
		  {
		      Hashtable valuesChanged = new Hashtable();
		      valuesChanged.put("AAFlow",m_AAflowWidgets.get("AAFlowNone"));
		      valuesChanged.put("SharpenEdges",new Boolean(true));
		      fireFeaturePropertyChanged(valuesChanged);
		      textLineResolutionSRadioButton.setSelected(false);
		  }
	  }
  }
  
  /**
   * Places the separator to the right of the title label. With a panel width of 300 and a label
   * width of 80, the width is 300-80-3=217 and x is 300-217+3=86, so x is always the label width
   * plus 6.
   */
  protected void initCuttingEdgeTitle()
  {
	  Dimension d = cuttingEdgeTitleSLabel.getPreferredSize();
	  if (d != null)
	  {
		  int width = getWidth() - (int)d.getWidth() - 3;
		  int x = getWidth() - width + 3;
		  cuttingEdgeHorizontalSeparator.setSize(width, cuttingEdgeHorizontalSeparator.getHeight());
		  cuttingEdgeHorizontalSeparator.setLocation(x, (int)cuttingEdgeHorizontalSeparator.getLocation().getY());
	  }
  }

  /**
   * Unlike the radio handlers, the check-box handlers do not check m_loaded or the widget map.
   * They send the current state on every action event.
   */
  void cuttingEdgeSCheckBox_actionPerformed(ActionEvent e)
  {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("CuttingEdge",new Boolean(cuttingEdgeSCheckBox.isSelected()));
      fireFeaturePropertyChanged(valuesChanged);  
  }

  void silSCheckBox_actionPerformed(ActionEvent e)
  {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("SIL",new Boolean(silSCheckBox.isSelected()));
      fireFeaturePropertyChanged(valuesChanged);
  }

  /**
   * Uses a null layout, so every control is placed with fixed pixel bounds. The level buttons are
   * indented to x=20 under the mode button, at y=48, 68 and 88 for Normal, High and Max.
   */
  private void jbInit()
      throws Exception {
    this.setLayout(null);
    textLineResolutionSRadioButton.setText(m_resourceBundle.getString("TextLineResolution"));
    textLineResolutionSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
    textLineResolutionSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        textLineResolutionSRadioButton_actionPerformed(e);
      }
    });
    maxSRadioButton.setText(m_resourceBundle.getString("TextQ_Max"));
    maxSRadioButton.setBounds(new Rectangle(20, 88, 230, 20));
    maxSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        maxSRadioButton_actionPerformed(e);
      }
    });
    highSRadioButton.setText(m_resourceBundle.getString("TextQ_High"));
    highSRadioButton.setBounds(new Rectangle(20, 68, 230, 20));
    highSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        highSRadioButton_actionPerformed(e);
      }
    });
    normalSRadioButton.setText(m_resourceBundle.getString("Normal"));
    normalSRadioButton.setBounds(new Rectangle(20, 48, 230, 20));
    normalSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        normalSRadioButton_actionPerformed(e);
      }
    });
    sharpenEdgesSRadioButton.setText(m_resourceBundle.getString("EdgeEnhancement"));
    sharpenEdgesSRadioButton.setBounds(new Rectangle(0, 116, 250, 20));
    sharpenEdgesSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         sharpenEdgesSRadioButton_actionPerformed(e);
      }
    });
    highIconSLabel.setText("");
    highIconSLabel.setBounds(new Rectangle(0, 96, 26, 26));
    sharpenEdgesIconSLabel.setText("");
    sharpenEdgesIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
    normalIconSLabel.setText("");
    normalIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
    // The dummy button is invisible and belongs to group, so clearView can select it to leave no
    // visible level selected.
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    dummySRadioButton.setVisible(false);
    group.add(dummySRadioButton);
    group.add(highSRadioButton);
    group.add(maxSRadioButton);
    group.add(normalSRadioButton);
    mainGroup.add(textLineResolutionSRadioButton);
    mainGroup.add(sharpenEdgesSRadioButton);
    cuttingEdgeTitleSLabel.setText(m_resourceBundle.getString("CuttingEdge_Enhance"));
    cuttingEdgeTitleSLabel.setBounds(new Rectangle(0, 167, 290, 20));
    cuttingEdgeHorizontalSeparator.setBounds(new Rectangle(70, 177, 220, 2));
    cuttingEdgeSCheckBox.setText(m_resourceBundle.getString("CuttingEdge_Graphics"));
    cuttingEdgeSCheckBox.setBounds(new Rectangle(32, 195, 250, 20));
    cuttingEdgeSCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cuttingEdgeSCheckBox_actionPerformed(e);
      }
    });
    silSCheckBox.setText(m_resourceBundle.getString("SIL"));
    silSCheckBox.setBounds(new Rectangle(32, 223, 250, 20));
    silSCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        silSCheckBox_actionPerformed(e);
      }
    });
    // The three icon labels are not added here. Only the buttons, the hidden dummy, the title, the
    // separator and the check boxes become children of the panel.
    add(textLineResolutionSRadioButton, null);
    add(maxSRadioButton, null);
    add(highSRadioButton, null);
    add(normalSRadioButton, null);
    add(sharpenEdgesSRadioButton, null);
    add(dummySRadioButton, null);
    add(cuttingEdgeTitleSLabel, null);
    add(cuttingEdgeHorizontalSeparator, null);
    add(cuttingEdgeSCheckBox, null);
    add(silSCheckBox, null);
  }
}
