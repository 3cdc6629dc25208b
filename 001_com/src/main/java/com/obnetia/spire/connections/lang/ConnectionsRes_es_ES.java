/*
 * Spanish strings for the five Connections keys, picked by getBundle for the es_ES locale in place
 * of the defaults.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_es_ES extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Conexiones"},
		{"IP_Address", "Dirección IP"},
		{"Host_Name", "Nombre de host"},
		{"Access_level", "Nivel de acceso"},
		{"Close", "Cerrar"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
