package com.obnetia.brisque.common.spi.ug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.obnetia.brisque.common.jndi.ldap.LDAPException;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.server.ServerProcess;
import com.obnetia.brisque.server.spi.ug.GroupRef;
import com.obnetia.brisque.server.spi.ug.UGObjectFactory;
import com.obnetia.brisque.server.spi.ug.UGStateFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Date;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.ldap.InitialLdapContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login of the desktop's users to LDAPServer (started as its README command does, with a new
 * users store), and with the plain ldap scheme to BAppServer. The licence stand-in refuses, so the
 * servers refuse every login for the licence (the store's own password rules:
 * UsersAdministrationRulesTest). A group or user that the store binds by reference is rebuilt
 * from the attributes its factories store.
 */
public class LDAPLoginTest
{
    private static final File STORE = new File("target/test-servers/ldap/users/store");
    private static Process server;
    private static Process appServer;

    @BeforeClass
    public static void startServer() throws Exception
    {
        String[] properties = {
            "-Dbrisque.users.path=" + STORE.getAbsolutePath(),
            "-Djava.naming.factory.initial=com.obnetia.brisque.server.spi.ug.UGInitCtxFactory"};
        server = ServerProcess.start(new File("target/test-servers/ldap"), properties,
            "com.obnetia.brisque.server.jndi.ldap.LDAPServer");
        ServerProcess.waitForPort(1389, 30000);
        ServerProcess.clearBinding("BAppServerAgent");
        appServer = ServerProcess.start(new File("target/test-servers/ldap"), properties,
            "com.obnetia.brisque.server.appserver.BAppServer");
        ServerProcess.waitForBinding("BAppServerAgent", 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
        appServer.destroy();
    }

    @Test
    public void serverRefusesTheLoginForTheLicence() throws Exception
    {
        assertLoginRefusedForTheLicence("ldapConnector://localhost");
    }

    @Test
    public void appServerRefusesThePlainSchemeLoginForTheLicence() throws Exception
    {
        assertLoginRefusedForTheLicence("ldap://localhost");
    }

    private static void assertLoginRefusedForTheLicence(String url) throws Exception
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.obnetia.brisque.common.jndi.ldap.LDAPInitCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        env.put(Context.SECURITY_PRINCIPAL, "Administrator");
        env.put(Context.SECURITY_CREDENTIALS, "");
        try
        {
            new InitialLdapContext(env, null);
            fail("login accepted without a licence");
        }
        catch (LDAPException ex)
        {
            assertEquals(LDAPResult.NO_LICENSE, ex.getResult().getResultCode());
        }
    }

    /**
     * An object of a class that no login request holds is not built: the answer is the one for
     * an invalid client, a command with no result.
     */
    @Test
    public void serverAnswersAnObjectThatIsNoLoginAsFromAnInvalidClient() throws Exception
    {
        Socket s = new Socket("localhost", 1389);
        try
        {
            ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(s.getOutputStream()));
            out.writeObject(new Date());
            out.flush();
            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(s.getInputStream()));
            assertNull(((BCmdLDAP)in.readObject()).getResult());
        }
        finally
        {
            s.close();
        }
    }

    /**
     * A client that connects and sends nothing holds the server only for its read time-out.
     */
    @Test
    public void aLoginAfterAClientThatSendsNothingIsAnswered() throws Exception
    {
        Socket silent = new Socket("localhost", 1389);
        try
        {
            ExecutorService login = Executors.newSingleThreadExecutor();
            Future<?> done = login.submit(() -> {
                assertLoginRefusedForTheLicence("ldapConnector://localhost");
                return null;
            });
            done.get(60, TimeUnit.SECONDS);
            login.shutdown();
        }
        finally
        {
            silent.close();
        }
    }

    @Test
    public void aReferenceBoundWithItsOwnObjectclassIsRebuilt() throws Exception
    {
        Attributes attrs = new BasicAttributes("objectclass", "javaNamingReference", true);
        attrs = new UGStateFactory().getStateToBind(new GroupRef("designers"), null, null, null, attrs).getAttributes();
        assertEquals(new GroupRef("designers").getReference(), new UGObjectFactory().getObjectInstance(null, null, null, null, attrs));
    }
}
