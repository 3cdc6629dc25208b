package com.obnetia.spire.javabase.aboutbox.test;

/**
 * A box that can be shown with test values instead of the server's.
 */
public interface Testable {
}
