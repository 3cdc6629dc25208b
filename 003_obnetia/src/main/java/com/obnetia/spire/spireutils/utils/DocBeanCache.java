package com.obnetia.spire.spireutils.utils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.File;

import javax.xml.parsers.ParserConfigurationException;

/**
 * This class contains loader/saver of document bean to/from 
 * file located to cache directory. Cache directory can be port-specific 
 * or regular (parent) cache folder*/
public class DocBeanCache {

	
	/**
	 * 
	 * * Saves bean to cache folder 
	 * 
	 * @param dataDoc bean to save
	 * @param serverName name of server
	 * @param logicalName folder name in which should save the document 
	 * @param fileName the file name  to which doc. should be saved 
	 * @return true if success of saving, false if fails
	 */
	public static boolean save(IDataDoc dataDoc, String serverName,
							   String logicalName,String fileName)
	{
		boolean saveResult = false;
		String path = null;
		if (serverName != null)
			path  = CacheManager.getInstance().getCachePath(logicalName,serverName);
		else
			path  = CacheManager.getInstance().getCachePath(logicalName);

		if (path != null) {
			// Files are saved with up to 3 lock attempts and a 300 ms argument.
			String fullFileName = path +  System.getProperty("file.separator")+fileName;
			saveResult = DataDocUtils.saveToFileWithFileLocking(dataDoc, fullFileName,3,300L);
		} else {
			System.err.println("Could not find path");
		}
		return saveResult;
	}
	/**
	 * * Save bean to the default cache folder 
	 * 
    */	
	public static boolean save(IDataDoc dataDoc, String logicalName,String fileName)
	{
		return save(dataDoc,null,logicalName,fileName);
	}
	
	/**
	 * * Loads bean from the cache folder 
	 * 
	 * @param serverName name of server
	 * @param logicalName folder name from which/to which should load the document 
	 * @param fileName the file name  to which/from which doc. should be saved/loaded
	
	 */
	public static IDataDoc load(String serverName, String logicalName, String fileName) {
		IDataDoc doc=null;
		try {
			String path = null;
			// A null server means the currently connected server; this may create the folder as a
			// side effect.
			if (serverName != null)
				path  = CacheManager.getInstance().getCachePath(logicalName,serverName);
			else
				path  = CacheManager.getInstance().getCachePath(logicalName);

			if (path != null) {
				File file=new File(path);
				// An empty folder returns null without trying to read the file; file is never null
				// at this point.
				if(file==null || file.exists()==false || 
				   (file.isDirectory() && file.listFiles().length<1) ){
					return null;
				}
				String fullFileName = path +  System.getProperty("file.separator")+fileName;
				doc = DataDocUtils.loadFromFileWithFileLocking(fullFileName,3,300L);
			} else {
				System.err.println("Cache Manager did not return a path for "+logicalName);

			}

		} catch(ParserConfigurationException ex)
		{
			ex.printStackTrace(); 
		}
		return doc ;
	}
	/**
	 * * Loads bean from the default cache folder 
	
	 */
	public static IDataDoc load( String logicalName, String fileName) {
		return load(null,logicalName,fileName);
	}
	 
}
