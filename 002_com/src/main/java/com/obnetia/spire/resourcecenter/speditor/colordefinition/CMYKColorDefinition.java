/*
 * Panel with four spinners, each limited to 0–100 in steps of 1, for the protected cyan, magenta,
 * yellow and black of a ProtectedCMYKPantoneColor. setColor loads a color into the spinners and
 * stores it. Each spinner change calls stateChanged, which sends listeners a ColorChangeEvent
 * pairing that stored color with a new one from getCurrentColor. getCurrentColor combines the
 * inherited target values with the spinner values, while getStatedColor builds a plain
 * PantoneColor from the spinners alone.
 */
package com.obnetia.spire.resourcecenter.speditor.colordefinition;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedCMYKPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeEvent;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.component.sspiner.SPSpinner;

import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

public class CMYKColorDefinition extends AbstractColorDefinition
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
  
  /**
   * Last color passed to setColor and the old value in every ColorChangeEvent; null until setColor
   * runs, or after setColor(null).
   */
  private PantoneColor color;
  
  public CMYKColorDefinition(String title)
  {
    super(title);
  }
  
  /**
   * Overloads rather than overrides the inherited setColor(PantoneColor): a call whose argument is
   * typed as PantoneColor runs only the base version, which sets the names but not the spinners.
   */
  public void setColor(ProtectedCMYKPantoneColor color)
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
      cyan = color.getProtectedCyan();
      yellow = color.getProtectedYellow();
      magneta = color.getProtectedMagenta();
      black = color.getProtectedBlack();
    }
    s_cyan.setValue(new Integer(cyan));  
    s_magenta.setValue(new Integer(magneta));
    s_yellow.setValue(new Integer(yellow));   
    s_black.setValue(new Integer(black));
    // Assigned after the spinners are set, so any change event raised by those setValue calls
    // pairs the earlier color with the new values.
    this.color = color;
  }
  
  public PantoneColor getCurrentColor()
  {
    // For example, target 10,20,30,40 with spinners at 15,20,30,40 gives one object holding both
    // sets.
    PantoneColor currentColor = new ProtectedCMYKPantoneColor(getColorFamilyName(),
                                  getColorName(), getColorType(),
                                  target_cyan, target_magenta, target_yellow, target_black,
                                  getIntColorValue(s_cyan), getIntColorValue(s_magenta),
                                  getIntColorValue(s_yellow), getIntColorValue(s_black));
    return currentColor;
  }
  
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
  
  /**
   * Runs from the superclass constructor, so the spinners exist before any setColor call.
   */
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
    s_cyan.setName(guiId.SPNR_SOURCE_C_SPINNER.getID());
    s_magenta.setName(guiId.SPNR_SOURCE_M_SPINNER.getID());
    s_yellow.setName(guiId.SPNR_SOURCE_Y_SPINNER.getID());
    s_black.setName(guiId.SPNR_SOURCE_K_SPINNER.getID());
    
    // Rows are 25 pixels apart from y=25; each 20-pixel spinner starts one pixel below its
    // 22-pixel label, so both centre at the same height, e.g. 25+11 = 26+10 = 36.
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
  
  public int getProtectedCyan()
  {
    // Parses the value's text, so unlike getIntColorValue it has no fallback to 0.
    return new Integer(s_cyan.getValue().toString()).intValue();
  }
  
  public int getProtectedMagenta()
  {
    return new Integer(s_magenta.getValue().toString()).intValue();
  }
  
  public int getProtectedYellow()
  {
    return new Integer(s_yellow.getValue().toString()).intValue();
  }
  
  public int getProtectedBlack()
  {
    return new Integer(s_black.getValue().toString()).intValue();
  }

}
