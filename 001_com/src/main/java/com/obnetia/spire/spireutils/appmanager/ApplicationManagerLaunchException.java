/*
 * Signals that the application manager could not start. The message constructors put a fixed
 * header line before the given text, and the constructors that take a Throwable keep it as the
 * cause.
 */
package com.obnetia.spire.spireutils.appmanager;

public class ApplicationManagerLaunchException
    extends Exception
{
    public ApplicationManagerLaunchException() {
        super();
    }

    public ApplicationManagerLaunchException(String Mesg) {
        super("The Application Manager had failed to launch for the following reason:\n" + Mesg);
    }

    public ApplicationManagerLaunchException(Throwable Cause) {
        super(Cause);
    }

    public ApplicationManagerLaunchException(String Message, Throwable Cause) {
        super("The Application Manager had failed to launch for the following reason:\n" + Message,
                Cause);
    }
}
