/*
 * Defines the versioning operation, whose finalize step reports each output file as a source of
 * created pages.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

public class Versioning extends BOperation
{
    public final static String VERSIONING_NAME = "Versioning";

    public Versioning(BJobTicket jobTicket, String processID)
        throws Exception
    {
    	super(jobTicket, processID);
    }

    public String getLogicName()
    {
    	return VERSIONING_NAME;
    }

	public void finalizeStep(ActiveProcess aProcess)
	{
		String outputFiles[] = getStepOutputFiles(aProcess);
		
		// reportAboutCreatedPages takes a single path, so files are reported one call at a time in
		// list order; an empty list reports nothing.
		for(int i=0; i<outputFiles.length; i++)
		{
			reportAboutCreatedPages(aProcess, outputFiles[i]);
		}
	}
}
