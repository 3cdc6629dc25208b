/*
 * Spot Table library: shares library handling with its parent class, reports its own type, and
 * filters its spots down to the ones to be written back.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

import java.util.Vector;

/**
 * SpotTableLibrary - library that keep spot table, data.
 * 
 */

public class SpotTableLibrary extends AbstractExecSpotLibrary{
	// AbstractExecSpotLibrary interface
	
	/** Class constructor.
	 */	
	public SpotTableLibrary(String name, boolean isCert, BConnector conn){
		super(name,isCert,conn);
	}
	/** Class constructor.
	 */	
	public SpotTableLibrary(SpotLibraryInfo libInfo, BConnector conn){
		super(libInfo,conn);
	}
	/** Implementation method of SpotLibrary interface
	 */
	public String getLibraryType(){
		// Matched against SpotLibraryInfo types in SpotDB_model lookups and against the Spot Table
		// branch of the save code.
		return "Spot Table";
	}
	/** Implementation method of SpotLibrary interface
	 */
	public AbstractBaseSpot[] getSpotsToSave(){
		Vector<AbstractBaseSpot> tmp = new Vector<AbstractBaseSpot>();
		
		AbstractBaseSpot[] spots = getSpots();
		
		SpotTable curr = null;
		
		for(int i = 0; i < spots.length; i++){
			curr = (SpotTable) spots[i];
			// Unchanged spots are left out, so a save only sends spots flagged added or modified;
			// deletions travel separately.
			if(curr.wasAdded() || curr.wasModified())
				tmp.add(curr);
		}
	
		// Typed as SpotTable[] so that the cast to SpotTable[] in the save step succeeds.
		SpotTable[] spotsToSave = new SpotTable[tmp.size()];
		
		for(int i = 0; i < tmp.size(); i++){
			spotsToSave[i] = (SpotTable)tmp.get(i);
		}
				
		return spotsToSave;			
	}
}
