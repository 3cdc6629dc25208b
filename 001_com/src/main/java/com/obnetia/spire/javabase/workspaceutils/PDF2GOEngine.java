package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.io.File;

/**
 * The PDF2GOEngine implementation.<br>
 * Used to send PDF2GO requests to document manager bean.
 */
public class PDF2GOEngine implements DocManagerDefs
{
     /**
      * Added after each job name in folder mode.
      */
     private static final String PDF = ".pdf";
     
     /**
     * The DocBeanSignalSynchronous document bean instance.
     */
    private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous();
    
    /**
     * The Do export as PDF2GO function value.
     */
    private static final String DO_EXPORT_AS_PDF2GO_FUNCTION = "ExportAsPDF2Go.DoExportAsPDF2Go";
    
    /**
     * The Job group name value.
     */
    private static final String JOB_GROUP = "Job";
    
    /**
     * The JTPath parameter name value.
     */
    private static final String JTPATH_PARAMETR = "JTPath";
    
    /**
     * The PDF path parameter name value.
     */
    private static final String PDF_PATH_PARAMETR = "FullPathOfPdfFile";
    
    /**
     * The Job name parameter name value.
     */
    private static final String JOB_NAME_PARAMETR = "JobName";
    
    /**
     * The Job type parameter name value.
     */
    private static final String JOB_TYPE_PARAMETR = "JobType";
    
    /**
     * The computer name parameter name value.
     */
    private static final String COMPUTERNAME_PARAMETR = "COMPUTERNAME";
    
    /**
     * The User name parameter name value.
     */
    private static final String USERNAME_PARAMETR = "USERNAME";
    
    /**
     * The Job list group name value.
     */
    private static final String JOBLIST_GROUP = "JOBLIST";
    
    /**
     * The  Job DataType parameter name value.
     */
    private static final String JOB_DATATYPE_PARAMETR = "JobDataType";
    
	    
    /**
     * Sends a PDF2GO export request to the document manager.
     * 
     * @param jTPathes the array with values of the full path name of the master
     *            job ticket's file. It can not be null.
     * @param jobTypes an array with values of the type of the job.
     * @param jobDataTypes an array with values of the data type for the smart
     *            ticket.
     * @param fileNames an array with values of the File Names.
     * @param path the folder of the exported PDF files; may be null when
     *        filePath is given.
     * @param computerName the name of the computer.
     * @param userName the name of the user.
     */
    public void sendRequest( String[] jTPathes, int[] jobTypes, int[] jobDataTypes, String[] fileNames, 
    		String path, String computerName, String userName, int optimizedType, boolean isVITypeSupported, 
            String bookletRange, String filePath )
    {
        try
        {
            // Building a request buffer
            IDataDoc request = buildPDF2GORequest( jTPathes, jobTypes, jobDataTypes, fileNames, path, computerName, 
                userName, optimizedType, isVITypeSupported, bookletRange, filePath);
            // A null request, caused by a missing factory or document, is dropped without a signal
            // being sent.
            if ( ( request != null ) && ( m_DocBeanSignalSynchronous != null ) )
            {
                // Sending this request
                m_DocBeanSignalSynchronous.sendSignal( request );
            }
        }
        catch ( Exception exc )
        {
            exc.printStackTrace( );
        }
    }
    
    /**
     * Creates IDataDoc instance that is used as a request.
     * 
     * @param jTPathes the array with values of the full path name of the master
     *            job ticket's file. It can not be null.
     * @param jobTypes an array with values of the type of the job.
     * @param jobDataTypes an array with values of the data type for the smart
     *            ticket.
     * @param fileNames an array with values of the File Names.
     * @param path the folder of the exported PDF files; may be null when
     *        filePath is given.
     * @param computerName the name of the computer.
     * @param userName the name of the user.
     * @return the created request.
     * @exception Exception if an exception has occurred.
     */
    public IDataDoc buildPDF2GORequest( String[] jTPathes, int[] jobTypes, int[] jobDataTypes, String[] fileNames, 
        String path, String computerName, String userName, int optimizedType, boolean isVITypeSupported, 
        String bookletRange, String filePath) throws Exception
    {
        // Preparing the resulting document
        IDataDoc request = null;
        // Getting document factory instance
        IDataDocFactory iDataDocFactory = null;
        try
        {
            // Getting the document factory instance
            iDataDocFactory = DataDocFactory.getInstance( );
        }
        catch ( Exception exc )
        {
            // A failed factory lookup leaves the factory null, and the method returns null.
            exc.printStackTrace( );
        }
        if ( iDataDocFactory != null )
        {
            // Generating a document
            request = iDataDocFactory.createDataDoc( );
            // If the document is successfully created
            if ( request != null )
            {
                // Embeds the function's parameters in the request's body
                IDataGroup groupRequest = request.getBody( ).addIDataGroup( "REQUEST", "" );
                if ( groupRequest != null )
                {
                    IDataGroup vpGroup = null;
                    IDataGroup jobListGroup = null;
                    // Adds the function name to the request
                    groupRequest.addIDataParam( "FUNCTION", DO_EXPORT_AS_PDF2GO_FUNCTION );
                    // Adds the job list group to the body of the request
                    jobListGroup = groupRequest.addIDataGroup( JOBLIST_GROUP, "" );
                    if ( jobListGroup != null )
                    {
                        if ( computerName != null )
                        {
                            jobListGroup.addIDataParam( COMPUTERNAME_PARAMETR, computerName );
                        }
                        if ( userName != null )
                        {
                            jobListGroup.addIDataParam( USERNAME_PARAMETR, userName );
                        }
                        // jobDataTypes must not be empty, since this reads index 0 even when no
                        // dialog was shown.
                        if( jobDataTypes[0] == 16 )
                        {
                        	jobListGroup.addIDataParam( "OptimizedType", optimizedType );
                        }
                        // BookletRange is always sent when VI is supported, as an empty string if
                        // the dialog gave none.
                        if ( isVITypeSupported )
                        {
                        	if ( bookletRange != null )
                        	{
                        		jobListGroup.addIDataParam( "BookletRange", bookletRange );
                        	}
                        	else
                        	{
                        		jobListGroup.addIDataParam( "BookletRange", "" ); 
                        	}
                        }
                        // If selected file is from PDF2GO dialog.
                        if( filePath != null) 
                        {
                        	vpGroup = jobListGroup.addIDataGroup( JOB_GROUP, "" );
	                        if ( vpGroup != null )
	                        {
	                        	vpGroup.addIDataParam( JTPATH_PARAMETR, jTPathes[0] );
	                        	vpGroup.addIDataParam( JOB_TYPE_PARAMETR, jobTypes[0] );
	                        	vpGroup.addIDataParam( JOB_DATATYPE_PARAMETR, jobDataTypes[0] );
	                        	vpGroup.addIDataParam( PDF_PATH_PARAMETR, filePath);
	                        }
	                        
                        }
                        else
                        {
	                        // Folder mode: one group per job. The PDF path is built from the
	                        // parts, e.g. path C:\out and name "A" give C:\out\A.pdf. A null path
	                        // gives the text "null".
	                        for ( int i = 0; i < fileNames.length; i++ )
	                        {
	                        	vpGroup = jobListGroup.addIDataGroup( JOB_GROUP, "" );
		                        if ( vpGroup != null )
		                        {
		                        	vpGroup.addIDataParam( JTPATH_PARAMETR, jTPathes[i] );
		                        	vpGroup.addIDataParam( JOB_NAME_PARAMETR, "" );
		                        	vpGroup.addIDataParam( JOB_TYPE_PARAMETR, jobTypes[i] );
		                        	vpGroup.addIDataParam( JOB_DATATYPE_PARAMETR, jobDataTypes[i] );
		                        	vpGroup.addIDataParam( PDF_PATH_PARAMETR, path + File.separator + fileNames[i] + PDF);
		                        }
	                        }
                        }
                    }
                }
            }
        }
        return request;
    }
}
