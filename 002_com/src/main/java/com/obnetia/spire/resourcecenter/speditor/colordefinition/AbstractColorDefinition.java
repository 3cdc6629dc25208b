/*
 * Base Swing panel for editing one color: it keeps the color's family, name and type, four target
 * CMYK values and a list of ColorChangeListener objects. The constructor calls init, which
 * subclasses override to add their spinners after super.init, registering themselves as each
 * spinner's ChangeListener so that stateChanged can build a ColorChangeEvent and pass it to
 * notifyListeners. Subclasses read spinners through getIntColorValue and build their result in
 * getCurrentColor.
 */
package com.obnetia.spire.resourcecenter.speditor.colordefinition;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeEvent;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeListener;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

public abstract class AbstractColorDefinition extends JPanel implements ChangeListener
{
  public final static int TYPE_CMYK = 0;
  public final static int TYPE_RGB = 1;
  public final static int TYPE_GRAY = 2;
  
  /**
   * Wrapped so add and remove are serialized; notifyListeners holds the same lock while iterating,
   * so an add or remove from another thread waits until every listener has been called.
   */
  private List colorChangeListeners = Collections.synchronizedList(new ArrayList());
  
  /**
   * Static, so each icon is loaded once when the class is initialized and shared by all panels of
   * every subclass.
   */
  protected static final ImageIcon cIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/c.gif");
  protected static final ImageIcon mIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/m.gif");
  protected static final ImageIcon yIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/y.gif");
  protected static final ImageIcon kIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/k.gif");
  protected static final ImageIcon rIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/r.gif");
  protected static final ImageIcon gIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/g.gif");
  protected static final ImageIcon bIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/b.gif");
  
  private String colorFamilyName = "";
  private String colorName = "";
  private String colorType = "";
  
  private String title = "";
  private JLabel l_title;
  
  /**
   * Target values copied by setTargetCMYK; they stay 0 until it is called, and the CMYK, gray and
   * RGB subclasses pass them into the colors they build.
   */
  protected int target_cyan;
  protected int target_magenta;
  protected int target_yellow;
  protected int target_black;

  public AbstractColorDefinition(String title)
  {
    super();
    this.setBackground(CommonDefs.BASE_BACKGROUND);
    this.title = title;   
    // The subclass override of init runs here, before that subclass's own field initializers, so a
    // subclass field given an initializer would be reset after init assigned it.
    init();
  }
  
  public void init()
  {
    l_title = new JLabel(title);
    l_title.setBounds(0,0,120,25);
    // With a null layout, every child added here or in a subclass needs explicit bounds from
    // setBounds, or it has zero size.
    this.setLayout(null);
    this.add(l_title);
  }

  public void setTargetCMYK(PantoneColor color)
  {
    target_cyan = color.getCyan();
    target_magenta = color.getMagenta();
    target_yellow = color.getYellow();
    target_black = color.getBlack(); 
   
  }
  
  public String getColorFamilyName()
  {
    return colorFamilyName;
  }

  public String getColorName()
  {
    return colorName;
  }

  public void setColorFamilyName(String colorFamilyName)
  {
    this.colorFamilyName = colorFamilyName;
  }

  public String getColorType()
  {
    return colorType;
  }
  
  public void setColorType(String colortype)
  {
    this.colorType = colortype;
  }

  public void setColorName(String colorName)
  {
    this.colorName = colorName;
  }
  
  public void addColorChangeListener(ColorChangeListener colorChangeListener)
  {
    colorChangeListeners.add(colorChangeListener);
  }
  
  public void removeColorChangeListener(ColorChangeListener colorChangeListener)
  {
    // Removes only the first equal entry; add accepts duplicates, so a listener added twice must
    // be removed twice.
    int index = colorChangeListeners.indexOf(colorChangeListener);
    if (index >= 0)
    {
      colorChangeListeners.remove(index);
    }
  }
  
  public abstract PantoneColor getCurrentColor();
  
  public void notifyListeners(ColorChangeEvent event)
  {
    synchronized(colorChangeListeners)
    {
      Iterator iterator = colorChangeListeners.iterator();
      while (iterator.hasNext())
      {
        ColorChangeListener colorChangeListener = (ColorChangeListener)iterator.next();
        colorChangeListener.ColorChange(event);
      }
    }
  }
  
  public void setColor(PantoneColor color)
  {
    // A null color leaves the previous family, name and type in place.
    if (color != null)
    {
      setColorFamilyName(color.getFamily());
      setColorName(color.getName());
      setColorType(color.getType());
    }
  }
  
  protected int getIntColorValue(SSpinner spiner)
  {
    // Falls back to 0 when the value is not an Integer; the integer SpinnerNumberModel instances
    // built in the subclasses hold Integer values.
    int retVal = 0;
    Object value = spiner.getValue();
    if (value instanceof Integer)
    {
      retVal = ((Integer)value).intValue();
    }
    return retVal;
  }

}
