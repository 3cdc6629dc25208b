/*
 * Fixes the base class protocol type to the PC code; the constructors differ only in the name and
 * enabled defaults they pass.
 */
package com.obnetia.brisque.common.jni.hotFolders;

/**
 * A PC Printer
 */
public final class BPCPrinter extends BHFPrinterFeatures {
	public BPCPrinter() {
		super(null, BrisqueHotFolders.HF_PRINTER_PC, true);
	}
	
	public BPCPrinter(final String printerName) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_PC, true);
	}
	
	public BPCPrinter(final String printerName, final boolean isEnabled) {
		super(printerName, BrisqueHotFolders.HF_PRINTER_PC, isEnabled);
	}
}
