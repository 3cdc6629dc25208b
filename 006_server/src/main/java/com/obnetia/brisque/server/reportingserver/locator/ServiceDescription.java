package com.obnetia.brisque.server.reportingserver.locator;

import java.util.Iterator;
import java.util.jar.Attributes;

/**
 * The <code>ServiceDescription</code> class belongs to the encapsulated information about
 * the service that has being advertised in the network. 
 * The information contains the mandatory name, url and additional attributes that can contain the string values.    
 *   
 */
public class ServiceDescription {
	/**
	 * Attributes keys must be valid attribute names, so setAttribute rejects names that
	 * Attributes.Name would reject.
	 */
	Attributes attrs = new Attributes();
	String name;
	String url;

	public ServiceDescription(String name, String url) {
		this.name = name;
		this.url = url;
	}
	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}
	public void setAttribute(String name, String value) {
		attrs.putValue(name, value);
	}
	/**
	 * The array length is fixed from size() before iterating, so the map must not change while
	 * this runs.
	 */
	public String[] getAttributeNames() {
		String[] names = new String[attrs.size()];
		int i=0;
		Iterator it = attrs.keySet().iterator();
		while(it.hasNext()) {
			names[i++] = it.next().toString();
		}
		return names;
	}
	public int getAttributesSize(){
		return attrs.size();
	}
	/**
	 * Returns null when no attribute of that name was set.
	 */
	public String getValue(String name) {
		return attrs.getValue(name);
	}
}
