/*
 * Exposes a rule's Priority1, Priority2 and Index values, which are read lazily as params of
 * m_sourceGroup and cached in fields. On the first getter call, initAllInfo swaps in a reader for
 * the group, fills all three caches at once, and restores the original group. Setters store their
 * own copy and write the param back.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

public class StockAttributeRule extends ComplexObject
{
	
	protected String m_Priority1 = null;
	protected String m_Priority2 = null;
	protected Integer m_Index = null;
	protected String m_Name = null;
	/**
	 * Set once initAllInfo has run, so later getter calls skip the reader setup.
	 */
	protected boolean m_init = false;
	
	
	
	public StockAttributeRule()
	{
	}
	

	public StockAttributeRule(UPS obj)
	{
		super( obj );
	}
	
	
	
	protected void initAllInfo()
	{
		if( !m_init )
		{
			// The original group is saved so it can be restored on both the success path and the
			// exception path.
			IDataGroup	tempGroup = m_sourceGroup;
			
			try
			{				
				// This is set before the getters are called, because each getter calls initAllInfo
				// again. Setting it first makes those inner calls return at once instead of
				// recursing.
				m_init = true;
				
				// The cast needs a DataGroup. A group of another type, or no group, throws, and
				// the catch restores the original.
				m_sourceGroup = ((DataGroup)tempGroup).GetDataGroupReader();
				getPriority1();
				getPriority2();
				getIndex();				
				m_sourceGroup = tempGroup;
			}
			catch( Exception e )
			{
				m_sourceGroup = tempGroup;
			}
			m_init = true;
		
		}
	}
	
	
	public String getName()
	{
		// The name is cached on the first call, so m_sourceGroup must be non-null at that time.
		if( m_Name == null )
		{
			m_Name = m_sourceGroup.getName();
		}
		return m_Name;
	}
	
	
	public String getPriority1()
	{
		initAllInfo();
		// Only a null cache triggers a read, so a param that reads back as null is looked up again
		// on every call.
		if( m_Priority1 == null )
		{
			m_Priority1 =  getStringParam("Priority1");
		}
		return m_Priority1;
	}
	
	public void setPriority1( String value )
	{
		if( value == null )
			m_Priority1 = null;
		else
			m_Priority1 =  new String( value );		
		setStringParam( "Priority1", value);		
	}
	
	public String getPriority2()
	{
		initAllInfo();
		if( m_Priority2 == null )
		{
			m_Priority2 =  getStringParam("Priority2");
		}
		return m_Priority2;
	}
	
	public void setPriority2( String value )
	{
		if( value == null )
			m_Priority2 = null;
		else 
			m_Priority2 =  new String( value );		
		setStringParam( "Priority2", value);
		
	}
	
	
	public Integer getIndex()
	{
		initAllInfo();
		if( m_Index == null)
		{
			m_Index =  getIntParam("Index");
		}
		return m_Index;
	}
	
	public void setIndex( Integer value )
	{
		if( value == null )
			m_Index = null;
		else
			m_Index =  new Integer( value.intValue() );
		setIntParam( "Index", value);
		
	}
	
	public String toString()
	{
		String res = "";
		// Reads the group name directly rather than the getName() cache, and gives "" when there
		// is no group or no name.
		if( m_sourceGroup != null )
		{
			res = m_sourceGroup.getName();
		}  
		if( res == null)
			res = "";
		return res;
	}

}
