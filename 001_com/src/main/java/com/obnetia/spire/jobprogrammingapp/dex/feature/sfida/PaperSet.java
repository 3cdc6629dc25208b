package com.obnetia.spire.jobprogrammingapp.dex.feature.sfida;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Vector;

/**
 * Dex variant of the feature/sfida PaperSet. It keeps the parent's behaviour and only changes what
 * is visible.
 */
public class PaperSet extends com.obnetia.spire.jobprogrammingapp.feature.sfida.PaperSet
{
	public PaperSet()
	{
		// super() must run first because it creates selectButton. Touching the button before that
		// call would fail.
		super();

		// Hide the Select button for Dex
		selectButton.setVisible(false);
	}

	/**
	 * Gets the data of the document to be printed out to the report file
	 * @param model table model
	 * @param job job data
	 * @return report data
	 */
	public static Vector getReportData(JTModel model, JobData job)
	{
		// Static methods are hidden, not overridden, so this forwards to the parent. Callers using
		// the Dex class name get the same report rows as the base class.
		return com.obnetia.spire.jobprogrammingapp.feature.sfida.PaperSet.getReportData(model, job);
	}
}
