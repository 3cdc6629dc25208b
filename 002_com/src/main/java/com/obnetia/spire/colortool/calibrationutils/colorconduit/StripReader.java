/*
 * Abstract base for a strip instrument driven by text commands. Commands go through an
 * InstrumentConnector with CRLF appended. Each non-empty reply has its trailing <hex> status
 * removed and checked, and a bad status is raised as a StatusException. Subclasses supply
 * initialize and convertStatus; convertStatus must store the parsed value in m_statusCode, because
 * the check that follows reads only that field. Listener registration is handed to the connector,
 * while fireInstrumentEvent notifies the entries in m_instrumentListeners.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentConnector;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentEvent;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentListener;

import java.util.ArrayList;

/**
 * Class for managing the DTPx - Densitometer to Processing Unit.
 */
public abstract class StripReader implements IInstrument{
	
	protected InstrumentConnector mConnector = new InstrumentConnector();
	protected ArrayList m_instrumentListeners = new ArrayList();
	protected int m_statusCode = 0;
	protected int m_type;
	protected boolean m_scanning = false;
	protected int m_res = 0;
	
	public abstract void initialize(int stripsCount, int patchCount, double patchWidth, double patchGap);

	/**
	 * Waits up to timeout for the reply. An empty reply is returned as it is, with no status
	 * parsing. Any other reply has its status stripped and checked before the payload is returned.
	 */
	public String sendCmdRecvResp(
		String inBuf, 
		long timeout) throws StatusException {
		
		String data ="";
	 	data = mConnector.sendAndReceive(inBuf + "\r\n", timeout);
		if (data.length() >0)		
			data=convertResponseStatus(data);
		return data;
	}
 	
	public void send(String inBuf) {
		
		mConnector.send(inBuf, 1000);
	}
	
	/**
	 * Sends CE with no line ending through the connector's one-argument send, unlike clearError,
	 * which adds CRLF and a 1000 timeout.
	 */
	public void reset() {
		
		mConnector.send("CE");
	}

	public void addInstrumentListener(InstrumentListener ls){
		mConnector.addListeners(ls);
		}
		
	public void removeInstrumentListener(InstrumentListener ls) {
		mConnector.removeListeners(ls);
	}

	protected void fireInstrumentEvent(InstrumentEvent ev) {
		
		for (int i = 0; i < m_instrumentListeners.size(); i++)
			((InstrumentListener)m_instrumentListeners.get(i)).changeData(ev);
	}
	public void waitDtp(long timeout) {
		mConnector.waitDtp(timeout);
	}
	
	public long closeConnection(){
		mConnector.close();
		return 0;
	}

	/**
	 * The status is the text between the last '<' and the last '>'. If '<' is the first character,
	 * the payload is what follows '>'; otherwise it is what precedes '<'. Example: "1234<0205>"
	 * gives status hex 205 (517) and payload "1234".
	 */
	public String convertResponseStatus(String inBuf) throws StatusException {
	
		int start = inBuf.lastIndexOf('<');
		if(start == -1)
			return inBuf;

		String status = inBuf.substring(start + 1, inBuf.lastIndexOf('>'));
		inBuf = (start != 0)?inBuf.substring(0, start):inBuf.substring(inBuf.lastIndexOf('>') + 1);
		int tmp;
		// Dropping one leading zero does not change the hex value; both branches parse base 16.
		if(status.charAt(0) == '0')
			tmp = Integer.valueOf(status.substring(1), 16).intValue();
		else
			tmp = Integer.valueOf(status, 16).intValue();
		convertStatus(tmp);
		// Only the low 12 bits are compared. Codes 518 and 519 are tolerated, so the payload is
		// returned even though m_statusCode stays nonzero.
		if ((m_statusCode != 0) && 
		    (((m_statusCode & 0xFFF) != 519) && ((m_statusCode & 0xFFF) != 518)))
			throw new StatusException( getMsgForErrorCode(m_statusCode) , m_statusCode);
		return inBuf;
	}

	public void clearError() {
		send("CE\r\n");
	}
	
	public int getType(){
		return m_type;
	}
	
	public int getStatus(){
		return m_statusCode;
	}
	
	/**
	 * Only the low 12 bits choose the message. Example: 0x1103 & 0xFFF = 259, so it reports a
	 * timeout.
	 */
	public String getMsgForErrorCode(int status){
		switch (status & 0xFFF) {

		case 0 : return "No error occurred.  ";
		case 257 :return "A System error occurred.  ";
		case 258 :return "Out of memory.  ";
		case 259 :return "A timeout error occurred.  ";
		case 515 :return "Unable to communicate with instrument.  Please check cable connections and try again.";
		case 516 :return "Unable to communicate with instrument.  Please check cable connections and try again.";
		case 520 :return "Unable to communicate with instrument.  Please check cable connections and try again.";
		case 774 :return "Strip was not recognized by the DTP.";
		case 775 :return "step wedge just read was not the color that was specified for that pass or strip when the strip was defined.";
		case 1028 :return "Data isrequested but no datais stored in memory.";
		case 12288 :return "Command is unrecognized by the DTP.  ";
		default: return "An unexpected instrument error has occurred.";
		}

	}

	public void setStatus(int status){
		m_statusCode = status;
	}
	
	public abstract void convertStatus(int status);	
}
