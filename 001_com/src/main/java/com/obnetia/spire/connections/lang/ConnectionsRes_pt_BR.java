/*
 * Brazilian Portuguese display text for the five Connections keys, selected only for pt_BR,
 * separately from pt_PT.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_pt_BR extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Conexões"},
		{"IP_Address", "Endereço IP"},
		{"Host_Name", "Nome do host"},
		{"Access_level", "Nível de acesso"},
		{"Close", "Fechar"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
