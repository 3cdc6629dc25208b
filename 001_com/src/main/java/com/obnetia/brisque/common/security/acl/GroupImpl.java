/*
 * A group principal whose identity is its name alone; the see-also and description strings play no
 * part in equality or hashing.
 */
package com.obnetia.brisque.common.security.acl;

import java.io.Serializable;
import java.security.Principal;

/**
 * A group of the users/groups database, known by its name, with its directory data
 * (see also, description).
 */
public class GroupImpl implements Principal, Serializable
{
    private static final long serialVersionUID = 1L;

    private String m_Name;
    private String m_SeeAlso;
    private String m_Description;

    public GroupImpl(String name)
    {
        m_Name = name;
    }

    public GroupImpl(String name, String seeAlso, String description)
    {
        m_Name = name;
        m_SeeAlso = seeAlso;
        m_Description = description;
    }

    public String getName()
    {
        return m_Name;
    }

    public boolean equals(Object another)
    {
        // Two groups with the same name are equal whatever their other data. A group whose name is
        // null equals nothing, itself included, and hashes to 0.
        return (another instanceof GroupImpl)
            && (m_Name != null)
            && m_Name.equals(((GroupImpl)another).m_Name);
    }

    public int hashCode()
    {
        return (m_Name == null) ? 0 : m_Name.hashCode();
    }

    public String toString()
    {
        return m_Name;
    }
}
