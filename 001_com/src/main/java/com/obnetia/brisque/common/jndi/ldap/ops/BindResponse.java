/*
 * Bind result that passes its status to LDAPResult and may carry a server SASL credential string.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import com.obnetia.brisque.common.jndi.ldap.LDAPResult;

public final class BindResponse extends LDAPResult{
  /**
   * Stays null when the one-argument constructor is used.
   */
  private String serverSaslCreds = null;

  public BindResponse(int status) {
    super(status);
  }
  
  public BindResponse(int status, String serverSaslCreds) {
    super(status);
    this.serverSaslCreds = serverSaslCreds;
  }
  
  public String getServerSaslCreds() {
    return serverSaslCreds;
  }
  
}
