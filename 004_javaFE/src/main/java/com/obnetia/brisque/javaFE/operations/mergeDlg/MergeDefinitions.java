/*
 * Holds the Merge step name, its parameter set name and the attribute keys that MergeParams reads
 * and writes in the job ticket.
 */
package com.obnetia.brisque.javaFE.operations.mergeDlg;

public interface MergeDefinitions { 
	String OPERATION_NAME = "Merge";
	String DIALOG_NAME = "Merge_dlg";
	String DEST_DIR = "DestDir";
	String DEST_NAME = "DestName";
	String DELETE_ORIGINAL = "DeleteOriginal";
	String ADD_FULL_COLOR_SPACE = "AddFullColorSpace";
	String MERGE_SPOTS_CT = "MergeSpotsCT";
}
