/*
 * Fetches the spot names of one recipe spot library. execute passes the library name given at
 * construction to SpotLibrariesJNI and keeps the returned array for getSpotsList, which returns
 * null before execute runs.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.SpotLibrariesJNI.SpotLibrariesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class RecipeSpotData implements ExecutionInterface{
  private String[] spots;
  private String spotLibrary;

/* ************************************************************************* */
  public RecipeSpotData(String spotLib){
    spotLibrary=spotLib;
  }
/* ************************************************************************* */
  
  public void execute() throws Exception{   
    SpotLibrariesJNI spotJni = new SpotLibrariesJNI();
		// Each execute replaces the list with a fresh read.
		spots = spotJni.getSpotsFromRecipeLibrary(spotLibrary);
  }
/* ************************************************************************* */
  public String[] getSpotsList(){
    return spots;
  }
/* ************************************************************************* */
}
