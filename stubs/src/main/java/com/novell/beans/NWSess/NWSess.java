/*
 * Stand-in for the NetWare session bean of Novell's client libraries for Java (not served by any
 * registry; it needs a NetWare client and an IPX/NDS network). It finds the directory trees the
 * machine's NetWare client sees: without a NetWare client there are none.
 */
package com.novell.beans.NWSess;

import java.util.Vector;

public class NWSess
{
    public NWNetworkNames getTreeNames()
    {
        return new NWNetworkNames(new Vector());
    }
}
