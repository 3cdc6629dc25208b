/*
 * Fixes the base class protocol type to the Appletalk code, so its type check always passes; the
 * constructors differ only in name and enabled defaults.
 */
package com.obnetia.brisque.common.jni.hotFolders;

/**
 * An Appletalk printer
 */
public final class BAppletalkPrinter extends BHFPrinterFeatures {
	public BAppletalkPrinter() {
		super(null, BrisqueHotFolders.HF_PRINTER_APPLETALK, true);
	}
	
	public BAppletalkPrinter(final String printerName) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_APPLETALK, true);
	}
	
	public BAppletalkPrinter(final String printerName, final boolean isEnabled) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_APPLETALK, isEnabled);
	}
}
