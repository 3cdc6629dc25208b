package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.FontsInfo;

import java.util.ArrayList;

/** 
 * This class holds all the information about the fonts.
 *
 */

public class FontsList {
	
    /**
     * All fonts in order of addition; the found and missing lists each hold the same objects,
     * split by status.
     */
    private ArrayList fonts_list_all = new ArrayList();
    private ArrayList fonts_list_missing = new ArrayList();
    private ArrayList fonts_list_found = new ArrayList();
	private boolean defined = true;
	
	/**
	 * Kept equal to the found and missing list sizes by addFontInfo and clearAll.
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
	 * Puts fonts data into the general fonts list and into the missing or found fonts list.
	 * 
	 * @param font
	 * 
	 */
	public void addFontInfo(FontsInfo font){
		
		fonts_list_all.add(font);
		
		// A font with a true status counts as found; any other status counts as missing, so each
		// font lands in exactly one sublist.
		if (font.getStatus()) {
			fonts_list_found.add(font);
			found++;
		}
		else {
			fonts_list_missing.add(font);
			missing++;
		}
	}
	
	/** 
	 * This method returns all fonts.
	 * 
	 * @return all fonts list.
	 */ 	
	public ArrayList getAll() {
		// Returns the live list, so changes by the caller affect this object.
		return fonts_list_all;
	}
	
	/** 
	 * This method returns all founded fonts.
	 * 
	 * @return found fonts list.
	 */ 	
	public ArrayList getFound() {
		return fonts_list_found;
	}
	
	/** 
	 * This method returns all missing fonts.
	 * 
	 * @return missing fonts list.
	 */ 	
	public ArrayList getMissing() {
		return fonts_list_missing;
	}
	
	/** 
	 * Cleans found, missing and general fonts lists.
	 */	
	public void clearAll() {
		fonts_list_all.clear();
		fonts_list_found.clear();
	    fonts_list_missing.clear();
	    
	    found = 0;
	    missing = 0;
	}
    
	/**
	 *  
	 * Gets the number of the fonts that were found.
	 * 
	 * @return The number of found fonts.
	 */
	public int getFoundCount(){
		return found;
	}

	/**
	 *  
	 * Gets the number of the fonts that were missing.
	 * 
	 * @return The number of missing fonts.
	 */
	public int getMissingCount() {
		return missing;
	}	
}
