/*
 * Runs each MyVersAFUtilsIF query once against a remote host and prints the results. It connects,
 * loads the assignment given as the first argument or a built-in sample path, then prints the
 * status, page count, type, long page names, short contained element names and both separation
 * lists.
 */
package com.obnetia.brisque.common.jni.versAFUtils;

import java.util.ArrayList;

public class TheTest
{
	public static void main(String [] args)
	{
		MyVersAFUtilsIF afUt = null;
		
		try
		{
			// If the connection cannot be made, the program prints the trace and ends.
			afUt = new MyVersAFUtilsIF ("afhost.example");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Failed to create MyVersAFUtilsIF");
			return;
		}

		// A missing or empty argument falls back to the sample path below.
		String path = (args.length > 0) ? new String(args[0]) : "";
		if(path.length()<1)
		{
			//
			// for debugging
			path = "/dataVolumes/afhost.example.1.0/Samples/Sample1.job/Sample1-P1.p";
		}
		System.out.println("load new assg for: "+path);
		// Must come first, because the later queries send only an operation code.
		afUt.loadNewAssign( path);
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
		retVal = afUt.getContainedElementsList( true, contEelems);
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
			// The cast works because VersAFUtils fills these lists with RasBaseSepSem objects.
			oneSep = (RasBaseSepSem) sepsCol.get(ii);
			System.out.println( "sepId="+oneSep.m_sepId+" sepName is "+oneSep.m_sepName);
		}
		ArrayList allSepsCol = new ArrayList();
		retVal = afUt.fillSepSemFromInput(allSepsCol);
		System.out.println("fillSepSemFromInput (retVal="+retVal+") : ");
		for( ii = 0; ii < allSepsCol.size(); ii++)
		{
			oneSep = (RasBaseSepSem) allSepsCol.get(ii);
			System.out.println( "sepId="+oneSep.m_sepId+" sepName is "+oneSep.m_sepName);
		}

	}
}
