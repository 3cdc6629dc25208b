package com.obnetia.brisque.common.jni.ProoferSetJNI;

import com.obnetia.brisque.common.output.proof.ProoferSetInfo;

import java.util.Hashtable;

/**
 * Every handle from createProoferSet must be released with deleteProoferSet once its values have
 * been read.
 */
public class ProoferSetJNI
{
	
	static 
	{
        try 
        {
            System.loadLibrary("ProoferSetJNIDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	System.out.println("Can not load ProoferSetJNIDLL lib");
        	e.printStackTrace();
        }
	}	
  
	/**
	 * Retrieves prf sets names of a device
	 * @param deviceName name of the device
	 * @return array of prf sets names
	 */
	public native String[] getProoferSets(String deviceName) throws Exception;
	
	/**
	 * Retrieves all prf sets names
	 * @return array of prf sets names
	 */
	public native String[] getAllProoferSets() throws Exception;
	
	/**
	 * Creates Prf set
	 * @param setName set to create
	 * @return ptr to newly created prf set
	 */
	public native int createProoferSet(String setName) throws Exception;
	
	/**
	 * Deletes Prf set
	 * @param prfSetPtr pointer to prf set
	 */
	public native void deleteProoferSet(int prfSetPtr);
	
	/**
	 * Resolution
	 * @param prfSetPtr pointer to the prf set
	 */
	public native int getRes(int prfSetPtr);
	
	/**
	 * PrintQuality
	 * @param prfSetPtr pointer to prf set
	 */
	public native int getPrintQuality(int prfSetPtr);
	
	/**
	 * Mirror
	 * @param prfSetPtr pointer to prf set
	 */
	public native String getMirror(int prfSetPtr);

	/**
	 * Retrieves the prf sets of the given devices
	 * @return hash table 'device name' <=> array of prf sets names
	 */
	public Hashtable getProoferSetsTbl(String[] devices) throws Exception
	{
		// Each device maps to its set names; a device with no sets maps to the one-element array
		// {"None"}, never to null.
		Hashtable prfSetTbl = new Hashtable();
		String[] sets;
		for (int i = 0; i < devices.length; i++)
		{
			// get all prfsets names that correspond to device name
			sets = getProoferSets(devices[i]);		
			if (sets == null) 
			{
				sets = new String[1];
				sets[0] = "None";
			}
			
			// add it to the hash table
			prfSetTbl.put(devices[i], sets);
		}
		return prfSetTbl;		
	}
	
	/**
	 * Retrieves all required information about prf sets 
	 * @return hash table 'prf set name' <=> object that contains all prf set info
	 * @throws Exception
	 */
	public Hashtable getProoferSetsInfoTbl() throws Exception
	{
		// Keyed by set name; a handle is created and deleted for each set in turn.
		Hashtable prfSetInfoTbl = new Hashtable();
		String[] sets;
		
		sets = getAllProoferSets();		
		// Returns null, not an empty table, when there are no sets, so callers must check for
		// null.
		if (sets == null) 
		{
			System.out.println("There are no dcp sets");
			return null;
		}
		int prfSetPtr = 0;
		ProoferSetInfo setInfo;
		for (int i = 0; i < sets.length; i++)
		{
			// If readSetInfo throws, deleteProoferSet is skipped and this handle is not released.
			prfSetPtr = createProoferSet(sets[i]);			
			setInfo = readSetInfo(prfSetPtr);			
			prfSetInfoTbl.put(sets[i], setInfo);			
			deleteProoferSet(prfSetPtr);
		}
		return prfSetInfoTbl;		
	}
	
	/**
	 * Read information about the prf set
	 * @param prfSetPtr pointer of the prf set
	 * @return prf set info object 
	 * @throws Exception
	 */
	protected ProoferSetInfo readSetInfo(int prfSetPtr) throws Exception
	{
		ProoferSetInfo setInfo = new ProoferSetInfo();
		// Resolution and print quality are stored as decimal strings, so 600 becomes "600".
		setInfo.setRes(Integer.toString(getRes(prfSetPtr)));
		setInfo.setPrintQuality(Integer.toString(getPrintQuality(prfSetPtr)));		
		setInfo.setMirror(getMirror(prfSetPtr));
		return setInfo;		
	}	
}
