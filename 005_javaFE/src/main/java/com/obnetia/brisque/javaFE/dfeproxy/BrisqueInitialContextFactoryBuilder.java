/*
 * Supplies the JNDI initial context factory. createInitialContextFactory uses the factory class
 * named in the environment; when none is given, it writes in the LDAP factory name and uses that
 * instead. It then loads the class through the class loader of BrisqueDFEProxy and instantiates
 * it. The BrisqueDFEProxy class object is cached in a static field on first use.
 */
package com.obnetia.brisque.javaFE.dfeproxy;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.InitialContextFactoryBuilder;


public class BrisqueInitialContextFactoryBuilder implements InitialContextFactoryBuilder {
    public InitialContextFactory createInitialContextFactory(Hashtable env) throws NamingException {

        String className = (env != null) ? (String)env.get(Context.INITIAL_CONTEXT_FACTORY) : null;
        InitialContextFactory ctxFactory = null;
        if (className == null) {
            if (env != null) {
                // The default name is also written back into the caller's environment table, so
                // later reads of that table see the factory actually used.
                env.put(Context.INITIAL_CONTEXT_FACTORY, "com.obnetia.brisque.common.jndi.ldap.LDAPInitCtxFactory");
            }
            className = "com.obnetia.brisque.common.jndi.ldap.LDAPInitCtxFactory";
        }
        if (className == null) {
            NoInitialContextException ne =
                new NoInitialContextException("Need to specify class name in environment or system "+
                                              "property, or as an applet parameter, or in an "+
                                              "application resource file:  " +
                                              Context.INITIAL_CONTEXT_FACTORY);
            throw ne;
        }

        try {
            Class factoryClass = null;

            // Resolves the factory class with the class loader that loaded BrisqueDFEProxy, not
            // with the caller's context class loader.
            factoryClass = ((brisqueDFEProxyClass == null)
                ? (brisqueDFEProxyClass = classForName("com.obnetia.brisque.javaFE.dfeproxy.BrisqueDFEProxy"))
                : brisqueDFEProxyClass).getClassLoader().loadClass(className);
            ctxFactory = (InitialContextFactory)factoryClass.newInstance();
        }

        catch (ClassNotFoundException e){
           // A missing factory class only prints the stack trace, and the method then returns
           // null.
           e.printStackTrace();
         }
        catch (Exception e) {
            // Any other failure, such as a class that is not an InitialContextFactory, is rethrown
            // as NoInitialContextException with the cause attached.
            NoInitialContextException ne =
                new NoInitialContextException("Cannot instantiate class: "+ className);
            ne.setRootCause(e);
            throw ne;
        }

        return ctxFactory;
    }
    static Class brisqueDFEProxyClass;

    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
            // the cache can be filled inside an expression.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
