/*
 * Declares the GUI control identifiers for the Connections dialog and its Close button in the
 * spire workspace component, and exposes both through getIDsCollection. Connections uses
 * connectionsDialog to name its window.
 */
package com.obnetia.spire.connections;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class ConnectionsIDsDefs implements GUICtrlInfoDefs {

    public static final GUICtrlInfo connectionsDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
            GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ConnectionsDialog");
    public static final GUICtrlInfo connectionsButtonClose = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
            GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ConnectionsButtonClose");

    @Override
    public GUICtrlInfo[] getIDsCollection() {
        // A new array is built on each call, listing both identifiers.
        return new GUICtrlInfo[] {
            connectionsDialog,
            connectionsButtonClose,
        };
    }
}
