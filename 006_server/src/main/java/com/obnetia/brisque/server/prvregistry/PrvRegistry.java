package com.obnetia.brisque.server.prvregistry;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.Logger;
import com.obnetia.brisque.server.shared.XMLRegistry;
import com.obnetia.brisque.server.shared.prvregistry.PrvFilter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class PrvRegistry extends XMLRegistry
{

	public PrvRegistry(Logger logger)
	{
		super(logger);
	}

	/**
	 * Converts an XML element into a PrvFilter object
	 * and returns it to the caller.
	 *
	 * @param filter the XML element whose values should be converted.
	 */
	public Filter elementToFilter(Element filter)
	{
		// Only the first user element is read, and it must exist and contain text, otherwise this
		// throws.
		NodeList userIdList = filter.getElementsByTagName("user"); 
		userIdList.item(0).normalize();
		Node child = userIdList.item(0).getFirstChild();
		String user = ((Text)child).getData();
		return new PrvFilter(user);
	}


	/**
	 * Converts the filter object to an xml element
	 * and returns the filter.
	 */
	public Element filterToElement(Document document, Filter f)
	{
		// Unlike PIRegistry, a null filter here causes a NullPointerException when getUser is
		// called below.
		PrvFilter filter = (PrvFilter) f;

		Element newFilter = document.createElement("filter");
		Node child = document.createTextNode("\n");
		newFilter.appendChild(child);

		Element el = document.createElement("user");
		child = document.createTextNode(filter.getUser());
		el.appendChild(child);	

		// No newline text node follows the user element, so the closing tag sits on the same line.
		newFilter.appendChild(el);
		return newFilter;  
	}
}
