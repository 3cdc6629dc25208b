package com.obnetia.spire.jobprogrammingapp;

/**
 * Rewrites the values of a job between the form the server keeps and the form the features show
 * (the job ticket dialog makes one only when its GUI structure has a NormalizerClassName value).
 */
public interface JobNormalizer
{
    /**
     * Changes must be written into jobData, since nothing is returned.
     */
    public void normalizeJobFromServerToGUIDirection(JobData jobData, JTModel model);

    public void normalizeJobFromGUIToServerDirection(JobData jobData, JTModel model);
}
