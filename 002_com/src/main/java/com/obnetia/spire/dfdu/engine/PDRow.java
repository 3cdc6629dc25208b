/*
 * Holds one module's row for the engine: its name, the installed version, the version in the new
 * file and three flags, all written through plain setters.
 */
package com.obnetia.spire.dfdu.engine;

public class PDRow {
	private String  PropertyName;
	/**
	 * Installed version, or N/A before a read or when it is reported as 0.0.0.
	 */
	private String  PropertyOldValue;
	/**
	 * Version from the new file, or N/A when its module bit is not set.
	 */
	private String  PropertyNewValue;

	/**
	 * isUsed follows the installed module flags and IsUpdated the new file's flags; all three
	 * flags start false.
	 */
	private boolean isUsed			      = false;
	private boolean idUpdateCompleted = false;
	private boolean IsUpdated		      = false;

	public  void    setIsUsed( boolean isUsed )                             { this.isUsed = isUsed; }
	public  void    setIdUpdateCompleted( boolean idUpdateCompleted ) { this.idUpdateCompleted = idUpdateCompleted; }
	public  void    setIsUpdated( boolean IsUpdated )                               { this.IsUpdated = IsUpdated; }

	public  boolean isIsUsed()                                                { return isUsed; }
	public  boolean isIdUpdateCompleted()                            { return idUpdateCompleted; }
	public  boolean isIsUpdated()                                                { return IsUpdated; }

	public  void    setPropertyNewValue( String PropertyNewValue )                 { this.PropertyNewValue = PropertyNewValue; }
	public  String  getPropertyNewValue()                                      { return PropertyNewValue; }
	public  void    setPropertyOldValue( String PropertyOldValue )                 { this.PropertyOldValue = PropertyOldValue; }
	public  String  getPropertyOldValue()																			 { return PropertyOldValue; }
	public  void    setPropertyName( String PropertyName )												{ this.PropertyName = PropertyName; }
	public  String  getPropertyName()																							{ return PropertyName; }
}
