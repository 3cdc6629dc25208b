package com.obnetia.spire.javabase.aboutbox;

import com.obnetia.spire.javabase.aboutbox.utils.BoxCreator;

import javax.swing.JFrame;

/**
The factory AboutBoxCreator class returning the AboutBox instance.
Only one instance may be created for a non-null parent frame.
*/

public class AboutBoxCreator {

    /**
     * Set once a box is created for a non-null parent and never reset, so only the first such
     * request succeeds.
     */
    private static boolean alreadyCalled = false;

    public static AboutBox getBox(JFrame parent) {
        // A null parent bypasses the single-instance check and always gets a new box: the
        // application manager's workspaces (DexSpireWorkSpace) show its content in a tab, each
        // its own, with the DFE server's version (AboutBoxEx).
        if (parent == null)
            return new DexAboutBoxDlg(parent);
        if (alreadyCalled == false) {
            alreadyCalled = true;
            return BoxCreator.createBox(parent);
        }
        else {
            System.out.println("Attempting to create multiple AboutBox instances - forbidden...");
            // Later requests with a non-null parent return null, so callers must check for it.
            return null;
        }
    }

    private AboutBoxCreator() {
    }

}
