package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;

/**
 * This exception is thrown when the format of either a prohibited or some
 * expected feature of the Reader's state is detected.
 * It extends java.io.IOException.
 *
 * @see java.io.IOException
 */
public class StreamFormatException extends IOException
{
    /**
     * Both constructors exist so callers can signal a parse failure with or without a message
     * while still being caught as IOException.
     */
    public StreamFormatException() {
    }

    public StreamFormatException(final String s) {
        super(s);
    }

}
