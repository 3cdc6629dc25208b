/* Stand-in for javax.comm (see CommPortIdentifier). */
package javax.comm;

public class UnsupportedCommOperationException extends Exception
{
    public UnsupportedCommOperationException()
    {
        super();
    }
}
