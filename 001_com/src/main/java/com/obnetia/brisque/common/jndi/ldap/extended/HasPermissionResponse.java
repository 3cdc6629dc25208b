/*
 * Only the boolean constructor sets the permission flag; the no-argument and encoded-value
 * constructors leave it at its default.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedResponse;

/**
 * The HasPermissionResponse is an extended LDAP response carrying
 * the result of a permission check.
 */
public class HasPermissionResponse extends ExtendedResponse
{
    /**
     * Private and assigned only in the boolean constructor, so it is false for every response
     * built any other way and cannot change after construction.
     */
    private boolean m_hasPermission = false;
    
    public HasPermissionResponse()
    {
        super(ExtendedOIDInterface.HAS_PERMISSION_RES_OID);
    }
    
    public HasPermissionResponse(boolean hasPermission)
    {
        super(ExtendedOIDInterface.HAS_PERMISSION_RES_OID);
        m_hasPermission = hasPermission;
    }
    
    public HasPermissionResponse(String id, byte[] berValue,
            int offset, int length)
        {
            super(id, berValue, offset, length);
        }
    
    public boolean hasPermission()
    {
        return m_hasPermission;
    }
}
