/*
 * Unmarshals incoming DFEI::Registrar requests, calls the matching abstract operation and marshals
 * the reply. _invoke maps the operation name through a sorted table to a case, reads that
 * operation's arguments, calls it, and then writes the holder values in parameter order. An
 * idlFailure from the operation becomes an exception reply. _this and _all_interfaces give the ORB
 * this servant's reference and repository id.
 */
package com.obnetia.synapse.DFEI;

/**
 * Servant base of the IDL interface DFEI::Registrar: dispatches the requests to the operations.
 */
public abstract class RegistrarPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, RegistrarOperations
{
    private static final String[] ids_ = { "IDL:DFEI/Registrar:1.0" };
    /**
     * This table must stay alphabetically sorted, because the binary search in _invoke depends on
     * it and each index is a case number. For example, "Deregister" is case 0 and "RenewLease" is
     * case 9.
     */
    private static final String[] operations_ = { "Deregister", "GetDFEInfo", "GetHistoryMessageCatalogLocations", "GetMessageServer", "GetProcessServer", "GetProcessTemplateServer", "GetVersionInfo", "KeepAlive", "Register", "RenewLease" };

    /**
     * The reference of this servant, also while another servant's request runs (the ORB's
     * _this_object() would then give the target of that request).
     */
    public Registrar _this()
    {
        try
        {
            // Looks the servant up in the default POA. This fails with ServantNotActive or
            // WrongPolicy when that POA cannot give a reference for it.
            return RegistrarHelper.narrow(_default_POA().servant_to_reference(this));
        }
        catch (org.omg.PortableServer.POAPackage.ServantNotActive ex)
        {
            // Falls back to the Servant's own _this_object(), which can activate the servant
            // implicitly.
            return RegistrarHelper.narrow(super._this_object());
        }
        catch (org.omg.PortableServer.POAPackage.WrongPolicy ex)
        {
            return RegistrarHelper.narrow(super._this_object());
        }
    }

    public Registrar _this(org.omg.CORBA.ORB orb)
    {
        // Obtains the reference through the given ORB rather than the default POA.
        return RegistrarHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids_;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        int i = java.util.Arrays.binarySearch(operations_, method);
        try
        {
            switch (i)
            {
            case 0:
            {
                byte[] clientID;
                clientID = new byte[16];
                // The client id is read as 16 octets with no count.
                in.read_octet_array(clientID, 0, 16);
                Deregister(clientID);
                out = handler.createReply();
                break;
            }
            case 1:
            {
                // Every holder starts empty. The operation must fill each one, because a null
                // value left in any of them throws NullPointerException here after the operation
                // has already run.
                idlWStringHolder dFEName = new idlWStringHolder();
                idlWStringHolder dFEProduct = new idlWStringHolder();
                org.omg.CORBA.IntHolder maxDFEs = new org.omg.CORBA.IntHolder();
                org.omg.CORBA.IntHolder maxUIClients = new org.omg.CORBA.IntHolder();
                idlGuidHolder dFEID = new idlGuidHolder();
                idlWStringHolder host_name = new idlWStringHolder();
                idlIPAddressHolder ip_address = new idlIPAddressHolder();
                idlDFECapabilitySeqHolder capability = new idlDFECapabilitySeqHolder();
                GetDFEInfo(dFEName, dFEProduct, maxDFEs, maxUIClients, dFEID, host_name, ip_address, capability);
                out = handler.createReply();
                // Each wide string is its unit count followed by the 16-bit units.
                out.write_ulong(dFEName.value.length);
                out.write_ushort_array(dFEName.value, 0, dFEName.value.length);
                out.write_ulong(dFEProduct.value.length);
                out.write_ushort_array(dFEProduct.value, 0, dFEProduct.value.length);
                // A CORBA long is 32 bits, the same size as the Java int held in the IntHolder.
                out.write_long(maxDFEs.value);
                out.write_long(maxUIClients.value);
                // The id goes out as raw octets with no count, matching the 16-octet ids read
                // elsewhere.
                out.write_octet_array(dFEID.value, 0, dFEID.value.length);
                out.write_ulong(host_name.value.length);
                out.write_ushort_array(host_name.value, 0, host_name.value.length);
                out.write_ulong(ip_address.value.length);
                // The address is a count followed by 8-bit chars, unlike the 16-bit units used for
                // the name fields.
                out.write_char_array(ip_address.value, 0, ip_address.value.length);
                out.write_ulong(capability.value.length);
                for (int i0 = 0; i0 < capability.value.length; i0++)
                {
                    idlDFECapabilityHelper.write(out, capability.value[i0]);
                }
                break;
            }
            case 2:
            {
                idlPathSeqHolder paths = new idlPathSeqHolder();
                GetHistoryMessageCatalogLocations(paths);
                out = handler.createReply();
                // A nested sequence: the path count, then each path's own count and units. For
                // example, paths "ab" and "c" go out as 2, 2, a, b, 1, c.
                out.write_ulong(paths.value.length);
                for (int i0 = 0; i0 < paths.value.length; i0++)
                {
                    out.write_ulong(paths.value[i0].length);
                    out.write_ushort_array(paths.value[i0], 0, paths.value[i0].length);
                }
                break;
            }
            case 3:
            {
                ReceiverHolder msgServer = new ReceiverHolder();
                GetMessageServer(msgServer);
                out = handler.createReply();
                // The reference is marshalled through the helper, so the client's helper can
                // narrow it back to a Receiver.
                ReceiverHelper.write(out, msgServer.value);
                break;
            }
            case 4:
            {
                ProcessServerHolder ps = new ProcessServerHolder();
                GetProcessServer(ps);
                out = handler.createReply();
                ProcessServerHelper.write(out, ps.value);
                break;
            }
            case 5:
            {
                ProcessTemplateServerHolder processTemplateServer = new ProcessTemplateServerHolder();
                GetProcessTemplateServer(processTemplateServer);
                out = handler.createReply();
                ProcessTemplateServerHelper.write(out, processTemplateServer.value);
                break;
            }
            case 6:
            {
                idlVersionNumberSeqHolder versions = new idlVersionNumberSeqHolder();
                GetVersionInfo(versions);
                out = handler.createReply();
                out.write_ulong(versions.value.length);
                // The versions are the count followed by that many 16-bit values.
                out.write_ushort_array(versions.value, 0, versions.value.length);
                break;
            }
            case 7:
            {
                // Takes no arguments and returns an empty reply.
                KeepAlive();
                out = handler.createReply();
                break;
            }
            case 8:
            {
                byte[] clientId;
                clientId = new byte[16];
                in.read_octet_array(clientId, 0, 16);
                short[] versions;
                // Read in IDL order: the 16-octet id, then the versions sequence, then the
                // protocol version, then the listener type.
                int n110 = in.read_ulong();
                versions = new short[n110];
                in.read_ushort_array(versions, 0, n110);
                short dFEProtocolVersion;
                dFEProtocolVersion = in.read_short();
                idlListenerType listenerType;
                // The listener type is read by its helper, after the protocol version short.
                listenerType = idlListenerTypeHelper.read(in);
                Register(clientId, versions, dFEProtocolVersion, listenerType);
                out = handler.createReply();
                break;
            }
            case 9:
            {
                byte[] clientID;
                clientID = new byte[16];
                in.read_octet_array(clientID, 0, 16);
                short reqExpirationTime;
                // The expiration time is a CORBA short, which maps to Java short.
                reqExpirationTime = in.read_short();
                RenewLease(clientID, reqExpirationTime);
                out = handler.createReply();
                break;
            }
            default:
                // Unknown names raise BAD_OPERATION, which is outside the idlFailure catch and so
                // leaves _invoke.
                throw new org.omg.CORBA.BAD_OPERATION(method);
            }
        }
        catch (idlFailure ex)
        {
            // Replaces the normal reply with an exception reply carrying the marshalled
            // idlFailure.
            out = handler.createExceptionReply();
            idlFailureHelper.write(out, ex);
        }
        return out;
    }
}
