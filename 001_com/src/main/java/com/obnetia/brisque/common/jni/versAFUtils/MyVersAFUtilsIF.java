/*
 * Runs VersAFUtils queries on a remote host by sending a BCmdVersAFUtils command through a
 * BConnector with the target "JTE". Each query sets an operation code, runs the command and
 * replaces afUt with the command that comes back, then reads that object's status and results.
 * Later queries set no path, so they rely on the path that loadNewAssign put on the command. Every
 * query returns -1 when running the command throws.
 */
package com.obnetia.brisque.common.jni.versAFUtils;

import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.ArrayList;

/**
	My client calls interface to VersAFUtils
	It is not for all the world !
*/	
public class MyVersAFUtilsIF 
{
	//
	// private data members
	private String hostname;

	/**
	 * Carries every command; performOperation returns -1 without sending anything while this is
	 * null.
	 */
	private BConnector bConnector;

	/**
	 * Carries the operation code and assignment path out and the status and results back; it is
	 * replaced after each run.
	 */
	private BCmdVersAFUtils afUt;

	public MyVersAFUtilsIF(String _hostname)
		throws Exception
	{
		hostname = new String();
		bConnector = null;
		afUt = new BCmdVersAFUtils();
		hostname = _hostname;
		try
		{
			bConnector = new BConnector(hostname);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("Failed to create BConnector to host "+hostname);
			throw e;
		}
	}

	public MyVersAFUtilsIF(BConnector connect)
		throws Exception
	{
		hostname = new String();
		bConnector = null;
		afUt = new BCmdVersAFUtils();
		// Rejects a null connector before any field comes to depend on it.
		if(connect == null)
		{
			throw new Exception("MyVersAFUtilsIF: null connector received");
		}
		bConnector = connect;
		hostname = bConnector.getHostName();
	}

	private int performOperation( int opCode)
		throws Exception
	{
		if (bConnector == null )
		{
			return -1;
		}
		try 
		{
			// set operation and run the command remotely
			afUt.setRequiredOperation( opCode);
			// The returned object replaces afUt, so the getters read the remote results; if the
			// cast fails, the ClassCastException is caught, printed and rethrown like any other
			// failure.
			afUt	= ( BCmdVersAFUtils) bConnector.execute( afUt, "JTE");
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("Failed to execute VersAFUtils");
			throw e;
		}


		return getStatus();
	}

	public BConnector getConnector(){return bConnector;}

	public int getStatus(){return afUt.getStatus();}
	/**
	 * The caller gets the status of the last command, or -1 if it could not be run.
	 */
	public int loadNewAssign( String path)
	{
		int retVal = -1;
		try
		{
			afUt.setAssignPath( path);

			// Uses op_get_status, so the remote side opens the assignment at the new path and
			// reports only its status, 0 meaning no error.
			retVal = performOperation(VersAFOperationCodes.op_get_status);
		} 
		catch (Exception e)
		{
			retVal = -1;
		}

		return retVal;
	}
	public int getNumOfPages()
	{
		int retVal = -1;
		try
		{
			retVal = performOperation(VersAFOperationCodes.op_get_num_of_pages);
		} 
		catch (Exception e)
		{
			retVal = -1;
		}
		// Turns a zero status into the page count, so status 0 with 12 pages gives 12; any nonzero
		// status is returned unchanged.
		if(retVal==0)
		{
			// return pages number
			retVal = afUt.getPagesNum();
		}

		return retVal;
	}
	public int getCurrentAFtype()
	{
		int res = -1;
		try
		{
			res = performOperation(VersAFOperationCodes.op_get_curr_assg_type);
		} 
		catch (Exception e)
		{
			res = -1;
		}
		int retVal = -1;
		if(res==0)
		{
			retVal = afUt.getCurrAfType();
			// Any type other than Job_AF_e (0) or Page_AF_e (1) is reported as -1.
			if((retVal!=VersAFTypes.Job_AF_e)&&(retVal!=VersAFTypes.Page_AF_e))
				retVal = -1;
		}
		return retVal;	
	}
	public int getAllPagesNameList(boolean getShortNames, ArrayList retNames)
	{
		int retVal = 0; 
		int opCode = (getShortNames ? VersAFOperationCodes.op_get_all_pages_list_short : VersAFOperationCodes.op_get_all_pages_list_long);
		try
		{
			retVal = performOperation(opCode);
		}
		catch(Exception  e)
		{
			System.out.println("MyVersAFUtilsIF::getAllPagesNameList: exception caught");
			// After an exception, -1 is returned and nothing is appended.
			retVal = -1;
		}
		// Appends to retNames without clearing it, and only when the status is 0.
		if(retVal==0)
		{
			// return pages names
			retNames.addAll(afUt.getDataArray( ));
		}

		return retVal;
	}
	public int getContainedElementsList(boolean getShortNames, ArrayList retNames)
	{
		int retVal = 0; 
		int opCode = (getShortNames ? VersAFOperationCodes.op_get_contained_elements_short : VersAFOperationCodes.op_get_contained_elements_long);
		try
		{
			retVal = performOperation(opCode);
		}
		catch(Exception  e)
		{
			retVal = -1;
		}
		if(retVal==0)
		{
			retNames.addAll(afUt.getDataArray( ));
		}

		return retVal;
	}
	/**
	 * Each appended element is a RasBaseSepSem that VersAFUtils built while the command ran.
	 */
	public int fillSepSemFromInputLWs(ArrayList retSepSems)
	{
		int retVal = 0; 
		try
		{
			retVal = performOperation(VersAFOperationCodes.op_fill_sepsem_from_LWs);
		}
		catch(Exception  e)
		{
			retVal = -1;
		}
		if(retVal==0)
		{
			retSepSems.addAll(afUt.getDataArray( ));
		}

		return retVal;
	}
	public int fillSepSemFromInput(ArrayList retSepSems)
	{
		int retVal = 0; 
		try
		{
			retVal = performOperation(VersAFOperationCodes.op_fill_sepsem_from_input);
		}
		catch(Exception  e)
		{
			retVal = -1;
		}
		if(retVal==0)
		{
			retSepSems.addAll(afUt.getDataArray( ));
		}

		return retVal;
	}

}
