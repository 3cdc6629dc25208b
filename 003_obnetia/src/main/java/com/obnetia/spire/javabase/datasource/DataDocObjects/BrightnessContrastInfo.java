/*
 * Holds no state; addToIDataGroup leaves the group unchanged and always returns false.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class BrightnessContrastInfo {

	public BrightnessContrastInfo() {

	}

	public boolean addToIDataGroup(IDataGroup group) {

		return false;
	}
}
