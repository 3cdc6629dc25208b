/*
 * Defines one GUICtrlInfo constant for each testable control of the message viewer's main dialog
 * and of its message details dialog. Each constant pairs a control kind with the
 * CMP_MESSAGE_VIEWER component and a fixed name. MessageDetailsDialog.setTestabilityIDs applies
 * getID() of the five details-dialog entries as Swing component names. getIDsCollection gathers
 * all the constants into one array.
 */
package com.obnetia.spire.messageviewerapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Testability IDs of the message viewer's dialogs and their controls.
 */
public class MessageViewerIDsDefs implements GUICtrlInfoDefs
{
	//------- all the dialogs and their elements
	
	//main dialog and its elements
	public static final GUICtrlInfo closeBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "CloseTool");
    /**
     * Like the other main-dialog entries, this one is listed in getIDsCollection. Its name string
     * must stay unique within the component.
     */
    public static final GUICtrlInfo printBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "PrintMessages");
    public static final GUICtrlInfo clearAllBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "ClearAllMessages");
    public static final GUICtrlInfo msgViewerDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "MessageViewerDialog");
    public static final GUICtrlInfo scrollPane = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "ScrollPane");
    public static final GUICtrlInfo scrollBar = new GUICtrlInfo(GUICtrlInfo.SCROLL_BAR_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "ScrollBar");
    public static final GUICtrlInfo table = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "MessagesTable");
    /**
     * The info, warning and error filters are registered as toggle buttons, unlike the plain
     * buttons above them.
     */
    public static final GUICtrlInfo infoBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "InformationMessages");
    public static final GUICtrlInfo warnBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "WarningMessages");
    public static final GUICtrlInfo errBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, "ErrorMessages");
    
    //message details dialog and its elements
    public static final GUICtrlInfo msgDetailsDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, 
    		"MessageDetailsDialog");
    /**
     * The details dialog uses this ID as the name of its read-only message text area. The next
     * three IDs name its Prev, Next and Close buttons.
     */
    public static final GUICtrlInfo msgContent = new GUICtrlInfo(GUICtrlInfo.TEXT_AREA_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, 
	   	"MessageContent");
    public static final GUICtrlInfo prevMsgBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, 
       	"PreviousMessage");
    public static final GUICtrlInfo nextMsgBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, 
       	"NextMessage");
    public static final GUICtrlInfo closeMsgBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_MESSAGE_VIEWER, 
       	"CloseMessageDetails");
    
	
	//returns all the IDs defined above
	public GUICtrlInfo[] getIDsCollection()
	{
		// Builds a new array on each call holding all 15 constants: the ten main-dialog entries,
		// then the five details-dialog entries. A constant added above appears here only if it is
		// also added to this list.
		return new GUICtrlInfo[] {closeBtn, printBtn, clearAllBtn, msgViewerDialog, scrollPane, scrollBar, table,
								  infoBtn, warnBtn, errBtn, 
								  msgDetailsDialog, msgContent, prevMsgBtn, nextMsgBtn, closeMsgBtn};
	}
}
