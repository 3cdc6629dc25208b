/*
 * Carries the processor whose value conversion failed and the exception it raised, and is
 * delivered to each registered error listener.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public class ArgumentProcessorErrorEvent
{
    protected ArgumentProcessor     mSource;

    protected Throwable                   mError;

    public ArgumentProcessorErrorEvent(ArgumentProcessor aSource, Throwable aError)
    {
        mSource = aSource;
        mError  = aError;
    }

    public ArgumentProcessor getSource(){return mSource;}

    public Throwable getError(){return mError;}
}
