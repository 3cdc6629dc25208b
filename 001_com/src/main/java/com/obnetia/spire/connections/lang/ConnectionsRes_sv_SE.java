/*
 * Swedish text for the five Connections resource keys, picked when the locale is sv_SE.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_sv_SE extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Anslutningar"},
		{"IP_Address", "IP-adress"},
		{"Host_Name", "Värdnamn"},
		{"Access_level", "Åtkomstnivå"},
		{"Close", "Stäng"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
