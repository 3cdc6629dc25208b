/*
 * Sets the inherited MAX_NUM to 999999 when this class is initialized, and passes report data
 * requests unchanged to the base class.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida80;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Vector;

public class CopiesNum extends com.obnetia.spire.jobprogrammingapp.feature.CopiesNum
{		
	public static Vector getReportData(JTModel jtModel , JobData jobData)
	{
		return com.obnetia.spire.jobprogrammingapp.feature.CopiesNum.getReportData(jtModel,jobData);
	}
	static
	{
		MAX_NUM = 999999;
	}
}
