/*
 * Extended request that asks for the sessions list and carries nothing but its request identifier;
 * createExtendedResponse decodes the reply into a GetSessionsListResponse.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;

import javax.naming.NamingException;
import javax.naming.ldap.ExtendedResponse;

public class GetSessionsListRequest extends ExtendedRequest{
    public GetSessionsListRequest() {
        super(ExtendedOIDInterface.GET_SESSIONS_LIST_REQ_OID);
    }

    public ExtendedResponse createExtendedResponse(String id, byte[] berValue, int offset, int length)
    throws NamingException
    {
        return new GetSessionsListResponse(id, berValue, offset, length);
    }
}
