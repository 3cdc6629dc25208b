/*
 * European Portuguese strings for the Connections dialog, matched for pt_PT, with its own
 * host-name and title wording.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_pt_PT extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Ligações"},
		{"IP_Address", "Endereço IP"},
		{"Host_Name", "Nome do Anfitrião"},
		{"Access_level", "Nível de acesso"},
		{"Close", "Fechar"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
