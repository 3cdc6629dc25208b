package com.obnetia.brisque.common.jndi.ldap.ops;

import com.obnetia.brisque.common.jndi.ldap.LDAPResult;

public class ExtendedResponse extends LDAPResult implements javax.naming.ldap.ExtendedResponse{

  private String  m_ResponseName;
  private byte[]  m_ResponseValue;
  
  
  /**
   * Passes OPERATIONS_ERROR to LDAPResult, while the named and BER constructors pass SUCCESS.
   */
  public ExtendedResponse() {
    super(OPERATIONS_ERROR);
  }
  
  public ExtendedResponse(String name) {
    super(SUCCESS);    
    m_ResponseName = name;
  }

    /**
     * The id, BER bytes, offset and length are ignored, so getID and getEncodedValue both return
     * null after this constructor.
     */
    public ExtendedResponse(String id, byte[] berValue, int offset, int length)
    {
      super(SUCCESS);    

    }

    /**
     * Returns the object identifier of the response.
     *
     * @return The object identifier of the response.
     */
    public String getID() 
    {
        return m_ResponseName;
    }

  public byte[] getEncodedValue() 
  {
        return m_ResponseValue;
  }
  
  
}
