package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.preflightreport.C2DPreflightReportDlg;
import com.obnetia.spire.preflightreport.PreflightReport;
import com.obnetia.spire.preflightreport.PreflightReportDlg;

import javax.swing.JFrame;

/**
 * The class responsible for the creation of the Preflight Report based on the product name.
 *
 */
public class PreflightCreator {

	/**
	 * Creates the report based on known products.
	 * @param frame the parent frame
	 * @return the created report
	 */
	public static PreflightReport createReport(JFrame frame){
		
		// Any product other than "c2d", including null, gets the default report dialog.
		String product = SpireProduct.getProduct();
		if (product != null) {
			// The name must match exactly, with case.
			if (product.equals("c2d")) {
				// Product name is c2d
				return new C2DPreflightReportDlg(frame);
			}
			// Create a default report
			return new PreflightReportDlg(frame);	
		}
	    // Create a default report
		return new PreflightReportDlg(frame);		
	}
	
}
