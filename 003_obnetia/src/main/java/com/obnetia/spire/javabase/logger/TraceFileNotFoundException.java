package com.obnetia.spire.javabase.logger;

/**
 * Thrown when a trace file handler cannot be created. The cause is kept in its own field rather
 * than passed to the superclass.
 */
public class TraceFileNotFoundException extends Exception 
{

    private Exception m_originalException = null;

    /**
     * Constructs TraceFileNotFoundException with no detail message.
     */
    public TraceFileNotFoundException()
    {
        super();
    }

    /**
     * Constructs TraceFileNotFoundException with the specified detail message.
     */
    public TraceFileNotFoundException(String message) 
    {
        super(message);
    }

    /**
     * Constructs TraceFileNotFoundException with the specified detail message
     * and Exception that caused the exception thrown
     */
    public TraceFileNotFoundException(String message, Exception originalException)
    {
        // The cause is not given to super, so getCause() returns null and stack traces do not show
        // it. Use getOriginalException() instead.
        super(message);
        m_originalException = originalException;
    }

    /**
     * Returns the exception that has caused this exception
     */
    public Exception getOriginalException() 
    {
        return m_originalException;
    }

}
