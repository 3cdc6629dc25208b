/*
 * Carries the key name of a selected view item to listeners; the one-argument constructor leaves
 * the key empty.
 */
package com.obnetia.spire.dfdu.ui.common;

import java.util.EventObject;

public class ViewItemSelectedEvent extends EventObject {

	String m_keyName = "";

	public ViewItemSelectedEvent(Object source) {
		super(source);
	}

	public ViewItemSelectedEvent(Object source, String keyName) {
		super(source);
		m_keyName = keyName;
	}

	public String getKeyName() {
		return m_keyName;
	}
}
