package com.obnetia.brisque.common.jni.versAFUtils;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
Provides interface to VersAFUtils_t
1. Constructor - creates VersAFUtils_t
2. closeVersAFUtils - closes VersAFUtils_t
3. getStatus - returns last status, specified by VersAFUtils_Status_Rpt_t
4. loadNewAssign - closes previous assignment and tries to open the new
5. getNumOfPages - returns number of pages
6. getCurrentAFtype - returns current assignement type, AF_type_Job_e or AF_type_Page_e
7. getAllPagesNameList - returns list of pages names, short or long
8. getContainedElementsList - returns list of elements names (see c/VersAFUtils.h), short or long
9. fillSepSemFromInputLWs - returns list of separation sems in linewrapper format
10. fillSepSemFromInput - return list of all separation sems
*/
public class VersAFUtils 
{
	//
	// private data members
	private JavaVersAFUtils_t m_jniAFUt;
	/**
	 * Native handle; 0 means already closed.
	 */
	private int m_ptrAFUt;
	private String m_fullPath;

	//
	// public data members
	public String m_serviceStr;

	public VersAFUtils(String full_path)
	{
		m_fullPath = full_path;
		m_jniAFUt = new JavaVersAFUtils_t();
		m_ptrAFUt = m_jniAFUt.createVersAFUtils( m_fullPath);
	}

	public int getStatus(){return m_jniAFUt.getStatus( m_ptrAFUt);}
	public int loadNewAssign(String _newFullPath){return m_jniAFUt.loadNewAssign(_newFullPath, m_ptrAFUt);}
	public int getNumOfPages(){return m_jniAFUt.getNumOfPages( m_ptrAFUt);}
	public int getCurrentAFtype()
	{
		int type = m_jniAFUt.getCurrentAFtype( m_ptrAFUt);
		if(type==VersAFTypes.Job_AF_e)
			return VersAFTypes.Job_AF_e;

		if(type==VersAFTypes.Page_AF_e)
			return VersAFTypes.Page_AF_e;

		return VersAFTypes.undefined_type_e;
	}
	/**
	@param getShortNames - if true, than returns short names, if it is possible
	@param retNames - return variable, will be filled with all pages names
	*/
	public int getAllPagesNameList(boolean getShortNames, ArrayList retNames)
	{
		VersAFServices servObj = new VersAFServices();
		int retVal = m_jniAFUt.getAllPagesNameList( getShortNames, servObj, m_ptrAFUt);
		if(retVal!=0) 
		{
			// something wrong happened, status was written
			return retVal;
		}

		// have filled servObj object, now make from it ArrayList
		StringTokenizer st = new StringTokenizer(servObj.m_serviceStr, ",");
		// With no tokens, meaning an empty or comma-only string, that raw string is added as a
		// single entry, so the list is never empty on success.
		if(st.countTokens()==0)
			retNames.add(servObj.m_serviceStr);

		while(st.hasMoreTokens())
		{
			retNames.add(st.nextElement());
		}

		return retVal;		
	}

	/**
	@param getShortNames - if true, than returns short names, if it is possible
	@param includeCTs - if true, elements, which are contained in component would be included in result
	@param retNames - return variable, will be filled with elements names
	*/
	public int getContainedElementsList(boolean getShortNames, boolean includeCTs, ArrayList retNames) 
	{
		VersAFServices servObj = new VersAFServices();
		int retVal = m_jniAFUt.getContainedElementsList( getShortNames,includeCTs,  servObj, m_ptrAFUt);
		if(retVal!=0)
		{
			//
			// something wrong happened
			return retVal;
		}

		// have filled servObj object, now make from it ArrayList
		StringTokenizer st = new StringTokenizer(servObj.m_serviceStr, ",");
		if(st.countTokens()==0)
			retNames.add(servObj.m_serviceStr);

		while(st.hasMoreTokens())
		{
			retNames.add(st.nextElement());
		}

		return retVal;		
	}
	/**
	@param retSepSems - ArrayList of RasBaseSepSem
	*/
	public int fillSepSemFromInputLWs(ArrayList retSepSems) 
	{
		VersAFServices servObj = new VersAFServices();
		int retVal = m_jniAFUt.fillSepSemFromInputLWs( servObj, m_ptrAFUt);
		if(retVal!=0)
		{
			//
			// something wrong happened
			return retVal;
		}

		// have filled servObj object, now make from it ArrayList
		StringTokenizer st = new StringTokenizer(servObj.m_serviceStr, ";");
		if(st.countTokens()==0)
			return retVal;

		while(st.hasMoreTokens())
		{
			RasBaseSepSem oneSep = new RasBaseSepSem();
			oneSep.fromString( (String)st.nextElement());
			retSepSems.add( oneSep);
		}
		return retVal;
	}
	/**
	@param retSepSems - ArrayList of RasBaseSepSem
	*/
	public int fillSepSemFromInput(ArrayList retSepSems)
	{
		VersAFServices servObj = new VersAFServices();
		int retVal = m_jniAFUt.fillSepSemFromInput( servObj, m_ptrAFUt);
		if(retVal!=0)
		{
			//
			// something wrong happened
			return retVal;
		}

		// have filled servObj object, now make from it ArrayList
		StringTokenizer st = new StringTokenizer(servObj.m_serviceStr, ";");
		if(st.countTokens()==0)
			return retVal;

		while(st.hasMoreTokens())
		{
			RasBaseSepSem oneSep = new RasBaseSepSem();
			oneSep.fromString( (String)st.nextElement());
			retSepSems.add( oneSep);
		}
		return retVal;
	}
	/**
	closes object
	*/
	public void closeVersAFUtils()
	{
		// The handle is zeroed after closing, so a second close or finalize does not free it
		// again.
		if (m_ptrAFUt!=0)
		{
			m_jniAFUt.closeVersAFUtils(m_ptrAFUt);
			m_ptrAFUt=0 ;
		}
	}
	/**
	 * super.finalize() only runs when the handle is already 0.
	 */
	protected void finalize() throws Throwable	
	{
		if (m_ptrAFUt!=0)
		{
			m_jniAFUt.closeVersAFUtils(m_ptrAFUt);
		}
		else
			super.finalize();
	}
	public static void main(String [] args)
	{
		// Exits with an exception when no argument is given.
		String path = args[0];
		
		System.out.println("input file "+path);
		try
		{
			VersAFUtils afUt = new VersAFUtils(path);
			
			System.out.println("status "+afUt.getStatus());

			System.out.println("Pages Number: "+afUt.getNumOfPages());
			System.out.println("AF type [0=JOB 1=PAGE -1=undefined]: "+afUt.getCurrentAFtype());

			int ii = 0;
			ArrayList pagesNames = new ArrayList();
			int retVal = afUt.getAllPagesNameList( false, pagesNames);
			System.out.println("getAllPagesNameList (retVal="+retVal+") : ");
			for(ii = 0; ii<pagesNames.size();ii++)
			{
				System.out.println( pagesNames.get(ii));
			}

			ArrayList contEelems = new ArrayList();
			retVal = afUt.getContainedElementsList( true, false, contEelems);
			System.out.println("getContainedElementsList (retVal="+retVal+") : ");
			for(ii = 0; ii<contEelems.size();ii++)
			{
				System.out.println( contEelems.get(ii));
			}

			ArrayList sepsCol = new ArrayList();
			retVal = afUt.fillSepSemFromInputLWs(sepsCol);
			System.out.println("fillSepSemFromInputLWs (retVal="+retVal+") : ");
			RasBaseSepSem oneSep;
			for(ii = 0; ii<sepsCol.size();ii++)
			{
				oneSep = (RasBaseSepSem) sepsCol.get(ii);
				System.out.println( "sepId="+oneSep.m_sepId+" sepName is "+oneSep.m_sepName);
			}
			
			afUt.closeVersAFUtils();
		}
		catch( Exception e)
		{
			System.out.println( "exception: "+e);
		}
	}

}
