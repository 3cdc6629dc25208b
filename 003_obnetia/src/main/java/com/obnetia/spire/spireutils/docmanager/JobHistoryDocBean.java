/*
 * Builds a job-history request for one job, sends it through the inherited DocBean send path, and
 * turns replies into one GroupAddedEvent for listeners. A single instance is created on the first
 * getInstance call. Send writes a REQUEST group holding the function name, job ID, JT path,
 * language and template name. parseData acts only when getCurrentInfo returns a document and the
 * reply holds an EventAddMessage group.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

public class JobHistoryDocBean  extends DocBean implements DocManagerDefs
{
    private static JobHistoryDocBean instance = null;
	private final String IT_VALUE = "132";
	private final String FUNCTION_NAME = "JobHistory.GetAllJobHistoryInfo";
	private final String TEMPLATE_NAME_VALUE = "JobHistoryInfoTemplate";
	/**
	 * Replaced on every Send call, so it holds only the latest request.
	 */
	private IDataDoc request;

    private  JobHistoryDocBean()
    {
        super("JOBHISTORY", null);
    }
    
    public static JobHistoryDocBean getInstance()
    {
        if(instance == null)
            instance = new JobHistoryDocBean();

        return instance;
    }
    //--------------------------------------------------------------------------
    public void Send (int jobID,String JTPath,String language  )
    {
    	try
    	{
	        IDataDocFactory factory = DataDocFactory.getInstance();
	        request = factory.createDataDoc();
	        IDataGroup groupRequest = request.getBody().addIDataGroup( "REQUEST","" );
	        groupRequest.addIDataParam( "FUNCTION", FUNCTION_NAME );
	        
	        // The job ID goes out as a string, with the IT attribute set to the fixed value.
	        IDataParam param1 = groupRequest.addIDataParam( "JobID",	Integer.toString(jobID) );
	        param1.setAttribute("IT", IT_VALUE);
	        groupRequest.addIDataParam( "JTPath",		JTPath );
	        groupRequest.addIDataParam( "Language",		language );
	        groupRequest.addIDataParam( "TemplateName",	TEMPLATE_NAME_VALUE );
	        Send(request);
    	}
    	catch (Exception e)
    	{
    		e.getMessage();
    	}

    }
    
	public void parseData(IDataGroup data)
	{
        try {
			IDataDoc doc = getCurrentInfo();
			if(doc!= null){
				IDataGroup eventAddGroup = (data.getIDataGroupByName("EventAddMessage"));
				if (eventAddGroup != null){
					IDataGroup currentGroup = null;
					Vector groupMessageVector = new Vector();
					// Walks the children with nextIDataGroup until it returns null, keeping only
					// groups named MessageInfo.
					while(true){
						currentGroup = eventAddGroup.nextIDataGroup();
						if (currentGroup == null){
							break;
						}
						else{
							String name = currentGroup.getName();
							if (name.equals("MessageInfo")){
								groupMessageVector.add(currentGroup);
							}
						}
					}
					IDataGroup eventAllReadyGroup = (data.getIDataGroupByName("EventAllRequestReady"));
					if (eventAllReadyGroup != null){
						// The ready group is appended after all messages, so it is always the last
						// element. With no messages and no ready group, an event with an empty
						// vector still fires.
						groupMessageVector.add(eventAllReadyGroup);
					}
					GroupAddedEvent addEvent =  new GroupAddedEvent(groupMessageVector);
					fireDataGroup(addEvent);			
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}	
		
	}
	
}
