/*
 * French translations of the five Connections resource keys, selected by getBundle when the locale
 * is fr_FR.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_fr_FR extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Connexions"},
		{"IP_Address", "Adresse IP"},
		{"Host_Name", "Nom d'hôte"},
		{"Access_level", "Niveau d'accès :"},
		{"Close", "Fermer"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
