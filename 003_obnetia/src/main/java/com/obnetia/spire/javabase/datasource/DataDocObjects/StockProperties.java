/*
 * Represents a paper stock by its name plus an optional UPS read from a child group named
 * "PaperStockObj". toIDataGroup writes the UPS back under that same name, so a written group can
 * be parsed again. It also acts as an IObjectsCollection with exactly one element: the object
 * itself.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.Serializable;

import javax.xml.parsers.ParserConfigurationException;

public class StockProperties extends ComplexObject implements IObjectsCollection, Serializable
{
	public static final String CLASS_NAME = "StockProperties";
	
	private String m_stock_name, m_presentation;
	private UPS m_ups;

    public StockProperties()
    {
        m_stock_name = "";
        m_presentation = "";
        m_ups = null;
    }

	public StockProperties( String stock_name )
	{
		m_stock_name = stock_name;
		m_ups = null;
		m_presentation = "";
	}
	
	public StockProperties( StockProperties stock )
	{
		m_stock_name = stock.m_stock_name;
		// The UPS is copied through its copy constructor rather than shared. The presentation
		// value is reset, not copied.
		if (stock != null && stock.m_ups != null)
		    m_ups = new UPS( stock.m_ups );
		m_presentation = "";
	}	
	
	public void initData( IDataGroup sourceGroup ) throws ComplexObjException
	{		
		m_sourceGroup = sourceGroup;
		isValidType();
		init();
        m_sourceGroup = null;
	}
	
	/**
	 * The argument is not read: parsing uses the current m_sourceGroup, which is cleared
	 * afterwards.
	 */
	public void initData( String name ) throws ParserConfigurationException
	{
		init();
        m_sourceGroup = null;
	}
	
    public void initData( IDataGroup sourceGroup, boolean fastInit) throws ComplexObjException 
    {
    	m_sourceGroup = sourceGroup;
		isValidType();
		init();
        m_sourceGroup = null;
    }

    public boolean isExists()
    {
    	// True only when a UPS was found during parsing or set through setUPS.
    	return m_ups != null;
    }
	
	public String getStockName()
	{
		return m_stock_name;
	}
	
	public void setStockName( String stock_name )
	{
		m_stock_name = stock_name;
	}
	
	public UPS getUPS()
	{
		return m_ups;
	}

	public void setUPS( UPS ups )
	{
		m_ups = ups;
	}

    /**
     * Reads the stock name and, if present, its UPS group from the source group.
     */	
	private void init()
	{
		if( m_sourceGroup != null )
		{
            // The group's name replaces any stock name given to a constructor.
            m_stock_name = m_sourceGroup.getName();

			m_sourceGroup.rewind();

	            IDataGroup ups_group = m_sourceGroup.getIDataGroupByName( "PaperStockObj" );
			
				// With no UPS child, m_ups keeps its earlier value.
				if( ups_group == null )
				{
					return; // this stock doesn't have UPS values
				}
	            m_ups = new UPS();
	            try {
					m_ups.initData( ups_group );
				}
	            catch (Exception ex) {
					// A failing UPS initialisation is only printed. m_ups stays assigned, so
					// isExists() still returns true.
					ex.printStackTrace();
				}
		}
	}
	
	public IDataGroup toIDataGroup() 
	{
		IDataGroup resGroup = null;
		try {
			// The group takes the stock name as its name and CLASS_NAME as its type.
			resGroup = DataDocUtils.createIDataGroup(m_stock_name, CLASS_NAME);
			resGroup = toIDataGroup(resGroup);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resGroup;
	}

	public IDataGroup toIDataGroup( IDataGroup group ) 
	{
		try 
    	{
    		if(group != null)
    		{
    			group.setGroupType( CLASS_NAME );
    			group.setName(m_stock_name);
    			if (m_ups != null)
    			{
        			// The UPS is filled into a separate group and then added by copy, under the
        			// name init looks up.
        			IDataGroup upsGroup = DataDocUtils.createIDataGroup("PaperStockObj", "UPS");
					m_ups.toIDataGroup(upsGroup);
        			group.addByCopy(upsGroup);
    			}
    		}
    	} 
    	catch (Exception e) 
    	{
    	  	e.printStackTrace();
    	}
  		return group;
	}
	
	public String toString()
	{
		// Reports only whether a UPS is present: "ON" or "OFF".
		if( m_ups != null )
			return "ON";
		return "OFF";

	}

    public boolean equals(Object obj)
    {
		boolean result = false;
		try
		{
			if (!(obj instanceof StockProperties))
				return result;
			StockProperties stock = (StockProperties)obj;
			// A null own stock name throws here; the catch prints it, and false is returned.
			if (!m_stock_name.equals(stock.m_stock_name))
				return false;
			if (m_ups == null && stock.m_ups != null)
				return false;
			if (m_ups != null && stock.m_ups == null)
				return false;
			// Two stocks with equal names and no UPS are equal. If only one has a UPS, they are
			// unequal. If both have one, UPS.equals decides.
			if (m_ups == null && stock.m_ups == null)
				return true;
			return (m_ups.equals(stock.m_ups));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
    }

	/**
	 * Cursor for nextObject: 0 means this stock has not been returned since the last rewind.
	 */
	private int counter = 0;

	public void rewind()
	{
    	counter = 0;
	}
    /**
     * Always one: the collection holds only this stock.
     */
    public int getCount()
    {
        return 1;
    }

    public ComplexObject nextObject()
    {
        // After rewind(), the first call returns this and every later call returns null, matching
        // getCount() of 1.
        if (counter == 0)
        {
            counter++;
            return this;
        }
        return null;
    }

	public void removeObject( ComplexObject obj )
	{
	}
	public void removeAllObjects()
	{
	}
	public void addObject( ComplexObject obj )
	{
	}	
}
