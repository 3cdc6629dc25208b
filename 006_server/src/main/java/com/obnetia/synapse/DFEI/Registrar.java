package com.obnetia.synapse.DFEI;

/**
 * IDL interface DFEI::Registrar.
 */
public interface Registrar extends RegistrarOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
