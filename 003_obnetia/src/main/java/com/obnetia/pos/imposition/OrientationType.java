/*
 * Defines a closed set of six orientation constants, each pairing an integer value with a display
 * text; the private constructor keeps other instances from being created. Lookups go from a value
 * or a text back to the shared constant and return null for anything else. Equality compares only
 * the integer value.
 */
package com.obnetia.pos.imposition;

/**
 * The file OrientationType.java defines orientation types.
 *	
 */

/**
 * The class OrientationType defines various orientation types.
 * 
 */

public class OrientationType {

	private int m_internalValue;
	private String m_desc;

	public static final OrientationType VERTICAL = new OrientationType(5, "Vertical");
	public static final OrientationType HORIZONTAL = new OrientationType(6, "Horizontal");
	
	public static final OrientationType UP = new OrientationType(0, "Up");
	public static final OrientationType DOWN = new OrientationType(1, "Down");
	public static final OrientationType LEFT = new OrientationType(2, "Left");
	public static final OrientationType RIGHT = new OrientationType(3, "Right");

	/**
	 * Values 0–3 and 5–6 are used, so 4 or any other number returns null; for example, 6 returns
	 * HORIZONTAL.
	 */
	public static OrientationType getOrientationType(int val)
	{
		switch(val)
		{
			case 0:	return UP; 
			case 1:	return DOWN; 
			case 2:	return LEFT; 
			case 3:	return RIGHT;
			case 5: return VERTICAL;
			case 6: return HORIZONTAL;
		}
		
		//unknown value
		return null;
	}
	
	/**
	 * Matches the display text that toString returns, case-sensitively: "Up" gives UP but "UP"
	 * gives null. A null desc throws NullPointerException.
	 */
	public static OrientationType getOrientationType(String desc)
	{
		if (desc.equals(UP.m_desc)) 
			return UP;
		
		if (desc.equals(DOWN.m_desc)) 
			return DOWN;
		
		if (desc.equals(LEFT.m_desc)) 
			return LEFT;
		
		if (desc.equals(RIGHT.m_desc)) 
			return RIGHT;
		
		if (desc.equals(VERTICAL.m_desc)) 
			return VERTICAL;
		
		if (desc.equals(HORIZONTAL.m_desc)) 
			return HORIZONTAL;

		//unknown description
		return null;
	}
    
    /**
     * constructor
     * 
	 */
	private OrientationType(int internalValue, String desc) {
		this.m_internalValue = internalValue;
		this.m_desc = desc;
	}   
	
	public String toString() {
		return this.m_desc;
	}
	
	public int getValue() {
		return m_internalValue;
	}
	
	public boolean equals(Object obj) {
		
		boolean res = false;
		if(obj != null && obj instanceof OrientationType) {
			
			// Two instances are equal exactly when their integer values match.
			res = (this.m_internalValue == ((OrientationType)obj).m_internalValue);
		}
		
		return res;	
	}
}
