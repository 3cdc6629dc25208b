package com.obnetia.spire.javabase.resourcesparserutils;

import java.util.ArrayList;

/**
*
* 
* WidgetInfoExtended - extends WidgetInfo class. Contains attributes of the resources items to filter them
*/
public class WidgetInfoExtended extends WidgetInfo 
{
	/**
	 * Filter attributes kept in the order ATTR1, ATTR2, ...
	 */
	private ArrayList attributes = new ArrayList();
	
/**
* The constructor
*/
	public WidgetInfoExtended(String name, Object jtValue) {
		super(name, jtValue);
	}

	/**
	 * 	Add attribute value  
	 *
	 * @param  attr - attribute value
	 */
		public void addAtrribute(String attr)
		{ 
			attributes.add(attr);
		}

	/**
	 * 	Get attribute value at index  
	 *
	 * @param  index 
	 */
		public String getAttribute(int index)
		{ 
			// Throws IndexOutOfBoundsException when index is not below getAttributesCount().
			return attributes.get(index).toString();
		}

	/**
	 * 	Returns attributes count 
	 */
		public int getAttributesCount()
		{ 
			return attributes.size();
		}

}
