/*
 * Accepts names ending in .toc; untarAllUpdTars uses it to clear those files before unpacking.
 */
package com.obnetia.brisque.server.updator;

import java.io.File;
import java.io.FilenameFilter;

class TOCNameFilter implements FilenameFilter {

	public boolean accept(File dir, String name) {
		if(name.endsWith(".toc"))
			return true;
		else 
			return false;
	}

}
