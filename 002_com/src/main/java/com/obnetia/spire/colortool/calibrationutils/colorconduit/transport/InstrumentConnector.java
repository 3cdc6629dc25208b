/*
 * Talks to a measuring instrument over a serial port at 9600 baud, 8 data bits, 1 stop bit, no
 * parity. openConnection probes each port whose name contains "COM" and keeps the first one whose
 * reply contains '<'. Replies arrive on the serial event thread in serialEvent and are joined in
 * asyncData until a chunk ends with '*' or '>'; the whole response is then put on m_queue, where
 * send, sendAndReceive and getMessage pick it up. Every chunk is also handed to the registered
 * listeners as an InstrumentEvent. close sets isClose, which ends any wait in peekFromQueue.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit.transport;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.JNI.EyeOne;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.StatusException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

public class InstrumentConnector implements SerialPortEventListener {
	private InputStream inputStream;
	private OutputStream outputStream;
	private SerialPort serialPort;
	private Thread readThread;
	private String messageString;
	private String asyncData = "";
	private CommPortIdentifier portId;
	private String m_portName;
	private Vector listeners;
	/**
	 * Carries complete responses from the serial event thread to the calling thread; a timed poll
	 * returns null when nothing arrives in time.
	 */
	private LinkedQueue m_queue = new LinkedQueue();
	private final int MAX = 2000;
	private long m_timeout;
	/**
	 * Set by close and cleared by openPort; while it is false, peekFromQueue keeps waiting.
	 */
	private boolean isClose = false;

	public InstrumentConnector() {
		listeners = new Vector();
	}

	/**
	 * If EyeOne reports a connection, returns "Eye1" without touching a serial port. Otherwise it
	 * opens a port, sends "1SV", closes the port, and returns the five characters starting at
	 * "DTP" in messageString. For example, "xDTP12<" gives "DTP12". A null reply, a reply without
	 * "DTP", or any other exception becomes a NoSuchPort StatusException.
	 */
	public String findDevice() throws StatusException {
		System.out.println("InstrumentConnector::findDevice ENTER ");
		EyeOne io = EyeOne.getInstance();
		try {
			if (io.isConnected()) {
				System.out.println("********* InstrumentConnector::findDevice. " + "device i1 found ");
				return "Eye1";
			}

			openConnection();
			send("1SV\r\n", 500);
			close();
			int strStartPos = messageString.indexOf("DTP");
			System.out.println(messageString.substring(strStartPos, strStartPos + 5));
			return messageString.substring(strStartPos, strStartPos + 5);

		} catch (Exception e) {
			throw new StatusException("NoSuchPort", 8192L);
		}
	}

	public void openConnection() throws StatusException {
		Enumeration en = CommPortIdentifier.getPortIdentifiers();
		while (en.hasMoreElements()) {
			CommPortIdentifier cpi = (CommPortIdentifier) en.nextElement();
			String name = cpi.getName();
			if (name.indexOf("COM") == -1) {
				continue;
			}
			try {
				openPort(name);
			} catch (StatusException e) {
				continue;
			}
			// The probe reply has to contain '<' for the port to count as the instrument.
			// messageString is null if the 500 ms wait timed out, which is why null is checked
			// first.
			send("CE\r\n", 500);
			System.out.println("messageString: " + messageString);
			if ((messageString != null) && (messageString.length() != 0) && (messageString.indexOf('<') != -1)) {
				if (!messageString.equals("CE")) {
					send("CE\r\n", 500);
				}
				break;
			} else {
				// Ports that fail the probe are closed, so the fields are null again when the next
				// port is tried.
				this.close();
			}
		}
		// Reached with null fields when no port passed the probe, or when openPort could not get
		// the streams.
		if (serialPort == null || outputStream == null || inputStream == null) {
			throw new StatusException("NoSuchPort", 8192L);
		}
	}

	/**
	 * The port is opened under the owner name "Port", waiting up to 2000 ms. This object is
	 * registered for the port's events before the line settings are applied. Stream, listener and
	 * parameter errors are ignored here, so the null check in openConnection is what catches a
	 * half-opened port.
	 */
	public void openPort(String portName) throws StatusException {
		this.isClose = false;
		m_portName = portName;
		try {
			portId = CommPortIdentifier.getPortIdentifier(m_portName);
			serialPort = (SerialPort) portId.open("Port", 2000);
		} catch (NoSuchPortException e) {
			e.printStackTrace();
			throw new StatusException("NoSuchPort", 8192L);
		} catch (PortInUseException e) {
			throw new StatusException("PortInUse", 8192L);
		}

		try {
			outputStream = serialPort.getOutputStream();
			inputStream = serialPort.getInputStream();
		} catch (IOException e) {
		}

		try {
			serialPort.addEventListener(this);
		} catch (TooManyListenersException ex) {
		}

		serialPort.notifyOnDataAvailable(true);
		serialPort.notifyOnRingIndicator(true);
		serialPort.notifyOnBreakInterrupt(true);
		serialPort.notifyOnCarrierDetect(true);
		serialPort.notifyOnCTS(true);
		serialPort.notifyOnDSR(true);
		serialPort.isDTR();
		serialPort.setDTR(true);
		try {
			serialPort.setSerialPortParams(9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
		} catch (UnsupportedCommOperationException ex) {
		}
	}

	public void send(String command) {
		try {
			m_queue.put("");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void send(String command, long timeout) {
		try {
			// Stale responses are drained first, so the response taken below belongs to this
			// command.
			while (!m_queue.isEmpty()) {
				m_queue.poll(0);
			}
			outputStream.write(command.getBytes());
			try {
				Object o = m_queue.poll(timeout);

				// Stays null if no complete response arrived within timeout milliseconds.
				messageString = (String) o;
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			asyncData = "";
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Polls in one-second steps until a response arrives or close is called. If close comes first,
	 * it returns null.
	 */
	private String peekFromQueue() {
		String rsp = "";
		Object o = null;
		try {
			while ((o == null) && (!this.isClose)) {
				o = m_queue.poll(1000);
			}

			rsp = (String) o;
			System.out.println("try to take from queue. is empty:" + m_queue.isEmpty());
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		return rsp;
	}

	/**
	 * Unlike send, this does not drain the queue first, so a response that is already queued is
	 * returned. The wait has no limit other than close; timeout is only stored in m_timeout.
	 */
	public String sendAndReceive(String command, long timeout) {
		m_timeout = timeout;
		messageString = "";
		try {
			System.out.println("write:  " + command);
			outputStream.write(command.getBytes());
			messageString = peekFromQueue();
			asyncData = "";
		} catch (IOException e) {
			e.printStackTrace();
		}
		return messageString;
	}

	public void waitDtp(long timeout) {
		try {
			Thread.sleep(timeout);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Runs on the serial library's event thread. Only DATA_AVAILABLE is handled; every other event
	 * type is ignored.
	 */
	public void serialEvent(SerialPortEvent event) {
		switch (event.getEventType()) {
		case SerialPortEvent.BI:
		case SerialPortEvent.OE:
		case SerialPortEvent.FE:
		case SerialPortEvent.PE:
		case SerialPortEvent.CD:
		case SerialPortEvent.CTS:
		case SerialPortEvent.DSR:
		case SerialPortEvent.RI:
		case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
			break;
		case SerialPortEvent.DATA_AVAILABLE:
			// All available bytes are read into one 2000-byte buffer; each read appends after the
			// previous chunk, and zero padding is removed by trim().
			byte[] readBuffer = new byte[MAX];
			try {
				int len = 0;
				// Stops once no bytes are pending or the buffer is full. For example, reads of 12
				// and then 8 bytes fill positions 0 through 19.
				while (inputStream.available() > 0 && len < MAX) {
					len += inputStream.read(readBuffer, len, MAX - len);
				}
				String str = new String(readBuffer).trim();
				System.out.println("readBuffer: " + str);
				convertResponseStatus(readBuffer);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	public void addListeners(InstrumentListener ls) {
		listeners.add(ls);
	}

	public void removeListeners(InstrumentListener ls) {
		listeners.remove(ls);
	}

	/**
	 * Listeners run synchronously on the caller's thread, which is the serial event thread when
	 * called from convertResponseStatus.
	 */
	public void fireStatusEvent(InstrumentEvent e) {
		System.out.println("*** fireStatusEvent listeners :  " + listeners.size());
		int count = listeners.size();
		for (int i = 0; i < count; i++) {
			((InstrumentListener) listeners.get(i)).changeData(e);
		}
	}

	/**
	 * Blocks like sendAndReceive until a queued response arrives or close is called.
	 */
	public String getMessage() {
		messageString = peekFromQueue();
		return messageString;
	}

	/**
	 * Needs an open port: serialPort is dereferenced without a null check. isClose is set first,
	 * so a waiting peekFromQueue returns within about a second.
	 */
	public void close() {
		this.isClose = true;
		try {

			while (!m_queue.isEmpty()) {
				m_queue.poll(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		serialPort.close();
		serialPort = null;
		outputStream = null;
		inputStream = null;
	}

	// A response ending in '*' or '>' is complete and gets queued for the reader
	void convertResponseStatus(byte[] inBuf) {
		// An all-blank buffer trims to an empty string, so the length is checked before charAt.
		String rsp = new String(inBuf).trim();
		// messageString holds only the latest chunk, while asyncData joins the chunks. For
		// example, chunks "AB" and then "C>" queue "ABC>". Because each chunk is trimmed
		// separately, whitespace at chunk edges is lost.
		messageString = rsp;
		asyncData += rsp;
		if (rsp.length() > 0 && (rsp.charAt(rsp.length() - 1) == '*' || rsp.charAt(rsp.length() - 1) == '>')) {
			try {
				System.out.println("put to queue..." + asyncData);
				m_queue.put(asyncData);
				asyncData = "";
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
		m_timeout = 0;
		System.out.println("messageData..." + messageString);
		// Listeners receive every chunk, including partial ones that have not been queued.
		fireStatusEvent(new InstrumentEvent(messageString));
	}

	public void setTimeout(long timeout) {
		m_timeout = timeout;
	}

}
