package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.jni.ReaderSpreadJNI.ReaderSpreadJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Holds information about validity of reader spread of a job
 */
public class ReaderSpreadData implements ExecutionInterface
{
	/**
	 * Set by execute(); 1 means the reader spread is valid, and any other value means it isn't.
	 */
	private int canPerformReaderSpead;
	private String full_path;

	/** constructor
	 * @param job_full_path - parameter of buiseness rule
	 */
	public ReaderSpreadData(String job_full_path)
	{
		full_path = job_full_path;
	}

		/** this function executes the operation needed to create the data */
	public void execute() throws Exception
	{
		// The instance is created only for its side effects; the check itself is a static call.
		new ReaderSpreadJNI();
		canPerformReaderSpead = ReaderSpreadJNI.IsRSValid(full_path);
	}
	/** function retrieves the result of the operation
	 * this function have to be called only after the execute() function */
	public boolean IsValidReaderSpread()
	{
		// Before execute() runs, the field is still 0, so this reports invalid.
		return (canPerformReaderSpead == 1) ? true : false;
	}
}
