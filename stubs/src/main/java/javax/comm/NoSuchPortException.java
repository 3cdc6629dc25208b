/* Stand-in for javax.comm (see CommPortIdentifier). */
package javax.comm;

public class NoSuchPortException extends Exception
{
    public NoSuchPortException()
    {
        super();
    }
}
