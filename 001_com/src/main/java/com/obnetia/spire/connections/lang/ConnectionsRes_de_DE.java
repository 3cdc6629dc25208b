/*
 * German text for the Connections title, column headers and Close button, used when the locale is
 * de_DE.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_de_DE extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Verbindungen"},
		{"IP_Address", "IP-Adresse"},
		{"Host_Name", "Host-Name"},
		{"Access_level", "Zugriffsebene"},
		{"Close", "Schließen"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
