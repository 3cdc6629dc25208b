/*
 * Converts between the XML form of a PrinterIndicator filter and PIFilter objects, in both
 * directions. elementToFilter gathers the text of each operation, host, job, device and user
 * element into lists and takes the text of the first dfeClient element. filterToElement writes
 * those values back as child elements of a new filter element, putting a newline text node before
 * each child and one after the last. The two methods are symmetric only in content, not in element
 * order.
 */
package com.obnetia.brisque.server.pindicator;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.Logger;
import com.obnetia.brisque.server.shared.XMLRegistry;
import com.obnetia.brisque.server.shared.pindicator.PIFilter;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * An extension of the XMLRegistry class 
 * for the PrinterIndicator server.
 */
public class PIRegistry extends XMLRegistry
{
	/**
	 * Constructs a registry with a reference to the 
	 * logger of the server object. 
	 */
	public PIRegistry(Logger logger)
	{
		super(logger);
	}	
	
	/**
	 * Converts an XML element into a PIFilter object
	 * and returns it to the caller.
	 * 
	 * @param filter the XML element whose values should be converted.
	 */
	public Filter elementToFilter(Element filter) 
	{
		// getElementsByTagName matches descendants at any depth, in document order, so same-named
		// elements nested deeper inside the filter are collected too.
		NodeList operList	= filter.getElementsByTagName("operation"); 
		NodeList	hostList	= filter.getElementsByTagName("host");
		NodeList jobList	= filter.getElementsByTagName("job");
		NodeList deviceList = filter.getElementsByTagName("device");
		NodeList dfeList = filter.getElementsByTagName("dfeClient");
		NodeList userList = filter.getElementsByTagName("user");
		
		// There is no list for dfeClient, because only a single value is kept for it.
		Vector operations = new Vector();
		Vector hosts = new Vector();
		Vector jobs	= new Vector();
		Vector devices = new Vector();
		Vector users = new Vector();
		
		int amount = operList.getLength();
		for (int k=0; k<amount; k++)
		{
			// normalize merges adjacent text nodes so that the first child holds the whole text.
			// An empty element has no first child, so getData then throws a NullPointerException.
			// A first child that is not a Text node throws a ClassCastException.
			operList.item(k).normalize();
			Node child = operList.item(k).getFirstChild();	
			operations.add(	((Text)child).getData());
		}

		amount = hostList.getLength();
		for (int k=0; k<amount; k++)
		{
			hostList.item(k).normalize();
			Node child = hostList.item(k).getFirstChild();	
			hosts.add(	((Text)child).getData());
		}

		amount = jobList.getLength();
		for (int k=0; k<amount; k++)
		{
			jobList.item(k).normalize();
			Node child = jobList.item(k).getFirstChild();	
			jobs.add(	((Text)child).getData());
		}
		
		amount = deviceList.getLength();
		for (int k=0; k<amount; k++)
		{
			deviceList.item(k).normalize();
			Node child = deviceList.item(k).getFirstChild();	
			devices.add(	((Text)child).getData());
		}
		
		amount = userList.getLength();
		for (int k=0; k<amount; k++)
		{
			userList.item(k).normalize();
			Node child = userList.item(k).getFirstChild();	
			users.add(	((Text)child).getData());
		}					
		
		// Only the first dfeClient element is read, and any later ones are ignored. If there is
		// none, item(0) returns null and this line throws a NullPointerException.
		dfeList.item(0).normalize();
		Node child = dfeList.item(0).getFirstChild();	
		String dfeClient =	((Text)child).getData();		
		
		// The arguments must follow PIFilter's constructor order, in which hosts come before jobs
		// and dfeClient comes before users.
		return new PIFilter(operations, hosts, jobs, devices, dfeClient, users);
	}


	/**
	 * Converts the filter object to an xml element
	 * and returns the filter.
	 */
	public Element filterToElement(Document document, Filter f)
	{
		Node child = null;
		PIFilter filter;
		
		// A missing filter is serialized from a PIFilter built with the no-argument constructor,
		// so callers still get a filter element.
		if (f == null)
		{
			filter = new PIFilter();		
		}		
		else
		{
			// Any Filter that is not a PIFilter fails here with a ClassCastException.
			filter = (PIFilter) f;
		}		
		
		Element newFilter = document.createElement("filter");
		Element el;
	
		// Jobs are written before hosts, the reverse of the read order. This is harmless because
		// elementToFilter finds elements by tag name, not by position.
		for (int i=0; i<filter.operations.size(); i++)
		{
			// The newline text nodes only lay the XML out readably, and elementToFilter skips them
			// because it looks up elements by name. For example, operation "print" with dfeClient
			// "d1" gives: newline, an operation element holding print, newline, a dfeClient
			// element holding d1, newline.
			child = document.createTextNode("\n");
			newFilter.appendChild(child);			
			el = document.createElement("operation");
			child = document.createTextNode((String)(filter.operations).get(i));
			el.appendChild(child);	
			newFilter.appendChild(el);		
		}

		for (int i=0; i<filter.jobs.size(); i++)
		{
			child = document.createTextNode("\n");
			newFilter.appendChild(child);			
			el = document.createElement("job");
			child = document.createTextNode((String)(filter.jobs).get(i));
			el.appendChild(child);	
			newFilter.appendChild(el);		
		}			
	
		for (int i=0; i<filter.hosts.size(); i++)
		{
			child = document.createTextNode("\n");
			newFilter.appendChild(child);			
			el = document.createElement("host");
			child = document.createTextNode((String)(filter.hosts).get(i));
			el.appendChild(child);	
			newFilter.appendChild(el);		
		}

		for (int i=0; i<filter.devices.size(); i++)
		{
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("device");
			child = document.createTextNode((String)(filter.devices).get(i));
			el.appendChild(child);	
			newFilter.appendChild(el);		
		}		

		for (int i=0; i<filter.users.size(); i++)
		{
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("user");
			child = document.createTextNode((String)(filter.users).get(i));
			el.appendChild(child);	
			newFilter.appendChild(el);		
		}		

		// dfeClient is always written exactly once, even when every list is empty, so that
		// elementToFilter's item(0) finds it on read-back.
		child = document.createTextNode("\n");
		newFilter.appendChild(child);
		el = document.createElement("dfeClient");				
		child = document.createTextNode(filter.dfeClient);		
		el.appendChild(child);	
		newFilter.appendChild(el);		

		// A trailing newline puts the closing filter tag on its own line.
		child = document.createTextNode("\n");
		newFilter.appendChild(child);		

		return newFilter;  
	}

}
