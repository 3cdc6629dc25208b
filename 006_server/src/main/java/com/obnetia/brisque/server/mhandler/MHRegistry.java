/*
 * Converts message-handler filters between DOM `filter` elements and `MHFilter` objects.
 * `elementToFilter` collects the text of the repeated child tags into vectors and reads the single
 * `date`, `msgtype` and `dfeClient` values. `filterToElement` writes those values back as child
 * elements in a fixed order, with newline text nodes between them. Any `msgtype` text that is read
 * is dropped in favour of `IWQE`.
 */
package com.obnetia.brisque.server.mhandler;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.Logger;
import com.obnetia.brisque.server.shared.XMLRegistry;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class MHRegistry extends XMLRegistry {

	public MHRegistry(Logger logger) {
		super(logger);
	}

	/**
	 * `getElementsByTagName` matches descendants at any depth, so the order of tags in the source
	 * does not matter. The element must contain at least one `date` and one `dfeClient` element,
	 * each with text. Otherwise `item(0)` or `getData` throws `NullPointerException`.
	 */
	public Filter elementToFilter(Element filterEl) {
		int amount = 0;
		MHFilter filter = null;
		NodeList operList = filterEl.getElementsByTagName("operation");
		NodeList hostList = filterEl.getElementsByTagName("host");
		NodeList jobList = filterEl.getElementsByTagName("job");
		NodeList deviceList = filterEl.getElementsByTagName("device");
		NodeList mTypeList = filterEl.getElementsByTagName("text");
		NodeList typeList = filterEl.getElementsByTagName("msgtype");
		NodeList dateList = filterEl.getElementsByTagName("date");
		NodeList dfeList = filterEl.getElementsByTagName("dfeClient");
		NodeList userList = filterEl.getElementsByTagName("user");
		String type = null;

		// Only the first `date` element is used, and its first child must be a `Text` node.
		String date = ((Text) dateList.item(0).getFirstChild()).getData();
		// `msgtype` may be empty: `getFirstChild` then returns null, and the null check skips
		// reading it.
		Text textNode = ((Text) typeList.item(0).getFirstChild());
		if (textNode != null)
			type = textNode.getData();
		// the stored message type is always replaced by IWQE
		type = "IWQE";

		Vector operations = new Vector();
		Vector hosts = new Vector();
		Vector texts = new Vector();
		Vector jobs = new Vector();
		Vector devices = new Vector();
		Vector users = new Vector();

		amount = operList.getLength();
		for (int k = 0; k < amount; k++) {
			// `normalize` merges adjacent text nodes, so the first child holds the whole value,
			// not just a fragment. An empty element has no child, and `getData` on null throws.
			// The same pattern repeats for each list below.
			operList.item(k).normalize();
			Node child = operList.item(k).getFirstChild();
			operations.add(((Text) child).getData());
		}

		amount = hostList.getLength();
		for (int k = 0; k < amount; k++) {
			hostList.item(k).normalize();
			Node child = hostList.item(k).getFirstChild();
			hosts.add(((Text) child).getData());
		}

		amount = mTypeList.getLength();
		for (int k = 0; k < amount; k++) {
			mTypeList.item(k).normalize();
			Node child = mTypeList.item(k).getFirstChild();
			texts.add(((Text) child).getData());
		}

		amount = jobList.getLength();
		for (int k = 0; k < amount; k++) {
			jobList.item(k).normalize();
			Node child = jobList.item(k).getFirstChild();
			jobs.add(((Text) child).getData());
		}

		amount = deviceList.getLength();
		for (int k = 0; k < amount; k++) {
			deviceList.item(k).normalize();
			Node child = deviceList.item(k).getFirstChild();
			devices.add(((Text) child).getData());
		}

		amount = userList.getLength();
		for (int k = 0; k < amount; k++) {
			userList.item(k).normalize();
			Node child = userList.item(k).getFirstChild();
			users.add(((Text) child).getData());
		}

		// Only the first `dfeClient` element is read, and any further ones are ignored.
		dfeList.item(0).normalize();
		Node child = dfeList.item(0).getFirstChild();
		String dfeClient = ((Text) child).getData();

		// The three attributes come straight from the element. The vectors keep document order,
		// and each holds one string per matching tag.
		filter = new MHFilter(filterEl.getAttribute("name"), filterEl
				.getAttribute("dateAttr"), filterEl.getAttribute("textAttr"),
				date, type, operations, hosts, texts, jobs, devices, dfeClient,
				users);
		return filter;
	}

	/**
	 * `currFilter` must be an `MHFilter`, or the cast throws `ClassCastException`. The elements
	 * are appended in this order: operations, jobs, texts, hosts, devices, users, msgtype, date,
	 * dfeClient. A `"\n"` text node precedes each one, and one more closes the list. For example,
	 * a filter with operations `a` and `b` and empty other lists yields: newline, `operation a`,
	 * newline, `operation b`, newline, `msgtype`, newline, `date`, newline, `dfeClient`, newline.
	 */
	public Element filterToElement(Document document, Filter currFilter) {
		Node child = null;

		MHFilter filter = (MHFilter) currFilter;

		Element newFilter = document.createElement("filter");
		newFilter.setAttribute("name", filter.name);
		newFilter.setAttribute("dateAttr", filter.dateAttr);
		newFilter.setAttribute("textAttr", filter.textAttr);

		// create operations
		Element el;
		for (int i = 0; i < filter.operations.size(); i++) {
			// The newline nodes are siblings of the value elements, not inside them.
			// `elementToFilter` therefore still reads each value from its element's own text
			// child.
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("operation");
			child = document.createTextNode((String) filter.operations.get(i));
			el.appendChild(child);
			newFilter.appendChild(el);
		}

		// create jobs
		for (int i = 0; i < filter.jobs.size(); i++) {
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("job");
			child = document.createTextNode((String) filter.jobs.get(i));
			el.appendChild(child);
			newFilter.appendChild(el);
		}

		// create texts
		for (int i = 0; i < filter.texts.size(); i++) {
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("text");
			child = document.createTextNode((String) filter.texts.get(i));
			el.appendChild(child);
			newFilter.appendChild(el);
		}

		// create hosts
		for (int i = 0; i < filter.hosts.size(); i++) {
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("host");
			child = document.createTextNode((String) filter.hosts.get(i));
			el.appendChild(child);
			newFilter.appendChild(el);
		}

		// create devices
		for (int i = 0; i < filter.devices.size(); i++) {
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("device");
			child = document.createTextNode((String) filter.devices.get(i));
			el.appendChild(child);
			newFilter.appendChild(el);
		}

		// create Users
		for (int i = 0; i < filter.users.size(); i++) {
			child = document.createTextNode("\n");
			newFilter.appendChild(child);
			el = document.createElement("user");
			child = document.createTextNode((String) filter.users.get(i));
			el.appendChild(child);
			newFilter.appendChild(el);
		}

		// create msgtype
		child = document.createTextNode("\n");
		newFilter.appendChild(child);
		el = document.createElement("msgtype");
		// `mTypes` is written as stored, but reading this element back always yields `IWQE`.
		child = document.createTextNode(filter.mTypes);
		el.appendChild(child);
		newFilter.appendChild(el);

		// create date
		child = document.createTextNode("\n");
		newFilter.appendChild(child);
		el = document.createElement("date");
		child = document.createTextNode(filter.date);
		el.appendChild(child);
		newFilter.appendChild(el);

		// create dfeClient
		child = document.createTextNode("\n");
		newFilter.appendChild(child);
		el = document.createElement("dfeClient");
		child = document.createTextNode(filter.dfeClient);
		el.appendChild(child);
		newFilter.appendChild(el);

		// The final newline leaves the closing tag on its own line.
		child = document.createTextNode("\n");
		newFilter.appendChild(child);

		return newFilter;
	}
}
