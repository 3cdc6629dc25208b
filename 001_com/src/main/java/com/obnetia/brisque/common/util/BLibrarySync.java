/*
 * Lazily creates one shared Object, synchronized so all callers get the same lock.
 */
package com.obnetia.brisque.common.util;

public class BLibrarySync {

	private static transient Object librarySync;
	
	private BLibrarySync(){}

	public static synchronized Object getLibrarySync(){
		if(librarySync == null)
			librarySync = new Object();
		return librarySync;		
	}

}
