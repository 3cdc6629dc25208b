/*
 * Swaps in the GCR toner-saving panel variant with three labelled choices (none, medium and high)
 * and a report line for the current setting. jbInit wires each radio button to a handler it
 * inherits and puts the buttons and their icon labels on a panel with no layout manager. initGui
 * then gives the none, medium and high controls their resource texts and fixed pixel positions.
 * getReportData works on its own: it reads the job's "InkSavingGCR" value and maps it to a label
 * through the model's "GCR" widget values.
 */
package com.obnetia.spire.jobprogrammingapp.feature.malta;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

public class TonerSaving extends com.obnetia.spire.jobprogrammingapp.feature.TonerSaving
{

    /**
     * Only the none, medium and high controls get texts and bounds here, placed at y offsets 28,
     * 62 and 96. Since jbInit clears the layout manager, these bounds alone decide where each
     * control appears.
     */
    protected void initGui()
    {
        setTitleText (m_resourceBundle.getString("Toner_saving_options"));

        // The labels get empty text, so each one shows only as a 26x26 area beside its radio
        // button.
        noGcrSLabel.setText ("");
        noGcrSLabel.setBounds(new Rectangle(0, 28, 26, 26));

        mediumGcrSLabel.setText ("");
        mediumGcrSLabel.setBounds(new Rectangle(0, 62, 26, 26));

        highGcrSLabel.setText ("");
        highGcrSLabel.setBounds(new Rectangle(0, 96, 26, 26));


        noGcrSRadioButton.setText(m_resourceBundle.getString("None"));
        noGcrSRadioButton.setBounds(new Rectangle(32, 31, 254, 20));

        mediumGcrSRadioButton.setText(m_resourceBundle.getString("Medium"));
        mediumGcrSRadioButton.setBounds(new Rectangle(32, 65, 254, 20));

        highGcrSRadioButton.setText(m_resourceBundle.getString("High"));
        highGcrSRadioButton.setBounds(new Rectangle(32, 99, 254, 20));
    }


    /**
     * Returns a vector with at most one row, titled "Toner_saving". Any exception, such as a null
     * current value or a missing "GCRMedium" or "GCRHigh" entry, is printed and leaves the vector
     * empty, because the row is added only at the end of the try.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();

        try
        {
            // current value
            Integer gcr = (Integer) data.getCurrentValue("InkSavingGCR");
            ReportData reportData = new ReportData(m_resourceBundle.getString("Toner_saving"), 3);

            // If the model has no "GCR" widgets, the row is still added, but no value is set on
            // it.
            Hashtable gcrWidgets = model.getWidgetsValues("GCR");
            if (gcrWidgets != null)
            {
                // Medium is tested before high, and any value matching neither one is reported as
                // "None". For example, if "GCRMedium" maps to 2 and the job holds 2, the row reads
                // "Medium".
                if (gcr.intValue() == ((Integer)gcrWidgets.get("GCRMedium")).intValue())
                    reportData.setValue(m_resourceBundle.getString("Medium"));
                else
                if (gcr.intValue() == ((Integer)gcrWidgets.get("GCRHigh")).intValue())
                    reportData.setValue(m_resourceBundle.getString("High"));
                else
                    reportData.setValue(m_resourceBundle.getString("None"));

            }

            resVector.addElement(reportData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return resVector;
    }

    protected void jbInit() throws Exception
    {
        // With no layout manager, components are placed only by the bounds that initGui sets after
        // this method runs.
        setLayout(null);
        noGcrSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                noGcrSRadioButton_actionPerformed(e);
            }
        });
        lowGcrSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                lowGcrSRadioButton_actionPerformed(e);
            }
        });
        mediumGcrSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mediumGcrSRadioButton_actionPerformed(e);
            }
        });
        highGcrSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                highGcrSRadioButton_actionPerformed(e);
            }
        });
        // The hidden dummy button joins the same group as the visible choices, but it is never
        // added to the panel.
        dummySRadioButton.setText("bRadioButton1");
        dummySRadioButton.setVisible(false);

        group.add(dummySRadioButton);
        group.add(noGcrSRadioButton);
        group.add(lowGcrSRadioButton);
        group.add(mediumGcrSRadioButton);
        group.add(highGcrSRadioButton);

        add(noGcrSLabel, null);
        add(lowGcrSLabel, null);
        add(mediumGcrSLabel, null);
        add(highGcrSLabel, null);
        add(noGcrSRadioButton, null);
        add(lowGcrSRadioButton, null);
        add(mediumGcrSRadioButton, null);
        add(highGcrSRadioButton, null);
    }

}
