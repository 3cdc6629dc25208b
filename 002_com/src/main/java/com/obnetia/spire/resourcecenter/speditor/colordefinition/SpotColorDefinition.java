/*
 * Panel with four CMYK spinners, each 0–100 in steps of 1, for a plain PantoneColor, named from
 * the new-target set of GUI ids. Unlike the CMYK panel, its setColor overrides the inherited one,
 * so any PantoneColor reaches it, and getCurrentColor ignores the inherited target fields. Spinner
 * changes reach stateChanged, which sends listeners the last color set paired with a new color
 * built from the spinners.
 */
package com.obnetia.spire.resourcecenter.speditor.colordefinition;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeEvent;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.component.sspiner.SPSpinner;

import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

public class SpotColorDefinition extends AbstractColorDefinition
{

  private SpinnerNumberModel c_model;
  private SpinnerNumberModel m_model;
  private SpinnerNumberModel y_model;
  private SpinnerNumberModel k_model;
  
  private SPSpinner s_cyan;
  private SPSpinner s_magenta;
  private SPSpinner s_yellow;
  private SPSpinner s_black;
  
  private JLabel l_cyan;
  private JLabel l_magenta;
  private JLabel l_yellow;
  private JLabel l_black;
  
  private PantoneColor color; 
  
  public SpotColorDefinition(String title)
  {
    super(title);
  }
  
  /**
   * Overrides the base method and calls it first for family, name and type; null zeroes all four
   * spinners and clears the stored color, but keeps the earlier names.
   */
  public void setColor(PantoneColor color)
  {
    super.setColor(color);
    int cyan, yellow, magneta, black;
    
    if (color == null)
    {
      cyan = 0;
      yellow = 0;
      magneta = 0;
      black = 0;
    }
    else
    {
      cyan = color.getCyan();
      yellow = color.getYellow();
      magneta = color.getMagenta();
      black = color.getBlack();
    }
    
    s_cyan.setValue(new Integer(cyan));  
   
    
    s_magenta.setValue(new Integer(magneta));
    s_yellow.setValue(new Integer(yellow)); 
    
    s_black.setValue(new Integer(black));
   
    // Set after the four setValue calls, so any change event they raise still carries the previous
    // color as the old value, and each such event sees only the spinners updated so far.
    this.color = color;
  }
  
  public PantoneColor getCurrentColor() 
  {
    // Built only from the spinners and the inherited names; for example, spinners at 0,60,100,5
    // give a PantoneColor with cyan 0, magenta 60, yellow 100 and black 5.
    PantoneColor currentColor = new PantoneColor(getColorFamilyName(),
                                  getColorName(), getColorType(),
                                  getIntColorValue(s_cyan), getIntColorValue(s_magenta),
                                  getIntColorValue(s_yellow), getIntColorValue(s_black));
    return currentColor;
  }
  
  /**
   * Builds the same color as getCurrentColor, as a new object on each call.
   */
  public PantoneColor getStatedColor()
  {
    PantoneColor currentColor = new PantoneColor(getColorFamilyName(),
        getColorName(), getColorType(),
        getIntColorValue(s_cyan), getIntColorValue(s_magenta),
        getIntColorValue(s_yellow), getIntColorValue(s_black));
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
    l_cyan = new JLabel(cIcon);
    l_magenta = new JLabel(mIcon);
    l_yellow = new JLabel(yIcon);
    l_black = new JLabel(kIcon);
    
    c_model = new SpinnerNumberModel(0,0,100,1);
    m_model = new SpinnerNumberModel(0,0,100,1);
    y_model = new SpinnerNumberModel(0,0,100,1);
    k_model = new SpinnerNumberModel(0,0,100,1);
    s_cyan = new SPSpinner(c_model);
    s_magenta = new SPSpinner(m_model);
    s_yellow = new SPSpinner(y_model);
    s_black = new SPSpinner(k_model);   
    
    SCEditorGUICtrlInfoDefs guiId = null;
    s_cyan.setName(guiId.SPNR_NEW_TARGET_C_SPINNER.getID());
    s_magenta.setName(guiId.SPNR_NEW_TARGET_M_SPINNER.getID());
    s_yellow.setName(guiId.SPNR_NEW_TARGET_Y_SPINNER.getID());
    s_black.setName(guiId.SPNR_NEW_TARGET_K_SPINNER.getID());
    
    l_cyan.setBounds(0,25,22,22);
    l_magenta.setBounds(0,50,22,22);
    l_yellow.setBounds(0,75,22,22);
    l_black.setBounds(0,100,22,22);
    
    s_cyan.setBounds(35,26,60,20);
    s_magenta.setBounds(35,51,60,20);
    s_yellow.setBounds(35,76,60,20);
    s_black.setBounds(35,101,60,20);
    
    s_cyan.addChangeListener(this);
    s_magenta.addChangeListener(this);
    s_yellow.addChangeListener(this);
    s_black.addChangeListener(this);
    
    this.add(l_cyan);
    this.add(l_magenta);
    this.add(l_yellow);
    this.add(l_black);
    
    this.add(s_cyan);
    this.add(s_magenta);
    this.add(s_yellow);
    this.add(s_black);
  }

}
