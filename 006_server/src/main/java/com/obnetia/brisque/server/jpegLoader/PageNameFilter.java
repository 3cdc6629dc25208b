/*
 * Accepts exactly the file names ending in ".p" (case-sensitive); JPEGLoaderThread uses it to list
 * a job's pages.
 */
package com.obnetia.brisque.server.jpegLoader;

import java.io.File;
import java.io.FilenameFilter;

class PageNameFilter implements FilenameFilter {
	
	public PageNameFilter() {
	}

	public boolean accept(File dir, String name) {
		if (name.endsWith(".p")) {
			return true;
		}
		return false;
	}

}
