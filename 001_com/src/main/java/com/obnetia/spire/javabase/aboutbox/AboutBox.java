/*
 * Declares a single setVisible() call for showing an about box.
 */
package com.obnetia.spire.javabase.aboutbox;

public interface AboutBox {
    
    public void setVisible();

}
