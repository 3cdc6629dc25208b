/*
 * Shows and edits the boolean job value "OverPrint" as a Yes/No pair of radio buttons. The
 * constructor lays out the widgets, sets the title and loads the two icons. setView, updateView
 * and getValue read the Boolean, select the matching button where they display it, and return that
 * button's text. A hidden third button shares the group so clearView can deselect both visible
 * choices. Clicking a visible button sends a one-entry Hashtable to fireFeaturePropertyChanged.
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
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class PsOverprint extends SimpleGuiFeature
{
    SRadioButton yesSRadioButton = new SRadioButton();
    SRadioButton noSRadioButton = new SRadioButton();
    SLabel yesIconSLabel = new SLabel();
    SLabel noIconSLabel = new SLabel();
    ButtonGroup group = new ButtonGroup();
    /**
     * Hidden member of the group; a ButtonGroup keeps at most one button selected, so selecting
     * this one clears Yes and No.
     */
    SRadioButton dummySRadioButton = new SRadioButton();

    //GUI
    public static final String IMAGE_YES = "Images/JTParamsImages/PsOverprint/PS Overprint.gif";
    public static final String IMAGE_NO = "Images/JTParamsImages/PsOverprint/PS Overprint_.no.gif";

    public PsOverprint()
    {
        try
        {
            // jbInit runs first because it sets the button texts that the view methods later
            // return. If it throws, the title and icons are skipped and the trace is only printed.
            jbInit();
            setTitleText(m_resourceBundle.getString("PS_overprint_options"));

            loadIcons();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void setGuiTestablityNames()
    {
        yesSRadioButton.setName(JobProgrammingIDsDefs.yesPSOverprintRadioButton.getID());
        noSRadioButton.setName(JobProgrammingIDsDefs.noPSOverprintRadioButton.getID());
    }

    protected void loadIcons()
    {
        loadIcon(IMAGE_NO, noIconSLabel);
        loadIcon(IMAGE_YES, yesIconSLabel);

    }

    /**
     * The only key this feature reads from job data and writes back in change events.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("OverPrint");
        return resVector;
    }

    /**
     * Produces one localized Yes/No report row. If the value is null or not a Boolean, the cast or
     * unboxing throws and is swallowed, so the vector comes back empty.
     */
    public static Vector getReportData(JTModel model,JobData data)
    {
        Vector resVector = new Vector();

        try
        {
            boolean value = ((Boolean)data.getCurrentValue("OverPrint")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("PS_overprint"), 3);

            if(value)
                reportData.setValue(m_resourceBundle.getString("Yes"));
            else
                reportData.setValue(m_resourceBundle.getString("No"));

            resVector.addElement(reportData);
        }
        catch(Exception e)
        {
        }

        return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("PS_overprint");
    }

    /**
     * Returns the localized text shown on the selected button. It returns "" and leaves the
     * selection as it was when data is null or the value cannot be read. ButtonGroup.setSelected
     * fires no ActionEvent, so showing a value does not send it back as a change.
     */
    public String setView(JobData data)
    {
        String res = "";
        try
        {
            if(data != null)
            {
                boolean value = ((Boolean)data.getCurrentValue("OverPrint")).booleanValue();               
                if(value)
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
        }catch(Exception e){}
        return res;
    }

    /**
     * Applies "OverPrint" only when the key is present. Otherwise it reports the current selection
     * without changing it. After clearView neither Yes nor No is selected, so that branch returns
     * the No text.
     */
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        try
        {
            if((currentValues != null) && (currentValues.containsKey("OverPrint")))
            {
                boolean value = ((Boolean)currentValues.get("OverPrint")).booleanValue();
                if(value)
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
           if(group.isSelected(yesSRadioButton.getModel()))
         {
          res = yesSRadioButton.getText();
         }
        else
          res = noSRadioButton.getText(); 
        }
      
       }catch(Exception e){}
        return res;
    }



    /**
     * Maps the stored value to a button text without touching the selection. It gives "" on null
     * data or on a value that cannot be read.
     */
    public String getValue(JobData data)
    {
        String res = "";
        try
        {
            if(data != null)
            {
                boolean value = ((Boolean)data.getCurrentValue("OverPrint")).booleanValue();
                if(value)
                    res = yesSRadioButton.getText();
                else
                    res = noSRadioButton.getText();
            }
        }catch(Exception e){}
        return res;
    }

    public void clearView()
    {
       group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * Runs on every action event, but fires a change only when Yes ends up selected.
     */
    void yesSRadioButton_actionPerformed(ActionEvent e)
    {
        if(yesSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("OverPrint", new Boolean(true));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void noSRadioButton_actionPerformed(ActionEvent e)
    {
        if(noSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("OverPrint", new Boolean(false));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Uses absolute positioning. Each 26-pixel icon is placed 3 pixels above its 20-pixel button
     * so their centres line up: 28 + 13 = 31 + 10 = 41 for Yes, and 62 + 13 = 65 + 10 = 75 for No.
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
        noSRadioButton.setBounds(new Rectangle(32, 65, 150, 20));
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
