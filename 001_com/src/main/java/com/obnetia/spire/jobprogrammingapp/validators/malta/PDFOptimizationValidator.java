/*
 * Rejects a job that asks for PDFOptimization while the PDF_Optimization parameter from docBean is
 * false, and on rejection stores that feature name in the static
 * AbstractValidatorChain.featureName. A null jobData leaves both flags false, so the job passes.
 */
package com.obnetia.spire.jobprogrammingapp.validators.malta;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class PDFOptimizationValidator extends AbstractValidatorChain {

	@Override
	protected boolean isValid(JobData jobData, JTModel editTicketModel) {

		boolean valid = true;
		
		boolean pdf_optimization = false;
		boolean pdf_optimization_feature_enabled = false;
		
		String PDF_OPT_FEATURE_NAME = "PDF_Optimization"; 
		
		if(jobData != null)
		{
			pdf_optimization = (boolean)(Boolean) jobData.getCurrentValue("PDFOptimization");
			pdf_optimization_feature_enabled = docBean.getParameter(PDF_OPT_FEATURE_NAME);
		}
		
		/*
		 * When the pdf_optimization option is selected, the
		 * pdf_optimization feature must be enabled.
		 */
		if(!pdf_optimization_feature_enabled
				&& pdf_optimization)
		{
			valid = false;
		}
		
		
		System.out.println("PDFOptimizationValidator returning "+valid);
		
		// featureName is static and shared by the validator chain; it is written only on failure
		// and is not cleared when the job passes.
		if(!valid)
			AbstractValidatorChain.featureName = PDF_OPT_FEATURE_NAME;
		
		return valid;
	}

}
