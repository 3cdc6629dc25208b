/*
 * Gives subclasses equality by comparing, byte for byte with Arrays.equals, the GUID array each
 * one returns.
 */
package com.obnetia.brisque.server.reportingserver;

import java.util.Arrays;

public abstract class ComparableByGUID {
    abstract public byte[] getGUID();

    public boolean equals(Object obj) {

        if (Arrays.equals(((ComparableByGUID) obj).getGUID(), getGUID()))
            return true;
        return false;
    }


    public boolean hasEqualGUID(byte[] guid) {
        return Arrays.equals(guid, getGUID());
    }
}
