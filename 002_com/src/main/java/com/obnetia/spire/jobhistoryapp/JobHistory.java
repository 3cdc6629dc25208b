/*
 * Interface for job history viewers, which callers reach only through setVisible with three
 * strings and an int.
 */
package com.obnetia.spire.jobhistoryapp;

public interface JobHistory {

    public void setVisible(String port, String portTimeout, String connTimeout, int pollTime); 
}
