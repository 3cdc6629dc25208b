/*
 * Runs each request handler's handleRequest between the scheduler's enter and leave, so handlers
 * execute one at a time.
 */
package com.obnetia.brisque.server.jndi.ldap;

public final class LDAPRequestManager {

    private LDAPScheduler m_Scheduler;

    public LDAPRequestManager() {
        m_Scheduler = new LDAPScheduler();
    }

    public void handleRequest(LDAPRequestHandler rh) {
        m_Scheduler.enter(rh);
        rh.handleRequest();
        m_Scheduler.leave();
    }
}
