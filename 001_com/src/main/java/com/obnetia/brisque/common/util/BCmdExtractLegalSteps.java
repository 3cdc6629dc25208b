/*
 * A command object: the caller fills the public input fields, calls execute, and then reads
 * result, which holds whatever FilesValidation.extractLegalSteps returns for those inputs.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdExtractLegalSteps implements ExecutionInterface {

	public String[] inputSteps;
	public String[][] computedLists;
	public String[] inputFilesArray;
	public ActionTypes actionTypes;
	public String[] result;

	public void execute() {
		result = FilesValidation.extractLegalSteps(inputSteps, computedLists, inputFilesArray, actionTypes);
	}
	
}
