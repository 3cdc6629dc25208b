/*
 * Rejects a job that uses a named imposition template while the Custom_Imposition_templates
 * parameter of docBean is off. isValid moves from imposition method to imposition mode to template
 * name, comparing the job's current values with entries in the model's widget value tables, and
 * sets featureName when the check fails.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Hashtable;

public class CustomImpositionTemplateValidator extends AbstractValidatorChain {
	@Override
	protected boolean isValid(JobData jobData, JTModel model) {
		boolean valid = true;

		// With the parameter on, every job passes; only the disabled case runs the nested checks.
		if (docBean.getParameter("Custom_Imposition_templates") == false) {
			System.out.println("CustomImpositionTemplateValidator: custom templates are not enabled ");
			if (jobData != null) {

				Hashtable impositionMethodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
				Object currentMethodValue = jobData.getCurrentValue("ImpositionMethod");
				// Values are compared with entries from the widget table, not with fixed
				// constants. If the table has no ImpositionMethodNone key, get returns null,
				// equals(null) is false, and imposition is treated as on.
				if ((currentMethodValue != null)
						&& (impositionMethodWidgetsValues != null)
						&& (currentMethodValue
								.equals(impositionMethodWidgetsValues
										.get("ImpositionMethodNone")) == false)) {

					System.out
							.println("CustomImpositionTemplateValidator: Imposition is on "
									+ currentMethodValue);

					Object currentModeValue = jobData.getCurrentValue("ImpositionMode");
					Hashtable impositionModeWidgetsValues = model.getWidgetsValues("ImpositionMode");
					if ((currentModeValue != null)
							&& (impositionModeWidgetsValues != null)) {

						System.out
								.println("CustomImpositionTemplateValidator: Imposition mode is "
										+ currentModeValue);

						if (currentModeValue.equals(impositionModeWidgetsValues
								.get("TemplateName"))) {

							String templateName = (String) jobData
									.getCurrentValue("TemplateName");
							// Any non-null template name counts as a custom template, and the cast
							// requires the stored value to be a String.
							if (templateName != null) {
								valid = false;
								System.out
										.println("CustomImpositionTemplateValidator: is custom template = "
												+ templateName);
							}
						}

					}

				}
			}
		}
		if (valid == false) {
			featureName = "Custom_Imposition_templates";
			System.out.println("CustomImpositionTemplateValidator: NOT VALID ");
		}

		System.out.println("CustomImpositionTemplateValidator returning " + valid);
		return valid;
	}
}
