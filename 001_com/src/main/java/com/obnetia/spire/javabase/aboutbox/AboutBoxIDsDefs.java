/*
 * Holds fixed testability IDs for the about box dialog, its more button and that button's dialog,
 * and the updates, licenses and packages scroll panes and lists. Each GUICtrlInfo joins a control
 * kind, the CMP_JAVA_BASE group and a string ID. DexAboutBoxDlg reads the aboutBoxDlg ID as its
 * component name. getIDsCollection hands a subset of these constants out as an array.
 */
package com.obnetia.spire.javabase.aboutbox;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Defines testable IDs for GUI components
 */

public class AboutBoxIDsDefs implements  GUICtrlInfoDefs {
    
    /**
     * The getID() of this entry is what DexAboutBoxDlg passes to setName, so a test tool can find
     * the dialog by that string.
     */
    public static final GUICtrlInfo aboutBoxDlg              = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_aboutBoxDialog");
    public static final GUICtrlInfo aboutBoxMoreBtn         = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_moreButton");
    public static final GUICtrlInfo aboutBoxMoreBtnDlg      = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_moreButtonDialog");
    /**
     * Each scroll pane ID is paired with an ID for the list it holds, under the same ABOUTBOX_
     * prefix.
     */
    public static final GUICtrlInfo updatesScrollPane       = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_updatesScroll");
    public static final GUICtrlInfo updatesList             = new GUICtrlInfo(GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_updatesList");
    public static final GUICtrlInfo licensesScrollPane      = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_licensesScroll");
    public static final GUICtrlInfo licensesList            = new GUICtrlInfo(GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_licensesList");
    public static final GUICtrlInfo packagesScrollPane      = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_packagesScroll");
    public static final GUICtrlInfo packagesList            = new GUICtrlInfo(GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_JAVA_BASE, 
                                                                                           "ABOUTBOX_packagesList");
    /**
     * Builds a new array on every call with six of the nine constants in this order: the dialog,
     * the more button, and the updates and licenses scroll panes and lists. The more-button dialog
     * and both packages entries are left out.
     */
    public GUICtrlInfo[] getIDsCollection() {
        GUICtrlInfo idsArray[] = {  aboutBoxDlg,
                                    aboutBoxMoreBtn, 
                                    updatesScrollPane, 
                                    updatesList, 
                                    licensesScrollPane, 
                                    licensesList};
        return idsArray;
    }
}
