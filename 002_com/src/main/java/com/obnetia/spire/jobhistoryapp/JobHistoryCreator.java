package com.obnetia.spire.jobhistoryapp;

import com.obnetia.spire.jobhistoryapp.utils.HistoryCreator;

import javax.swing.JFrame;

/**
 * Factory of the JobHistory viewer.
 * Only the first call creates a viewer; later calls return null.
 */
public class JobHistoryCreator {

    /**
     * Set before the viewer is built, so a later call gets null even if creation failed; not
     * synchronized, so two threads may both pass the check.
     */
    private static boolean alreadyCalled = false;

    public static JobHistory getViewer(JFrame parent) {

        if (!alreadyCalled) {
            alreadyCalled = true;

            return HistoryCreator.createHistory(parent);
        }

        System.out.println("Attempting to create multiple MessageViewer instances - forbidden...");
        return null;
    }

    private JobHistoryCreator() {
    }
}
