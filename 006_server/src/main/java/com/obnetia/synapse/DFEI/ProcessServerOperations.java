/*
 * Declares the ten process server operations that ProcessServerPOA dispatches to. An
 * implementation reports errors by throwing idlFailure, and the dispatcher turns that into an
 * exception reply. GUID arguments are byte arrays that the dispatcher reads as 16 octets each, and
 * names and paths are arrays of 16-bit units.
 */
package com.obnetia.synapse.DFEI;

/**
 * Operations of the IDL interface DFEI::ProcessServer.
 */
public interface ProcessServerOperations
{
    public byte[] CreateProcessRequest(byte[] clientGUID, byte[] targetGUID, idlProcessElement[] inputPaths, boolean useParent, idlKeyValuePair[] keysAndValues, idlJobSettings jobSettings, short[] userName, short[] machineName) throws idlFailure;

    public void DeleteProcessRequest(byte[] clientGUID, byte[] processRequestGUID) throws idlFailure;

    public byte[] SubmitProcessRequest(byte[] clientGUID, byte[] requestGUID, idlProcessSettings processSettings) throws idlFailure;

    /**
     * processIds is an out parameter. The implementation must set its value, because the
     * dispatcher writes that array's length straight after the call.
     */
    public void GetActiveProcesses(byte[] clientGUID, idlProcessIdSeqHolder processIds) throws idlFailure;

    public boolean PauseProcess(byte[] processGUID) throws idlFailure;

    public boolean ResumeProcessFromHold(byte[] processGUID, short[] userName, short[] machineName) throws idlFailure;

    public boolean StopProcess(byte[] processGUID) throws idlFailure;

    /**
     * Both holders are out parameters, and each must be filled before the method returns, because
     * the dispatcher marshals both values.
     */
    public void GetPageInfo(short[] jtPath, idlGroupNameAndRootPathHolder dfeGroup, idlPageInfoSeqHolder pages) throws idlFailure;

    public boolean HoldProcess(byte[] processGUID) throws idlFailure;

    public boolean RemoveProcessElements(byte[] clientGUID, short[] pageElementIds) throws idlFailure;
}
