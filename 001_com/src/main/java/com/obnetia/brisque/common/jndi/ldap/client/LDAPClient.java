/*
 * Opens an LDAP connection through a connector class chosen by the URL scheme and loaded by
 * reflection, then forwards requests and validity checks to that connector. The constructor first
 * matches the scheme, which leaves schemeIndex pointing at the matching connector name. It then
 * builds the ConnectionHelper, which reads schemeIndex, env and url, and only after that starts
 * the thread. Calls to process are serialized on this client, while the thread's run loop reads
 * and discards bytes from the connector's socket until the stream ends.
 */
package com.obnetia.brisque.common.jndi.ldap.client;

import com.obnetia.brisque.common.jndi.ldap.LDAPMessage;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.LDAPURL;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Hashtable;

import javax.naming.NamingException;

/**
 * This class incapsulates the LDAP operations implementations
 *
 */
public final class LDAPClient extends Thread
{
    /**
     * Parallel to supportedSchemesHelpers: the scheme at index i is served by the connector class
     * named at index i, so both arrays must keep the same length and order.
     */
    private static final String  []    supportedSchemes         =  {"ldap" , "ldapConnector"};
    private static final String  []    supportedSchemesHelpers  =  { "com.obnetia.brisque.common.spi.ug.BLDAPConnector", "com.obnetia.brisque.common.spi.ug.BLDAPSocketConnector" };     

    /**
     * Set as a side effect of isSupportedScheme and read by the ConnectionHelper constructor to
     * pick the connector class; it is -1 until the scheme check runs.
     */
    private int                  schemeIndex        =  -1; 
    
    private Hashtable            env;
    private LDAPURL              url;
    private ConnectionHelper     helper;

    public LDAPClient(Hashtable theEnv, LDAPURL ldapURL) throws NamingException
    {
        super("User " + ldapURL.getHost() + " Connection");
        env = theEnv;
        url = ldapURL;
        // The scheme check must come before getConnectionHelper because it is what sets
        // schemeIndex; an unknown scheme stops construction before any connector is loaded.
        if (!isSupportedScheme()) 
        	throw new NamingException("Not Supported Scheme");
        helper = getConnectionHelper();
        // Started last so that run sees the helper and its socket already assigned.
        start();
    }
   
    /**
     * Check whether the Scheme is Supported
     */
    private boolean isSupportedScheme() 
    {
        String scheme = url.getScheme(); 
        int    length = supportedSchemes.length;
        // The field itself is the loop counter, so a match leaves it at the matching index: scheme
        // "ldapConnector" stops at 1 and selects the second connector, while no match leaves it at
        // 2, the array length.
        for (schemeIndex = 0; schemeIndex < length; schemeIndex++) 
        {
            if (supportedSchemes[schemeIndex].equals(scheme)) 
            {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Process LDAPMessage
     * @param req LDAPMessage to process
     * @return LDAPResult
     */
    public synchronized LDAPResult process(LDAPMessage req) 
    {
        // Synchronized so that only one request at a time goes through the shared helper; it
        // returns null when the connector call fails or the helper could not be built.
        return helper.process(req);
    }

    
    /**
     * Checks whether the Socket Connection valid
     * @return boolean true if Connection valid
     */
    public boolean isValidConnection() 
    {
        // Not synchronized, so it can run while a process call is in progress; it returns false if
        // the connector call fails.
        return helper.isValidConnection();
    }

    protected ConnectionHelper getConnectionHelper()
    {
    	// The inner helper reads schemeIndex, env and url from this client, so it can only be
    	// built after the scheme check and the field assignments.
    	return new ConnectionHelper();
    }

	/**
	 *  Thread responsible for reading incoming data from the connection socket
	 */
	public void run()
	{
		// A null socket, for example after the helper failed to load the connector, ends the
		// thread at once.
		if ( helper.getConnectionSocket() != null )
		{
			try
			{
				// Bytes are read one at a time and dropped until end of stream (-1); an I/O error
				// ends the loop with a printed stack trace.
				while ( helper.getConnectionSocket().getInputStream().read() != -1 )
				{
				}
			}
			catch ( Exception ex )
			{
				ex.printStackTrace();
			}
		}
	}
    /**
     * Helper class responsible for using the scheme's connector class
     * through reflection
     */
    protected final class ConnectionHelper
    {
        /**
         * These stay null if the constructor fails; later calls then hit a NullPointerException,
         * which the catch blocks turn into null or false.
         */
        private Object handler   =  null;
        private Method processMethod;  
        private Method isValidMethod;
		private Socket socket;

        public ConnectionHelper()
        {
            try 
            {
                // Uses the class loader of this helper class and the connector name at the same
                // index as the matched scheme.
                Class handlerClass   =  getClass().getClassLoader().loadClass(supportedSchemesHelpers[schemeIndex]);
                    
                // The connector must declare a constructor taking (Hashtable, LDAPURL); the Class
                // objects are looked up once and cached in the static fields below.
                Constructor handlerCons   = handlerClass.getDeclaredConstructor( new Class []{ hashtableClass == null ? hashtableClass = classForName("java.util.Hashtable") : hashtableClass, 
                                                                                               ldapUrlClass == null ? ldapUrlClass = classForName("com.obnetia.brisque.common.jndi.ldap.LDAPURL") : ldapUrlClass });
                handler         = handlerCons.newInstance(new Object[] { env, url });
                processMethod   = handlerClass.getMethod("process", new Class[] { ldapMessageClass == null ? ldapMessageClass = classForName("com.obnetia.brisque.common.jndi.ldap.LDAPMessage") : ldapMessageClass });
                // A null parameter array selects a method with no parameters.
                isValidMethod   = handlerClass.getMethod("isValidConnection", null);
				Method socketMethod = handlerClass.getMethod("getConnectionSocket", null);
				// The socket is fetched once here and cached for run.
				socket = (Socket)socketMethod.invoke(handler, null);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

        public LDAPResult process(LDAPMessage req)
        {
            try 
            {
                // An exception thrown by the connector arrives wrapped by reflection and, like any
                // other failure, yields null.
                return (LDAPResult)processMethod.invoke(handler, new Object[] { req });
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return null;
            }
        }

        
        public boolean isValidConnection()
        {
            try 
            {
                return ((Boolean)isValidMethod.invoke(handler, null)).booleanValue();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return false;
            }
        }
		private Socket getConnectionSocket()
		{
			return socket;
		}
    } 

    /**
     * Filled lazily on first use by ConnectionHelper and reused afterwards.
     */
    static Class hashtableClass;
	static Class ldapUrlClass;
    static Class ldapMessageClass;
	    
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) 
        {
            // Converted to an Error, which the catch (Exception) blocks in ConnectionHelper do not
            // catch, so a missing class propagates out of the LDAPClient constructor.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
