/*
 * Client-side proxy for the registration entry point. It reports server details and versions,
 * registers and deregisters clients, renews their leases, and hands out references to the process,
 * template and message services; the matching Helper classes decode those references from the
 * reply. Methods with several results fill holder objects field by field, in the order the reply
 * carries them. Each call retries on remarshal, rethrows idlFailure, maps other user exceptions to
 * UNKNOWN and releases the reply, as the other stubs do.
 */
package com.obnetia.synapse.DFEI;

/**
 * Client stub of the IDL interface Registrar: marshals each call to the remote object.
 */
public class _RegistrarStub extends org.omg.CORBA.portable.ObjectImpl implements Registrar
{
    /**
     * Repository ID returned by _ids().
     */
    private static final String[] ids_ = { "IDL:DFEI/Registrar:1.0" };

    public String[] _ids()
    {
        return ids_;
    }

    /**
     * Takes no arguments and fills eight holders from one reply. Each holder is set as soon as its
     * field is decoded, so a failure midway leaves earlier holders updated and later ones
     * untouched.
     */
    public void GetDFEInfo(idlWStringHolder dFEName, idlWStringHolder dFEProduct, org.omg.CORBA.IntHolder maxDFEs, org.omg.CORBA.IntHolder maxUIClients, idlGuidHolder dFEID, idlWStringHolder host_name, idlIPAddressHolder ip_address, idlDFECapabilitySeqHolder capability) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetDFEInfo", true);

                in = _invoke(out);
                // Wide-string fields arrive as a ulong count and that many 16-bit units, stored
                // directly as short arrays. A name of 5 units takes 4 + 5 × 2 = 14 octets.
                int n100 = in.read_ulong();
                dFEName.value = new short[n100];
                in.read_ushort_array(dFEName.value, 0, n100);
                int n110 = in.read_ulong();
                dFEProduct.value = new short[n110];
                in.read_ushort_array(dFEProduct.value, 0, n110);
                // The two limits are 32-bit signed CORBA longs, so they map straight onto Java int
                // holders.
                maxDFEs.value = in.read_long();
                maxUIClients.value = in.read_long();
                // The ID is a fixed 16 octets with no count, unlike the counted fields around it.
                dFEID.value = new byte[16];
                in.read_octet_array(dFEID.value, 0, 16);
                int n150 = in.read_ulong();
                host_name.value = new short[n150];
                in.read_ushort_array(host_name.value, 0, n150);
                int n160 = in.read_ulong();
                // The address arrives as narrow CORBA chars through read_char_array, so it lands
                // in a char array rather than in the short arrays used for the names.
                ip_address.value = new char[n160];
                in.read_char_array(ip_address.value, 0, n160);
                // The capability list comes last, and the helper decodes its records one by one.
                int n170 = in.read_ulong();
                capability.value = new idlDFECapability[n170];
                for (int i170 = 0; i170 < n170; i170++)
                {
                    capability.value[i170] = idlDFECapabilityHelper.read(in);
                }
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Registers the client ID together with a list of version numbers, the protocol version and
     * the listener type. Nothing comes back except a normal return or an exception.
     */
    public void Register(byte[] clientId, short[] versions, short dFEProtocolVersion, idlListenerType listenerType) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("Register", true);
                out.write_octet_array(clientId, 0, clientId.length);
                // The versions list is counted and sent as unsigned 16-bit values, while the
                // protocol version after it is a single signed short with no count.
                out.write_ulong(versions.length);
                out.write_ushort_array(versions, 0, versions.length);
                out.write_short(dFEProtocolVersion);
                // The listener type is encoded last, by its helper. Changing this order breaks
                // decoding on the server.
                idlListenerTypeHelper.write(out, listenerType);
                in = _invoke(out);

                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Fills the holder with the template service reference read from the reply, decoded by
     * ProcessTemplateServerHelper.
     */
    public void GetProcessTemplateServer(ProcessTemplateServerHolder processTemplateServer) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetProcessTemplateServer", true);

                in = _invoke(out);
                processTemplateServer.value = ProcessTemplateServerHelper.read(in);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same pattern as GetProcessTemplateServer, this time for the process service reference.
     */
    public void GetProcessServer(ProcessServerHolder ps) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetProcessServer", true);

                in = _invoke(out);
                ps.value = ProcessServerHelper.read(in);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same pattern again: ReceiverHelper decodes the message service reference, whose interface
     * offers GetMessages.
     */
    public void GetMessageServer(ReceiverHolder msgServer) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetMessageServer", true);

                in = _invoke(out);
                msgServer.value = ReceiverHelper.read(in);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends the client ID and a requested expiration time as a signed short. This stub applies no
     * range check, so any short value, including a negative one, is sent as given.
     */
    public void RenewLease(byte[] clientID, short reqExpirationTime) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("RenewLease", true);
                out.write_octet_array(clientID, 0, clientID.length);
                out.write_short(reqExpirationTime);
                in = _invoke(out);

                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends only the client ID; a normal return means the server accepted the call.
     */
    public void Deregister(byte[] clientID) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("Deregister", true);
                out.write_octet_array(clientID, 0, clientID.length);
                in = _invoke(out);

                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends an empty request and expects an empty reply. Its only result is whether it returns or
     * throws.
     */
    public void KeepAlive() throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("KeepAlive", true);

                in = _invoke(out);

                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Fills paths with a sequence of wide-string paths, read as a nested count: an outer count of
     * rows, then for each row its own count and units.
     */
    public void GetHistoryMessageCatalogLocations(idlPathSeqHolder paths) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetHistoryMessageCatalogLocations", true);

                in = _invoke(out);
                // For 2 paths of 3 and 4 units, the reply holds the counts 2, 3 and 4 and 7 units
                // in all, which become two separate short arrays.
                int n100 = in.read_ulong();
                paths.value = new short[n100][];
                for (int i100 = 0; i100 < n100; i100++)
                {
                    int n101 = in.read_ulong();
                    paths.value[i100] = new short[n101];
                    in.read_ushort_array(paths.value[i100], 0, n101);
                }
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }

    /**
     * Fills versions with a counted list of unsigned 16-bit values, using the same encoding as the
     * versions list that Register sends to the server.
     */
    public void GetVersionInfo(idlVersionNumberSeqHolder versions) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetVersionInfo", true);

                in = _invoke(out);
                int n100 = in.read_ulong();
                versions.value = new short[n100];
                in.read_ushort_array(versions.value, 0, n100);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                _releaseReply(in);
            }
        }
    }
}
