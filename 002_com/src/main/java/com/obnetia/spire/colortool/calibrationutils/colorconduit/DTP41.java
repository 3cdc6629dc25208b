/*
 * Drives the strip reader that ColorConduit maps to type 0 through a single current strip,
 * m_currStrip, instead of strips stored by id. configureInstrument sends the fixed setup commands
 * named by the constants and then creates that strip. stripDefinition packs patch count, width,
 * gap and mode into a ds command, and getStripInfo selects illuminant and observer before reading
 * each patch with NP commands. scan waits briefly for a data event through a temporary listener.
 * Pass-based calls have no effect here: createPass gives null, isSinglePass false,
 * getSinglePassData null, and the pass-list stripDefinition sends nothing.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentEvent;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentListener;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;
import com.obnetia.spire.javabase.utils.javautils.stringFormatting.Printf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DTP41 extends StripReader {

	/**
	 * Command strings sent to the device exactly as written.
	 */
	public static final String kDTP41ClrErrCmd = "ce";	
    
	public static final String kDTP41BVersCmd = "bv";
	public static final String kDTP41VersCmd = "sv";
	public static final String kDTP41TypeCmd = "10cf";
	public static final String kDTP41SerNumCmd = "00sn";
    
	public static final String kDTP41RCIProto = "0012cf";
	public static final String kDTP41ICPProto = "0112cf";
    
	public static final String kDTP41LoadDefs = "ld";
	public static final String kDTP41Person41 = "0010cf";
	public static final String kDTP41CfEchoOff = "0009cf";
	public static final String kDTP41NoHandShake = "0004cf";
	public static final String kDTP41AutoTranOff = "0005cf";
	public static final String kDTP41SpaceSep = "0007cf";
	public static final String kDTP41CRLFDelim = "0108cf";
	public static final String kDTP41To2Decimals = "020Acf";
	public static final String kDTP41MinMaxOff = "000Ccf";
	public static final String kDTP41ErrNotPerst = "000Dcf";
	public static final String kDTP41NoDataLabel = "000Fcf";
	public static final String kDTP41DynMeasure = "0113cf";

    /**
     * Null until configureInstrument runs; until then getStripInfo throws 16130 and setMode does
     * nothing.
     */
    private XRStripDTP41 m_currStrip;
    public DTP41() {
        m_type = 0;
    }

     public void openConnection() throws StatusException {

        long status = 0;
          mConnector.openConnection();

    }

    /**
     * Sends the setup commands in a fixed order, the first eight with no wait and the last three
     * with 100 ms. m_currStrip is replaced only after all of them, so a throw from any command
     * keeps the previous strip. Returns 0 whenever it completes, and unlike DTP34 it defines no
     * strips itself.
     */
    public long configureInstrument(int stripsCount, int patchCount, double patchWidth, double patchGap)
    throws StatusException {

	            sendCmdRecvResp(kDTP41Person41, 0);

	            sendCmdRecvResp(kDTP41CfEchoOff, 0);
	            sendCmdRecvResp(kDTP41NoHandShake, 0);
	            sendCmdRecvResp(kDTP41AutoTranOff, 0);
	            sendCmdRecvResp(kDTP41SpaceSep, 0);
	            sendCmdRecvResp(kDTP41CRLFDelim, 0);

	            sendCmdRecvResp(kDTP41To2Decimals, 0);
	            sendCmdRecvResp(kDTP41MinMaxOff, 0);

	            sendCmdRecvResp(kDTP41ErrNotPerst, 100);
	            sendCmdRecvResp(kDTP41NoDataLabel, 100);

				sendCmdRecvResp(kDTP41DynMeasure, 100);
                m_currStrip = new XRStripDTP41("",1);

        return 0;
	}

    /**
     * Passes stripsCount in the id position and stripType 9, which stripDefinition sends as mode
     * digit 0 with type 8.
     */
    @Override
    public void initialize(int stripsCount, int patchCount, double patchWidth, double patchGap){
        stripDefinition(stripsCount, patchCount, patchWidth, patchGap, 9);
    }

    public XRPass createPass(int dataOutputType) {
        return null;
    }

    @Override
    public void convertStatus(int status) {
    }

   /**
	 * Reads every patch of the current strip and returns the collected data.
	 */
	public ArrayList getStripInfo(int id, int measType) throws StatusException {
         // Sets the caller's measurement type and illuminant/observer code 4 (command 0416cf)
         // before any patch is read; this throws 16130 if configureInstrument has not run.
         setupForStripTrans((short)measType,(short)4);
         for (int i= 1; i <= m_currStrip.getNumPatches();i++) {
            // Measurement type takes two digits and patch number three, e.g. type 2 and patch 7
            // give 02007NP; every reply, empty or not, goes to setData.
            String comString = Printf.format("%02d%03d%s",new Object[]{
                new Integer(m_currStrip.getMeasType()),
                new Integer(i),
                "NP"
            });
            String response = "";
            response = sendCmdRecvResp(comString, 100);
            m_currStrip.setData(response);
        }
        return(m_currStrip.getData());
	}

    /**
     * Throws 16130 before changing anything when no strip exists yet; an inIllObs of -1 skips the
     * illuminant command.
     */
    private void setupForStripTrans(short inMeasType, short inIllObs) {

        if (m_currStrip == null)
            throw new StatusException(getMsgForErrorCode(16130),16130L);
        m_currStrip.setMeasType(inMeasType);

        if ( inIllObs != -1)
            setIllumObs( inIllObs );

    }

    /**
     * Accepted codes are 0 to 5, 8, 9 and 12 to 19, mapped in that order to the hex prefixes 00 to
     * 0f, e.g. 12 gives 0816cf; any other code throws 1029 before anything is sent.
     */
    private void setIllumObs( short theIllumObs )
    {
    short numPacketsExpected = 0;
    String comm = "";

	switch (theIllumObs)
    {
        case 0:
			comm = "0016cf";
            break;
        case 1:
			comm = "0116cf";
            break;
        case 2:
			comm = "0216cf";
            break;
        case 3:
			comm = "0316cf";
           break;
        case 4:
			comm = "0416cf";
            break;
        case 5:
			comm = "0516cf";
           break;
        case 8:
			comm = "0616cf";
           break;
        case 9:
			comm = "0716cf";
           break;
        case 12:
			comm = "0816cf";
            break;
        case 13:
			comm = "0916cf";
            break;
        case 14:
			comm = "0a16cf";
            break;
        case 15:
			comm = "0b16cf";
            break;
        case 16:
			comm = "0c16cf";
            break;
        case 17:
			comm = "0d16cf";
            break;
        case 18:
			comm = "0e16cf";
            break;
        case 19:
			comm = "0f16cf";
            break;
        default:
            throw new StatusException(
                getMsgForErrorCode(1029), 1029L);
    }

        sendCmdRecvResp(comm, 0);
}

    public boolean isSinglePass (int stripId) {
        return false;
    }

    public ArrayList getSinglePassData(int stripId) {
        return null;
    }
    /**
     * stripType 9 is sent as type 8 with mode digit 0; any other type is sent unchanged with mode
     * digit 1.
     */
    public void stripDefinition (int id, int numPatches, double patchWidth, double patchGap, int stripType)
       throws StatusException
    {
        int normalOrStep     = 1;

    	if (stripType == 9)	{
            normalOrStep = 0;
            stripType = stripType - 1;
        }

        // Width and gap are scaled by 100 and rounded to integers, e.g. 0.25 gives 25 and 0.257
        // gives 26.
        patchWidth = patchWidth * 100.0;
        patchGap  = patchGap * 100.0;
        int iPatchWidth = (int) Math.round(patchWidth);
        int iPatchGap = (int) Math.round(patchGap);

        String tmp = Integer.toString(numPatches);
        // Fields are patch count (3 digits), width and gap in hundredths (4 digits each), mode
        // digit and type, then ds; e.g. 21 patches, 0.25, 0.05 and type 9 give 0210025000508ds,
        // sent with a 2000 ms wait.
        String cmdPrefix = Printf.format("%03u" + "%04d" + "%04d" + "%d" + "%d", new Object[] {
			new Integer(numPatches),
			new Integer (iPatchWidth),
			new Integer (iPatchGap),
			new Integer(normalOrStep),
			new Integer(stripType)});
        cmdPrefix = cmdPrefix + "ds";

		System.out.println("NEW STRIP DEFINITION...."+cmdPrefix);
        sendCmdRecvResp(cmdPrefix, 2000);

        }
    /**
     * Sends nothing and stores nothing, so a pass list has no effect on this device.
     */
    public void stripDefinition (int id, int numPatches, double patchWidth, double patchGap, ArrayList passes)
    throws StatusException
    {

    }

 	/**
 	 * m_scanning is reset here and set again by the listener when a data event arrives. The
 	 * listener is removed on both outcomes before the connector's last message goes to
 	 * convertResponseStatus. The method then returns m_statusCode.
 	 */
 	public int scan (int stripId) throws StatusException {
        m_scanning = false;
        // AtomicBoolean makes the flag written by the listener visible to the polling loop even if
        // the event is delivered on another thread.
        final AtomicBoolean dataReceived = new AtomicBoolean(false);
        InstrumentListener ls = new InstrumentListener() {
            public void changeData(InstrumentEvent e) {
                m_scanning = true;
                dataReceived.set(true);
            }
         };
        addInstrumentListener(ls);

        // wait up to one second for the instrument to report data
        long timeout = System.currentTimeMillis()+1000;
        while (!dataReceived.get() && timeout > System.currentTimeMillis()) {}

        // Status 7 marks a scan with no data event within the second; the connector's message is
        // still parsed afterwards.
        if (!dataReceived.get()) {
            setStatus(7);
        }
        removeInstrumentListener(ls);
        convertResponseStatus(mConnector.getMessage());
        return m_statusCode;
    }

    /**
     * stripId plays no part because this device keeps only m_currStrip.
     */
    public void setMode(int stripMode, int stripId) {
         if (m_currStrip != null) {
             m_currStrip.setMeasType(stripMode);
         }
    }

   /**
	** init the strip values by reading in the current
	** dtp model's state - this function doesn't show any alerts
	** when a problem occurs, just logs to the console the appopriate
	** error.
	**
	*/
	private void initCurrStrip(int stripsCount, int patchsCount, int patchWidth, int patchGap) {

		String theBuf;
		long byteCount = 0, ccStatus = 0;
		int patchCount = 0;


		// get current strip status values
		System.out.println("Retrieving instrument's current patch count...");


		// Sends a bare ds query; a reply of at least 13 characters has its first three parsed as
		// the patch count, e.g. 021 gives 21, and a shorter reply leaves 0.
		theBuf =
			sendCmdRecvResp("ds", 100);
        byteCount = theBuf.length();

        // A non-digit among the first three characters makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if (ccStatus == 0 && byteCount >= 13) {


            // translate response char string to readable integer
            patchCount  = Integer.parseInt(theBuf.substring(0, 3));
            System.out.println("patch count is - " + patchCount);

        } else {
            System.out.println("ColorConduit.getCurrPatchCount.status: " + ccStatus);
        }
		// Needs m_currStrip set, that is, configureInstrument run first.
		m_currStrip.setNumPatches(patchCount);

	}


}
