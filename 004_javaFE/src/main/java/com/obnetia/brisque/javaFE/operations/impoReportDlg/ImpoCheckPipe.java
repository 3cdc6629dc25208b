/*
 * Talks to an ImpoCheck server over a TCP socket using text messages made of key=value lines.
 * establishConnect must succeed first, because it opens the socket and the streams that every
 * other call uses; it then sends an ALIVE message. Each request builds a MsgBuffer with
 * appendMsgPack and frames it with writeToSocket. Requests that expect an answer then read one
 * framed reply with readFromSocket. Reply lines are split by getNextMsgPack or searched by
 * findMsgValue, and the pairs are passed to the shared ImpoReportParams through appendReportData.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

/**
 * <p>Title: ImpoCheckPipe.java </p>
 * <p>Description: This class handle the Communication to the ImpoCheck,
 * is used full for automation and load report data + all the
 * action that the user do.</p>
 */

public class ImpoCheckPipe extends Thread {

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Class Fields
    //
    ///////////////////////////////////////////////////////////////////////////

    //Const for Keys
    protected static final String MSG_TYPE_PREFIX = "mt";
    /**
     * Keys sit left of '=' in a line and values sit right of it; MSG_TYPE_PREFIX is the key whose
     * value names the message type, as in "mt=ALIVE".
     */
    protected static final String k_NEW_PATH = "NEW_PATH";
    
    //Const for Values
    protected static final String v_OK = "OK";                   
    protected static final String v_FAILED = "FAILED";               
    protected static final String v_ALIVE = "ALIVE";
    protected static final String v_INIT_DATA = "INIT_DATA";   
    protected static final String v_ADD_PAGES_DEFAULT_PATH = "ADD_PAGES_DEFAULT_PATH";   
    protected static final String v_DEFAULT_PATH_EXISTS = "DEFAULT_PATH_EXISTS"; 
    protected static final String v_DEFAULT_PATH_MODIFIED = "DEFAULT_PATH_MODIFIED";   
    protected static final String v_PAGE_REPLACE = "PAGE_REPLACE";          
    protected static final String k_PAGE_HIERARCHY = "PAGE_HIERARCHY";         
    protected static final String k_IS_CONVERT_TO_PACK = "IS_CONVERT_TO_PACK";
    protected static final String v_CONTINUE = "CONTINUE";            
    protected static final String v_ABORT = "ABORT";               
       
    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Protected Fields
    //
    ///////////////////////////////////////////////////////////////////////////

    protected ImpoReportParams m_impoReportParams;

    /**
     * These are null until establishConnect opens them; a request made before that fails in
     * writeToSocket, which catches the exception and returns false.
     */
    protected Socket m_socket;
    protected DataInputStream m_streamIn;
    protected DataOutputStream m_streamOut;

    //****************************************************//
    //              Contructores
    //****************************************************//
    ImpoCheckPipe(ImpoReportParams impoReportParams) {
        m_impoReportParams = impoReportParams;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Public Non-Static Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    //****************************************************//
    //              Public Methods
    //****************************************************//
    
    public boolean establishConnect(String sHostName, int nPort) {
            boolean bRet=false;
        // An empty host or port 0 returns false without connecting; a null host throws
        // NullPointerException here, outside the try.
        if (sHostName.equals("") || nPort == 0) {
            return false;
        }

        try {

            m_socket = new Socket(sHostName, nPort);
            m_streamOut = new DataOutputStream(new BufferedOutputStream(m_socket.getOutputStream(), 4096));
            m_streamIn = new DataInputStream(new BufferedInputStream(m_socket.getInputStream(), 4096));

            MsgBuffer writeMsg = new MsgBuffer();
            appendMsgPack(writeMsg, MSG_TYPE_PREFIX, v_ALIVE);
            // The result only shows whether ALIVE was written, because no reply is read.
            // Connection errors such as an unknown host are caught below and give false.
            bRet = writeToSocket(writeMsg);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return bRet;
    }

    public boolean loadReportData() {
        MsgBuffer writeMsg = new MsgBuffer();
        appendMsgPack(writeMsg, MSG_TYPE_PREFIX, v_INIT_DATA);
        if (writeToSocket(writeMsg)) {
            MsgBuffer readMsg = readFromSocket();
            // An empty reply, including the one returned after a read error, makes this return
            // false; otherwise every pair is handed to appendReportData and its result is ignored.
            if (!readMsg.isEmpty()) {
                while (getNextMsgPack(readMsg)) {
                    m_impoReportParams.appendReportData(readMsg.m_sCurrKey, readMsg.m_sCurrVal);
                }
                return true;
            }
        }
        return false;
    }

    // In this funxtion i will receive ReReported's Tree changes so i will use the appendReportData()
    public boolean replaceFile(String sNodeId, String sNewPath) throws IOException {

        boolean bReplaced = false;

        MsgBuffer writeMsg = new MsgBuffer();

        // The request lines are the message type, then the node id under PAGE_HIERARCHY and the
        // path under NEW_PATH.
        appendMsgPack(writeMsg, MSG_TYPE_PREFIX, v_PAGE_REPLACE);

        appendMsgPack(writeMsg, k_PAGE_HIERARCHY, sNodeId);
        appendMsgPack(writeMsg, k_NEW_PATH, sNewPath);

        if (writeToSocket(writeMsg)) {

            MsgBuffer readMsg = readFromSocket();
            if (!readMsg.isEmpty()) {
                // The reply must carry PAGE_REPLACE=OK or PAGE_REPLACE=FAILED; a missing key gives
                // an empty string and so leads to the Bad answer exception.
                String sResult = findMsgValue(readMsg, v_PAGE_REPLACE);
                
                if (sResult.equals(v_OK))
                    bReplaced = true;
                else if (sResult.equals(v_FAILED))
                    bReplaced = false;
                else {
                    throw new IOException( "Bad answer type for: "  + v_PAGE_REPLACE);
                }
                                
                // The remaining lines update the report and the status line is skipped; any pair
                // that appendReportData rejects ends the call with an IOException, after the
                // earlier pairs have already been applied.
                while (getNextMsgPack(readMsg)) {
                    if (readMsg.m_sCurrKey.equals(v_PAGE_REPLACE))
                        continue;
                    if (!m_impoReportParams.appendReportData(readMsg.m_sCurrKey, readMsg.m_sCurrVal))
                        throw new IOException("Invalid State: new Item Key " + readMsg.m_sCurrKey);
                }
                return bReplaced;
            }
            else {
                    throw new IOException("Failed read form socket");
            }
        }
        // Reached only when the request could not be written; false is then returned without an
        // exception.
        return bReplaced;
    }

    public boolean addAccessPath(String sNewPath) throws IOException {

        boolean bModified = false;

        MsgBuffer writeMsg = new MsgBuffer();

        appendMsgPack(writeMsg, MSG_TYPE_PREFIX, v_ADD_PAGES_DEFAULT_PATH);

        appendMsgPack(writeMsg, k_NEW_PATH, sNewPath);

        if (writeToSocket(writeMsg)) {

            MsgBuffer readMsg = readFromSocket();
            if (!readMsg.isEmpty()) {
                String sResult = findMsgValue(readMsg, v_ADD_PAGES_DEFAULT_PATH);

                // Both DEFAULT_PATH_MODIFIED and DEFAULT_PATH_EXISTS make the result true; any
                // other answer throws.
                if (sResult.equals(v_DEFAULT_PATH_MODIFIED))
                    bModified = true;
                else if (sResult.equals( v_DEFAULT_PATH_EXISTS ))
                    bModified = true;
                else {
                    throw new IOException( "Bad answer type for: "  + v_ADD_PAGES_DEFAULT_PATH);
                }

                while (getNextMsgPack(readMsg)) {
                    if (readMsg.m_sCurrKey.equals(v_ADD_PAGES_DEFAULT_PATH))
                        continue;
                    if (!m_impoReportParams.appendReportData(readMsg.m_sCurrKey, readMsg.m_sCurrVal))
                        throw new IOException("Invalid State: new Item Key " + readMsg.m_sCurrKey);
                }
                return bModified;
            }
            else {
                    throw new IOException("Failed read form socket");
            }
        }
        return bModified;
    }


    public void doAbort() {

    }

    public void doContinue() {

        MsgBuffer writeMsg = new MsgBuffer();
        appendMsgPack(writeMsg, MSG_TYPE_PREFIX, v_CONTINUE);
        // The flag is sent as the text TRUE or FALSE; the write result is ignored and no reply is
        // read.
        appendMsgPack(writeMsg, k_IS_CONVERT_TO_PACK, m_impoReportParams.isConvertToPack() ? "TRUE" : "FALSE");
        writeToSocket(writeMsg);
    }

    public boolean closeConnection() {
            boolean bRet=false;
        try {
            // If establishConnect never created a socket, the NullPointerException is caught and
            // false is returned.
            m_socket.close();
                bRet=true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
            return bRet;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Protected Non-Static Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    protected boolean getNextMsgPack(MsgBuffer msgBuff) {
        String sOnePack;
        // Takes the text before the first newline as one pair and splits it at the first '=', so a
        // value may contain more '=' signs. Example: "a=1\nb\n" yields (a, 1), then (b, ""), then
        // false; text after the last newline is never returned.
        int nPackSep = msgBuff.m_sMsgBuff.indexOf('\n');
        if (-1 != nPackSep) {
            sOnePack = msgBuff.m_sMsgBuff.substring(0, nPackSep);
            int nEqualSign = sOnePack.indexOf('=');
            if (-1 != nEqualSign) {
                msgBuff.m_sCurrKey = sOnePack.substring(0, nEqualSign);
                msgBuff.m_sCurrVal = sOnePack.substring(nEqualSign + 1);
            }
            else {
                msgBuff.m_sCurrKey = sOnePack;
                msgBuff.m_sCurrVal = "";
            }

            // Removes the consumed line, so each call advances through the buffer.
            msgBuff.m_sMsgBuff = msgBuff.m_sMsgBuff.substring(nPackSep + 1, msgBuff.m_sMsgBuff.length());
        }

        return (-1 != nPackSep);
    }

    protected String findMsgValue(MsgBuffer msgBuff, String sKey) {
        // Searches the whole unconsumed buffer for the first occurrence of the key text anywhere
        // in a line, and consumes nothing.
        int nKeyPos = msgBuff.m_sMsgBuff.indexOf(sKey);
        if (-1 == nKeyPos) {
            return "";
        }
        // nEqualSign is the index just past the '=' that is assumed to follow the key. Example: in
        // "PAGE_REPLACE=OK\nx=y\n" the key starts at 0, so the value starts at 13 and ends at the
        // newline at 15, giving "OK".
        int nEqualSign = nKeyPos + sKey.length() + 1;
        if (nEqualSign > msgBuff.m_sMsgBuff.length()) {
            return "";
        }
        int nEnterSign = msgBuff.m_sMsgBuff.indexOf('\n', nEqualSign);
        if (-1 == nEnterSign) {
            nEnterSign = msgBuff.m_sMsgBuff.length();
        }
        return msgBuff.m_sMsgBuff.substring(nEqualSign, nEnterSign);
    }

    protected void appendMsgPack(MsgBuffer msgBuff, String sKey, String sVal) {
        msgBuff.m_sCurrKey = sKey;
        msgBuff.m_sCurrVal = sVal;
        // Also records the pair as current; each append overwrites the previous one.
        msgBuff.m_sMsgBuff += (sKey+ '=' + sVal +'\n' );
    }

    protected boolean writeToSocket(MsgBuffer msgBuff) {
            boolean bRet=false;
        try {
            // Encodes with the platform default charset.
            byte[] b = msgBuff.m_sMsgBuff.getBytes();
            // The frame is an int equal to the payload length plus 4, then an int 0, then the
            // payload, so the length counts the zero int. Example: "mt=ALIVE\n" is 9 bytes, so 13
            // and 0 are written before it.
            int n = b.length + 4;
            m_streamOut.writeInt(n);
            m_streamOut.writeInt(0);
            m_streamOut.write(b);
            m_streamOut.flush();
                bRet=true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
            return bRet;
    }

    protected MsgBuffer readFromSocket() {
        MsgBuffer msgBuff = new MsgBuffer();

        try {
            int n = m_streamIn.readInt();
            // A length of 0 or below leaves the buffer empty, which callers treat as no reply.
            if (n > 0) {
                byte[] b = readBytes(m_streamIn, n);
                String sStremIn = new String(b);
                if (sStremIn.length() < 4) {
                    throw new IOException("Message too short");
                }
                // Drops the first 4 characters, matching the 4 extra bytes that writeToSocket
                // counts in its own length field.
                sStremIn = sStremIn.substring(4, sStremIn.length());
                msgBuff.m_sMsgBuff = sStremIn;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure closes the input stream and the socket and returns an empty buffer, so
            // this pipe's connection cannot be used afterwards.
            if (m_streamIn != null) {
                try {
                    m_streamIn.close();
                }
                catch (IOException ioe) {
                }
            }
            try {
                m_socket.close();
            }
            catch (IOException ioe) {
            }

            msgBuff.m_sMsgBuff = "";
        }

        return msgBuff;
    }

    private static byte[] readBytes(DataInputStream in, int n) throws IOException {
        byte[] chunk = new byte[4096];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(n, chunk.length));
        int nLeft = n;
        while (nLeft > 0) {
            // read may return fewer bytes than requested, so the loop repeats until n bytes have
            // arrived; if the stream ends first, EOFException is thrown.
            int nRead = in.read(chunk, 0, Math.min(nLeft, chunk.length));
            if (nRead < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, nRead);
            nLeft -= nRead;
        }
        return out.toByteArray();
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Public Classes
    //
    ///////////////////////////////////////////////////////////////////////////

    public class MsgBuffer {

        /**
         * The last pair that was parsed or appended.
         */
        public String m_sCurrKey;
        public String m_sCurrVal;
        /**
         * The text not yet consumed by getNextMsgPack; for an outgoing message, the whole text to
         * send.
         */
        public String m_sMsgBuff;

        public MsgBuffer(String sBuff) {
            m_sMsgBuff = sBuff;
        }

        public MsgBuffer() {
            m_sMsgBuff = new String();
        }

        public boolean isEmpty() {
            return m_sMsgBuff.equalsIgnoreCase("");
        }
    }

}
