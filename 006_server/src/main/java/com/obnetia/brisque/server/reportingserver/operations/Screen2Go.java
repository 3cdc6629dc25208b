/*
 * Defines the Screen2Go operation. Before the job runs, it points the ticket's plate parameter set
 * at an output folder, creating the folder if needed. After the step, it reports the step's output
 * files as referenced files in one call.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.brisque.server.reportingserver.ReportingServer;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyTypes;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.DFEI.idlOperationType;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;

public class Screen2Go extends BOperation
{
    public final static String SCREEN2GO_NAME = "Screen2Go";

    public Screen2Go(BJobTicket jobTicket, String processID) throws Exception
    {
        super(jobTicket, processID);
    }

    public String getLogicName()
    {
    	return SCREEN2GO_NAME;
    }

    public void applyJobSettings(BJobTicket jobTicket, idlJobSettings settings,
        idlKeyValuePair[] keyValuePairs, int jobType) throws Exception
    {
        // Positions the ticket on this step's PrmSet/PltCtp child, then stores there, as
        // TF_FilePath, a folder built from the local job root, the optional page output path and
        // the display name. For a local root /jobs/A, page path out and display name S, the folder
        // is /jobs/A/out/S before normalizeJobPath; without a page path it is /jobs/A/S.
        jobTicket.setToStep(getLogicName(), jobType);
        jobTicket.setToChild("PrmSet", "PltCtp", false);
        
        StringBuffer path = new StringBuffer();

        path.append(ReportingServer.convert2LocalPath(Util.idlWStringToString(settings.jobRootPath)));

        String pageOutputPath = getValueByKey(keyValuePairs, idlKeyTypes.KeyType_PageOutputPath);
        
        if(pageOutputPath != null)
            path.append(File.separatorChar).append(pageOutputPath);
        
        path.append(File.separatorChar).append(getDisplayName());
        
        normalizeJobPath(path);
        
        File newPath = new File(path.toString());
        
        // An existing folder is reused. A folder that cannot be created ends the call with a
        // RuntimeException before TF_FilePath is written.
        if(!newPath.exists() && !newPath.mkdirs())
            throw new RuntimeException("failed to create the " + newPath.getAbsolutePath());

        jobTicket.getAttrHandler().setText("TF_FilePath", newPath.getAbsolutePath(), false);
    }
    
    public void finalizeStep(ActiveProcess aProcess)
    {
        String outputFiles[] = getStepOutputFiles(aProcess);
        reportAboutReferencedFiles(aProcess, outputFiles);
    }
    
	protected idlOperationType getOperationType()
	{
		return idlOperationType.OperationType_Screening;
	}
}
