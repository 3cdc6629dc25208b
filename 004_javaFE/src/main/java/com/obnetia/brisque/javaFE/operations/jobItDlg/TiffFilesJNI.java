/*
 * Declares an empty class with no fields or methods.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

public class TiffFilesJNI {
}
