/*
 * Fails when the job's AddNoiseToCT value is nonzero but the Image_Noise parameter of docBean is
 * off, and records that name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class ImageNoiseValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean noise = false;
		boolean noise_feature_enabled = false;
		final String NOISE_FEATURE_NAME = "Image_Noise";

		if (jobData != null) {
			int value = (Integer) jobData.getCurrentValue("AddNoiseToCT");

			// Only 0 means no noise; any other value, negative ones included, counts as on. The
			// value must be a non-null Integer, or unboxing throws NullPointerException.
			if (value == 0) {
				noise = false;
			} else {
				noise = true;
			}

			noise_feature_enabled = docBean.getParameter(NOISE_FEATURE_NAME);
		}

		if ((noise_feature_enabled == false) && (noise == true)) {
			valid = false;
		}

		System.out.println("ImageNoiseValidator returning " + valid);
		if (valid == false) {
			featureName = NOISE_FEATURE_NAME;
		}
		return valid;
	}
}
