/*
 * Wraps one ColorConduit and turns its StatusException failures into printed messages plus plain
 * results: false from openConnection, the error code from scan, null from the strip getters, and 0
 * from stripDefinition. CCDialog calls initInstrument (which opens the connection), then config,
 * then stripDefinition, scan and the strip getters, and finally closeConnection. clearError is
 * also available on demand. promptForReadingByNotifier blocks its caller until an instrument event
 * arrives.
 */
package com.obnetia.spire.colortool.calibrationutils.test;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.ColorConduit;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.StatusException;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentEvent;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentListener;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;

import java.util.ArrayList;

public class ControllerDtp {
    /**
     * Set to true by the listener in promptForReadingByNotifier; that ends the wait there.
     */
    private volatile boolean instrumentFl = false;

    private long gNumPatches = 0;

    /**
     * Every method goes through this single conduit, so the connection and error state are shared
     * by all calls on one controller.
     */
    private ColorConduit m_colorConduit = new ColorConduit();

    public ControllerDtp() {
    }


    /*
       initialize instrument and
       open communication
     */
    public boolean initInstrument(String instrumentName, String portName) {
        m_colorConduit.initInstrument(instrumentName);
        // Returns true only when openConnection completes without a StatusException.
        return openConnection();
    }


    public boolean openConnection() {
        try {
            m_colorConduit.openConnection();
            return true;
        }
        catch (StatusException ex) {
            System.out.println(ex.getMessageForErrorCode());
            //error 0x2000 leaves the connection open
            if (ex.getError() != 0x2000L) {
                closeConnection();
            }
            return false;
        }
    }


    public void config(int stripCount, int numPatches, double patchWidth, double patchGap) {
        m_colorConduit.configureInstrument(stripCount, numPatches, patchWidth, patchGap);
    }


    //return the status
    public int scan(int stripId) {
        try {
            return m_colorConduit.scan(stripId);
        }
        catch (StatusException ex) {
            System.out.println(ex.getMessageForErrorCode());
            // The error is narrowed to int, so any nonzero result tells the caller the scan
            // failed.
            return (int) ex.getError();
        }
    }


    public void promptForReadingByNotifier() {
        // The flag is reset before registering the listener; otherwise a true left over from an
        // earlier call would end the wait at once.
        instrumentFl = false;
        InstrumentListener ls = new InstrumentListener() {
            public void changeData(InstrumentEvent e) {
                instrumentFl = true;
                try {
                    // The listener starts a scan of strip 4 itself, on whatever thread delivers
                    // the event. A failure there is only printed.
                    m_colorConduit.scan(4);

                }
                catch (StatusException ex) {
                    System.out.println(ex.getMessageForErrorCode());
                }
            }

        };

        m_colorConduit.addNotifier(ls);
        // Busy-waits on the calling thread until the listener fires; instrumentFl is volatile,
        // so the change is seen here.
        while (!instrumentFl) {
        }
        // The listener is removed only after the flag is seen, so each call fires at most one wait
        // cycle.
        m_colorConduit.removeNotifier(ls);
    }


    public ArrayList getDenStrip(int stripId, int measType) {
        ArrayList arr = null;
        try {
            arr = m_colorConduit.getStrip(stripId, measType);

        }
        catch (StatusException ex) {
            System.out.println(ex.getMessageForErrorCode());
            // Unlike getLabStrip, a failed density read also clears the instrument error before
            // null is returned.
            clearError();
        }
        return arr;
    }

    //used only for LAB colors
    public ArrayList getLabStrip(int stripId, int measType) {
        ArrayList arr = null;
        try {
            arr = m_colorConduit.getStrip(stripId, measType);

        }
        catch (StatusException ex) {
            System.out.println(ex.getMessageForErrorCode());
        }
        return arr;
    }

    /*
         set strip parameters
     */
    long stripDefinition(int id, int numPatches, double patchWidth, double patchGap, int stripType) {
        // The status stays 0 when the conduit throws, after the message has been printed.
        long status = 0;
        try {
            status = m_colorConduit.stripDefinition(id, numPatches, patchWidth, patchGap, stripType);

        }
        catch (StatusException ex) {
            System.out.println(ex.getMessageForErrorCode());

        }
        return status;
    }


    /*
         set strip parameters
     */
    long stripDefinition(int id, int numPatches, double patchWidth, double patchGap, ArrayList pass) {
        long status = 0;
        try {
            status = m_colorConduit.stripDefinition(id, numPatches, patchWidth, patchGap, pass);

        }
        catch (StatusException ex) {
            System.out.println(ex.getMessageForErrorCode());

        }
        return status;
    }


    public void closeConnection() {
        m_colorConduit.closeConnection();
    }


    public void clearError() {
        m_colorConduit.clearError();
    }


    public XRPass createPass(int dataOutputType) {
        return m_colorConduit.createPass(dataOutputType);
    }

}
