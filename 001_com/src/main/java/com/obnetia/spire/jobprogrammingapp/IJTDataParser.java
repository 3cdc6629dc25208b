package com.obnetia.spire.jobprogrammingapp;

import java.util.Hashtable;

/**
 * Reads the job tickets of the jobs of a JTModel from the server and saves their changes.
 * A status of 0 is success; 3 means a job is in use, 4 a wrong password.
 */
public interface IJTDataParser
{
    /**
     * Passed on with every read request to the server.
     */
    public void setTestMode(boolean testMode);

    /**
     * Reads one job's ticket for the report, without taking the job for change.
     */
    public int readReadOnlydEntireJTData(JTModel model, JobData data);

    /**
     * Reads the tickets of the named jobs of the model; in any mode but read only the server
     * keeps them for change until they are saved or cancelled.
     */
    public int readEntireJTData(JTModel model, String[] jobNames);

    /**
     * Sends the jobs' changed values with the save flow (Save, Save_Submit or Cancel); puts each
     * job's save status (0 ok, 1 error, 2 merge error) into jobStatus by job name.
     */
    public int saveEntireJTData(JTModel model, String[] jobNames, String saveFlow, Hashtable jobStatus);
}
