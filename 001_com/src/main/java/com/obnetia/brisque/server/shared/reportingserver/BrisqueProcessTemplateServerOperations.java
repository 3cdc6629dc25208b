package com.obnetia.brisque.server.shared.reportingserver;

/**
 * Local path conversions added to the DFEI template server operations.
 */
public interface BrisqueProcessTemplateServerOperations extends
		com.obnetia.synapse.DFEI.ProcessTemplateServerOperations
{
		/**
		* Gets a template's brisque local path corresponding to the template ID.
		* @param OstemplateId the template ID.
		* @return String Path to the file.
		* @exception DFEI::idlFailure Failure exception to be thrown.
		*/
		public java.lang.String getTemplateLocalPath(byte[] OstemplateId)
            throws com.obnetia.synapse.DFEI.idlFailure;
     
		/**
		* Gets a job ticket's brisque local path corresponding to the job ticket ID.
		* @param OsJobTicketId the job ticket ID.
		* @return String Path to the file.
		* @exception DFEI::idlFailure Failure exception to be thrown.
		*/
		public java.lang.String getJobTicketLocalPath(byte[] OsJobTicketId)
            throws com.obnetia.synapse.DFEI.idlFailure;
     
		/**
		* Converts a os's path to the file into brisque server's local path.
		* @param OSpath os parameter - the os's path of the file to be converted to brisque 
		*               server's local path.
		* @return string The converted path to the file.
		* @exception DFEI::idlFailure Failure exception to be thrown.
		*/
		public java.lang.String convert2BrisqueLocalPath(java.lang.String OSpath)
            throws com.obnetia.synapse.DFEI.idlFailure;
     
		/**
		* Converts a string sequence of os's paths to the files into brisque server's local paths.
		* @param OSpaths string sequence of os parameters - the os's paths of the files to be 
		*                converted to brisque server's local paths.
		* @return string sequence of the converted paths to the files.
		* @exception DFEI::idlFailure Failure exception to be thrown.
		*/
		public java.lang.String[] convert2BrisqueLocalPaths(java.lang.String[] OSpaths)
            throws com.obnetia.synapse.DFEI.idlFailure;
} // interface BrisqueProcessTemplateServerOperations
