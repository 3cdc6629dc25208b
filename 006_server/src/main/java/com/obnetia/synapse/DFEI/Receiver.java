package com.obnetia.synapse.DFEI;

/**
 * IDL interface DFEI::Receiver.
 */
public interface Receiver extends ReceiverOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
