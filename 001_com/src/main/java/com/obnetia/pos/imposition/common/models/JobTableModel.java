/*
 * Backs a three-column job table of JobFileInfo rows: display name, pages and file size. Column
 * titles come from a resource bundle loaded once per class with the default locale.
 * getColumnsDefinition builds its headers from those same strings, so getValueAt can map a header
 * name back to a field. QueueDataLoader adds and removes rows from its listener methods and its
 * loading thread.
 */
package com.obnetia.pos.imposition.common.models;

import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Table of JobFileInfo rows. The add and delete methods lock on this model, and so do getValueAt
 * and getJobFileInfoAtRow when they read the list.
 */
public class JobTableModel extends STableModel {
	private ArrayList data = new ArrayList();
	/**
	 * A missing bundle or key throws MissingResourceException while the class initializes, so the
	 * class fails to load.
	 */
	private static ResourceBundle resourceBundle = ResourceBundle.getBundle( "com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", Locale.getDefault());
	private static String ERROR_VALUE = "Error";
	
	public static String COLUMN_NAME = resourceBundle.getString("column_title");
	public static String COLUMN_PAGES_NAME = resourceBundle.getString("column_pages");
	public static String COLUMN_SIZE_NAME = resourceBundle.getString("column_file_size");
	
	
	/**
	 * Widths 120, 60 and 60 go to the headers in the same order that getColumnName uses for
	 * indices 0 to 2.
	 */
	public static SHeaderColumn [] getColumnsDefinition() {
		SHeaderColumn[] hcolumns = new SHeaderColumn[3];
		hcolumns[0] = new SHeaderColumn(COLUMN_NAME,120,false);
		hcolumns[1] = new SHeaderColumn(COLUMN_PAGES_NAME,60,false);
		hcolumns[2] = new SHeaderColumn(COLUMN_SIZE_NAME,60,false);
		return hcolumns;
	}
	

	public JobTableModel(SHeaderColumn[] columns) {
		super(columns);
	}
			
	/**
	 * Appends at the end without firing a table event. Unlike deleteJobInfo, listeners learn of
	 * the new row only through a later fire such as update().
	 */
	public synchronized void addJobInfo(JobFileInfo info) {
		data.add(info);
	}

	/**
	 * Removes only the first row whose job ID matches and fires a full data-changed event. An
	 * unknown ID changes nothing and fires nothing.
	 */
	public synchronized void deleteJobInfo(int jobID) {
		JobFileInfo tempInfo;
		for (int i = 0; i < data.size(); i++) {
			tempInfo = (JobFileInfo) data.get(i);
			int id = tempInfo.getJobID();
			if (id == jobID) {
				data.remove(i);
				fireTableDataChanged();
				break;
			}
		}
	}

	/**
	 * Returns the first info with a matching ID, or null if none matches.
	 */
	public synchronized JobFileInfo findInfo(int jobID) {
		JobFileInfo tempInfo;
		for (int i = 0; i < data.size(); i++) {
			tempInfo = (JobFileInfo) data.get(i);
			int id = tempInfo.getJobID();
			if (id == jobID) {
				return tempInfo;
			}
		}

		return null;
	}

	public boolean isCellEditable(int row , int col) {
		return false;
	}

	public void update() {
		fireTableDataChanged();
	}
	
	public synchronized JobFileInfo getJobFileInfoAtRow(int row) {	
		return (JobFileInfo) data.get(row);
	}
	
    /**
     * Column -1 returns the whole JobFileInfo. For other columns, the header's name is compared
     * with the localized titles, so the result follows header order rather than the raw index. Any
     * exception, such as a row out of range, is printed, and "Error" is returned.
     */
    public synchronized Object getValueAt(int row, int column) {
    	Object returnObj = ERROR_VALUE;
    	try { 
        JobFileInfo jobInfo = ((JobFileInfo) data.get(row));
        int pageNumber;
        String columnID;
        if (column == -1){
        	returnObj = jobInfo;
        }
        else {
        	columnID = getHeaderColumns()[column].getName();
        	if (columnID.equals(COLUMN_NAME)) {
        		returnObj = jobInfo.getJobDisplayName();
        	}
        	else if (columnID.equals(COLUMN_SIZE_NAME)) {
        		returnObj = new Float(jobInfo.getFileSize());
        	}
        	else if (columnID.equals(COLUMN_PAGES_NAME)) {
        		pageNumber = jobInfo.getPagesCount();
        		// Every negative page count comes back as -1; for example, -3 gives -1.
        		if (pageNumber > -1) {
        			returnObj = new Integer(pageNumber);
        		}
        		else {
        			returnObj = new Integer(-1);
        		}
        	}
        } 
    	}
    	catch (Exception e) {
    		e.printStackTrace(System.err);
    	}
    	return returnObj;
    }

	public int getRowCount() {
		if (data == null) {
			return 0;
		} else {
			return data.size();
		}
	}

	public int getColumnCount() {
		return 3;
	}

	/**
	 * Returns "" for any index outside 0 to 2.
	 */
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return COLUMN_NAME;
		case 1:
			return COLUMN_PAGES_NAME;
		case 2:
			return COLUMN_SIZE_NAME;
		}
		return "";
	}
}
