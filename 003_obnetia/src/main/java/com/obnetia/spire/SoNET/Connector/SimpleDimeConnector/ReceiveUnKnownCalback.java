/*
 * Counts responses handed to it and, when the connector config names a folder at
 * CONFIG\RESPONSEUNKNOWN\DUMPFOLDER, writes each response there. The running count prefixes every
 * file name, so successive dumps get distinct names.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.io.File;

public class ReceiveUnKnownCalback implements IReceiveCalback
{
	protected String m_strCalbackID = null;
	protected String m_strDumpFolder = null;
	/**
	 * Increments even when no folder is set, so the file numbering reflects every response
	 * received.
	 */
	protected int m_iUnKnownCounter = 0;

	/**
	 * Konstructor
	 * @param config - DataGroup
	 */
	public ReceiveUnKnownCalback(IDataGroup config)
	{
		m_strCalbackID = "CalbakcUnknown";

		IDataParam dumpFolder = config
				.GetParamByRelPath("CONFIG\\RESPONSEUNKNOWN\\DUMPFOLDER");
		if (dumpFolder != null)
		{
			m_strDumpFolder = dumpFolder.getStringValue();
		}
	}

	/**
	 * Counts and dumps an unknown response
	 * @param result - response Doc
	 */
	public void Calback(IDataDoc result)
	{
		m_iUnKnownCounter++;
		Dump(result);
	}

	/**
	 * Get Calback ID
	 */
	public String GetCalbackID()
	{

		return m_strCalbackID;
	}

	private void Dump(IDataDoc dataDoc)
	{

		if (m_strDumpFolder != null)
		{
			try
			{
				String strDumpFile = "UnKnown.xml";
				IDataParam resID = dataDoc
						.GetParamByRelPath("BODY\\RESPONSE\\RESPONSEID");
				if (resID != null)
				{
					// For example, counter 3 and response ID "a\\b\\R42" give
					// "3_R42_UnKnownRes.xml" in the dump folder; without an ID, the name is
					// "3_UnKnown.xml".
					strDumpFile = toFileNamePart(resID.getStringValue()) + "_UnKnownRes.xml";
				}
				dataDoc.toFile(m_strDumpFolder + "/"
						+ Integer.toString(m_iUnKnownCounter) + "_"
						+ strDumpFile);
			} catch (Exception ex)
			{
				System.out.println(ex);
			}
		}
	}

	/**
	 * Keeps only the last path component, treating backslashes as separators too. Null passes
	 * through as null.
	 */
	private static String toFileNamePart(String value)
	{
		if (value == null)
			return null;
		return new File(value.replace('\\', '/')).getName();
	}

}
