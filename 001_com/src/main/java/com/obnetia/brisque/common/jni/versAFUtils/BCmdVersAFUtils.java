package com.obnetia.brisque.common.jni.versAFUtils;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.ArrayList;

/**
 * Serializable command executed on a remote host via BConnector; inputs are set before execute()
 * and results are read from the returned copy.
 */
public class BCmdVersAFUtils
	implements ExecutionInterface
{
	//
	// input attributes
	private int m_currOpCode;
	private String m_assgPath;

	//
	// return attributes
	private int m_status;
	private int m_numOfPages;
	private int m_currAfType;
	// fill depends on requested operation
	private ArrayList m_dataArr;

	public BCmdVersAFUtils()
	{
		m_dataArr = new ArrayList();
		reset();
	}
	/**
	@return status specified by VersAFUtils_Status_Rpt_t
	*/
	protected int getStatus(){return m_status;}
	/**
	@return number of pages in active assignement
	*/
	protected int getPagesNum(){return m_numOfPages;}
	/**
	@return current assignment type such as AF_type_Job_e, AF_type_Page_e
	*/
	protected int getCurrAfType(){return m_currAfType;}
	/**
	@return ArrayList of strings
	*/
	protected ArrayList getDataArray(){return m_dataArr;}
	/**
	sets required operation, must be called before execute()
	@see VersAFOperationCodes
	*/
	public void setRequiredOperation(int opCode){m_currOpCode=opCode;}
	/**
	@param path - assignment full path
	*/
	public void setAssignPath(String path){m_assgPath = path;}
	/**
	reset attributes to default
	*/
	public void reset()
	{
		m_status = 0;
		m_currOpCode = 0; // default - none
		m_numOfPages = 0;
		m_currAfType = -1; // undefined
	}
	/**
	implements ExecutionInterface
	executes required operation, which must be set by setRequiredOperation
	@see VersAFOperationCodes
	*/
	public void execute()
		throws Exception
	{
		// Any state left by an earlier run is cleared before this one, so the status and data that
		// are read later describe only this execution.
		try
		{
			int operation = m_currOpCode;
			//
			// clear entire data
			reset();

			m_currOpCode = operation;

			// A null or empty path sets status -1 and returns before any native object is created.
			if((m_assgPath==null)||(m_assgPath.length()==0))
			{
				//
				// something is wrong with assignment path
				m_status = -1;
				return;
			}
			VersAFUtils afUt = new VersAFUtils(m_assgPath);
			m_status = afUt.getStatus();
			// A non-zero status from creating the native object is returned as is, and no
			// operation is run.
			if(m_status!=0)
			{
				//
				// something wrong happened
				return;
			}
			ArrayList tmpArr = new ArrayList();
			switch(operation)
			{
				case VersAFOperationCodes.op_get_status: //getStatus():
					m_status = afUt.getStatus();
					break;
				case VersAFOperationCodes.op_get_num_of_pages: //getNumOfPages():
					m_numOfPages = afUt.getNumOfPages();
					break;
				case VersAFOperationCodes.op_get_curr_assg_type: // getCurrentAFtype():
					m_currAfType = afUt.getCurrentAFtype();
					break;
				case VersAFOperationCodes.op_get_all_pages_list_short: //getAllPagesNameList(true, retNames):
					afUt.getAllPagesNameList( true, tmpArr); // get short names, all pages
					m_dataArr = tmpArr;
					break;
				case VersAFOperationCodes.op_get_all_pages_list_long: //getAllPagesNameList(false, retNames)
					// status depends on result
					afUt.getAllPagesNameList( false, tmpArr); // get long names, all pages
					m_dataArr = tmpArr;
					break;
				case VersAFOperationCodes.op_get_contained_elements_short: //getContainedElementsList(true, includeCTs, retNames):
					afUt.getContainedElementsList( true, false, tmpArr); // get short names, no content components
					m_dataArr = tmpArr;
					break;
				case VersAFOperationCodes.op_get_contained_elements_long: //getContainedElementsList(false, includeCTs, retNames):
					afUt.getContainedElementsList( false, false, tmpArr); // get long names, no content components
					m_dataArr = tmpArr;
					break;
				case VersAFOperationCodes.op_fill_sepsem_from_LWs: //fillSepSemFromInputLWs(retSepSems):
					afUt.fillSepSemFromInputLWs(tmpArr);
					m_dataArr = tmpArr;
					break;
				case VersAFOperationCodes.op_fill_sepsem_from_input: //fillSepSemFromInput(retSepSems):
					// status can be any, depending on result, the status will be returned only if current status is 0
					afUt.fillSepSemFromInput(tmpArr);
					m_dataArr = tmpArr;
					break;
				default:
					System.out.println("DEFAULT CASE: operation="+operation);
					m_status = -1;
					break;
			};
			// The status is read again after the operation; if it is non-zero, all results are
			// cleared so that callers never see partial data, and only the status and operation
			// code are kept.
			int st = afUt.getStatus();
			if(st!=0)
			{
				//
				// something wrong happened
				reset(); // clear entire data
				m_status = st;
				m_currOpCode = operation;
			}
			// This call is only reached when the operation ends without an exception; a thrown
			// exception skips it and leaves the native handle to finalize().
			afUt.closeVersAFUtils();
		} 
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("VersAFUtils: Failed to work with me");
			throw e;
		}
	}
}
