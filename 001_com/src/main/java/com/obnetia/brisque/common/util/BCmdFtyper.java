/*
 * Types each path in files with Ftyper and stores its generic and specific type at the same index;
 * set files, call execute, then read both arrays.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdFtyper implements ExecutionInterface {
	public String[] files;
	public String[] genericTypes;
	public String[] specificTypes;

	public void execute() {
		// A null files leaves both output arrays at their previous values.
		if (files == null)
			return;
		
		genericTypes = new String[files.length];
		specificTypes = new String[files.length];

		for (int i = 0; i < files.length; i++) {
			Ftyper ftyper = new Ftyper(files[i], 4);
			genericTypes[i] = ftyper.genericType();
			specificTypes[i] = ftyper.specificType();
			// Each Ftyper is closed before the next file is opened.
			ftyper.closeFtyper();
		}
	}
}
