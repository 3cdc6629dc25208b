/*
 * Contract for an accounting viewer that can be made visible.
 */
package com.obnetia.spire.simpleaccountapp;

public interface AccountingViewer
{
    public void setVisible();
}
