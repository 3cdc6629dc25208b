package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.blog.BLog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;

/********************************************************************
 * This class is used for determining legal input to a job and determing
 * legal input types for endpoint generation.  This class uses the
 * BActionTypesParser to do the heavy lifting.
 */
public final class ActionTypes implements Serializable
{
	// Property key suffixes
	private final static String GENERIC_INPUT_TYPES_KEY  = ".LegalInputTypes.GenericTypes";
    private final static String SPECIFIC_INPUT_TYPES_KEY = ".LegalInputTypes.SpecificTypes";
    private final static String GENERIC_OUTPUT_TYPES_KEY = ".LegalOutputTypes.GenericTypes";
    private final static String SPECIFIC_OUTPUT_TYPES_KEY = ".LegalOutputTypes.SpecificTypes";
	
   // Field IDs
    public static final int DESCRIPTION = 1;
    public static final int HOT_FOLDER = 2;
    public static final int DIRECTOR = 4;
    public static final int ALL = (DESCRIPTION | HOT_FOLDER | DIRECTOR);
    
	private Properties properties;
	private Properties metaData;
	private static transient BLog classLog = new BLog(ActionTypes.class.getName());

	/**
	 * If parsing fails, properties is left empty so every lookup yields its empty default, while
	 * metaData stays null so getEquivTypes returns an empty array.
	 */
	public ActionTypes() 
	{
		classLog.debug("building ActionTypes");
	
		try {
			BActionTypesParser parser = new BActionTypesParser();
			parser.parse();
			properties = parser.getProperties();
			metaData = parser.getMetaData();
		} catch (Exception ex) {
			classLog.error("Failure during build.");
			classLog.error(ex);
			ex.printStackTrace();
			properties = new Properties();
		}
	}
	
	
	public String[] getGenericInputTypes(String step)
	{
		return getTypesList(step + GENERIC_INPUT_TYPES_KEY);
	}

	public String[] getSpecificInputTypes(String step)
	{
		return getTypesList(step + SPECIFIC_INPUT_TYPES_KEY);
	}

	public String[] getGenericOutputTypes(String step)
	{
		return getTypesList(step + GENERIC_OUTPUT_TYPES_KEY);
	}

	public String[] getSpecificOutputTypes(String step)
	{
		return getTypesList(step + SPECIFIC_OUTPUT_TYPES_KEY);
	}


	public String[] getEquivSpecificInputTypes(String step, int mask)
	{
		return getEquivTypes(getTypesList(step + SPECIFIC_INPUT_TYPES_KEY), mask);
	}


	public String[] getEquivGenericInputTypes(String step, int mask)
	{
	
		return getEquivTypes(getTypesList(step + GENERIC_INPUT_TYPES_KEY), mask);
	}

	public String[] getEquivSpecificOutputTypes(String step, int mask)
	{
		return getEquivTypes(getTypesList(step + SPECIFIC_OUTPUT_TYPES_KEY), mask);
	}

	public String[] getEquivGenericOutputTypes(String step, int mask)
	{
		return getEquivTypes(getTypesList(step + GENERIC_OUTPUT_TYPES_KEY), mask);
	}
	 
    /**
     * Unknown keys read as an empty string before splitting on commas.
     */
    private String[] getTypesList(String key)
    {
        String s = properties.getProperty(key, "");
        return BUtils.stringToArray(s, ",");
    }
    
    /*
	 * Given a list of types, get the information the GUI cares about
	 * for each type sent in and make a list 
	 * @param typesList  types to retreive equivalents for
	 * @param mask For what type of info to gather. This can be the combination
	 * of the ORable values:  DESCRIPTION, DIRECTOR, and HOT_FOLDER
	 */
	public String[] getEquivTypes(String[] typesList, int mask)
	{
		if((metaData == null) || (typesList == null) || (typesList.length == 0))
			return new String[0];
	
		int dataLength = 0;
		// Slot 0 holds DESCRIPTION, 1 HOT_FOLDER and 2 DIRECTOR, matching the order of the
		// comma-separated fields in each metadata entry.
		boolean dataFlags[]=new boolean[3];

		// Get type of data we care about
		if (mask == ALL) {
			Arrays.fill(dataFlags, true);
			dataLength=3;
		} else {
			if ( (mask & DESCRIPTION) == DESCRIPTION) {
				dataLength++;
				dataFlags[0]=true;
			}
			
			if ( (mask & HOT_FOLDER) == HOT_FOLDER) {
				dataLength++;
				dataFlags[1]=true;	
			}
			
			if ( (mask & DIRECTOR) == DIRECTOR) {
				dataLength++;
				dataFlags[2]=true;
			}	
		}
		
		if (dataLength == 0)
			return new String[0];

		// Go through the types and add the needed info to the return value.
		int length = typesList.length;
		// Results are grouped per type, dataLength fields each; e.g. 2 types with
		// DESCRIPTION|DIRECTOR give 4 entries: desc0, dir0, desc1, dir1.
		String[] rv = new String[dataLength*length];		
		for(int i =0; i<length; i++){
			int relLoc=0;
			String currStr = metaData.getProperty(typesList[i], "");
			String[] fields = currStr.split(",", -1);
			// Fields keep their position even when empty; a field missing from the entry, or a
			// type with no entry at all, reads as an empty string.
			for(int j=0; j<3; j++) {
				if (dataFlags[j]) {
					rv[(i*dataLength) + relLoc] = (j < fields.length) ? fields[j] : "";
					relLoc++;
				}
			}
		}
		return rv;
	}
    

	public String[] getLegalAtomsForType(String inputType)
	{
	
		String s = properties.getProperty(inputType + ".InputOfOperations", "");
		return BUtils.stringToArray(s, ",");
	}

	
	public String[] getAllSpecificTypes()
	{
		String s = properties.getProperty("SpecificTypes", "");
		return BUtils.stringToArray(s, ",");
	}

	public String[] getAllAtoms()
	{
		String s = properties.getProperty("ALL_ATOMS", "");
		return BUtils.stringToArray(s, ",");
	}

	public String[] getAllGenericTypes()
	{
		String s = properties.getProperty("GenericTypes", "");
		return BUtils.stringToArray(s, ",");
	}
	
}
