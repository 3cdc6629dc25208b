/*
 * Abstract base for extended requests that answers the JNDI ID and encoded-value queries from two
 * fields and leaves building the response to subclasses.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import javax.naming.NamingException;

public abstract class ExtendedRequest implements javax.naming.ldap.ExtendedRequest{
  private String m_RequestName;
  private byte[] m_RequestValue;

  /**
   * With this constructor, getID returns null.
   */
  public ExtendedRequest() {
  }
  
  public ExtendedRequest(String name) {
    m_RequestName = name;
  }

  public String getID() 
  {
      return m_RequestName;
  }

  public byte[] getEncodedValue() 
  {
      return m_RequestValue;
  }

  public abstract javax.naming.ldap.ExtendedResponse createExtendedResponse(String id, byte[] berValue, int offset, int length) throws NamingException;
}
