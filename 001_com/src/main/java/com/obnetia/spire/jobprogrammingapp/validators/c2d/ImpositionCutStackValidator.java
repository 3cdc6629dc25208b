/*
 * Fails when a job combines step-and-repeat imposition with Z sorting while the
 * Imposition_Cut_and_Stack parameter of docBean is off, and sets featureName to that name. The
 * job's current values are matched against entries in the model's ImpositionMethod and ZSorting
 * widget value tables.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Hashtable;

public class ImpositionCutStackValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;
		boolean imp_cut_stack = false;
		boolean imp_cut_stack_feature_enabled = false;
		final String IMP_CUT_STACK_FEATURE_NAME = "Imposition_Cut_and_Stack";

		if (jobData != null) {			
			Object impositionMethod = jobData.getCurrentValue("ImpositionMethod");
			Object stack = jobData.getCurrentValue("impositionZSorting");
			Hashtable impositionMethodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
			Hashtable zStackingWidgetsValues = model.getWidgetsValues("ZSorting");
			
			// Both matches are required: the method must equal the ImpositionMethodStepRepeat
			// entry and the sorting must equal the ZSortingYes entry. Any null value or table
			// leaves imp_cut_stack false, so the job passes.
			if ((impositionMethod != null) && (stack!= null) && (impositionMethodWidgetsValues != null) && (zStackingWidgetsValues != null)
					&& (impositionMethod.equals(impositionMethodWidgetsValues.get("ImpositionMethodStepRepeat")))
							&& stack.equals(zStackingWidgetsValues.get("ZSortingYes"))) {
				imp_cut_stack = true;
			}

			imp_cut_stack_feature_enabled = docBean.getParameter(IMP_CUT_STACK_FEATURE_NAME);
		}

		if ((imp_cut_stack_feature_enabled == false) && (imp_cut_stack == true)) {
			valid = false;
		}

		System.out.println("ImpositionCutStackValidator returning " + valid);
		if (valid == false) {
			featureName = IMP_CUT_STACK_FEATURE_NAME;
		}
		return valid;
	}
}
