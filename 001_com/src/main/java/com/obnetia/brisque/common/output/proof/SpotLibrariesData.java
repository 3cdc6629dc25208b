/*
 * When executed, reads the spot library names and the recipe library names from the native spot
 * library object; both stay null until execute has run.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.SpotLibrariesJNI.SpotLibrariesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SpotLibrariesData implements ExecutionInterface {
	private String[] libraries= null;
	private String[] recipeLibraries= null;
	

	public SpotLibrariesData(){
	}
	
	public void execute() throws Exception{
		SpotLibrariesJNI spotJni=new SpotLibrariesJNI();
		libraries=spotJni.getSpotLibraries();
		recipeLibraries=spotJni.getRecipeLibraries();
	}
	
	public String[] getSpotLibraries(){
		return libraries;	
	}
	
	public String[] getRecipeLibraries(){
		return recipeLibraries;	
	}

}
