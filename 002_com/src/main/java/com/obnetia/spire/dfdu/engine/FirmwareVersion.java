/*
 * Carries version strings and module flags returned by the native DFDU calls; ModulExist is a bit
 * set read by DFDU_Engine.
 */
package com.obnetia.spire.dfdu.engine;

public class FirmwareVersion {
	public String Controller = "";
	public String IOT = "";
	public String Finisher_C = "";
	public String IIT = "";
	public String IIT_Option = "";
	public String ADF = "";
	public String PrinterName = "";
	public String Temp1 = "";
	public String Temp2 = "";
	public String Temp3 = "";

	public int ModulExist;
	public long errorStatus;
}
