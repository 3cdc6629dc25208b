/*
 * For one spot library, execute fetches the spot names and a spot table from the native spot
 * library object in two separate calls; both are null before execute runs.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.SpotLibrariesJNI.SpotLibrariesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

public class SpotsValData implements ExecutionInterface {
	private String[] spots;
	private Hashtable spotsTbl=null;
	private String spotLibrary;
	
	public SpotsValData(String spotLib){
		spotLibrary=spotLib;
	}
	
	public void execute() throws Exception{
		SpotLibrariesJNI spotJni=new SpotLibrariesJNI();
		spots=spotJni.getSpotsList(spotLibrary);
		spotsTbl= spotJni.getSpotsTbl(spotLibrary);
	}
	
	public String[] getSpotsList(){
		return spots;	
	}
	
	public Hashtable getSpotsTbl(){
		return spotsTbl;	
	}
}
