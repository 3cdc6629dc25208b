/*
 * SearchResult whose name, object and attributes are all null.
 */
package com.obnetia.brisque.common.jndi.ldap.ops;

import javax.naming.directory.SearchResult;

public final class SearchResultEntry extends SearchResult{
public SearchResultEntry(){
    super(null, null, null);
}
}
