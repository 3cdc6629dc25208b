/*
 * Serves the process server CORBA interface and is published under the two-part name
 * DFE_API/DFEI_ProcessServer. Requests resolve the calling client by GUID in DFERegistry and
 * delegate to it. CreateProcessRequest builds a ProcessRequest and returns its GUID, which
 * SubmitProcessRequest later takes to start processing. StopProcess sends a stop command for the
 * job tickets of a running process, and GetPageInfo describes page files through PageInfoUtils.
 * Failures reach callers as idlFailure carrying the message as a wide string.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.synapse.DFEI.ProcessServerPOA;
import com.obnetia.synapse.DFEI.idlFailure;
import com.obnetia.synapse.DFEI.idlGroupNameAndRootPath;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.DFEI.idlOptionalPath;
import com.obnetia.synapse.DFEI.idlPageInfo;
import com.obnetia.synapse.DFEI.idlProcessElement;
import com.obnetia.synapse.DFEI.idlProcessSettings;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import org.omg.CosNaming.NameComponent;
import org.omg.PortableServer.POA;

public class ProcessServer_impl extends ProcessServerPOA
{
    private POA poa_;
    NameComponent name[];
    public ProcessServer_impl(POA poa)
    {
        this.poa_ = poa;
        // getNameComponent returns this array itself, not a copy.
        name = new NameComponent[2];
        name[0] = new NameComponent();
        name[0].id = "DFE_API";
        name[0].kind = "";
        name[1] = new NameComponent();
        name[1].id = "DFEI_ProcessServer";
        name[1].kind = "";
    }
    public POA _default_POA()
    {
        // Falls back to the inherited default POA when none was supplied.
        if (poa_ != null)
        {
            return poa_;
        }
        return super._default_POA();    
    }
    public NameComponent[] getNameComponent()
    {
        return name; 
    }
    public byte[] CreateProcessRequest(byte[] clientGUID, byte[] targetGUID, idlProcessElement[] inputPaths, boolean useParent,
    idlKeyValuePair[] keysAndValues, idlJobSettings jobSettings, short[] userName, short[] machineName) throws idlFailure
    {
        try
        {
            DFEClient client = DFERegistry.getClient(clientGUID);
            if (client == null)
                throw new RuntimeException("DFEClient not registered");
            ProcessRequest request = null;
            // The target GUID is tried as a template first and only then as an operation, so a
            // GUID known as both is handled as a template.
            BTemplate templ = DFERegistry.getTemplate(targetGUID);
            if (templ == null)
            {
                BOperation bo = DFERegistry.getOperation(targetGUID);
                if (bo == null)
                    throw new RuntimeException("Operation or Template not found");
                request = new ProcessRequest(client, bo, inputPaths, jobSettings, keysAndValues, userName, machineName, useParent);
            }
            else
                request = new ProcessRequest(client, templ, inputPaths, jobSettings, keysAndValues, userName, machineName, useParent);
            // The request is added to the client only after its construction has succeeded.
            client.addProcessRequest(request);
            return request.getGUID();
        }
        catch(Throwable e)
        {
            System.out.println("*******************");
            e.printStackTrace();
            throw new idlFailure((short)0, new short[][]{Util.StringToIdlWString(e.getMessage())}, new short[0]);
        }                                                           
    }
    public void DeleteProcessRequest(byte[] clientGUID, byte[] processRequestGUID) throws com.obnetia.synapse.DFEI.idlFailure
    {
        // Only an unknown client is reported here; failures from the delete itself are not
        // wrapped.
        DFEClient client = DFERegistry.getClient(clientGUID);
        if (client == null)
            throw new idlFailure((short)0, new short[][]{}, Util.StringToIdlWString("DFEClient not registered"));
        client.deleteProcessRequest(processRequestGUID);
    }
    public byte[] SubmitProcessRequest(byte[] clientGUID, byte[] requestGUID, idlProcessSettings processSettings) throws com.obnetia.synapse.DFEI.idlFailure
    {
        try
        {
            DFEClient client = DFERegistry.getClient(clientGUID);
            if (client == null)
                throw new idlFailure((short)0, new short[][]{}, Util.StringToIdlWString("DFEClient not found"));
            byte[] suggestedProcessId = client.submitProcessRequest(requestGUID, processSettings);
            // The registry's persistent store is written after each successful submit, before the
            // suggested process id is returned.
            DFERegistry.updatePersistentStore();
            return suggestedProcessId;
        }
        catch(Throwable e)
        {
            e.printStackTrace();
            throw new idlFailure((short)0, new short[][]{}, Util.StringToIdlWString(e.getMessage()));
        }
    }
    public void GetActiveProcesses(byte[] clientGUID, com.obnetia.synapse.DFEI.idlProcessIdSeqHolder processIds) throws com.obnetia.synapse.DFEI.idlFailure
    {
        try
        {
        	Vector v = DFERegistry.getActiveProcesses(clientGUID); 
        	// Each row is then replaced by the GUID array from the registry, so the 16-byte rows
        	// allocated here are not kept.
        	processIds.value = new byte[v.size()][16];
        	for (int i=0;i<v.size();i++)
        		processIds.value[i] = (byte[])v.get(i);
        }
        catch(Throwable e)
        {
            e.printStackTrace();
            throw new idlFailure((short)0, new short[][]{}, Util.StringToIdlWString(e.getMessage()));
        }
    }
    public boolean PauseProcess(byte[] processGUID) throws com.obnetia.synapse.DFEI.idlFailure
    {
        //$$ TBD
        return false;
    }
    public boolean ResumeProcessFromHold(byte[] processGUID, short[] userName, short[] machineName) throws com.obnetia.synapse.DFEI.idlFailure
    {
        //$$ TBD
        return false;
    }
    public boolean StopProcess(byte[] processGUID) throws com.obnetia.synapse.DFEI.idlFailure
    {
    	 Properties props = new Properties();
    	 
    	 // Builds a property command: mt set to 3, j.count, and one j.<n>.filename per matching
    	 // ticket numbered from 1; two matches give j.count=2, j.1.filename and j.2.filename.
    	 props.put("mt","3"); 
    	 props.put("j.count","1");
    	 //get jts by process GUID
    	 Vector jts = DFERegistry.getActiveProcessesByGuid(processGUID);
    	 for (int i=0;i<jts.size();i++)
    	 {
    		props.put("j.count",Integer.toString(jts.size()));
     	 	ActiveProcess ap = (ActiveProcess)jts.get(i);
     	 	props.put("j."+(i+1)+".filename",ap.getJTName());
    	 }
    	 // The command runs even when no ticket matched; the return value tells the caller whether
    	 // any did.
    	 BrisqueDFEListeners.bCenter.executeCommand(props);
    	 System.out.println("StopProcess executeCommand:");
    	 BrisqueDFEListeners.printProperties(props);
    	 return jts.size() != 0;
    }
    
   public void GetPageInfo(
    	short[] jtPath, 
    	com.obnetia.synapse.DFEI.idlGroupNameAndRootPathHolder dfeGroup, 
    	com.obnetia.synapse.DFEI.idlPageInfoSeqHolder pages) 
    throws com.obnetia.synapse.DFEI.idlFailure
    {
    	String path = null;   
    	File subdir = null;
        try
        {
            path = ReportingServer.convert2LocalPath(Util.idlWStringToString(jtPath));
            idlGroupNameAndRootPath rootPath = new idlGroupNameAndRootPath();
            subdir = new File(path);
            // listFiles returns null when path is not a directory, so a null or empty result sends
            // the path to the single-page branch.
            File[] pageFiles = subdir.listFiles(BOperation.pageFilter);
            if (pageFiles != null && pageFiles.length > 0)
            {
	            idlPageInfo[] idlPages = new idlPageInfo[pageFiles.length];
	            for (int i=0;i<pageFiles.length;i++)
	            	idlPages[i] = PageInfoUtils.getPageInfo(pageFiles[i]);
	            // For a directory, the group takes the directory's name and its URL becomes the
	            // root path.
	            rootPath.optionalRootPath = new idlOptionalPath(true, Util.StringToIdlWString(ReportingServer.convertLocal2Url(path)) );
	    		  rootPath.groupName = Util.StringToIdlWString(subdir.getName());
	            dfeGroup.value = rootPath;
	            pages.value = idlPages;
            }
            else // one page
            {
            	// A single page gets no root path and an empty group name.
            	File singlePage = subdir;
            	subdir = singlePage.getParentFile();
	            idlPageInfo[] idlPages = new idlPageInfo[1];
	            rootPath.optionalRootPath = new idlOptionalPath(false,  Util.StringToIdlWString(""));
	            rootPath.groupName = Util.StringToIdlWString("");
	            idlPages[0] = PageInfoUtils.getPageInfo(singlePage);
	            dfeGroup.value = rootPath;
	            pages.value = idlPages;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // The local path is appended so the error shows which input failed.
            throw new idlFailure((short)0, new short[][]{}, Util.StringToIdlWString("Error :" + e.getMessage() + "\n for path : " + path));
        }
    }
    /**
     * Returns false for every GUID, as RemoveProcessElements does for every id list.
     */
    public boolean HoldProcess(byte[] processGUID) throws com.obnetia.synapse.DFEI.idlFailure
    {
        return false;
    }
    public boolean RemoveProcessElements(byte[] clientGUID, short[] pageElementIds) throws com.obnetia.synapse.DFEI.idlFailure
    {
        return false;
    }
}
