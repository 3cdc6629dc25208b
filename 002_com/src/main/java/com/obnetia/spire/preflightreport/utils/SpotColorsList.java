package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.SpotColorsInfo;

import java.util.ArrayList;

/** 
 * This class holds all the information about the spot colors.
 *
 */
public class SpotColorsList {

    /**
     * Every spot color is kept here and also in exactly one of the found or missing lists.
     */
    private ArrayList spot_colors_list_all = new ArrayList();
    private ArrayList spot_colors_list_found = new ArrayList();
    private ArrayList spot_colors_list_missing = new ArrayList();	
    private boolean defined = true;
	
	/**
	 * Kept equal to the found and missing list sizes; zeroed only by clearAll.
	 */
	int found;
	int missing;
	
    public void setDefined(boolean def) {
    	defined = def;
    }
    
    public boolean isDefined() {
    	return defined;
    }
    
    /** 
     * Puts spot color data into the general spot colors list and into the missing or found spot colors list.
	 * 
	 * @param spot_color
	 * 
	 */
    public void addHiResInfo(SpotColorsInfo spot_color){
		
    	spot_colors_list_all.add(spot_color);
		
		// Only a true status counts as found; everything else is missing.
		if(spot_color.getStatus() == true){
			spot_colors_list_found.add(spot_color);
			found++;
		} else {
			spot_colors_list_missing.add(spot_color);
			missing++;
		}
    }
    
    
    /** 
     * Returns the spot colors list that has been extracted from the file.
     * 
     * @return All spot colors information.
     */
    public ArrayList getAll(){
    	// Returns the live list, not a copy.
    	return spot_colors_list_all;
    }
   
    
    /** 
     * This method returns all founded SpotColors information.
     * 
     * @return found spot colors list.
     */
    public ArrayList getFound(){
    	return spot_colors_list_found;
    }
    
    /** 
     * This method returns all missing spot colors.
     * 
     * @return missing spot colors list.
     */
    public ArrayList getMissing(){
    	return spot_colors_list_missing;
    }

    /** 
	 * Cleans found, missing and general spot colors lists.
	 */	
	public void clearAll() {
		spot_colors_list_all.clear();
		spot_colors_list_found.clear();
		spot_colors_list_missing.clear();
	    
	    found = 0;
	    missing = 0;
	}    
	
	/**
	 *  
	 * Gets the number of the spot colors that were found.
	 * 
	 * @return The number of found spot colors.
	 */
	public int getFoundCount(){
		return found;
	}

	/**
	 *  
	 * Gets the number of the spot colors that were missing.
	 * 
	 * @return The number of missing spot colors.
	 */	
	public int getMissingCount(){
		return missing;
	}
	
}
