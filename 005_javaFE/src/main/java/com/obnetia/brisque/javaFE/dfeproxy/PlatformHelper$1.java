/*
 * Empty package-private class with no fields or methods.
 */
package com.obnetia.brisque.javaFE.dfeproxy;

class PlatformHelper$1
{  
}
