/*
 * Holds the action-command strings that the dialog's controls carry and that CommonActionListener
 * matches with equals to pick its handler branch. Each value equals its own constant name, so a
 * command printed in a log maps straight back to its constant.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

public class ActionListenerConsts {
    /**
     * CommonActionListener has no branch for this command or the page-mode one below, so an event
     * carrying either passes through it with no effect.
     */
    public static final String ACTION_JOB_WORK_MODE = "ACTION_JOB_WORK_MODE";
    public static final String ACTION_PAGE_WORK_MODE = "ACTION_PAGE_WORK_MODE";
    public static final String ACTION_CONVENTION_CHANGED = "ACTION_CONVENTION_CHANGED";
    
    public static final String ACTION_ADD_BUTTON_PRESSED = "ACTION_ADD_BUTTON_PRESSED";
    public static final String ACTION_REMOVE_BUTTON_PRESSED = "ACTION_REMOVE_BUTTON_PRESSED";
    public static final String ACTION_REPLACE_BUTTON_PRESSED = "ACTION_REPLACE_BUTTON_PRESSED";
    
    public static final String ACTION_DST_PATH_BROWSER_BUTTON_PRESSED = "ACTION_DST_PATH_BROWSER_BUTTON_PRESSED";
    
    public static final String ACTION_DEFINE_AS_BASE_BUTTON_PRESSED = "ACTION_DEFINE_AS_BASE_BUTTON_PRESSED";
    public static final String ACTION_RENAME_BUTTON_PRESSED = "ACTION_RENAME_BUTTON_PRESSED";
    public static final String ACTION_UNRECOGNIZED_REMOVE_BUTTON_PRESSED = "ACTION_UNRECOGNIZED_REMOVE_BUTTON_PRESSED";
    
}
