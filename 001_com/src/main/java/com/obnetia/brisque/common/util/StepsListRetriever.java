/*
 * Loads the step lists of one job template or of several through JTServices and hands them out
 * through getSteps. The constructor chosen fixes the mode: the array constructor sets listOfFiles,
 * so load asks getStepsLists for a Vector of lists, while the single-file constructor yields one
 * list from getStepsList. load must run before getSteps, which otherwise returns null.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.util.Properties;
import java.util.Vector;

public class StepsListRetriever implements ParamsInterface {
	private Vector stepsVector;
	private Vector stepsVectors;
	private String jtFile;
	private String[] jtFiles;
	private boolean listOfFiles = false;
	private boolean includeSubSteps = false;

	public StepsListRetriever(String jt_file, boolean include_sub_steps) {
		jtFile = jt_file;
		includeSubSteps = include_sub_steps;
	}

	public StepsListRetriever(String[] jt_files, boolean include_sub_steps) {
		jtFiles = jt_files;
		includeSubSteps = include_sub_steps;
		listOfFiles = true;
	}

	/**
	 * include_sub_steps is passed through as the second argument of retrieveTemplatesData in both
	 * modes.
	 */
	public void load() {

		if (listOfFiles) {
			stepsVectors = new Vector(jtFiles.length);
			Properties p = JTServices.retrieveTemplatesData(jtFiles, includeSubSteps, true, false, false);
			stepsVectors = JTServices.getStepsLists(p);
		} else {
			Properties p = JTServices.retrieveTemplatesData(jtFile, includeSubSteps, true, false, false);
			stepsVector = JTServices.getStepsList(p);
		}
	}

	/**
	 * Always throws.
	 */
	public void save() {
		throw new java.lang.UnsupportedOperationException("Method save() not yet implemented.");
	}

	public Vector getSteps() {
		if (listOfFiles) {
			return stepsVectors;
		}
		return stepsVector;
	}
}
