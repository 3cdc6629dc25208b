/*
 * Declares the ten registrar operations that RegistrarPOA dispatches to. Six of them return data
 * through holder out parameters that the implementation must fill, and three of those six return
 * object references through the ProcessTemplateServer, ProcessServer and Receiver holders. Errors
 * are reported by throwing idlFailure.
 */
package com.obnetia.synapse.DFEI;

/**
 * Operations of the IDL interface DFEI::Registrar.
 */
public interface RegistrarOperations
{
    /**
     * All eight out parameters are written back by the dispatcher, so every holder's value must be
     * set.
     */
    public void GetDFEInfo(idlWStringHolder dFEName, idlWStringHolder dFEProduct, org.omg.CORBA.IntHolder maxDFEs, org.omg.CORBA.IntHolder maxUIClients, idlGuidHolder dFEID, idlWStringHolder host_name, idlIPAddressHolder ip_address, idlDFECapabilitySeqHolder capability) throws idlFailure;

    public void Register(byte[] clientId, short[] versions, short dFEProtocolVersion, idlListenerType listenerType) throws idlFailure;

    public void GetProcessTemplateServer(ProcessTemplateServerHolder processTemplateServer) throws idlFailure;

    public void GetProcessServer(ProcessServerHolder ps) throws idlFailure;

    public void GetMessageServer(ReceiverHolder msgServer) throws idlFailure;

    public void RenewLease(byte[] clientID, short reqExpirationTime) throws idlFailure;

    public void Deregister(byte[] clientID) throws idlFailure;

    public void KeepAlive() throws idlFailure;

    public void GetHistoryMessageCatalogLocations(idlPathSeqHolder paths) throws idlFailure;

    public void GetVersionInfo(idlVersionNumberSeqHolder versions) throws idlFailure;
}
