/*
 * Holds one spot search request: the pattern, the match criteria, the case flag and the libraries
 * to search. It runs the request by asking each library to add its matches to a shared result
 * list. Libraries are kept in a Hashtable keyed by library name, rebuilt on each
 * setSearchLibraries call. isDataValid checks a request before use, and equals compares two
 * requests by their settings.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SpotSearch_data
{
	public static final String SEARCH_CRITERIA_CONTAINS		= "Contains";
	public static final String SEARCH_CRITERIA_STARTS_WITH 	= "Starts with";
	public static final String SEARCH_CRITERIA_ENDS_WITH	= "Ends with";

	/**
	 * Keyed by getLibraryName(), so two libraries with the same name collapse to one entry, and
	 * the later one in the Vector wins.
	 */
	private Hashtable searchLibs=new Hashtable();
	private String searchPattern=new String("");
	private String searchCriteria=SEARCH_CRITERIA_CONTAINS;
	private boolean caseSensitive=false;

	public SpotSearch_data() {}

	public SpotSearch_data(Vector searchLibs, String searchPattern,
                             String searchCriteria, boolean caseSensitive)
   {
		setSearchLibraries(searchLibs);
		this.searchPattern	= searchPattern;
		this.searchCriteria	= searchCriteria;
		this.caseSensitive	= caseSensitive;
	}

	public SpotSearch_data(Vector searchLibs, String searchPattern, String searchCriteria)
   {
		setSearchLibraries(searchLibs);
		this.searchPattern	= searchPattern;
		this.searchCriteria	= searchCriteria;
		this.caseSensitive	= false;
	}

	/**
	 * Two requests are equal when pattern, criteria and case flag match and both hold the same set
	 * of library names; the library objects themselves are not compared. A null or
	 * non-SpotSearch_data argument throws inside the try and yields false.
	 */
	public boolean equals(Object obj)
   {
		try
      {
			SpotSearch_data otherData = (SpotSearch_data)obj;

			if(searchPattern.equals(otherData.searchPattern)
            && caseSensitive == otherData.caseSensitive
            && searchCriteria.equals(otherData.searchCriteria)
            && searchLibs.size()==otherData.searchLibs.size() )
         {
				Enumeration keys = searchLibs.keys();

				while(keys.hasMoreElements())
				{
					if(!otherData.searchLibs.containsKey(keys.nextElement()))
						return false;
				}

				return true;
			}
         else
            return false;
		}
		catch(Exception err)
      {
			return false;
		}
	}

	public Hashtable getSearchLibraries()
	{
		return searchLibs;
	}

	public String getSearchPattern()
	{
		return searchPattern;
	}

	public String getSearchCriteria()
	{
		return searchCriteria;
	}

	/**
	 * Valid only with a non-empty pattern, one of the three criteria constants and at least one
	 * library; for example "red" with "Contains" but no libraries fails.
	 */
	public boolean isDataValid()
	{
		if(searchPattern.equals(""))
			return false;

		if((!searchCriteria.equals(SEARCH_CRITERIA_CONTAINS))
		&&	(!searchCriteria.equals(SEARCH_CRITERIA_STARTS_WITH))
		&&	(!searchCriteria.equals(SEARCH_CRITERIA_ENDS_WITH)))
			return false;

		if(searchLibs.size() == 0)
			return false;

		return true;
	}

	public void setSearchCriteria(String criteria)
	{
		searchCriteria=criteria;
	}

	public void setSearchPattern(String pattern)
	{
		searchPattern=pattern;
	}

	public void setSearchLibraries(Vector searchLibraries)
	{
		searchLibs = new Hashtable();

		for(int i=0;i<searchLibraries.size();i++)
			searchLibs.put(((AbstractExecSpotLibrary)searchLibraries.get(i)).getLibraryName(),
			                (AbstractExecSpotLibrary)searchLibraries.get(i));
	}

	public void setCurrentLibrarySearch(AbstractExecSpotLibrary currentLibrary)
	{
		Vector librariesForSearch = new Vector();

		librariesForSearch.add(currentLibrary);
		setSearchLibraries(librariesForSearch);
	}

	/**
	 * Each library appends into the same Vector in Hashtable enumeration order, not in the order
	 * the libraries were given.
	 */
	public Vector spotSearchResult()
	{
		Vector results = new Vector();

		if(searchPattern==null || searchLibs.size()==0)
			return results;

		Enumeration e=searchLibs.elements();

		while(e.hasMoreElements())
		{
			AbstractExecSpotLibrary library=(AbstractExecSpotLibrary)e.nextElement();
			library.getSearchResults(results, searchPattern, searchCriteria, caseSensitive);
		}

		return results;
	}

}
