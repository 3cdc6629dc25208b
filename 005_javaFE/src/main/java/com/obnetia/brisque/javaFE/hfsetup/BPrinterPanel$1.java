/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obnetia.brisque.javaFE.hfsetup;

class BPrinterPanel$1 {}
