package com.obnetia.brisque.common.security;

import com.obnetia.brisque.common.security.acl.PermissionImpl;

/**
 * A named permission (Groups, Templates, HotFolders ...) with its description.
 */
public class BrisquePermission extends PermissionImpl
{
    private static final long serialVersionUID = 1L;

    private String m_Description;

    public BrisquePermission(String name, String description)
    {
        super(name);
        // The description is kept only here; equals and hashCode use the name alone.
        m_Description = description;
    }
}
