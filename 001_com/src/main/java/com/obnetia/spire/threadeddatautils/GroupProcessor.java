package com.obnetia.spire.threadeddatautils;

import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;

import java.util.ArrayList;

/**
 * This class defines an interace with a single method processAddedGroup.<br>
 * It is meant for processors that wait until a group gets added.
 */
public interface GroupProcessor {
    /**
     * The returned list is passed unchanged to the updator's addDataArray on the listener's worker
     * thread.
     */
    public ArrayList processAddedGroup(GroupAddedEvent groupAddedEvent, ThreadedGroupListener threadedGroupListener); 
}
