/*
 * Holds a selection rule, as one string or as an array, for the IDataGroup select methods.
 */
package com.obnetia.spire.javabase.datasource.DataDoc;

public interface ISelectRule {
	
	//Returns the selection rule
	abstract String getRule();

	abstract String [] getRules();

	abstract void setRule(String str);

	abstract void setRule(String[] strArray);

}
