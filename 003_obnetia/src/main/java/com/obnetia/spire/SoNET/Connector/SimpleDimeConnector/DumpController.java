/*
 * Polls a client directory every three seconds for two marker files and turns their appearance and
 * removal into state changes. A "GuiDump" file switches the connector controller's dump mode on,
 * using the folder named inside it or else the watched directory itself, and removing the file
 * switches dump off. A "GuiTrace" file redirects System.out and System.err to the file or
 * directory it names, and removing it restores the streams captured when this object was built.
 * Two status flags make each call happen only on a transition, not on every poll.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.javabase.utils.ReadEnv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class DumpController implements Runnable
{
	/**
	 * True while GuiDump was present at the last poll, so dumpConfig(true, ...) is sent once per
	 * appearance rather than every three seconds.
	 */
	protected  boolean m_currentDumpStatus = false;
	protected  boolean m_currentTraceStatus = false;
	protected IConnectorController controller = null;
	/**
	 * Captured at construction so that turning tracing off restores the streams in effect then,
	 * not the redirected ones.
	 */
	protected PrintStream defaultOutStream = System.out;
	protected PrintStream defaultErrStream = System.err;

	public DumpController(IConnectorController controller)
	{
		this.controller = controller;
	}

	public void run()
	{
		String currDir = (String) ReadEnv.getEnvVars().get("CLIENT_PATH");
		// An unset CLIENT_PATH falls back to the working directory. A CLIENT_PATH set to empty
		// skips the banner, and the marker files are then looked up by bare name.
		if (currDir == null)
			currDir = ".";
		if (currDir.length() > 0)
		{
			System.out.println("**** DumpController ***");
			System.out.println("*Dump file with name 'GuiDump' must be in directory: "
					+ currDir);
			System.out
					.println("**********Content of the file - full path to dumps **********");
			System.out.println("********************");
		}
		// The loop never exits. An exception from one poll is printed and polling continues.
		while (true)
		{
			try
			{
				checkDump(currDir);
				checkTrace(currDir);
				Thread.sleep(3000);
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Returns null when the file is absent, unreadable or fails to read, "" when it is empty, and
	 * otherwise its text with trailing line breaks removed, e.g. "D:\\dumps\r\n" becomes
	 * "D:\\dumps". Callers treat null as absent and anything else as present.
	 */
	private String getFileContent(String path, String fileName)
	{
		String fileContent = null;
		try
		{
			String absoluteFile = fileName;
			String currDir = path;
			if (currDir.length() > 0)
			{
				// Backslashes become slashes, so "C:\\client" and "GuiDump" join as
				// "C:/client/GuiDump".
				currDir = currDir.replace('\\', '/');
				absoluteFile = currDir + "/" + absoluteFile;
			}
			File f = new File(absoluteFile);
			if (f.exists() && f.canRead())
			{
				FileInputStream bis = new FileInputStream(f);
				int size = bis.available();				
				if (size > 0)
				{
					byte[] b = new byte[size];
					bis.read(b);
					bis.close();
					fileContent = new String(b).replaceAll("[\\r\\n]+$", "");
				}
				else
				{
					bis.close();
					fileContent = "";
				}
			}
		}
		catch (Exception ex)
		{
			fileContent = null;
			ex.printStackTrace();
		}
		return fileContent;
	}

	private void checkDump(String currDir)
	{
		String fileMonitor 	= "GuiDump";
		String dumpFolder 	= getFileContent(currDir, fileMonitor);
		if (dumpFolder != null)
		{
			if (m_currentDumpStatus)
				return;
			// An empty GuiDump file means dump into the watched directory itself.
			if (dumpFolder.length() == 0)
				dumpFolder = currDir.replace('\\', '/');
			controller.dumpConfig(true, dumpFolder);
			m_currentDumpStatus = true;
		}
		else
		{
			if (!m_currentDumpStatus)
				return;
			controller.dumpConfig(false, null);
			m_currentDumpStatus = false;
		}
	}

	private void checkTrace(String currDir)
	{
		String fileMonitor = "GuiTrace";
		String traceFile = getFileContent(currDir, fileMonitor);
		if (traceFile != null)
		{
			if (m_currentTraceStatus)
				return;
			SetTrace(true, traceFile);
			m_currentTraceStatus = true;
		}
		else
		{
			if (!m_currentTraceStatus)
				return;
			SetTrace(false, null);
			m_currentTraceStatus = false;
		}
	}
	
	private void SetTrace(boolean isOpen, String filePath)
	{
		try
		{
			if (isOpen)
			{
				File trace = new File(filePath);
				// A path naming an existing directory gets GuiTrace.log appended. Any other path
				// is opened as the file itself, and FileOutputStream truncates it.
				if (trace.exists() && trace.isDirectory())
				{
					filePath = filePath + "/GuiTrace.log";
					trace = new File(filePath);					
				}
				PrintStream out_err_console = new PrintStream(new FileOutputStream(trace));			
				System.setOut(out_err_console);
				System.setErr(out_err_console);
			}
			else
			{
				System.setOut(defaultOutStream);
				System.setErr(defaultErrStream);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
