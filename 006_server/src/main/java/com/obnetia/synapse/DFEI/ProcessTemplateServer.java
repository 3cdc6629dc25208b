package com.obnetia.synapse.DFEI;

/**
 * IDL interface DFEI::ProcessTemplateServer.
 */
public interface ProcessTemplateServer extends ProcessTemplateServerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
