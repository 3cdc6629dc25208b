package com.obnetia.pos.imposition;

/**
 * This class defines binding type - binding edge always relate to <i>Portrait</i> setting
 */
public class BindingType
{

	/** Binding on Top edge for Portrait=true */
	public static final BindingType UP     = new BindingType(3, "UP");
	/** Binding on Bottom edge for Portrait=true */
	public static final BindingType DOWN   = new BindingType(4, "DOWN");
	/** Binding on Right edge for Portrait=true */
	public static final BindingType RIGHT  = new BindingType(2, "RIGHT");
	/** Binding on Left edge for Portrait=true */
	public static final BindingType LEFT   = new BindingType(1, "LEFT");
	
	private final int internalValue;
	private final String Description;
	
	private BindingType(int internalValue, String Desc)
	{
		this.internalValue = internalValue;
		Description = Desc;
	}
	
	/**
	 * Get BindingType from binding type internal value 
	 * @param internalValue binding style key
	 * @return BindingType
	 */
	public static BindingType getBindingType( int internalValue )
	{
		// The integer is the database key, so the mapping here must stay in step with the
		// constants above; keys are not ordered by edge position.
		switch( internalValue )
		{
			case 3:
				return UP;
			case 4:
				return DOWN;
			case 2:
				return RIGHT;
			case 1:
				return LEFT;
		}
		// Unknown keys yield null rather than a default, so callers must check the result.
		return null;
	}
	
	
	public String toString()
	{
		return Description;
	}
	
	/**
	 * get binding type internal (integer) value.
	 * The internal value is used as the key in database
	 * @return binding type internal value
	 */
	public int getInternalValue()
	{
		return this.internalValue;
	}
	

	
	/**
	 * Equality is by internal value only; hashCode is not overridden, so instances should not be
	 * used as hash keys.
	 */
	public boolean equals( Object obj )
	{
		boolean res = false;
		
		if( obj != null && obj instanceof BindingType )
		{
			res = (internalValue == ((BindingType)obj).internalValue);
		}
		
		return res;
	}
}
