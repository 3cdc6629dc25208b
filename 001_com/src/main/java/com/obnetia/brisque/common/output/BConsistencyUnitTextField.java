/*
 * Unit text field with the same font switching as BConsistencyTextField:
 * handleConsistencyValue(false) shows the italic font, and handleConsistencyValue(true) or any key
 * press restores the default font. BConsistencyDimension builds its two fields from this class.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class BConsistencyUnitTextField extends BUnitTextField
{
 private Font notConsisFont = BUI.getItalicFont(); 
 Font defaultFont   = BUI.getPlainFont();
  public BConsistencyUnitTextField() 
  {
    super();
    bCInit();
  }
  public BConsistencyUnitTextField(String unit, double min, double max, int precision, double defValue, boolean allowOutOfRange) 
  {
    super(unit, min, max, precision, defValue, allowOutOfRange);
    bCInit();
  }
  public BConsistencyUnitTextField(String unit, double min, double max, int precision, double defValue) 
  {
    super(unit, min, max, precision, defValue);
    bCInit();
  }
  public BConsistencyUnitTextField(int displayType, double min, double max, int precision, double defValue, boolean allowOutOfRange) 
  {
    super(displayType, min, max, precision, defValue, allowOutOfRange);
    bCInit();
  }
  /**
   * Each of the four constructors registers this listener after super. The listener reads
   * defaultFont at the moment of the key press, so a font passed to setDefaultFont later is used.
   * Navigation keys also reset the font.
   */
  private void bCInit()
  {
    addKeyListener( new KeyAdapter() 
    {
      public void keyPressed(KeyEvent e) 
      {
        setFont(defaultFont);
      }  
    });
  }
  public void setDefaultFont(Font defaultFont) 
  {
    this.defaultFont = defaultFont;
  }
  /**
   * @param notConsisFont The notConsisFont to set.
   */
  public void setNotConsisFont(Font notConsisFont)
  {
    this.notConsisFont = notConsisFont;
  }
  
  public void handleConsistencyValue(boolean isConsistency) 
  {
      if(isConsistency)
      {
        this.setFont(defaultFont);
      }
      else
      {
        this.setFont(notConsisFont);
      }
  } 
  
    
}
