/*
 * Wraps a reply to a remove-scan-boxes request. The document constructor passes the reply to
 * Response, then parseData turns each subgroup of the inherited dataGroup into one
 * DeleteScanBoxStatus. Each status holds the scan box name and a status code with description from
 * its STATUS subgroup. The no-argument constructor skips parsing, so the list stays null until
 * parseData is called.
 */
package com.obnetia.spire.spireutils.docmanager.scan;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Vector;

public class RemoveScanBoxesResponse extends Response{

    /**
     * DeleteScanBoxStatus entries in subgroup order; null until parseData runs.
     */
    private Vector deleteScanBoxStatusList;

	/*=========================================================================
	Constructor
	=========================================================================*/
	public RemoveScanBoxesResponse() {
		super();
	}
    
	/*=========================================================================
	Constructor 
	=========================================================================*/
	public RemoveScanBoxesResponse(IDataDoc responseDoc) {
        super(responseDoc);
        
        // Runs once the superclass constructor has returned, reading dataGroup as it was left.
        parseData();
	}    
    
    /*=========================================================================
    Retrieves the vector of DeleteScanBoxStatus.    
    =========================================================================*/    
    public Vector getDeleteScanBoxStatusList() {
        // Returns the live Vector, not a copy.
        return deleteScanBoxStatusList;
    }
    
    protected void parseData() {
		// Replaced on every call, so repeated parsing does not duplicate entries.
		deleteScanBoxStatusList = new Vector();
		
		if (dataGroup != null){
			// Rewinding first lets the nextIDataGroup loop start at the first subgroup; a null
			// dataGroup leaves an empty list.
			dataGroup.rewindGroups();
			IDataGroup group = dataGroup.nextIDataGroup();
			while (group != null) {
				DeleteScanBoxStatus dScanBoxStatus = new DeleteScanBoxStatus(group);
			    deleteScanBoxStatusList.addElement(dScanBoxStatus);
				group = dataGroup.nextIDataGroup();
			}
		}        
    }    
    
	/**
	 * A non-static inner class; any field whose param is missing stays null, and a null group
	 * leaves all three null.
	 */
	public class DeleteScanBoxStatus {
        private String scanBoxName;
        
        private Integer statusCode;
        private String statusDescription;

/***************************************************************************
 * Constructs a DeleteScanBoxStatus object from the given IDataGroup
 **************************************************************************/
        public DeleteScanBoxStatus(IDataGroup group) {
            if (group != null) {               
                IDataParam scanBoxNameParam = group.getIDataParamByName("ScanBoxName");
                if (scanBoxNameParam != null) {
                    this.scanBoxName = scanBoxNameParam.getStringValue();
                }
                
                // A group without STATUS throws NullPointerException on the next line, since
                // STATUS is not checked for null.
                IDataGroup statusGroup = group.getIDataGroupByName("STATUS");
                IDataParam codeParam = statusGroup.getIDataParamByName("CODE"); 
                if (codeParam != null) {
                    // Boxed, so a missing CODE stays null instead of 0.
                    this.statusCode = new Integer(codeParam.getIntValue());
                }
                
                IDataParam desParam = statusGroup.getIDataParamByName("DESCRIPTION");            
                if (desParam != null) {
                    this.statusDescription = desParam.getStringValue();
                }
           }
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
