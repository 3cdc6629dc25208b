/*
 * Stand-in for java.security.acl.Owner, which Java 17 no longer ships: the members that the
 * project's access control list classes call.
 */
package javax.security.acl;

import java.security.Principal;

public interface Owner
{
    public boolean addOwner(Principal caller, Principal owner) throws NotOwnerException;

    public boolean deleteOwner(Principal caller, Principal owner)
        throws NotOwnerException, LastOwnerException;

    public boolean isOwner(Principal owner);
}
