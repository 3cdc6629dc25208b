/*
 * Stand-in for java.security.acl.AclEntry, which Java 17 no longer ships: the members that the
 * project's access control list classes call.
 */
package javax.security.acl;

import java.security.Principal;

public interface AclEntry
{
    public boolean setPrincipal(Principal user);

    public Principal getPrincipal();

    public boolean addPermission(Permission permission);

    public boolean removePermission(Permission permission);

    public boolean checkPermission(Permission permission);
}
