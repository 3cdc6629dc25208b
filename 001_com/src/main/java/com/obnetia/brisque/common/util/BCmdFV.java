package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Command that validates input files on the server: against the given steps, or, when a job
 * ticket file is given, against the steps of that template.
 */
public class BCmdFV implements ExecutionInterface {

	public ActionTypes actionTypes;
	public String[] stepsArray;
	public String jtFilePath;
	public String[] inputFilesArray;
	/**
	 * The outcome, filled in by execute.
	 */
	public boolean result;

	public void execute() {
		// A job ticket path wins, and stepsArray is then not used.
		if (jtFilePath != null)
			result = FilesValidation.isLegalInputFilesForTemplate(jtFilePath, inputFilesArray, actionTypes);
		else
			result = FilesValidation.isLegalInputFiles(stepsArray, inputFilesArray, actionTypes);
	}
	
}
