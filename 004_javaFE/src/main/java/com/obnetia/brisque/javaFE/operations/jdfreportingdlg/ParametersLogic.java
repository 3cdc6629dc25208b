/*
 * Keeps the four report parameter-name arrays for a BCenter session and moves them to and from the
 * server with BCmdJdfParams. loadParams sends CMD_GET_REP_PARAMS and copies the returned arrays
 * in. exportJobStatus sends CMD_SET_REP_PARAMS with the current arrays and the user name.
 * getOperationsList gathers the session's operations for callers.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.appclient.Operations;

public class ParametersLogic {

	protected BCenter bCenter;

	// arrays of parameters names from config file
	protected String[] generalParams;
	protected String[] specificParams;
	protected String[] operations;
	protected String[] operationsParams;

	public ParametersLogic(BCenter b_center) {

		bCenter = b_center;
	}

	/**
	 * Returns all operations
	 */
	protected Operation[] getOperationsList() {

		Operations ops = bCenter.getOperations();
		String allLogicNames[] = ops.getNames();
		// One slot per name from getNames, in that order, holding what getOperation returns for
		// that name.
		Operation[] allOperations = new Operation[allLogicNames.length];
		for (int i = 0; i < allLogicNames.length; i++) {
			allOperations[i] = ops.getOperation(allLogicNames[i]);
		}
		return allOperations;
	}

	/**
	 * Writes all parameters to conf file
	 */
	private void writeParamsToConfFile() {

		// print the parameters
		System.out.println("generalParams = "+BUtils.arrayToString(generalParams));
		System.out.println("specificParams = "+BUtils.arrayToString(specificParams));
		System.out.println("operations = "+BUtils.arrayToString(operations));
		System.out.println("operationsParams = "+BUtils.arrayToString(operationsParams));

		//write parameters to config file
		BCmdJdfParams cmd = new BCmdJdfParams(BCmdJdfParams.CMD_SET_REP_PARAMS);
		// The user name from bCenter is stored in the ticket as USER_NAME beside the four arrays.
		cmd.userName = bCenter.getUserName();
		cmd.generalParams = generalParams;
		cmd.specificParams = specificParams;
		cmd.operations = operations;
		cmd.operationsParams = operationsParams;

		try {
			cmd = (BCmdJdfParams) bCenter.getConnector().execute(cmd, BCmdJdfParams.SERVER_AGENT);
		} catch (Exception e){
			e.printStackTrace();
			// this is an indication for an error..
			cmd.generalParams = null;
			cmd.specificParams = null;
			cmd.operations = null;
			cmd.operationsParams = null;
			// A failed write is rethrown unchecked, so callers of exportJobStatus see it, unlike a
			// failed load.
			throw new RuntimeException(e);
		}
	}

	/**
	 * export the parameters to the conf file
	 */
	protected void exportJobStatus() {

		writeParamsToConfFile();
	}

	/**
	 * read parameters from conf file
	 */
	public void loadParams() {

		// If execute throws, the assignments below are skipped and the arrays keep their earlier
		// values, null before any successful load; the error is only printed.
		BCmdJdfParams cmd = new BCmdJdfParams(BCmdJdfParams.CMD_GET_REP_PARAMS);
		try {
			cmd = (BCmdJdfParams) bCenter.getConnector().execute(cmd, BCmdJdfParams.SERVER_AGENT);
			generalParams = cmd.generalParams;
			specificParams = cmd.specificParams;
			operations = cmd.operations;
			operationsParams = cmd.operationsParams;

			System.out.println("generalParams = "+BUtils.arrayToString(generalParams));
			System.out.println("specificParams = "+BUtils.arrayToString(specificParams));
			System.out.println("operations = "+BUtils.arrayToString(operations));
			System.out.println("operationsParams = "+BUtils.arrayToString(operationsParams));

		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
