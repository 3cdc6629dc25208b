/*
 * Runs an external command on the server in one of four modes chosen by type, and carries the exit
 * value and any captured output back in its fields. Each static helper fills a new command with
 * either a command string or an argument array, sends it through the connector to "BAppServer",
 * and reads fields from the object that comes back. exitValue is preset to -1, which is what the
 * helpers return when there is no connector or the remote call throws.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;

public class BCmdExec implements ExecutionInterface {

	/**
	 * EXEC only starts the process, EXEC_AND_WAIT stores what BUtils.execAndWait returns, and the
	 * two output modes capture stdout, or stdout and stderr.
	 */
	public static final int EXEC                  = 0;
	public static final int EXEC_AND_WAIT         = 1;
	public static final int EXEC_AND_GET_OUTPUT   = 2;
	public static final int EXEC_AND_GET_OUTPUT_AND_ERROR = 3;

	public int      type;
	public String   command;
	/**
	 * Used only when command is null, since command is checked first in every mode.
	 */
	public String[] cmdarray;
	public String[] envp;
	public File     dir;
	public String   out;
	public String   err;
	/**
	 * Filled instead of out when EXEC_AND_GET_OUTPUT runs with cmdarray.
	 */
	public String[] outarray;
	public int      exitValue;

	public void execute() {
		// Reset first so that an unknown type leaves -1.
		exitValue = -1;
		switch (type) {
			case EXEC: 
			{
				Process p = (
					command != null ?
					BUtils.exec(command, envp, dir) :
					BUtils.exec(cmdarray, envp, dir));
				// Here 0 only means that a Process was returned, not that the command succeeded.
				exitValue = (p != null ? 0 : -1);
				break;
			}
			case EXEC_AND_WAIT: 
				exitValue = (
					command != null ?
					BUtils.execAndWait(command, envp, dir) :
					BUtils.execAndWait(cmdarray, envp, dir));
				break;
			case EXEC_AND_GET_OUTPUT:
				if(command != null) {
					out = BUtils.execAndGetOutput(command);
					// A null output gives -1; any non-null output, even an empty one, gives 0.
					exitValue = (out != null ? 0 : -1);
				}
				else {
					outarray = BUtils.execAndGetOutput(cmdarray);
					exitValue = (outarray != null ? 0 : -1);
				}
				break;
			case EXEC_AND_GET_OUTPUT_AND_ERROR:
			{
				StringBuffer sbout = new StringBuffer();
				StringBuffer sberr = new StringBuffer();
				// This mode reads only command, never cmdarray, envp or dir; out and err stay null
				// when -1 is returned.
				exitValue = BUtils.execAndGetOutput(command, sbout, sberr);
				if (exitValue != -1) {
					out = sbout.toString();
					err = sberr.toString();
				}
				break;
			}
		}
	}

	/**
	 * Starts command on the server without waiting and returns 0 if a process was started, -1
	 * otherwise.
	 */
	public static int exec(BConnector connector, String command, String[] envp, File dir) {
		if (connector == null) {
			return -1;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC;
		cmd.command  = command;
		cmd.envp     = envp;
		cmd.dir      = dir;
		cmd.exitValue = -1;
		try {
			// connector.execute returns the command after it ran remotely; if it throws, cmd is
			// still the local object and -1 is returned.
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.exitValue;
	}

	public static int exec(BConnector connector, String command, String[] envp) {
		return exec(connector,command, envp, null);
	}

	public static int exec(BConnector connector, String command) {
		return exec(connector,command, null, null);
	}

	public static int exec(BConnector connector, String[] cmdarray, String[] envp, File dir) {
		if (connector == null) {
			return -1;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC;
		cmd.cmdarray = cmdarray;
		cmd.envp     = envp;
		cmd.dir      = dir;
		cmd.exitValue = -1;
		try {
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.exitValue;
	}

	public static int exec(BConnector connector, String[] cmdarray, String[] envp) {
		return exec(connector, cmdarray, envp, null);
	}

	public static int exec(BConnector connector, String[] cmdarray) {
		return exec(connector, cmdarray, null, null);
	}

	/**
	 * Returns whatever BUtils.execAndWait produced on the server, or -1 if there is no connector
	 * or the call fails.
	 */
	public static int execAndWait(BConnector connector, String command, String[] envp, File dir) {
		if (connector == null) {
			return -1;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC_AND_WAIT;
		cmd.command  = command;
		cmd.envp     = envp;
		cmd.dir      = dir;
		cmd.exitValue = -1;
		try {
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.exitValue;
	}

	public static int execAndWait(BConnector connector, String command, String[] envp) {
		return execAndWait(connector, command, envp, null);
	}

	public static int execAndWait(BConnector connector, String command) {
		return execAndWait(connector, command, null, null);
	}

	public static int execAndWait(BConnector connector, String[] cmdarray, String[] envp, File dir) {
		if (connector == null) {
			return -1;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC_AND_WAIT;
		cmd.cmdarray = cmdarray;
		cmd.envp     = envp;
		cmd.dir      = dir;
		cmd.exitValue = -1;
		try {
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.exitValue;
	}

	public static int execAndWait(BConnector connector, String[] cmdarray, String[] envp) {
		return execAndWait(connector, cmdarray, envp, null);
	}

	public static int execAndWait(BConnector connector, String[] cmdarray) {
		return execAndWait(connector, cmdarray, null, null);
	}

	/**
	 * Returns null when there is no connector, the call fails, or the server produced no output.
	 */
	public static String execAndGetOutput(BConnector connector, String command) {
		if (connector == null) {
			return null;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC_AND_GET_OUTPUT;
		cmd.command  = command;
		cmd.exitValue = -1;
		try {
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.out;
	}

	/**
	 * The remote stdout and stderr are appended to the caller's buffers, not replacing them;
	 * nothing is appended when those fields come back null.
	 */
	public static int execAndGetOutput(BConnector connector, String command, StringBuffer out, StringBuffer err) {
		if (connector == null) {
			return -1;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC_AND_GET_OUTPUT_AND_ERROR;
		cmd.command  = command;
		cmd.exitValue = -1;
		try {
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		if (cmd.out != null) {
			out.append(cmd.out);
		}
		if (cmd.err != null) {
			err.append(cmd.err);
		}
		return cmd.exitValue;
	}

	/**
	 * Returns the outarray of the executed command, or null when there is no connector, the call
	 * fails, or no output came back.
	 */
	public static String[] execAndGetOutput(BConnector connector, String[] cmdarray) {
		if (connector == null) {
			return null;
		}
		BCmdExec cmd = new BCmdExec();
		cmd.type     = EXEC_AND_GET_OUTPUT;
		cmd.cmdarray = cmdarray;
		cmd.exitValue = -1;
		try {
			cmd = (BCmdExec) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.outarray;
	}
}
