/*
 * Italian text for the Connections title, IP, host and access headers and the Close button, used
 * for it_IT.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_it_IT extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Connessioni"},
		{"IP_Address", "Indirizzo IP"},
		{"Host_Name", "Nome host"},
		{"Access_level", "Livello di accesso"},
		{"Close", "Chiudi"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
