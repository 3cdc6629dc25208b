/*
 * Extended request under the modify-user OID that pairs the user's current BUserInfo with the
 * replacement values. Both are stored as given, without a null check, and returned unchanged by
 * their getters, and the reply is decoded into a ModifyUserResponse.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;
import com.obnetia.brisque.common.spi.ug.BUserInfo;

import javax.naming.NamingException;
import javax.naming.ldap.ExtendedResponse;

public class ModifyUserRequest extends ExtendedRequest
{
    private BUserInfo m_UserInfo;
    private BUserInfo m_NewUserInfo;

    public ModifyUserRequest(BUserInfo userInfo, BUserInfo newUserInfo)
    {
        super(ExtendedOIDInterface.MODIFY_USER_REQ_OID);
        m_UserInfo  = userInfo;
        m_NewUserInfo = newUserInfo;
    }
    
    public BUserInfo getUserInfo()
    {
        return m_UserInfo;
    }
    
    public BUserInfo getNewUserInfo()
    {
        return m_NewUserInfo;
    }

    public ExtendedResponse createExtendedResponse(String id, byte[] berValue, int offset, int length)
        throws NamingException
    {
        return new ModifyUserResponse(id, berValue, offset, length);
    }
}
