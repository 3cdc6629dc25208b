package com.obnetia.pos.imposition;

/**
 * This class defines what method is used to calculate the layout.
 * class ImpositionInput getParameters() method, and set the variable
 * "ImpositionMode"
 */
public class ImpositionMode {

  /**
   * Rows X Columns calculation
   */
  public static final ImpositionMode RXC = new ImpositionMode(0, "Rows X Columns ");

  /**
   * use template in order to calculate layout
   */
  public static final ImpositionMode TEMPLATE = new ImpositionMode(1, "Template Name ");

  /**
   * use best fit in order to calculate layout
   */
  public static final ImpositionMode BEST_FIT = new ImpositionMode(2, "Best fit");

  private final int internalValue;
  private final String Description;

  private ImpositionMode(int internalValue, String Desc) {
    this.internalValue = internalValue;
    this.Description = Desc;
  }

  public String toString() {
    return Description;
  }

  /**
   * get ImpositionMode internal (integer) value.
   * The internal value is used as the key in database
   */
  public int getInternalValue() {
    return this.internalValue;
  }

  /**
   * From int value, get the ImpositionMode
   *
   * @param internalValue <code>Integer<code>
   * @return <code>ImpositionMode<code>
   */
  public static ImpositionMode getImpositionMode(int internalValue) {
	// Keys 0 to 2 are the database values; anything else gives null.
	switch( internalValue )
	{
		case 0:
			return RXC;
		case 1:
			return TEMPLATE;
		case 2:
			return BEST_FIT;
	}
	return null;
  }

  /**
   * Diterministic equal
   */
  public boolean equals(Object obj) {

    // Equality is by internal value only, and hashCode is not overridden.
    boolean res = false;

    if (obj != null && obj instanceof ImpositionMode) {
      res = (internalValue == ((ImpositionMode) obj).internalValue);
    }

    return res;
  }
}
