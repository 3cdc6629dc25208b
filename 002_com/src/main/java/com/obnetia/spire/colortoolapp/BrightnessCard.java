/*
 * Lays out two linked controls, brightness and contrast, each a thick slider paired with a spinner
 * over 0 to 100, starting at 50. Each spinner is built on a CBSpinnerModel that also listens to
 * its slider, so moving a slider rounds its value into the model. A change listener on each
 * spinner writes the spinner's value back into its slider. The controls sit at fixed positions in
 * a center panel with no layout manager, with a separator on the right and a narrow padding panel
 * on the left.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortoolapp.ui.SThickSlider;
import com.obnetia.spire.colortoolapp.ui.SimpleSeparator;
import com.obnetia.spire.colortoolapp.ui.ThickSliderListener;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.common.ui.beans.SSpinner;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.AbstractSpinnerModel;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BrightnessCard extends JPanel
{
 static ResourceBundle res = ColorToolsUtils.m_resourceBundle;
 private JPanel center_panel;
 
 private SimpleSeparator vert_sep = new SimpleSeparator();

 private SThickSlider brt_slider;
 private SThickSlider ctr_slider;

 private CBSpinnerModel brt_model = new CBSpinnerModel(0,100,50);
 private CBSpinnerModel ctr_model = new CBSpinnerModel(0,100,50);
 private SSpinner brt_spinner = new SSpinner(brt_model);
 private SSpinner ctr_spinner = new SSpinner(ctr_model);
 
 private ImageIcon contrast;
 private ImageIcon brightness;
 
 
 /**
  * Prefers a width of 2 pixels. In the WEST region BorderLayout uses only that width and sets the
  * height itself, so this panel acts as a thin left margin.
  */
 private JPanel vert_pad1 = new JPanel()
 {
  public Dimension getPreferredSize()
  {
   return new Dimension(2,13000);
  }
 };
 
 public BrightnessCard()
 {
  super();
  
  this.setBackground(CommonDefs.BASE_BACKGROUND);
  this.setLayout(new BorderLayout(10,10));
  
  this.center_panel = new JPanel();
  // With a null layout, the sliders and spinners are placed only by their setBounds calls.
  this.center_panel.setLayout(null);
  this.center_panel.setBackground(CommonDefs.BASE_BACKGROUND);
 
  this.contrast = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH+"contrast.jpg");
  this.brightness = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH+"brightness.jpg");
 
  // brightness
  this.brt_slider = new SThickSlider(0.0,100.0,brightness,res.getString("Brightness"));
  this.brt_slider.setBackground(CommonDefs.BASE_BACKGROUND);
  this.brt_slider.setBounds(10,20,250,50); 
  // Registers the model as this slider's listener, so slider moves flow into the brightness
  // spinner's model.
  brt_slider.addSliderListener(this.brt_model);
  this.center_panel.add(this.brt_slider);
  
  // ctr_slider
  this.ctr_slider = new SThickSlider(0.0,100.0,contrast,res.getString("Contrast"));
  this.ctr_slider.setBackground(CommonDefs.BASE_BACKGROUND);
  this.ctr_slider.setBounds(10,90,250,50); 
  ctr_slider.addSliderListener(this.ctr_model);
  this.center_panel.add(this.ctr_slider);
 
  // brt_spinner
  this.brt_spinner.setBounds(270,30,45,22);
  // The spinner sits just right of the slider, which ends at x 260. The Integer cast relies on
  // CBSpinnerModel.getValue, which always returns an Integer.
  brt_spinner.addChangeListener(new ChangeListener()
  {
   public void stateChanged(ChangeEvent e)
   {
    Object val = ((SSpinner)e.getSource()).getValue();
    brt_slider.setValue(((Integer)val).doubleValue());
   }
  });
  this.center_panel.add(this.brt_spinner);

  // ctr_spinner
  this.ctr_spinner.setBounds(270,100,45,22);
  ctr_spinner.addChangeListener(new ChangeListener()
  {
   public void stateChanged(ChangeEvent e)
   {
    Object val = ((SSpinner)e.getSource()).getValue();
    ctr_slider.setValue(((Integer)val).doubleValue());
   }
  });
  this.center_panel.add(this.ctr_spinner);
  
  this.add(this.center_panel,BorderLayout.CENTER);
  this.add(this.vert_sep,BorderLayout.EAST);
  this.add(this.vert_pad1, BorderLayout.WEST);
 }
 
 /**
  * Spinner model holding one int between min_value and max_value. Spinner edits reach it through
  * setValue, and slider moves reach it through valueChanged.
  */
 private static class CBSpinnerModel extends AbstractSpinnerModel implements ThickSliderListener
 {
  private int min_value;
  private int max_value;
  private int current_value;
  
  public CBSpinnerModel(int min, int max, int initialValue)
  {
   super();
   this.min_value = min;
   this.max_value = max;
   this.current_value = initialValue;
  }
  
  public void valueChanged(SThickSlider slider, double value)
  {
   // Rounds to the nearest integer: 49.6 becomes 50 and 49.4 becomes 49.
   Integer val = new Integer((int)Math.round(value));
   setValue(val);
  }
  
  /**
   * Accepts an Integer, a Long or a numeric String. An out-of-range value leaves current_value
   * alone but still fires, so listeners re-read the unchanged value. A value equal to
   * current_value returns without firing, which ends a slider-to-spinner round trip that repeats
   * the same number. Any other type, or a String that fails to parse, keeps the value and fires.
   */
  public void setValue(Object value)
  {
   if (value instanceof Integer)
   {
    int tmp = ((Integer)value).intValue();
    if (tmp < min_value || tmp > max_value)
    {
     fireStateChanged();
     return;
    }
    else if (current_value == tmp)
    {
     return;
    }
    else
    {
     current_value = tmp;
    }
   }
   else if (value instanceof Long)
   {
    // intValue keeps only the low 32 bits, so a Long outside the int range wraps before the range
    // check.
    int tmp = ((Long)value).intValue();
    if (tmp < min_value || tmp > max_value)
    {
     fireStateChanged();
     return;
    }
    else if (current_value == tmp)
    {
     return;
    }
    else
    {
     current_value = tmp;
    }
   }
   else if (value instanceof String)
   {
    try
    {
     int tmp = Integer.parseInt(value.toString());
     if (tmp < min_value || tmp > max_value)
     {
      fireStateChanged();
      return;
     }
     else if (current_value == tmp)
     {
      return;
     }
     else
     {
      current_value = tmp;
     }
    }
    catch (Exception ex)
    {
     
    }
   }
   fireStateChanged();
  }
  
  public Object getValue()
  {
   return new Integer(current_value);
  }
  
  public Object getPreviousValue()
  {
   // Stops at 0: at zero it returns the current value instead of going below it.
   if (current_value == 0)
   {
    return new Integer(current_value);
   }
   else
   {
    int tmp = current_value - 1;
    return new Integer(tmp);
   }
  }
  
  public Object getNextValue()
  {
   if (current_value == 240)
   {
    return new Integer(current_value);
   }
   else
   {
    int tmp = current_value + 1;
    return new Integer(tmp);
   }
  }  
 }

}
