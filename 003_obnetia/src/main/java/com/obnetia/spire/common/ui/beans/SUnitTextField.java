package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BUnitTextField;

/**
 * Every constructor passes its arguments unchanged to BUnitTextField, so range checks, precision
 * handling and out-of-range behaviour are all defined there.
 */
public class SUnitTextField extends BUnitTextField {
    /**
     * Constructs a unit text field with default parameters.
     */
    public SUnitTextField() {
        super();
    }

    
    /**
     * Constructs a unit text field with a numerical data type
     * @param unit  The unit of measure used in this field, null if no unit
     * @param min minimum value allowed (double)
     * @param max maximum value allowed (double)
     * @param precisionNumber number of digits after the point
     * @param defNumValue default value (double)
     * @param allowOutOfRange
     */
    public SUnitTextField(String unit, double min, double max,
            int precisionNumber, double defNumValue, boolean allowOutOfRange) {
        // min and max are doubles, precisionNumber is the number of digits after the point, and
        // allowOutOfRange is passed through as given.
        super(unit, min, max, precisionNumber, defNumValue, allowOutOfRange);
    }
    
    /**
     * Constructor for unit, min, max, precision, default
     * @param unit
     * @param min
     * @param max
     * @param precision
     * @param defNumValue
     */
    public SUnitTextField(String unit, double min, double max, int precision, double defNumValue) {
        super(unit, min, max, precision, defNumValue);
    }

    /**
     * Constructor for unit, min, max, precision
     * @param unit
     * @param min
     * @param max
     * @param precision
     */
    public SUnitTextField(String unit, double min, double max, int precision) {
        super(unit, min, max, precision);
    }

    /**
     * Constructor for unit, min, max, precision, allowOutOfRange
     * @param unit
     * @param min
     * @param max
     * @param precision
     * @param allowOutOfRange
     */
    public SUnitTextField(String unit, double min, double max,
            int precision, boolean allowOutOfRange) {
        super(unit, min, max, precision, allowOutOfRange);
    }

    /**
     * Constructor for unit, min, max
     * @param unit
     * @param min
     * @param max
     */
    public SUnitTextField(String unit, double min, double max) {
        super(unit, min, max);
    }
 
    /**
     * Constructor for unit
     * @param unit
     */
    public SUnitTextField(String unit) {
        super(unit);
    }
   
    /**
     * Constructs a unit text field with the given display type.
     *            
     * @param displayType the display type
     * @param min   minimum value allowed (double)
     * @param max   maximum value allowed (double)
     * @param precision number of digits after the point
     * @param defNumValue default value (double)
     * @param allowOutOfRange
     */
    public SUnitTextField(int displayType, double min, double max,
            int precision, double defNumValue, boolean allowOutOfRange) {
        // This overload selects a display type instead of a unit string. The other int-first
        // constructors mirror the unit-string set.
        super(displayType, min, max, precision, defNumValue, allowOutOfRange);
    }
    /**
     * Constructor for displayType, min, max, precision, default
     * @param displayType
     * @param min
     * @param max
     * @param precision
     * @param defNumValue
     */
    public SUnitTextField(int displayType, double min, double max, int precision, double defNumValue) {
        super(displayType, min, max, precision, defNumValue);
    }
    /**
     * Constructor for displayType, min, max, precision
     * @param displayType
     * @param min
     * @param max
     * @param precision
     */
    public SUnitTextField(int displayType, double min, double max, int precision) {
        super(displayType, min, max, precision);
    }
    /**
     * Constructor for displayType, min, max, precision, allowOutOfRange
     * @param displayType
     * @param min
     * @param max
     * @param precision
     * @param allowOutOfRange
     */
    public SUnitTextField(int displayType, double min, double max,
                                              int precision, boolean allowOutOfRange) {
        super(displayType, min, max, precision, allowOutOfRange);
    }
    /**
     * Constructor for displayType, min, max
     * @param displayType
     * @param min
     * @param max
     */
    public SUnitTextField(int displayType, double min, double max) {
        super(displayType, min, max);        
    }
    /**
     * Constructor for displayType
     * @param displayType
     */
    public SUnitTextField(int displayType) {
        super(displayType);        
    }    
}
