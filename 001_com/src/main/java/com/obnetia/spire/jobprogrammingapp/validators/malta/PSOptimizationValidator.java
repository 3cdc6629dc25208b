/*
 * Rejects a job that asks for PSOptimization while the PS_Optimization parameter from docBean is
 * false, and on rejection stores that feature name in the static
 * AbstractValidatorChain.featureName. A null jobData leaves both flags false, so the job passes.
 */
package com.obnetia.spire.jobprogrammingapp.validators.malta;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class PSOptimizationValidator extends AbstractValidatorChain {

	@Override
	protected boolean isValid(JobData jobData, JTModel editTicketModel) {

		boolean valid = true;
		
		boolean ps_optimization = false;
		boolean ps_optimization_feature_enabled = false;
		
		String PS_OPT_FEATURE_NAME = "PS_Optimization"; 
		
		if(jobData != null)
		{
			ps_optimization = (boolean)(Boolean) jobData.getCurrentValue("PSOptimization");
			ps_optimization_feature_enabled = docBean.getParameter(PS_OPT_FEATURE_NAME);
		}
		
		/*
		 * When the ps_optimization option is selected, the
		 * ps_optimization feature must be enabled.
		 */
		if(!ps_optimization_feature_enabled
				&& ps_optimization)
		{
			valid = false;
		}
		
		
		System.out.println("PSOptimizationValidator returning "+valid);
		
		// featureName is static and shared by the validator chain; it is written only on failure
		// and is not cleared when the job passes.
		if(!valid)
			AbstractValidatorChain.featureName = PS_OPT_FEATURE_NAME;
		
		return valid;
	}
}
