/*
 * Combo box that shows its selection in an italic font after handleConsistencyValue(false) and in
 * a plain font after handleConsistencyValue(true).
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.awt.Font;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public class BConsistencyComboBox extends BComboBox
{

  /**
   * Both fonts are read at each switch, so a font given through a setter takes effect on the next
   * handleConsistencyValue or setSelectedItem call.
   */
  private Font notConsisFont = BUI.getItalicFont(); 
  private Font defaultFont   = BUI.getPlainFont(); 
  
  public BConsistencyComboBox() 
  {  
    super();
  }
  public BConsistencyComboBox(Object[] items) 
  {
    super(items);
  }

  public BConsistencyComboBox(Vector items) 
  {
    super(items);
  }

  public BConsistencyComboBox(ComboBoxModel aModel) 
  {
    super(aModel);
  }

  /**
   * Every selection, including one made from code, restores the default font. A caller marking a
   * value as inconsistent must therefore call handleConsistencyValue after setting the selection.
   */
  public void setSelectedItem(Object anObject) 
  {

    super.setSelectedItem(anObject);
    this.setFont(defaultFont);
  } 
  /**
   * @return Returns the defaultFont.
   */
  public Font getDefaultFont()
  {
    return defaultFont;
  }
  /**
   * @param defaultFont The defaultFont to set.
   */
  public void setDefaultFont(Font defaultFont)
  {
    this.defaultFont = defaultFont;
  }
  /**
   * @return Returns the notConsisFont.
   */
  public Font getNotConsisFont()
  {
    return notConsisFont;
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
