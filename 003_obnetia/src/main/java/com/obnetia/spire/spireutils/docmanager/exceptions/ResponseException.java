package com.obnetia.spire.spireutils.docmanager.exceptions;

/**
 * A response document that could not be read as expected.
 */
public class ResponseException extends Exception
{
    /**
     * Keeps the failure that made the response unreadable, reachable through getCause().
     */
    public ResponseException(Throwable cause)
    {
        super(cause);
    }
}
