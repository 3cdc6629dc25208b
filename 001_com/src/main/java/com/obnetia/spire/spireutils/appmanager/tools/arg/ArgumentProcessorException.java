package com.obnetia.spire.spireutils.appmanager.tools.arg;

/**
 * Thrown when a processor is built with a null default value or a value type that cannot be built
 * from a String.
 */
public class ArgumentProcessorException extends Exception
{
    /**
     * Creates a new instance of <code>ArgumentProcessorException</code> without detail message.
     */
    public ArgumentProcessorException() {
    }


    /**
     * Constructs an instance of <code>ArgumentProcessorException</code> with the specified detail message.
     * @param msg the detail message.
     */
    public ArgumentProcessorException(String msg) {
        super(msg);
    }

    public ArgumentProcessorException(Throwable cause)
    {
        super(cause);
    }

    public ArgumentProcessorException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
