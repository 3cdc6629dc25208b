package com.obnetia.pos.tools.dbrecover.test;

import com.obnetia.pos.tools.dbrecover.AbstractDBRecover;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.tools.dbrecover.SpireDBRecover;

/**
 * DBRecover test application.
 */

public class DBRecoverTest {

    /**
     * The 'main' method of the DBRecover Application.
     */
    public static void main(String[] _args) {

        AbstractDBRecover dbrecoverApp = null;

        //set Java Look&Feel for UI;
        try {
        // The look and feel is set before the frame is constructed, so the frame's components are
        // created with it.
        SUI.setUI();
            dbrecoverApp = new SpireDBRecover();
        }
        catch (Exception e) { e.printStackTrace(); }

        //open the DBRecover Application
        dbrecoverApp.showDBRecover();
    }
}
