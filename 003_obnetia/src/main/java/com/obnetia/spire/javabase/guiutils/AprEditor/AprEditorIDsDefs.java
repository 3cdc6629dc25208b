/*
 * Declares fixed GUICtrlInfo identifiers for the path editor dialog, its buttons, its path table
 * and its scroll pane. Each identifier is built from a control-kind constant, a component constant
 * and a name string. getIDsCollection returns them together as an array. The editor form passes
 * getID() of these entries to setName on its components, so each control carries a known name.
 */
package com.obnetia.spire.javabase.guiutils.AprEditor;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class AprEditorIDsDefs implements GUICtrlInfoDefs
{

// --------------------
// PANELS
// --------------------

public static final GUICtrlInfo aprEditorDlg =
    new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
        		    GUICtrlInfo.CMP_JAVA_BASE,
        		    "AprEditorDialog");


// --------------------
// BUTTONS
// --------------------

public static final GUICtrlInfo editAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        		    GUICtrlInfo.CMP_JAVA_BASE,
        		    "AprEditorEditPathBtn");

/**
 * The form gives this name to the button found at index 6 of the edit bar, which deletes the
 * selected row.
 */
public static final GUICtrlInfo removeAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
            		GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorRemovePathBtn");

/**
 * The form gives this name to edit-bar button index 5, which adds a path chosen in a file browser.
 */
public static final GUICtrlInfo addAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorAddPathBtn");

/**
 * The form gives this name to navigation-bar button index 1, which swaps the selected row with the
 * one above it.
 */
public static final GUICtrlInfo upAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorUpBtn");

/**
 * The form gives this name to navigation-bar button index 2, which swaps the selected row with the
 * one below it.
 */
public static final GUICtrlInfo downAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorDownBtn");

/**
 * The form gives this name to navigation-bar button index 0.
 */
public static final GUICtrlInfo topAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorTopBtn");

/**
 * The form gives this name to navigation-bar button index 3.
 */
public static final GUICtrlInfo bottomAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorBottomBtn");

/**
 * Named on the button that stores the table rows and records the OK result before hiding the
 * dialog.
 */
public static final GUICtrlInfo doneAprPathBtn =
    new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprEditorDoneBtn");

// --------------------
// TABLES
// --------------------

public static final GUICtrlInfo aprPathsTable =
    new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
    		        GUICtrlInfo.CMP_JAVA_BASE,
            		"AprPathsTable");

// --------------------
// SCROLL-PANE
// --------------------

public static final GUICtrlInfo aprScrollPane =
    new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                    GUICtrlInfo.CMP_JAVA_BASE,
                    "AprScrollPane");

// --------------------
// Implementations
// --------------------
public GUICtrlInfo[] getIDsCollection(){
    // A new array is built on each call and holds all eleven constants declared above, including
    // the one for the dialog.
    return new GUICtrlInfo[]{
    aprEditorDlg,

    editAprPathBtn,
            removeAprPathBtn,
            addAprPathBtn,
            upAprPathBtn,
            downAprPathBtn,
            topAprPathBtn,
            bottomAprPathBtn,
            doneAprPathBtn,

    aprPathsTable,

    aprScrollPane,
        };
} // getIDsCollection()

} // class
