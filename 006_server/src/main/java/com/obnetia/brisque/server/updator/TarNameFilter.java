/*
 * Accepts names starting with Upd and ending with .tar; e.g. UpdA.tar passes, updA.tar does not.
 */
package com.obnetia.brisque.server.updator;

import java.io.File;
import java.io.FilenameFilter;

class TarNameFilter implements FilenameFilter {

	public boolean accept(File dir, String name) {
		if(name.endsWith(".tar") && name.startsWith("Upd"))
			return true;
		else 
			return false;
	}

}
