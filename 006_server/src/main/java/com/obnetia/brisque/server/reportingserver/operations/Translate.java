/*
 * Defines the format conversion operation. applyJobSettings prepares and records the
 * high-resolution output folder on the ticket, and finalizeStep sends one report per output file,
 * chosen by what the file turns out to be.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.brisque.server.reportingserver.ReportingServer;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyTypes;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.DFEI.idlOperationType;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;

public class Translate extends BOperation
{
    public static final String TRANSLATE_NAME = "translate";

    public Translate(BJobTicket jobTicket, String processID)
    	throws Exception
    {
        super(jobTicket, processID);
    }

    public String getLogicName()
    {
    	return TRANSLATE_NAME;
    }

    public void applyJobSettings(BJobTicket jobTicket, idlJobSettings settings,
        idlKeyValuePair[] keyValuePairs, int jobType) throws Exception
    {
    	// Uses the same folder building as Screen2Go but without the display name: the local job
    	// root plus the optional page output path. For example, /jobs/A plus out gives
    	// /jobs/A/out, and the result is just /jobs/A when no page path is set. The folder is
    	// created if missing, and its absolute path is stored as TF_HiRes under the
    	// translate-DIALOGUE parameter set.
    	jobTicket.setToStep(TRANSLATE_NAME, jobType);
    	jobTicket.setToChild("PrmSet", "translate-DIALOGUE", false);
        
        StringBuffer path = new StringBuffer();

        path.append(
            ReportingServer.convert2LocalPath(Util.idlWStringToString(settings.jobRootPath)));

        String pageOutputPath = getValueByKey(keyValuePairs, idlKeyTypes.KeyType_PageOutputPath);
        
        if(pageOutputPath != null)
            path.append(File.separatorChar).append(pageOutputPath);
        
        normalizeJobPath(path);
        
        File newPath = new File(path.toString());
        
        if(!newPath.exists() && !newPath.mkdirs())
            throw new RuntimeException("failed to create the " + newPath.getAbsolutePath());

        jobTicket.getAttrHandler().setText("TF_HiRes", newPath.getAbsolutePath(), false);
    }
    
    public void finalizeStep(ActiveProcess aProcess)
    {
        String outputFiles[] = getStepOutputFiles(aProcess);
        System.out.println("finalize Translate, output files list length="+outputFiles.length);
        // Each output file gets exactly one report. Imposition directories are reported as
        // imposition creation, paths whose Ftyper specific type is job_directory as created pages,
        // and everything else as referenced files. The imposition check runs first, so a path that
        // matches both is reported as an imposition.
        for(int i=0; i<outputFiles.length; i++)
        {
        	Ftyper aTyper = new Ftyper(outputFiles[i], 6);
        	if(Ftyper.isAnImpositionDir(outputFiles[i]) )
        	{
        		reportAboutImpositionCreation(aProcess, new String[]{outputFiles[i]});
        	}
        	else if( (aTyper.specificType()).equals( "job_directory") )
        	{
                reportAboutCreatedPages(aProcess, outputFiles[i]);
        	}
        	else
        	{
                reportAboutReferencedFiles(aProcess, new String[]{outputFiles[i]});
        	}
        	// Each pass creates its own typer and closes it after that file's report.
        	aTyper.closeFtyper();
        }    	
    }
    
	protected idlOperationType getOperationType()
	{
		return idlOperationType.OperationType_FormatConversion;
	}
}
