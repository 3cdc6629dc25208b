/*
 * Reply carrying the sessions list as a Vector. Only the Vector constructor sets the list; the
 * no-argument and encoded-value constructors leave it null.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedResponse;

import java.util.Vector;

public class GetSessionsListResponse extends ExtendedResponse{
    private Vector m_SessionsList;

    public GetSessionsListResponse()
    {
        super(ExtendedOIDInterface.GET_SESSIONS_LIST_RES_OID);
    }
    
    public GetSessionsListResponse(Vector sessionsList)
    {
        super(ExtendedOIDInterface.GET_SESSIONS_LIST_RES_OID);
        // Keeps the caller's Vector itself, so later changes to it show in getSessionsList.
        m_SessionsList = sessionsList;
    }
    
    public Vector getSessionsList()
    {
        return m_SessionsList;
    }
    
    public GetSessionsListResponse(String id, byte[] berValue,
            int offset, int length)
        {
            super(id, berValue, offset, length);
        }
}
