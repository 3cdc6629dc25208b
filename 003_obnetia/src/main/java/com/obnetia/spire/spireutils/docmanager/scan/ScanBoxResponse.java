/*
 * Wraps a reply about one scan box. After Response takes the document, parseData reads the
 * ScanJobs subgroup into a Vector of ScanJob and the ScanBoxInfo subgroup into the box properties.
 * Each subgroup is optional: a missing one leaves an empty job list or null properties.
 */
package com.obnetia.spire.spireutils.docmanager.scan;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanJob;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Vector;

public class ScanBoxResponse extends Response {
	
	/**
	 * ScanJob entries in subgroup order; null when built with the no-argument constructor and
	 * never parsed.
	 */
	private Vector scanJobsList;
	/**
	 * Stays null when the reply has no ScanBoxInfo subgroup.
	 */
	private ScanBoxInfo scanBoxProperties;

	/*=========================================================================
	Constructor
	=========================================================================*/
	public ScanBoxResponse() {
		super();
	}
    
	/*=========================================================================
	Constructor 
	=========================================================================*/
	public ScanBoxResponse(IDataDoc responseDoc) {
        super(responseDoc);
        
        parseData();
	}    
    
    /*=========================================================================
    Retrieves the vector of ScanJobs.    
    =========================================================================*/
    public Vector getScanJobsList() {
        return scanJobsList;
    }

	/**************************************************************************
	* Retrieves the ScanBox properties
	**************************************************************************/
    public ScanBoxInfo getScanBoxProperties() {
        return scanBoxProperties;
    }

	protected void parseData() {
		// A fresh Vector on each call, so the job list is empty rather than null whenever
		// dataGroup or ScanJobs is absent.
		scanJobsList = new Vector();
		
		if (dataGroup != null){
            IDataGroup listGroup = dataGroup.getIDataGroupByName("ScanJobs");
			
			if (listGroup != null) {
				listGroup.rewindGroups();
				IDataGroup group = listGroup.nextIDataGroup();
				while (group != null) {
				    ScanJob info = new ScanJob(group);
					scanJobsList.addElement(info);
					group = listGroup.nextIDataGroup();
				}
			}
			
        	// Read independently of ScanJobs, so the properties are filled even when there is no
        	// job list.
        	IDataGroup scanBoxGroup =  dataGroup.getIDataGroupByName("ScanBoxInfo");
			if (scanBoxGroup != null) {			
        		scanBoxProperties = new ScanBoxInfo(scanBoxGroup);
       		}
		}        
	}    
}
