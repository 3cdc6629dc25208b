/*
 * Callback that ArgumentProcessor.setValue notifies when converting a value fails.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public interface IArgumentProcessorErrorListener
{
    public void errorWhileInstantiatingValue(ArgumentProcessorErrorEvent aErrorEvent);
}
