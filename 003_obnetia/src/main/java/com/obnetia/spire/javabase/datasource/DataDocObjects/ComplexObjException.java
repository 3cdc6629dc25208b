package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * This class implements exceptions of complex objects creation
 * 
 *
 */
public class ComplexObjException extends Exception
{
	public ComplexObjException(String className, String idataGroupType)
	{
		// The message shows the class short name that was expected and the group type that was
		// found.
		super("Class Type is " + className + ". Type in DataGroup is " + idataGroupType);
	}
}
