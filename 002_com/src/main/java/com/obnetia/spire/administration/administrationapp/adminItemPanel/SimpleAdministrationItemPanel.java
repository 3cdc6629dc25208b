/*
 * Base panel for an administration item: a blue title label followed by a horizontal separator
 * stretched to fill the rest of the title row, on a null-layout panel. A static block loads one
 * resource bundle for the default locale, and subclasses share it for their texts. The
 * constructors build the components and set the title; a component listener then calls resize on
 * every size change so subclasses can re-stretch their separators. The remaining methods are
 * permissive or empty defaults for subclasses to override, with enableItems() and disableItems()
 * forwarding to enableItems(boolean).
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AbstractAdministrationItemPanel;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Locale;
import java.util.ResourceBundle;

/*
 * General panel with a heading and a split line
 * The Panel fills the adminPanel right Space
 */

public  class SimpleAdministrationItemPanel extends AbstractAdministrationItemPanel 
{
  protected static ResourceBundle m_resourceBundle=null;
  static
  {
    Locale locale = Locale.getDefault();
    m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.administration.administrationapp.lang.AdministrationRes", locale);
  }

  protected SLabel titleSLabel = new SLabel();
  protected SHorizontalSeparator bHorizontalSeparator1 = new SHorizontalSeparator();

  /**
   * Returns an empty string instead of throwing when the key is missing.
   */
  public static String getDisplayStr(String key) 
  {
    String res = "";
    try 
    {
       res = m_resourceBundle.getString(key);
    }
    catch (Exception e){}
    return res;
  }

   
  /**
   * Uses an empty title; subclasses can set one later through setTitleText.
   */
  public SimpleAdministrationItemPanel(java.awt.Dialog parent) 
  {
     super(parent);     
     init("");
  }
  
  public SimpleAdministrationItemPanel(java.awt.Dialog parent,String txt) 
  {
     super(parent);     
     init(txt);
  }

  protected void init(String txt)
  {
     try 
     {
        jbInit();
        setTitleText(txt);
     }
     catch (Exception e)
     {
        e.printStackTrace();
     }
 
  }
  
  /**
   * A null txt keeps the current text, but the separator is still recomputed.
   */
  protected void setTitleText(String txt)
  {
      if(txt!=null)
          titleSLabel.setText(txt);
      
          initTitle(titleSLabel, bHorizontalSeparator1);
  }
  
  protected String getTitleText()
  {
    return titleSLabel.getText();
  }
  
  /**
   * Only the separator's width and x change; its y and height stay. For panel width W and label
   * width L: width = W - L - 23 and x = L + 6. Example: W=500, L=100 gives width 377 and x 106, so
   * the line ends at 483.
   */
  protected void  initTitle(SLabel m_titleSLabel , SHorizontalSeparator m_separator)
  {
    m_titleSLabel.setForeground(new Color(55, 114, 164));
      
    Dimension d = m_titleSLabel.getPreferredSize();

    if (d != null)
    {
        int width = (this.getWidth()-(int) d.getWidth()-3-20);
        int x = (this.getWidth() - width + 3-20);
      
        m_separator.setSize(width, m_separator.getHeight());
        m_separator.setLocation(x, (int) m_separator.getLocation().getY());
    }
  }

  public void initData(AdministrationPanel adminPanel)  
  {
      
  }
  
  public boolean interestedInGroup(String groupName)  
  {
    return false;
  } 
  
  public void enableItems(boolean b)  
  {
  }
  
  public void disableItems()
  {
    enableItems(false);
  }

  public void enableItems()
  {
    enableItems(true);
  }
  
  public boolean canLeave()
  {
      return true;
  }
   
  public boolean canLeaveByCancel()
  {
      return true;
  }

  public void leave()
  {
  }
  
  public void clearInfo() 
  {  
  }
  
  
  protected void resize()
  {
  }

  
  /**
   * The panel starts at 500x500 until its container resizes it; that resize reaches resize()
   * through the listener below.
   */
  private void jbInit() throws Exception  
  {
    this.setLayout(null);
    this.setBackground(new Color(238, 238, 238));
    this.setBounds(new Rectangle(0, 0, 500, 500));
    
    this.addComponentListener(new java.awt.event.ComponentAdapter() 
    {
      public void componentResized(ComponentEvent e)
      {
          resize();
      }
    }
    );

    titleSLabel.setForeground(new Color(55, 114, 164));
    titleSLabel.setText("");
    titleSLabel.setBounds(new Rectangle(0, 20, 500, 20));
    bHorizontalSeparator1.setBounds(new Rectangle(20, 30, 20, 2));
      
    this.add(titleSLabel, null);
    this.add(bHorizontalSeparator1, null);
  }
}
