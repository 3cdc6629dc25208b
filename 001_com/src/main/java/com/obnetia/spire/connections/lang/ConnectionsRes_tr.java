/*
 * Turkish strings for the Connections keys. The name carries only a language, so getBundle matches
 * any Turkish locale regardless of country.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_tr extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Bağlantılar"},
		{"IP_Address", "IP Adresi"},
		{"Host_Name", "Ana Bilgisayar Adı"},
		{"Access_level", "Erişim seviyesi"},
		{"Close", "Kapat"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
