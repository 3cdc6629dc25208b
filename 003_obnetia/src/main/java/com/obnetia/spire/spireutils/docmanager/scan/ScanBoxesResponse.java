/*
 * Wraps a reply listing scan boxes: after Response takes the document, parseData turns each
 * subgroup of ScanBoxesList into a ScanBoxInfo, kept in order in scanBoxList.
 */
package com.obnetia.spire.spireutils.docmanager.scan;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Vector;

public class ScanBoxesResponse extends Response {
	
	private Vector scanBoxList;

	/*=========================================================================
	Constructor
	=========================================================================*/
	public ScanBoxesResponse() {
		super();
	}
    
	/*=========================================================================
	Constructor 
	=========================================================================*/
	public ScanBoxesResponse(IDataDoc responseDoc) {
        super(responseDoc);
        
        parseData();
	}    
    
    /*=========================================================================
    Retrieves the vector of ScanBoxes.    
    =========================================================================*/
    public Vector getScanBoxList() {
        return scanBoxList;
    }

	protected void parseData() {
		// Replaced on every call; a null dataGroup leaves it empty.
		scanBoxList = new Vector();
			
		if (dataGroup != null) {
			IDataGroup listGroup = dataGroup.getIDataGroupByName("ScanBoxesList");
			// ScanBoxesList is not checked for null, so a dataGroup lacking it throws
			// NullPointerException here, unlike the optional subgroups in ScanBoxResponse.
			listGroup.rewindGroups();
			IDataGroup group = listGroup.nextIDataGroup();
			while (group != null) {
			    ScanBoxInfo info = new ScanBoxInfo(group);
				scanBoxList.addElement(info);
				group = listGroup.nextIDataGroup();
			}
		}
	}    
}
