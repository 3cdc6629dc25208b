/*
 * Performs one file-system operation on the server, selected by command, and returns a boolean in
 * result. CREATE_NEW_FOLDER also returns newFolder and FOLDER_SUMMARY returns summary. After a
 * successful folder creation, the new path is passed to BFSUtils.sendDatagramToHelios. Delete and
 * rename go through BFileRelations, while the checks go through FSUtilities. Each call prints a
 * begin line and an end line to standard output.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.jni.io.BFileRelations;
import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;

public class BCmdFS implements ExecutionInterface {

	/**
	 * Values for command; any other value matches no case and leaves result as it was sent.
	 */
	public static final int  CREATE_NEW_FOLDER = 0;
	public static final int  CREATE_FOLDER     = 1;
	public static final int  DELETE            = 2;
	public static final int  DELETE_FOLDER     = 3;
	public static final int  EXISTS            = 4;
	public static final int  FILE_EXISTS       = 5;
	public static final int  FOLDER_EXISTS     = 6;
	public static final int  FOLDER_SUMMARY    = 7;
	public static final int  HAS_SUB_FOLDERS   = 8;
	public static final int  IS_EMPTY_FOLDER   = 9;
	public static final int  RENAME            = 10;
	public static final int  CAN_READ          = 11;
	public static final int  CAN_WRITE         = 12;

	public int     command;
	public String  pathname;
	public String  newPathname;
	/**
	 * Seven-slot array passed to FSUtilities.folderSummary; it is created on the server if the
	 * caller sends null.
	 */
	public long[]  summary;
	/**
	 * Set only by CREATE_NEW_FOLDER and null when creation failed.
	 */
	public File    newFolder;

	public boolean result;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
System.out.println("BCmdFS.execute - begin : " + command + " " + pathname);
		switch (command) {
			case CREATE_NEW_FOLDER: 
				newFolder = FSUtilities.createNewFolder(pathname);
				result    = (newFolder != null);
				if (result) {
					// The path that is announced is pathname plus "/" plus the name of the
					// returned folder.
					String s = pathname + "/" + newFolder.getName();
					BFSUtils.sendDatagramToHelios(null, s);
				}
				break;
			case CREATE_FOLDER: 
				result = FSUtilities.createFolder(pathname);
				if (result) {
					BFSUtils.sendDatagramToHelios(null, pathname);
				}
				break;
			case DELETE:            
				result = (new BFileRelations()).delete(pathname);
				break;
			case DELETE_FOLDER:     
				result = (new BFileRelations()).deleteFolder(pathname);
				break;
			case EXISTS:            
				result = FSUtilities.exists(pathname);
				break;
			case FILE_EXISTS:       
				result = FSUtilities.fileExists(pathname);
				break;
			case FOLDER_EXISTS:     
				result = FSUtilities.folderExists(pathname);
				break;
			case FOLDER_SUMMARY:    
				if (summary == null) summary = new long[7];
				result = FSUtilities.folderSummary(pathname, summary);
				break;
			case HAS_SUB_FOLDERS:   
				result = FSUtilities.hasSubFolders(pathname);
				break;
			case IS_EMPTY_FOLDER:
				result = FSUtilities.isEmptyFolder(pathname);
				break;
			case RENAME:            
				// Only RENAME reads newPathname.
				result = (new BFileRelations()).rename(pathname, newPathname);
				break;
			case CAN_READ:          
				result = FSUtilities.canRead(pathname);
				break;
			case CAN_WRITE:         
				result = FSUtilities.canWrite(pathname);
				break;
		}
System.out.println("BCmdFS.execute - end   : " + command + " result = " + result);
	}
}
