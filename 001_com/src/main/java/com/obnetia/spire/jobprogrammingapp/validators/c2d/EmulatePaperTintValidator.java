/*
 * Fails when the job asks to emulate paper tint but the Emulate_Paper_tint parameter of docBean is
 * off, and records that parameter name in featureName.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class EmulatePaperTintValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean emulate_paper_tint = false;
		boolean emulate_paper_tint_feature_enabled = false;
		final String EMULATE_PAPER_TINT_FEATURE_NAME = "Emulate_Paper_tint";

		if (jobData != null) {
			// The stored value must be a non-null Boolean, since unboxing null throws
			// NullPointerException. With jobData null, both flags stay false and the method
			// returns true.
			emulate_paper_tint = (Boolean) jobData.getCurrentValue("SourcePaperTint");
			emulate_paper_tint_feature_enabled = docBean.getParameter(EMULATE_PAPER_TINT_FEATURE_NAME);
		}

		if ((emulate_paper_tint_feature_enabled == false) && (emulate_paper_tint == true)) {
			valid = false;
		}
		System.out.println("emulate_paper_tint_feature_enabled: " + emulate_paper_tint_feature_enabled);
		System.out.println("emulate_paper_tint: " + emulate_paper_tint);
		System.out.println("EmulatePaperTintValidator returning " + valid);
		if (valid == false) {
			featureName = EMULATE_PAPER_TINT_FEATURE_NAME;
		}
		return valid;
	}

}
