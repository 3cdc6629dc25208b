/*
 * Stand-in for java.security.acl.Permission, which Java 17 no longer ships: the members that the
 * project's access control list classes call.
 */
package javax.security.acl;

public interface Permission
{
    public boolean equals(Object another);

    public String toString();
}
