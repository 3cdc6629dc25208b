/*
 * Rejects a job that has page exceptions or inserts while the Page_exceptions parameter of docBean
 * is off. isValid checks the page range layer first and reads the inserts layer only if that one
 * yields no rule. It then combines the result with the parameter and sets featureName on failure.
 */
package com.obnetia.spire.jobprogrammingapp.validators.c2d;

import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties;
import com.obnetia.spire.jobprogrammingapp.AbstractValidatorChain;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

public class ExceptionsValidator extends AbstractValidatorChain
{
   @Override
   protected boolean isValid(JobData jobData, JTModel model) {
      boolean valid = true;
      boolean exceptions = false;
      boolean inserts = false;
      boolean exceptions_feature_enabled = false;
      final String EXCEPTIONS_FEATURE_NAME = "Page_exceptions";
      
      if (jobData != null) {
         RuleLayer exLayer = (RuleLayer) jobData.getCurrentValue("LAYER_PAGE_RANGE");
         
         if (exLayer != null) {
            // rewind is called before nextRule, so presence is judged from the layer's rewound
            // position. A non-null rule means the layer holds at least one rule.
            exLayer.rewind();
            RuleProperties ruleProperties = exLayer.nextRule();
            if (ruleProperties != null) {
               exceptions = true;
            }
         }
         
         // Inserts are read only when no exception rule was found, since either one alone is
         // enough to fail the job.
         if (exceptions == false){
            RuleLayer inLayer = (RuleLayer) jobData.getCurrentValue("LAYER_INSERTS");
            if(inLayer != null){
               inLayer.rewind();
               RuleProperties ruleProperties = inLayer.nextRule();              
               if(ruleProperties != null){
                  inserts = true;
               }
            }
         }            
         exceptions_feature_enabled = docBean.getParameter(EXCEPTIONS_FEATURE_NAME);
      }
      
      if((exceptions_feature_enabled == false)
                  && (exceptions == true
                  || inserts == true)){
         valid = false;
      }
      
      System.out.println("ExceptionsValidator returning " + valid);
      if (valid == false) {
         featureName = EXCEPTIONS_FEATURE_NAME;
      }
      
      return valid;
   }
}
