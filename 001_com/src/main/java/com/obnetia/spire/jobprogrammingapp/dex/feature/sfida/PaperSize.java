package com.obnetia.spire.jobprogrammingapp.dex.feature.sfida;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Vector;

/**
 * Dex variant of PaperSize that drops the constraint label check and keeps the base report output.
 */
public class PaperSize extends com.obnetia.spire.jobprogrammingapp.feature.sfida.PaperSize
{
	/**
	 * Does nothing; the constraint label is not checked for Dex
	 */
	@Override
	protected void checkConstraintLabel()
	{
	}

	/**
	 * Gets the data of the document to be printed out to the report file
	 * @param model table model
	 * @param job job data
	 * @return report data
	 */
	public static Vector getReportData(JTModel model, JobData job)
	{
		// A static method cannot be overridden, so this delegates to the parent to give the Dex
		// class the same report data as the base PaperSize.
		return com.obnetia.spire.jobprogrammingapp.feature.sfida.PaperSize.getReportData(model, job);
	}
}
