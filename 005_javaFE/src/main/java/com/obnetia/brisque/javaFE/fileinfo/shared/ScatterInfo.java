/*
 * Holds the result of one scatter query: the input file names plus defined and elapsed values for
 * coverage and for timeout, all set only by the constructor.
 */
package com.obnetia.brisque.javaFE.fileinfo.shared;

import java.io.Serializable;

/**
 * ScatterInfo object to hold information about the Scatter
 */
public class ScatterInfo implements Serializable {

    protected String        []  m_inputFiles        = null ;
    protected int               m_coverageDefined   = 0 ;
    protected int               m_coverageElapsed   = 0 ;
    protected int               m_timeoutDefined    = 0 ;
    protected int               m_timeoutElapsed    = 0 ;

    /**
     * Stores the array reference as given, so the caller and this object share the same array.
     */
    public ScatterInfo ( String []input,int covDef,int covElp,int timDef,int timElp ) {
        m_inputFiles        = input ;
        m_coverageDefined   = covDef ;
        m_coverageElapsed   = covElp ;
        m_timeoutDefined    = timDef ;
        m_timeoutElapsed    = timElp ;
    }

    public String [] getInputFiles() {
        return  m_inputFiles ;
    }
    /**
     * Coverage values are returned as decimal text, so 80 becomes "80", while the timeout getters
     * return plain ints.
     */
    public String getCoverageDefined() {
        return  String.valueOf( m_coverageDefined ) ;
    }
    public String getCoverageElapsed() {
        return  String.valueOf( m_coverageElapsed ) ;
    }
    public int getTimeoutDefined() {
        return  m_timeoutDefined ;
    }
    public int getTimeoutElapsed() {
        return  m_timeoutElapsed ;


    }
}
