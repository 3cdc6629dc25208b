/*
 * Dutch strings for the same five keys as the default Connections bundle, matched for the nl_NL
 * locale.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_nl_NL extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Verbindingen"},
		{"IP_Address", "IP-adres"},
		{"Host_Name", "Hostnaam"},
		{"Access_level", "Toegangsniveau"},
		{"Close", "Sluiten"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
