/*
 * Opens a TCP connection to a server whose host and port come from a Properties object, sends an
 * ALIVE message on connect, and then exchanges length-prefixed Properties messages with it.
 * sendQuery and sendData write each frame as an int length, an int reserved word of zero and the
 * payload bytes, and receiveAnswer reads the same framing back. loadReportData and loadComments
 * pair a query with a blocking read of the reply. The send...Mess methods send a final status word
 * and then close everything through stopServer. All methods share the socket and stream fields
 * that the constructor sets up.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.util.BUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Properties;

/**
 * PFC Results Socket. Handles receiving the report data and other messages.
 */
public class PFCResultsSocket {
    /**
     * Set by establishConnect; closed by stopServer and by the error path of receiveAnswer.
     */
    protected Socket m_socket;
    /**
     * Wrapped in a 4096-byte buffer; readInt and readFully in receiveAnswer block until the server
     * has sent enough bytes.
     */
    protected DataInputStream m_streamIn;
    /**
     * Buffered, so nothing reaches the server until a send method calls flush.
     */
    protected DataOutputStream m_streamOut;
    /**
     * Assigned only after establishConnect has returned inside the constructor.
     */
    private String m_serverHostName;

    /**
     * Keys looked up in the Properties passed to the constructor; a missing entry falls back to an
     * empty host or port 0, and the constructor rejects either.
     */
    public static final String SERVER_HOST_NAME = "SERVER_HOST_NAME";
    public static final String SERVER_PORT = "SERVER_PORT";

    /**
     * Key under which sendQuery stores the message word, so a query travels as a one-entry
     * Properties.
     */
    protected static final String MSG_TYPE_PREFIX = "mt";
    protected static final String MSG_OK = "OK";

    protected static final String MSG_FAILED = "FAILED";
    protected static final String MSG_INIT_DATA = "INIT_DATA";
    protected static final String MSG_ALIVE_DATA = "ALIVE";
    protected static final String MSG_COMMENTS_DATA = "COMMENTS";
    protected static final String MSG_CONTINUE_DATA = "CONTINUE";
    protected static final String MSG_ABORT_DATA = "ABORT";
    protected static final String MSG_HOLD = "HOLD";

    public PFCResultsSocket(Properties serverParams) throws Exception {
        try{
            if (serverParams == null) {
                throw (new Exception("PFCResultsSocket: Server properties is a null object!"));
            }
            String host = serverParams.getProperty(SERVER_HOST_NAME, "");
            // Integer.parseInt throws NumberFormatException for a non-numeric port, and it
            // propagates like the other failures.
            int port = Integer.parseInt(serverParams.getProperty(
                    SERVER_PORT, "0"));
            // A port of 0 counts as unset; for example, a Properties without SERVER_PORT parses
            // the default "0" and is rejected here.
            if (host.length() == 0 || port == 0) {
                throw (new Exception("PFCResultsSocket: Server properties doesn't contains real values"));
            }
            establishConnect(host, port);
            m_serverHostName = host;
        }catch (Exception e){
            throw e;
        }

    }

    public void establishConnect(String sHostName, int nPort) throws Exception {
        try{
            // The Socket constructor connects at once, so an unknown host or a refused port throws
            // from here to the caller.
            m_socket = new Socket(sHostName, nPort);
            m_streamOut =
                    new DataOutputStream(
                            new BufferedOutputStream(m_socket.getOutputStream(),
                                    4096));
            m_streamIn =
                    new DataInputStream(
                            new BufferedInputStream(m_socket.getInputStream(),
                                    4096));
            //we are sending an Alive message to inform server side that we are ready to send/receive data
            if (!sendQuery(MSG_ALIVE_DATA)) {
                // A failed ALIVE send is only reported; the connection stays open and the method
                // returns normally.
                System.err.println("Failed to send Alive mess");
            }
        }catch (Exception e){
            throw e;
        }

    }

    //send a query message to the server
    public boolean sendQuery(String queryMess) {
        Properties initMess = new Properties();
        initMess.setProperty(MSG_TYPE_PREFIX, queryMess);
        System.out.println("Send request to server:");
        initMess.list(System.out);
        try {
            // getBytes uses the platform default charset, and receiveAnswer decodes with the same
            // default.
            byte[] b = BUtils.propertiesToString(initMess).getBytes();
            // The length covers the 4-byte reserved word plus the payload; a 20-byte payload gives
            // n = 24 and 28 bytes on the wire.
            int n = b.length + 4;
            //write
            m_streamOut.writeInt(n); //length of the data stream
            m_streamOut.writeInt(0);  // reserved
            m_streamOut.write(b);
            // Without flush the frame could stay in the 4096-byte buffer and the server would not
            // see it.
            m_streamOut.flush();
            return true;
        } catch (Exception e) {
            // Any write failure becomes false, so callers skip the read or the close that would
            // follow.
            return false;
        }
    }

    //send data properties to the server
    public boolean sendData(Properties data) {
        System.out.println("Send data to server:");
        data.list(System.out);
        try {
            // Uses the same framing as sendQuery, but the caller's properties are sent as given,
            // without the message-type key.
            byte[] b = BUtils.propertiesToString(data).getBytes();
            int n = b.length + 4;
            //write
            m_streamOut.writeInt(n); //length of the data stream
            m_streamOut.writeInt(0);  // reserved
            m_streamOut.write(b);
            m_streamOut.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //read an answer from the server
    public String receiveAnswer() throws Exception {

        String answer = null;

        try {
            //read
            int n = m_streamIn.readInt(); //read the length of the data stream
            // A length of zero or less skips the read, and the method returns null.
            if ( n > 0) {
                System.out.println("Try to read from stream, bytes " + n + " ");
                // The payload is read in chunks of at most 4096 bytes, and readFully throws
                // EOFException if the stream ends first, which lands in the catch below. For n =
                // 10000 the loop reads 4096, 4096, then 1808.
                ByteArrayOutputStream data = new ByteArrayOutputStream(Math.min(n, 4096));
                byte[] chunk = new byte[4096];
                int remaining = n;
                while (remaining > 0) {
                    int len = Math.min(remaining, chunk.length);
                    m_streamIn.readFully(chunk, 0, len);
                    data.write(chunk, 0, len);
                    remaining -= len;
                }
                byte[] b = data.toByteArray();
                String sStreamIn = new String(b);
                // The first 4 of the n bytes read are the reserved word written by the sender, so
                // they are dropped as the first 4 characters of the decoded text.
                sStreamIn = sStreamIn.substring(4, sStreamIn.length()); //skip reserved
                return sStreamIn;
            }
        }
        catch (Exception e) {
            // Any read failure closes the input stream and the socket, then always throws; the
            // message tells which close step failed, if any.
            e.printStackTrace();
            if (m_streamIn != null) {
                try {
                    m_streamIn.close();
                } catch (IOException ioe) {
                    throw (new Exception(
                            "Was error in reading from stream. Failed to close input stream"));
                }
            }
            try {
                m_socket.close();
            } catch (IOException ioe) {
                throw (new Exception(
                        "Was error in reading from stream. Failed to close socket"));
            }
            throw (new Exception(
                    "Was error in reading from stream. Input stream and socket were successfully closed"));
        }
        // Reached only when the length was not positive.
        return answer;
    }

    public Properties loadReportData() throws Exception {
        // If the query cannot be sent, no read is attempted and an empty Properties is returned.
        if (sendQuery(MSG_INIT_DATA)) {
            try {
                // Blocks until the server's reply frame arrives; on a read failure receiveAnswer
                // has already closed the socket before the exception is rethrown here.
                Properties answer = BUtils.stringToProperties(receiveAnswer());
                if (answer != null) {
                    return answer;
                }
            } catch (Exception e) {
                throw e;
            }
        }
        return new Properties();
    }

    /**
     * Closes input, then output, then the socket; an exception from one close leaves the later
     * ones undone. Closing the output stream also flushes what is buffered.
     */
    public void stopServer() throws IOException { //close all streams & the socket
        m_streamIn.close();
        m_streamOut.close();
        m_socket.close();
    }

    public void sendAbortMess() {
        // The connection is closed only if the ABORT word was written; after a failed send the
        // socket stays open. The CONTINUE, FAILED and HOLD methods below follow the same pattern
        // with their own word.
        if (sendQuery(MSG_ABORT_DATA)) {
            try {
                stopServer();
            } catch (Exception e) {
                System.err.println("Failed to close socket during ABORT");
                e.printStackTrace();
            }
        }
    }

    public void sendContinueMess() {
        if (sendQuery(MSG_CONTINUE_DATA)) {
            try {
                stopServer();
            } catch (Exception e) {
                System.err.println("Failed to close socket during CONTINUE");
                e.printStackTrace();
            }
        }
    }

    public void sendFailedMess() {
        if (sendQuery(MSG_FAILED)) {
            try {
                stopServer();
            } catch (Exception e) {
                System.err.println("Failed to close socket during FAILED");
                e.printStackTrace();
            }
        }
    }

    public void sendHoldMess() {
        if (sendQuery(MSG_HOLD)) {
            try {
                stopServer();
            } catch (Exception e) {
                System.err.println("Failed to close socket during HOLD");
                e.printStackTrace();
            }
        }
    }

    public String getServerHostName() {
        return m_serverHostName;
    }

    public String loadComments() throws Exception {
        // Works like loadReportData but returns the raw reply text; an empty string stands for a
        // query that could not be sent or a null reply (non-positive length).
        if(sendQuery(MSG_COMMENTS_DATA)){
            try {
                String answer = receiveAnswer();
                if (answer != null) {
                    return answer;
                }
            } catch (Exception e) {
                throw e;
            }
        }
        return new String();
    }

}
