package com.obnetia.spire.jobprevieweditor.editor;

/**
 * Callbacks pairing the start and end of work for each job view (main, imposition, merge
 * candidate), plus the end of a save, so a view can reflect busy state.
 */
public interface IEditorProcessView {

	/**
	* The call will be received from job page-list panel view, when the
	* Main-Job put async cursor on the object
	*/ 
	void processMainJobStart();

	/**
	* The call will be received from job page-list panel view, when the
	* Main-Job put wait cursor or normal cursor on the object
	*/ 
	void processMainJobEnd();

	/**
	* The call will be received from job page-list panel view, when the
	* Imposition Job put async cursor on the object
	*/ 
	void processImpJobStart();

	/**
	* The call will be received from job page-list panel view, when the
	* Imposition Job put wait cursor or normal cursor on the object
	*/ 
	void processImpJobEnd();

	/**
	* The call will be received from job page-list panel view, when the
	* Candidate Job put async cursor on the object
	*/ 
	void processCandidateJobStart();

	/**
	* The call will be received from job page-list panel view, when the
	* Candidate Job put wait cursor or normal cursor on the object
	*/ 
	void processCandidateJobEnd();

	/**
	 * Called once a job save has finished; unlike the other calls it has no matching start call.
	 */
	void saveJobEnd();

}
