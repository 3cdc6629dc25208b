/*
 * Holds one request identifier and one response identifier for each custom extended operation;
 * request classes pass theirs to their superclass, and response classes do the same. Within each
 * pair the two values differ only in the last arc, .1 for the request and .2 for the response.
 */
package com.obnetia.brisque.common.jndi.ldap.extended;

public interface ExtendedOIDInterface 
{
    public static final String HAS_PERMISSION_REQ_OID              =  "1.1.1.1.1.1";
    public static final String HAS_PERMISSION_RES_OID              =  "1.1.1.1.1.2"; 

    public static final String GET_USERS_LIST_REQ_OID              =  "1.1.1.1.2.1";
    public static final String GET_USERS_LIST_RES_OID              =  "1.1.1.1.2.2"; 

    public static final String ADD_REMOVE_USER_REQ_OID             =  "1.1.1.2.2.1";
    public static final String ADD_REMOVE_USER_RES_OID             =  "1.1.1.2.2.2"; 

    public static final String MODIFY_USER_REQ_OID                 =  "1.1.1.3.2.1";
    public static final String MODIFY_USER_RES_OID                 =  "1.1.1.3.2.2";

    public static final String GET_SESSIONS_LIST_REQ_OID           =  "1.1.1.4.2.1";
    public static final String GET_SESSIONS_LIST_RES_OID           =  "1.1.1.4.2.2";
}
