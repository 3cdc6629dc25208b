package com.obnetia.brisque.common.jni.hotFolders;

import java.io.Serializable;

/**
 * Base class for hot folder printers; equality rests on name and protocol, and the hash rests on
 * the name only, so it stays consistent with equals.
 */
public class BHFPrinterFeatures implements Serializable {
	/** what kind of protocol */
	private int protocolType = -1;
	/**  enabled */
	private boolean enabled = true;
	/** the printer name */
	private String printerName = null;
	
	public BHFPrinterFeatures(String printerName, int protocolType, boolean enabled) {
		setPrinterName(printerName);
		// Goes through the validating setter, so an unknown protocol code stops construction with
		// an IllegalArgumentException.
		setProtocolType(protocolType);
		setEnabled(enabled);
	}
	
	/**
	 *	Gets the enabled.
	 *	@return Returns a boolean
	 */
	public boolean isEnabled() {
		return enabled;
	}
		/** get the printer name */
	public String getPrinterName() {
		return printerName;
	}	
	
	/** get the protocol type */
	public int getProtocolType() {
		return protocolType;
	}
	
	/** Sets the enabled. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Sets the printer name.
	 */
	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	/**
	 * Sets the protocol type
	 *	@param protocolType the protocol type
	 */
	public void setProtocolType(int protocolType) {
		// Only the three HF_PRINTER codes (0, 1, 2) are accepted; anything else throws and leaves
		// the previous value, which is -1 on a fresh object.
		switch(protocolType) {
			case BrisqueHotFolders.HF_PRINTER_APPLETALK:
			case BrisqueHotFolders.HF_PRINTER_TCPIP:
			case BrisqueHotFolders.HF_PRINTER_PC:
				this.protocolType = protocolType;
				break;
			default:
				throw new IllegalArgumentException("Not a valid HF printer type.");
		}
	}

	public int hashCode() {
		return (printerName != null) ? printerName.hashCode() : 0;
	}
	
	/** equal if the printer names and protocol types are equal */
	public boolean equals(Object obj) {
		boolean rv;
		
		// Subclasses pass this test too, so a TCPIP printer can equal a base instance with the
		// same name and protocol.
		if (obj instanceof BHFPrinterFeatures) {
			BHFPrinterFeatures that = (BHFPrinterFeatures) obj;
			
			// if both have nulls, they are equal
			rv = that.printerName == null && this.printerName == null;
			// they are equal also if equal strings
			rv = rv || (this.printerName != null && this.printerName.equals(that.printerName));
		
			// but only if their types are equal
			rv = rv && that.protocolType == this.protocolType;
		} else {
			rv = super.equals(obj);
		}
		return rv;
	}

	public String toString() {
		final StringBuffer buf = new StringBuffer(40);
		buf.append(getClass().getName());
		buf.append("[ Printer Name = ");
		buf.append(printerName);
		buf.append(", Protocol = ");
		buf.append(protocolType);
		buf.append(", Enabled? ");
		buf.append(enabled);
		buf.append(" ]");
		return buf.toString();
	}
}
