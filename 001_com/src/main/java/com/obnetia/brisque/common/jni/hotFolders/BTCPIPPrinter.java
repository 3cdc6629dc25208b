package com.obnetia.brisque.common.jni.hotFolders;

/**
 * A TCPIP printer requires more than a printer name to describe it.
 */
public final class BTCPIPPrinter extends BHFPrinterFeatures {
	/** 
	 * port for printer. 
	 */
	private int port = 0;
	/**
	 * the id for the extended port.
	 */
	private String portID = null;
	
	public BTCPIPPrinter() {
		super(null, BrisqueHotFolders.HF_PRINTER_TCPIP, true);
	}
	
	public BTCPIPPrinter(final String printerName) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_TCPIP, true);
	}
	
	public BTCPIPPrinter(final String printerName, final boolean isEnabled) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_TCPIP, isEnabled);
	}
	
	/**
	 * Port and port ID are set only by this constructor or the setters; the others leave port 0
	 * and a null ID.
	 */
	public BTCPIPPrinter(final String printerName,
					final boolean isEnabled,
					final int port,
					final String portID) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_TCPIP, isEnabled);
		setPort(port);
		setPortID(portID);
	}
	
	/** 
	 *	Gets the port.
	 *	@return Returns an int
	 */
	public int getPort() {
		return port;
	}
	/** Sets the port. */
	public void setPort(int port) {
		this.port = port;
	}
	
	/** get the portID */
	public String getPortID() {
		return portID;
	}
	/** Sets the portID */
	public void setPortID(String portID) {
		this.portID = portID;
	}
	
	/**
	 * returns equal if the ports and port ids are equal and the same name.
	 */
	public boolean equals(Object obj) {
		boolean rv;
		
		if (obj instanceof BTCPIPPrinter) {
			// Name and protocol must match first; port and port ID are then compared with
			// null-safe logic for the ID.
			rv = super.equals(obj);
			
			if (rv) {
				BTCPIPPrinter that = (BTCPIPPrinter) obj;
				
				rv = this.port == that.getPort();
				
				if (this.portID == null) {
					rv &= (that.getPortID() == null);
				} else {
					rv &= this.portID.equals(that.getPortID());
				}
			}
		} else {
			// A non-TCPIP argument falls back to the base comparison, which can be true for a base
			// instance of the same name and protocol; this makes equals asymmetric.
			rv = super.equals(obj);
		}
		return rv;
	}
	
	public String toString() {
		final StringBuffer buf = new StringBuffer(40);
		buf.append(getClass().getName());
		buf.append("[ Printer Name = ");
		buf.append(getPrinterName());
		buf.append(", Protocol = ");
		buf.append(getProtocolType());
		buf.append(", Enabled? ");
		buf.append(isEnabled());
		buf.append(", Port ID (port) ");
		buf.append(port);
		buf.append(", Port Name (portID) ");
		buf.append(portID);
		buf.append(" ]");
		return buf.toString();
	}
}
