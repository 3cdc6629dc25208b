/*
 * Command whose public fields the caller sets before execute() passes them to
 * ScatterDropExecutor.execScatterDrop, which leaves its result in exec.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdScatterDrop implements ExecutionInterface
{

    public String jtFile;
    public String[] inputFiles;
	/**
	 * Stays false until execute() runs, then holds the boolean returned by execScatterDrop.
	 */
	public boolean exec;

    public void execute() { exec = ScatterDropExecutor.execScatterDrop(jtFile, inputFiles); }
}
