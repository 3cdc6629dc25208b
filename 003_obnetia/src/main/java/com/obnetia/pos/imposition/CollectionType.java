package com.obnetia.pos.imposition;

/**
   This class defines the collation type.
 */
public class CollectionType
{
	/** saddle stich */
	public static final CollectionType SADDLE = new CollectionType(1, "saddle stitch", true);
	/** perfect bound */
	public static final CollectionType PERFECT = new CollectionType(2, "perfect bound", true);
	/** step & repeat */
	public static final CollectionType STEPREPEAT = new CollectionType(3, "step and repeat", false);
	/** step & continue */
	public static final CollectionType STEPCONTINUE = new CollectionType(4, "step and continue", true);
	/** z sorting */
    public static final CollectionType ZSORTING = new CollectionType( 5, "z sorting", false );
	
	private CollectionType(int internalValue, String Desc, boolean enablePagination)
	{
		m_internalValue = internalValue;
		m_desc = Desc;
		m_enablePagination = enablePagination;
	}
	
	/**
	   get collection type from collation method saved in some places (input_method) in the program.
       If not found SR is recognized a default. 
	   @param collatingMethod collation method
	   @return created CollectionType object
	 */
	public static CollectionType getInstance(String collatingMethod)
	{
		// Compares each constant's description with the String argument; an unmatched string
		// falls through to STEPREPEAT.
		CollectionType t = (SADDLE.toString().equals(collatingMethod))? SADDLE :
							(PERFECT.toString().equals(collatingMethod))? PERFECT :
							(STEPCONTINUE.toString().equals(collatingMethod))? STEPCONTINUE :
                            (ZSORTING.toString().equals(collatingMethod))? ZSORTING :
                            STEPREPEAT;
		
		return t;
	}
	
    /**
     * get collation type base on the key
     * 
     * @param internalValue
     *          DB key
     * 
     * @return CollationType
     */
	public static CollectionType getCollectionType( int internalValue )
	{
		// Keys 1 to 5 are the database values; any other key gives null.
		switch( internalValue )
		{
			case 1:
				return SADDLE;
			case 2:
				return PERFECT;
			case 3:
				return STEPREPEAT;
			case 4:
				return STEPCONTINUE;
            case 5:
                return ZSORTING;
		}
		return null;
	}
	
	public String toString()
	{
		return m_desc;
	}
	
	public int getInternalValue()
	{
		return this.m_internalValue;
	}
	
	public boolean isEnablePagination()
	{
		return m_enablePagination;
	}
	
	/** Saddle and perfect collation require duplex printing */
	public boolean isEnablePrintMethod(boolean isDuplex)
	{
		boolean res = true;
		
		// Saddle and perfect collation are rejected for simplex; every other type accepts either
		// print method.
		if(!isDuplex && (equals(SADDLE) || equals(PERFECT)))
		{
			res = false;
		}
		
		return res;
	}
    
    /** From string */
    public static CollectionType valueOf(String string)
    {
        // Accepts only the two-letter codes and is case sensitive; a null argument throws
        // NullPointerException before the lookup.
        CollectionType t =  (string.equals("SS"))? SADDLE :
                            (string.equals("SR"))? STEPREPEAT :
                            (string.equals("PB"))? PERFECT :
                            (string.equals("SC"))? STEPCONTINUE : 
                            (string.equals("ZS"))? ZSORTING :
                            null;
        // Unlike getInstance, an unknown code is an error here rather than a step and repeat
        // default.
        if( t == null )
            throw new RuntimeException ("Unknown collation type");
        
        return t;
    }
	
	/**
	 * Standard implementation of equals method
	 * @param obj object to compare
	 * @return true or false
	 */
	public boolean equals( Object obj )
	{
		boolean res = false;
		
		// Equality is by internal value only, and hashCode is not overridden.
		if( obj != null && obj instanceof CollectionType )
		{
			res = (m_internalValue == ((CollectionType)obj).m_internalValue);
		}
		
		return res;
	}
	
	/******************* Private data ***********************************/
	/** collation method internal value */
	private int m_internalValue;
	/** collation description */
	private String m_desc;
	/** enable pagination */
	private boolean m_enablePagination;
	
	
}
