package com.obnetia.spire.colortool.calibrationutils.colorconduit.JNI;

/**
 * A refusal of the spectrophotometer's driver ({@code EyeOne}), with the driver's error text.
 */
public class EyeOneException extends Exception {
    /**
     * The driver's error text is kept as the exception's message.
     */
    public EyeOneException(String message) {
        super(message);
    }
}
