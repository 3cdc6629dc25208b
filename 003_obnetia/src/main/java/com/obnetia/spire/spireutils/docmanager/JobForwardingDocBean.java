package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

/**
 * The instance of this class is used for
 * sending to the DataDocServer in 
 * synchronous mode a request to forward
 * jobs of a queue to a storage or print destination.
 */
   
public class JobForwardingDocBean extends DocBeanSignalSynchronous
                                  implements DocManagerDefs 
{
	//Constants definition
	private static String 	FORWARDJOB  			= "FORWARDJOB.ForwardJob";
	private static String 	GROUP_DESTINATION_INFO 	= "DestinationInfo";
	private static String 	PARAM_HOST 				= "HostName";
	private static String 	PARAM_PRODUCT 			= "ProductID";
	private static String 	PARAM_VERSION 			= "Version";
	private static String 	PARAM_JF_VERSION 		= "JFVersion";
	private static String 	PARAM_FLOW_TYPE 		= "DestJobFlowType";
	private static int   	FORWARD_TO_STORAGE		= 1;
	private static int   	FORWARD_TO_PRINT		= 2;
	//--------------------------------------------------------------------------
	private static String 	GROUP_FORWARD_JOB_INFO 	= "ForwardJobInfo";
	private static String 	ATTR_JOB_ID 			= "JobID";
	private static String 	GROUP_COOKIE 			= "Cookie";
	private static String 	PARAM_QUEUE_ID 			= "QueueID";
	private static String 	PARAM_QUEUE_SERVER 		= "QueueServer";
	private static String 	PARAM_JOB_NAME 			= "JobName";
	private static String 	PARAM_JOB_TYPE 			= "JobType";
	private static String 	PARAM_JOB_DATA_TYPE		= "JobDataType";
	private static String 	PARAM_JOB_DISPLAY_NAME 	= "JobDisplayName";
	private static String 	PARAM_JT_NAME 			= "JTName";
	private static String 	PARAM_JOB_SIZE 			= "JobSize";
	private static String 	PARAM_FILE_SIZE 		= "FileSize";
	private static String 	PARAM_INPUT_FILE_TYPE 	= "InputFileType";
	

    private static JobForwardingDocBean thisBean = null;

	private QueueDocBean queueDocBean = null;
	
    /**
     * Const. Creates object of this class.
     */
	private JobForwardingDocBean()
	{
		queueDocBean = QueueDocBean.getInstance();
	}
    
    //--------------------------------------------------------------------------
    /**
     * Creates new instance or get current instance of this class.
     */
    public static JobForwardingDocBean getInstance()
    {
        // The instance is created lazily without synchronization, so this should only be called
        // from one thread, or two instances may be made.
        if(thisBean == null)
            thisBean = new JobForwardingDocBean();

        return thisBean;
    }
    //--------------------------------------------------------------------------
    /**
     * Form and send to the DataDocServer list of JobID in 
     * QueaName queue to be forwarding to storage or Print
     * destination.
     * 
     * 
     * @param queueName - name of the queue.
     * @param jobIDs - IDs of the jobs to be forwarded
     * @param hostName - name of the host on what OpenSpire must forward job
     * @param productID - product'id
     * @param version - product's version     
     * @param jfVersion - version of the JF file what will be forwarded
     * @param toPrint if true - forwarding to Print otherwise forwarding Storage
     * @return boolean - return true if OK otherwise - false.
     */
    public boolean forwardJobs( String queueName, int [] jobIDs, String hostName, 
                                 String productID, String version, int jfVersion, boolean toPrint) 
    {
		boolean res = false;
		// Storage is the default flow; only toPrint switches it to print, so the flow type sent is
		// 1 for storage or 2 for print.
		int flow = FORWARD_TO_STORAGE;

		if(toPrint)
			flow = FORWARD_TO_PRINT;

		IDataDoc request = null;

		try 
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup( "REQUEST","" );
			groupRequest.addIDataParam( "FUNCTION", FORWARDJOB );
			IDataGroup destinationInfo = groupRequest.addIDataGroup( GROUP_DESTINATION_INFO,"" );
			destinationInfo.addIDataParam( PARAM_HOST, hostName );
			destinationInfo.addIDataParam( PARAM_PRODUCT, productID );
			destinationInfo.addIDataParam( PARAM_VERSION, version );
			destinationInfo.addIDataParam( PARAM_JF_VERSION, jfVersion );
			destinationInfo.addIDataParam( PARAM_FLOW_TYPE, flow );

			// One ForwardJobInfo group is added per job ID, in array order. An empty array still
			// sends a request with only the destination info. A null array throws and is caught
			// below, returning false.
			for(int i=0; i<jobIDs.length; i++) 
			{ 
				 // The job must already be known to the queue bean under this queue name. A
				 // missing job, Cookie group or parameter throws, and no request is sent for any
				 // of the jobs.
				 IDataGroup jobInfo = queueDocBean.getJobInfo(queueName, jobIDs[i] );
				 // Get the Cookie group
				 IDataGroup cookie = jobInfo.getIDataGroupByName( GROUP_COOKIE );

				 IDataGroup forwardJobInfo = groupRequest.addIDataGroup( GROUP_FORWARD_JOB_INFO,"" );
				 // The job ID is copied as an attribute rather than a parameter, matching how the
				 // queue stores it.
				 forwardJobInfo.setAttribute( ATTR_JOB_ID, jobInfo.getAttribute( ATTR_JOB_ID ) );
				 IDataGroup forwardCookie = forwardJobInfo.addIDataGroup( GROUP_COOKIE,"" );
				 // The cookie carries the queue ID and queue server so the server can find the job
				 // at its source.
				 forwardCookie.addIDataParam( PARAM_QUEUE_ID, cookie.getIDataParamByName( PARAM_QUEUE_ID ).getStringValue() );
				 forwardCookie.addIDataParam( PARAM_QUEUE_SERVER, cookie.getIDataParamByName( PARAM_QUEUE_SERVER ).getStringValue() );
				 forwardJobInfo.addIDataParam( PARAM_JOB_NAME, jobInfo.getIDataParamByName( PARAM_JOB_NAME ).getStringValue() );
				 forwardJobInfo.addIDataParam( PARAM_JOB_TYPE, jobInfo.getIDataParamByName( PARAM_JOB_TYPE ).getIntValue() );
				 forwardJobInfo.addIDataParam( PARAM_JOB_DATA_TYPE, jobInfo.getIDataParamByName( PARAM_JOB_DATA_TYPE ).getIntValue() );
				 forwardJobInfo.addIDataParam( PARAM_JOB_DISPLAY_NAME, jobInfo.getIDataParamByName( PARAM_JOB_DISPLAY_NAME ) .getStringValue() );
				 forwardJobInfo.addIDataParam( PARAM_JT_NAME, jobInfo.getIDataParamByName( PARAM_JT_NAME ).getStringValue() );
				 // JobSize in the request is taken from the job's FileSize parameter, not from a
				 // JobSize parameter.
				 forwardJobInfo.addIDataParam( PARAM_JOB_SIZE, jobInfo.getIDataParamByName( PARAM_FILE_SIZE ).getFloatValue() );
				 forwardJobInfo.addIDataParam( PARAM_INPUT_FILE_TYPE, jobInfo.getIDataParamByName( PARAM_INPUT_FILE_TYPE ) .getIntValue() );
			}

			// The result is the synchronous answer to the signal. Any exception while building or
			// sending is printed and yields false.
			res = sendSignal( request );
		} 
		catch ( Exception e) 
		{
			e.printStackTrace();
		}
		return res;

    }

}
