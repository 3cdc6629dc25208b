package com.obnetia.brisque.server.shared;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The registered listeners of a notification server, kept in an XML file so that they are known
 * again after a restart:
 * <pre>
 * &lt;registry&gt;
 *   &lt;listener host="10.0.0.5" port="4711"&gt;&lt;filter ...&gt;...&lt;/filter&gt;&lt;/listener&gt;
 * &lt;/registry&gt;
 * </pre>
 * Each server says how its filters are written as elements and read back.
 */
public abstract class XMLRegistry
{
	protected Logger logger;
	private File registryFile;

	public XMLRegistry(Logger logger)
	{
		this.logger = logger;
	}

	public abstract Filter elementToFilter(Element filter);

	public abstract Element filterToElement(Document document, Filter filter);

	public void setRegistryFile(String fileName)
	{
		registryFile = new File(fileName);
	}

	/**
	 * Adds a Listener for every record of the registry file (none when there is no file yet).
	 */
	public synchronized void fillElementsVector(Vector listeners)
	{
		try
		{
			Document document = load();
			// Any listener element below the root, at any depth.
			NodeList records = document.getDocumentElement().getElementsByTagName("listener");
			for (int i = 0; i < records.getLength(); i++)
			{
				Element record = (Element)records.item(i);
				// Only the first filter is read; without one the listener gets a null filter.
				Element filter = (Element)record.getElementsByTagName("filter").item(0);
				// A missing or non-numeric port throws and stops the loop. Later records are not
				// added, and earlier ones stay.
				listeners.add(new Listener(logger, record.getAttribute("host"),
					Integer.parseInt(record.getAttribute("port")),
					filter == null ? null : elementToFilter(filter)));
			}
		}
		catch (Exception e)
		{
			// Logged, not thrown; the caller keeps what was added.
			logger.log(e);
		}
	}

	/**
	 * Writes the record of the listener at host:port with its filter, in place of an older one.
	 */
	public synchronized void updateRecord(String host, String port, Filter filter)
	{
		try
		{
			Document document = load();
			// Drops earlier records of this host and port, so each pair has one record.
			remove(document, host, port);
			Element record = document.createElement("listener");
			record.setAttribute("host", host);
			record.setAttribute("port", port);
			record.appendChild(filterToElement(document, filter));
			document.getDocumentElement().appendChild(record);
			save(document);
		}
		catch (Exception e)
		{
			logger.log(e);
		}
	}

	public synchronized void deleteListenerRecord(Listener listener)
	{
		try
		{
			Document document = load();
			// Compared as strings, so the host and port must be written as updateRecord stored
			// them.
			remove(document, listener.getHostAddress(), Integer.toString(listener.getPort()));
			save(document);
		}
		catch (Exception e)
		{
			logger.log(e);
		}
	}

	private static void remove(Document document, String host, String port)
	{
		NodeList records = document.getDocumentElement().getElementsByTagName("listener");
		// Backwards because the NodeList is live and shrinks with each removal.
		for (int i = records.getLength() - 1; i >= 0; i--)
		{
			Element record = (Element)records.item(i);
			if (record.getAttribute("host").equals(host) && record.getAttribute("port").equals(port))
				record.getParentNode().removeChild(record);
		}
	}

	private Document load() throws Exception
	{
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// A missing or empty file gives a new document with an empty registry root.
		if (registryFile.isFile() && registryFile.length() > 0)
			return builder.parse(registryFile);
		Document document = builder.newDocument();
		document.appendChild(document.createElement("registry"));
		return document;
	}

	private void save(Document document) throws Exception
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// The whole file is rewritten on every change.
		transformer.transform(new DOMSource(document), new StreamResult(registryFile));
	}
}
