/*
 * Fails when the job's PreflightCheck value is true but the Preflight parameter of docBean is off,
 * and records that name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class PreflightValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean preflight = false;
		boolean preflight_feature_enabled = false;
		final String PREFLIGHT_FEATURE_NAME = "Preflight";

		if (jobData != null) {
			// This requires a non-null Boolean, since unboxing null throws NullPointerException. A
			// null jobData leaves both flags false, giving true.
			preflight = (Boolean) jobData.getCurrentValue("PreflightCheck");
			preflight_feature_enabled = docBean.getParameter(PREFLIGHT_FEATURE_NAME);
		}

		if ((preflight_feature_enabled == false) && (preflight == true)) {
			valid = false;
		}

		System.out.println("PreflightValidator returning " + valid);
		if (valid == false) {
			featureName = PREFLIGHT_FEATURE_NAME;
		}
		return valid;
	}

}
