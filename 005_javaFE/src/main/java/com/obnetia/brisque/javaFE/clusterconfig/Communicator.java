/*
 * Runs a TCP service thread that answers queries for a cluster's members. Each pass of run calls
 * hangOnClusterService, which accepts one connection, reads one framed message through
 * readFromSocket and readBytes, splits it into key=value lines with getNextMsgPack, and answers
 * each "mt" line with a reply built by appendMsgPack and sent by writeToSocket. The socket and
 * stream fields are replaced for each connection and read by those helpers. A frame is a length
 * int that counts four extra bytes, then four bytes written as zero, then the text.
 */
package com.obnetia.brisque.javaFE.clusterconfig;

import com.obnetia.brisque.javaFE.clustering.ClusterInfoManager;
import com.obnetia.brisque.javaFE.clustering.OneClusterInfo;
import com.obnetia.brisque.javaFE.clustering.OneMemberInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public class Communicator extends Thread
{
	/**
	 * A bind failure on this port leaves the server socket null, which ends the run loop.
	 */
	protected static final int CLUSTER_PORT	= 7799;
	protected static final String MSG_TYPE_PREFIX	= "mt";
	protected static final String MSG_SET_MEMBERS_INFO	= "7";
	//each member
	protected static final String MSG_MEMBER_PREFIX	= "m.";
	/**
	 * Suffixes joined to "m." and the member index, giving keys such as "m.0.name" or "m.2.ip".
	 */
	protected static final String MSG_COUNT			= "count";
	protected static final String MSG_NAME			= ".name";
	protected static final String MSG_CPU_TYPE		= ".cputype";
	protected static final String MSG_IS_MASTER		= ".ismaster";
	protected static final String MSG_HW			= ".hw";
	protected static final String MSG_SW			= ".sw";
	protected static final String MSG_IP			= ".ip";

	public static void main(String[] args)
	{
		Communicator	s = new Communicator();
		s.start();
	}

	Communicator() 
	{
		super("Communicator Thread");
	}

	public void run()
	{
		boolean	bOk = true;
		while(bOk)
			bOk = hangOnClusterService();
		closeConnection();
	}

	protected ServerSocket m_sereverSocket;
	protected Socket m_socket;
	protected DataOutputStream m_streamOut;
	protected DataInputStream m_streamIn;

	/**
	 * m_sMsgBuff holds the text not yet consumed: parsing removes lines from its front and
	 * appending adds them at its end.
	 */
	public class MsgBuffer
	{
		public String	m_sCurrKey;//as the next loading value
		public String	m_sCurrVal;
		public String	m_sMsgBuff;
		public MsgBuffer(String sBuff)
		{
			m_sMsgBuff = sBuff;
		}
		public MsgBuffer()
		{
			m_sMsgBuff = new String();
		}
		public boolean isEmpty()
		{
			return m_sMsgBuff.equalsIgnoreCase("");
		}
	}
	/**
	 * Serves one connection per call. Any exception, including a line without '=', closes the
	 * client socket, and the loop goes on only if the server socket exists and is still open.
	 */
	public boolean hangOnClusterService()
	{		
		try{
			if(m_sereverSocket == null)
				m_sereverSocket = new ServerSocket(CLUSTER_PORT);

			m_socket = m_sereverSocket.accept();
			m_streamOut = new DataOutputStream( new BufferedOutputStream(m_socket.getOutputStream(), 4096 ) );
			m_streamIn = new DataInputStream( new BufferedInputStream(m_socket.getInputStream(), 4096 ) );

			MsgBuffer readMsg = readFromSocket();
			if(!readMsg.isEmpty())
			{
				while(getNextMsgPack(readMsg))//each pass handles one key-value pair
				{
					// Other keys are ignored, and each "mt" line gets its own reply on the same
					// connection.
					if(readMsg.m_sCurrKey.equalsIgnoreCase(MSG_TYPE_PREFIX))//types
					{//the client asks for cluster member's information
						//to find the related cluster, then return its members
						ClusterInfoManager clustersMngr = new ClusterInfoManager();
						clustersMngr.loadClusterInfo();
						OneClusterInfo relatedCluster = clustersMngr.getCluster(readMsg.m_sCurrVal);

						MsgBuffer writeMsg = new MsgBuffer();
						appendMsgPack(writeMsg, MSG_TYPE_PREFIX, MSG_SET_MEMBERS_INFO);
						// A null lookup still gets a reply, with count=0. Two members give mt=7,
						// count=2, then six m.0.* lines and six m.1.* lines.
						if (relatedCluster != null)
						{
							Vector vMembers = relatedCluster.getMembers();
							appendMsgPack(writeMsg, MSG_COUNT, String.valueOf(vMembers.size()));
							for(int i=0 ; i<vMembers.size() ; i++)
							{
								OneMemberInfo aMember = (OneMemberInfo) vMembers.elementAt(i);
								appendMsgPack(writeMsg, MSG_MEMBER_PREFIX+i+MSG_NAME, aMember.getName());
								appendMsgPack(writeMsg, MSG_MEMBER_PREFIX+i+MSG_CPU_TYPE, OneMemberInfo.formatCpuType(aMember.getCpuType()));
								appendMsgPack(writeMsg, MSG_MEMBER_PREFIX+i+MSG_IS_MASTER, String.valueOf(aMember.isMaster()));
								appendMsgPack(writeMsg, MSG_MEMBER_PREFIX+i+MSG_HW, aMember.getHardware());
								appendMsgPack(writeMsg, MSG_MEMBER_PREFIX+i+MSG_SW, aMember.getSoftware());
								appendMsgPack(writeMsg, MSG_MEMBER_PREFIX+i+MSG_IP, aMember.getTcpIp());
							}
						}
						else
							appendMsgPack(writeMsg, MSG_COUNT, "0");
						
						if(!writeToSocket(writeMsg))
							System.err.println("Cluster config service: failed write to socket!");
					}
				}
			}
			m_socket.close();
			return true;
		}catch(Exception e)
		{
			e.printStackTrace();
			System.err.println("Cluster config service: connection failure!");
			try{ if(m_socket != null) m_socket.close(); }catch(IOException ioe){}
			return m_sereverSocket != null && !m_sereverSocket.isClosed();
		}
	}
	public boolean closeConnection()
	{
		try
		{
			if(m_socket != null)
				m_socket.close();
			if(m_sereverSocket != null)
				m_sereverSocket.close();
			return true;
		}catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Consumes the first newline-ended line and splits it at its first '='. For
	 * "mt=abc\ncount=1\n" the key is "mt", the value is "abc", and "count=1\n" remains. Text after
	 * the last newline is never read.
	 */
	protected boolean getNextMsgPack(MsgBuffer msgBuff)
	{
		int nPackSep = msgBuff.m_sMsgBuff.indexOf('\n');
		if(-1 != nPackSep)
		{
			String sOnePack = msgBuff.m_sMsgBuff.substring(0, nPackSep);
			msgBuff.m_sCurrKey = sOnePack.substring(0, sOnePack.indexOf('='));
			msgBuff.m_sCurrVal = sOnePack.substring(sOnePack.indexOf('=')+1);
			msgBuff.m_sMsgBuff = msgBuff.m_sMsgBuff.substring(nPackSep+1, msgBuff.m_sMsgBuff.length());
		}
		return -1 != nPackSep;
	}
	/**
	 * Reads without consuming the buffer: for "count=3\n" and key "count" it starts at 0+5+1=6 and
	 * returns "3".
	 */
	protected String findMsgValue(MsgBuffer msgBuff, String sKey)
	{
		int nEqualSign = msgBuff.m_sMsgBuff.indexOf(sKey) + sKey.length() +1;//skip the '=' before the value
		int nEnterSign = msgBuff.m_sMsgBuff.indexOf('\n', nEqualSign);
		return msgBuff.m_sMsgBuff.substring(nEqualSign, nEnterSign);
	}
	protected void appendMsgPack(MsgBuffer msgBuff, String sKey, String sVal)
	{
		msgBuff.m_sCurrKey = sKey;
		msgBuff.m_sCurrVal = sVal;
		msgBuff.m_sMsgBuff = msgBuff.m_sMsgBuff + sKey + '=' + sVal + '\n';
	}
	/**
	 * For the 13-byte body "mt=7\ncount=0\n" it writes 17, then 0, then the bytes. The flush is
	 * needed because the stream is buffered.
	 */
	protected boolean writeToSocket(MsgBuffer msgBuff)
	{
		try
		{
			byte[] b = msgBuff.m_sMsgBuff.getBytes();
			int n = b.length+4;
			m_streamOut.writeInt(n);
			m_streamOut.writeInt(0);
			m_streamOut.write(b);
			m_streamOut.flush();
			return true;
		}catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Drops the first four decoded characters, which match the four bytes after the length. A
	 * length of zero or less, or any failure, gives an empty buffer, which the caller does not
	 * answer. A failure also closes the input stream and the socket.
	 */
	protected MsgBuffer readFromSocket()
	{
		MsgBuffer msgBuff = new MsgBuffer();
		try
		{
			int n = m_streamIn.readInt();
			if(n > 0)
			{
				byte[] b = readBytes(n);
				String sStremIn = new String(b);
				sStremIn = sStremIn.substring(4, sStremIn.length());
				msgBuff.m_sMsgBuff = sStremIn;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			if(m_streamIn != null)
			{
				try{m_streamIn.close();}catch(IOException ioe){}
			}
			try{m_socket.close();}catch(IOException ioe){}
			msgBuff.m_sMsgBuff = "";
		}
		return msgBuff;
	}
	/**
	 * Loops because read may return fewer bytes than asked. With n=10000 and a 4096-byte chunk, at
	 * least three reads occur, and an early end of stream throws EOFException.
	 */
	private byte[] readBytes(int n) throws IOException
	{
		byte[] chunk = new byte[Math.min(n, 4096)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
		int nLeft = n;
		while(nLeft > 0)
		{
			int nRead = m_streamIn.read(chunk, 0, Math.min(nLeft, chunk.length));
			if(nRead < 0)
				throw new EOFException();
			out.write(chunk, 0, nRead);
			nLeft -= nRead;
		}
		return out.toByteArray();
	}
}
