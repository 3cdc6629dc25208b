/*
 * Defines what callers can ask of the color tool dialog: showing it in workspace mode or in job
 * mode, reading the gradation table it assigned, blocking and unblocking its input, refreshing the
 * preview, showing wait, info and confirm messages, and switching on test mode.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.Window;

/**
 * <p>
 * Interface ColorToolDialog
 * 
 */
public interface ColorToolDialog {
	/**
	 * Result codes that setVisible(Integer, String) returns; the abstract implementation starts
	 * its result at OK.
	 */
	public static final int OK = 0;
    public static final int CANCEL = 1;
    
    /**
     * Modes that the two setVisible variants pass to the gradation card's setMode; the abstract
     * dialog also keeps the current one in current_mode.
     */
    public static final int WORKSPACE_MODE = 10;
    public static final int JT_MODE = 20;
	
	public static final String NO_GRADATION_TABLE_NAME = "PB_None";
	
	public IExternalMediator getMediator();
	
	public void setVisible();
    
    public int setVisible(Integer jobID, String gradationTableName);
    
    public Window getParentWindow();
    
    public String getAssignedGRDTableName();
    
    public void imageLoaded();
    
    public boolean isVisible();
    
    public void blockControls();
    
    public void unblockControls();
    
    public void updatePreview();
    
    public void hideWaitMessage();
    
    public void showWaitMessage(String msg);
    
    public void showMessage(String msg, String title, int messageType);
        
    public int showConfirmDialog(String msg, String title, int optionType, int messageType);
    
    public void setShowWait(boolean show);
    
	public void setTestMode();
	
	public boolean isTestMode();
    
}
