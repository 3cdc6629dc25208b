package com.obnetia.spire.jobprogrammingapp;

/**
 * Rewrites the values of a job between the form the server keeps and the form the features show
 * (the class is named in JTGui.xml, NormalizerClassName).
 */
public interface JobNormalizer
{
    public void setDataTuner(Object dataTuner);

    public void normalizeJobFromServerToGUIDirection(JobData jobData, JTModel model);

    public void normalizeJobFromGUIToServerDirection(JobData jobData, JTModel model);
}
