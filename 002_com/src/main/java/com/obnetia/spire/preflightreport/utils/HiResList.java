package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.HiResInfo;

import java.util.ArrayList;

/** 
 * This class holds all the information about the high resolution images.
 *
 */
public class HiResList {
	
    /**
     * Every image is kept here as well as in exactly one of the found or missing lists.
     */
    private ArrayList hires_list_all = new ArrayList();
    private ArrayList hires_list_found = new ArrayList();
    private ArrayList hires_list_missing = new ArrayList();
	
    /**
     * Mirrors the sizes of the found and missing lists; both are reset only by clearAll.
     */
    int found;
    int missing;
    
    private boolean defined = true;
    
    public void setDefined(boolean def) {
    	defined = def;
    }
    
    public boolean isDefined() {
    	return defined;
    }

    /** 
     * Puts hiRes data into the general hiRes list and into the missing or found hiRes list.
	 * 
	 * @param hi_res
	 * 
	 */
    public void addHiResInfo(HiResInfo hi_res){
		
    	hires_list_all.add(hi_res);
		
		// Only true counts as found; any other status, false included, counts as missing.
		if(hi_res.getStatus() == true){
			hires_list_found.add(hi_res);
			found++;
		} else {
			missing++;
			hires_list_missing.add(hi_res);
		}
    }
    
    
    /** 
     * Returns the hiRes list that has been extracted from the file.
     * 
     * @return All hiRes images.
     */
    public ArrayList getAll(){
    	return hires_list_all;
    }
   
    /** 
     * This method returns all founded HiRes images.
     * 
     * @return found hiRes images list.
     */
    public ArrayList getFound(){
    	return hires_list_found;
    }
    
    /** 
     * This method returns all missing HiRes images.
     * 
     * @return missing hiRes images list.
     */
    public ArrayList getMissing(){
    	return hires_list_missing;
    }
    
    /**
     * Gets the number of hiRes images.
     * 
     * @return HiRes images count.
     */
    public int size(){
    	// Counts all images, so it equals found plus missing.
    	return hires_list_all.size();
    }
    
	/** 
	 * Cleans found, missing and general hiRes lists.
	 */	
	public void clearAll() {
		hires_list_all.clear();
		hires_list_found.clear();
	    hires_list_missing.clear();
	    
	    found = 0;
	    missing = 0;
	}    
	
	/**
	 *  
	 * Gets the number of the high resolution pictures that were found.
	 * 
	 * @return The number of found pictures.
	 */
	public int getFoundCount(){
		return found;
	}

	/**
	 *  
	 * Gets the number of the high resolution pictures that were missing.
	 * 
	 * @return The number of missing pictures.
	 */
	public int getMissingCount(){
		return missing;
	}	    
}
