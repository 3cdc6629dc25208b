package com.obnetia.spire.remotetools.remoteutils.scan;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter of one scan file type (a FileTypesMap name such as "PDF"): folders, and the
 * files whose extension is the type; the type is also the description, which names the extension
 * of the saved file.
 */
public class ScanFileFilter extends FileFilter
{
	private final String m_type;

	public ScanFileFilter( String type )
	{
		m_type = type;
	}

	public boolean accept( File f )
	{
		if( f.isDirectory() )
			return true;
		String name = f.getName();
		int dot = name.lastIndexOf( '.' );
		// Only the last extension counts: "scan.pdf.tmp" is not a PDF file, and a name ending in
		// '.' has an empty extension.
		return dot >= 0 && name.substring( dot + 1 ).equalsIgnoreCase( m_type );
	}

	public String getDescription()
	{
		return m_type;
	}
}
