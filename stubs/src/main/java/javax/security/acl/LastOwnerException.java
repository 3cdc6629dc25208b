/*
 * Stand-in for java.security.acl.LastOwnerException, which Java 17 no longer ships.
 */
package javax.security.acl;

public class LastOwnerException extends Exception
{
    public LastOwnerException()
    {
    }
}
