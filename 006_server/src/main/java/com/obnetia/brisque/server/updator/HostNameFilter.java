/*
 * Accepts directory entries whose names begin with the given host, e.g. host srv1 accepts srv1_a
 * and srv1x.
 */
package com.obnetia.brisque.server.updator;

import java.io.File;
import java.io.FilenameFilter;

class HostNameFilter implements FilenameFilter {

	String host;
	
	public HostNameFilter(String host){
		this.host = host;
	}
	
	public boolean accept(File dir, String name) {
		if(name.startsWith(host))
			return true;
		else 
			return false;
	}

}
