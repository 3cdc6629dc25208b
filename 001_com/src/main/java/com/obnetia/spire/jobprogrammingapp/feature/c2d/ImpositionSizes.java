/*
 * Builds a Swing panel for choosing a job's imposition trim size and orientation, and turns a
 * job's stored values into report rows. The constructor wires listeners, sets absolute bounds and
 * fetches the PaperSizeUtils singleton. init then loads widget-value tables from the model and
 * fills the trim-size combo. setView and updateView push JobData or changed-value maps into the
 * widgets. User edits go the other way: the combo, the height and width fields and the orientation
 * toggles each build a Hashtable of changed keys and pass it to fireFeaturePropertyChanged.
 * m_loaded is cleared while the code itself changes widgets, so the combo listener ignores those
 * selections, and trim dimensions are held in millimetres and converted only for display.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.ImpositionBaseGuiFeature;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

public class ImpositionSizes extends ImpositionBaseGuiFeature {
  SComboBox       trimSizeSComboBox  = new SComboBox();
  SLabel          trimSizeSLabel     = new SLabel();
  STextField      trimHSTextField    = new STextField();
  STextField      trimWSTextField    = new STextField();
  SLabel          trimUnitsSLabel    = new SLabel();
  SLabel          hSLabel            = new SLabel();
  SLabel          wSLabel            = new SLabel();
  /**
   * The filters become the documents of the height and width fields in initGui, so typed text is
   * checked against a range of 0 up to Float.MAX_VALUE.
   */
  BTextFieldFilter trimHFilter        = new BTextFieldFilter('3'
                                                             , 0
                                                             , java.lang.Float.MAX_VALUE);
  BTextFieldFilter trimWFilter        = new BTextFieldFilter('3'
                                                             , 0
                                                             , java.lang.Float.MAX_VALUE);
  JToggleButton   portraitButton     = new JToggleButton();
  JToggleButton   landscapeButton    = new JToggleButton();
  /**
   * Both toggles are added to this group, so selecting one through setSelected clears the other
   * and only one orientation shows as chosen.
   */
  ButtonGroup     groupOrient        = new ButtonGroup();
   
  /**
   * True shows and reads the trim fields in millimetres, false in inches; setUnits sets it from
   * CONFIG_IsMM and falls back to true when that value is absent.
   */
  boolean         m_unitsMM         = true;
  /**
   * False when ImpositionMethod equals the value stored under ImpositionMethodNone; setView uses
   * it to show the constraint label.
   */
  protected boolean         m_impOn               = true;
  /**
   * Last known trim size key and dimensions in millimetres. updateTrimHeight and updateTrimWidth
   * compare against the dimensions so unchanged values are not fired again. A custom size
   * selection reuses them.
   */
  protected String          m_trimSize            = null;
  protected Float           m_trimSizeH           = null;
  protected Float           m_trimSizeW           = null;
  /**
   * Tables from the model that map symbolic names such as OrientLandscape or ImpositionMethodNone
   * to the values stored in JobData; they stay null until init loads them.
   */
  Hashtable                 m_leadingWidgets      = null;
  Hashtable                 m_orientWidgets       = null;     
  Hashtable                 m_methodWidgetsValues = null;

  PaperSizeUtils m_paperSizeUtils;

  public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
  public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";
  
  /**
   * Toggle icons; loadIcons passes each path twice together with its button.
   */
  public static final String IMAGE_LANDSCAPE = "Images/JTParamsImages/ImpositionSizes/Landscape.gif";
  public static final String IMAGE_PORTRAIT = "Images/JTParamsImages/ImpositionSizes/portrait.gif";

  /**
   * jbInit must run first so listeners and components exist before initGui configures them; if any
   * step throws, the trace is printed and the remaining steps are skipped.
   */
  public ImpositionSizes() {
    try {
      jbInit();
      m_paperSizeUtils = PaperSizeUtils.getInstance();
      initGui();
    } 
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Absolute bounds lay out three rows: the label at y 30, the combo at y 50, and at y 76 the H
   * and W fields with units, followed by the two toggles at x 227 and 248.
   */
  private void initGui() {
    setTitleText(m_resourceBundle.getString("Sizes_options"));
        
    trimSizeSLabel.setBounds(new Rectangle(0, 30, 240, 20)); 
    trimSizeSComboBox.setBounds(new Rectangle(0, 50, 270, 20)); 
        
    hSLabel.setBounds(new Rectangle(0, 76, 20, 20)); 
    trimHSTextField.setBounds(new Rectangle(22, 76, 60, 20)); 
    wSLabel.setBounds(new Rectangle(88, 76, 20, 20)); 
    trimWSTextField.setBounds(new Rectangle(110, 76, 60, 20)); 
    trimUnitsSLabel.setBounds(new Rectangle(176, 76, 40, 20)); 
        
    portraitButton.setBounds(new Rectangle(227, 76, 20, 20)); 
    landscapeButton.setBounds(new Rectangle(248, 76, 20, 20)); 
        
    trimSizeSLabel.setText(m_resourceBundle.getString("Trim_Size_")); 
    trimSizeSComboBox.setMaximumRowCount(10); 
    hSLabel.setText(m_resourceBundle.getString("H")); 
    // The document is replaced before the default text is set; reversing the order would lose the
    // "10", because setDocument discards the previous document's content.
    trimHSTextField.setDocument(trimHFilter); 
    trimHSTextField.setText("10"); 
    wSLabel.setText(m_resourceBundle.getString("W")); 
    trimWSTextField.setDocument(trimWFilter); 
    trimWSTextField.setText("10"); 
    trimUnitsSLabel.setText(m_resourceBundle.getString("mm")); 
    
    groupOrient.add(portraitButton);
    groupOrient.add(landscapeButton);
    
    landscapeButton.setBackground(new Color(220, 220, 220)); 
    portraitButton.setBackground(new Color(220, 220, 220)); 

    portraitButton.setToolTipText(m_resourceBundle.getString("Portrait")); 
    landscapeButton.setToolTipText(m_resourceBundle.getString("Landscape")); 

    // Empty hook here; since it is protected, a subclass override runs at this point of
    // construction with custom set to false.
    setStockGui(false);
    
    loadIcons();
    
    // Only the text is set here; setView decides through showConstraintLabelText whether it is
    // shown.
    setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
  }
  
  /**
   * Protected so a subclass can supply different icons for the same two buttons.
   */
  protected void loadIcons()
  {
      loadIcon(IMAGE_PORTRAIT, IMAGE_PORTRAIT, portraitButton);
      loadIcon(IMAGE_LANDSCAPE, IMAGE_LANDSCAPE, landscapeButton);
  }
  
  protected void setStockGui(boolean custom)
  {      

  }
  
  
/**
 * JobData keys this feature reads or writes, including ImpositionMethod and CONFIG_IsMM, which are
 * read only to decide state and units.
 */
public Vector getFeatureKeyNames()
{
  Vector resVector = new Vector();
  resVector.add("ImpositionTrimSize");
  resVector.add("ImpositionTrimHeight");
  resVector.add("ImpositionTrimWidth");
  resVector.add("CONFIG_IsMM");
  resVector.add("ImpositionOrientation");
  resVector.add("OriginalOrientation");
  resVector.add("ImpositionMethod");
  resVector.add("ImpositionFitToSheet");
  return resVector;
}  
 
  /**
   * Static so a report can be built without a panel. The result is null when imposition is off or
   * an exception is caught; otherwise it holds a "Sizes" header row, then a trim row, then an
   * orientation row. Imposition counts as on unless the method value and the widget table both
   * exist and the value equals the ImpositionMethodNone entry. For example, a missing method value
   * still produces the three rows.
   */
  static public Vector getReportData(JTModel Model,JobData data)
  {
    Vector resVector = null;
    try
    {
      boolean impOn = true;
      Hashtable methodWidgetsValues = Model.getWidgetsValues("ImpositionMethod");

      Object value  = data.getCurrentValue("ImpositionMethod");
      if ((value != null) && (methodWidgetsValues!=null))
        impOn = !value.equals(methodWidgetsValues.get("ImpositionMethodNone"));
      
      if (impOn)
      {
        resVector = new Vector();
       
        ReportData reportData = new ReportData(m_resourceBundle.getString("Sizes"),3);
        resVector.addElement(reportData);
        
        fillTrimReportData(resVector, Model, data);
        fillOrientationReportData(resVector, Model, data);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return resVector;
  }
  
 /**
  * ImpositionOrientation takes precedence over OriginalOrientation. Only an exact match with the
  * OrientLandscape value reports Landscape, and any other non-empty value reports Portrait. If
  * both are empty or the widget table is null, the row is still added, with no value set.
  */
 protected static void fillOrientationReportData(Vector resVector, JTModel Model,JobData data)
 {
   ReportData reportData = new ReportData(m_resourceBundle.getString("Orientation"),0);

   Hashtable orientWidgets = Model.getWidgetsValues("ImpositionOrientation");
   if (orientWidgets != null)
   {
     String orgOrient = (String) data.getCurrentValue("OriginalOrientation");
     String orient = (String) data.getCurrentValue("ImpositionOrientation");
     
     if (orient != null && (orient.length()>0))
     {
       if ( orient.equals( orientWidgets.get("OrientLandscape") ) )
        reportData.setValue(m_resourceBundle.getString("Landscape"));
       else
        reportData.setValue(m_resourceBundle.getString("Portrait"));
     }
     else if (orgOrient != null && (orgOrient.length()>0))
     {
       if ( orgOrient.equals( orientWidgets.get("OrientLandscape") ) )
        reportData.setValue(m_resourceBundle.getString("Landscape"));
       else
        reportData.setValue(m_resourceBundle.getString("Portrait"));
     }
   }
   resVector.addElement(reportData);
 }
 
 /**
  * The row text is the trim's display name. For a custom size, the height and width formatted by
  * buildSizeDispaly are appended after a space, so a custom entry reads as its name followed by
  * its dimensions.
  */
 protected static void fillTrimReportData(Vector resVector, JTModel Model, JobData data)
 {
   PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
   String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
   Float trimSizeH = (Float)data.getCurrentValue("ImpositionTrimHeight");
   Float trimSizeW = (Float)data.getCurrentValue("ImpositionTrimWidth");
   
   ReportData reportData = new ReportData(m_resourceBundle.getString("Trim_Size"),0);
   String value = paperSizeUtils.getTrimDisplay(trimSize);
   
   if (paperSizeUtils.isCustomSize(trimSize))
      value = value + " " + paperSizeUtils.buildSizeDispaly(trimSizeH,trimSizeW);
 
   reportData.setValue(value);
   resVector.addElement(reportData);
  }
 
  public String getTitle()
  {
    return m_resourceBundle.getString("Sizes");
  }
  
  /**
   * Resets all cached state so nothing from a previously shown job survives. m_loaded stays false
   * while the combo is refilled, so item events fired by repopulating do not reach
   * fireFeaturePropertyChanged.
   */
  public void init(JTModel model)
  {
    super.init(model);
    m_loaded = false;
    m_impOn = true;
    m_unitsMM = true;
    m_trimSize = null;
    m_trimSizeH = null;
    m_trimSizeW = null;
    m_leadingWidgets = model.getWidgetsValues("LeadingEdge");
    m_orientWidgets = model.getWidgetsValues("ImpositionOrientation");
    m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
    
    PaperSizeInfo[] sortedTrimCollection= m_paperSizeUtils.getSortedTrimSizeInfoValues();
    setPaperSizeValues(sortedTrimCollection, trimSizeSComboBox);
    
    m_loaded = true;

  }

  /**
   * Clears the combo, then adds each element in order; a null vector leaves it empty, and any
   * element that is not a WidgetInfo throws ClassCastException.
   */
  protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox)
  {
    combobox.removeAllItems();
    if (widgetInfoCollection != null)
    {
      for (int i = 0; i < widgetInfoCollection.size(); i++)
      {
        combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
      }
    }
  }

  /**
   * A null array leaves the combo untouched, and an empty array keeps the existing items.
   * Otherwise the combo is refilled with the non-null entries in array order. The previous
   * selection is captured first and set again afterwards, so refreshing the list does not lose the
   * user's choice.
   */
  protected void setPaperSizeValues(PaperSizeInfo[] sortedCollection, SComboBox sComboBox)
  {
    if (sortedCollection != null)
    {
      Object selectedItem = sComboBox.getSelectedItem();
      try
      {
        if (sortedCollection.length>0)
        {
          sComboBox.removeAllItems();
          if (sortedCollection != null)
          {
            for (int i=0;i<sortedCollection.length;i++)
            {
              if (sortedCollection[i]!=null)
                sComboBox.addItem(sortedCollection[i]);
            }
          }
        }
        if (selectedItem != null)
          sComboBox.setSelectedItem(selectedItem);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Walks the list from rewind until nextValue returns null, adding values in that order and then
   * reselecting the prior item; a null list leaves the combo as it was.
   */
  protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
  {
    Object selectedItem = comboBox.getSelectedItem();
    try
    {
      if (valueList != null)
      {
        comboBox.removeAllItems();
        valueList.rewind();
        Object value = valueList.nextValue();
  
        while (value != null)
        {
          comboBox.addItem(value);
          value = valueList.nextValue();
        }
        if (selectedItem != null)
        {
          comboBox.setSelectedItem(selectedItem);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }
  
  /**
   * Only the presence of the TrimSizes key matters; its value is not read, and the list is fetched
   * again from PaperSizeUtils.
   */
  public void updateOptionalValues(Hashtable optionalValues)
  {
    m_loaded = false;
    if (optionalValues != null)
    {
      if (optionalValues.containsKey("TrimSizes"))
      {
        PaperSizeInfo[] sortedTrimCollection= m_paperSizeUtils.getSortedTrimSizeInfoValues();
        setPaperSizeValues(sortedTrimCollection, trimSizeSComboBox);
      }
    }
    m_loaded = true;
  }

  /**
  * returns 0 : valid
  *         1 : non valid
  *
  */
  public int getStatus(JobData data, String keyName, Vector missingValues)
  {
    int res = 0;
    try
    {
      boolean impositionOn = false;
      Object value  = data.getCurrentValue("ImpositionMethod");
      if ((value != null) && (m_methodWidgetsValues!=null))
      {
        if ( value.equals(m_methodWidgetsValues.get("ImpositionMethodNone")) )
          impositionOn = false;
        else
          impositionOn = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return res;
  }

  /**
   *  returns 0 : valid
   *          1 : non valid
   *
   */
  public int getStatus(JobData data)
  {
    int res = 0;
    if (data != null)
    {
      boolean impositionOn = false;
      Object value  = data.getCurrentValue("ImpositionMethod");
      if ((value != null) && (m_methodWidgetsValues!=null))
      {
        if ( value.equals(m_methodWidgetsValues.get("ImpositionMethodNone")) )
          impositionOn = false;
        else
          impositionOn = true;
      }

      if (impositionOn)
      {
        if (res == 0)
        {
          String trimSize = " ";
          trimSize = (String) data.getCurrentValue("ImpositionTrimSize");
          if (trimSize == null || (trimSize != null && trimSize.length() == 0))
            res = 1;
        }
      }
    }
    else
    {
      if ((trimHSTextField.isVisible()) && (trimHSTextField.getText().length() == 0))
        res = 1;
      else if ((trimWSTextField.isVisible()) && (trimWSTextField.getText().length() == 0))
        res = 1;
    }
    return res;

  }

  /**
   * Checks in the same order as getStatus with null data, so the height field wins and at most one
   * field requests focus.
   */
  public void setFocusNonValidItem()
  {
    if ((trimHSTextField.isVisible()) && (trimHSTextField.getText().length() == 0))
    {
      trimHSTextField.requestFocus();
	}
    else if ((trimWSTextField.isVisible()) && (trimWSTextField.getText().length() == 0))
    {
      trimWSTextField.requestFocus();
    }
  }

  /**
   * Pushes a whole JobData into the widgets with m_loaded false, so selections made here fire no
   * changes. super.setView runs first. When data is null only guiDependencies runs and "" is
   * returned.
   */
  public String setView(JobData data)
  {
    String res = "";
    super.setView(data);
    m_loaded = false;

    try
    {
      if (data != null)
      {
        Object value  = data.getCurrentValue("ImpositionMethod");
        if ((value != null) && (m_methodWidgetsValues!=null))
        {
          if ( value.equals(m_methodWidgetsValues.get("ImpositionMethodNone")) )
            m_impOn = false;
          else
            m_impOn = true;
            
         showConstraintLabelText(!m_impOn);
          
        }

        Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");

        // Units must be set before setSelectedTrimSize, which reads m_unitsMM to decide whether to
        // show millimetres or inches.
        setUnits(mmValue);
        try
        {
          m_trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
          m_trimSizeH = (Float)data.getCurrentValue("ImpositionTrimHeight");
          m_trimSizeW = (Float)data.getCurrentValue("ImpositionTrimWidth");

          setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

        // Same precedence as the report: the current orientation first, then the original one,
        // with anything other than OrientLandscape selecting portrait.
        if (m_orientWidgets != null)
        {
          String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
          String orient = (String)data.getCurrentValue("ImpositionOrientation");

          if (orient != null && (orient.length() > 0))
          {
            if (orient.equals(m_orientWidgets.get("OrientLandscape")))
              landscapeButton.setSelected(true);
            else
              portraitButton.setSelected(true);
          }
          else if (orgOrient != null && (orgOrient.length() > 0))
          {
            if (orgOrient.equals(m_orientWidgets.get("OrientLandscape")))
              landscapeButton.setSelected(true);
            else
              portraitButton.setSelected(true);
          }
        }

        // Both parts are m_selectSTR, so the returned text is m_selectSTR, a comma and a space,
        // then m_selectSTR again.
        String setValue = m_selectSTR;
        String trimValue = m_selectSTR;
        
        Object selectedTrim = trimSizeSComboBox.getSelectedItem();
        if (selectedTrim != null)
          selectedTrim = selectedTrim.toString();
        
        res = setValue + ", " + trimValue;

      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Outside the try, so visibility is refreshed and m_loaded restored even when reading the data
    // throws.
    guiDependencies();
    m_loaded = true;

     return res;
  }

  /**
   * Null means millimetres; the unit label text follows the chosen unit.
   */
  protected void setUnits(Boolean mmValue)
  {
    if (mmValue != null)
      m_unitsMM = ( mmValue).booleanValue();
    else
      m_unitsMM = true;
       
      if (m_unitsMM)
      {
        trimUnitsSLabel.setText(m_resourceBundle.getString("mm"));
      }
      else
      {
        trimUnitsSLabel.setText(m_resourceBundle.getString("in"));
      }
  }

  /**
   * Applies a partial map of changed keys, and only keys present overwrite the cached fields. If
   * any of the three trim keys changed, setSelectedTrimSize runs once using cached values for the
   * rest. For example, a map holding only ImpositionTrimHeight keeps the previous size and width.
   * Hashtable rejects null values, so a key that is present always has a non-null value.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    m_loaded = false;

      try
      {
			if( currentValues != null)
			{
				boolean change = false;

				if (currentValues.containsKey("ImpositionTrimSize"))
				  {
					m_trimSize = (String)currentValues.get("ImpositionTrimSize");
					change = true;
				  }
				if (currentValues.containsKey("ImpositionTrimHeight"))
				  {
					m_trimSizeH = (Float)currentValues.get("ImpositionTrimHeight");
					change = true;
				  }
				if (currentValues.containsKey("ImpositionTrimWidth"))
				  {
					m_trimSizeW = (Float)currentValues.get("ImpositionTrimWidth");
					change = true;
				  }

				if( change )
				{
					setSelectedTrimSize(m_trimSize, m_trimSizeH, m_trimSizeW);
				}

				if (currentValues.containsKey("ImpositionOrientation"))
				{
				  String orient = (String)currentValues.get("ImpositionOrientation");
				  if (m_orientWidgets != null)
				  {
				    // Any orientation value other than OrientLandscape selects portrait; with no
				    // widget table, the toggles are left unchanged.
				    if (orient.equals(m_orientWidgets.get("OrientLandscape")))
					  landscapeButton.setSelected(true);
				    else
				    	portraitButton.setSelected(true);
				  }
				}

				String setValue = m_selectSTR;
				String trimValue = m_selectSTR;
				Object selectedTrim = trimSizeSComboBox.getSelectedItem();
				if (selectedTrim != null)
				  selectedTrim = selectedTrim.toString();

				res = setValue + ", " + trimValue;

			  }
        }
		  catch (Exception e)
		  {
			e.printStackTrace();
		  }

		  guiDependencies();
		  m_loaded = true;
          
		  // Called last, after m_loaded has been restored and the widgets already reflect the map.
		  super.updateView(currentValues);

      return res;
  }

  /**
   * Returns the trim's display name, m_selectSTR when that name is null or empty, and "" when data
   * is null.
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        String trimSize = (String)data.getCurrentValue("ImpositionTrimSize");
        String trimDisplay = m_paperSizeUtils.getTrimDisplay(trimSize);
        if (trimDisplay == null || trimDisplay.length() == 0)
          trimDisplay = m_selectSTR;

        res = trimDisplay;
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

  }
  /**
   * A null or empty size is removed and added back as m_selectSTR, so the placeholder appears
   * exactly once, at the end, and is selected. Matching needs all three arguments non-null. Items
   * are compared by getPaper_Size equality, and the placeholder is skipped by reference. For
   * example, items keyed "A4" and "Letter" with size "Letter" select index 1 and return that
   * item's text. With no match the old selection stays and m_selectSTR is returned. The fields
   * show the dimensions unchanged in millimetre mode and converted by mmToInches otherwise.
   */
  protected String setSelectedTrimSize(String size, Float sizeH, Float sizeW)
  {
    String value = m_selectSTR;
    if (size == null || (size != null && size.length() == 0))
    {
      trimSizeSComboBox.removeItem(m_selectSTR);
      trimSizeSComboBox.addItem(m_selectSTR);
      trimSizeSComboBox.setSelectedItem(m_selectSTR);
    }
    if ((size != null) && (sizeH != null) && (sizeW != null))
    {
      for (int i = 0; i < trimSizeSComboBox.getItemCount(); i++)
      {
        Object current =  trimSizeSComboBox.getItemAt(i);
        if (current!= m_selectSTR)
        { 
          PaperSizeInfo item = (PaperSizeInfo) current;
          String itemPPDValue = item.getPaper_Size();
          if (itemPPDValue != null)
          {
            if (itemPPDValue.equals(size))
            {
              trimSizeSComboBox.setSelectedIndex(i);
              value = item.toString();
              break;
            }
          }
        }
      }

      if (m_unitsMM)
      {
        trimHSTextField.setText(sizeH.toString());
        trimWSTextField.setText(sizeW.toString());
      }
      else
      {
        double inVal =  Utils.mmToInches(sizeH.floatValue(),4);
        Float sizeValue = new Float(inVal);
        trimHSTextField.setText(sizeValue.toString());
        inVal =  Utils.mmToInches(sizeW.floatValue(),4);
        sizeValue = new Float(inVal);
        trimWSTextField.setText(sizeValue.toString());
      }
    }

    return value;
  }
  /**
   * Acts only on user selections while loaded. It drops the placeholder so it cannot be chosen
   * again and fires the chosen size with its dimensions. A custom size keeps the cached
   * dimensions, and any null key or value is skipped because Hashtable cannot hold null.
   */
  void trimSizeSComboBoxItemSelected(ItemEvent e)
  {
    if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED))
    {
      trimSizeSComboBox.removeItem(m_selectSTR);
      Hashtable valuesChanged = new Hashtable();
      PaperSizeInfo item = (PaperSizeInfo)e.getItem();
           
      String size = item.getPaper_Size();
      Float sizeH = item.getPaperHeight();
      Float sizeW = item.getPaperWidth();

      boolean custom = m_paperSizeUtils.isCustomSize(size);

      // a custom size keeps the current trim dimensions
      if (custom)
      {
      	sizeH = m_trimSizeH;
	      sizeW = m_trimSizeW;
      }

      if (size != null)
        valuesChanged.put("ImpositionTrimSize",size);

      if (sizeH != null)
        valuesChanged.put("ImpositionTrimHeight", sizeH);

      if (sizeW != null)
        valuesChanged.put("ImpositionTrimWidth", sizeW);

      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  /**
   * Empty text fires nothing. Otherwise the text is parsed and converted back to millimetres in
   * inch mode. The value is fired only when it differs from m_trimSizeH by Float.equals, so an
   * exact repeat is not fired twice. Text that is not a number throws NumberFormatException out to
   * the calling listener.
   */
  protected void updateTrimHeight()
  {
    if (trimHSTextField.getText().length() > 0)
      {
      Float value = new Float(trimHSTextField.getText());
      if (!m_unitsMM)
      {
        double inVal =  Utils.inchesToMm(value.floatValue(),4);
        value = new Float(inVal);
      }

      if (!(value.equals(m_trimSizeH)))
      {
        m_trimSizeH = value;
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("ImpositionTrimHeight", value);
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }
  /**
   * Enter and focus loss both call the same update; after Enter the cache already holds the value,
   * so the following focus loss fires nothing.
   */
  void trimHSTextField_actionPerformed(ActionEvent e)
  {
    updateTrimHeight();
  }
  void trimHSTextField_leave(FocusEvent e)
  {
    updateTrimHeight();
  }

  /**
   * Mirrors updateTrimHeight for the width field and m_trimSizeW.
   */
  protected void updateTrimWidth()
  {
    if (trimWSTextField.getText().length() > 0)
      {
      Float value = new Float(trimWSTextField.getText());
      
      if (!m_unitsMM)
      {
        double inVal =  Utils.inchesToMm(value.floatValue(),4);
        value = new Float(inVal);
      }

      if (!(value.equals(m_trimSizeW)))
      {
        m_trimSizeW = value;
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("ImpositionTrimWidth", value);
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }
  void trimWSTextField_actionPerformed(ActionEvent e)
  {
    updateTrimWidth();
  }
  void trimWSTextField_leave(FocusEvent e)
  {
    updateTrimWidth();
  }

  /**
   * Fires the OrientPortrait value only when the button ends up selected and the widget table is
   * loaded. In a ButtonGroup, clicking the selected button keeps it selected, so the same value is
   * fired again.
   */
  void portraitButton_actionPerformed(ActionEvent e)
  {
    if (portraitButton.isSelected() && (m_orientWidgets != null))
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("ImpositionOrientation",m_orientWidgets.get("OrientPortrait"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Landscape counterpart of the portrait handler, firing the OrientLandscape value.
   */
  void landscapeButton_actionPerformed(ActionEvent e)
  {
    if (landscapeButton.isSelected() && (m_orientWidgets != null))
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("ImpositionOrientation",m_orientWidgets.get("OrientLandscape"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Sends all four keys in one change; the single scale value is applied to both EnlargeH and
   * EnlargeW.
   */
  protected void updateScale(boolean fitToSheet, boolean scalePage, float scale)
  {
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("FitToPage",new Boolean(scalePage));
    valuesChanged.put("ImpositionFitToSheet",new Boolean(fitToSheet));
    valuesChanged.put("EnlargeH",new Float(scale));
    valuesChanged.put("EnlargeW",new Float(scale));
    fireFeaturePropertyChanged(valuesChanged);
  }
  protected Float getFitToSheetValue()
  {
    return null;
  }

  /**
   * The H and W fields, their labels and the unit label are shown only when the selected size is
   * custom. With no selection or the placeholder selected, their visibility stays as it was.
   */
  private void guiDependencies()
  {
    boolean custom = false;

    Object selected = trimSizeSComboBox.getSelectedItem();
    
    if ( selected != null && (selected != m_selectSTR))
    {
      custom = m_paperSizeUtils.isCustomSize(((PaperSizeInfo)selected).getPaper_Size());

      trimHSTextField.setVisible(custom);
      trimWSTextField.setVisible(custom);
      hSLabel.setVisible(custom);
      wSLabel.setVisible(custom);
      trimUnitsSLabel.setVisible(custom);
    }
  }
  
  /**
   * Gives the interactive components the names from JobProgrammingIDsDefs, so they can be found by
   * name.
   */
  protected void setGuiTestablityNames()
  {
    trimSizeSComboBox.setName(JobProgrammingIDsDefs.impositionTrimSizeComboBox.getID());
    trimHSTextField.setName(JobProgrammingIDsDefs.impositionTrimHTextField.getID());
    trimWSTextField.setName(JobProgrammingIDsDefs.impositionTrimWTextField.getID());
  
    portraitButton.setName(JobProgrammingIDsDefs.impositionPortraitButton.getID());
    landscapeButton.setName(JobProgrammingIDsDefs.impositionLandscapeButton.getID());
  }
  
  /**
   * Listeners are registered before init fills the combo, so repopulation events do reach the item
   * handler; m_loaded is what keeps them from firing changes. Components are added with null
   * constraints and positioned by the bounds set in initGui.
   */
  private void jbInit() throws Exception {
    trimSizeSComboBox.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
              trimSizeSComboBoxItemSelected(e);
            }
         });
    trimHSTextField.addActionListener(new ActionListener() {

           public void actionPerformed(ActionEvent e) {
             trimHSTextField_actionPerformed(e);
           }
        });
    trimHSTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
              trimHSTextField_leave(e);
            }
         });
    trimWSTextField.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            trimWSTextField_actionPerformed(e);
          }
        });
    trimWSTextField.addFocusListener(new FocusAdapter() {

           public void focusLost(FocusEvent e) {
             trimWSTextField_leave(e);
           }
        });
    portraitButton.addActionListener(new ActionListener() {

           public void actionPerformed(ActionEvent e) {
             portraitButton_actionPerformed(e);
           }
        });
    landscapeButton.addActionListener(new ActionListener() {

           public void actionPerformed(ActionEvent e) {
             landscapeButton_actionPerformed(e);
           }
        });

      add(bHorizontalSeparator1, null);
            
      add(trimSizeSComboBox, null);
      add(trimSizeSLabel, null);
      add(trimHSTextField, null);
      add(trimWSTextField, null);
      add(trimUnitsSLabel, null);
      add(hSLabel, null);
      add(wSLabel, null);

      
      add(portraitButton, null);
      add(landscapeButton, null);

  }
}
