package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

/**
 * This class implements very useful functionality of
 * complex objects unattached to NES object
 * 
 *
 */
public abstract class ComplexObject implements Serializable
{
	protected static String OBJECTS_PACKAGE = "com.obnetia.spire.javabase.datasource.DataDocObjects.";
	
	static ResourceBundle m_resourceBundle;
	
	/**
	 * Loaded once per class load using the default locale; a missing bundle makes class
	 * initialisation fail.
	 */
	static
	{
		Locale locale=null;
		
			locale = Locale.getDefault();
		
		
		m_resourceBundle =
			ResourceBundle.getBundle(OBJECTS_PACKAGE + "lang.DataDocObjectsRes", locale);
		
	}
	
	/**
	 * Returns the key itself when there is no entry for it or the lookup fails.
	 */
	protected static String translate(String key)
	{
		String res = "";
		try
		{
			res = m_resourceBundle.getString(key);
		}
		catch (Exception ex)
		{
			res = key;
		}
		return res;
	}
	

	protected IDataGroup m_sourceGroup;

	/**
	 *  Construct empty ComplexObject
	 */
	public ComplexObject()
	{
		super();
	}

	/**
	 *  Construct new ComplexObject from another complex object
	 */
	public ComplexObject(ComplexObject obj)
	{
		if (obj == null)
		{
			return;
		}
		// Copies the group only when both objects are of exactly the same class; if cloning fails
		// the group is left null.
		if (obj.getClass().equals(this.getClass()) && obj.m_sourceGroup != null)
		{
			try
			{
				m_sourceGroup = DataDocUtils.cloneIDataGroup(obj.m_sourceGroup);
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * Initialize Complex object from IDataGroup. If group has invalid type (type isn't equal to Class name), then  
	 * throws ComplexObjException.
	 * @param group - source IDataGroup
	 * @throws ComplexObjException
	 */
	public void initData(IDataGroup group) throws ComplexObjException
	{
		// The group is stored before the check; isValidType clears it again if the type does not
		// match.
		m_sourceGroup = group;
		isValidType();
	}
	
	/**
	 * Initialize Complex object from IDataGroup. If group has invalid type (type isn't equal to Class name), then  
	 * throws ComplexObjException.
	 * @param group - source IDataGroup
	 * @param fastInit - flag of partial initialization, ignored here
	 * @throws ComplexObjException
	 */
	public void initData(IDataGroup group, boolean fastInit) throws ComplexObjException
	{
		initData(group);
		
	}

	
	/**
	 * Create new source group with given name and the class name as group type
	 * @throws ParserConfigurationException 
	 *  
	 */
	public void initData(String name) throws ParserConfigurationException
	{
		String className = this.getClass().getName();
		//just last word in type
		int idx = className.lastIndexOf('.');
		// Keeps only the simple class name, e.g. "a.b.ColorInfo" becomes "ColorInfo", which is the
		// type isValidType later expects.
		className = className.substring(idx + 1);
		m_sourceGroup = DataDocUtils.createIDataGroup(name, className);
	}

	/**
	 * Return IDataGroup representation of this object
	 * @return IDataGroup
	 */
	public IDataGroup toIDataGroup()
	{
		// Returns the live source group, not a copy.
		return m_sourceGroup;
	}

	/**
	 * Compares two complex objects by string form of their source groups.
	 * @param obj  second complex object.
	 * @return return true if objects are equal else return false.
	 */
	public boolean equals(Object obj)
	{

		boolean result = false;

		// Compares the text of the two groups, so a subclass can be equal to another subclass
		// whose group text is the same; two objects without groups are never equal.
		if (obj != null && obj instanceof ComplexObject) {
			ComplexObject info = (ComplexObject) obj;

			if (m_sourceGroup != null && info.toIDataGroup() != null) {
				//primitive realization 
				String currStr = m_sourceGroup.toString();
				String otherStr = info.toIDataGroup().toString();
				result = currStr.equals(otherStr);
			}
		}
		
		return result;
	}

	/**
	 * Compare group and class types
	 * @return void or throw ComplexObjException in case if group has invalid type
	 */
	protected void isValidType() throws ComplexObjException
	{
		String className = this.getClass().getName();
		// Throws NullPointerException when there is no source group or the group type is null.
		String groupType = m_sourceGroup.getGroupType();

		//just last word in type
		int idx = className.lastIndexOf('.');
		className = className.substring(idx + 1);
		if (groupType.equals(className) == false)
		{
			// On a mismatch the group is cleared so that the object holds no group of the wrong
			// type.
			m_sourceGroup = null;
			throw new ComplexObjException(className, groupType);
		}
	}

	/**
	 * Return String value of parameter
	 * @param paramName - name of parameter
	 * @return String value of parameter or null if param is absent
	 */
	public String getStringParam(String paramName)
	{
		String result = null;
		try
		{
			// Every typed getter turns an absent parameter, a missing group or a conversion error
			// into null.
			IDataParam param = m_sourceGroup.getIDataParamByName(paramName);
			if (param != null)
			{
				result = param.getStringValue();
			}
		}
		catch (Exception ex)
		{
			result = null;
		}
		return result;
	}

	/**
	 * Set value of String parameter
	 * @param paramName - String name of parameter
	 * @param value - new value of parameter
	 */
	public void setStringParam(String paramName, String value)
	{
		setParamValue(paramName, value);
	}

	/**
	 * Return value of Integer parameter
	 * @param paramName - name of parameter
	 * @return - value or null if parameter absent
	 */
	public Integer getIntParam(String paramName)
	{
		Integer result = null;
		try
		{
			IDataParam param = m_sourceGroup.getIDataParamByName(paramName);
			if (param != null)
			{
				result = new Integer(param.getIntValue());
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}

	/**
	 * Set value of parameter paramName to value
	 * @param paramName - name of parameter
	 * @param value - new value of parameter
	 */
	public void setIntParam(String paramName, Integer value)
	{
		setParamValue(paramName, value);
	}

	protected boolean setParamValue(String paramName, Object value)
	{
		boolean bRes = false;

		try
		{
			// The old parameter is always deleted first, so a null value removes the parameter and
			// a non-null value replaces it.
			m_sourceGroup.deleteIDataParamByName(paramName);
			if (value == null)
			{
				bRes = true;
			}
			else
			{
				IDataParam param = m_sourceGroup.addIDataParam(paramName, "");
				param.setObjectValue(value);
				bRes = true;
			}
		}
		catch (Exception ex)
		{
			// False when there is no source group or a write fails; the caller setters ignore this
			// result.
			bRes = false;
		}
		return bRes;
	}
	
	/**
	 * Return value of float parameter paramName
	 * @param paramName - name of parameter
	 * @return value or null if param absent
	 */
	public Float getFloatParam(String paramName)
	{
		Float result = null;
		try
		{
			IDataParam param = m_sourceGroup.getIDataParamByName(paramName);
			if (param != null)
			{
				result = new Float(param.getFloatValue());
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}
	
	/**
	 * Set value of parameter paramName to value
	 * @param paramName - name of parameter
	 * @param value - new value
	 */
	public void setFloatParam(String paramName, Float value)
	{
		setParamValue(paramName, value);
	}

	/**
	 * Return value of Boolean parameter
	 * @param paramName - name of parameter
	 * @return value or null of parameter absent
	 */
	public Boolean getBooleanParam(String paramName)
	{
		Boolean result = null;
		try
		{
			IDataParam param = m_sourceGroup.getIDataParamByName(paramName);
			if (param != null)
			{
				result = new Boolean(param.getBooleanValue());
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}
	
	/**
	 * Set value of param named paramName to value
	 * @param paramName - name of parameter
	 * @param value - new value of parameter
	 */
	public void setBooleanParam(String paramName, Boolean value)
	{
		setParamValue(paramName, value);
	}
	
	/**
	 * Return value of Calendar parameter
	 * @param paramName - name of parameter
	 * @return value or null if parameter absent
	 */
	public Calendar getCalendarParam(String paramName)
	{
		Calendar result = null;
		try
		{
			IDataParam param = m_sourceGroup.getIDataParamByName(paramName);
			if (param != null)
			{
				result = param.getDateValue();
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}
	
	/**
	 * Set value of param Date named paramName to value
	 * @param paramName - name of parameter
	 * @param value - new value of parameter
	 */
	public void setCalendarParam(String paramName, Calendar value)
	{
		setParamValue(paramName, value);
	}

	/* Creates in memory object and calls it's InitData  from input IDataGroup 
	 */
	public static ComplexObject getComplexObject(IDataGroup group)
	{
		return getComplexObject(group, false);
	}
	
	/* Creates in memory object and calls it's InitData  from input IDataGroup.
	 * If second param is "true" then doesn't initialize all members, only m_sourceGroup reference
	 */
	public static ComplexObject getComplexObject(IDataGroup group, boolean fastInit)
	{
		ComplexObject resObject = null;
		if (group == null)
		{
			return resObject;
		}

		String type = group.getGroupType();
		resObject = createComplexObject(type);

		if (resObject != null)
		{
			try
			{
				// Any init failure, such as a type mismatch, gives null instead of an exception.
				resObject.initData(group, fastInit);
			}
			catch (Exception ex)
			{
				resObject = null;
			}
		}

		return resObject;
	}

	/**
	 * Create instance of ComplexObject by it's class name
	 * @param type - type 
	 * @return instance of requested class or null if fail
	 */
	protected static ComplexObject createComplexObject(String type)
	{
		ComplexObject retObject = null;

		if (type == null || type.length() == 0)
		{
			return retObject;
		}
		
		try
		{
			// The group type must be the simple name of a class in this package with a public
			// no-arg constructor; otherwise the result is null.
			type = OBJECTS_PACKAGE + type;
			Class classVal = Class.forName(type);

			Constructor constructor = classVal.getConstructor((Class[]) null);
			retObject = (ComplexObject) constructor.newInstance((Object[])null);
			
		}
		catch (Exception ex)
		{
			retObject = null;
		}
		return retObject;
	}

	/**
	 * Compare two hashtables by their key/value pairs
	 * @param table1 - first hashtable
	 * @param table2 - second hashtable
	 * @return true if both tables hold equal pairs
	 */
	public boolean compareHash(Hashtable table1, Hashtable table2)
	{

		boolean equals = true;

		if (table1 == table2 || (table1 == null && table2 == null))
		{
			return equals;
		}

		// Tables of equal size are compared key by key from table1, and a null value in table1
		// throws, which equals methods catch.
		if (table1 == null || table2 == null || table1.size() != table2.size())
		{
			equals = false;
		}
		else
		{

			for (Enumeration enumer = table1.keys(); enumer.hasMoreElements();)
			{

				Object key = enumer.nextElement();

				Object value1 = table1.get(key);
				Object value2 = table2.get(key);
				if (value1.equals(value2) == false)
				{
					equals = false;
					break;
				}

			}

		}
		return equals;
	}

	public boolean compareVector(Vector vector1, Vector vector2)
	{

		boolean equals = true;

		if (vector1 == vector2 || (vector1 == null && vector2 == null))
		{
			return equals;
		}

		if (vector1 == null || vector2 == null || vector1.size() != vector2.size())
		{
			equals = false;
		}
		else
		{

			Iterator iterator1 = vector1.iterator();
			Iterator iterator2 = vector2.iterator();

			// Elements are compared in order; a null element in vector1 throws
			// NullPointerException.
			while (iterator1.hasNext() && iterator2.hasNext())
			{

				Object value1 = iterator1.next();
				Object value2 = iterator2.next();

				if (value1.equals(value2) == false)
				{
					equals = false;
					break;
				}

			}

		}
		return equals;
	}

	public int hashCode()
	{
		int result = 0;

		if (m_sourceGroup != null)
		{
			// Matches equals only so far as the group's hashCode matches its toString; an object
			// with no group hashes to 0.
			result = m_sourceGroup.hashCode();
		}
		
		return result;
	}
	
	/**
	 * Save all members of this Object to group 
	 * @param group - target group
	 * @return saved group or null if copying fails
	 */
	public IDataGroup toIDataGroup(IDataGroup group)
	{
		if (group == null || m_sourceGroup == null)
		{
			return null;
		}

		// Copies the content into the given group and keeps this object's group unchanged.
		group.copyContentFrom(m_sourceGroup);

		return group;
	}

}
