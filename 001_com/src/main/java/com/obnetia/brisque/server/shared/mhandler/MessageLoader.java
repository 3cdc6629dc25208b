package com.obnetia.brisque.server.shared.mhandler;

import com.obnetia.brisque.javaFE.connector.shared.ConnectorDialogRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.server.mhandler.MHServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * The message handler's agent for the message viewers (bound as "MessageLoaderAgent"): it loads
 * the logged messages that pass a filter, keeps each user's saved filters, and lists the
 * operations.
 */
public class MessageLoader extends UnicastRemoteObject implements ConnectorDialogRmiInterface
{
	/**
	 * The operations are described by the .ans files of this folder.
	 */
	static final String OPERATIONS_HOME = "/eltezo/version/dlg_def/";
	private static final String FILTERS_EXT = ".filters";

	private MHServer m_server;

	public MessageLoader(MHServer server) throws RemoteException
	{
		m_server = server;
	}

	public ParamsInterface load(ParamsInterface params) throws RemoteException
	{
		MHConnectorParams p = (MHConnectorParams)params;
		try
		{
			// Any other operation is a filter change and goes to save.
			if (MHConnectorParams.LOADMESSAGES.equals(p.operation))
				p.messages = loadMessages(p.filter);
			else if (MHConnectorParams.LOADFILTERS.equals(p.operation))
				p.filters = loadFilters(p.id);
			else if (MHConnectorParams.LOADOPERATIONS.equals(p.operation))
				p.operations = loadOperations();
			else
				return save(params);
		}
		catch (RemoteException ex)
		{
			// Passed on as is; save has already logged it.
			throw ex;
		}
		catch (Exception ex)
		{
			m_server.log(ex);
			// Other failures are logged and reach the viewer wrapped, with the cause kept.
			throw new RemoteException(ex.getMessage(), ex);
		}
		return p;
	}

	public ParamsInterface save(ParamsInterface params) throws RemoteException
	{
		MHConnectorParams p = (MHConnectorParams)params;
		try
		{
			// Filters match by name: saving replaces any filter of the same name, and deleting
			// removes them all.
			Vector filters = loadFilters(p.id);
			for (int i = filters.size() - 1; i >= 0; i--)
				if (((MHFilter)filters.get(i)).name.equals(p.filter.name))
					filters.remove(i);
			if (MHConnectorParams.SAVEFILTER.equals(p.operation))
				filters.add(p.filter);
			else if (!MHConnectorParams.DELETEFILTER.equals(p.operation))
				throw new IllegalArgumentException("Unknown operation " + p.operation);
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filtersFile(p.id)));
			out.writeObject(filters);
			out.close();
		}
		catch (Exception ex)
		{
			m_server.log(ex);
			throw new RemoteException(ex.getMessage(), ex);
		}
		return p;
	}

	/**
	 * The file of the user's filters, in the filter store directory of the server configuration.
	 */
	private static File filtersFile(String user) throws Exception
	{
		java.util.Properties props = new java.util.Properties();
		FileInputStream in = new FileInputStream(System.getProperty(MHServer.configfile_property));
		props.load(in);
		in.close();
		return new File(props.getProperty(MHServer.mvFilterStorDir_prop).trim(), user + FILTERS_EXT);
	}

	private static Vector loadFilters(String user) throws Exception
	{
		File file = filtersFile(user);
		if (!file.isFile())
			return new Vector();
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try
		{
			return (Vector)in.readObject();
		}
		finally
		{
			in.close();
		}
	}

	private static MVOperation[] loadOperations() throws Exception
	{
		Vector ops = new Vector();
		File[] files = new File(OPERATIONS_HOME).listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			if (!files[i].getName().endsWith(MVOperation.ANS_FILE_EXT))
				continue;
			try
			{
				MVOperation op = MVOperation.createMVOperation(files[i]);
				if (op != null)
					ops.add(op);
			}
			catch (Exception ex)
			{
				// a file that is not an operation is skipped
			}
		}
		return (MVOperation[])ops.toArray(new MVOperation[ops.size()]);
	}

	/**
	 * The messages of the ripro messages file (see MHServer's log format) that pass the filter;
	 * all of them when there is none.
	 */
	private static Vector loadMessages(MHFilter filter) throws Exception
	{
		byte[] content;
		// Only the copy is taken under the lock, so writers wait for the read, not the parsing.
		MHServer.riproFileLock.lock();
		try
		{
			content = new byte[(int)MHServer.raf.length()];
			MHServer.raf.seek(0);
			MHServer.raf.readFully(content);
		}
		finally
		{
			MHServer.riproFileLock.unlock();
		}
		// Day, full English month name, year and 24-hour time, read as GMT.
		SimpleDateFormat format = new SimpleDateFormat("d-MMMMM-yyyy H:mm:ss", Locale.ENGLISH);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		Vector messages = new Vector();
		Vector lines = new Vector();
		// latin1 maps each byte to one char. CR and LF both split, and empty lines drop out.
		StringTokenizer st = new StringTokenizer(new String(content, "latin1"), "\r\n");
		while (st.hasMoreTokens())
		{
			String line = st.nextToken();
			if (line.startsWith(MHServer.msgStart))
			{
				// A start mark drops the lines of a record that never ended.
				lines.clear();
			}
			else if (line.startsWith(MHServer.msgEnd))
			{
				LoadedMessage msg = toMessage(lines, format);
				if (msg != null && accepts(filter, msg))
					messages.add(msg);
			}
			else if (line.startsWith("!"))
			{
				// Record lines carry a leading "!", cut here; other lines are ignored.
				lines.add(line.substring(1));
			}
		}
		return messages;
	}

	/**
	 * A record: application, time, job[user], text lines (the last ends with the end of text
	 * mark), type, button.
	 */
	private static LoadedMessage toMessage(Vector lines, SimpleDateFormat format)
	{
		// Fewer than six lines can't hold every field, so the record is skipped.
		if (lines.size() < 6)
			return null;
		LoadedMessage msg = new LoadedMessage();
		msg.appName = (String)lines.get(0);
		try
		{
			msg.time = format.parse((String)lines.get(1)).getTime();
		}
		catch (Exception ex)
		{
			// An unreadable time gives 0 rather than losing the message.
			msg.time = 0;
		}
		String job = (String)lines.get(2);
		// Without the user mark the whole field is the job name and the user is null.
		int user = job.indexOf(MHServer.user);
		msg.jobName = (user == -1) ? job : job.substring(0, user);
		msg.user = (user == -1) ? null : job.substring(user + MHServer.user.length());
		StringBuffer text = new StringBuffer();
		int i = 3;
		// Text runs from index 3 to before the last two lines, stopping at the first line with the
		// end mark, cut there. 8 lines give indexes 3 to 5.
		for (; i < lines.size() - 2; i++)
		{
			String line = (String)lines.get(i);
			int eom = line.indexOf(MHServer.eom);
			if (text.length() != 0)
				text.append(MHServer.separator);
			text.append(eom == -1 ? line : line.substring(0, eom));
			if (eom != -1)
				break;
		}
		String type = (String)lines.get(lines.size() - 2);
		msg.text = text.toString();
		msg.type = (type.length() == 0) ? 'I' : type.charAt(0);
		msg.button = (String)lines.get(lines.size() - 1);
		msg.path = "";
		msg.host = "";
		return msg;
	}

	private static boolean accepts(MHFilter filter, LoadedMessage msg)
	{
		if (filter == null)
			return true;
		// mTypes lists type letters, so "IW" passes types 'I' and 'W'.
		if (!filter.mTypes.equals("any") && filter.mTypes.indexOf(msg.type) == -1)
			return false;
		return takesPlace(filter.operations, msg.appName)
			&& takesPlace(filter.jobs, msg.jobName)
			&& takesPlace(filter.users, msg.user);
	}

	/**
	 * As a live notification is matched (UpdateHolder.isTakingPlace): the value is in the list
	 * (case ignored), or the list holds "any", or the message has no such value; a filter without
	 * the list doesn't restrict it.
	 */
	private static boolean takesPlace(Vector values, String value)
	{
		if (values == null)
			return true;
		for (int i = 0; i < values.size(); i++)
		{
			String item = (String)values.get(i);
			// A null value passes any list; an empty list passes only messages lacking the value.
			if (value == null || item.equalsIgnoreCase(value) || item.equalsIgnoreCase("any"))
				return true;
		}
		return false;
	}
}
