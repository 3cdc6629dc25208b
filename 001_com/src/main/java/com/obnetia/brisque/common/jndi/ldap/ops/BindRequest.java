/*
 * Serializable value holding a bind request's version, name and authentication array, all set once
 * by the constructor and read back through getters.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import java.io.Serializable;

public final class BindRequest implements Serializable{
  String name;
  short version;
  
  Object[] authentication;

  public BindRequest(short version, String name, Object[] authentication) {
    this.version = version;
    this.name = name;
    this.authentication = authentication;
  }

  public String getName() {
    return name;
  }
  
  public short getVersion() {
    return version;
  }
  
  /**
   * Returns the stored array itself, not a copy.
   */
  public Object[] getAuthentication() {
    return authentication;
  }
}
