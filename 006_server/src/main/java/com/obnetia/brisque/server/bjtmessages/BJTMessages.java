/*
 * Loads the MSG_JNIDLL native library and exposes its native message lookup.
 */
package com.obnetia.brisque.server.bjtmessages;

public class BJTMessages
{
    static
    {
        System.loadLibrary("MSG_JNIDLL");
    };

    public static native JTMessage[] getAllMessages( String applicationName);
}
