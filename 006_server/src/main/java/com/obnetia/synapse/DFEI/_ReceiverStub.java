/*
 * Client-side proxy for a remote message source with a single operation: it sends a client ID and
 * decodes the returned list of message records. It uses the same retry, failure mapping and reply
 * release as the other stubs in this package.
 */
package com.obnetia.synapse.DFEI;

/**
 * Client stub of the IDL interface Receiver: marshals each call to the remote object.
 */
public class _ReceiverStub extends org.omg.CORBA.portable.ObjectImpl implements Receiver
{
    private static final String[] ids_ = { "IDL:DFEI/Receiver:1.0" };

    public String[] _ids()
    {
        return ids_;
    }

    public idlMessageContents[] GetMessages(byte[] clientId) throws idlFailure
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("GetMessages", true);
                out.write_octet_array(clientId, 0, clientId.length);
                in = _invoke(out);
                idlMessageContents[] result;
                // The count read here sizes a fresh result array, so an empty reply returns a
                // zero-length array rather than null. The clientId above goes out as bare octets
                // with no count.
                int n0 = in.read_ulong();
                result = new idlMessageContents[n0];
                for (int i0 = 0; i0 < n0; i0++)
                {
                    result[i0] = idlMessageContentsHelper.read(in);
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
}
