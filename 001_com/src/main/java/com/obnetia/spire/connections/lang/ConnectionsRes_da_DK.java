/*
 * Danish text for the same five Connections keys, which getBundle selects for the da_DK locale.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_da_DK extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Forbindelser"},
		{"IP_Address", "IP-adresse"},
		{"Host_Name", "Værtsnavn"},
		{"Access_level", "Adgangsniveau"},
		{"Close", "Luk"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
