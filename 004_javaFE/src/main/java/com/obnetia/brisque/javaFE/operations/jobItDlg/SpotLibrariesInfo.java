/*
 * Loads spot libraries and caches two lists per library name: the spot names and, at the same
 * positions, their CMYK equivalents. The constructor fetches the library names once. Name lookups
 * fill a library's cache on first use through createLibraryInfo. getSpotEquivalency then reads the
 * equivalent at the position getSpotNumberInLibrary returned. run performs the same load for the
 * library recorded in currLibName, clears that name and sets threadFinished.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.output.proof.SpotLibrariesDataLogi;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *	Class contain an information about spot libraries
 */
public class SpotLibrariesInfo implements Runnable {
	
	SpotLibrariesDataLogi data;
	String[] spotLibrariesList;
	/**
	 * Maps a library name to an ArrayList of spot-name Strings, filled by createLibraryInfo.
	 */
	HashMap spotNames;
	/**
	 * Maps a library name to an ArrayList of float[] or null entries, with the same order and
	 * length as that library's name list.
	 */
	HashMap spotsEquiv;
	/**
	 * Library that run loads. createSpotsNamesForLibrary sets it, and run resets it to the empty
	 * string.
	 */
	String currLibName = "";
	boolean threadFinished = true;
	ArrayList currSpotNames = null;
	ExecData spotLibInfoNew = null;
	
	public SpotLibrariesInfo(BConnector bConnector, String initSpotLibraryName){
		data = new SpotLibrariesDataLogi(bConnector);
		spotLibInfoNew = new ExecData(bConnector);
		spotLibrariesList = data.getSpotLibraries();
		spotNames = new HashMap();
		spotsEquiv = new HashMap();
		if(initSpotLibraryName.length()==0&&spotLibrariesList!=null&&spotLibrariesList.length!=0)
			initSpotLibraryName = spotLibrariesList[0];
	}
	
	public void createSpotsNamesForLibrary(String spotLibraryName){
		String[] spotNamesInLib = null;
		// A library name already present as a key is never reloaded, even if its earlier load
		// produced empty lists.
		if(spotLibrariesList!=null&&!spotNames.containsKey(spotLibraryName)){	
			currLibName = spotLibraryName;
			createLibraryInfo(spotLibraryName);
		}
	}	
	public String[] getSpotNamesForLib(String spotLibraryName){
		ArrayList spotNamesInLib = (ArrayList)spotNames.get(spotLibraryName);
		if(spotNamesInLib==null){
			createSpotsNamesForLibrary(spotLibraryName);
			spotNamesInLib = (ArrayList)spotNames.get(spotLibraryName);			
		}
		// Returns an empty array when the library list was null, because nothing is cached
		// for the name.
		if(spotNamesInLib==null)
			return new String[0];
		String[] spotNamesArray = new String[spotNamesInLib.size()];
		for(int i=0;i<spotNamesInLib.size();i++)
			spotNamesArray[i] = (String)spotNamesInLib.get(i);
		return spotNamesArray;
	}
	
	public int getSpotNumberInLibrary(String spotLibraryName, String spotName){
		ArrayList spotNamesInLib = (ArrayList)spotNames.get(spotLibraryName);
		if(spotNamesInLib==null){
			createSpotsNamesForLibrary(spotLibraryName);
			spotNamesInLib = (ArrayList)spotNames.get(spotLibraryName);			
		}
		if(spotNamesInLib==null)
			return -1;
		return spotNamesInLib.indexOf(spotName);
	}
	
	/**
	 * The library must already be loaded, normally through getSpotNumberInLibrary. An unloaded
	 * name gives a NullPointerException, and a spotNumber of -1 or past the end throws
	 * IndexOutOfBoundsException. Returns null for a spot without CMYK.
	 */
	public float[] getSpotEquivalency(String spotLibraryName, int spotNumber){
		return (float[])((ArrayList)spotsEquiv.get(spotLibraryName)).get(spotNumber);
	}
	
	private void createLibraryInfo(String spotLibraryName){
		ArrayList spotNamesArray = new ArrayList();
		ArrayList spotEquivArray = new ArrayList();
		
		// If getSpots throws partway, the spots read so far are still cached below, so that
		// library is not fetched again.
		try{
			SpotTable[] spots = spotLibInfoNew.getSpots(spotLibraryName);
			if(spots!=null){
				for (int i = 0; i < spots.length; i++) {
					SpotTable spot = spots[i];
					spotNamesArray.add(spot.getSpotName());
					int cmykMask = spot.getColorSpaceMask();
					// spots without the CMYK color space get no equivalent
					if((cmykMask & 2) != 0){
						spotEquivArray.add(spot.getCmykArr());
					}else{
						spotEquivArray.add(null);
					}
				}
			}
		}catch(Exception e){
			System.err.println("!!!!!!!!!JobIt Dlg. Error occured during loading spot library info "+spotLibraryName);
			e.printStackTrace(System.err);			
		}
		spotNames.put(spotLibraryName, spotNamesArray);
		spotsEquiv.put(spotLibraryName, spotEquivArray);
		
	}
	
	public String[] getSpotLibrariesList(){
		return spotLibrariesList;
	}
	
	/**
	 * Loads the library named by currLibName when one is set. threadFinished becomes true whether
	 * the load completes or throws.
	 */
	public void run(){
		try{
			if(!currLibName.equals(""))
				createLibraryInfo(currLibName);
			currLibName = "";
			threadFinished = true;
		}catch(Exception e){
			System.err.println("JobItDialog: Failed in thread during creating spot library info:"+currLibName);
			threadFinished = true;
		}		

	}
}
