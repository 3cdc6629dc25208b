/*
 * Holds a user's name and directory fields, set once by a constructor and only read afterwards.
 * Only the name counts for equality, hashing and toString, so two principals with the same name
 * are the same user whatever their other fields.
 */
package com.obnetia.brisque.common.security;

import java.io.Serializable;
import java.security.Principal;

/**
 * A user as kept in the users/groups database: the login name and the user's
 * directory data (surname, common name, password, phone, see also, description).
 */
public class PrincipalImpl implements Principal, Serializable
{
    private static final long serialVersionUID = 1L;

    private String m_Name;
    private String m_Surname;
    private String m_CommonName;
    private String m_Password;
    private String m_Phone;
    private String m_SeeAlso;
    private String m_Description;

    /**
     * Every field except the name stays null.
     */
    public PrincipalImpl(String name)
    {
        m_Name = name;
    }

    public PrincipalImpl(String name, String surname, String commonName, String password,
                         String phone, String seeAlso, String description)
    {
        m_Name = name;
        m_Surname = surname;
        m_CommonName = commonName;
        m_Password = password;
        m_Phone = phone;
        m_SeeAlso = seeAlso;
        m_Description = description;
    }

    public String getName()
    {
        return m_Name;
    }

    public String getSurname()
    {
        return m_Surname;
    }

    public String getCommonName()
    {
        return m_CommonName;
    }

    public String getPassword()
    {
        return m_Password;
    }

    public String getPhone()
    {
        return m_Phone;
    }

    public String getSeeAlso()
    {
        return m_SeeAlso;
    }

    public String getDescription()
    {
        return m_Description;
    }

    /**
     * Principals are the same user when their names are the same.
     */
    public boolean equals(Object another)
    {
        // A null name equals nothing, not even the same instance or another principal whose name
        // is null.
        return (another instanceof PrincipalImpl)
            && (m_Name != null)
            && m_Name.equals(((PrincipalImpl)another).m_Name);
    }

    public int hashCode()
    {
        // A null name hashes to 0, and principals that are equal share the name's hash.
        return (m_Name == null) ? 0 : m_Name.hashCode();
    }

    public String toString()
    {
        // Returns null for a principal built with a null name.
        return m_Name;
    }
}
