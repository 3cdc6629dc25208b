/*
 * Holds a named set of optional values for a constraint key, either as its own Hashtable or as a
 * reference to another entry in Constraints.m_optionalValuesSet, optionally mapped through a
 * no-argument method named by m_function. getOptionalValuesSet rebuilds a referencing set on every
 * call, while clone and copyFrom copy either the table or the reference settings.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

public class OptionalValues implements Cloneable, Serializable{
	public OptionalValues()
	{
	}
	
	public OptionalValues(String display)
	{
	
		m_display = display;
	}
	
	/**
	 * Copies the settings of source but shares the given content table instead of copying it.
	 */
	public OptionalValues( OptionalValues source, Hashtable content){
		m_display = source.m_display;
		m_function = source.m_function;
		m_mutable = source.m_mutable;
		m_reference = source.m_reference;
		m_set = content;
	}
	
	public Hashtable getOptionalValuesSet()
	{
		Hashtable allOptionalValuesCollection = Constraints.m_optionalValuesSet;
		
		// For a reference the set is cleared first, so it stays empty when the referenced entry is
		// missing.
		if (m_reference != null && m_reference.length() > 0)
		{
			m_set.clear();
			
			OptionalValues importedValues = (OptionalValues) allOptionalValuesCollection.get(m_reference);
				
			if (importedValues != null)
			{
				Hashtable otherSet = importedValues.m_set;
			
				if ((m_function != null) && (m_function.length() > 0)) // convert each imported key with the named method
				{
					Enumeration enumeration = otherSet.keys();
		
					// Each imported key is replaced by the result of calling the method on it, and
					// its value is kept. A key whose class does not declare the method, or whose
					// call fails, is skipped.
					while (enumeration.hasMoreElements())
					{
						Class c = null;
						
						Object key = enumeration.nextElement();
						
						try
						{
							c = key.getClass();
				
							Method method = c.getDeclaredMethod(m_function, (Class[]) null); // getMethod doesn't see private functions
							
							method.setAccessible(true);
				
							Object importedObject = method.invoke(key, (Object[]) null);
							
							m_set.put(importedObject, otherSet.get(key));
						}
						catch (Exception e)
						{
						}
					}
				}
				else 
					m_set = (Hashtable) otherSet.clone();
			}
		}
		
		// The returned table is the live m_set, so callers that clear or fill it change this
		// object.
		return m_set;
	}
	
	public String getDisplay()
	{
		return m_display;
	}
	
	public void setDisplay(String display)
	{
		m_display = display;
	}

	public String getReference(){
		return m_reference;
	}
	
	public void setReference( String reference){
		m_reference = reference;
	}

	public String getFunction(){
		return m_function;
	}
	
	public void setFunction( String function){
		m_function = function;
	}
	
	public boolean isMutable(){
		return m_mutable;
	}
	
	protected void setMutable( boolean mutable){
		m_mutable = mutable;
	}

	public Object clone() throws CloneNotSupportedException{
		
		// The copy starts with the mutable flag at true. A referencing source passes on its
		// reference and function, which rebuild the set on demand, instead of its table.
		OptionalValues obj = new OptionalValues(m_display);
		
		if( m_reference == null || m_reference.length() == 0){
			obj.m_set = (Hashtable)m_set.clone();
		}
		else{
			obj.m_reference = m_reference;
			obj.m_function = m_function;
		}
		
		return obj;
	}

	public void copyFrom( OptionalValues values)
	{
		m_display = values.m_display;
		
		if( values.m_reference == null || values.m_reference.length() == 0){
			m_set = (Hashtable)values.m_set.clone();
		}
		else{
			m_reference = values.m_reference;
			m_function = values.m_function;
		}
   }

	private boolean m_mutable = true;
	
	private String m_display;
	protected String m_reference;
	protected String m_function;
	private Hashtable m_set = new Hashtable();
}
