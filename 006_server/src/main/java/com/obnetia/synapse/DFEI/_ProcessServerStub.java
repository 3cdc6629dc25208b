/*
 * Client-side proxy for a remote process service: each method opens a request named after itself,
 * writes its arguments in a fixed order, sends it, and decodes the reply into a return value or
 * into holder objects. Every method has the same shape. A loop resends the request when the ORB
 * asks for remarshalling. A branch turns a declared idlFailure reply into a thrown exception and
 * any other user exception into UNKNOWN. A finally block hands the reply stream back. The only
 * field is a constant ID list, so the methods share no state of their own.
 */
package com.obnetia.synapse.DFEI;

/**
 * Client stub of the IDL interface ProcessServer: marshals each call to the remote object.
 */
public class _ProcessServerStub extends org.omg.CORBA.portable.ObjectImpl implements ProcessServer
{
    /**
     * Repository ID of the remote interface, returned by _ids() so the ORB can match this stub
     * against the interface's type.
     */
    private static final String[] ids_ = { "IDL:DFEI/ProcessServer:1.0" };

    /**
     * Returns the shared static array itself rather than a copy, so changing its contents would
     * affect every instance of this class.
     */
    public String[] _ids()
    {
        return ids_;
    }

    /**
     * Sends the two GUIDs, the input elements, the useParent flag, the key/value pairs, the job
     * settings and the two names, and returns the 16 bytes the server replies with. A null array
     * argument throws NullPointerException when its length is read, before _invoke sends anything.
     */
    public byte[] CreateProcessRequest(byte[] clientGUID, byte[] targetGUID, idlProcessElement[] inputPaths, boolean useParent, idlKeyValuePair[] keysAndValues, idlJobSettings jobSettings, short[] userName, short[] machineName) throws idlFailure
    {
        // Loops only to retry: a RemarshalException falls through the empty catch and starts again
        // from _request with a fresh output stream. Every other outcome returns or throws out of
        // the loop.
        while (true)
        {
            // Reset on every pass, so the finally block only ever sees the current attempt's
            // reply, or null when none arrived.
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                // The true flag asks for a reply, so _invoke waits for the server's answer instead
                // of sending one-way.
                org.omg.CORBA.portable.OutputStream out = _request("CreateProcessRequest", true);
                // Octet arrays go out with no count in front, so the server can only tell
                // clientGUID from targetGUID by a fixed size; both must be exactly the length it
                // expects.
                out.write_octet_array(clientGUID, 0, clientGUID.length);
                out.write_octet_array(targetGUID, 0, targetGUID.length);
                // A sequence is written as a ulong element count and then each element. The count
                // comes from the Java array length, so an empty array sends just a zero.
                out.write_ulong(inputPaths.length);
                for (int i0 = 0; i0 < inputPaths.length; i0++)
                {
                    idlProcessElementHelper.write(out, inputPaths[i0]);
                }
                out.write_boolean(useParent);
                out.write_ulong(keysAndValues.length);
                for (int i0 = 0; i0 < keysAndValues.length; i0++)
                {
                    idlKeyValuePairHelper.write(out, keysAndValues[i0]);
                }
                // CDR carries no field names, so the argument order here must match the server's
                // read order exactly; the settings struct goes after the pairs.
                idlJobSettingsHelper.write(out, jobSettings);
                // Each name is sent as a count followed by raw 16-bit values. write_ushort_array
                // sends the Java shorts' bits unchanged, so no character conversion happens here.
                out.write_ulong(userName.length);
                out.write_ushort_array(userName, 0, userName.length);
                out.write_ulong(machineName.length);
                out.write_ushort_array(machineName, 0, machineName.length);
                in = _invoke(out);
                byte[] result;
                // The reply value has a fixed size and no count, so exactly 16 octets are read
                // into a new array.
                result = new byte[16];
                in.read_octet_array(result, 0, 16);
                return result;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream();
                // A user exception reply is matched by its repository ID. Only the idlFailure ID
                // is decoded from the exception's stream and rethrown as the declared checked
                // exception.
                if (ex.getId().equals(idlFailureHelper.id()))
                {
                    throw idlFailureHelper.read(in);
                }
                // Any other user exception ID has no Java type here, so it becomes an UNKNOWN
                // system exception whose message is that ID.
                throw new org.omg.CORBA.UNKNOWN(ex.getId());
            }
            finally
            {
                // Runs on every exit, including retries, so each attempt's reply stream, whether
                // normal or taken from the exception, goes back to the ORB.
                _releaseReply(in);
            }
        }
    }

    public void DeleteProcessRequest(byte[] clientGUID, byte[] processRequestGUID) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("DeleteProcessRequest", true);
                out.write_octet_array(clientGUID, 0, clientGUID.length);
                out.write_octet_array(processRequestGUID, 0, processRequestGUID.length);
                in = _invoke(out);

                // Nothing is read because the reply body is empty; _invoke returning without an
                // exception is the whole result.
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
     * Sends the client GUID, the request GUID and the process settings, then reads back a fixed
     * 16-byte value exactly as CreateProcessRequest does.
     */
    public byte[] SubmitProcessRequest(byte[] clientGUID, byte[] requestGUID, idlProcessSettings processSettings) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("SubmitProcessRequest", true);
                out.write_octet_array(clientGUID, 0, clientGUID.length);
                out.write_octet_array(requestGUID, 0, requestGUID.length);
                // Settings are written after both GUIDs. Moving this line would shift every byte
                // the server reads.
                idlProcessSettingsHelper.write(out, processSettings);
                in = _invoke(out);
                byte[] result;
                result = new byte[16];
                in.read_octet_array(result, 0, 16);
                return result;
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
     * Fills processIds.value with a fresh array instead of returning one. The holder is not
     * touched until the reply's count has been read.
     */
    public void GetActiveProcesses(byte[] clientGUID, idlProcessIdSeqHolder processIds) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetActiveProcesses", true);
                out.write_octet_array(clientGUID, 0, clientGUID.length);
                in = _invoke(out);
                // The count is followed by 16-byte entries that carry no length of their own. With
                // a count of 3, the entries take 3 × 16 = 48 octets after the 4-byte count.
                int n110 = in.read_ulong();
                processIds.value = new byte[n110][];
                for (int i110 = 0; i110 < n110; i110++)
                {
                    // Each row gets its own 16-byte array, so no two IDs share storage.
                    processIds.value[i110] = new byte[16];
                    in.read_octet_array(processIds.value[i110], 0, 16);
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

    public boolean PauseProcess(byte[] processGUID) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("PauseProcess", true);
                out.write_octet_array(processGUID, 0, processGUID.length);
                in = _invoke(out);
                boolean result;
                result = in.read_boolean();
                return result;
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
     * Sends the process GUID and then the user and machine names, each as a count plus 16-bit
     * units, and returns the server's boolean.
     */
    public boolean ResumeProcessFromHold(byte[] processGUID, short[] userName, short[] machineName) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("ResumeProcessFromHold", true);
                out.write_octet_array(processGUID, 0, processGUID.length);
                // userName must be written before machineName. Both have the same encoding, so
                // swapping them would still decode, but with the two values exchanged.
                out.write_ulong(userName.length);
                out.write_ushort_array(userName, 0, userName.length);
                out.write_ulong(machineName.length);
                out.write_ushort_array(machineName, 0, machineName.length);
                in = _invoke(out);
                boolean result;
                result = in.read_boolean();
                return result;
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
     * Same wire shape as PauseProcess and HoldProcess: one GUID out and one boolean back. Only the
     * operation name given to _request tells the server which one to run.
     */
    public boolean StopProcess(byte[] processGUID) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("StopProcess", true);
                out.write_octet_array(processGUID, 0, processGUID.length);
                in = _invoke(out);
                boolean result;
                result = in.read_boolean();
                return result;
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
     * Sends a path of 16-bit units and fills two holders from one reply: first the group struct,
     * then the page list.
     */
    public void GetPageInfo(short[] jtPath, idlGroupNameAndRootPathHolder dfeGroup, idlPageInfoSeqHolder pages) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetPageInfo", true);
                out.write_ulong(jtPath.length);
                out.write_ushort_array(jtPath, 0, jtPath.length);
                in = _invoke(out);
                // The group struct is decoded before the page count because the reply carries it
                // first; reading the sequence first would misparse both.
                dfeGroup.value = idlGroupNameAndRootPathHelper.read(in);
                // Pages follow as a ulong count and that many helper-decoded records. A count of
                // zero leaves pages.value as an empty array, not null.
                int n120 = in.read_ulong();
                pages.value = new idlPageInfo[n120];
                for (int i120 = 0; i120 < n120; i120++)
                {
                    pages.value[i120] = idlPageInfoHelper.read(in);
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

    public boolean HoldProcess(byte[] processGUID) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("HoldProcess", true);
                out.write_octet_array(processGUID, 0, processGUID.length);
                in = _invoke(out);
                boolean result;
                result = in.read_boolean();
                return result;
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

    public boolean RemoveProcessElements(byte[] clientGUID, short[] pageElementIds) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("RemoveProcessElements", true);
                out.write_octet_array(clientGUID, 0, clientGUID.length);
                out.write_ulong(pageElementIds.length);
                // Element IDs use the signed short type. On the wire each takes two bytes, the
                // same size as the unsigned name units.
                out.write_short_array(pageElementIds, 0, pageElementIds.length);
                in = _invoke(out);
                boolean result;
                result = in.read_boolean();
                return result;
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
