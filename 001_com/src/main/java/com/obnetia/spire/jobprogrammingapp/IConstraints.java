package com.obnetia.spire.jobprogrammingapp;

import java.awt.Dialog;
import java.util.Hashtable;

/**
 * The constraints check of the job ticket dialog (ConstraintsWrapper over the Constraints
 * module): which values a change makes invalid, and the values that replace them.
 */
public interface IConstraints
{
    /**
     * JTGuiDoc calls this once per init, before any job is checked.
     */
    public void init(JTModel model, Dialog view);

    /**
     * Checks the job as it was read; the values to change go into currentValuesOut.
     */
    public int isInitialSetValid(JobData data, Hashtable currentValuesOut);

    /**
     * Checks the changes currentValuesIn; 1 when they stand, with the further changes they bring
     * in currentValuesOut; 0 when they are refused.
     */
    public int isSetValid(JobData data, Hashtable currentValuesIn, Hashtable currentValuesOut);
}
