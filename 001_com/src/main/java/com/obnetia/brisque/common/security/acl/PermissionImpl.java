/*
 * Wraps one name for the ACL classes, so a lookup such as AclEntryImpl.checkPermission finds a
 * permission built anew from that name.
 */
package com.obnetia.brisque.common.security.acl;

import java.io.Serializable;

import javax.security.acl.Permission;

/**
 * A permission known by its name; permissions of the same name are equal.
 */
public class PermissionImpl implements Permission, Serializable
{
    private static final long serialVersionUID = 1L;

    private String m_Name;

    public PermissionImpl(String name)
    {
        m_Name = name;
    }

    public String getName()
    {
        return m_Name;
    }

    public boolean equals(Object another)
    {
        // A null name makes the object equal to nothing, itself included, and hashCode gives 0; an
        // object of another class with the same name is never equal.
        return (another instanceof PermissionImpl)
            && (m_Name != null)
            && m_Name.equals(((PermissionImpl)another).m_Name);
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
