/*
 * Wraps a single int access code and compares two wrappers by that code.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

/**
 * <p>Title: AccessType.java</p>
 * <p>Description: This class gives the type of the Acess </p>
 */

class AccessType {

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Members Declaration
    //
    ///////////////////////////////////////////////////////////////////////////

    protected static final int INVALID = -1;

    /**
     * Codes meant for m_access; the constructor stores any int without checking it against these.
     */
    public static final int ICON_OK = 0;
    public static final int ICON_MISSING = 1;
    public static final int ICON_EMPTY = 2;

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Protected Fields
    //
    ///////////////////////////////////////////////////////////////////////////

    int m_access;

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Constructores
    //
    ///////////////////////////////////////////////////////////////////////////

    public AccessType(int access) {
        m_access = access;
    }

    /**
     * Takes an AccessType rather than Object, so it overloads Object.equals instead of overriding
     * it; a null argument throws NullPointerException.
     */
    public boolean equals(AccessType ac) {
        return (ac.m_access == m_access);
    }
}
