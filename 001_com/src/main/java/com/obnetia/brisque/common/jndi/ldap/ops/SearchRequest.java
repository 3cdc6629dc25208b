/*
 * SearchControls subtype that adds nothing and keeps the SearchControls defaults.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import javax.naming.directory.SearchControls;

public final class SearchRequest extends SearchControls{
  
  public SearchRequest() {
    
  }

}
