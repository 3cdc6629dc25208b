/*
 * Client-side access to spot libraries, run through a connector that returns executed copies.
 * Library lists are loaded at construction and again by resetSpotLibrariesData. Spot lists, recipe
 * spot lists and name/value tables load on demand: each such call builds a new data object for the
 * given library, sends it, and reads the returned copy. getSpotsNames and getSpotsTbl read
 * whatever the last getSpotsNamesAndVals stored, so that call must come first.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;

public class SpotLibrariesDataLogi {
	private BConnector connector;
	/**
	 * Built at once so loadParams has an object to send; it is then replaced by the connector's
	 * returned copy.
	 */
	private SpotLibrariesData spotsData=new SpotLibrariesData();
	private SpotsData spots;
	private SpotsValData spotsValData;
	private RecipeSpotData rcpSpots;
	
	public SpotLibrariesDataLogi(BConnector connector){
		this.connector=connector;
		try{
			loadParams();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	public void resetSpotLibrariesData(){
		try{
			loadParams();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}		
	}
	
	public void loadParams(){
		try{
			System.out.println("---------------SpotsLibraires  connector.execute--------------------------");
			spotsData=(SpotLibrariesData)connector.execute(spotsData,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void loadSpotsParams(){
		try{
			System.out.println("---------------SpotsData connector.execute--------------------------");
			// Sends whatever spots currently holds; on failure the unexecuted object stays and its
			// list is null.
			spots=(SpotsData)connector.execute(spots,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void loadSpotsRecipeParams(){
		try{
			System.out.println("---------------RecipeSpotData connector.execute--------------------------");
			rcpSpots=(RecipeSpotData)connector.execute(rcpSpots,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void loadSpotsValParams(){
		try{
			System.out.println("---------------SpotsValData connector.execute--------------------------");
			spotsValData=(SpotsValData)connector.execute(spotsValData,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	public String[] getSpotLibraries(){
		return spotsData.getSpotLibraries();	
	}
	
	public String[] getRecipeLibraries(){
		return spotsData.getRecipeLibraries();	
	}
	
	public String[] getSpotsList(String spotLib){
		// With no type given, "CMYK" is used.
		spots=new SpotsData(spotLib,"CMYK");
		try{
			loadSpotsParams();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return spots.getSpotsList();
	}
	
	public String[] getSpotsList(String spotLib,String spot_type){
		spots=new SpotsData(spotLib,spot_type);
		try{
			loadSpotsParams();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return spots.getSpotsList();
	}
	
	public String[] getSpotsRecipeList(String spotLib){
		rcpSpots=new RecipeSpotData(spotLib);
		try{
			loadSpotsRecipeParams();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return rcpSpots.getSpotsList();
	}

	
	/**
	 * Returns nothing; the result is kept in spotsValData for getSpotsNames and getSpotsTbl.
	 */
	public void getSpotsNamesAndVals(String spotLib){
		spotsValData=new SpotsValData(spotLib);
		try{
			loadSpotsValParams();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * spotsValData is null until getSpotsNamesAndVals has run.
	 */
	public String[] getSpotsNames(){
		return spotsValData.getSpotsList();
	}
	public Hashtable getSpotsTbl(){
		return spotsValData.getSpotsTbl();
	}
}
