package com.obnetia.brisque.common.jni.spotdbJNI;

/**
 *
 * Class AbstractJNI is a superclass of the spotDB JNI classes.
 *
 */

public class AbstractJNI {
}
