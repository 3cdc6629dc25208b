/*
 * Stand-in for the ORB class that the reporting server and its proxy name in
 * org.omg.CORBA.ORBClass: it hands on to the served glassfish ORB.
 */
package com.ooc.CORBA;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
}
