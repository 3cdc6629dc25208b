/*
 * Talks to a cluster host over one TCP socket, using length-prefixed text messages made of
 * newline-separated key=value lines. Calls go in order: init opens the socket and streams,
 * loadMemberInfo sends one request and parses the single reply into a OneMemberInfo, and
 * closeConnection closes the socket. MsgBuffer carries the text being built or consumed, plus the
 * key and value last appended or parsed.
 */
package com.obnetia.brisque.javaFE.clustering;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

public class Communicator extends Thread {
	/**
	 * Port the members panel connects to when adding a host.
	 */
	protected static final int CLUSTER_PORT		   = 7799;

	protected static final String MSG_TYPE_PREFIX = "mt";
	protected static final String MSG_GET_MEMBER_INFO	        = "3";
	
	protected Socket        m_socket;
	protected DataInputStream  m_streamIn;
	protected DataOutputStream m_streamOut;

	Communicator() {
		
	}

	// A nested class -- a class within a class
    public class MsgBuffer {
    	/**
    	 * m_sMsgBuff holds the unparsed text. getNextMsgPack removes lines from its front and
    	 * leaves the parsed pair in m_sCurrKey and m_sCurrVal.
    	 */
    	public String m_sCurrKey;
    	public String m_sCurrVal;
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
    
	// Communicator methods
	public boolean init(String sHostName, int nPort) {
		
		// An empty host name or port 0 fails without trying to connect; a connection error is
		// printed and returns false.
		if(!(sHostName.equals("")) && 0!=nPort) {
			try {
				m_socket = new Socket(sHostName, nPort);
	       	    // Both directions are buffered, so writeToSocket flushes after each message.
	       	    m_streamOut = new DataOutputStream(new BufferedOutputStream(m_socket.getOutputStream(),4096));
	       	    m_streamIn = new DataInputStream(new BufferedInputStream(m_socket.getInputStream(),4096));
	       	    return ((null!=m_socket)&&(null!=m_streamIn)&&(null!=m_streamOut));
			} catch(Exception e) {
				e.printStackTrace();
				return false;
			}
		}	
		return false;
	}
		
	public boolean loadMemberInfo(OneMemberInfo selectedMember) {
		MsgBuffer writeMsg = new MsgBuffer();
		
		// The request is the single line mt=3 followed by a newline.
		appendMsgPack(writeMsg, MSG_TYPE_PREFIX, MSG_GET_MEMBER_INFO);
		if(writeToSocket(writeMsg)) {
			MsgBuffer readMsg = readFromSocket();			
			// An empty reply, from a read error or a length of 0, means failure. A non-empty reply
			// returns true even if it holds no complete line.
			if(!readMsg.isEmpty()) {
				while (getNextMsgPack(readMsg)) {
					selectedMember.setRetrievedData(readMsg.m_sCurrKey, readMsg.m_sCurrVal);
					// The IP comes from the connected socket's peer address, not from the reply.
					selectedMember.m_sStationIp = m_socket.getInetAddress().getHostAddress();
				}
				return true;
			}
		}
		return false;
	}

	public void doAbort() {
	}
	
	public boolean closeConnection() {
		try	{
			if(null!=m_socket)
				m_socket.close();
			return true;
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}		
	}

	/**
	 * Parses the first line of the buffer and removes it, returning false once no newline remains.
	 * For example, "a=1\nb=2\n" gives key a and value 1 and leaves "b=2\n". The value is
	 * everything after the first '='.
	 */
	protected boolean getNextMsgPack(MsgBuffer msgBuff) {
		String sOnePack;
		int nPackSep = msgBuff.m_sMsgBuff.indexOf('\n');
		if(-1 != nPackSep) {
			sOnePack = msgBuff.m_sMsgBuff.substring(0, nPackSep);

			msgBuff.m_sCurrKey = sOnePack.substring(0, sOnePack.indexOf('='));
			msgBuff.m_sCurrVal = sOnePack.substring(sOnePack.indexOf('=')+1);
			msgBuff.m_sMsgBuff = msgBuff.m_sMsgBuff.substring(nPackSep+1, msgBuff.m_sMsgBuff.length());
		}
		return (-1!=nPackSep);
	}
	
	/**
	 * Looks up sKey without consuming anything. For "mt=3\n" and key mt, the value starts at 0 + 2
	 * + 1 = 3 and ends at the newline at 4, giving "3". It matches the first place the key text
	 * appears anywhere in the buffer.
	 */
	protected String findMsgValue(MsgBuffer msgBuff, String sKey) {
		int nEqualSign = msgBuff.m_sMsgBuff.indexOf(sKey) + sKey.length() + 1; 
		int nEnterSign = msgBuff.m_sMsgBuff.indexOf('\n', nEqualSign);
		return msgBuff.m_sMsgBuff.substring(nEqualSign, nEnterSign);
	}
	
	protected void appendMsgPack(MsgBuffer msgBuff, String sKey, String sVal) {
		msgBuff.m_sCurrKey = sKey;
		msgBuff.m_sCurrVal = sVal;
		msgBuff.m_sMsgBuff += (sKey + '=' + sVal + '\n');
	}
	
	/**
	 * Frame layout: a 4-byte length, a 4-byte zero, then the bytes of the text. The length
	 * includes the zero field, so a 5-byte body is sent as 9, 0, body. The text uses the platform
	 * default charset, as new String(b) does in readFromSocket.
	 */
	protected boolean writeToSocket(MsgBuffer msgBuff) {
		boolean bOK  = true;
		int nLength = 0;

		try {
			byte b[] = msgBuff.m_sMsgBuff.getBytes();
			nLength = b.length + 4;
            m_streamOut.writeInt(nLength); //4 bytes
            m_streamOut.writeInt(0); //4 bytes
            m_streamOut.write(b);
            m_streamOut.flush();
		} catch (Exception e) {
			bOK = false;
			e.printStackTrace();
		}

		return bOK;
	}
	
	/**
	 * Mirrors writeToSocket: reads the length, then that many bytes, and drops the first 4
	 * characters, which are the header field the length includes. On any error the stream and
	 * socket are closed and an empty buffer is returned.
	 */
	protected MsgBuffer readFromSocket() {
    	MsgBuffer msgBuff = new MsgBuffer();

    	int nLength= 0;
        try{
			nLength = m_streamIn.readInt(); //4 bytes
		
			if(nLength > 0){
				byte[] b = readBytes(nLength);
				String sStremIn = new String(b);
				// Skip the first 4 bytes of the message header
				sStremIn = sStremIn.substring(4, sStremIn.length());
				msgBuff.m_sMsgBuff = sStremIn;
			}
        } catch (Exception e) {
            e.printStackTrace();
            if(null!=m_streamIn)
            	try	{m_streamIn.close();} catch(IOException ioe){}
        	try	{m_socket.close();} catch(IOException ioe){}
			msgBuff.m_sMsgBuff = "";
        }
        return msgBuff;
    }

	/**
	 * Loops because read may return fewer bytes than asked for. If the stream ends before nLength
	 * bytes, it throws EOFException, which readFromSocket catches. The initial capacity is capped
	 * at 4096, so a large claimed length allocates nothing up front.
	 */
	private byte[] readBytes(int nLength) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(nLength, 4096));
		byte[] chunk = new byte[4096];
		int nRemaining = nLength;
		while (nRemaining > 0) {
			int nRead = m_streamIn.read(chunk, 0, Math.min(chunk.length, nRemaining));
			if (nRead < 0)
				throw new EOFException();
			out.write(chunk, 0, nRead);
			nRemaining -= nRead;
		}
		return out.toByteArray();
	}

} //end of class Communicator
