/*
 * Fetches step lists of job-ticket templates by sending a StepsListRetriever through the
 * connector's loadParams under "JTE" and returning its getSteps result. It also expands a step
 * name into its surrounding sub-steps. Those sub-steps come from subSteps.properties, which is
 * loaded on first use and cached in a static field.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Properties;
import java.util.Vector;

public class BRetriever {
		public static final String SUB_STEPS_BEFORE = "JTsubStepsBefore";	
		public static final String SUB_STEPS_AFTER = "JTsubStepsAfter";

	
	/**
	 * Creates a Vector with the steps list of a jt_file
	 */
	public static Vector retrieveStepsList(BConnector connector, String jt_file, boolean includeSubSteps)
	throws ConnectorException{
		StepsListRetriever stepsListRetriever = new StepsListRetriever(jt_file,includeSubSteps);		
		return doRetrieve(connector, stepsListRetriever);
	}
	
	/**
	 * Creates a Vector with the steps list of a jt_files
	 */
	public static Vector retrieveStepsList(BConnector connector, String[] jt_files, boolean includeSubSteps)
	throws ConnectorException{
		StepsListRetriever stepsListRetriever = new StepsListRetriever(jt_files,includeSubSteps);		
		return doRetrieve(connector, stepsListRetriever);
	}	
		
	/**
	 * execute the retrieval
	 */
	private static Vector doRetrieve(BConnector connector,StepsListRetriever slr)
	throws ConnectorException{
		// The returned object holds the retrieved steps, so it replaces the one that was sent.
		slr = (StepsListRetriever)connector.loadParams(slr,"JTE");
		return slr.getSteps();
	}
		
	/**
	 * Returns the sub steps before the step, the step name itself and the sub steps after it.
	 */
	public static String[] getSubSteps(String stepLogicName){
		Properties subSteps = getSubStepsProp();
		// The key is the step name plus a suffix, e.g. "Print" gives "Print.JTsubStepsBefore". A
		// missing key means an empty list.
		String subSBefore = subSteps.getProperty(new StringBuffer()
		                                         .append(stepLogicName)
		                                         .append(".")
		                                         .append(SUB_STEPS_BEFORE)
		                                         .toString());
		String[] subSBefore1 = subSBefore != null ? BUtils.stringToArray(subSBefore) : new String[0];
		String subSAfter = subSteps.getProperty(new StringBuffer()
		                                        .append(stepLogicName)
		                                        .append(".")
		                                        .append(SUB_STEPS_AFTER)
		                                        .toString());
		String[] subSAfter1 = subSAfter != null ? BUtils.stringToArray(subSAfter) : new String[0];
		// Example: 2 before-entries and 1 after-entry give length 4, laid out as [b0, b1, step,
		// a0]. When neither key exists, the result is just [step].
		String[] sa = new String[subSBefore1.length + 1 + subSAfter1.length]; 
		int i = 0;
		for(; i < subSBefore1.length; i++)
			sa[i] = subSBefore1[i];
		// After the first loop, i equals the before-count, so the step name falls right after the
		// before-entries.
		sa[i++] = stepLogicName;
		for(int j = 0; j < subSAfter1.length; j++)		
			sa[i++] = subSAfter1[j];		
		return sa;
	}
	
	private static Properties subStepsProp;
	
	private static Properties getSubStepsProp(){
		// Loaded on the first call and reused by later calls.
		if(subStepsProp == null) 
		subStepsProp = BAAUtils.loadProperties("subSteps.properties");
		return subStepsProp;
	}
}
