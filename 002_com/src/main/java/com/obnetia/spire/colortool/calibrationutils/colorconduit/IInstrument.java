/*
 * Contract that ColorConduit forwards to and that DTP34 and DTP41 fulfil: connection handling, raw
 * command exchange, strip definition, scanning, reading results and a numeric status kept through
 * getStatus, setStatus and clearError. Errors come back through StatusException, which is
 * unchecked, so methods without a throws clause may still raise it.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentListener;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;

import java.util.ArrayList;

public interface IInstrument {
    
    public void openConnection() throws StatusException;
    public long closeConnection();
    public String sendCmdRecvResp(String inBuf,long waitMilliSecs) throws StatusException;
    public void send(String inBuf);
    public void reset();
    public void initialize(int stripsCount, int patchCount, double patchWidth, double patchGap);
    public String convertResponseStatus(String inBuf) throws StatusException;
    public void addInstrumentListener(InstrumentListener ls);
    public void removeInstrumentListener(InstrumentListener ls);
    public ArrayList getStripInfo(int stripId, int measType) throws StatusException;
    /**
     * Two ways to define a strip: a type code, or a list of XRPass objects from createPass; an
     * implementation may act on only one of them.
     */
    public void stripDefinition (int id, int numPatches, double patchWidth, double patchGap, int stripType)
       throws StatusException;
    public void stripDefinition (int id, int numPatches, double patchWidth, double patchGap, ArrayList passes)
       throws StatusException;    

    public void waitDtp(long timeout);
    public int scan (int stripId) throws StatusException ;
    public void setMode(int stripMode, int stripId);
    public void clearError();
    public int getType();
    public String getMsgForErrorCode(int code);
    public int getStatus();
    public XRPass createPass(int dataOutputType);
    public void setStatus(int status);
    public long configureInstrument(int stripsCount, int numPatches, double patchWidth, double patchGap);

    /**
     * Pass data queries; DTP41 answers false and null for every strip.
     */
    public boolean isSinglePass(int stripId);
    public ArrayList getSinglePassData(int stripId);
}
