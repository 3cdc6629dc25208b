/*
 * Shows the boolean job value "Collation" as Yes/No radio buttons with an icon beside each. The
 * stored Boolean decides which button setView or updateView selects, and the chosen button's label
 * is returned for display. getValue gives that label without changing the panel, and the static
 * getReportData produces one report row. Clicking a button sends a one-entry table through
 * fireFeaturePropertyChanged, and an invisible group member lets clearView leave both choices
 * blank.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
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
 * 			<p>Class handles the <I>Collation</I> options.</P>
 */
public class Collation extends SimpleGuiFeature
{
  SRadioButton yesSRadioButton = new SRadioButton();
  SRadioButton noSRadioButton = new SRadioButton();
  SLabel yesIconSLabel = new SLabel();
  SLabel noIconSLabel = new SLabel();
  ButtonGroup group = new ButtonGroup();
  /**
   * Kept invisible; it exists so clearView has a group member to select instead of Yes or No.
   */
  SRadioButton dummySRadioButton = new SRadioButton();

  public static final String IMAGE_NO = "Images/JTParamsImages/Collation/Collation_NO.gif";
  public static final String IMAGE_YES = "Images/JTParamsImages/Collation/Collation_YES.gif";
  public Collation()
  {
    // Exceptions from building the widgets or reading resources are only printed, so construction
    // never fails outright.
    try
    {
      jbInit();
      setTitleText(m_resourceBundle.getString("Collation_options"));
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
    // The one key this feature reads from JobData and writes from its handlers.
    resVector.add("Collation");
    return resVector;
  }

  /**
   * Static, so it needs no panel instance. A missing or non-Boolean "Collation" value throws
   * inside the try, and the caller receives an empty vector instead of a row.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      boolean value = ((Boolean) data.getCurrentValue("Collation")).booleanValue();
      ReportData reportData = new ReportData(m_resourceBundle.getString("Collation2"), 3);
     if (value)
        reportData.setValue(m_resourceBundle.getString("Yes") );
      else
        reportData.setValue(m_resourceBundle.getString("No"));
      resVector.addElement(reportData);
    }
    catch (Exception ex)
    {
    }
    return resVector;
  }

  public String getTitle()
  {
    return m_resourceBundle.getString("Collation2");
  }

  /**
   * Yields "" when data is null or the stored value cannot be read as a Boolean; otherwise it
   * yields the label of the newly selected button.
   */
  public String setView(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean value = ((Boolean) data.getCurrentValue("Collation")).booleanValue();
        if (value)
        {
          // Selecting through the group clears whichever member was selected before, including the
          // hidden one.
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
    catch (Exception ex)
    {
    }
    return res;
  }

  /**
   * A table without "Collation" changes nothing and just reports the current choice. Because only
   * Yes is tested, a cleared panel with the dummy selected reports the No label.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    try
    {
      if (currentValues != null && currentValues.containsKey("Collation"))
      {
        boolean value = ((Boolean) currentValues.get("Collation")).booleanValue();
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
      else
      {
        if (group.isSelected(yesSRadioButton.getModel()))
          res = yesSRadioButton.getText();
        else
          res = noSRadioButton.getText();
      }
    }
    catch (Exception ex)
    {
    }
    return res;
  }

  /**
   * Reads the value the same way as setView but leaves the buttons untouched.
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean value = ((Boolean) data.getCurrentValue("Collation")).booleanValue();
        if (value)
          res = yesSRadioButton.getText();
        else
          res = noSRadioButton.getText();
      }
    }
    catch (Exception ex)
    {
    }
    return res;
  }

  public void clearView()
  {
    group.setSelected(dummySRadioButton.getModel(), true);
  }

  void yesSRadioButton_actionPerformed(ActionEvent e)
  {
    // Fires only if the click left Yes selected, sending Collation=true as the sole entry.
    if (yesSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("Collation", new Boolean(true));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void noSRadioButton_actionPerformed(ActionEvent e)
  {
    if (noSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("Collation", new Boolean(false));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  protected void setGuiTestablityNames()
  {
    yesSRadioButton.setName(JobProgrammingIDsDefs.yesCollationRadioButton.getID());
    noSRadioButton.setName(JobProgrammingIDsDefs.noCollationRadioButton.getID());
  }

  /**
   * Uses a null layout with hand-placed bounds: 26-pixel icons at x=0 beside 20-pixel buttons,
   * offset by 3 pixels so their centres match (28+13 = 31+10 = 41).
   */
  private void jbInit() throws Exception
  {
    this.setLayout(null);
    yesSRadioButton.setText(m_resourceBundle.getString("Yes"));
    yesSRadioButton.setBounds(new Rectangle(32, 31, 150, 20));
    yesSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        yesSRadioButton_actionPerformed(e);
      }
    });
    noSRadioButton.setText(m_resourceBundle.getString("No"));
    noSRadioButton.setBounds(new Rectangle(31, 65, 150, 20));
    noSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        noSRadioButton_actionPerformed(e);
      }
    });
    yesIconSLabel.setText("");
    yesIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
    noIconSLabel.setText("");
    noIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    dummySRadioButton.setVisible(false);
    // All three share one group, so selecting any member deselects the others.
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
