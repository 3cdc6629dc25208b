/*
 * Wraps a reply to a delete-scan-jobs request. The document constructor passes the reply to
 * Response, then parseData turns each subgroup of the inherited dataGroup into one
 * DeleteScanJobStatus. Each status holds a job ID, job name, scan box name, and a status code with
 * description from its STATUS subgroup. The no-argument constructor does no parsing, so the list
 * stays null until parseData is called.
 */
package com.obnetia.spire.spireutils.docmanager.scan;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Vector;

public class DeleteScanJobsResponse extends Response{

    /**
     * DeleteScanJobStatus entries in the order their subgroups appear; null until parseData runs.
     */
    private Vector deleteScanJobStatusList;

	/*=========================================================================
	Constructor
	=========================================================================*/
	public DeleteScanJobsResponse() {
		super();
	}
    
	/*=========================================================================
	Constructor 
	=========================================================================*/
	public DeleteScanJobsResponse(IDataDoc responseDoc) {
        super(responseDoc);
        
        // Parsing runs after the superclass constructor returns, reading dataGroup as that
        // constructor leaves it.
        parseData();
	}    
    
    /*=========================================================================
    Retrieves the vector of DeleteScanJobStatus.    
    =========================================================================*/    
    public Vector getDeleteScanJobStatusList() {
        // Returns the live Vector, not a copy.
        return deleteScanJobStatusList;
    }
    
    protected void parseData() {
		// A fresh Vector on each call, so parsing again replaces earlier results instead of
		// appending.
		deleteScanJobStatusList = new Vector();
		
		// A null dataGroup leaves an empty list.
		if (dataGroup != null){
			// Rewinding first lets the nextIDataGroup loop start at the first subgroup; the loop
			// ends when nextIDataGroup returns null.
			dataGroup.rewindGroups();
			IDataGroup group = dataGroup.nextIDataGroup();
			while (group != null) {
				// Every subgroup becomes one entry, with no filtering by name.
				DeleteScanJobStatus dScanJobStatus = new DeleteScanJobStatus(group);
			    deleteScanJobStatusList.addElement(dScanJobStatus);
				group = dataGroup.nextIDataGroup();
			}
		}        
    }    
    
	/**
	 * A non-static inner class, so each instance belongs to an enclosing response; any field whose
	 * param is missing stays null.
	 */
	public class DeleteScanJobStatus {

        private Integer jobID;
        private String jobName;
        private String scanBoxName;
        
        private Integer statusCode;
        private String statusDescription;

/***************************************************************************
 * Constructs a DeleteScanJobStatus object from the given IDataGroup
 **************************************************************************/
        public DeleteScanJobStatus(IDataGroup group) {
            // A null group yields an entry with every field null.
            if (group != null) {
                IDataParam jobIDParam = group.getIDataParamByName("ScanJobID");
                if (jobIDParam != null) {
                    // Boxed, so a missing ScanJobID stays null rather than reading as 0.
                    this.jobID = new Integer(jobIDParam.getIntValue());
                }
                
                IDataParam jobNameParam = group.getIDataParamByName("ScanJobName");
                if (jobNameParam != null) {
                    this.jobName = jobNameParam.getStringValue();
                }
                
                IDataParam scanBoxNameParam = group.getIDataParamByName("ScanBoxName");
                if (scanBoxNameParam != null) {
                    this.scanBoxName = scanBoxNameParam.getStringValue();
                }
                
                // STATUS is read without a null check, so a group that lacks it stops construction
                // with a NullPointerException on the next line.
                IDataGroup statusGroup = group.getIDataGroupByName("STATUS");
                IDataParam codeParam = statusGroup.getIDataParamByName("CODE"); 
                if (codeParam != null) {
                    this.statusCode = new Integer(codeParam.getIntValue());
                }
                
                IDataParam desParam = statusGroup.getIDataParamByName("DESCRIPTION");            
                if (desParam != null) {
                    this.statusDescription = desParam.getStringValue();
                }
           }
        }

/**************************************************************************
 * Returns the jobID
 *
 * @return Integer
 **************************************************************************/
        public Integer getJobID() {
            return jobID;
        }

/**************************************************************************
 * Returns the job name
 *
 * @return String
 **************************************************************************/
        public String getJobName() {
            return jobName;
        }

/**************************************************************************
 * Returns the scanBox name
 *
 * @return String
 **************************************************************************/
        public String getScanBoxName() {
            return scanBoxName;
        }

/**************************************************************************
 * Returns the status code
 *
 * @return Integer
 **************************************************************************/
        public Integer getStatusCode() {
            return statusCode;
        }

/**************************************************************************
 * Returns the status description
 *
 * @return String
 **************************************************************************/
        public String getStatusDescription() {
            return statusDescription;
        }
	}
}
