/*
 * Russian translations of the Connections title, column headers and Close label, selected by
 * getBundle for ru_RU.
 */
package com.obnetia.spire.connections.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ConnectionsRes_ru_RU extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
		{"Connections", "Подключения"},
		{"IP_Address", "IP-адрес"},
		{"Host_Name", "Имя узла"},
		{"Access_level", "Уровень доступа"},
		{"Close", "Закрыть"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
