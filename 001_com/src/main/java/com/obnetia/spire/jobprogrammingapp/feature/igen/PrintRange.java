/*
 * Narrows the generic print-range panel. After the base GUI is built, it hides the odd and even
 * choices and moves the pages and booklets controls up. Its report rows are exactly those of the
 * base class.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.awt.Rectangle;
import java.util.Vector;

public class PrintRange extends com.obnetia.spire.jobprogrammingapp.feature.PrintRange
{


	protected void initGui()
	{
		super.initGui();
		
		oddSRadioButton.setVisible(false);
		evenSRadioButton.setVisible(false);
		
		// Each pages/booklets pair gets identical bounds: the radio buttons and text fields share
		// row y=54, and the total labels share row y=80.
		pagesSRadioButton.setBounds(new Rectangle(0, 54, 150, 20));
		bookletsSRadioButton.setBounds(new Rectangle(0, 54, 150, 20));

		pagesSTextField.setBounds(new Rectangle(156, 54, 90, 20));
		bookletsSTextField.setBounds(new Rectangle(156, 54, 90, 20));

		totlaPagesSLabel.setBounds(new Rectangle(80, 80, 160, 20));
		totlaBookletsSLabel.setBounds(new Rectangle(80, 80, 160, 20));

	}
	
	public static Vector getReportData(JTModel model, JobData data)
	{
		return com.obnetia.spire.jobprogrammingapp.feature.PrintRange.getReportData(model, data);
	}
	
}
