/*
 * Finnish display text for the Connections dialog title, three headers and Close button, chosen
 * for fi_FI.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_fi_FI extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Yhteydet"},
		{"IP_Address", "IP-osoite"},
		{"Host_Name", "Isäntänimi"},
		{"Access_level", "Käyttöoikeustaso"},
		{"Close", "Sulje"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
