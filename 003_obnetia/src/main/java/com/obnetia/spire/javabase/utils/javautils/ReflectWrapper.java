/*
 * Reflection helpers that load classes by name, call static methods, build objects through
 * constructors, and read or write public fields. Every failure becomes null or false instead of an
 * exception, so callers cannot tell why a call failed. setFieldValueByStringParam uses the
 * one-String-constructor form of getObjectValue to turn text into the field's type before setting
 * it.
 */
package com.obnetia.spire.javabase.utils.javautils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectWrapper {

	/**
	 * Returns null for a null name or an unknown class.
	 */
	public static Class getClass(String type)
	{
		Class resClass = null;

		if(type != null)
		{
			try
			{
				resClass = Class.forName(type);
			}
			catch(ClassNotFoundException e)
			{
				resClass = null;
			}
		}
		return(resClass);
	}

	/**
	 * An unknown class makes getClass return null, and the exception that follows is caught, so
	 * null is returned. getDeclaredMethod finds only methods declared on that exact class, not
	 * inherited ones. A null result can also mean the method returned null or was void.
	 */
	public static Object getStaticMethodValue(String className, String methodName,  Class[] methodParamsType, Object[] methodArgs ) 
	{
		Object value = null;
		try
		{
			Class objClass = getClass(className);
			Method staticMethod = objClass.getDeclaredMethod( methodName, methodParamsType ) ;
			value = staticMethod.invoke(null, methodArgs ) ;
		}
		catch(Exception e)
		{
			value = null;
		}
		return(value);
	}

	/**
	 * getConstructor finds only public constructors whose parameter types match paramsClass
	 * exactly.
	 */
	public static Object getObjectValue(Class classVal, Class[] paramsClass, Object[] paramsValue)
	{
		Object resObject = null;
		try 
		{
			Constructor constructor = classVal.getConstructor(paramsClass);
			resObject = constructor.newInstance(paramsValue);
		}
		catch(Exception e)
		{
			resObject = null;
		}
		return(resObject);
	}
	
	public static Object getObjectValue(String className, Class[] paramsClass, Object[] paramsValue)
	{
		Object resObject = null;
		Class classVal = getClass(className);
		if(classVal != null)
		{
			resObject = getObjectValue(classVal, paramsClass, paramsValue);
		}
		return(resObject);
	}

	/**
	 * Needs a public constructor that takes one String; for example, Integer.class with "42" gives
	 * 42. Primitive types such as int.class have no such constructor, so they give null.
	 */
	public static Object getObjectValue(String valueSTR, Class classVal) 
	{
		Object resObject = null;
		if(valueSTR != null && classVal != null)
		{
			try
			{
				Class[] params = new Class[1];
				params[0] = String.class;
				Constructor constructor = classVal.getConstructor(params) ;
				Object[] objectParams = new Object[1];
				objectParams[0] = valueSTR;
				resObject = constructor.newInstance(objectParams);
			}
			catch(Exception e)
			{
				resObject = null;
			}
		}
		return(resObject);
	}

	/**
	 * getField reaches only public fields, inherited ones included. A null valueObj throws inside
	 * the try and gives null, the same as a field that holds null.
	 */
	public static Object getFieldValue(Object valueObj, String fieldName)
	{
		Object resObject = null;
		try
		{
			Class valueClass = valueObj.getClass() ;
			if( fieldName != null && fieldName.length() > 0 )
			{
				Field field = valueClass.getField(fieldName);
				if(field != null)
				{
					resObject = field.get(valueObj);
				}
			}
		}
		catch(Exception e)
		{
			resObject = null;
		}
		
		return(resObject);
	}

	/**
	 * Returns true only when set succeeds. A final field or a value of the wrong type makes set
	 * throw, and false is returned.
	 */
	public static boolean setFieldValue(Object valueObj, String fieldName, Object value)
	{
		boolean ok = false;
		
		try
		{
			Class valueClass = valueObj.getClass();
			if( fieldName != null && fieldName.length() > 0 )
			{
				Field field = valueClass.getField(fieldName);
				if(field != null)
				{
					field.set(valueObj, value);
					ok = true;
				}
			}
		}
		catch(Exception e)
		{
			ok = false;
		}
		
		return(ok);
	}

	public static boolean setFieldValueByStringParam(Object valueObj, String fieldName, String valueSTR)
	{
		boolean ok = false;
		
		try
		{
			Class valueClass = valueObj.getClass() ;
			if( fieldName != null && fieldName.length() > 0 )
			{
				Field field = valueClass.getField(fieldName);
				if(field != null)
				{
					// A failed conversion gives null: the field keeps its value and false is
					// returned.
					Object value = getObjectValue(valueSTR, field.getType());
					// A null string passes through as null and clears a reference field. On a
					// primitive field, set throws and false is returned.
					if(value != null || valueSTR == null)
					{
						field.set(valueObj, value);
						ok = true;
					}
				}
			}
		}
		catch(Exception e)
		{
			ok = false;
		}
		
		return(ok);
	}

	public static void main(String[] args) {
	}
}
