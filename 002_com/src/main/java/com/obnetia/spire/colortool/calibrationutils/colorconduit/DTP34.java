/*
 * Drives the strip reader that ColorConduit maps to type 1, using the command exchange, status
 * fields and connector inherited from StripReader. Strips are kept in m_stripMap by id and carry
 * lists of colour passes. configureInstrument sends setup commands, then initialize defines strips
 * 0 to 3 with one pass each. getStripInfo polls every patch of every pass with NP commands and
 * stores the replies in the passes, and getSinglePassData hands back a copy of a one-pass strip's
 * readings. convertStatus maps the device's error numbers from IXRStatusDTP34 onto the shared
 * status codes.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.IXRStatus;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.IXRStrip;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;
import com.obnetia.spire.javabase.utils.javautils.stringFormatting.Printf;

import java.util.ArrayList;
import java.util.HashMap;

public class DTP34 extends StripReader implements IXRStatus {

    /**
     * Strip id to XRStripDTP34. A later definition with the same id replaces the earlier one, and
     * setMode, getStripInfo and the single-pass methods look strips up here.
     */
    private HashMap m_stripMap = new HashMap();
    /**
     * Names for strip ids 0 to 4 used when strips are built; any other id gets a null name from
     * the map.
     */
    private HashMap m_stripName = new HashMap();

    public DTP34()  {
        m_type = 1;
        m_stripName.put(new Integer(0),"S_CAYN1");
        m_stripName.put(new Integer(1),"S_MAGN2");
        m_stripName.put(new Integer(2),"S_YELW3");
        m_stripName.put(new Integer(3),"S_BLCK4");
        m_stripName.put(new Integer(4),"STRIP_5");
    }

    public void openConnection() throws StatusException {
        mConnector.openConnection();
    }

    /**
     * Clears any earlier error, sends the setup commands, defines the strips through initialize
     * and only then sends the final configuration command. The result is m_statusCode as those
     * calls left it.
     */
    public long configureInstrument(int stripsCount, int patchCount, double patchWidth, double patchGap)
    throws StatusException
    {
            clearError();

            sendCmdRecvResp("0005CF", 100);
            sendCmdRecvResp("000FCF", 100);
            sendCmdRecvResp("01SM", 100);
            sendCmdRecvResp("01RS", 100);
            initialize(stripsCount, patchCount, patchWidth, patchGap);
            sendCmdRecvResp("010ACF", 100);

            return m_statusCode;
    }

    /**
     * Defines strips 0..3 with a single cyan, magenta, yellow and black pass each.
     */
     @Override
     public void initialize(int stripsCount, int patchCount, double patchWidth, double patchGap) throws StatusException{

         ArrayList arr = new ArrayList();
         System.out.println("createPass: Cyan");
         // Codes 3, 4, 5 and 2 give cyan, magenta, yellow and black passes in the same order as
         // the names in m_stripName; a null pass would leave that strip's list empty.
         XRPass pass = createPass(3);
         if (pass != null) {
             System.out.println("pass Cyan: " + pass);
             arr.add(pass);
         }
        stripDefinition(0, patchCount, patchWidth, patchGap, arr );
        ArrayList arr1 = new ArrayList();

        pass = createPass(4);
        if (pass != null)
            arr1.add(pass);
        stripDefinition(1, patchCount, patchWidth, patchGap, arr1 );
        ArrayList arr2 = new ArrayList();

        pass = createPass(5);
        if (pass != null)
            arr2.add(pass);
        stripDefinition(2, patchCount, patchWidth, patchGap, arr2);
        ArrayList arr3 = new ArrayList();
        pass = createPass(2);
        if (pass != null)
            arr3.add(pass);
        stripDefinition(3, patchCount, patchWidth, patchGap, arr3);

    }

    /**
     * Several device codes share one result, e.g. INVALID_PASS (9) and INVALID_STEP (10) both give
     * 773, and any code without a case, such as MOTOR_ERR (20), falls to 769.
     */
    @Override
    public void convertStatus(int status) {
        switch (status) {
            case IXRStatusDTP34.NO_ERROR:
             m_statusCode = 0;
             break;
           case IXRStatusDTP34.BAD_COMMAND:
            m_statusCode = 12288;
            break;
           case IXRStatusDTP34.PRM_RANGE_ERR:
            m_statusCode = 3842;
            break;
           case IXRStatusDTP34.TIMEOUT:
            m_statusCode = 259;
            break;
           case IXRStatusDTP34.INVALID_PASS:
           case IXRStatusDTP34.INVALID_STEP:
            m_statusCode = 773;
            break;
           case IXRStatusDTP34.NO_DATA_AVAILABLE:
            m_statusCode = 1028;
            break;
           case IXRStatusDTP34.INVALID_READING:
            m_statusCode = 774;
            break;
           case IXRStatusDTP34.WRONG_COLOR:
            m_statusCode = 775;
            break;
        default:
            m_statusCode = 769;
            break;
        }
    }
    /**
     * Builds a new pass on each call for output types 2 to 5 and returns null for any other type.
     */
    public XRPass createPass(int dataOutputType) {
         switch (dataOutputType) {
             case 2:
                 return new XRPass("blk",0,2);
             case 3:
                 return new XRPass("cyn",1,3);
             case 4:
                 return new XRPass("mag", 2, 4);
             case 5:
                 return new XRPass("yel",3, 5);
         }
         return null;
    }

    /**
     * The strip is stored before the device answers, so it stays in m_stripMap even when the
     * header is refused.
     */
    public void stripDefinition (int id, int numPatches, double patchWidth, double patchGap, int stripType)
            throws StatusException{

        XRStripDTP34 strip = new XRStripDTP34(id,(String)m_stripName.get(new Integer(id)),numPatches,patchWidth, patchGap,0);

        m_stripMap.put(new Integer(strip.getId()), strip);

        // Header is the pass count and then the id, two digits each, followed by DS; e.g. one pass
        // on strip 2 gives 0102DS, sent with no wait, while the strip body follows with a 100 ms
        // wait.
        String cmd = Printf.format("%02d%02d%s",new Object[]{
                new Integer(strip.getPassesCount()),
                new Integer(strip.getId()),
                "DS"});
        String response = sendCmdRecvResp(cmd, 0);

        // The strip body is sent only if the header reply starts with '*'.
        if (response.length() > 0 && response.charAt(0) == '*') {
            sendCmdRecvResp(strip.toString(),100);
        }

    }

    public void stripDefinition (int id, int numPatches, double patchWidth, double patchGap, ArrayList passes)
            throws StatusException{

        XRStripDTP34 strip = new XRStripDTP34(id,(String)m_stripName.get(new Integer(id)),numPatches,patchWidth, patchGap,0,passes);

        m_stripMap.put(new Integer(strip.getId()), strip);

        String cmd = Printf.format("%02d%02d%s",new Object[]{
                new Integer(strip.getPassesCount()),
                new Integer(strip.getId()),
                "DS"});
        String response = sendCmdRecvResp(cmd, 0);

        // Same handshake as the stripType overload: an empty or other reply means the strip body
        // is never sent, yet the strip remains stored.
        if (response.length() > 0 && response.charAt(0) == '*') {
            sendCmdRecvResp(strip.toString(),100);
        }

    }

    /**
     * Clears m_scanning and m_res, then sends the strip id followed by SW (strip 3 gives 3SW). It
     * then reads the connector's next message; a null message sets status 7. It returns
     * m_statusCode.
     */
    public int scan (int stripId) {
        System.out.println("scan stripId " + stripId);
        m_scanning = false;
        m_res = 0;
        String cmd = Printf.format("%d%s",new Object[]{
                new Integer(stripId),
                "SW"});
        String response = sendCmdRecvResp(cmd, 0);

        response = mConnector.getMessage();
        if (response == null)
            setStatus(7);
        return m_statusCode;
    }

    /**
     * An id with no stored strip is ignored without error.
     */
    public void setMode(int stripMode, int stripId) {
         IXRStrip strip = (IXRStrip)m_stripMap.get(new Integer(stripId));
         if (strip != null) {
             strip.setMeasType(stripMode);
         }
    }
    /**
     * Each pass's data list is cleared first so repeated calls do not append to old readings, then
     * patches 1 to getNumPatches() are requested one at a time.
     */
    public ArrayList getStripInfo(int stripId, int measType) throws StatusException {
        XRStripDTP34 strip = (XRStripDTP34)m_stripMap.get(new Integer(stripId));
        // An undefined id skips all device traffic and throws with code 3841.
        if (strip != null) {
            for (int i=0;i<strip.getPassesCount();i++) {
                XRPass pass = (XRPass)strip.getPasses().get(i);
                pass.getData().clear();
                for (int j = 1; j <= strip.getNumPatches();j++ ) {
                    // Patch number is two hex digits and pass id two decimal digits, e.g. patch 10
                    // of pass 1 gives 0a01NP.
                    String cmd = Printf.format("%02x%02d%s",new Object[]{
                            new Integer(j),
                            new Integer(pass.getId()),
                            "NP"});
                    String response = "";
                   response = sendCmdRecvResp(cmd, 100);
                    // A reply counts only when it is non-empty and contains no '>'; j advances
                    // only after such a reply, so the loop keeps going until every patch has one.
                    if (response.length() != 0 && response.indexOf('>') ==-1) {
                        pass.addDataToPass(response);
                    } else {
                        // retry the same patch
                        j--;
                    }
                }
            }
            strip.setData("");
            return strip.getData();
        } else {
          //strip not defined - throw exception
            throw new StatusException("Strip not define",3841L);
        }
    }

    private boolean isSinglePass (XRStripDTP34 strip) {
        if (strip.getPasses().size() == 1)
            return true;
        return false;
    }

    /**
     * Precondition: stripId must already have been defined through stripDefinition.
     */
    public boolean isSinglePass (int stripId) {
        XRStripDTP34 strip = (XRStripDTP34)m_stripMap.get(new Integer(stripId));

         if (strip.getPasses().size() == 1)
            return true;
        return false;
    }

    /**
     * Returns a new list holding the first pass's readings, so adding to or removing from it
     * leaves the pass's own list untouched. Returns null for an undefined id or for a strip whose
     * pass count is not exactly one.
     */
    public ArrayList getSinglePassData(int stripId) {
        XRStripDTP34 strip = (XRStripDTP34)m_stripMap.get(new Integer(stripId));
        if (strip != null && isSinglePass(strip)) {
            ArrayList tmp = ((XRPass)strip.getPasses().get(0)).getData();
            ArrayList data = new ArrayList();
            for (int i=0;i<tmp.size();i++) {
                data.add(tmp.get(i));
            }
            return data;
        }
        return null;

    }
}
