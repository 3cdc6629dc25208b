/*
 * Fails when the job's PSOptimization value is true but the PS_Optimization parameter of docBean
 * is off, and puts that name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class PSOptimizationValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean ps_optimization = false;
		boolean ps_optimization_feature_enabled = false;
		final String PS_OPT_FEATURE_NAME = "PS_Optimization";

		if (jobData != null) {
			// The value must be a non-null Boolean, because unboxing null throws
			// NullPointerException. With jobData null, both flags stay false and the method
			// returns true.
			ps_optimization = (Boolean) jobData.getCurrentValue("PSOptimization");
			ps_optimization_feature_enabled = docBean.getParameter(PS_OPT_FEATURE_NAME);
		}

		if ((ps_optimization_feature_enabled == false) && (ps_optimization == true)) {
			valid = false;
		}

		System.out.println("PSOptimizationValidator returning " + valid);
		if (valid == false) {
			featureName = PS_OPT_FEATURE_NAME;
		}
		return valid;
	}
}
