/*
 * Stand-in for the singleton ORB class that the reporting server and its proxy name in
 * org.omg.CORBA.ORBSingletonClass: it hands on to the served glassfish singleton ORB.
 */
package com.ooc.CORBA;

public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton
{
}
