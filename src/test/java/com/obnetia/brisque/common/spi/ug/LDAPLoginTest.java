package com.obnetia.brisque.common.spi.ug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obnetia.brisque.common.jndi.ldap.LDAPException;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.server.ServerProcess;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.ldap.InitialLdapContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login of the desktop's users to LDAPServer (started as its README command does, with a new
 * users store). The licence stand-in refuses, so the server refuses every login for the licence
 * (the store's own password rules: UsersAdministrationRulesTest).
 */
public class LDAPLoginTest
{
    /**
     * The store lives under the server's working folder in target.
     */
    private static final File STORE = new File("target/test-servers/ldap/users/store");
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Properties passed to the server process: its users store path and the server-side
        // initial context factory.
        String[] properties = {
            "-Dbrisque.users.path=" + STORE.getAbsolutePath(),
            "-Djava.naming.factory.initial=com.obnetia.brisque.server.spi.ug.UGInitCtxFactory"};
        server = ServerProcess.start(new File("target/test-servers/ldap"), properties,
            "com.obnetia.brisque.server.jndi.ldap.LDAPServer");
        // The test waits up to 30 seconds for port 1389 to accept connections before any login is
        // tried.
        ServerProcess.waitForPort(1389, 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        // Only the process is stopped. The store on disk stays.
        server.destroy();
    }

    @Test
    public void serverRefusesTheLoginForTheLicence() throws Exception
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.obnetia.brisque.common.jndi.ldap.LDAPInitCtxFactory");
        // The client factory's own URL scheme. The credentials are empty, so the refusal comes
        // from the licence check.
        env.put(Context.PROVIDER_URL, "ldapConnector://localhost");
        env.put(Context.SECURITY_PRINCIPAL, "Administrator");
        env.put(Context.SECURITY_CREDENTIALS, "");
        try
        {
            new InitialLdapContext(env, null);
            // Reaching this line means the server accepted the login.
            fail("login accepted without a licence");
        }
        catch (LDAPException ex)
        {
            // The refusal must be the licence code, not a credentials or access error.
            assertEquals(LDAPResult.NO_LICENSE, ex.getResult().getResultCode());
        }
    }
}
