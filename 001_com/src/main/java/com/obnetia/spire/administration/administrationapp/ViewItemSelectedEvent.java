/*
 * Carries the key of the list item that was selected; the one-argument constructor leaves the key
 * as an empty string.
 */
package com.obnetia.spire.administration.administrationapp;

import java.util.EventObject;

/**
 * ViewItemSelectedEvent object
 *
 */

public class ViewItemSelectedEvent extends EventObject{
    
	String m_keyName = "";
	
	public ViewItemSelectedEvent(Object source){
		super(source);
	}
	
	public ViewItemSelectedEvent(Object source, String keyName){
		super(source);
		m_keyName = keyName;
	}
	
	public String getKeyName() {
		return m_keyName;
	}
}
