/*
 * Client-side proxy for a remote template service whose calls return operation descriptions,
 * template groups and templates. Each method writes its arguments, sends the request, and decodes
 * sequences of helper-encoded records from the reply, either as a return value or into holders.
 * The retry loop, the idlFailure and UNKNOWN mapping and the reply release follow the same pattern
 * as the other stubs in this package.
 */
package com.obnetia.synapse.DFEI;

/**
 * Client stub of the IDL interface ProcessTemplateServer: marshals each call to the remote object.
 */
public class _ProcessTemplateServerStub extends org.omg.CORBA.portable.ObjectImpl implements ProcessTemplateServer
{
    /**
     * Type ID that this stub reports through _ids().
     */
    private static final String[] ids_ = { "IDL:DFEI/ProcessTemplateServer:1.0" };

    public String[] _ids()
    {
        return ids_;
    }

    /**
     * Takes no arguments, so the request body is empty. The reply is a ulong count followed by
     * that many operation records, returned as a new array.
     */
    public idlOperation[] GetAvailableOperations() throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetAvailableOperations", true);

                in = _invoke(out);
                idlOperation[] result;
                int n0 = in.read_ulong();
                result = new idlOperation[n0];
                for (int i0 = 0; i0 < n0; i0++)
                {
                    result[i0] = idlOperationHelper.read(in);
                }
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
     * Sends one group ID and fills two holders, groups first and then templates, in the order the
     * reply carries them.
     */
    public void GetProcessTemplateGroupChildren(byte[] processTemplateGroupId, idlProcessTemplateGroupSeqHolder processTemplateGroups, idlProcessTemplateSeqHolder processTemplates) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetProcessTemplateGroupChildren", true);
                // The group ID goes out as raw octets with no count, so its length must match what
                // the server reads.
                out.write_octet_array(processTemplateGroupId, 0, processTemplateGroupId.length);
                in = _invoke(out);
                // Each list is a count plus records. If reading the templates fails after the
                // groups were read, processTemplateGroups already holds the new groups while
                // processTemplates keeps its old value.
                int n110 = in.read_ulong();
                processTemplateGroups.value = new idlProcessTemplateGroup[n110];
                for (int i110 = 0; i110 < n110; i110++)
                {
                    processTemplateGroups.value[i110] = idlProcessTemplateGroupHelper.read(in);
                }
                int n120 = in.read_ulong();
                processTemplates.value = new idlProcessTemplate[n120];
                for (int i120 = 0; i120 < n120; i120++)
                {
                    processTemplates.value[i120] = idlProcessTemplateHelper.read(in);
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
     * Asks for several groups at once and gets back the groups found plus a list of per-item
     * errors. This method does not check either list's length against the number of IDs sent.
     */
    public void GetProcessTemplateGroups(byte[][] processTemplateGroupIds, idlProcessTemplateGroupSeqHolder processTemplateGroups, idlItemErrorSeqHolder listOfErrors) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetProcessTemplateGroups", true);
                // Writes the ID count, then each ID's bytes with no per-ID count, so every ID must
                // have the size the server expects. A null entry throws NullPointerException while
                // the request is still being built.
                out.write_ulong(processTemplateGroupIds.length);
                for (int i0 = 0; i0 < processTemplateGroupIds.length; i0++)
                {
                    out.write_octet_array(processTemplateGroupIds[i0], 0, processTemplateGroupIds[i0].length);
                }
                in = _invoke(out);
                // Groups come first in the reply and errors second; this order must match the
                // server's.
                int n110 = in.read_ulong();
                processTemplateGroups.value = new idlProcessTemplateGroup[n110];
                for (int i110 = 0; i110 < n110; i110++)
                {
                    processTemplateGroups.value[i110] = idlProcessTemplateGroupHelper.read(in);
                }
                int n120 = in.read_ulong();
                listOfErrors.value = new idlItemError[n120];
                for (int i120 = 0; i120 < n120; i120++)
                {
                    listOfErrors.value[i120] = idlItemErrorHelper.read(in);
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
     * Same request and reply shape as GetProcessTemplateGroups, but for templates: IDs go out, and
     * a template list and an error list come back into the holders.
     */
    public void GetProcessTemplates(byte[][] processTemplateIds, idlProcessTemplateSeqHolder processTemplates, idlItemErrorSeqHolder listOfErrors) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetProcessTemplates", true);
                out.write_ulong(processTemplateIds.length);
                for (int i0 = 0; i0 < processTemplateIds.length; i0++)
                {
                    out.write_octet_array(processTemplateIds[i0], 0, processTemplateIds[i0].length);
                }
                in = _invoke(out);
                int n110 = in.read_ulong();
                processTemplates.value = new idlProcessTemplate[n110];
                for (int i110 = 0; i110 < n110; i110++)
                {
                    processTemplates.value[i110] = idlProcessTemplateHelper.read(in);
                }
                // An empty error sequence gives listOfErrors.value a zero-length array, so callers
                // can test its length without a null check.
                int n120 = in.read_ulong();
                listOfErrors.value = new idlItemError[n120];
                for (int i120 = 0; i120 < n120; i120++)
                {
                    listOfErrors.value[i120] = idlItemErrorHelper.read(in);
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
}
