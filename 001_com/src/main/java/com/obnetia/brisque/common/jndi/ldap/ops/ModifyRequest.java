/*
 * Serializable pair of a target DN and the ModificationItem array to apply to it, both set by the
 * constructor.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import java.io.Serializable;

import javax.naming.directory.ModificationItem;

public final class ModifyRequest implements Serializable{
  private String m_LDAPDN = null;
  private ModificationItem[] m_modification;

  public ModifyRequest(String ldapDN, ModificationItem[] modification) {
    m_LDAPDN = ldapDN;
    m_modification = modification;
  }
  
  /**
   * Returns the caller's array reference, not a copy.
   */
  public ModificationItem[] getModification() {
    return m_modification;
  }

  public String getLDAPDN() {
    return m_LDAPDN;
  }
}
