/*
 * Stand-in for java.security.acl.NotOwnerException, which Java 17 no longer ships.
 */
package javax.security.acl;

public class NotOwnerException extends Exception
{
    public NotOwnerException()
    {
    }
}
