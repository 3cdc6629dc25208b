package com.obnetia.spire.simpleaccountapp.test;

import java.util.ArrayList;

/**
 * This interface used to get data from the source of info
 */
public interface TestEventListener{
	/**
	 * Take messages from the info source 
	 * @param data -  collection of objects AccountInfo
	 */
	public void takeMessages(ArrayList data);
	/**
	 * Invoked to signal closing 
	 */
	public void finishLoading();
}
