/*
 * Reads one serialized BCmdLDAP login command from a socket, executes it against that socket, and
 * writes the same object back as the reply. The constructor calls set, which wraps the socket's
 * streams in object streams and puts the class filter on the input before anything is read. run
 * makes one read, execute and write pass, then drops all three references, so each handler serves
 * one request. A rejected class gets an empty command as the reply before the connection is
 * closed; any other error closes it with no reply.
 */
package com.obnetia.brisque.server.jndi.ldap;

import com.obnetia.brisque.common.spi.ug.BCmdLDAP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class LDAPRequestHandler extends Thread {

    /**
     * The classes of a login request (BCmdLDAP and the types of its fields); any other class in
     * the stream fails with an InvalidClassException before it is built.
     */
    private static final ObjectInputFilter REQUEST_FILTER = ObjectInputFilter.Config.createFilter(
            "com.obnetia.brisque.common.spi.ug.BCmdLDAP;com.obnetia.brisque.common.jndi.ldap.LDAPMessage;"
            + "com.obnetia.brisque.common.jndi.ldap.LDAPControl;com.obnetia.brisque.common.jndi.ldap.LDAPProtocolOp;"
            + "com.obnetia.brisque.common.jndi.ldap.ops.BindRequest;com.obnetia.brisque.common.jndi.ldap.LDAPResult;"
            + "java.util.Hashtable;java.util.Properties;java.util.Map$Entry;java.lang.String;java.lang.Object;"
            + "java.rmi.server.UID;!*");

    private ObjectOutputStream m_Out;
    private ObjectInputStream m_In;
    private Socket m_Socket;

    public LDAPRequestHandler(Socket s) {
        super("LDAP Request Handler");
        set(s);
    }


    /**
     * Gives the connection's socket as this handler's identity; it is null once clean has run.
     */
    public Object getKey() {
        return m_Socket;
    }
    
    public void handleRequest() {
        // Runs the pass on the calling thread; no new thread is started.
        run();
    }
    
    public void run() {
        try {
            // The filter checks each class in the stream, so a class outside the list throws
            // InvalidClassException here, before its object is built.
            BCmdLDAP cmd = (BCmdLDAP)m_In.readObject();
            cmd.setSocket(m_Socket);
            cmd.execute();
            // The executed command itself, with whatever state execute left in it, is the reply;
            // the output is buffered, so clear flushes it.
            m_Out.writeObject(cmd);
            clear();
        } catch (InvalidClassException icex) {
            icex.printStackTrace();
            System.err.println("Login Attemp from invalid client");
            try {
                // A BCmdLDAP built with null is still sent, so a rejected client gets an answer
                // before the close.
                m_Out.writeObject(new BCmdLDAP(null));
                m_Out.flush();
                m_Out.close();
                m_In.close();
                m_Socket.close();
            } catch (Exception ex) {}
            clean();
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                m_Out.flush();
                m_Out.close();
                m_In.close();
                m_Socket.close();
            } catch (Exception ex2) {}
            clean();
        }
    }

    public void set(Socket s) {
        m_Socket = s;
        try {
            BufferedInputStream  bis = new BufferedInputStream(m_Socket.getInputStream());
            // This constructor reads the client's stream header and blocks until it arrives, so
            // the socket's read timeout already applies here.
            m_In = new ObjectInputStream(bis);
            m_In.setObjectInputFilter(REQUEST_FILTER);
            BufferedOutputStream bos = new BufferedOutputStream(m_Socket.getOutputStream());
            // This constructor writes its header into the buffer; the client sees it only at the
            // first flush.
            m_Out = new ObjectOutputStream(bos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clear() {
        try {
            m_Out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The streams and socket are only dereferenced here, not closed.
        clean();
    }
    
    private void clean() {
        m_Out = null;
        m_In = null;
        m_Socket = null;
    }
}
