/*
 * Reply carrying the users list as a Vector. Only the Vector constructor sets the list; the other
 * two constructors leave it null.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedResponse;

import java.util.Vector;

public class GetUsersListResponse extends ExtendedResponse
{
    private Vector m_UsersList;

    public GetUsersListResponse()
    {
        super(ExtendedOIDInterface.GET_USERS_LIST_RES_OID);
    }
    
    public GetUsersListResponse(Vector usersList)
    {
        super(ExtendedOIDInterface.GET_USERS_LIST_RES_OID);
        // Keeps the caller's Vector itself rather than a copy.
        m_UsersList = usersList;
    }
    
    public Vector getUsersList()
    {
        return m_UsersList;
    }
    
    public GetUsersListResponse(String id, byte[] berValue,
            int offset, int length)
        {
            super(id, berValue, offset, length);
        }
}
