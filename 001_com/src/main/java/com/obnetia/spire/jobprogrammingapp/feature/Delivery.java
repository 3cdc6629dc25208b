/*
 * Shows and edits whether a job's output is delivered face up or face down, as a pair of radio
 * buttons bound to the boolean "FaceUp" value. setView and updateView select a button from the
 * data and return its text as the summary. Clicking a button sends the new boolean through
 * fireFeaturePropertyChanged. A hidden third button in the same group is what lets clearView leave
 * neither visible choice selected.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class Delivery extends SimpleGuiFeature
{
  SRadioButton yesSRadioButton = new SRadioButton();
  SRadioButton noSRadioButton = new SRadioButton();
  SLabel yesIconSLabel = new SLabel();
  SLabel noIconSLabel = new SLabel();
  /**
   * Holds the two visible buttons and the hidden one, so selecting any of them deselects the
   * others.
   */
  ButtonGroup group = new ButtonGroup();
  /**
   * Hidden button selected to clear the visible selection.
   */
  SRadioButton dummySRadioButton = new SRadioButton();

  /**
   * Icon paths passed to loadIcon, each with the label placed beside its button.
   */
  public static final String IMAGE_NO =
    "Images/JTParamsImages/PrintOrder/Print order_FACE DOWN.gif";
  public static final String IMAGE_YES =
    "Images/JTParamsImages/PrintOrder/Print order_FACE UP.gif";

  public Delivery()
  {
    try
    {
      jbInit();
      setTitleText(m_resourceBundle.getString("Delivery_options"));
      loadIcons();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void loadIcons()
  {
    loadIcon(IMAGE_NO, noIconSLabel);
    loadIcon(IMAGE_YES, yesIconSLabel);
  }

  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("FaceUp");
    return resVector;
  }

  protected void setGuiTestablityNames()
  {
    yesSRadioButton.setName(
      JobProgrammingIDsDefs.yesDeliveryRadioButton.getID());
    noSRadioButton.setName(JobProgrammingIDsDefs.noDeliveryRadioButton.getID());
  }

  /**
   * Produces one row whose value is the Face_Up or Face_Down text. A missing or non-Boolean
   * "FaceUp" throws before the row is added, and the exception is swallowed, so the result is
   * empty.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    ReportData reportData;
    try
    {
      Boolean value =
        (Boolean) data.getCurrentValue("FaceUp");
      reportData = new ReportData(m_resourceBundle.getString("Delivery"), 3);
      if (value.booleanValue())
      {
        reportData.setValue(m_resourceBundle.getString("Face_Up"));
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("Face_Down"));
      }
      resVector.addElement(reportData);
    }
    catch (Exception e)
    {}
    return resVector;
  }

  public String getTitle()
  {
    return m_resourceBundle.getString("Delivery");
  }

  /**
   * Selecting through the group sets the button model directly, so no action event reaches the
   * handlers and nothing is sent back as a change.
   */
  public String setView(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean value =
         ((Boolean)data.getCurrentValue("FaceUp")).booleanValue();
        if (value)
        {
          group.setSelected(yesSRadioButton.getModel(), true);
          
          res = yesSRadioButton.getText();
        }
        else
        {
          group.setSelected(noSRadioButton.getModel(), true);
          res = noSRadioButton.getText();
        }
      }
    }
    catch (Exception r)
    {}
    return res;
  }

  public String updateView(Hashtable currentValues)
  {
    String res = "";
    try
    {
    // Without a "FaceUp" key the summary follows the current selection. After clearView the hidden
    // button is selected, so the check fails and the Face_Down text is returned.
    if(currentValues != null && currentValues.containsKey("FaceUp")){
	    boolean value =
	      ((Boolean)currentValues.get("FaceUp")).booleanValue();
	    if (value)
	    {
	      group.setSelected(yesSRadioButton.getModel(), true);
	      res = yesSRadioButton.getText();
	    }
	    else
	    {
	      group.setSelected(noSRadioButton.getModel(), true);
	      res = noSRadioButton.getText();
	    }
    	}
    else if(group.isSelected(yesSRadioButton.getModel()))
      res = yesSRadioButton.getText();
    else
      res = noSRadioButton.getText();
    }
	catch(Exception rr)
	{}
    
    return res;
  }

  /**
   * Same mapping as setView, without changing the selection.
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean value =
          ((Boolean)data.getCurrentValue("FaceUp")).booleanValue();
        if (value)
        {
          res = yesSRadioButton.getText();
        }
        else
        {
          res = noSRadioButton.getText();
        }
      }
    }
    catch (Exception r)
    {}

    return res;
  }

  /**
   * Selecting the hidden button is the way this code deselects both visible ones.
   */
  public void clearView()
  {
    group.setSelected(dummySRadioButton.getModel(), true);
  }

  /**
   * Fires only when the button ends up selected, so a click on an already selected button sends
   * the same value again, and a deselection sends nothing.
   */
  void yesSRadioButton_actionPerformed(ActionEvent e)
  {
    if (yesSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FaceUp", new Boolean(true));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void noSRadioButton_actionPerformed(ActionEvent e)
  {
    if (noSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FaceUp", new Boolean(false));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Uses absolute positioning and a plain 10-point font named by the resource bundle. Face Down
   * sits above Face Up, and each button has its 26-pixel icon label at the left edge.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(null);
    this.setFont(new Font(
      m_resourceBundle.getString("Dialog"), 0, 10));
    yesSRadioButton.setText(m_resourceBundle.getString("Face_Up"));
    yesSRadioButton.setBounds(new Rectangle(32, 65, 150, 20));
    yesSRadioButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          yesSRadioButton_actionPerformed(e);
        }
      });
    noSRadioButton.setText(m_resourceBundle.getString("Face_Down"));
    noSRadioButton.setBounds(new Rectangle(32, 31, 150, 20));
    noSRadioButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          noSRadioButton_actionPerformed(e);
        }
      });
    yesIconSLabel.setText("");
    yesIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
    noIconSLabel.setText("");
    noIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    dummySRadioButton.setVisible(false);
    // The hidden button is placed in the group like the others, and is added to the panel only as
    // an invisible component.
    group.add(dummySRadioButton);
    group.add(yesSRadioButton);
    group.add(noSRadioButton);
    this.add(yesSRadioButton, null);
    this.add(noSRadioButton, null);
    this.add(yesIconSLabel, null);
    this.add(noIconSLabel, null);
    this.add(dummySRadioButton, null);
  }
}
