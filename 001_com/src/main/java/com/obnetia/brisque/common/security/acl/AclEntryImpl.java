package com.obnetia.brisque.common.security.acl;

import com.obnetia.brisque.common.security.BrisqueAllPermission;

import java.io.Serializable;
import java.security.Principal;
import java.util.Vector;

import javax.security.acl.AclEntry;
import javax.security.acl.Permission;

/**
 * The permissions granted to one principal (user or group); an access control list holds one
 * entry a principal.
 */
public class AclEntryImpl implements AclEntry, Serializable
{
    private static final long serialVersionUID = 1L;

    private Principal m_Principal;
    /**
     * Holds each permission once, compared by equals (by name for PermissionImpl).
     */
    private Vector m_Permissions = new Vector();

    public AclEntryImpl(Principal principal)
    {
        m_Principal = principal;
    }

    public synchronized boolean setPrincipal(Principal user)
    {
        // Always reports success. Since equals goes by principal, the entry then equals a
        // different set of entries.
        m_Principal = user;
        return true;
    }

    public Principal getPrincipal()
    {
        return m_Principal;
    }

    /**
     * Returns false when the entry already holds the permission.
     */
    public synchronized boolean addPermission(Permission permission)
    {
        if (m_Permissions.contains(permission))
        {
            return false;
        }
        m_Permissions.addElement(permission);
        return true;
    }

    /**
     * Returns false when the entry does not hold the permission.
     */
    public synchronized boolean removePermission(Permission permission)
    {
        return m_Permissions.removeElement(permission);
    }

    /**
     * The entry has the permission when it holds it or holds the administrator's permission.
     */
    public synchronized boolean checkPermission(Permission permission)
    {
        // A new instance serves as the key because permissions compare by name. Holding the
        // AllPermission grants everything.
        return m_Permissions.contains(permission)
            || m_Permissions.contains(new BrisqueAllPermission());
    }

    public boolean equals(Object another)
    {
        // Equal by principal only, whatever the permissions, so an AclImpl takes one entry a
        // principal. A null principal equals nothing.
        return (another instanceof AclEntryImpl)
            && (m_Principal != null)
            && m_Principal.equals(((AclEntryImpl)another).m_Principal);
    }

    public int hashCode()
    {
        return (m_Principal == null) ? 0 : m_Principal.hashCode();
    }

    public String toString()
    {
        return m_Principal + " " + m_Permissions;
    }
}
