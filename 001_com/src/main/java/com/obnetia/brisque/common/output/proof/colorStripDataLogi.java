package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.colorStripJNI.colorStripJNI;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Client side holder of the color strips of the server, loaded through the connector.
 */
public class colorStripDataLogi
{
	/**
	 * Made up front so that on failure data is not null and getColorStrips returns null instead of
	 * throwing.
	 */
	private ColorStripData data = new ColorStripData();

	public colorStripDataLogi(BConnector connector)
	{
		try
		{
			// The returned command, run on the server, replaces the one sent.
			data = (ColorStripData)connector.execute(data, "Exp");
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * The color strip names; null when the server could not be asked.
	 */
	public String [] getColorStrips()
	{
		return data.colorStrips;
	}

	/**
	 * Command run on the server that reads the color strips.
	 */
	static class ColorStripData implements ExecutionInterface
	{
		String [] colorStrips;

		public void execute() throws Exception
		{
			colorStrips = new colorStripJNI().getColorStrips();
		}
	}
}
