/*
 * Receives the modified virtual printers from VirtualPrintersUpdate; may be null.
 */
package com.obnetia.spire.dfemonitor;

public interface IVirtualPrintersUpdate {

	public void virtualPrintersStatusChanged(Object[][] virtualPrinters);
}
