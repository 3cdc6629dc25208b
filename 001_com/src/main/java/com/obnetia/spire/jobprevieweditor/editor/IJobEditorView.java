package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

public interface IJobEditorView {

    /**
	 * View constants for Job Editor
	 */
	public static final int VIEW_JOB_MODE_MAIN 		    		= 0;
	/**
	 * Imposition mode; the navigator labels its pages with the sheet string instead of the page
	 * string in this mode.
	 */
	public static final int VIEW_JOB_MODE_IMP 		    		= 1;
	public static final int VIEW_JOB_MODE_MERGE_CANDIDATE 		= 2;
	public static final int VIEW_JOB_MODE_SELECTED 		    	= 3;

	/**
	 * Returns set view mode
	 */
	int getJobViewMode();

	/**
	 * Sets job to edit
	 */
	void setJob( JobStructureInfo jobStructInfo );

	/**
	 * The forceLoad flag is part of the contract, but the navigator implementation ignores it and
	 * always reloads.
	 */
	void setJob( JobStructureInfo jobStructInfo, boolean forceLoad );

	/**
	 * Revalidate job view
	 */
	void revalidateJob();

	/**
	 * Notification that page is selected in another event view
	 */
	void pageSelected( PageInfo jobPageInfo );
}
