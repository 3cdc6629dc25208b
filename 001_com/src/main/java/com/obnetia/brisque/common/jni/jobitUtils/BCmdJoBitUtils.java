/*
 * A command object for the JoBitUtils native helpers. The caller sets an operation code and
 * inputs, calls execute, then reads the status, the one-bit flag or the result string. execute
 * clears only the outputs, so inputs persist between runs. It then builds a fresh JoBitUtils,
 * which fetches the format list natively in its constructor, and dispatches on the code. Failures
 * show as m_status -1; exceptions are printed and rethrown.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdJoBitUtils implements ExecutionInterface {
	/**
	 * Holds one of the JoBitUtilsOperationCodes values; an unknown code falls to the default
	 * branch and leaves every output at its reset value.
	 */
	private int		m_requiredOperation;
	private String	m_inpName;
	private String  m_inpFormat;
	/**
	 * 0 after reset and on success; -1 marks missing input or an empty native result.
	 */
	private int		m_status;
	private boolean m_isOneBitTiff;
	private String  ms_result;

//---------------------------------------------------------------------------------------------------------
	public BCmdJoBitUtils() {
		resetInput();
		resetOutput();
	}

//---------------------------------------------------------------------------------------------------------
	private void resetInput() {
		m_requiredOperation = JoBitUtilsOperationCodes.op_get_status;
		m_inpName = "";
		m_inpFormat = "";
	}

//---------------------------------------------------------------------------------------------------------
	private void resetOutput() {
		m_status = 0;
		m_isOneBitTiff = false;
		ms_result = "";
	}

//---------------------------------------------------------------------------------------------------------
	public void setRequiredOperation(int opCode) {
		m_requiredOperation = opCode;
	}

//---------------------------------------------------------------------------------------------------------
	public void setInputName(String _inpName) {
		m_inpName = _inpName;
	}

//---------------------------------------------------------------------------------------------------------
	public void setInputFormat(String _inpFormat) {
		m_inpFormat = _inpFormat;
	}

//---------------------------------------------------------------------------------------------------------
	public int getStatus() {
		return m_status;
	}

//---------------------------------------------------------------------------------------------------------
	public boolean getIsOneBitTiff() {
		return m_isOneBitTiff;
	}

//---------------------------------------------------------------------------------------------------------
	public String getSerializableResult() {
		return ms_result;
	}
//	========================================================================================================
//	implementation of ExecutionInterface
//	========================================================================================================
	public void execute() throws Exception {
		try {
			resetOutput();

			// A new instance is built on every execute, even for op_get_status, so each run pays
			// for the constructor's native format fetch.
			JoBitUtils jbtUt = new JoBitUtils();

			switch (m_requiredOperation) {
				case JoBitUtilsOperationCodes.op_get_status :

					break;

				case JoBitUtilsOperationCodes.op_get_all_formats :
					ms_result = jbtUt.getAllFormats();
					m_status = ((ms_result.length() > 0) ? 0 : -1);
					break;

				case JoBitUtilsOperationCodes.op_analyze_the_name :
					// Both name and format must be non-empty; otherwise the method returns at once
					// with status -1 and an empty result, skipping the native call.
					if (m_inpName == null || m_inpName.length() < 1 || m_inpFormat == null || m_inpFormat.length() < 1) {
						m_status = -1;
						return;
					}

					ms_result = jbtUt.analyzeTheName(m_inpFormat, m_inpName);
					System.out.println("BCmdJoBitUtils: ms_result from analyzeTheName: " + ms_result);
					if (ms_result == null || ms_result.length() < 1)
						m_status = -1;
					break;

				case JoBitUtilsOperationCodes.op_is_OneBitTiff :
					// A null or empty name yields false without any native call; m_status stays 0
					// in both branches.
					if (m_inpName == null || m_inpName.length() < 1)
						m_isOneBitTiff = false;
					else
						m_isOneBitTiff = JoBitUtils.isOneBitTiff(m_inpName);
					break;

				case JoBitUtilsOperationCodes.op_get_sep_sem :
					// Unlike name analysis, a successful call here leaves m_status at 0 whatever
					// text the native result holds.
					if (m_inpName == null || m_inpName.length() < 1)
						m_status = -1;
					else
						ms_result = JoBitUtils.getSepSemantic(m_inpName);
					break;

				default :
					break;

			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("BCmdJoBitUtils: Failed on execute (IF) method");
			throw e;
		}
	}
}
