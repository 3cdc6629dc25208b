/*
 * Unmarshals incoming DFEI::ProcessServer requests, calls the matching abstract operation and
 * marshals its reply. _invoke looks the operation name up in a sorted table and reads the
 * arguments in exactly the order and form the IDL gives them. It creates the reply only after the
 * operation returns, so an idlFailure can still become an exception reply. _this and
 * _all_interfaces give the ORB this servant's reference and repository id.
 */
package com.obnetia.synapse.DFEI;

/**
 * Servant base of the IDL interface DFEI::ProcessServer: dispatches the requests to the operations.
 */
public abstract class ProcessServerPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ProcessServerOperations
{
    /**
     * The single repository id, the same string ProcessServerHelper.id() returns.
     */
    private static final String[] ids_ = { "IDL:DFEI/ProcessServer:1.0" };
    /**
     * This table must stay in ascending alphabetical order: _invoke finds a name by binary search,
     * and the name's index is its case number. Adding or reordering a name therefore means
     * renumbering the switch. For example, "HoldProcess" sits at index 4, which is the case that
     * calls HoldProcess.
     */
    private static final String[] operations_ = { "CreateProcessRequest", "DeleteProcessRequest", "GetActiveProcesses", "GetPageInfo", "HoldProcess", "PauseProcess", "RemoveProcessElements", "ResumeProcessFromHold", "StopProcess", "SubmitProcessRequest" };

    /**
     * The reference of this servant, also while another servant's request runs (the ORB's
     * _this_object() would then give the target of that request).
     */
    public ProcessServer _this()
    {
        try
        {
            // Asks the default POA for the reference it holds for this servant. The POA throws
            // ServantNotActive if the servant has not been activated there, and WrongPolicy if its
            // policies do not allow this lookup.
            return ProcessServerHelper.narrow(_default_POA().servant_to_reference(this));
        }
        catch (org.omg.PortableServer.POAPackage.ServantNotActive ex)
        {
            // Falls back to the Servant's own lookup, which can activate the servant implicitly.
            return ProcessServerHelper.narrow(super._this_object());
        }
        catch (org.omg.PortableServer.POAPackage.WrongPolicy ex)
        {
            return ProcessServerHelper.narrow(super._this_object());
        }
    }

    public ProcessServer _this(org.omg.CORBA.ORB orb)
    {
        // Takes the reference through the given ORB instead of the default POA.
        return ProcessServerHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids_;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // A name that is not in the table gives a negative index, which falls to the default case.
        int i = java.util.Arrays.binarySearch(operations_, method);
        try
        {
            switch (i)
            {
            case 0:
            {
                byte[] clientGUID;
                clientGUID = new byte[16];
                // A GUID travels as exactly 16 octets with no length prefix, so both sides must
                // agree on that size.
                in.read_octet_array(clientGUID, 0, 16);
                byte[] targetGUID;
                targetGUID = new byte[16];
                in.read_octet_array(targetGUID, 0, 16);
                idlProcessElement[] inputPaths;
                // A sequence carries its count first. read_ulong returns the count as a Java int,
                // and that int sizes the array directly.
                int n120 = in.read_ulong();
                inputPaths = new idlProcessElement[n120];
                for (int i120 = 0; i120 < n120; i120++)
                {
                    inputPaths[i120] = idlProcessElementHelper.read(in);
                }
                boolean useParent;
                useParent = in.read_boolean();
                idlKeyValuePair[] keysAndValues;
                int n140 = in.read_ulong();
                keysAndValues = new idlKeyValuePair[n140];
                for (int i140 = 0; i140 < n140; i140++)
                {
                    keysAndValues[i140] = idlKeyValuePairHelper.read(in);
                }
                idlJobSettings jobSettings;
                // The order is fixed: the job settings struct comes after the key-value sequence
                // and before the two names.
                jobSettings = idlJobSettingsHelper.read(in);
                short[] userName;
                int n160 = in.read_ulong();
                userName = new short[n160];
                // A name is a count followed by that many unsigned 16-bit units, read straight
                // into the short array.
                in.read_ushort_array(userName, 0, n160);
                short[] machineName;
                int n170 = in.read_ulong();
                machineName = new short[n170];
                in.read_ushort_array(machineName, 0, n170);
                // The reply is created only after the call returns, so if idlFailure is thrown no
                // normal reply has been started.
                byte[] result = CreateProcessRequest(clientGUID, targetGUID, inputPaths, useParent, keysAndValues, jobSettings, userName, machineName);
                out = handler.createReply();
                // The result octets go out raw with no count, in the same form as the 16-octet
                // GUID arguments, so the client reads a fixed size.
                out.write_octet_array(result, 0, result.length);
                break;
            }
            case 1:
            {
                byte[] clientGUID;
                clientGUID = new byte[16];
                in.read_octet_array(clientGUID, 0, 16);
                byte[] processRequestGUID;
                processRequestGUID = new byte[16];
                in.read_octet_array(processRequestGUID, 0, 16);
                DeleteProcessRequest(clientGUID, processRequestGUID);
                // A void operation still needs an empty reply so that the client's call completes.
                out = handler.createReply();
                break;
            }
            case 2:
            {
                byte[] clientGUID;
                clientGUID = new byte[16];
                in.read_octet_array(clientGUID, 0, 16);
                // A fresh holder that the operation fills. Its value must not be left null,
                // because the value's length is written next.
                idlProcessIdSeqHolder processIds = new idlProcessIdSeqHolder();
                GetActiveProcesses(clientGUID, processIds);
                out = handler.createReply();
                // A sequence of ids is written as the count, then each id's octets with no count
                // of its own. For example, two 16-octet ids give a count of 2 followed by 32
                // octets.
                out.write_ulong(processIds.value.length);
                for (int i0 = 0; i0 < processIds.value.length; i0++)
                {
                    out.write_octet_array(processIds.value[i0], 0, processIds.value[i0].length);
                }
                break;
            }
            case 3:
            {
                short[] jtPath;
                int n100 = in.read_ulong();
                jtPath = new short[n100];
                in.read_ushort_array(jtPath, 0, n100);
                idlGroupNameAndRootPathHolder dfeGroup = new idlGroupNameAndRootPathHolder();
                idlPageInfoSeqHolder pages = new idlPageInfoSeqHolder();
                GetPageInfo(jtPath, dfeGroup, pages);
                out = handler.createReply();
                // Out values go back in parameter order: the group struct first, then the page
                // count, then each page.
                idlGroupNameAndRootPathHelper.write(out, dfeGroup.value);
                out.write_ulong(pages.value.length);
                for (int i0 = 0; i0 < pages.value.length; i0++)
                {
                    idlPageInfoHelper.write(out, pages.value[i0]);
                }
                break;
            }
            case 4:
            {
                byte[] processGUID;
                processGUID = new byte[16];
                in.read_octet_array(processGUID, 0, 16);
                boolean result = HoldProcess(processGUID);
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 5:
            {
                byte[] processGUID;
                processGUID = new byte[16];
                in.read_octet_array(processGUID, 0, 16);
                boolean result = PauseProcess(processGUID);
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 6:
            {
                byte[] clientGUID;
                clientGUID = new byte[16];
                in.read_octet_array(clientGUID, 0, 16);
                short[] pageElementIds;
                int n110 = in.read_ulong();
                pageElementIds = new short[n110];
                // The element ids are a count followed by that many 16-bit values.
                in.read_short_array(pageElementIds, 0, n110);
                boolean result = RemoveProcessElements(clientGUID, pageElementIds);
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 7:
            {
                byte[] processGUID;
                processGUID = new byte[16];
                in.read_octet_array(processGUID, 0, 16);
                short[] userName;
                int n110 = in.read_ulong();
                userName = new short[n110];
                in.read_ushort_array(userName, 0, n110);
                short[] machineName;
                int n120 = in.read_ulong();
                machineName = new short[n120];
                in.read_ushort_array(machineName, 0, n120);
                // Arguments are read in IDL order: the GUID, then the user name, then the machine
                // name.
                boolean result = ResumeProcessFromHold(processGUID, userName, machineName);
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 8:
            {
                byte[] processGUID;
                processGUID = new byte[16];
                in.read_octet_array(processGUID, 0, 16);
                boolean result = StopProcess(processGUID);
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 9:
            {
                byte[] clientGUID;
                clientGUID = new byte[16];
                in.read_octet_array(clientGUID, 0, 16);
                byte[] requestGUID;
                requestGUID = new byte[16];
                in.read_octet_array(requestGUID, 0, 16);
                idlProcessSettings processSettings;
                // The settings struct comes last, after the two 16-octet GUIDs.
                processSettings = idlProcessSettingsHelper.read(in);
                byte[] result = SubmitProcessRequest(clientGUID, requestGUID, processSettings);
                out = handler.createReply();
                out.write_octet_array(result, 0, result.length);
                break;
            }
            default:
                // This is a system exception raised outside the idlFailure catch, so it propagates
                // out of _invoke to the ORB.
                throw new org.omg.CORBA.BAD_OPERATION(method);
            }
        }
        catch (idlFailure ex)
        {
            // A fresh exception reply is created here, and idlFailureHelper marshals the caught
            // exception into it.
            out = handler.createExceptionReply();
            idlFailureHelper.write(out, ex);
        }
        // The stream is returned for the ORB to send. Any exception other than idlFailure leaves
        // _invoke before this point.
        return out;
    }
}
