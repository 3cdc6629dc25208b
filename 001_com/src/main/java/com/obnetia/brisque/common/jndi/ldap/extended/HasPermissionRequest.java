/*
 * Pairs one permission with the has-permission request OID. The permission is stored as given,
 * without a null check, and getPermission returns it unchanged; createExtendedResponse turns the
 * encoded reply into a HasPermissionResponse.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;

import javax.security.acl.Permission;

import javax.naming.NamingException;
import javax.naming.ldap.ExtendedResponse;

/**
 * The HasPermissionRequest is an extended LDAP request carrying
 * the Permission to be checked.
 */
public class HasPermissionRequest extends ExtendedRequest
{
    private Permission m_Permission;

    public HasPermissionRequest(Permission p)
    {
        super(ExtendedOIDInterface.HAS_PERMISSION_REQ_OID);
        m_Permission = p;
    }
    
    public Permission getPermission()
    {
        return m_Permission;
    }

    public ExtendedResponse createExtendedResponse(String id, byte[] berValue, int offset, int length)
        throws NamingException
    {
        return new HasPermissionResponse(id, berValue, offset, length);
    }
}
