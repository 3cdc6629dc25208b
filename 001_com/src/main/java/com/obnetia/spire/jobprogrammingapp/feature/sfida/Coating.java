/*
 * Lets the user mark a job's paper as coated or uncoated with two radio buttons in one
 * ButtonGroup. A third, hidden radio button in the same group lets clearView show neither choice.
 * setView and updateView select a button from the job's Boolean "Coating" value without firing
 * change events, since ButtonGroup.setSelected raises no ActionEvent. Only a user click reaches
 * updateCoating, which reports the new coating and resets "PaperSetName" to "".
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class Coating  extends SimpleGuiFeature {
    SRadioButton yesSRadioButton = new SRadioButton();
    SRadioButton noSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    /**
     * Never shown; selecting it deselects both visible buttons.
     */
    SRadioButton dummySRadioButton = new SRadioButton();

/******************************************************************
********************* Create & init Instance **********************
******************************************************************/
    public Coating() {
        // Any construction exception is swallowed silently, leaving a possibly incomplete panel.
        try {
            jbInit();
            initGui();
        }
        catch(Exception e) {
        }
    }


/**************************************************************************
********************** Overridden Methods **********************************
**************************************************************************/
    protected void setGuiTestablityNames() {
        yesSRadioButton.setName(JobProgrammingIDsDefs.yesRadioButton_Coating.getID());
        noSRadioButton.setName(JobProgrammingIDsDefs.noRadioButton_Coating.getID());
    }

/**************************************************************************
********************** Private functions **********************************
**************************************************************************/
    private void initGui ()
    {
        setTitleText(m_resourceBundle.getString("Coating_options"));
        yesSRadioButton.setText(m_resourceBundle.getString("Coated"));
        yesSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
        noSRadioButton.setText(m_resourceBundle.getString("Uncoated"));
        noSRadioButton.setBounds(new Rectangle(0, 48, 150, 20));
    }

    /**************************************************************************
    ********************** Overridden Methods **********************************
    **************************************************************************/
     public Vector getFeatureKeyNames()
     {
         Vector resVector = new Vector();
         // These match the two keys updateCoating writes.
         resVector.add("Coating");
         resVector.add("PaperSetName");

         return resVector;
    }


    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try {
            // A missing or non-Boolean "Coating" value throws here, which is caught, so an empty
            // vector is returned.
            boolean    value = ((Boolean)data.getCurrentValue("Coating")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Coating"), 3);
            if (value)
                reportData.setValue(m_resourceBundle.getString("Coated"));
            else
                reportData.setValue(m_resourceBundle.getString("Uncoated"));
            resVector.addElement(reportData);
        }
        catch (Exception e) {
        }
        return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Coating");
    }

     public String setView(JobData data)
   {
       String res = "";
       try {
           if (data != null) {
               // On a missing value, the exception is caught, the buttons keep their state and ""
               // is returned.
               boolean value = ((Boolean)data.getCurrentValue("Coating")).booleanValue();
               if (value) {
                   group.setSelected(yesSRadioButton.getModel(), true);
                   res = yesSRadioButton.getText();
               }
               else {
                   group.setSelected(noSRadioButton.getModel(), true);
                   res = noSRadioButton.getText();
               }
           }
       }
       catch(Exception e) {
       }
       return res;
    }

     /**
      * Without a "Coating" key, it reports the current selection instead. After clearView, when
      * the hidden button is selected, that falls to the "Uncoated" text.
      */
     public String updateView(Hashtable currentValues) {
         String res = "";
         try {
             if ((currentValues != null) && (currentValues.containsKey("Coating"))) {
                 boolean value = ((Boolean)currentValues.get("Coating")).booleanValue();
                 if (value) {
                     group.setSelected(yesSRadioButton.getModel(), true);
                     res = yesSRadioButton.getText();
                 }
                 else {
                     group.setSelected(noSRadioButton.getModel(), true);
                     res = noSRadioButton.getText();
                 }
             }
             else if( group.isSelected( yesSRadioButton.getModel() ) )
                      res = yesSRadioButton.getText();
             else
                 res = noSRadioButton.getText();
         }
         catch(Exception e) {
         }
         return res;
    }

      /**
       * Reads only the job data and never the buttons, returning the label that matches the stored
       * value.
       */
      public String getValue(JobData data) {
         String res = "";
         try {
             if (data != null) {
                 boolean value = ((Boolean)data.getCurrentValue("Coating")).booleanValue();
                 if (value)
                     res = yesSRadioButton.getText();
                 else
                     res = noSRadioButton.getText();
             }
         }
         catch(Exception e) {
         }
         return res;
    }

    public void clearView()
   {
       // Selecting the hidden group member is how the group is made to show no visible choice.
       group.setSelected(dummySRadioButton.getModel(), true);
   }

/**************************************************************************
********************** Common use functions *******************************
**************************************************************************/
    void updateCoating(boolean coating)  {
      // Any coating change also clears the paper set name, since both keys go out in one change
      // table.
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("Coating", new Boolean(coating));
      valuesChanged.put("PaperSetName", "");
      fireFeaturePropertyChanged(valuesChanged);
    }

/**************************************************************************
********************** GUI Related Methods ********************************
**************************************************************************/
    private void jbInit() throws Exception {
        yesSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                yesSRadioButton_actionPerformed(e);
            }
        });
        noSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                noSRadioButton_actionPerformed(e);
            }
        });
        dummySRadioButton.setVisible(false);
        // All three buttons share one group, so selecting any one deselects the others.
        group.add(dummySRadioButton);
        group.add(yesSRadioButton);
        group.add(noSRadioButton);

        add(yesSRadioButton, null);
        add(noSRadioButton, null);
        add(dummySRadioButton, null);
    }

    /**
     * Fires on each click of this button, even when it was already selected.
     */
    void yesSRadioButton_actionPerformed(ActionEvent e) {
        if (yesSRadioButton.isSelected())
            updateCoating(true);
    }

    /**
     * Same as above for "Uncoated"; the isSelected check sends false only while this button holds
     * the selection.
     */
    void noSRadioButton_actionPerformed(ActionEvent e) {
        if (noSRadioButton.isSelected())
            updateCoating(false);
    }
}
