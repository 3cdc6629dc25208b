/*
 * Extended request that asks for the users list and carries nothing but its request identifier;
 * createExtendedResponse decodes the reply into a GetUsersListResponse.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;

import javax.naming.NamingException;
import javax.naming.ldap.ExtendedResponse;

public class GetUsersListRequest extends ExtendedRequest
{
    public GetUsersListRequest()
    {
        super(ExtendedOIDInterface.GET_USERS_LIST_REQ_OID);
    }

    public ExtendedResponse createExtendedResponse(String id, byte[] berValue, int offset, int length)
        throws NamingException
    {
        return new GetUsersListResponse(id, berValue, offset, length);
    }
}
