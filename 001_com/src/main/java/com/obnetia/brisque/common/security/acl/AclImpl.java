/*
 * Owners and entries sit in two Vectors guarded by the instance lock. Each changing call first
 * hands the caller to checkOwner, which throws NotOwnerException before anything is touched.
 * Duplicates are refused through Vector.contains, so the equals of the stored objects decides what
 * counts as already present.
 */
package com.obnetia.brisque.common.security.acl;

import java.security.Principal;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.acl.Acl;
import javax.security.acl.AclEntry;
import javax.security.acl.LastOwnerException;
import javax.security.acl.NotOwnerException;

/**
 * The access control list of the users/groups database: its entries, changed by its owners only,
 * and the owners, of which at least one always stays.
 */
public class AclImpl implements Acl
{
    private String m_Name;
    private Vector m_Owners = new Vector();
    private Vector m_Entries = new Vector();

    /**
     * The only place the first owner comes from, so the owner list starts with one element and the
     * last-owner rule in deleteOwner has something to keep.
     */
    public AclImpl(Principal owner, String name)
    {
        m_Owners.addElement(owner);
        m_Name = name;
    }

    private void checkOwner(Principal caller) throws NotOwnerException
    {
        if (!isOwner(caller))
        {
            throw new NotOwnerException();
        }
    }

    public synchronized boolean addEntry(Principal caller, AclEntry entry) throws NotOwnerException
    {
        checkOwner(caller);
        // With AclEntryImpl entries, equality is by principal, so a second entry for a principal
        // already listed returns false even when its permissions differ.
        if (m_Entries.contains(entry))
        {
            return false;
        }
        m_Entries.addElement(entry);
        return true;
    }

    public synchronized boolean removeEntry(Principal caller, AclEntry entry) throws NotOwnerException
    {
        checkOwner(caller);
        return m_Entries.removeElement(entry);
    }

    public synchronized Enumeration entries()
    {
        // Enumerates a shallow copy, so adds and removes made while the caller iterates don't
        // disturb the enumeration.
        return ((Vector)m_Entries.clone()).elements();
    }

    public synchronized boolean addOwner(Principal caller, Principal owner) throws NotOwnerException
    {
        checkOwner(caller);
        if (m_Owners.contains(owner))
        {
            return false;
        }
        m_Owners.addElement(owner);
        return true;
    }

    public synchronized boolean deleteOwner(Principal caller, Principal owner)
        throws NotOwnerException, LastOwnerException
    {
        checkOwner(caller);
        // Checked before the count, so with owners [admin], deleteOwner(admin, bob) returns false
        // while deleteOwner(admin, admin) throws LastOwnerException.
        if (!m_Owners.contains(owner))
        {
            return false;
        }
        if (m_Owners.size() == 1)
        {
            throw new LastOwnerException();
        }
        return m_Owners.removeElement(owner);
    }

    public synchronized boolean isOwner(Principal owner)
    {
        return m_Owners.contains(owner);
    }

    public String toString()
    {
        return m_Name;
    }
}
