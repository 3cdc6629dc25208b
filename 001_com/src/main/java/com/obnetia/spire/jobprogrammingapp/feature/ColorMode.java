/*
 * Shows the job's color mode as Color or Grayscale radio buttons. The stored "Color_Mode" value is
 * compared with the "ColorModeCMYK" entry of the model's "ColorMode" widget values: an equal value
 * selects Color, and any other non-null value selects Grayscale. A click writes both "Color_Mode"
 * and the paired "ColorToGray" flag through fireColorFeaturePropertyChanged, which may also blank
 * the color set name. init must run first, because it loads the widget values that every lookup
 * and handler uses.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * Description:
 *
 * 			<p>Class handles the <I>Color mode</I> options.</P>
 */
public class ColorMode extends ColorGuiFeature
{
  SRadioButton colorSRadioButton = new SRadioButton();
  SRadioButton grayscaleSRadioButton = new SRadioButton();
  ButtonGroup group = new ButtonGroup();
  SRadioButton dummySRadioButton = new SRadioButton();
	/**
	 * Maps the widget names "ColorModeCMYK" and "ColorModeBW" to the values stored under
	 * "Color_Mode"; it stays null until init runs.
	 */
	Hashtable m_widgetsValues = null;

  public ColorMode()
  {
    try
    {
      jbInit();
      setTitleText(m_resourceBundle.getString("Color_mode_options"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public Vector getFeatureKeyNames()
  {
    // Both keys are listed because the handlers write both, although only "Color_Mode" is read
    // back.
    Vector resVector = new Vector();
    resVector.add("Color_Mode");
    resVector.add("ColorToGray");
    return resVector;
  }

  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      Object value = data.getCurrentValue("Color_Mode");
      ReportData reportData = new ReportData(m_resourceBundle.getString("Color_mode"), 3);
			// Fetched from the model on each call because a static method cannot reach the
			// instance table. If either the value or the table is null, the row is still added but
			// has no value set.
			Hashtable widgetsValues = model.getWidgetsValues("ColorMode");
      if (value != null && widgetsValues != null)
      {
				if( value.equals(widgetsValues.get("ColorModeCMYK")) )
          reportData.setValue(m_resourceBundle.getString("Color") );
        else
          reportData.setValue(m_resourceBundle.getString("Grayscale"));
      }
      resVector.addElement(reportData);
    }
    catch (Exception ex)
    {
    }
    return resVector;
  }

  public String getTitle()
  {
    return m_resourceBundle.getString("Color_mode");
  }

  protected void setGuiTestablityNames()
  {
    colorSRadioButton.setName(JobProgrammingIDsDefs.colorRadioButton.getID());
    grayscaleSRadioButton.setName(JobProgrammingIDsDefs.grayscaleRadioButton.getID());
  }

	public void init(JTModel model)
	{
		// Loads the shared color-set table, once across all color features, before this panel's
		// own widget values.
		super.init(model);
		m_widgetsValues = model.getWidgetsValues("ColorMode");
	}

  public String setView(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        Object value = data.getCurrentValue("Color_Mode");
        if (value != null && m_widgetsValues != null)
        {
          if( value.equals(m_widgetsValues.get("ColorModeCMYK")) )
          {
            // Calling setSelected on a grouped button goes through its ButtonGroup, so the other
            // button and the hidden one are deselected.
            colorSRadioButton.setSelected(true);
            res = colorSRadioButton.getText();
          }
          else
          {
            grayscaleSRadioButton.setSelected(true);
            res = grayscaleSRadioButton.getText();
          }
        }
      }
    }
    catch (Exception ex)
    {
    }
    return res;
  }

  /**
   * Unlike setView in its fallback, a null table, a missing key or a null value leaves the
   * selection unchanged and returns "".
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    try
    {
      if (m_widgetsValues != null && currentValues != null && currentValues.containsKey("Color_Mode"))
      {
        Object value = currentValues.get("Color_Mode");
        if(value != null)
        {
          if( value.equals(m_widgetsValues.get("ColorModeCMYK")) )
          {
            colorSRadioButton.setSelected(true);
            res = colorSRadioButton.getText();
          }
          else
          {
            grayscaleSRadioButton.setSelected(true);
            res = grayscaleSRadioButton.getText();
          }
        }
      }
    }
    catch (Exception ex)
    {
    }
    return res;
  }

  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        Object value = data.getCurrentValue("Color_Mode");
        if (value != null && m_widgetsValues != null)
        {
          if( value.equals(m_widgetsValues.get("ColorModeCMYK")) )
            res = colorSRadioButton.getText();
					else
            res = grayscaleSRadioButton.getText();
        }
      }
    }
    catch (Exception ex)
    {
    }
    return res;
  }

  public void clearView()
  {
    // The hidden member takes the selection, so neither visible button appears chosen.
    group.setSelected(dummySRadioButton.getModel(), true);
  }

  void colorSRadioButton_actionPerformed(ActionEvent e)
  {
    // Relies on init having set m_widgetsValues, which is used here without a null check.
    if (colorSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("Color_Mode", m_widgetsValues.get("ColorModeCMYK") );
      // Color clears the gray-conversion flag and grayscale sets it, so each click changes both
      // keys together.
      valuesChanged.put("ColorToGray", new Boolean(false));
      fireColorFeaturePropertyChanged(valuesChanged);
    }
  }

  void grayscaleSRadioButton_actionPerformed(ActionEvent e)
  {
    if (grayscaleSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("Color_Mode", m_widgetsValues.get("ColorModeBW") );
      valuesChanged.put("ColorToGray", new Boolean(true));
      fireColorFeaturePropertyChanged(valuesChanged);
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(null);
    colorSRadioButton.setText(m_resourceBundle.getString("Color"));
    // The buttons are full-width rows 26 pixels apart, with no icon labels.
    colorSRadioButton.setBounds(new Rectangle(0, 28, 288, 20));
    colorSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        colorSRadioButton_actionPerformed(e);
      }
    });
    grayscaleSRadioButton.setText(m_resourceBundle.getString("Grayscale"));
    grayscaleSRadioButton.setBounds(new Rectangle(0, 54, 288, 20));
    grayscaleSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        grayscaleSRadioButton_actionPerformed(e);
      }
    });
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    dummySRadioButton.setVisible(false);
    group.add(dummySRadioButton);
    group.add(colorSRadioButton);
    group.add(grayscaleSRadioButton);
    this.add(colorSRadioButton, null);
    this.add(grayscaleSRadioButton, null);
    this.add(dummySRadioButton, null);
  }
}
