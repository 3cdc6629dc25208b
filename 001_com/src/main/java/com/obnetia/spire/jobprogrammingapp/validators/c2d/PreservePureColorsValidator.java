/*
 * Fails when the job's PreservePureColors value is true but the Preserve_pure_colors parameter of
 * docBean is off, and records that parameter name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class PreservePureColorsValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean preserve_pure_colors = false;
		boolean preserve_pure_colors_feature_enabled = false;
		final String PRESERVE_PURE_COLORS_FEATURE_NAME = "Preserve_pure_colors";

		if (jobData != null) {
			// The value must be a non-null Boolean, because unboxing null throws
			// NullPointerException. With jobData null, both flags stay false and the method
			// returns true.
			preserve_pure_colors = (Boolean) jobData.getCurrentValue("PreservePureColors");
			preserve_pure_colors_feature_enabled = docBean.getParameter(PRESERVE_PURE_COLORS_FEATURE_NAME);
		}

		if ((preserve_pure_colors_feature_enabled == false) && (preserve_pure_colors == true)) {
			valid = false;
		}
		// Both flags are printed along with the result, so the console output shows which input
		// led to the outcome.
		System.out.println("preserve_pure_colors_feature_enabled: " + preserve_pure_colors_feature_enabled);
		System.out.println("preserve_pure_colors: " + preserve_pure_colors);
		System.out.println("PreservePureColorsValidator returning " + valid);
		if (valid == false) {
			featureName = PRESERVE_PURE_COLORS_FEATURE_NAME;
		}
		return valid;
	}

}
