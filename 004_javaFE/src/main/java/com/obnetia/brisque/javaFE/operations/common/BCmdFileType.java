package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdFileType implements ExecutionInterface
{
	String m_inputFileName;
	String m_inputFileTypeSpec = "";
	String m_inputFileTypeGen = "";

	/**
	 * Ftyper status. 0 means success and is also the value before execute runs.
	 */
	int status = 0;

	static final BLog classLog = new BLog(BCmdFileType.class.getName());

	/**
	 * The constructor.
	 */
	public BCmdFileType()
	{

	}

	/**
	 * An overloaded constructor.
	 * @param inputFileName input file parameter
	 */
	public BCmdFileType( String inputFileName )
	{
		m_inputFileName = inputFileName;
	}

	/**
	 * Sets the input file name.
	 * @param inputFileName input file parameter
	 */
	public void setInputFileName( String inputFileName )
	{
		m_inputFileName = inputFileName;
	}

	/**
	 * A function that activate main execution. The type of the input file is
	 * examined by ftyper.
	 */
	public void execute() throws Exception
	{
		try
		{

			// When there is no file name, the method returns early and the type strings keep their
			// previous values, which are empty on first use.
			if (m_inputFileName == null)
			{
				classLog.error("BCmdFileType: Input File Name is empty ");

				return;
			}
			else
				classLog.debug("BCmdFileType: input file name - " + m_inputFileName);


			// The type strings are filled only when status is 0, and otherwise they keep their
			// earlier values.
			Ftyper ftyper = new Ftyper(m_inputFileName, 6);
			status = ftyper.getStatus();

			classLog.debug("BCmdFileType: get ftyper status - " + String.valueOf(status));

			if (status == 0)
			{
				m_inputFileTypeGen = ftyper.genericType();
				m_inputFileTypeSpec = ftyper.specificType();
			}

			classLog.debug("BCmdFileType: get generic type - " + m_inputFileTypeGen);
			classLog.debug("BCmdFileType: get specific type - " + m_inputFileTypeSpec);

			// closeFtyper is skipped if an earlier call throws. The exception is logged and then
			// thrown again.
			ftyper.closeFtyper();
		}
		catch (Exception e)
		{
			e.printStackTrace();

			classLog.error("BCmdFileType: Failed to work with ftyper");

			throw e;
		}
	}

	/**
	 * A function to get an error status.
	 */
	public int getStatus()
	{

		return status;
	}

	/**
	 * A function that returns the type of the file that was possed to ftyper
	 */
	public String getFileType()
	{

		return m_inputFileTypeGen;
	}

	/**
	 * A function that returns the generic type of the file that was possed to ftyper
	 */
	public String getGenericFileType()
	{

		return m_inputFileTypeGen;
	}
	/**
	 * A function that returns the specific type of the file that was possed to ftyper
	 */
	public String getSpecificFileType()
	{

		return m_inputFileTypeSpec;
	}
}
