/*
 * Checked exception that prints its message to standard error when constructed.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

public class FontsException extends Exception {
    public FontsException(String exMessage) {
        System.err.println(exMessage);
    }
}
