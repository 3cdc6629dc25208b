/*
 * Builds a duplicate request for a list of jobs and hands it to a DocBeanSignalSynchronous during
 * construction. The constructor checks its arguments and calls sendDuplicateRequest. That method
 * asks DataDocFactory for a document and adds a REQUEST group naming the DUPLICATE.DODUPLICATE
 * function. It also adds a LISTDUPLICATE group with the computer name, user name and one JOB group
 * per job. Nothing but the sender is kept after the signal is sent.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

public class DuplicateApplication implements DocManagerDefs
{
	// _________ CONSTANTS __________________________________________________
	private static final String DUPLICATE_FUNCTION   = "DUPLICATE.DODUPLICATE";
	
	private static final String LISTDUPLICATE_GROUP  = "LISTDUPLICATE";
	private static final String COMPUTERNAME_PARAMETR= "COMPUTERNAME";
	private static final String USERNAME_PARAMETR    = "USERNAME";
	private static final String JOB_GROUP            = "JOB";   
	private static final String JTNAME_PARAMETR      = "JTNAME";
	private static final String NAMEDISPLAY_PARAMETR = "NAMEDISPLAY";
	
	// __________ DATA _____________________________________________________
	private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous();
	//_______________________________________________________________________

	public DuplicateApplication(String   computerName,
		                        String   userName,
		                        String[] jtNames, 
		                        String[] displayNames)
    {	
	  	// A null argument ends construction silently, with no request sent.
	  	if( (computerName == null) || (userName == null) || 
		    (jtNames == null)      || (displayNames == null) )
	  	{ 
	  		return;
	  	}
	  		
		int length = jtNames.length;
		
		// The two name arrays are read with the same index, so unequal lengths are refused here;
		// an empty list is refused too.
		if( length <= 0 || (jtNames.length != displayNames.length) ) 
			return;

		sendDuplicateRequest(computerName, userName, jtNames, displayNames);
    }

    private void sendDuplicateRequest(String   computerName,
                                      String   userName,
			                          String[] jtNames, 
			                          String[] displayNames)
    {
    	IDataDoc request = null;
    	IDataDocFactory iDataDocFactory = null;
		
	    try
		{ 
	    	// A failure here is only printed; with no factory the method sends nothing.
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
				IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			
				if(groupRequest != null)
				{
					IDataGroup listDuplicateGroup = null;
					
	    			groupRequest.addIDataParam("FUNCTION", DUPLICATE_FUNCTION);
	    			
	    			listDuplicateGroup = groupRequest.addIDataGroup(LISTDUPLICATE_GROUP, "");
	     			
	    			if(listDuplicateGroup != null)
	                {
	    				listDuplicateGroup.addIDataParam(COMPUTERNAME_PARAMETR, computerName);
	    				listDuplicateGroup.addIDataParam(USERNAME_PARAMETR, userName);
	    				
	    				// Each index yields one JOB group. For jtNames {a, b} and displayNames {A,
	    				// B}, the first group holds JTNAME a and NAMEDISPLAY A, and the second
	    				// holds b and B.
	    				for(int i = 0; i < jtNames.length; i++)
	    				{
	    					IDataGroup jobGroup = listDuplicateGroup.addIDataGroup(JOB_GROUP, "");
	    					
	    					if(jobGroup != null)
	    		            {
	    						// A null entry leaves out just that parameter and keeps the JOB
	    						// group in place.
	    						if(jtNames[i] != null)
	    							jobGroup.addIDataParam(JTNAME_PARAMETR, jtNames[i]);
	    						
	    						if(displayNames[i] != null)
	    						    jobGroup.addIDataParam(NAMEDISPLAY_PARAMETR, displayNames[i]);
	    					}
	    				}
	                }
	    			
					// Sending depends only on the REQUEST group; if LISTDUPLICATE could not be
					// added, the document still goes out with the FUNCTION parameter alone.
					if (m_DocBeanSignalSynchronous != null)
						m_DocBeanSignalSynchronous.sendSignal(request);
				}			
			}    
		}
    }
}
