/*
 * Reuses the base toner saving panel with the low option's label and radio button hidden, and
 * moves the medium and high controls up into fixed positions.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.awt.Rectangle;
import java.util.Vector;

public class TonerSaving extends com.obnetia.spire.jobprogrammingapp.feature.TonerSaving
{
    public TonerSaving()
    {
        lowGcrSLabel.setVisible(false);
        lowGcrSRadioButton.setVisible(false);

        mediumGcrSLabel.setBounds(new Rectangle(0, 62, 26, 26));
        highGcrSLabel.setBounds(new Rectangle(0, 96, 26, 26));

        mediumGcrSRadioButton.setBounds(new Rectangle(32, 65, 254, 20));
        highGcrSRadioButton.setBounds(new Rectangle(32, 99, 254, 20));
    }

    public static Vector getReportData(JTModel model, JobData data)
    {
        // Report rows are exactly the base ones; hiding the low option does not change them.
        return com.obnetia.spire.jobprogrammingapp.feature.TonerSaving.getReportData(model, data);
    }
}
