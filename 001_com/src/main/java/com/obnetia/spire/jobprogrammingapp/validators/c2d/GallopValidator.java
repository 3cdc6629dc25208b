/*
 * Fails when the job's PipeLineMode value is true but the Gallop parameter of docBean is off, and
 * stores that name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class GallopValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean gallop = false;
		boolean gallop_feature_enabled = false;
		final String GALLOP_FEATURE_NAME = "Gallop";

		if (jobData != null) {
			// This needs a non-null Boolean, because unboxing null throws NullPointerException. A
			// null jobData leaves both flags false, so the method returns true.
			gallop = (Boolean) jobData.getCurrentValue("PipeLineMode");
			gallop_feature_enabled = docBean.getParameter(GALLOP_FEATURE_NAME);
		}

		if ((gallop_feature_enabled == false) && (gallop == true)) {
			valid = false;
		}

		System.out.println("GallopValidator returning " + valid);
		if (valid == false) {
			featureName = GALLOP_FEATURE_NAME;
		}
		return valid;
	}

}
