package com.obnetia.synapse.DFEI;

/**
 * IDL interface DFEI::ProcessServer.
 */
public interface ProcessServer extends ProcessServerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
