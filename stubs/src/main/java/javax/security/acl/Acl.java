/*
 * Stand-in for java.security.acl.Acl, which Java 17 no longer ships: the members that the
 * project's access control list classes call.
 */
package javax.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface Acl extends Owner
{
    public boolean addEntry(Principal caller, AclEntry entry) throws NotOwnerException;

    public boolean removeEntry(Principal caller, AclEntry entry) throws NotOwnerException;

    public Enumeration entries();
}
