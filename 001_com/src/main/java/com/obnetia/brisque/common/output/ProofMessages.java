/*
 * Looks up proof message text by key in the MessageBundleProof resource bundle, optionally filling
 * {0} and {1} placeholders through MessageFormat.
 */
package com.obnetia.brisque.common.output;

import java.text.MessageFormat;
import java.util.ResourceBundle;

	public class ProofMessages
{
	/**
	 * Loaded once for the default locale when the class initialises.
	 */
	protected static ResourceBundle messages =
		ResourceBundle.getBundle( "MessageBundleProof" );

	public static String formatMessage( String key )
	{
		return messages.getString( key );
	}

	public static String formatMessage( String key, String arg )
	{
		return MessageFormat.format(
			messages.getString( key ), arg );
	}
	
	public static String formatMessage( String key, String arg1, String arg2 )
	{
		return MessageFormat.format(
			messages.getString( key ), arg1, arg2);
	}
}
