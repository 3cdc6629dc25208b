/*
 * Serializable holder that keeps, as the same reference, the LDAPURL array passed to its
 * constructor.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import com.obnetia.brisque.common.jndi.ldap.LDAPURL;

import java.io.Serializable;

public final class SearchResultReference implements Serializable{
  private LDAPURL[] m_urls;
  
  public SearchResultReference(LDAPURL[] urls) {
    m_urls = urls;
  }
  
}
