package com.obnetia.spire.SoNET.Connector.HTTPConnector;

import java.io.File;

/**
 * Describes one file to fetch, either by a direct URL or by scan box, job, data type and page. The
 * fields not used by the chosen constructor stay null.
 */
public class DownloadJob{

	/** The name of the Scan Box. */
	private String scanBoxName = null;

	/** The name of the Scan Job. */
	private String scanJobName = null;

	/** The name of the Data Type. */
	private String dataType = null;

	/** The index of the Page.  This value should be a positive integer.  If it is negative
	this download job represents a file other than a page within a data type. */
	private int index;

	/** The download job will be downloaded to this file.  We can assume that the directory is already
	created.  Make sure that the file specified is not already there. */
	private File toFile;
	
	/**
	 * This is only set by the URL constructor; the other constructors leave it null.
	 */
	private String URL = null;
	
	/** The destination data type name may or may not be same as the data type. For example for pdf transaltion case
	 * we expect the source-data-type-name to be of type pdf, however the destination-data-type is local. This is reflected in
	 * the URL also. */
	private String dest_dataType = null;
	
	/**
	 * An opaque value for the caller; this class never reads it.
	 */
	private Object	userData = null;
	
	/**
	 * Here the page number defaults to 0, not to the negative "non-page" value.
	 */
	public DownloadJob(String URL, File toFile){
		this.URL = URL;
		this.toFile = toFile;
	}
	
	public DownloadJob(String scanBoxName, String scanJobName, String dataType, int pageNumber, File toFile){
		// The destination data type defaults to the source data type.
		this(scanBoxName, scanJobName, dataType, pageNumber, toFile, dataType);
	}
	
	public DownloadJob(String scanBoxName, String scanJobName, String dataType, int pageNumber, File toFile, String dest_dataType){
		this.scanBoxName = scanBoxName;
		this.scanJobName = scanJobName;
		this.dataType = dataType;
		this.index = pageNumber;
		this.toFile = toFile;
		this.dest_dataType = dest_dataType;
	}
	
	public Object getUserData() {
		return userData;
	}
	
	public void setUserData(Object userData) {
		this.userData = userData;
	}
	
	public String getScanBoxName(){
		return scanBoxName;
	}
	
	public String getScanJobName(){
		return scanJobName;
	}
	
	public String getDataTypeName(){
		return dataType;
	}
	
	public String getDestinationDataTypeName(){
		return dest_dataType;
	}
	
	public int getPageNumber(){
		return index;
	}
	
	public String getURL(){
		return URL;
	}
	
	public File getFile(){
		return toFile;
	}
	
	public String toString(){
		String strRet = "";
		strRet += "Scan Box Name: " + scanBoxName + "\n";
		strRet += "Scan Job Name: " + scanJobName + "\n";
		strRet += "Data Type Name: " + dataType + "\n";
		strRet += "Page Number: " + index + "\n";
		strRet += "URL: " + URL + "\n"; 
		// The file is checked for null because of the URL constructor; the other fields are added
		// as they are, so a missing one prints "null".
		strRet += "File to Save: " + (toFile == null ? "null" : toFile.getAbsolutePath()); 
		return strRet;
	}
}
