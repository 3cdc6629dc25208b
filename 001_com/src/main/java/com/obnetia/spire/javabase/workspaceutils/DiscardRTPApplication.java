/*
 * Builds a discard request document for a list of jobs and hands it to a DocBeanSignalSynchronous
 * while the object is being constructed. The constructor checks its arguments and calls
 * sendDiscardRequest. That method gets a document from DataDocFactory and adds a REQUEST group
 * naming the DISCARDRTP.DODISCARDRTP function. Inside it sits a LISTDISCARDRTP group with the
 * computer and user names plus one JOB group per job. The instance keeps no state beyond its
 * signal sender, so all of its work happens within the constructor call.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

public class DiscardRTPApplication implements DocManagerDefs
{
	// _________ CONSTANTS __________________________________________________
	private static final String DISCARDRTP_FUNCTION   = "DISCARDRTP.DODISCARDRTP";
	private static final String DISCARDRTP_QUEUE      = "QUEUEIF.QUEUEJOBSIF"; 
	
	private static final String LISTDISCARDRTP_GROUP  = "LISTDISCARDRTP";
	private static final String COMPUTERNAME_PARAMETR = "COMPUTERNAME";
	private static final String USERNAME_PARAMETR     = "USERNAME";
	private static final String JOB_GROUP             = "JOB";   
	private static final String JTNAME_PARAMETR       = "JTNAME";
	private static final String NAMEDISPLAY_PARAMETR  = "NAMEDISPLAY";
	private static final String JOBID_PARAMETR        = "JobID";
	
	private static final String COOKIE_GROUP          = "Cookie";
	
	private static final String QUEUEID_PARAMETR      = "QueueID";
	private static final String QUEUESERVER_PARAMETR  = "QueueServer";	

	// __________ DATA _____________________________________________________
	private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous();
	//_______________________________________________________________________

	public DiscardRTPApplication(String   computerName,
		                         String   userName,
		                         String[] jtNames, 
		                         String[] displayNames,
		                         Integer[] jobID,
		                         IDataGroup[] cookieGroup)
    {	
	  	// A null in any of the six arguments ends construction quietly: no request is built,
	  	// nothing is signalled and the caller gets no error back.
	  	if( (computerName == null) || (userName == null) || 
		    (jtNames == null)      || (displayNames == null) ||
		    (jobID == null)        || (cookieGroup == null) )
	  	{ 
	  		return;
	  	}
	  		
		int length = jtNames.length;
		
		// Only jtNames and displayNames are compared in length. jobID and cookieGroup are read at
		// the same indexes later, so they must hold at least as many entries as jtNames. An empty
		// jtNames also sends nothing.
		if( length <= 0 || (jtNames.length != displayNames.length) ) 
			return;

		sendDiscardRequest(computerName, userName, jtNames, displayNames, jobID, cookieGroup);
    }

    private void sendDiscardRequest(String   computerName,
                                    String   userName,
			                        String[] jtNames, 
			                        String[] displayNames,
			                        Integer[] jobID,
			                        IDataGroup[] cookieGroup)
    {
    	IDataDoc request = null;
    	IDataDocFactory iDataDocFactory = null;
		
	    try
		{ 
	    	// If the factory cannot be obtained, the exception is only printed; the factory stays
	    	// null and the method ends without sending.
	    	iDataDocFactory = DataDocFactory.getInstance();
	    }
		catch(Exception exc)
		{	
	    	exc.printStackTrace();
	    }
	
		if(iDataDocFactory != null)
		{
			request = iDataDocFactory.createDataDoc();
		
			if(request != null)
			{
				// Resulting shape: REQUEST { FUNCTION, LISTDISCARDRTP { COMPUTERNAME, USERNAME,
				// JOB, JOB, ... } }.
				IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			
				if(groupRequest != null)
				{
					IDataGroup listDuplicateGroup = null;
					
	    			groupRequest.addIDataParam("FUNCTION", DISCARDRTP_FUNCTION);
	    			
	    			listDuplicateGroup = groupRequest.addIDataGroup(LISTDISCARDRTP_GROUP, "");
	     			
	    			if(listDuplicateGroup != null)
	                {
	    				listDuplicateGroup.addIDataParam(COMPUTERNAME_PARAMETR, computerName);
	    				listDuplicateGroup.addIDataParam(USERNAME_PARAMETR, userName);
	    				
	    				int Len = jtNames.length;
	    				
	    				// One JOB group is added per jtNames entry, in array order; for two names,
	    				// two JOB groups follow COMPUTERNAME and USERNAME.
	    				for(int i = 0; i < Len; i++)
	    				{
	    					IDataGroup jobGroup = listDuplicateGroup.addIDataGroup(JOB_GROUP, "");
	    					
	    					if(jobGroup != null)
	    		            {
	    						// A null entry only omits that parameter; the JOB group itself is
	    						// still added, so group positions stay aligned with the input
	    						// arrays.
	    						if(jtNames[i] != null)
	    							jobGroup.addIDataParam(JTNAME_PARAMETR, jtNames[i]);
	    						
	    						if(displayNames[i] != null)
	    							jobGroup.addIDataParam(NAMEDISPLAY_PARAMETR, displayNames[i]);
	    						
	    						// The job id is unboxed and stored as an int parameter.
	    						if(jobID[i] != null)
	    							jobGroup.addIDataParam(JOBID_PARAMETR, jobID[i].intValue());
	    						
	    					}
	    					
	    					// The cookie group at the same index is placed inside this JOB group
	    					// through addByCopy.
	    					if(cookieGroup[i] != null)
	    						jobGroup.addByCopy(cookieGroup[i]);
	    				}
	                }
	    			
					// The signal is sent whenever REQUEST exists, even if LISTDISCARDRTP could not
					// be added, in which case the document carries only the FUNCTION parameter.
					if (m_DocBeanSignalSynchronous != null)
						m_DocBeanSignalSynchronous.sendSignal(request);
				}			
			}    
		}
    }
}
