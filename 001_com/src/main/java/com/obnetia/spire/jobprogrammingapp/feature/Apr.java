/*
 * Builds and drives the APR options panel: two radio buttons for display resolution, three for the
 * mask source, and a read-only path field whose Add button opens an AprEditorForm. init must run
 * first: it loads from the JTModel the tables that map option names to the values stored in the
 * job. setView and updateView read job values and push them into the widgets through setAprGui.
 * Clicks go the other way: each handler puts the changed keys into a Hashtable and passes it to
 * fireFeaturePropertyChanged. getReportData is static and builds report rows from the same keys
 * without touching any widget.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.AprEditor.APRPathInfo;
import com.obnetia.spire.javabase.guiutils.AprEditor.AprEditorForm;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

public class Apr extends SimpleGuiFeature 
{
SRadioButton  highResRadioButton=new SRadioButton();
SRadioButton  lowResRadioButton=new SRadioButton();
  /**
   * Hidden member of group1. Selecting it is the only way clearView can leave both visible
   * resolution buttons unselected, since a ButtonGroup keeps one member selected.
   */
  SRadioButton dummy1SRadioButton = new SRadioButton();
ButtonGroup group1 = new ButtonGroup();
SHorizontalSeparator  section1HorizontalSeparator=new SHorizontalSeparator();
SLabel  aprMaskLabel=new SLabel();
SRadioButton  psImageMaskRadioButton=new SRadioButton();
SRadioButton  highResMaskRadioButton=new SRadioButton(); 
SRadioButton  bothMaskRadioButton=new SRadioButton(); 
  /**
   * Hidden member of group2, used by clearView in the same way as dummy1SRadioButton.
   */
  SRadioButton dummy2SRadioButton = new SRadioButton();
ButtonGroup group2 = new ButtonGroup();
SHorizontalSeparator  section2HorizontalSeparator=new SHorizontalSeparator();
SLabel  addLabel=new SLabel();
STextField  aprPathTextField=new STextField();
SButton  addButton=new SButton();

/**
 * Maps "DisplayLowRes" and "DisplayHighRes" to the values the model stores for them. It stays null
 * until init runs, and while it is null the resolution buttons neither show nor report a choice.
 */
private Hashtable m_displayResWidgetsValues=null;
/**
 * Maps "APRMaskLow", "APRMaskHigh" and "APRMaskBoth" to stored mask values. It is null before
 * init, and then mask changes are ignored.
 */
private Hashtable m_maskWidgetsValues=null;
/**
 * Raw path as stored in the job. The text field shows APRPathInfo.getAprPathDisplayStr of it, not
 * the value itself.
 */
private String m_aprPath="";
/**
 * Editor flags, passed into AprEditorForm and compared with its result so that only real changes
 * are fired.
 */
private boolean m_searchInputFolder=true;
private boolean m_searchInputSubDir=true;
private String m_hiresDisplayStr="";
private String m_lowresDisplayStr="";

public Apr(JFrame frame)
{
    // Exceptions while building are printed and not rethrown, so the caller may get a partly built
    // panel.
    try 
    {
      jbInit();
      initGui();
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }  
}

public Apr()
{
    try 
    {
      jbInit();
      initGui();
    }
    catch (Exception e)	
    {
      e.printStackTrace();
    } 
}

/**
 * Sets localized texts and absolute bounds. These take effect because jbInit sets a null layout.
 * The rows sit at y 28, 54, 96 and onward, 26 pixels apart, with separators between the sections.
 */
private void initGui()
{
  setTitleText(m_resourceBundle.getString("APR_options"));
  m_hiresDisplayStr=m_resourceBundle.getString("High");
  m_lowresDisplayStr=m_resourceBundle.getString("Low");
  
  highResRadioButton.setText(m_resourceBundle.getString("Print_with_high_res"));
  highResRadioButton.setBounds(new Rectangle(0, 28, 288, 20));
  
  lowResRadioButton.setText(m_resourceBundle.getString("Print_with_low_res"));
  lowResRadioButton.setBounds(new Rectangle(0, 54, 288, 20));
  
  section1HorizontalSeparator.setBounds(new Rectangle(5, 80, 280, 2));
  
  aprMaskLabel.setText(m_resourceBundle.getString("Use_APR_mask_from_"));
  aprMaskLabel.setBounds(new Rectangle(0, 96, 288, 20));
  psImageMaskRadioButton.setText(m_resourceBundle.getString("PS_image"));
  psImageMaskRadioButton.setBounds(new Rectangle(0, 122, 288, 20));
  
  highResMaskRadioButton.setText(m_resourceBundle.getString("High_res"));
  highResMaskRadioButton.setBounds(new Rectangle(0, 148, 288, 20));
  
  bothMaskRadioButton.setText(m_resourceBundle.getString("Both"));
  bothMaskRadioButton.setBounds(new Rectangle(0, 174, 288, 20));
  
  section2HorizontalSeparator.setBounds(new Rectangle(5, 200, 280, 2));
  
  addLabel.setText(m_resourceBundle.getString("APR_path_"));
  addLabel.setBounds(new Rectangle(0, 216, 70, 20));
  
  aprPathTextField.setMinimumSize(new Dimension(212, 20));
  aprPathTextField.setPreferredSize(new Dimension(212, 20));
  aprPathTextField.setText("");
  aprPathTextField.setBounds(new Rectangle(76, 216, 212, 20));
  aprPathTextField.setHorizontalAlignment(SwingConstants.LEFT);
  // The field is disabled, so the path can be changed only through the Add button's editor.
  aprPathTextField.setEnabled(false);
  
  addButton.setBounds(new Rectangle(188, 242, 100, 20));
  addButton.setText(m_resourceBundle.getString("Add_"));
  addButton.setRequestFocusEnabled(true);

}

  private void initGui_TEST()
  {
  m_displayResWidgetsValues=new Hashtable();
  m_displayResWidgetsValues.put(new String(m_resourceBundle.getString("DisplayHighRes")), new Integer(0));
  m_displayResWidgetsValues.put(new String(m_resourceBundle.getString("DisplayLowRes")), new Integer(1));
  
    m_maskWidgetsValues=new Hashtable();
    m_maskWidgetsValues.put(new String(m_resourceBundle.getString("APRMaskLow")), new Integer(0));
    m_maskWidgetsValues.put(new String(m_resourceBundle.getString("APRMaskHigh")), new Integer(1));
    m_maskWidgetsValues.put(new String(m_resourceBundle.getString("APRMaskBoth")), new Integer(2));
  } 

  /**
   * Lists the five job keys this feature reads in setView and updateView and writes through
   * fireFeaturePropertyChanged.
   */
  public Vector getFeatureKeyNames() 
  {
  Vector resVector=new Vector();
  resVector.add("DisplayLowRes");
  resVector.add("APRMask");
  resVector.add("AprPath");
  resVector.add("SearchSubDirs");
  resVector.add("SearchInputDir");

  return resVector;
  }  

  /**
   * The first row is the "APR" header. The resolution row is added only when both the job value
   * and the model's "DisplayRes" table exist, and the mask row likewise with the "APRMask" table.
   * The path row is always added. Any exception ends the build, and the rows gathered so far are
   * returned.
   */
  public static Vector getReportData(JTModel model, JobData data) 
  {
  Vector resVector=new Vector();
  ReportData reportData;
  Hashtable widgetsValues;
  Integer displayRes;
  Integer mask;
  String title;
  String value;
  try
    {
    reportData=new ReportData(m_resourceBundle.getString("APR"), 3);
    resVector.addElement(reportData);
    
    displayRes=(Integer)data.getCurrentValue("DisplayLowRes");
    widgetsValues=model.getWidgetsValues("DisplayRes");
    if ( (displayRes!=null) && (widgetsValues!=null) )
      {
      title="";
      // A value equal to the table's low entry gives the low-res title. Any other value, including
      // one that matches no entry, is reported as high res.
      if (displayRes.equals(widgetsValues.get("DisplayLowRes")))
        title=m_resourceBundle.getString("Print_with_low_res");  
      else
        title=m_resourceBundle.getString("Print_with_high_res");
      reportData=new ReportData(title, 0);
      resVector.addElement(reportData);
      }
    
    mask=(Integer)data.getCurrentValue("APRMask");
    widgetsValues=model.getWidgetsValues("APRMask");
    if ( (mask!=null) && (widgetsValues!=null) )
      {
      title=m_resourceBundle.getString("Use_APR_mask_from");
      value="";
      // The mask is checked against low first, then both. For example, a value matching neither
      // entry is reported as "High_res".
      if (mask.equals(widgetsValues.get("APRMaskLow")))
        value=m_resourceBundle.getString("PS_image");
      else
        if (mask.equals(widgetsValues.get("APRMaskBoth")))
          value=m_resourceBundle.getString("Both");
        else  
          value=m_resourceBundle.getString("High_res");
      reportData=new ReportData(title, value, 0);
      resVector.addElement(reportData);
      }
        
    value=(String)data.getCurrentValue("AprPath");
    title=m_resourceBundle.getString("APR_path");
    reportData=new ReportData(title, value, 0);
    resVector.addElement(reportData);
    
    }
  catch(Exception e)
    {
    
    }	
  
  return resVector;
  }  
  
  /**
   * Must run before setView, updateView, getValue or any click handler can act, since they all
   * test these tables for null.
   */
  public void init(JTModel model) 
  {
  m_displayResWidgetsValues=model.getWidgetsValues("DisplayRes");
  m_maskWidgetsValues=model.getWidgetsValues("APRMask");  
  }

  public String getTitle()
  {
  return m_resourceBundle.getString("APR");  
  }	
    
  /**
   * Loads a whole job into the widgets. The path is kept only when present. The two search flags
   * are unboxed directly, so if either is missing, the exception is swallowed and setAprGui is not
   * reached. The widgets then keep their old state and "" is returned, although m_aprPath may
   * already have changed. Otherwise it returns the localized resolution string from setAprGui.
   */
  public String setView(com.obnetia.spire.jobprogrammingapp.JobData data) 
  {
  String res="";
  Integer displayRes;
  Integer mask;
  Boolean searchInputFolder;
  Boolean searchInputSubDir;
  Object value;
  
  try
    {
    if (data!=null)
      {
      value=data.getCurrentValue("AprPath");
      if (value!=null)
        m_aprPath=(String)value;
      
      displayRes=(Integer)data.getCurrentValue("DisplayLowRes");
      mask=(Integer)data.getCurrentValue("APRMask");
      
      searchInputFolder=(Boolean)data.getCurrentValue("SearchInputDir");
      m_searchInputFolder=searchInputFolder.booleanValue();
      
      searchInputSubDir=(Boolean)data.getCurrentValue("SearchSubDirs");
      m_searchInputSubDir=searchInputSubDir.booleanValue();
      
      res=setAprGui(m_aprPath, displayRes, mask);
      }
    }
  catch(Exception e)
    {
    
    }
  
  return res;
  }

  /**
   * Applies only the keys present in currentValues. An absent resolution or mask stays null, so
   * setAprGui leaves that group's selection as it is. The path field is always rewritten from
   * m_aprPath, even when "AprPath" was not in the table.
   */
  public String updateView(Hashtable currentValues)
  {
  String res="";
  Integer displayRes;
  Integer mask;
  Boolean searchInputFolder;
  Boolean searchInputSubDir;
  String value;
  
  try
    {
    if (currentValues!=null)
      {  
      displayRes=null;
      mask=null;
      if (currentValues.containsKey("AprPath"))
        {
        value=(currentValues.get("AprPath")).toString();
        if (value!=null)
          m_aprPath=value;  
        }
      
      if (currentValues.containsKey("DisplayLowRes"))
        displayRes=(Integer)currentValues.get("DisplayLowRes");
      if (currentValues.containsKey("APRMask"))
        mask=(Integer)currentValues.get("APRMask");
    
      if (currentValues.containsKey("SearchInputDir"))
        {
        searchInputFolder=(Boolean)currentValues.get("SearchInputDir");
        m_searchInputFolder=searchInputFolder.booleanValue();
        }
    
      if (currentValues.containsKey("SearchSubDirs"))
        {
        searchInputSubDir=(Boolean)currentValues.get("SearchSubDirs");
        m_searchInputSubDir=searchInputSubDir.booleanValue();
        }
      
      res=setAprGui(m_aprPath, displayRes, mask);
      }  
    }
  catch(Exception e)
    {
    
    }
  
  return res;
  }

  /**
   * Gives the short localized "Low" or "High" text for the job's resolution, or "" when the value
   * or table is missing.
   */
  public String getValue(JobData data)
  {
  String res="";
  Integer displayRes;
  
  try
    {
    if (data!=null)
      {
      displayRes=(Integer)data.getCurrentValue("DisplayLowRes");
      if ( (displayRes!=null) && (m_displayResWidgetsValues!=null) )
        {
        if (displayRes.equals(m_displayResWidgetsValues.get("DisplayLowRes")))
          res=m_lowresDisplayStr;
        else 
          res=m_hiresDisplayStr;     
        }
      }
    }
  catch(Exception e)
    {
    
    }
  
  return res;  
  }

  public void clearView()
  {
  // selecting the hidden dummy buttons clears the visible selection in each group
  group1.setSelected(dummy1SRadioButton.getModel(), true);
  group2.setSelected(dummy2SRadioButton.getModel(), true);

  aprPathTextField.setText("");
  }

  /**
   * Selecting a button through setSelected deselects the other members of its ButtonGroup,
   * including the dummy button. That selection fires no ActionEvent, so setting the view does not
   * loop back into fireFeaturePropertyChanged. A null resolution or mask leaves that group
   * untouched. The return value is the resolution text, or "" when it was not set.
   */
  private String setAprGui(String aprPath, Integer displayRes, Integer mask)
  {
  String res="";
  
    if ( (displayRes!=null) && (m_displayResWidgetsValues!=null) )
      {
      if (displayRes.equals(m_displayResWidgetsValues.get("DisplayLowRes")))
        {
        lowResRadioButton.setSelected(true);
        res=m_lowresDisplayStr;
        }
      else
        {  
        highResRadioButton.setSelected(true);     
      res=m_hiresDisplayStr;
        }
      }
  
    if ( (mask!=null) && (m_maskWidgetsValues!=null) )
      {
      if (mask.equals(m_maskWidgetsValues.get("APRMaskLow")))
        psImageMaskRadioButton.setSelected(true);
      else 
        if (mask.equals(m_maskWidgetsValues.get("APRMaskBoth")))
        bothMaskRadioButton.setSelected(true);
      else
        highResMaskRadioButton.setSelected(true);
      }
  
  // The field shows the display form of the path, and m_aprPath keeps the raw value.
  aprPathTextField.setText(APRPathInfo.getAprPathDisplayStr(aprPath));

    return res;
  }

  /**
   * Gives each interactive widget a fixed component name from JobProgrammingIDsDefs so it can be
   * found by name.
   */
  protected void setGuiTestablityNames()
  {
  highResRadioButton.setName(JobProgrammingIDsDefs.highResRadioButton.getID());
  lowResRadioButton.setName(JobProgrammingIDsDefs.lowResRadioButton.getID());
  
    psImageMaskRadioButton.setName(JobProgrammingIDsDefs.psImageMaskRadioButton.getID());
  highResMaskRadioButton.setName(JobProgrammingIDsDefs.highResMaskRadioButton.getID());
  bothMaskRadioButton.setName(JobProgrammingIDsDefs.bothMaskRadioButton.getID());
  
    aprPathTextField.setName(JobProgrammingIDsDefs.aprPathTextField.getID());
  addButton.setName(JobProgrammingIDsDefs.addButtonAPR.getID());
  }

/**
 * Runs before initGui. The null layout set here is what makes the setBounds calls in initGui
 * position the components.
 */
private void jbInit() throws Exception 
{
setGuiTestablityNames();
this.setLayout(null);
this.highResRadioButton.addActionListener(
		new java.awt.event.ActionListener() 
		    {
			    public void actionPerformed(ActionEvent e) 
        {
        highResRadioButton_actionPerformed(e);
        }
		    });

this.lowResRadioButton.addActionListener(
      new java.awt.event.ActionListener() 
          {
		    public void actionPerformed(ActionEvent e) 
          {
      lowResRadioButton_actionPerformed(e);
          }
        });

this.psImageMaskRadioButton.addActionListener(
      new java.awt.event.ActionListener() 
          {
          public void actionPerformed(ActionEvent e) 
          {
          psImageMaskRadioButton_actionPerformed(e);
          }
        });

this.highResMaskRadioButton.addActionListener(
      new java.awt.event.ActionListener() 
          {
          public void actionPerformed(ActionEvent e) 
          {
          highResMaskRadioButton_actionPerformed(e);
          }
        });

this.bothMaskRadioButton.addActionListener(
      new java.awt.event.ActionListener() 
          {
          public void actionPerformed(ActionEvent e) 
          {
          bothMaskRadioButton_actionPerformed(e);
          }
        });

this.addButton.addActionListener(
		new java.awt.event.ActionListener()
		    {
			    public void actionPerformed(ActionEvent e) 
          {
          addButton_actionPerformed(e);
		    }
        });

  // The dummy buttons join the groups but are never added to the panel, so they stay invisible.
  group1.add(dummy1SRadioButton);
  group1.add(highResRadioButton);
  group1.add(lowResRadioButton);
  group2.add(dummy2SRadioButton);
  group2.add(psImageMaskRadioButton);
  group2.add(highResMaskRadioButton);
  group2.add(bothMaskRadioButton);
  
  this.add(highResRadioButton, null);
  this.add(lowResRadioButton, null);
  this.add(section1HorizontalSeparator, null);
  this.add(aprMaskLabel, null);
  this.add(psImageMaskRadioButton, null);
  this.add(highResMaskRadioButton, null);
  this.add(bothMaskRadioButton, null);
  this.add(section2HorizontalSeparator, null);
  this.add(addLabel, null);
  this.add(aprPathTextField, null);
  this.add(addButton, null);
  }

/**
 * An ActionEvent also comes on a click that leaves the button selected, so isSelected is checked.
 * The stored key is always "DisplayLowRes"; choosing high res writes the table's "DisplayHighRes"
 * value under that key.
 */
void highResRadioButton_actionPerformed(ActionEvent e) 
{
  if ( (highResRadioButton.isSelected()) && (m_displayResWidgetsValues!=null) )  
  {
    Hashtable valuesChanged=new Hashtable();
    valuesChanged.put("DisplayLowRes", m_displayResWidgetsValues.get("DisplayHighRes"));
    
    fireFeaturePropertyChanged(valuesChanged);
  }
}

void lowResRadioButton_actionPerformed(ActionEvent e) 
{
  if ( (lowResRadioButton.isSelected()) && (m_displayResWidgetsValues!=null) )  
    {
    Hashtable valuesChanged=new Hashtable();
    valuesChanged.put("DisplayLowRes", m_displayResWidgetsValues.get("DisplayLowRes"));
    
    fireFeaturePropertyChanged(valuesChanged);
    }
}

/**
 * The PS image choice is stored as the "APRMaskLow" value, matching the test in setAprGui and
 * getReportData.
 */
void psImageMaskRadioButton_actionPerformed(ActionEvent e) 
{
if ( (psImageMaskRadioButton.isSelected()) && (m_maskWidgetsValues!=null) )  
  {
  Hashtable valuesChanged=new Hashtable();
  valuesChanged.put("APRMask", m_maskWidgetsValues.get("APRMaskLow"));
  
  fireFeaturePropertyChanged(valuesChanged); 
  }  	
}

void highResMaskRadioButton_actionPerformed(ActionEvent e) 
{
if ( (highResMaskRadioButton.isSelected()) && (m_maskWidgetsValues!=null) )  
  {
  Hashtable valuesChanged=new Hashtable();
  valuesChanged.put("APRMask", m_maskWidgetsValues.get("APRMaskHigh"));
  
  fireFeaturePropertyChanged(valuesChanged); 
  }  	
}

void bothMaskRadioButton_actionPerformed(ActionEvent e) 
{
if ( (bothMaskRadioButton.isSelected()) && (m_maskWidgetsValues!=null) )  
  {
  Hashtable valuesChanged=new Hashtable();
  valuesChanged.put("APRMask", m_maskWidgetsValues.get("APRMaskBoth"));
  
  fireFeaturePropertyChanged(valuesChanged); 
  }  	
}

/**
 * Fires the field's current text as "AprPath" without comparing it to m_aprPath.
 */
void aprPathTextField_actionPerformed(ActionEvent e) 
{
Hashtable valuesChanged;

  valuesChanged=new Hashtable();
  valuesChanged.put("AprPath", aprPathTextField.getText());

  fireFeaturePropertyChanged(valuesChanged);
  }
  
/**
 * Fires only when the field text differs from m_aprPath. The field holds the display form of the
 * path, so the comparison is against that text.
 */
void aprPathTextField_leave(FocusEvent e) 
{
Hashtable valuesChanged;  	
if (!m_aprPath.equals(aprPathTextField.getText()))
  {
  valuesChanged=new Hashtable();
  valuesChanged.put("AprPath", aprPathTextField.getText());

  fireFeaturePropertyChanged(valuesChanged);
  }  	
}

/**
 * Opens the editor with the current path and flags, and acts only on an OK result. Each changed
 * value updates its field and is added to one Hashtable. All changes are then reported in a single
 * fireFeaturePropertyChanged call, and none when nothing changed. For example, if only the
 * subdirectory flag flips from true to false, the table holds just "SearchSubDirs" set to false.
 */
void addButton_actionPerformed(ActionEvent e) 
{
  AprEditorForm dialog;
  Hashtable valuesChanged;
  APRPathInfo aprPathInfo;

  dialog=new AprEditorForm(m_view, m_searchInputFolder, m_searchInputSubDir, m_aprPath);
  aprPathInfo= dialog.getDialogResult();
  if (aprPathInfo.m_button==APRPathInfo.APR_EDITOR_RETURN_OK)
    {
    valuesChanged=new Hashtable();
    if (!(m_aprPath).equals(aprPathInfo.m_aprPath))
      {
  m_aprPath=aprPathInfo.m_aprPath;  
      aprPathTextField.setText(APRPathInfo.getAprPathDisplayStr(m_aprPath));
      // Puts the caret at the start with no text selected.
      aprPathTextField.select(0,0);
      addButton.setSelected(true);
    valuesChanged.put("AprPath", m_aprPath);
    }
    
    if (m_searchInputFolder!=aprPathInfo.m_enableInputFolder)
      {
      m_searchInputFolder=aprPathInfo.m_enableInputFolder;
      valuesChanged.put("SearchInputDir", new Boolean(m_searchInputFolder));
      }
    
    if (m_searchInputSubDir!=aprPathInfo.m_searchInputSubDirs)
      {
      m_searchInputSubDir=aprPathInfo.m_searchInputSubDirs;
      valuesChanged.put("SearchSubDirs", new Boolean(m_searchInputSubDir));
      }
      
    if (!valuesChanged.isEmpty())
      fireFeaturePropertyChanged(valuesChanged);
    }
}
}
