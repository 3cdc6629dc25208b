package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

// Class containing the Add Virtual Printer response information
public class VPAddResponse
{
	/**
	 * Plain holder with no constructor; booleans start false and strings start null.
	 */
	public boolean status; // Add Request Status
	public String printerName;
	public String jtt_Path;
}
