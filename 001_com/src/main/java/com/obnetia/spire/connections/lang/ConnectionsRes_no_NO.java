/*
 * Norwegian text for the Connections dialog keys, chosen by getBundle for the no_NO locale over
 * the defaults.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_no_NO extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Tilkoblinger"},
		{"IP_Address", "IP-adresse"},
		{"Host_Name", "Vertsnavn"},
		{"Access_level", "Tilgangsnivå"},
		{"Close", "Lukk"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
