/*
 * Stand-in for the ORB class that the reporting server and its proxy name in
 * org.omg.CORBA.ORBClass: it hands on to the served glassfish ORB. That ORB's management layer
 * (gmbal) stops on the generic types of Java 17 unless told to pass over them.
 */
package com.ooc.CORBA;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
    static
    {
        if (System.getProperty("org.glassfish.gmbal.no.multipleUpperBoundsException") == null)
        {
            System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        }
    }
}
