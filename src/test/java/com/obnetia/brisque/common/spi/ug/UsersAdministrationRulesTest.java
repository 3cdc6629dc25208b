/*
 * Each test opens fresh sessions through session, which builds a JNDI environment for
 * UGInitCtxFactory from a user, a password and a host. ask sends one extended request as a user
 * with an empty password from localhost and returns its result code. The users.path property
 * points to a new temporary store before the first test and is restored after the last, so all the
 * methods share one store. Each test adds users under names of its own (ben, carl, dora). password
 * reads a user's password from the list that a given asker receives.
 */
package com.obnetia.brisque.common.spi.ug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.extended.AddRemoveUserRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetUsersListRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetUsersListResponse;
import com.obnetia.brisque.common.jndi.ldap.extended.ModifyUserRequest;
import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The users store's rules behind the LDAP server's sessions (UGDirCtx of 006, on a new store):
 * only an administrator adds or removes users, a name is added once, nobody removes himself, a
 * removed user can't log in; the built-in administrator (`getBrisqueAdministrator`) is listed
 * nowhere and logs in only from the server's own host. The store keeps names in lower case, as
 * its list gives them.
 */
public class UsersAdministrationRulesTest
{
    /**
     * Holds the property as it was before the tests, or null if it was unset.
     */
    private static String oldPath;

    @BeforeClass
    public static void newStore() throws Exception
    {
        oldPath = System.getProperty("brisque.users.path");
        // The store path is a "store" entry inside a fresh temporary directory, so no run sees
        // users that an earlier run added.
        File store = new File(Files.createTempDirectory("users").toFile(), "store");
        System.setProperty("brisque.users.path", store.getPath());
    }

    @AfterClass
    public static void oldStore()
    {
        // System.setProperty throws a NullPointerException for a null value, so a property that
        // was unset is cleared instead.
        if (oldPath == null)
            System.clearProperty("brisque.users.path");
        else
            System.setProperty("brisque.users.path", oldPath);
    }

    private static BUsersAdminSession session(String user, String password, String host)
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.obnetia.brisque.server.spi.ug.UGInitCtxFactory");
        env.put(Context.SECURITY_PRINCIPAL, user);
        env.put(Context.SECURITY_CREDENTIALS, password);
        // a client that the licence's client count doesn't count
        env.put("IS_COUNTED", Boolean.TRUE);
        // The host is passed to the session as given; theBrisqueAdministratorIsHiddenAndLocal uses
        // it to log in from "otherhost".
        return new BUsersAdminSession(env, host);
    }

    private static int ask(String user, ExtendedRequest request)
    {
        // Every ask uses an empty password and localhost.
        return session(user, "", "localhost").doExtendedRequest(request).getResultCode();
    }

    @Test
    public void onlyAnAdministratorAddsOrRemovesUsersAndNeverHimself()
    {
        // Macuser is refused; the Administrator then adds ben with password b1, and a second add
        // of ben is refused even with other arguments. ben logs in with b1 but not with "wrong",
        // and as a non-administrator he may not remove macuser.
        assertEquals(LDAPResult.INSUFFICIENT_ACCESS_RIGHTS, ask("Macuser", new AddRemoveUserRequest("ben", false, "b1")));
        assertEquals(LDAPResult.SUCCESS, ask("Administrator", new AddRemoveUserRequest("ben", false, "b1")));
        assertEquals(LDAPResult.ENTRY_ALREADY_EXISTS, ask("Administrator", new AddRemoveUserRequest("ben", true, "b2")));
        assertEquals(LDAPResult.SUCCESS, session("ben", "b1", "localhost").login().getResultCode());
        assertEquals(LDAPResult.INVALID_CREDENTIALS, session("ben", "wrong", "localhost").login().getResultCode());
        assertEquals(LDAPResult.INSUFFICIENT_ACCESS_RIGHTS, ask("ben", new AddRemoveUserRequest(new BUserInfo("macuser"))));

        // The Administrator removing "administrator", that is himself, is a constraint violation;
        // an unknown name gives NO_SUCH_OBJECT.
        assertEquals(LDAPResult.CONSTRAINT_VIOLATION, ask("Administrator", new AddRemoveUserRequest(new BUserInfo("administrator"))));
        assertEquals(LDAPResult.NO_SUCH_OBJECT, ask("Administrator", new AddRemoveUserRequest(new BUserInfo("nobody"))));
        assertEquals(LDAPResult.SUCCESS, ask("Administrator", new AddRemoveUserRequest(new BUserInfo("ben"))));
        // Once ben is removed, his login reports NO_SUCH_OBJECT rather than INVALID_CREDENTIALS.
        assertEquals(LDAPResult.NO_SUCH_OBJECT, session("ben", "b1", "localhost").login().getResultCode());
    }

    @Test
    public void theBrisqueAdministratorIsHiddenAndLocal() throws Exception
    {
        GetUsersListResponse list = (GetUsersListResponse) session("Administrator", "", "localhost")
                .doExtendedRequest(new GetUsersListRequest());
        Vector names = new Vector();
        for (int i = 0; i < list.getUsersList().size(); i++)
        {
            names.add(((BUserInfo) list.getUsersList().get(i)).getName());
        }
        // The lower-case names are checked, since the list gives names in lower case.
        assertTrue(names.toString(), names.contains("administrator") && names.contains("macuser"));
        assertFalse(names.toString(), names.contains(BUsersAdministrator.getBrisqueAdministrator()));
        assertFalse(names.toString(), names.contains(BUsersAdministrator.getBrisqueSupport()));
        // From a host other than localhost, the built-in administrator's login gets
        // NO_SUCH_OBJECT, as for a user that does not exist.
        assertEquals(LDAPResult.NO_SUCH_OBJECT,
                session(BUsersAdministrator.getBrisqueAdministrator(), "", "otherhost").login().getResultCode());
    }

    @Test
    public void onlyAnAdministratorsListGivesThePasswords()
    {
        assertEquals(LDAPResult.SUCCESS, ask("Administrator", new AddRemoveUserRequest("carl", false, "c1")));
        assertEquals("c1", password("Administrator", "carl"));
        // The same list asked for by Macuser gives carl's password as an empty string.
        assertEquals("", password("Macuser", "carl"));
    }

    @Test
    public void anAdministratorRenamesAnotherUserButNotOntoAnExistingName()
    {
        assertEquals(LDAPResult.SUCCESS, ask("Administrator", new AddRemoveUserRequest("dora", false, "d1")));
        // Renaming dora to doris also sets the password d2, and afterwards the old name cannot log
        // in.
        assertEquals(LDAPResult.SUCCESS, ask("Administrator",
                new ModifyUserRequest(new BUserInfo("dora"), new BUserInfo("doris", "d2", false))));
        assertEquals("d2", password("Administrator", "doris"));
        assertEquals(LDAPResult.NO_SUCH_OBJECT, session("dora", "d1", "localhost").login().getResultCode());

        // A rename onto macuser, an existing name, is refused and leaves doris with the password
        // d2.
        assertEquals(LDAPResult.ENTRY_ALREADY_EXISTS, ask("Administrator",
                new ModifyUserRequest(new BUserInfo("doris"), new BUserInfo("macuser", "m1", false))));
        assertEquals("d2", password("Administrator", "doris"));
    }

    /**
     * Looks the user up by exact name in the asker's list, so callers must pass the name in lower
     * case; a name that is not listed fails the test with the whole list in the message.
     */
    private static String password(String asker, String user)
    {
        Vector list = ((GetUsersListResponse) session(asker, "", "localhost")
                .doExtendedRequest(new GetUsersListRequest())).getUsersList();
        for (int i = 0; i < list.size(); i++)
        {
            BUserInfo info = (BUserInfo) list.get(i);
            if (info.getName().equals(user))
                return info.getPassword();
        }
        throw new AssertionError(user + " not listed: " + list);
    }
}
