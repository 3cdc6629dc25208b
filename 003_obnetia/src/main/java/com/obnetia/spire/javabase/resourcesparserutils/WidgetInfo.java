package com.obnetia.spire.javabase.resourcesparserutils;

/**
*
* 
* WidgetInfo - The class contains the display 
* string and appropriate internal value  
*/

public class WidgetInfo 
{
	/**
	 * Display string; toString returns it, so list widgets show this text.
	 */
	public String m_name;
	/**
	 * Internal value sent for this choice.
	 */
	public Object m_jtValue;

/**
* The constructor
*/
	public WidgetInfo(String name, Object jtValue)
	{
		m_name = name;
		m_jtValue = jtValue;
	}

/**
 * 	Returns string representation of this widget
 *
 * @return widget display name
 */
	public String toString()
	{
		
		return m_name;
	}

/**
 * 	Returns value  
 *
 * @return value
 */
	public Object getValue()
	{
		return(m_jtValue);
	}

}
