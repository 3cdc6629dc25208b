/*
 * Text field that switches to an italic font through handleConsistencyValue(false). It returns to
 * the default font through handleConsistencyValue(true) or any key press.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.Document;

public class BConsistencyTextField extends BTextField
{
 private Font notConsisFont = BUI.getItalicFont(); 
 Font defaultFont   = BUI.getPlainFont();
 public BConsistencyTextField() 
  {
    super();
    bCInit();
  }
  
  public BConsistencyTextField(int columns) 
  {
    super(columns);
    bCInit();
  }
  
  public BConsistencyTextField(String text, int columns) 
  {
    super(text, columns);
    bCInit();
  }
  
  public BConsistencyTextField(String text) 
  {
    super(text);
    bCInit();
  }
  
  public BConsistencyTextField(Document doc, String text, int columns) 
  {
    super (doc, text, columns);
    bCInit();
  }
  /**
   * Each constructor calls this after super, so every instance gets the listener. The listener
   * reads defaultFont when a key is pressed, so a later setDefaultFont is honoured. Any key, even
   * one that changes no text, clears the italic marking.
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
