package com.obnetia.brisque.common.spi.ug;

import java.io.Serializable;

/**
 * Information about a Brisque user
 */
public final class BUserInfo
implements Serializable {
	/**
	 * Types are stored unchecked. Any other int gives "" from getTypeAsString and false from
	 * isAdministrator.
	 */
	public static final int ADMINISTRATOR = 0;
	public static final int OPERATOR = 1;
	public static final int USER = 2;	

    /**
     * The serialized form depends on this value and the field set, so both sides must agree on
     * them.
     */
    private static final long serialVersionUID = 1255323423L;
    
	private String m_Name;
	private int m_Type;
	private String m_Password;

	private String m_Group;
	private String m_Perms;
	
	private String m_SurName;
	private String m_CommonName;
	private String m_Phone;
	private String m_SeeAlso;
	private String m_Description;

	public BUserInfo( String name, int type, String passwd, String group, String perms ) {
		m_Name = name;
		m_Type = type;
		m_Password = passwd;
		m_Group = group;
		m_Perms = perms;
	}
	/**
	 * false maps to OPERATOR, never USER. USER can only be set through the constructors taking an
	 * int type.
	 */
	public BUserInfo( String name, String passwd, boolean isAdministrator ) {
		this( name, isAdministrator ? ADMINISTRATOR : OPERATOR, passwd );
	}
	public BUserInfo( String name, int type, String passwd ) {
		// The shorter constructors fill the omitted password, group and permissions with empty
		// strings, not null.
		this( name, type, passwd, "", "" );
	}
	public BUserInfo( String name, String passwd ) {
		this( name, OPERATOR, passwd, "", "" );
	}
	public BUserInfo( String name, int type ) {
		this( name, type, "", "", "" );
	}
	public BUserInfo( String name, boolean isAdmin ) {
		this( name, isAdmin ? ADMINISTRATOR : OPERATOR, "", "", "" );
	}
	public BUserInfo( String name ) {
		this( name, OPERATOR, "", "", "" );
	}
	/**
	 * Set the meta data for the user
	 * 
	 * @param surname - The surname
	 * @param commonName - The common name to display
	 * @param phone - The user's phone number
	 * @param seeAlso - The see-also value
	 * @param desc - A description of the user.
	 */
	public void setMetaData( String surname, String commonName, String phone, String seeAlso, String desc ) {
		this.m_SurName = surname;
		this.m_CommonName = commonName;
		this.m_Phone = phone;
		this.m_SeeAlso = seeAlso;
		this.m_Description = desc;
	}
	/**
	 * Get the user's surname
	 */
	public String getSurname() {
		return this.m_SurName;
	}
	/**
	 * Get the common name as previously set using setMetaData( ).
	 * 
	 * @see #setMetaData
	 */
	public String getCommonName() {
		return this.m_CommonName;
	}
	/**
	 * Get the phone number as previously set using setMetaData( ).
	 * 
	 * @see #setMetaData
	 */
	public String getPhone() {
		return this.m_Phone;
	}
	/**
	 * Get the see-also value as previously set using setMetaData( ).
	 * 
	 * @see #setMetaData
	 */
	public String getSeeAlso() {
		return this.m_SeeAlso;
	}
	/**
	 * Get the description as previously set using setMetaData( ).
	 * 
	 * @see #setMetaData
	 */
	public String getDescription() {
		return this.m_Description;
	}
	/**
	 * Get the name of the user.
	 * 
	 * @return the name of the user passed to the constructor
	 */
	public String getName() {
		return this.m_Name;
	}
	/**
	 * Get the password of the user.
	 * 
	 * @return the password of the user assigned to the constructor.
	 */
	public String getPassword() {
		return this.m_Password;
	}
	/**
	 * Get the type of the user as one of ADMINISTRATOR, OPERATOR or USER.
	 * 
	 * @return and integer constant passed to the constructor
	 */
	public int getType() {
		return this.m_Type;
	}
	/**
	 * Get the user type as a string.
	 * 
	 * @return the user type as either "Administrator", "Operator" or "User"
	 */
	public String getTypeAsString() {
		return getTypeAsString( this.m_Type );
	}
	public static String getTypeAsString( int type ) {
		switch( type ) {
		case ADMINISTRATOR:
			return "Administrator";
		case OPERATOR:
			return "Operator";
		case USER:
			return "User";
		// An unknown type yields an empty string instead of an exception.
		default:
			break;
		}
		return "";
	}
	/**
	 * Determine if this user is an administrator.
	 * 
	 * @return true if this user was set up as an administrator.
	 */
	public boolean isAdministrator() {
		return this.m_Type == ADMINISTRATOR;
	}
	/**
	 * Get the group assigned to this user.
	 * 
	 * @return group name
	 */
	public String getGroup() {
		return this.m_Group;
	}
	/**
	 * Get the permissions this user has.
	 * 
	 * @return permissions
	 */
	public String getPermissions() {
		return this.m_Perms;
	}
	/**
	* Return a simple string representation of this UserInfo object.
	*/
    public String toString( ) {
 		// Only the name is returned, so printing the object never shows the password or
 		// permissions.
 		return getName( );
    }
}
