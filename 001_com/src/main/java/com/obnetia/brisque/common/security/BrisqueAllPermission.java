package com.obnetia.brisque.common.security;

/**
 * The administrator's permission: an entry that holds it has every permission.
 */
public class BrisqueAllPermission extends BrisquePermission
{
    private static final long serialVersionUID = 1L;

    public BrisqueAllPermission()
    {
        // Equality goes by name, so any new instance matches the one AclEntryImpl.checkPermission
        // looks for.
        super("AllPermission", "permission for all the activities");
    }
}
