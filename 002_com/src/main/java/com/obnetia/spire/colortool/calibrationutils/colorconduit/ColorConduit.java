/*
 * Wraps one current instrument object behind status-code style calls: initInstrument builds a
 * DTP41, DTP34 or i1 object from a device name and stores it in gInstrument, and nearly every
 * other method forwards to that object. Calls need a successful initInstrument first, usually
 * followed by openConnection, configureInstrument, strip definition, scan and getStrip, with
 * closeConnection dropping the instrument. Failures come back either as numeric codes or as
 * StatusException, which is unchecked, so methods without a throws clause can still raise it.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentConnector;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentListener;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;

import java.util.ArrayList;
import java.util.HashMap;

public class ColorConduit {

    /**
     * Last object created by initInstrument; gInstrument is set to the same reference, and
     * closeConnection clears only gInstrument.
     */
    private IInstrument gStripReader = null;
    /**
     * Keys are device names passed to initInstrument; an unknown name makes initInstrument return
     * the unknown-device status.
     */
    private HashMap m_divices = new HashMap();
    /**
     * Reply text from the last sendCmdRcvResp whose device call returned; it keeps its old value
     * when that call throws.
     */
    private String m_outBuf;
    /**
     * The instrument every forwarding method uses. It is null before initInstrument and after
     * closeConnection. Methods that check it return 517 or 3841 or throw with 520; the others need
     * it set.
     */
    IInstrument gInstrument = null;

    /**
     * Fills m_divices once; DTP32 and DTP34 share type 1, so either name builds a DTP34 object.
     */
    public ColorConduit() {
        // device name -> instrument type (0 = DTP41, 1 = DTP34, 2 = Eye-One)
        m_divices.put("DTP32", new Integer(1));
        m_divices.put("DTP34", new Integer(1));
        m_divices.put("DTP41", new Integer(0));
        m_divices.put("Eye1", new Integer(2));
    }

    /**
     * Registers the listener on the current instrument object only, so after a later
     * initInstrument replaces that object the listener must be added again.
     */
    public void addNotifier(InstrumentListener ls) {
        gInstrument.addInstrumentListener(ls);
    }

    public void removeNotifier(InstrumentListener ls) {
        gInstrument.removeInstrumentListener(ls);
    }

    public void openConnection() throws StatusException
    {
        gInstrument.openConnection();
    }

    /**
     * The status returned by the instrument's configureInstrument is discarded here; callers read
     * status through getStatus.
     */
    public void configureInstrument(int stripCount, int numPatches, double patchWidth, double patchGap)
    {
        gInstrument.configureInstrument(stripCount,numPatches,patchWidth,patchGap);
    }

    /**
     * Uses a fresh InstrumentConnector rather than gInstrument, so it can run before
     * initInstrument.
     */
    public String findInstrument() throws StatusException
    {
        InstrumentConnector c = new InstrumentConnector();

        return c.findDevice();
    }

    /**
     * Returns 0 after replacing gInstrument with a new object of the mapped type, or 12288 for a
     * name not in m_divices, in which case gInstrument keeps its previous value. Lookup is
     * case-sensitive, so "dtp41" counts as unknown.
     */
    public long initInstrument(String name)  {

        // A name not in m_divices reaches the default branch.
        int type = m_divices.containsKey(name) ? ((Integer)m_divices.get(name)).intValue() : -1;

		long localStatus = 0;
        switch (type) {
            case 0:
                if ((gStripReader =  new DTP41()) == null)
                   return (12546L);
                 break;
			case 1:
                 if ((gStripReader =  new DTP34()) == null)
                    return (12546L);
                 break;
            case 2:
                 if ((gStripReader =  new i1()) == null)
                    return (12546L);
                 break;
             default:
                 return (12288L);
        }
        gInstrument = gStripReader;

        return(localStatus);
    }

    /**
     * Returns 0 on success, 517 when no instrument is set and the code of a StatusException from
     * the device; the reply is kept only in m_outBuf.
     */
    long sendCmdRcvResp(String inBuf, short numPackets, long waitMilliSecs)
    {
		long localStatus = 0;

		if (gInstrument == null)
			return (517L);


        try {
            m_outBuf = gInstrument.sendCmdRecvResp(inBuf, waitMilliSecs);
        } catch (StatusException e)  {
            e.getMessageForErrorCode();
            localStatus = e.getError();
        }

        return(localStatus);
    }

    /**
     * Returns 0 whenever the instrument call completes; device errors reach the caller only as
     * StatusException.
     */
    public long stripDefinition (int id, int numPatches, double patchWidth, double patchGap, int stripType)
            throws StatusException
    {
        long localStatus = 0;

        if (gInstrument == null)
            throw new StatusException(
                "Unable to communicate with instrument.  " +
                "Please check cable connections and try again.", 520L);

        gInstrument.stripDefinition(id, numPatches, patchWidth, patchGap, stripType);

           return(localStatus);
    }

    /**
     * Unlike the stripType overload, returns the instrument's own status after the strip is
     * defined from the pass list.
     */
    public long stripDefinition (int id, int numPatches, double patchWidth, double patchGap, ArrayList passes)
    throws StatusException
    {

      if (gInstrument == null)
          throw new StatusException(
              "Unable to communicate with instrument.  " +
              "Please check cable connections and try again.", 520L);

      gInstrument.stripDefinition(id, numPatches, patchWidth, patchGap, passes);

     return gInstrument.getStatus();
    }

   /**
    * Returns the instrument's status code after the scan; gInstrument must already be set.
    */
   public int scan(int stripId) throws StatusException {
       return gInstrument.scan(stripId);
   }

   /**
    * gInstrument is cleared even when it was already null, so initInstrument must run again before
    * any forwarding method is used.
    */
   public void closeConnection () {
        if (gInstrument != null)
            gInstrument.closeConnection();
        gInstrument = null;
    }


    /**
     * measType is handed straight to the instrument; a missing instrument throws 520 before any
     * device traffic.
     */
    public ArrayList getStrip(int stripId, int measType) throws StatusException {
        if (gInstrument == null)
            throw new StatusException(
                "Unable to communicate with instrument.  " +
                "Please check cable connections and try again.", 520L);

        return(gInstrument.getStripInfo(stripId, measType));
    }

    public void setMode(int mode, int stripId) {
        gInstrument.setMode(mode, stripId);
    }

    public void clearError() {
        if (gInstrument != null)
        gInstrument.clearError();
    }

    /**
     * 3841 means no instrument is set; otherwise the instrument's own status is returned.
     */
    public int getStatus() {
        if (gInstrument == null)
            return (3841);
        return gInstrument.getStatus();
    }

    /**
     * Returns whatever the instrument builds for the code: DTP41 returns null for every code, and
     * DTP34 builds passes only for codes 2 to 5.
     */
    public XRPass createPass (int dataOutputType) {
        return gInstrument.createPass(dataOutputType);
    }

    public void setStatus(int status) {
       gInstrument.setStatus(status);
    }

    public ArrayList getSinglePassData(int stripId) {
       return gInstrument.getSinglePassData(stripId);
    }

    public boolean isSinglePass (int stripId) {
        return gInstrument.isSinglePass(stripId);
    }

    public void reset() {
      gInstrument.reset();
    }

}
