/*
 * Hands an application's callback object to an adapter class loaded at run time, and only when the
 * mrj.version system property shows a Mac runtime. register looks up the adapter and invokes its
 * registerMacOSXApplication with the application. It then invokes enablePrefs with the answer from
 * isPreferencesEnabled. Any failure is printed to standard error and never propagated to the
 * caller.
 */
package com.obnetia.brisque.common.util.macosx;

import java.lang.reflect.Method;

/**
 * Registers a MacApplicationInterface with the OSXAdapter, which is loaded
 * reflectively so that the class can be used on platforms other than Mac OS X.
 */
public final class MacRegistrator {
    public static final String ADAPTER_KEY = "brisque.macosx.adapter";
    public static final String DEFAULT_ADAPTER_CLASS = "com.obnetia.brisque.common.util.macosx.OSXAdapter";

    /**
     * Computed once when the class initializes. When it is false, register does nothing.
     */
    public static boolean MAC_OS_X = (System.getProperty("mrj.version") != null);

    // Basic Constructor
    private MacRegistrator() {

    }

    public static void register(MacApplicationInterface appToRegister) {
        if(MAC_OS_X) {
            try {
                // The brisque.macosx.adapter system property can name a different adapter class.
                String adapterClass = java.lang.System.getProperty(ADAPTER_KEY, DEFAULT_ADAPTER_CLASS);
                Class osxAdapter = java.lang.Class.forName(adapterClass);

                // The interface Class is cached in macApplicationInterfaceClass on first use.
                // classForName turns a missing class into NoClassDefFoundError, which is caught
                // below.
                Class[] defArgs = {macApplicationInterfaceClass != null ? macApplicationInterfaceClass : (macApplicationInterfaceClass = classForName("com.obnetia.brisque.common.util.macosx.MacApplicationInterface"))};
                Method registerMethod = osxAdapter.getDeclaredMethod("registerMacOSXApplication", defArgs);
                if (registerMethod != null) {
                    Object[] args = { appToRegister };
                    registerMethod.invoke(osxAdapter, args);
                }
                // to reflectively access methods with boolean args,
                // use "boolean.class", then pass a Boolean object in as the arg, which
                // gets converted by the reflection system.
                defArgs[0] = boolean.class;
                // Reuses the one-element array, now holding boolean.class, to find
                // enablePrefs(boolean).
                Method prefsEnableMethod = osxAdapter.getDeclaredMethod("enablePrefs", defArgs);
                if (prefsEnableMethod != null) {
                    Object args[] = {appToRegister.isPreferencesEnabled() ? Boolean.TRUE : Boolean.FALSE};
                    prefsEnableMethod.invoke(osxAdapter, args);
                }
            } catch (NoClassDefFoundError e) {
                // Both missing-class cases, from the adapter lookup or from classes the adapter
                // needs, print the same notice and leave menu handling off.
                System.err.println("This version of Mac OS X does not support the Apple EAWT.  Application Menu handling has been disabled (" + e + ")");
            } catch (ClassNotFoundException e) {
                System.err.println("This version of Mac OS X does not support the Apple EAWT.  Application Menu handling has been disabled (" + e + ")");
            } catch (Exception e) {
                // Other failures, such as NoSuchMethodException for an absent method or
                // InvocationTargetException from inside the adapter, are printed with a stack
                // trace.
                System.err.println("Exception while loading the OSXAdapter:");
                e.printStackTrace();
            }
        }
    }

    static Class macApplicationInterfaceClass;

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError that carries
     * the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
