package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.ProfilesFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ColorSetsCollection implements ColorSetsDefinitions {

	HashMap colorSets;
	
	BConnector bConnector;
	ArrayList colorSetsNames = null;
	ArrayList profilesNames = null;
	ArrayList inputProfilesNames = null;
	
	Object [] allProfiles = null;
	Object [] cmykProfiles = null;
	Object [] rgbProfiles = null;
	Object [] grayProfiles = null;
	
	BFileSystemAdapter server_adapter = null;	
	ProfilesFilter iccFilter = null;

	/**
	 * Fails fast if the file system adapter cannot be created; the profile filter and cache are
	 * built only after that succeeds.
	 */
	public ColorSetsCollection(BConnector connector) throws Exception 
	{
		this.bConnector = connector;
		
		try {  // create file system adapter					
			server_adapter = new BFileSystemAdapter(connector);	 
		} catch(Exception ex)  {			    
				throw ex;
		}
		this.iccFilter = new ProfilesFilter(bConnector);
			
		this.colorSets = new HashMap();
	}
	
	/**
	 * Order matters: the color set and output profile lists must exist before the emptiness check,
	 * and the first valid set is loaded eagerly so a default is ready.
	 */
	public void initFirst() throws Exception {
		this.createColorSetsNamesList();
		this.createOutputProfilesNamesList();
		this.createDetailedProfilesNamesList();
		
		// Both lists are required; an empty profile list aborts just like an empty color set list.
		if (this.colorSetsNames == null
				|| this.colorSetsNames.size()==0
				|| this.profilesNames == null
				|| this.profilesNames.size() == 0){
			throw new Exception("No Color Sets were found"); 
		}
		
		String firstColorSet = (String)colorSetsNames.get(0); 
		this.colorSets.put(firstColorSet, new ColorSet(this.loadColorSet(firstColorSet)));
	}
	
	/**
	 * Lazy cache keyed by short name: the first request loads from the server, later ones return
	 * the same ColorSet instance.
	 */
	public ColorSet getColorSet(String colorSetName)
	{
		if  (this.colorSets.containsKey(colorSetName))
		{	
			return (ColorSet)this.colorSets.get(colorSetName);
		}
		else
		{
			// not found -> load
			ColorSet result = new ColorSet(this.loadColorSet(colorSetName)); 
			this.colorSets.put(colorSetName, result);
			
			return result;
		}
	}
	
	/**
	 * Only sets already in the cache are saved; an unknown name is silently ignored rather than
	 * loaded and written.
	 */
	public void setColorSet(String colorSetName, ColorSetElement [] newElements)
	{
		if  (this.colorSets.containsKey(colorSetName))
		{	
			ColorSet set2save = (ColorSet)this.colorSets.get(colorSetName);
			set2save.setElements(newElements);
			this.saveColorSet(colorSetName, set2save.getParams());
		}
	}
	
	public void setColorSet(String colorSetName, ColorSetElement [] newElements, String outProf)
	{
		if  (this.colorSets.containsKey(colorSetName))
		{	
			ColorSet set2save = (ColorSet)this.colorSets.get(colorSetName);
			set2save.setElements(newElements);
			set2save.setOutputProfile(outProf);
			this.saveColorSet(colorSetName, set2save.getParams());
		}
	}
	
	/**
	 * On failure the request object itself is returned, so the caller gets default empty values
	 * rather than null.
	 */
	private ColorSetsParams loadColorSet(String colorSetName) 
	{
		ColorSetsParams newSet = new ColorSetsParams(colorSetName);
		newSet.setIsLoad(true);
			
		try {
			// The params object is executed remotely and a populated copy comes back, so the
			// result must replace the local reference.
			newSet = (ColorSetsParams)this.bConnector.execute(newSet, "JTE") ;
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Failed to load color set "+colorSetName);
		}

		return newSet;
	}
	
	private void saveColorSet(String colorSetName, ColorSetsParams set2save) 
	{
		set2save.setIsLoad(false);
		try {
			// The returned object is discarded; a save failure is only printed and never reaches
			// the caller.
			set2save = (ColorSetsParams)this.bConnector.execute(set2save, "JTE") ;
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Failed to save color set "+colorSetName);
		}

	}

	/**
	 * Creates the list of Color Sets names
	 */
	private void createColorSetsNamesList() 
	{
		// The list starts empty, so every early return below leaves an empty list rather than
		// null.
		colorSetsNames = new ArrayList();
		ArrayList testColorSetList = new ArrayList();
		 
		if (server_adapter == null) return; // BJavaFS not created yet

		if (server_adapter.getSystemProperties() == null) return; // failed to obtain system properties
		DirEntry [] dir = new DirEntry[0]; 
		
		if (server_adapter.exists(COLOR_SET_PATH)) {
			dir = server_adapter.readDir(COLOR_SET_PATH);
		}
		else return; // didn't read directory
		int count = dir.length;
		
		// Build initial list of Color Sets
		for (int i=0; i<count; i++)
		{
			// Directories are skipped; only plain files can be color set job tickets.
			if (dir[i].isDirectory() == false)
			{
				testColorSetList.add(dir[i].getName());
			}
		}
		
		// Check which are valid and only add them
		ColorSetValidation checkCS = new ColorSetValidation(testColorSetList);
		try {
			// Validation runs on the server side via the connector, and the returned copy carries
			// the filtered names.
			checkCS = (ColorSetValidation)this.bConnector.execute(checkCS, "JTE") ;
			colorSetsNames = checkCS.getColorSetNames();
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Failed to check color sets");
		}
	}
	
	public String getColorSetsOutputProfile(String colorSetName)
	{
		return this.getColorSet(colorSetName).getOutputProfile();
	}

	/**
	 * Creates Output profile list of names including Regular and Detailed Output List 
	 * uses ProfilesFilter
	 */
	private void createOutputProfilesNamesList() 
	{
		profilesNames = new ArrayList();
		String [] outputProfiles = iccFilter.getOutputProfiles();
		
		if (outputProfiles == null) return; // didn't retrieve list;
		
		//add profiles to list
		for(int i=0; i< outputProfiles.length;i++)
		{
			profilesNames.add(outputProfiles[i]);
		}
	}

	/**
	 * Creates Input profile list of names
	 * uses ProfilesFilter
	 */
	private void createInputProfilesNamesList() 
	{
		inputProfilesNames = new ArrayList();
		 
		String [] inputProfiles = iccFilter.getAllInputProfiles();
		
		if (inputProfiles == null) return; // didn't retrieve list
		
		//add profiles to list
		for(int i=0; i< inputProfiles.length;i++)
		{
			inputProfilesNames.add(inputProfiles[i]);
		}
	}
	
	/**
	 * Creates four profiles lists - cmyk, rgb, gray and all
	 */
	private void createDetailedProfilesNamesList() 
	{
		// Resets the input profile list so getInputProfilesNames rebuilds it lazily.
		inputProfilesNames = null;
		 
		iccFilter.getAllDetailedProfiles(true);
		cmykProfiles = iccFilter.cmyk;
		rgbProfiles = iccFilter.rgb;
		grayProfiles = iccFilter.gray;
		allProfiles = iccFilter.all;
		
		// Sorted in place on the arrays taken from the filter.
		Arrays.sort(cmykProfiles);
		Arrays.sort(rgbProfiles);
		Arrays.sort(grayProfiles);
		Arrays.sort(allProfiles);
	}
	
	private void printProfile(Object [] list)
	{
		if (list == null) 
		{
			System.out.println("null");
			return;
		}
		
		for (int i=0; i< list.length; i++)
		{
			System.out.print(list[i]+" ");
		}
		
		System.out.println("");
	}
	
	/**
	 * Creates Input profile list of names simple built from the directory contents.
	 * Uses FileSystem directly
	 */
	private void createProfilesNamesList() 
	{
		profilesNames = new ArrayList();
		 
		if (server_adapter.getSystemProperties() == null) return; // failed to obtain system properties
		DirEntry [] dir = new DirEntry[0]; 
		
		
		if (server_adapter.exists( OUTPUT_PROFILES_PATH)) {
			dir = server_adapter.readDir(OUTPUT_PROFILES_PATH);
		}
		else return; // didn't read directory
		
		int count = dir.length;
		
		if (count == 0) return; // empty directory
		
		//add profiles to list
		for (int i=0; i< count; i++)
		{
			if (dir[i].isDirectory() == false)
			{
				profilesNames.add(dir[i].getName());
			}
		}
	}
	
	/**
	 * Color Sets names accessor
	 */
	public ArrayList getColorSetNames(){
		// Rebuilds only when never built; an empty list is cached and not retried.
		if (colorSetsNames == null) createColorSetsNamesList();
		
		return colorSetsNames;
	}
	
	/**
	 * Input Profiles names accessor
	 */
	public ArrayList getInputProfilesNames(){
		if	(inputProfilesNames == null) createInputProfilesNamesList();
		
		return inputProfilesNames;
	}
	
	/**
	 * Output Profiles names accessor
	 */
	public ArrayList getOutputProfilesNames(){
		if	(profilesNames == null) createOutputProfilesNamesList();
		
		return profilesNames;
	}
	/**
	 * CMYK Profiles names accessor
	 */
	public Object [] getCMYKProfilesNames(){
		// These arrays are null until initFirst has run.
		return cmykProfiles;
	}
	/**
	 * GRAY Profiles names accessor
	 */
	public Object [] getGRAYProfilesNames(){
		return grayProfiles;
	}
	/**
	 * RGB Profiles names accessor
	 */
	public Object [] getRGBProfilesNames(){
		return rgbProfiles;
	}
	/**
	 * All Profiles names accessor
	 */
	public Object [] getALLProfilesNames(){
		return allProfiles;
	}
	
}
