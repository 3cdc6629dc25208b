/*
 * Accepts exactly the file names ending in ".assg" (case-sensitive), whatever the directory.
 */
package com.obnetia.brisque.server.jpegLoader;

import java.io.File;
import java.io.FilenameFilter;

class AssgFileFilter implements FilenameFilter {

	public AssgFileFilter() {
	}

	public boolean accept(File dir, String name) {
		if (name.endsWith(".assg")) {
			return true;
		}
		return false;
	}

}
