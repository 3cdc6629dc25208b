/*
 * Declares the native entry points that Ftyper calls and loads ftyper_JNIDLL once, when the class
 * initializes. Instance methods take the int handle that createFtyper returns, which closeFtyper
 * releases; static methods take only a path.
 */
package com.obnetia.brisque.common.jni.ftyper;

import java.io.Serializable;

public class JavaFtyper_t implements Serializable {

    native public int createFtyper(String fullPath, int testOrder);
    native public void closeFtyper(int ptrFtyper);
    native public int getStatus(int ptrFtyper);
    native public String getSpecificType(int ptrFtyper);
    native public String getGenericType(int ptrFtyper);
    native public String getEltezoEquiv(int ptrFtyper);
    native public String getMacType(int ptrFtyper);
    native public String getRiproExtension(int ptrFtyper);
    native public byte[] getMacOSType(int ptrFtyper);
    native public static String [] getDcsSeparationsNames(String fullPath);
    native public static boolean  isAnOpiLowRes(String fullPath);
    native public static boolean  isAnImpositionDir(String fullPath);
    native public static boolean  isAPackagingDir(String fullPath);
    native public static boolean  isADirectory(String fullPath);

    static {
        // loadLibrary maps the name to the platform file, such as ftyper_JNIDLL.dll or
        // libftyper_JNIDLL.so, on java.library.path, and throws UnsatisfiedLinkError if it is not
        // found.
        System.loadLibrary("ftyper_JNIDLL");
    }
}
