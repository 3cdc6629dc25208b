/*
 * Checked exception whose message is built with MessageFormat from the missing key ({0}) and the
 * class name ({1}).
 */
package com.obnetia.spire.javabase.guiutils.resourcebundle;

import java.text.MessageFormat;

class ResourceNotFoundException extends Exception {
	
	private static final String message = 
		"\n A matching resource key not found for key {0} \n in class {1} \n";
	
	private static String getMessage( String key, String className ) {
		return MessageFormat.format( message, key, className );
	}
	
	public ResourceNotFoundException( String key, String className ) 
	{
		super(getMessage( key, className) );
	}

}
