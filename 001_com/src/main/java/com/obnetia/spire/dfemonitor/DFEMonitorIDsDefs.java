/*
 * Declares the GUI control IDs of the DFE monitor dialog and its tabbed pane and returns them
 * together.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class DFEMonitorIDsDefs implements GUICtrlInfoDefs {

    // Dialogs
    public static final GUICtrlInfo dfeMonitorDialog = new GUICtrlInfo(
	GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_DFE_MONITOR, "DFEMonitorDialog");

    public static final GUICtrlInfo dfeMonitorTabbedPane = new GUICtrlInfo(
	GUICtrlInfo.TABBED_PANE_CTRL, GUICtrlInfo.CMP_DFE_MONITOR, "DFEMonitorTabbedPane");


    /**
     * Returns a new two-element array on each call, holding the same shared constants.
     */
    public GUICtrlInfo [] getIDsCollection() {
	GUICtrlInfo [] infoCollection = {
	   dfeMonitorDialog,
	   dfeMonitorTabbedPane,
	};
         

        return infoCollection;
    }

}
