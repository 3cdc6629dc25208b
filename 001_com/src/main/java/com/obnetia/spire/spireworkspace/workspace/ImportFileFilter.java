package com.obnetia.spire.spireworkspace.workspace;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and files whose lower-cased name ends with one of the
 * given extensions; accepts everything when no extensions are given.
 */
public class ImportFileFilter extends FileFilter 
{
	/**
	 * Must hold lower-case entries, because accept compares them against the lower-cased file
	 * name. A null array accepts every file.
	 */
	String[] m_extensions;
	String m_description;
	
	/**
	 * Constructor
	 * 
	 * @param	ext	extensions
	 * @param	descripsion	description
	 */
	
	public ImportFileFilter(String[] ext, String descripsion) 
	{
		m_extensions = ext;
		m_description = descripsion;
	}

	public boolean accept(File f) 
	{
		// A null extension list disables filtering entirely, including the null-file check below.
		if (m_extensions == null)
		{
			return true;
		}

		if (f == null)
		{
			return false;
		}

		// Directories are always accepted so the chooser can still navigate into them.
		if (f.isDirectory())
		{
			return true;
		}
		String fileName = f.getName();
		if (fileName == null)
		{
			return false;
		}

		// An empty array accepts no files, only directories. For example, with {".pdf"} the file
		// "A.PDF" lower-cases to "a.pdf" and matches.
		for (int i = 0; i < m_extensions.length; i++) 
		{
			if (fileName.toLowerCase().endsWith(m_extensions[i]))
			{
				return true;
			}
		}
		return false;
	}

	public String getDescription() 
	{
		return m_description;
	}

	public String toString() 
	{
		return getDescription();
	}
}
