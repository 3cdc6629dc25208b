/*
 * Declares the four process template server queries. Ids go in as byte arrays, lists come back
 * through holder out parameters that the implementation fills, and errors are reported by throwing
 * idlFailure.
 */
package com.obnetia.synapse.DFEI;

/**
 * Operations of the IDL interface DFEI::ProcessTemplateServer.
 */
public interface ProcessTemplateServerOperations
{
    public idlOperation[] GetAvailableOperations() throws idlFailure;

    public void GetProcessTemplateGroupChildren(byte[] processTemplateGroupId, idlProcessTemplateGroupSeqHolder processTemplateGroups, idlProcessTemplateSeqHolder processTemplates) throws idlFailure;

    /**
     * Takes a batch of ids and returns its results through two holders, one with the groups and
     * one with an error list.
     */
    public void GetProcessTemplateGroups(byte[][] processTemplateGroupIds, idlProcessTemplateGroupSeqHolder processTemplateGroups, idlItemErrorSeqHolder listOfErrors) throws idlFailure;

    public void GetProcessTemplates(byte[][] processTemplateIds, idlProcessTemplateSeqHolder processTemplates, idlItemErrorSeqHolder listOfErrors) throws idlFailure;
}
