package com.obnetia.pos.guijavabeans;

/**
 * This interface defines the collection of the Testability IDs
 * that can be used for GUI *.java, *.java.g and *.java.base
 * files.
 */
public interface GUICtrlInfoDefs
 {
    /**
     * Implementing classes need a public no-argument constructor, because GUICtrlInfoUtils creates
     * them with newInstance().
     */
    public GUICtrlInfo[] getIDsCollection();
 }
