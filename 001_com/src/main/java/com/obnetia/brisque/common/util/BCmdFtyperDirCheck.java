/*
 * For each path in files, records at the same index whether Ftyper reports it as an imposition
 * directory and whether it reports it as a packaging directory.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdFtyperDirCheck implements ExecutionInterface {
	public String[] files;
	public boolean[] isImpositionDir;
	public boolean[] isPackagingDir;

	public void execute() {
		// A null files leaves both result arrays untouched.
		if (files == null)
			return;

		isImpositionDir = new boolean[files.length];
		isPackagingDir = new boolean[files.length];

		for (int i = 0; i < files.length; i++) {
			isImpositionDir[i] = Ftyper.isAnImpositionDir(files[i]);
			isPackagingDir[i] = Ftyper.isAPackagingDir(files[i]);
		}
	}
}
