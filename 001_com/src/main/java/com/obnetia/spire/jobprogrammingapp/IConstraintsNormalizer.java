package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.jobprogrammingapp.Constraints.Constraints;

import java.util.Hashtable;

/**
 * Rewrites job values between the form the features use and the form the Constraints module
 * checks.
 */
public interface IConstraintsNormalizer
{
    /**
     * The To methods give the form the Constraints module checks, and the From methods give back
     * the features' form. Whole jobs and value hashes each have a pair.
     */
    public void normalizeJobToConstraintsModuleDirection(JobData data, JTModel model);

    public void normalizeJobFromConstraintsModuleDirection(JobData data, JTModel model);

    public void normalizeCurrentValuesToConstraintsModuleDirection(Hashtable values, JTModel model);

    public void normalizeCurrentValuesFromConstraintsModuleDirection(Hashtable values, JTModel model);

    public void updateOptionalValues(Constraints constraints, JTModel model);

    public void updateOptionalValues(Constraints constraints, Hashtable values, JTModel model);
}
