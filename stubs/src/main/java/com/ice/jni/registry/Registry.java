/*
 * Stand-in for the Windows registry library com.ice.jni.registry (a JNI library for Windows, not
 * served by any registry): its command line, Registry.main, as the Novell setup dialog
 * (IPXSetupPanel) calls it. "setstr KEY NAME VALUE" keeps the string value under the key in the
 * JDK's user preferences (java.util.prefs), the place the machine keeps such settings;
 * "getstr KEY NAME" prints it.
 */
package com.ice.jni.registry;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class Registry
{
    public static void main(String[] argv)
    {
        if (argv.length < 3)
        {
            System.err.println("usage: setstr KEY NAME VALUE | getstr KEY NAME");
            return;
        }
        Preferences key = Preferences.userRoot().node(argv[1].replace('\\', '/'));
        if (argv[0].equalsIgnoreCase("setstr") && argv.length > 3)
        {
            key.put(argv[2], argv[3]);
            try
            {
                key.flush();
            }
            catch (BackingStoreException ex)
            {
                System.err.println(ex);
            }
        }
        else if (argv[0].equalsIgnoreCase("getstr"))
        {
            System.out.println(key.get(argv[2], ""));
        }
        else
        {
            System.err.println("unknown command " + argv[0]);
        }
    }
}
