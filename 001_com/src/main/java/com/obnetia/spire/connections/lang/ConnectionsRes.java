/*
 * Default bundle for the Connections dialog, giving display text for the title, three column
 * headers and Close button keys.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Connections"},
		{"IP_Address", "IP Address"},
		{"Host_Name", "Host Name"},
		{"Access_level", "Access level"},
		{"Close", "Close"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
