/*
 * Stand-in for the javax.comm serial port API (no registry serves it): a machine without serial
 * ports. getPortIdentifiers() finds none and getPortIdentifier() throws NoSuchPortException, so the
 * strip readers report "NoSuchPort". Only the members the project calls.
 */
package javax.comm;

import java.util.Collections;
import java.util.Enumeration;

public class CommPortIdentifier
{
    private final String name;

    private CommPortIdentifier(String name)
    {
        this.name = name;
    }

    public static Enumeration getPortIdentifiers()
    {
        return Collections.emptyEnumeration();
    }

    public static CommPortIdentifier getPortIdentifier(String portName) throws NoSuchPortException
    {
        throw new NoSuchPortException();
    }

    public String getName()
    {
        return name;
    }

    /**
     * Always throws, for any timeout, where javax.comm opens a port that no other owner holds.
     */
    public CommPort open(String appName, int timeout) throws PortInUseException
    {
        throw new PortInUseException();
    }
}
