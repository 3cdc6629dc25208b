/*
 * Defines the GUI control identifiers for the disk wipe frame and its three buttons. Each
 * GUICtrlInfo constant is built from a control kind, a component group and a name string, and
 * getIDsCollection returns all four together.
 */
package com.obnetia.pos.tools.diskwipe;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Disk Wipe GUI IDs definition class
 *
 */

public class DiskWipeIDsDefs implements GUICtrlInfoDefs{

    /**
     * Disk Wipe Frame
     */
    public static final GUICtrlInfo DiskWipe_Frame =
        new GUICtrlInfo(GUICtrlInfo.FRAME_CTRL, GUICtrlInfo.CMP_TOOLS, "DiskWipe_Frame");

    /**
     * Start Disk Wipe Button
     */
    public static final GUICtrlInfo DiskWipe_Frame_Start_Btn =
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DiskWipe_Frame_Starte_Btn");


    /**
     * Abort Disk Wipe Button
     */
    public static final GUICtrlInfo DiskWipe_Frame_Abort_Btn =
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DiskWipe_Frame_Abort_Btn");


    /**
     * Exit Button
     */
    public static final GUICtrlInfo DiskWipe_Frame_Exit_Btn =
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DiskWipe_Frame_Exit_Btn");


    /**
     * Builds a new four-element array on every call, so callers never share or alter one list. The
     * order here is frame, abort, exit, start, which differs from the order the constants are
     * declared in.
     */
    public  GUICtrlInfo[] getIDsCollection(){
        return new GUICtrlInfo[]{
        DiskWipe_Frame,
        DiskWipe_Frame_Abort_Btn,
        DiskWipe_Frame_Exit_Btn,
        DiskWipe_Frame_Start_Btn
        };
    }

}
