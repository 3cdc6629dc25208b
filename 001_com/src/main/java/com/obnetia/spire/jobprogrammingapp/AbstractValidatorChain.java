package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

/**
 * One link of the chain of checks run on a job before it is saved: each validator checks the job
 * against the features the server enables (docBean) and hands on to the next. The first one that
 * fails stops the chain and leaves the name of the disabled feature in featureName.
 */
public abstract class AbstractValidatorChain
{
    /**
     * Static, so it is shared by all chains. Nothing here resets it between runs.
     */
    public static String featureName = null;

    /**
     * The shared instance is taken when the validator is built.
     */
    protected DefeatureDocBean docBean = DefeatureDocBean.getInstance();
    private AbstractValidatorChain m_next = null;

    public void setNext(AbstractValidatorChain next)
    {
        // Replaces any earlier next link.
        m_next = next;
    }

    /**
     * True when this validator and all after it accept the job.
     */
    public boolean validate(JobData jobData, JTModel model)
    {
        if (!isValid(jobData, model))
            return false;
        // Short-circuits: validators after a failing one are not run.
        return (m_next == null) || m_next.validate(jobData, model);
    }

    protected abstract boolean isValid(JobData jobData, JTModel model);
}
