/*
 * Accepts update images, names starting with Upd and ending with .image such as UpdA.image.
 */
package com.obnetia.brisque.server.updator;

import java.io.File;
import java.io.FilenameFilter;

class UpdateNameFilter implements FilenameFilter {

	public boolean accept(File dir, String name) {
		if(name.endsWith(".image") && name.startsWith("Upd"))
			return true;
		else 
			return false;
	}

}
