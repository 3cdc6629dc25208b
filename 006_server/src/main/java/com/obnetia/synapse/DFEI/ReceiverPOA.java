/*
 * Dispatches incoming DFEI::Receiver requests to the subclass's GetMessages and marshals the
 * returned message list. An idlFailure from the operation becomes an exception reply instead of a
 * normal one.
 */
package com.obnetia.synapse.DFEI;

/**
 * Servant base of the IDL interface DFEI::Receiver: dispatches the requests to the operations.
 */
public abstract class ReceiverPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ReceiverOperations
{
    private static final String[] ids_ = { "IDL:DFEI/Receiver:1.0" };
    /**
     * The table that _invoke searches. It must stay sorted, and its only name maps to case 0.
     */
    private static final String[] operations_ = { "GetMessages" };

    /**
     * The reference of this servant, also while another servant's request runs (the ORB's
     * _this_object() would then give the target of that request).
     */
    public Receiver _this()
    {
        try
        {
            // Asks the default POA for the reference of this servant. If the servant is not active
            // there, or the policies forbid the lookup, the Servant's own _this_object() is used
            // instead.
            return ReceiverHelper.narrow(_default_POA().servant_to_reference(this));
        }
        catch (org.omg.PortableServer.POAPackage.ServantNotActive ex)
        {
            return ReceiverHelper.narrow(super._this_object());
        }
        catch (org.omg.PortableServer.POAPackage.WrongPolicy ex)
        {
            return ReceiverHelper.narrow(super._this_object());
        }
    }

    public Receiver _this(org.omg.CORBA.ORB orb)
    {
        // Obtains the reference through the given ORB instead of the default POA.
        return ReceiverHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids_;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // A name not found here gives a negative index and so takes the default case.
        int i = java.util.Arrays.binarySearch(operations_, method);
        try
        {
            switch (i)
            {
            case 0:
            {
                byte[] clientId;
                clientId = new byte[16];
                // The client id is 16 raw octets with no length prefix.
                in.read_octet_array(clientId, 0, 16);
                idlMessageContents[] result = GetMessages(clientId);
                out = handler.createReply();
                // The reply is the message count followed by each message. The implementation must
                // return an array, not null, because its length is read here.
                out.write_ulong(result.length);
                for (int i0 = 0; i0 < result.length; i0++)
                {
                    idlMessageContentsHelper.write(out, result[i0]);
                }
                break;
            }
            default:
                // Any other name is rejected, including one that differs only in case, because the
                // binary search compares strings exactly.
                throw new org.omg.CORBA.BAD_OPERATION(method);
            }
        }
        catch (idlFailure ex)
        {
            // Replaces the normal reply with an exception reply that carries the idlFailure.
            out = handler.createExceptionReply();
            idlFailureHelper.write(out, ex);
        }
        return out;
    }
}
