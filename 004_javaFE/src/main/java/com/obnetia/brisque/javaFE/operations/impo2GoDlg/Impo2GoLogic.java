/*
 * Holds the Impo2Go parameter object shared by the dialog and the panel. Either constructor loads
 * it from the job ticket at once, so values are read before the panel is built.
 */
package com.obnetia.brisque.javaFE.operations.impo2GoDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class Impo2GoLogic
{
    Impo2GoParams  impo2GoParams;
    /**
     * Set only by the JTEUtils constructor, and left null by the connector one. The panel hands it
     * to the output path widget.
     */
    JTEUtils jteUtils;

    public Impo2GoLogic( BJobTicket jobTicket, JTEUtils utils, int appInstanceNumber )
    {
        impo2GoParams = new Impo2GoParams( jobTicket, utils.getConnector(), appInstanceNumber );
        jteUtils = utils;
        impo2GoParams.load();
    }

    public Impo2GoLogic( BJobTicket jobTicket, BConnector connector, int appInstanceNumber )
    {
        impo2GoParams = new Impo2GoParams( jobTicket, connector, appInstanceNumber );
        impo2GoParams.load();
    }

    public void saveParams()
    {
        impo2GoParams.save();
    }
}
