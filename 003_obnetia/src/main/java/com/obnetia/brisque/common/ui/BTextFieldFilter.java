package com.obnetia.brisque.common.ui;

import com.obnetia.spire.javabase.utils.ui.STextFieldFilter;

/**
 * A text field document: STextFieldFilter (accepted and illegal characters, length,
 * number type, range, precision and units) under this class's name, with the same type codes and
 * constructors.
 */
public class BTextFieldFilter extends STextFieldFilter
{
    /**
     * Each constructor hands its arguments unchanged to the STextFieldFilter constructor with the
     * same parameters.
     */
    public BTextFieldFilter()
    {
        super();
    }

    public BTextFieldFilter(int maxLength)
    {
        super(maxLength);
    }

    public BTextFieldFilter(String acceptedChars)
    {
        super(acceptedChars);
    }

    public BTextFieldFilter(String acceptedChars, int maxLength)
    {
        super(acceptedChars, maxLength);
    }

    public BTextFieldFilter(char type)
    {
        super(type);
    }

    /**
     * With int arguments, as in (type, 0, 10), Java picks this long range rather than the double
     * one.
     */
    public BTextFieldFilter(char type, long min, long max)
    {
        super(type, min, max);
    }

    public BTextFieldFilter(char type, double min, double max)
    {
        super(type, min, max);
    }

    public BTextFieldFilter(char type, double min, double max, int precision)
    {
        super(type, min, max, precision);
    }
}
