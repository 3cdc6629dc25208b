/*
 * Gives one creator for each of the four gate kinds, none of which takes an argument.
 */
package com.obnetia.spire.SoNET.Gates;

public interface IGatesFactory
{
    public IGateSynchr CreateGateSynchr();
    public IGateAsynchr CreateGateAsynch();
    public IGateSignal CreateGateSignal();
    public IGateDocUpdater CreateGateDocUpdater();
}
