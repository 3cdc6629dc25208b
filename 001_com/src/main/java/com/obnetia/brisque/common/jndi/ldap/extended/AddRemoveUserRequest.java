/*
 * Carries one user to add or remove as an extended request under the add/remove-user request OID.
 * The constructor used decides the operation: the name, admin flag and password constructor builds
 * a new BUserInfo for an add, while the BUserInfo constructor marks the request as a removal.
 * Replies are decoded into AddRemoveUserResponse.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;
import com.obnetia.brisque.common.spi.ug.BUserInfo;

import javax.naming.NamingException;
import javax.naming.ldap.ExtendedResponse;

public class AddRemoveUserRequest extends  ExtendedRequest 
{
    /**
     * False for an add; only the BUserInfo constructor sets it to true.
     */
    boolean m_IsRemove = false;
    private BUserInfo m_UserInfo;

    public AddRemoveUserRequest(String userName, boolean isAdmin, String password)
    {
        super(ExtendedOIDInterface.ADD_REMOVE_USER_REQ_OID);
        // BUserInfo takes the password before the admin flag, the reverse of this constructor's
        // parameter order.
        m_UserInfo = new BUserInfo(userName, password, isAdmin);
    }
    
    public String getUserName()
    {
        return m_UserInfo.getName();
    }
    
    public String getPassword()
    {
        return m_UserInfo.getPassword();
    }

    public boolean isAdministrator()
    {
        return m_UserInfo.isAdministrator();
    }
    
    public BUserInfo getUserInfo()
    {
        return m_UserInfo;
    }

    public boolean isRemove()
    {
        return m_IsRemove;
    }

    public AddRemoveUserRequest(BUserInfo userInfo)
    {
        super(ExtendedOIDInterface.ADD_REMOVE_USER_REQ_OID);
        m_IsRemove  = true;
        // Stores the given object itself; a null userInfo makes the name, password and admin
        // getters throw.
        m_UserInfo = userInfo;
    }

    public ExtendedResponse createExtendedResponse(String id, byte[] berValue, int offset, int length)
        throws NamingException
    {
        return new AddRemoveUserResponse(id, berValue, offset, length);
    }
}
