/*
 * Reply to a modify-user request: it is either built with a result code under the response OID for
 * sending, or rebuilt from length bytes of an encoded value starting at offset.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedResponse;

public class ModifyUserResponse extends ExtendedResponse
{
    public ModifyUserResponse(int resultCode)
    {
        super(ExtendedOIDInterface.MODIFY_USER_RES_OID);
        setResultCode(resultCode);
    }

    public ModifyUserResponse(String id, byte[] berValue, int offset, int length)
    {
        super(id, berValue,offset,length);
    }
}
