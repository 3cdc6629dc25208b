/*
 * Carries a page tab notification: one of the PT_ codes below, plus the layout index, page index,
 * selected page indexes and control key state of the action. Every field has a setter, so one
 * instance can be adjusted and reused.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.event.ActionEvent;

public class PageTabEvent extends ActionEvent {
	/**
	 * Event codes for eventIndex; the constructor does not check that the code it receives is one
	 * of these.
	 */
	public static final int PT_SELECT = 0;
	public static final int PT_ADD = 1;
	public static final int PT_ADD_BLANK = 2;
	public static final int PT_ADD_MARK = 3;
	public static final int PT_ADD_LAYOUT = 4;
	public static final int PT_REPLACE = 5;
	public static final int PT_START_DELETE = 6;
	public static final int PT_END_DELETE = 7;
	public static final int PT_START_LAYOUT_DELETE = 8;
	public static final int PT_END_LAYOUT_DELETE = 9;
	public static final int PT_CHANGE = 10;
	public static final int PT_ADD_TO_UNASSIGN = 11;
	public static final int PT_MOVE_FROM_UNASSIGN = 12;
	public static final int PT_ADD_FROM_BROWSER = 13;
	public static final int PT_READER_SPREAD = 14;
	public static final int PT_REPLACE_MARK = 15;
	
    private int eventIndex = -1;
    private int layoutIndex = -1;
    private int pageIndex = -1;
    private int[] selectedPages = null;
    private boolean isControlDown = false;

    public PageTabEvent(Object source, int eventCode, int layoutIndex, int pageIndex, int[] pageIndexes, boolean isControlDown) {
        // The base ActionEvent gets id 0 and an empty command, so listeners must read
        // getEventIndex, not getActionCommand, to tell events apart.
        super(source, 0, "");
        this.eventIndex = eventCode;
        this.layoutIndex = layoutIndex;
        this.pageIndex = pageIndex;
        // The array reference is stored as given, not copied, so later changes by the caller show
        // up in getSelectedPages; null is allowed.
        this.selectedPages = pageIndexes;
      	this.isControlDown = isControlDown;
    }

    public int getLayoutIndex() {
        return layoutIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
     public int getEventIndex() {
        return eventIndex;
    }
   
    public int[] getSelectedPages() {
        return selectedPages;
    }

    public void setLayoutIndex(int layoutIndex) {
        this.layoutIndex = layoutIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setEventIndex(int eventCode) {
        this.eventIndex = eventCode;
    }

    public void setSelectedPages(int[] pageIndexes) {
        this.selectedPages = pageIndexes;
    }
    
    public void setControlDown(boolean isControlDown) {
        this.isControlDown = isControlDown;
    }

    public boolean isControlDown() {
        return isControlDown;
    }
}
