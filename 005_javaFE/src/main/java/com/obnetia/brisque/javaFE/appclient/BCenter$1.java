/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.obnetia.brisque.javaFE.appclient;

class BCenter$1 {}
