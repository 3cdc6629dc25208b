/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obnetia.spire.messageviewerapp;

class MessageSorter$1 {}
