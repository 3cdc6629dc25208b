/*
 * Adds nothing to the given group and always returns false.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class HSLTableInfo {

	public boolean addToIDataGroup(IDataGroup group) {
		
		return false;
	}
}
