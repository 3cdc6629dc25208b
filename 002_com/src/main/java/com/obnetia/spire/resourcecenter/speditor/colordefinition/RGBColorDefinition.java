/*
 * Panel with three spinners, each 0–255 in steps of 1, for the red, green and blue of a
 * ProtectedRGBPantoneColor. setColor fills the spinners and stores the color that later
 * ColorChangeEvents report as the old one. Each spinner change reaches stateChanged, which
 * notifies listeners with a new color from getCurrentColor combining the spinner values with the
 * inherited target CMYK.
 */
package com.obnetia.spire.resourcecenter.speditor.colordefinition;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeEvent;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.component.sspiner.SPSpinner;

import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

public class RGBColorDefinition extends AbstractColorDefinition
{
  private SpinnerNumberModel r_model;
  private SpinnerNumberModel g_model;
  private SpinnerNumberModel b_model;
  
  private SPSpinner s_red;
  private SPSpinner s_green;
  private SPSpinner s_blue;
  
  
  private JLabel l_red;
  private JLabel l_green;
  private JLabel l_blue;
  
  private PantoneColor color;
  
  public RGBColorDefinition(String title)
  {
    super(title);
  }
  
  /**
   * Overloads, rather than overrides, setColor(PantoneColor); null gives 0,0,0 in the spinners but
   * leaves the earlier family, name and type.
   */
  public void setColor(ProtectedRGBPantoneColor color)
  {
    super.setColor(color);
    int red, green, blue;
    if (color == null)
    {
      red = 0;
      green = 0;
      blue = 0;
    }
    else
    {
      red = color.getRed();
      green = color.getGreen();
      blue = color.getBlue();
    }
    s_red.setValue(new Integer(red));  
    s_green.setValue(new Integer(green));
    s_blue.setValue(new Integer(blue));   
   
    // Assigned after the spinners, so any change event those setValue calls raise carries the
    // earlier color as the old value.
    this.color = color;
  }
  
  public PantoneColor getCurrentColor() 
  {
    // The four target values stay 0 unless setTargetCMYK was called.
    PantoneColor currentColor = new ProtectedRGBPantoneColor(getColorFamilyName(),
                                  getColorName(), getColorType(),
                                  target_cyan, target_magenta, target_yellow, target_black,
                                  getIntColorValue(s_red), getIntColorValue(s_green),
                                  getIntColorValue(s_blue));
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
    r_model = new SpinnerNumberModel(0,0,255,1);
    g_model = new SpinnerNumberModel(0,0,255,1);
    b_model = new SpinnerNumberModel(0,0,255,1);
    
    s_red = new SPSpinner(r_model);
    s_green = new SPSpinner(g_model);
    s_blue = new SPSpinner(b_model); 
    
    l_red = new JLabel(rIcon);
    l_green = new JLabel(gIcon);
    l_blue = new JLabel(bIcon);
      
    SCEditorGUICtrlInfoDefs guiId = null;
    s_red.setName(guiId.SPNR_SOURCE_R_SPINNER.getID());
    s_green.setName(guiId.SPNR_SOURCE_G_SPINNER.getID());
    s_blue.setName(guiId.SPNR_SOURCE_B_SPINNER.getID());
  
    // Three rows 25 pixels apart; each spinner sits one pixel below its label, so the 20-pixel
    // spinner centres on the 22-pixel label.
    l_red.setBounds(0,25,22,22);
    l_green.setBounds(0,50,22,22);
    l_blue.setBounds(0,75,22,22);
        
    s_red.setBounds(35,26,60,20);
    s_green.setBounds(35,51,60,20);
    s_blue.setBounds(35,76,60,20);
   
    s_red.addChangeListener(this);
    s_green.addChangeListener(this);
    s_blue.addChangeListener(this);
    
    this.add(l_red);
    this.add(l_green);
    this.add(l_blue);
      
    this.add(s_red);
    this.add(s_green);
    this.add(s_blue);
    
  }
  
  /**
   * Parses the value's text, so unlike getIntColorValue it has no fallback to 0.
   */
  public int getRed()
  {
    return new Integer(s_red.getValue().toString()).intValue();
  }
  
  public int getGreen()
  {
    return new Integer(s_green.getValue().toString()).intValue();
  }
  
  public int getBlue()
  {
    return new Integer(s_blue.getValue().toString()).intValue();
  }

}
