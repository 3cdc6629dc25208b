/*
 * Fails when the job's PDFOptimization value is true but the PDF_Optimization parameter of docBean
 * is off, and puts that name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class PDFOptimizationValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean pdf_optimization = false;
		boolean pdf_optimization_feature_enabled = false;
		final String PDF_OPT_FEATURE_NAME = "PDF_Optimization";

		if (jobData != null) {
			// The value must be a non-null Boolean, because unboxing null throws
			// NullPointerException. With jobData null, the method returns true.
			pdf_optimization = (Boolean) jobData.getCurrentValue("PDFOptimization");
			pdf_optimization_feature_enabled = docBean.getParameter(PDF_OPT_FEATURE_NAME);
		}

		if ((pdf_optimization_feature_enabled == false) && (pdf_optimization == true)) {
			valid = false;
		}

		System.out.println("PDFOptimizationValidator returning " + valid);
		if (valid == false) {
			featureName = PDF_OPT_FEATURE_NAME;
		}
		return valid;
	}
}
