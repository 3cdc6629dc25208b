/*
 * Fetches the Improof target chart list through PrfCalibrationJNI when execute runs;
 * getTargetCharts returns null before that.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.PrfCalibrationJNI.PrfCalibrationJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class PrfCalibrationData implements ExecutionInterface
{
	String [] targetList;
	
	public void execute() throws Exception
	{
		PrfCalibrationJNI PCjni = new PrfCalibrationJNI();
		// The list is replaced on each execute.
		targetList = PCjni.getTargetsForImproof();
	}
	
	public String[] getTargetCharts() 
	{
		return targetList;
	}
}
