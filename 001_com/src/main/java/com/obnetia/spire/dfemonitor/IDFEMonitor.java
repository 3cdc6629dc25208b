/*
 * Minimal contract for monitors created by DFEMonitorCreator: showing themselves.
 */
package com.obnetia.spire.dfemonitor;

public interface IDFEMonitor {

    public void showDFEMonitor(); 

    }
