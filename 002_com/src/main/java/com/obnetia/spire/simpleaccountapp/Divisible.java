/*
 * Supplies per-column shares, such as PrintableModel's percentages summing to 100.
 */
package com.obnetia.spire.simpleaccountapp;

public interface Divisible
{
    public int [] getDivision();
}
