/*
 * CORBA user exception carrying an integer error code, a list of ushort arrays as parameters and a
 * ushort array as message; both constructors pass the helper's repository id to the base
 * exception.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL exception DFEI::idlFailure.
 */
public final class idlFailure extends org.omg.CORBA.UserException
{
    public int errorCode;
    public short[][] errorParameters;
    public short[] errorMessage;

    public idlFailure()
    {
        super(idlFailureHelper.id());
    }

    public idlFailure(int errorCode, short[][] errorParameters, short[] errorMessage)
    {
        super(idlFailureHelper.id());
        this.errorCode = errorCode;
        this.errorParameters = errorParameters;
        this.errorMessage = errorMessage;
    }
}
