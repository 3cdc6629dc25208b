/*
 * Maps integer file type codes to short type names through a single lazily created instance, and
 * also keeps an ordered list of code and name pairs for three of those codes. The constructor
 * fills the map first and then builds the list by reading names back from it, so the list depends
 * on those map entries. getFileType falls back to a single space for codes it does not know.
 * getJobTypes hands out the internal Vector itself, so every caller shares one list.
 */
package com.obnetia.spire.remotetools.remoteutils.scan;

import java.util.HashMap;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////////////////////////////////////
//
//	Scanning File Types Map
//
///////////////////////////////////////////////////////////////////////////////////////////////////////
public class FileTypesMap
{
	//***************************************************************************************************
	//	Members
	//***************************************************************************************************
	private HashMap m_fileTypesMap = new HashMap();

	/**
	 * Holds Pair entries for JPEG, TIFF and PDF, in that order, once the constructor has run.
	 */
	private Vector m_vectorTypes = new Vector();

	/**
	 * Stays null until the first getInstance call creates it.
	 */
	private static FileTypesMap instance;

	//***************************************************************************************************
	//	Construction
	//***************************************************************************************************
	private FileTypesMap()
	{
		// Keys are boxed Integers, so a lookup must pass an Integer of the same value; HashMap
		// matches keys through Integer equals and hashCode.
		m_fileTypesMap.put( new Integer( 0x14 ), "PDF" );
		m_fileTypesMap.put( new Integer( 0x6 ), "JPEG" );
		m_fileTypesMap.put( new Integer( 0xE ), "PRN" );
		m_fileTypesMap.put( new Integer( 0x10 ), "RTP" );
		m_fileTypesMap.put( new Integer( 0x11 ), "TIFF" );

		// Predefined job types.
		Integer intKey = new Integer( 0x6 );
		// The name is read back from the map, so these adds must come after the puts; a key
		// missing from the map would leave a null value in the Pair, and Pair.toString would then
		// throw.
		m_vectorTypes.add( new Pair( intKey, (String)m_fileTypesMap.get( intKey ) ) );	// JPEG
		
		intKey = new Integer( 0x11 );
		m_vectorTypes.add( new Pair( intKey, (String)m_fileTypesMap.get( intKey ) ) );	// TIFF

		intKey = new Integer( 0x14 );
		m_vectorTypes.add( new Pair( intKey, (String)m_fileTypesMap.get( intKey ) ) );	// PDF
	}

	//***************************************************************************************************
	//	getInstance
	//***************************************************************************************************

	public static FileTypesMap getInstance()
	{
		if( instance == null )
			instance = new FileTypesMap();

		return instance;
	}
	
	//***************************************************************************************************
	//	getFileType
	//***************************************************************************************************
	public String getFileType( Integer key )
	{
		// Example: getFileType(new Integer(0x11)) returns "TIFF", while a code such as 0x7, or a
		// null key, gets null from the map and falls through to the default below.
		String type = (String)m_fileTypesMap.get( key );
		
		if( type == null ) {
			// A single space rather than null, so callers always get a non-null string.
			type = " ";
		}
		
		return type;
	}

	//***************************************************************************************************
	//	getJobTypes
	//***************************************************************************************************
	public Vector getJobTypes()
	{
		// Returns the same Vector on every call, so a change made by one caller is seen by all
		// later callers.
		return m_vectorTypes;
	}
};
