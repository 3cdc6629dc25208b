/*
 * Spot Recipe library: shares library handling with its parent class, reports its own type string,
 * and collects the recipe spots marked added or modified for saving.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotRecipe;

import java.util.Vector;

/**
 * library for recipes.
 * 
 */
public class SpotRecipeLibrary extends AbstractExecSpotLibrary{
	/** Class constructor.
	 */	
	public SpotRecipeLibrary(String name, boolean isCert, BConnector conn){
		super(name,isCert,conn);
	}
	/** Class constructor.
	 */	
	public SpotRecipeLibrary(SpotLibraryInfo libInfo, BConnector conn){
		super(libInfo,conn);
	}
	/** Implementation method of SpotLibrary interface
	 */
	public String getLibraryType(){
		// SpotLibraryExec picks deleteRecipeSpots and saveRecipeSpots by this exact string.
		return "Spot Recipe";
	}
	/** Implementation method of SpotLibrary interface
	 */
	public AbstractBaseSpot[] getSpotsToSave(){
		Vector<AbstractBaseSpot> tmp = new Vector<AbstractBaseSpot>();
		
		AbstractBaseSpot[] spots = getSpots();
		
		SpotRecipe curr = null;
		
		for(int i = 0; i < spots.length; i++){
			// The cast assumes every spot in this library is a SpotRecipe; any other spot type
			// would raise ClassCastException.
			curr = (SpotRecipe) spots[i];
			if(curr.wasAdded() || curr.wasModified())
				tmp.add(curr);
		}
	
		// Example: five spots, two added and one modified, give a three-element SpotRecipe[] in
		// getSpots() order.
		SpotRecipe[] spotsToSave = new SpotRecipe[tmp.size()];
		
		for(int i = 0; i < tmp.size(); i++){
			spotsToSave[i] = (SpotRecipe)tmp.get(i);
		}
				
		return spotsToSave;			
	}
}
