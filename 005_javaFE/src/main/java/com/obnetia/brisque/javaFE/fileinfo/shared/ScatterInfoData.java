/*
 * Runs one operation on the native scatter-drop interface for a path, chosen by a command code:
 * reset, submit, or read the scatter's coverage, timeout and input files. Callers build it with a
 * path and an optional command, call execute(), and then read getScatterInfo(). Only the info
 * branch fills the result, so after a reset or a submit getScatterInfo() returns whatever an
 * earlier info run stored, or null.
 */
package com.obnetia.brisque.javaFE.fileinfo.shared;

import com.obnetia.brisque.common.jni.scatterdrop.JavaScatterDrop;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class ScatterInfoData implements ExecutionInterface {
    public  static final int INFO_COMMAND       = 0 ;
    public  static final int RESET_COMMAND      = 1 ;
    public  static final int SUBMIT_COMMAND     = 2 ;

    protected ScatterInfo   m_ScatterInfo       = null ;
    protected String        m_Path              = null ;
    /**
     * Defaults to INFO_COMMAND, so the one-argument constructor always produces an info query.
     */
    protected int           m_command           = INFO_COMMAND ;

    public ScatterInfoData( String path ) {
        m_Path  = path ;
    }

    public ScatterInfoData( String path, int command ) {
        m_Path      = path ;
        m_command   = command ;
    }

    public void execute() throws Exception {
        // A new native wrapper is created on each execute() call, and reset and submit pass the
        // path to it again.
        JavaScatterDrop jni = new JavaScatterDrop( m_Path ) ;

        // Any code other than RESET_COMMAND or SUBMIT_COMMAND takes the info branch; a command of
        // 7, for example, reads info.
        switch ( m_command ) {
            case RESET_COMMAND:
                jni.resetScatter( m_Path ) ;
                break ;
            case SUBMIT_COMMAND:
                jni.submitScatter( m_Path ) ;
                break ;
            case INFO_COMMAND:
                default:
                    int     covDef = jni.getCoverageDefined() ;
                    int     covEla = jni.getCoverageElapsed() ;
                    int     timDef = jni.getTimeoutDefined() ;
                    int     timEla = jni.getTimeoutElapsed() ;
                    String  []list = jni.getInputFiles() ;

                    // The five values are read separately and then packed into one ScatterInfo; if
                    // a native call throws, m_ScatterInfo keeps its previous value.
                    m_ScatterInfo = new ScatterInfo( list, covDef, covEla, timDef, timEla ) ;
                    break ;
        }
    }

    public ScatterInfo getScatterInfo() {
        return  m_ScatterInfo ;
    }

    private void test() {
    String  []list = new String[1] ;
            list[0] = "f1,f2" ;

        m_ScatterInfo = new ScatterInfo( list, 80, 30, 300, 60 ) ;
    }
}
