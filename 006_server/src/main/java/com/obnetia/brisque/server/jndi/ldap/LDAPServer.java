/*
 * Listens on a TCP port (1389 by default) and hands each accepted connection, wrapped in a new
 * LDAPRequestHandler, to a request manager. The constructor opens the server socket, creates the
 * manager, starts this thread's accept loop and then reports the service as ready. If opening the
 * socket fails, failure is reported and the loop never starts.
 */
package com.obnetia.brisque.server.jndi.ldap;

import com.obnetia.brisque.common.blog.BServiceLog;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class LDAPServer extends Thread {

    private int m_Port;
    private ServerSocket m_Socket;
	private LDAPRequestManager m_Manager;
    private static final String ID = "LoginServer";
    /**
     * Milliseconds, so a client has 30 seconds per read.
     */
    private static final int READ_TIMEOUT = 30000;
    
    public LDAPServer() {
        this(1389);
    }
    
    public LDAPServer(int port) {
        super(ID);
		m_Port = port;
		System.out.println("LDAP Server starts listening on port "+ m_Port);
        try {
            m_Socket = new ServerSocket(m_Port);
			System.out.println("LDAP Server Socket "+ m_Socket);
            m_Manager = new LDAPRequestManager();
            start();
			BServiceLog.setReady(ID);
		} catch (Exception ex) {
			ex.printStackTrace();
            BServiceLog.setFailed(ID);
		}
	}
    
    public void run() {
        try {
            // Only an IOException from accept or setSoTimeout ends this loop, and then no more
            // connections are accepted.
            while (true) {
                Socket s = m_Socket.accept();
                // a client that sends no request in time is given up, so the next one is served
                s.setSoTimeout(READ_TIMEOUT);
                m_Manager.handleRequest(new LDAPRequestHandler(s));
            }
        } catch (IOException ioex) {
            ioex.printStackTrace();
            System.err.println("LDAP Server terminated!");
        }
    }

	public static void main(String args[]) {
        // The running listener thread keeps the process alive after main returns.
        new LDAPServer();
    }
}
