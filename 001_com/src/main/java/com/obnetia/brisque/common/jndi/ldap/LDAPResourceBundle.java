/*
 * Finds a properties file for a base name and locale and wraps it in a PropertyResourceBundle.
 * Lookup first tries the locale-specific resource through BAAUtils, then the plain base name on
 * the system classloader, and finally an empty temporary file. A bundle is therefore returned
 * unless an IOException is thrown.
 */
package com.obnetia.brisque.common.jndi.ldap;

import com.obnetia.brisque.common.util.BAAUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.PropertyResourceBundle;

public class LDAPResourceBundle
{
	// ============================================================
	// Constants
	// ============================================================
	private static final String m_suffix = ".properties";
	private static final String m_locale_separator = "_";

	// ============================================================
	// Constructors
	// ============================================================
	LDAPResourceBundle()
	{
	}

	// ============================================================
	// Package methods
	// ============================================================
	static PropertyResourceBundle getBundle(String baseName) throws IOException
	{
		return getBundle(Locale.getDefault(), baseName);
	}

	static PropertyResourceBundle getBundle(Locale l, String baseName) throws IOException
	{
		return new PropertyResourceBundle(getStream(baseName, l.toString()));
	}

	static InputStream getStream(String baseName, String locale) throws IOException
	{
		// For example, base name errors/ErrorMsgs with locale en_US gives
		// errors/ErrorMsgs_en_US.properties, where the locale part is the output of
		// Locale.toString.
		String rsrcFileName = baseName + m_locale_separator + locale + m_suffix;
		// First try the locale specific resource file.
		InputStream is = BAAUtils.getResourceAsStream(rsrcFileName);
		// Failed, try the resource file without locale from the system
		// classloader
		if (is == null)
		{
			System.err.println("Can't find LDAP Locale resource file " + rsrcFileName);
			is = ClassLoader.getSystemResourceAsStream(baseName + m_suffix);
		}
		// Failed, fall back to an empty temporary file
		if (is == null)
		{
			System.err.println("Can't find LDAP resource file");
			// An empty file yields a bundle with no keys, so callers get null from lookups instead
			// of a failure.
			File tempFile = File.createTempFile("brisque", "tmp");
			is = new FileInputStream(tempFile);
		}

		return is;
	}
}
