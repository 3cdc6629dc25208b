package com.obnetia.spire.jobhistoryapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Define class for internal use. It contains order of elements 
 * in getIDsCollection method. It's private for component.
 */
public class JobHistoryIDsDefs implements GUICtrlInfoDefs{	
	//Button close request window
	public static final GUICtrlInfo closeBtn=new GUICtrlInfo( 
			GUICtrlInfo.BUTTON_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"CloseTool");
	//job history dialog
	public static final GUICtrlInfo jobHistoryDialog=new GUICtrlInfo( 
			GUICtrlInfo.DIALOG_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"JobHistoryDialog");
	//scroll pane
	public static final GUICtrlInfo scrollPane=new GUICtrlInfo( 
			GUICtrlInfo.SCROLL_PANE_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"ScrollPane");
	//scroll bar of a scroll pane
	public static final GUICtrlInfo scrollBar=new GUICtrlInfo( 
			GUICtrlInfo.SCROLL_BAR_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"ScrollBar");

	//table
	public static final GUICtrlInfo table=new GUICtrlInfo( 
			GUICtrlInfo.SCROLL_PANE_CTRL,
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"MessagesTable");
	//information messages choose button
	public static final GUICtrlInfo infoBtn=new GUICtrlInfo( 
			GUICtrlInfo.TOGGLE_BUTTON_CTRL,
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"InformationMessages");
	//warning messages choose button
	public static final GUICtrlInfo warnBtn=new GUICtrlInfo( 
			GUICtrlInfo.TOGGLE_BUTTON_CTRL,
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"WarningMessages");
	//error messages choose button
	public static final GUICtrlInfo errBtn=new GUICtrlInfo( 
			GUICtrlInfo.TOGGLE_BUTTON_CTRL,
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"ErrorMessages");
		//message details window
	public static final GUICtrlInfo msgDetailsDialog=new GUICtrlInfo( 
			GUICtrlInfo.DIALOG_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"MessageDetailsDialog");
	//message content (that we wish to show to user)
	public static final GUICtrlInfo msgContent=new GUICtrlInfo( 
			GUICtrlInfo.TEXT_AREA_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"MessageContent");
	//Previous message button
	public static final GUICtrlInfo prevMsgBtn=new GUICtrlInfo( 
			GUICtrlInfo.BUTTON_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"PreviousMessage");
	//Next message button
	public static final GUICtrlInfo nextMsgBtn=new GUICtrlInfo( 
			GUICtrlInfo.BUTTON_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"NextMessage");
	//Button close request message details window
	public static final GUICtrlInfo closeMsgBtn=new GUICtrlInfo( 
			GUICtrlInfo.BUTTON_CTRL, 
			GUICtrlInfo.CMP_JOB_HISTORY, 
			"CloseMessageDetails");			
	
	
	
	/**
	 * Returns array of all IDs of the job history component.
	 */
	public GUICtrlInfo[] getIDsCollection(){
		// The order of this array is the order the component relies on, so new controls should be
		// added at the end rather than inserted.
		return new GUICtrlInfo[]{
		  closeBtn,		
		  jobHistoryDialog,		
		  scrollPane,
		  scrollBar,
		  table,
		  infoBtn, 
		  warnBtn,
		  errBtn, 		
		  msgDetailsDialog,
		  msgContent,
		  prevMsgBtn,
		  nextMsgBtn,
		  closeMsgBtn		  
		};
	}

}
