/*
 * Panel with one spinner, 0–255 in steps of 1, for the gray level of a ProtectedGrayPantoneColor.
 * It follows the same setColor, stateChanged and listener path as the other color panels, and
 * getCurrentColor pairs the gray value with the inherited target CMYK.
 */
package com.obnetia.spire.resourcecenter.speditor.colordefinition;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedGrayPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeEvent;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.component.sspiner.SPSpinner;

import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

public class GrayColorDefinition extends AbstractColorDefinition
{
  private SpinnerNumberModel k_model;
  
  private SPSpinner s_gray;
  
  
  private JLabel l_gray;
 
  
  private PantoneColor color;
  
  public GrayColorDefinition(String title)
  {
    super(title);
  }
  
  /**
   * Overloads the inherited setColor; a null color zeroes the spinner and clears the stored color,
   * but keeps the earlier family, name and type.
   */
  public void setColor(ProtectedGrayPantoneColor color)
  {
    super.setColor(color);
    int gray;
    if (color == null)
    {
      gray = 0;
    }
    else
    {
      gray = color.getGray();
    }
    s_gray.setValue(new Integer(gray));
    // Set after the spinner, so a change event from setValue still reports the earlier color as
    // the old one.
    this.color = color;
  }
  
  public PantoneColor getCurrentColor() 
  {
    PantoneColor currentColor = new ProtectedGrayPantoneColor(getColorFamilyName(),
                                  getColorName(), getColorType(),
                                  target_cyan, target_magenta, target_yellow, target_black,
                                  getIntColorValue(s_gray));
    return currentColor;
  }
  
  public void stateChanged(ChangeEvent event)
  {
      
    ColorChangeEvent colorEvent = new ColorChangeEvent(color,getCurrentColor());
    super.notifyListeners(colorEvent);    
  }
  
  public void init()
  {
    super.init();
    k_model = new SpinnerNumberModel(0,0,255,1);
    s_gray = new SPSpinner(k_model);   
    
    // Reuses the black icon; no gray icon is loaded.
    l_gray = new JLabel(kIcon);
      
    SCEditorGUICtrlInfoDefs guiId = null;
    s_gray.setName(guiId.SPNR_SOURCE_Gr_SPINNER.getID());
  
    l_gray.setBounds(0,25,22,22);
        
    s_gray.setBounds(35,26,60,20);
   
    s_gray.addChangeListener(this);
    
    this.add(l_gray);
      
    this.add(s_gray);
    
  }
  
  public int getGray()
  {
    return new Integer(s_gray.getValue().toString()).intValue();
  }
}
