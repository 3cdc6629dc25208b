/*
 * Holds a spot library name and a spot type; when executed, it fetches the names of that library's
 * spots of that type from the native spot library object. The list is null until then.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.SpotLibrariesJNI.SpotLibrariesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SpotsData implements ExecutionInterface {
	private String[] spots;
	
	private String spotLibrary;
	private String spotType;

	public SpotsData(String spotLib, String type){
		spotLibrary=spotLib;
		spotType=type;
	}
	
	public void execute() throws Exception{
		SpotLibrariesJNI spotJni=new SpotLibrariesJNI();
		spots=spotJni.getSpotsListByType(spotLibrary,spotType);
	}
	
	public String[] getSpotsList(){
		return spots;	
	}

}
