/*
 * Spot Donor library: it inherits shared library handling from its parent class, names its own
 * type, and picks out the donor spots that were added or modified so that only those are sent for
 * saving.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotDonor;

import java.util.Vector;

public class SpotDonorLibrary extends AbstractExecSpotLibrary{
	/** Class constructor.
	 */	
	public SpotDonorLibrary(String name, boolean isCert, BConnector conn){
		super(name,isCert,conn);
	}
	/** Class constructor.
	 */	
	public SpotDonorLibrary(SpotLibraryInfo libInfo, BConnector conn){
		super(libInfo,conn);
	}
	/** Implementation method of SpotLibrary interface
	 */
	public String getLibraryType(){
		// Must match the string that SpotLibraryFactory dispatches on and the branch that
		// SpotLibraryExec uses for the donor delete and save calls.
		return "Spot Donor";
	}
	/** Implementation method of SpotLibrary interface
	 */
	public AbstractBaseSpot[] getSpotsToSave(){
		Vector<AbstractBaseSpot> tmp = new Vector<AbstractBaseSpot>();
		
		AbstractBaseSpot[] spots = getSpots();
		
		SpotDonor curr = null;
		
		for(int i = 0; i < spots.length; i++){
			curr = (SpotDonor) spots[i];
			if(curr.wasAdded() || curr.wasModified())
				tmp.add(curr);
		}
	
		// Built with runtime type SpotDonor[] because the save step casts to that type; with no
		// changed spots it is empty, not null.
		SpotDonor[] spotsToSave = new SpotDonor[tmp.size()];
		
		for(int i = 0; i < tmp.size(); i++){
			spotsToSave[i] = (SpotDonor)tmp.get(i);
		}
				
		return spotsToSave;			
	}
	
}
