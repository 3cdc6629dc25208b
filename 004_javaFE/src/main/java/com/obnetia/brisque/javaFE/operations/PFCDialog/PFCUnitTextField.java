package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.event.FocusListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A numeric text field backed by a BTextFieldFilter document. It works in one of two modes. In
 * string-unit mode, type is -1 and values are used as given. In unit-type mode, type is MM, INCH
 * or PT, and the range, default and values are handled in points at the API while the text shows
 * the chosen unit.
 */
public class PFCUnitTextField extends BTextField implements Serializable
{
	public static final int MM = 0;
	public static final int INCH = 1;
	public static final int PT = 2;

	public static final double COEF_INCH_TO_MM = 25.4;
	/**
	 * This is 72 / 25.4, so the mm/pt conversions agree with the inch conversions. Example: 25.4
	 * mm × 2.8346456693 ≈ 72 pt.
	 */
	public static final double COEF_MM_TO_PT = 2.8346456693;
	public static final double COEF_INCH_TO_PT = 72;

	public static final int DEF_PRECISION = 6;
	/**
	 * This is a sentinel meaning no limit on fraction digits, not an actual digit count.
	 */
	public static final int UNLIMITED_PRECISION = -1;

	/**
	* A local reference to the focus listener.
	* @serial
	*/
	private FocusListener ufl;

	/**
	* The type of unit displayed
	* @serial
	* @see #getUnitType
	*/
	private int type;

	/**
	* The number of significant fraction digits
	* @serial
	* @see #getPrecision()
	*/
	private int	precision;

	/**
	* Minimal value.
	* @serial
	* @see #getMinimum()
	*/
	private double min;

	/**
	* Maximal value.
	* @serial
	* @see #getMaximum()
	*/
	private double max;

	/**
	* The unit.
	* @serial
	* @see #getUnit()
	*/
	private String unit;

	/**
	* Default value.
	* @serial
	* @see #getDefaultValue()
	*/
	private String defValue;

	/**
	* Determines whether the number may exceed the range.
	* @serial
	* @see #setAllowOutOfRange(boolean)
	*/
	boolean allowOutOfRange;

	/**
	* Constucts a <code>PFCUnitTextField</code> with the default values.<br>
	* The initial values are:
	* <ul>
	*	<li>no unit,
	*	<li>minimum = -Double.MAX_VALUE,
	*	<li>maximum = Double.MAX_VALUE,
	*	<li>precision = unlimited,
	*	<li>no default value,
	*	<li>out of range not allowed.
	* </ul>
	* @see BTextFieldFilter
	*/
	public PFCUnitTextField()
	{
		// This default constructor is the only one that sets allowOutOfRange to false while
		// leaving all other settings at their defaults.
		init(null, -Double.MAX_VALUE, Double.MAX_VALUE, UNLIMITED_PRECISION,
				null, false);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit,
	* minimum, maximum, precision, default value and flag "out of range".
	* @param   unit             the unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered
	*                           after the decimal point. Set this value to 
	*                           UNLIMITED_PRECISION to allow unlimited 
	*                           precision.
	* @param   defaultValue     default value
	* @param   allowOutOfRange  determines whether the number may exceed 
	*                           the range.
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(String unit, double min, double max, int precision,
			double defaultValue, boolean allowOutOfRange)
	{
		init(unit, min, max, precision, defaultValue, allowOutOfRange);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit,
	* minimum, maximum, precision and default value.
	* Out of range values are allowed.
	* @param   unit             the unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered
	*                           after the decimal point. Set this value to 
	*                           UNLIMITED_PRECISION to allow unlimited 
	*                           precision.
	* @param   defaultValue     default value
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(String unit, double min, double max, int precision,
			double defaultValue)
	{
		init(unit, min, max, precision, defaultValue, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit,
	* minimum, maximum, precision and flag "out of range".
	* No default value is set.
	* @param   unit             the unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered
	*                           after the decimal point. Set this value to 
	*                           UNLIMITED_PRECISION to allow unlimited 
	*                           precision.
	* @param   allowOutOfRange  determines whether the number may exceed the
	*                           range.
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(String unit, double min, double max, int precision,
			boolean allowOutOfRange)
	{
		init(unit, min, max, precision, null, allowOutOfRange);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit,
	* minimum, maximum and precision.
	* No default value is set and out of range values are allowed.
	* @param   unit             the unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered after
	*                           the decimal point. Set this value to
	*                           UNLIMITED_PRECISION to allow unlimited 
	*                           precision.
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(String unit, double min, double max, int precision)
	{
		init(unit, min, max, precision, null, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit,
	* minimum and maximum.
	* The initial values are:
	* <ul>
	*	<li>precision = DEF_PRECISION,
	*	<li>no default value,
	*	<li>out of range allowed.
	* </ul>
	* @param   unit             the unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(String unit, double min, double max)
	{
		init(unit, min, max, DEF_PRECISION, null, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit.
	* The initial values are:
	* <ul>
	*	<li>minimum = -Double.MAX_VALUE,
	*	<li>maximum = Double.MAX_VALUE,
	*	<li>precision = DEF_PRECISION,
	*	<li>no default value,
	*	<li>out of range allowed.
	* </ul>
	* @param   unit the unit
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(String unit)
	{
		init(unit, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, null, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit type,
	* minimum, maximum, precision, default value and flag "out of range".
	* @param   type            the type of displayed unit
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered after
	*                          the decimal point. Set this value to UNLIMITED_PRECISION
	*                          to allow unlimited precision.
	* @param   defValue        the default value
	* @param   allowOutOfRange determines whether the number may exceed the range.
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(int type, double min, double max, int precision,
			double defValue, boolean allowOutOfRange)
	{
		init(type, min, max, precision, defValue, allowOutOfRange);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit type,
	* minimum, maximum, precision and default value.
	* Out of range values are allowed.
	* @param   type       the type of displayed unit
	* @param   min        the minimum value
	* @param   max        the maximum value
	* @param   precision  the maximum number of digits to be entered after
	*                     the decimal point. Set this value to 
	*                     UNLIMITED_PRECISION to allow unlimited precision.
	* @param   defValue   the default value
	* @see BTextFieldFilter
	*/
	public PFCUnitTextField(int type, double min, double max, int precision, double defValue)
	{
		init(type, min, max, precision, defValue, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit type,
	* minimum, maximum, precision and flag "out of range".
	* No default value is set.
	* @param   type             the type of displayed unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered after
	*                           the decimal point. Set this value to 
	*                           UNLIMITED_PRECISION to allow unlimited
	*                           precision.
	* @param   allowOutOfRange  determines whether the number may exceed the range.
	* @see BTextFieldFilter
	*/
	public PFCUnitTextField(int type, double min, double max, int precision, boolean allowOutOfRange)
	{
		init(type, min, max, precision, null, allowOutOfRange);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit type,
	* minimum, maximum and precision.
	* No default value is set and out of range values are allowed.
	* @param   type             the type displayed unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered after
	*                           the decimal point. Set this value to 
	*                           UNLIMITED_PRECISION  to allow unlimited precision.
	* @see BTextFieldFilter
	*/
	public PFCUnitTextField(int type, double min, double max, int precision)
	{
		init(type, min, max, precision, null, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit type,
	* minimum and maximum.
	* The initial values are:
	* <ul>
	*	<li>precision = DEF_PRECISION,
	*	<li>no default value,
	*	<li>out of range allowed.
	* </ul>
	* @param   type            the type of displayed unit
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @see BTextFieldFilter
	*/
	public PFCUnitTextField(int type, double min, double max)
	{
		init(type, min, max, DEF_PRECISION, null, true);
	}

	/**
	* Constructs a {@code PFCUnitTextField} with the specified unit type.
	* The initial values are:
	* <ul>
	*	<li>minimum = -Double.MAX_VALUE,
	*	<li>maximum = Double.MAX_VALUE,
	*	<li>precision = DEF_PRECISION,
	*	<li>no default value,
	*	<li>out of range allowed.
	* </ul>
	* @param   type            the type of displayed unit
	* @see BTextFieldFilter
	* @see #setDefaultValue(java.lang.String)
	*/
	public PFCUnitTextField(int type)
	{
		init(type, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, null, true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit
	* and flag "out of range".
	* @param   unit            the unit
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered after
	*                          the decimal point. Set this value to
	*                          UNLIMITED_PRECISION to allow unlimited precision.
	* @param   defaultValue    the default value
	* @param   allowOutOfRange determines whether the number may exceed the range.
	*/
	private void init(String unit, double min, double max, int precision,
			String defaultValue, boolean allowOutOfRange)
	{
		// -1 marks string-unit mode. set() and getUnit() branch on it, so unit-type mode must
		// never use -1.
		this.type = -1;
		this.unit = unit;
		this.min = min;
		this.max = max;
		this.precision = precision;
		this.defValue = defaultValue;
		this.allowOutOfRange = allowOutOfRange;

		// The old listener must be detached before the new one is installed. Otherwise repeated
		// init calls would leave several focus listeners attached to the field.
		removeUnitTextFieldFocusListener();
		ufl = PFCUnitUtils.initUnitTextField(this, unit, min, max, precision,
			defaultValue, allowOutOfRange);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit
	* and flag "out of range".
	* @param   unit            the unit
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered after
	*                          the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited precision.
	* @param   defaultValue    the default value
	* @param   allowOutOfRange determines whether the number may exceed the range.
	*/
	public void init(String unit, double min, double max, int precision,
			double defaultValue, boolean allowOutOfRange)
	{
		// The default is turned into text at the given precision before being stored. Any digits
		// beyond the precision are lost here, not later.
		init(unit, min, max, precision, BUtils.doubleToString(defaultValue,
			precision), allowOutOfRange);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit;
	* out of range values are allowed.
	* @param   unit             the unit
	* @param   min              the minimum value
	* @param   max              the maximum value
	* @param   precision        the maximum number of digits to be entered after
	*                           the decimal point. Set this value to 
	*                           UNLIMITED_PRECISION to allow unlimited precision.
	* @param   defaultValue     the default value
	*/
	public void init(String unit, double min, double max, int precision,
			double defaultValue)
	{
		init(unit, min, max, precision, BUtils.doubleToString(defaultValue,
			precision), true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit
	* and flag "out of range".
	* @param   unit            the unit
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered after
	*                          the decimal point. Set this value to
	*                          UNLIMITED_PRECISION to allow unlimited precision.
	* @param   allowOutOfRange determines whether the number may exceed the range.
	*/
	public void init(String unit, double min, double max, int precision,
			boolean allowOutOfRange)
	{
		init(unit, min, max, precision, null, allowOutOfRange);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit;
	* out of range values are allowed.
	* @param   unit            the unit
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered after
	*                          the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited precision.
	*/
	public void init(String unit, double min, double max, int precision)
	{
		init(unit, min, max, precision, null, true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit;
	* out of range values are allowed.
	* @param   unit          the unit
	* @param   min           the minimum value
	* @param   max           the maximum value
	*/
	public void init(String unit, double min, double max)
	{
		init(unit, min, max, DEF_PRECISION, null, true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit;
	* out of range values are allowed.
	* @param   unit          the unit
	*/
	public void init(String unit)
	{
		init(unit, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, null, true);
	}

	/**
	* Converts a value between millimeters and inches: divides by
	* COEF_INCH_TO_MM when the type is MM or INCH, multiplies otherwise.
	* @param		value the value to be converted
	* @return				the converted value
	*/ 
	private double mmToIn(double value)
	{
		// The direction depends on the current type. For MM and INCH this divides, so mm→in. For
		// any other type it multiplies.
		return(type == MM || type == INCH) ? (value / COEF_INCH_TO_MM)
			: (value * COEF_INCH_TO_MM);
	}

	/**
	* Converts a value between inches and millimeters: multiplies by
	* COEF_INCH_TO_MM when the type is INCH, divides otherwise.
	* @param		value the value to be converted
	* @return				the converted value
	*/
	private double inToMm(double value)
	{
		return(type == INCH) ? (value * COEF_INCH_TO_MM) :
			(value / COEF_INCH_TO_MM);
	}

	/**
	* Converts a value between points and millimeters: divides by
	* COEF_MM_TO_PT when the type is PT or MM, multiplies otherwise.
	* @param		value the value to be converted
	* @return				the converted value
	*/
	private double ptToMm(double value)
	{
		// In unit-type mode, callers pass point values. ptToMm on a point value divides when
		// the type is PT or MM, so init and setValue call it when the type is MM.
		return(type == PT || type == MM) ? (value / COEF_MM_TO_PT) :
			(value * COEF_MM_TO_PT);
	}

	/**
	* Converts a value between millimeters and points: multiplies by
	* COEF_MM_TO_PT when the type is MM, divides otherwise.
	* @param		value the value to be converted
	* @return				the converted value
	*/
	private double mmToPt(double value)
	{
		return(type == MM) ? (value * COEF_MM_TO_PT) :
			(value / COEF_MM_TO_PT);
	}

	/**
	* Converts a value between points and inches: divides by
	* COEF_INCH_TO_PT when the type is PT or INCH, multiplies otherwise.
	* @param		value the value to be converted
	* @return				the converted value
	*/ 
	private double ptToIn(double value)
	{
		// When the type is INCH this divides by 72, which turns a point value into inches.
		// Example: 72 → 1. Only inToPt is used for INCH on input, where the multiply is
		// the intended pt direction for an inch value.
		return(type == PT || type == INCH) ? (value / COEF_INCH_TO_PT) :
			(value * COEF_INCH_TO_PT);
	}

	/**
	* Converts a value between inches and points: multiplies by
	* COEF_INCH_TO_PT when the type is INCH, divides otherwise.
	* @param		value the value to be converted
	* @return				the converted value
	*/
	private double inToPt(double value)
	{
		return(type == INCH) ? (value * COEF_INCH_TO_PT) :
			(value / COEF_INCH_TO_PT);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type
	* and flag "out of range".
	* @param   type            the type of unit to be displayed; valid
	*                          values are MM, INCH, PT.
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered after
	*                          the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited precision.
	* @param   defaultValue    the default value
	* @param   allowOutOfRange determines whether the number may exceed the range.
	*/
	private void init(int type, double min, double max, int precision,
		String defaultValue, boolean allowOutOfRange)
	{

		this.type = type;
		this.unit = null;
		this.min = min;
		this.max = max;
		this.precision = precision;
		this.defValue = defaultValue;
		this.allowOutOfRange = allowOutOfRange;

		// min and max are stored in points. aMin and aMax are the bounds in the displayed unit,
		// and they are what the filter enforces. For PT no conversion is needed.
		double aMin = min;
		double aMax = max;

		if (type == INCH)
		{
			aMin = ptToIn(min);
			aMax = ptToIn(max);
		}
		else if (type == MM)
		{
			aMin = ptToMm(min);
			aMax = ptToMm(max);
		}

		removeUnitTextFieldFocusListener();

		// A null default is passed through as a String so the filter sees "no default". A non-null
		// default is parsed and converted to the displayed unit like the bounds are.
		if (defaultValue == null)
		{
			ufl = PFCUnitUtils.initUnitTextField(this, type, aMin, aMax, precision,
				defaultValue, allowOutOfRange);
		}
		else
		{
			double value = BUtils.stringToDouble(defaultValue);

			if (type == INCH)
			{
				//if type == INCH the default value is in points
				value = ptToIn(value);
			}
			else if (type == MM)
			{
				//if type == MM the default value is in points 
				value = ptToMm(value);
			}

			ufl = PFCUnitUtils.initUnitTextField(this, type, aMin, aMax, precision, 
				value, allowOutOfRange);
		}
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type
	* and flag "out of range".
	* @param   type            the type of unit to be displayed; valid 
	*                          values are MM, INCH, PT
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered 
	*                          after the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited 
	*                          precision.
	* @param   defaultValue    the default value
	* @param   allowOutOfRange determines whether the number may exceed the range.
	*/
	public void init(int type, double min, double max, int precision,
		double defaultValue, boolean allowOutOfRange)
	{
		init(type, min, max, precision, BUtils.doubleToString(defaultValue,
			precision), allowOutOfRange);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type;
	* out of range values are allowed.
	* @param   type            the type of unit to be displayed; valid 
	*                          values MM, INCH, PT
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered 
	*                          after the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited 
	*                          precision.
	* @param   defaultValue    the default value
	*/
	public void init(int type, double min, double max, int precision,
			double defaultValue)
	{
		init(type, min, max, precision, BUtils.doubleToString(defaultValue,
			precision), true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type
	* and flag "out of range".
	* @param   type            the type of unit to be displayed; valid values
	*                          are MM, INCH, PT
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered 
	*                          after the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited 
	*                          precision.
	* @param   allowOutOfRange determines whether the number may exceed the range.
	*/
	public void init(int type, double min, double max, int precision,
			boolean allowOutOfRange)
	{
		init(type, min, max, precision, null, allowOutOfRange);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type;
	* out of range values are allowed.
	* @param   type            the type of unit to be displayed; valid 
	*                          values are MM, INCH, PT
	* @param   min             the minimum value
	* @param   max             the maximum value
	* @param   precision       the maximum number of digits to be entered 
	*                          after the decimal point. Set this value to 
	*                          UNLIMITED_PRECISION to allow unlimited 
	*                          precision.
	*/
	public void init(int type, double min, double max, int precision)
	{
		init(type, min, max, precision, null, true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type;
	* out of range values are allowed.
	* @param   type          the type of unit to be displayed; valid 
	*                        values are MM, INCH, PT
	* @param   min           the minimum value
	* @param   max           the maximum value
	*/
	public void init(int type, double min, double max)
	{
		init(type, min, max, DEF_PRECISION, null, true);
	}

	/**
	* Initializes {@code PFCUnitTextField} with the specified unit type;
	* out of range values are allowed.
	* @param   type				the type of displayed unit
	*/
	public void init(int type)
	{
		init(type, -Double.MAX_VALUE, Double.MAX_VALUE, DEF_PRECISION, null, true);
	}

	/**
	* Sets the text of this textfield. When a unit focus listener is
	* installed, the text is first converted through it.
	* @param   text  the new text to be set.
	*/
	public void setText(String text)
	{
		if (ufl != null)
		{
			// With a unit listener installed, the raw text is passed through PFCUnitUtils.convert
			// before display, so the field shows the text in the form that listener produces.
			super.setText(PFCUnitUtils.convert(ufl, text));
		}
		else
		{
			super.setText(text);
		}
	}


	/**
	* Sets the value of the {@code PFCUnitTextField}. For the MM and INCH
	* types the value is converted to the displayed unit first; the text is
	* formatted with the current precision.
	* @param   value   the new value to be set
	*/
	public void setValue(double value)
	{
		double d = value;

		if (type == INCH)
		{
			//if type == INCH the value is in points
			d = ptToIn(value);
		}
		else if (type == MM)
		{
			//if type == MM the value is in points
			d = ptToMm(value);
		}

		// The value is formatted at the field's precision. With UNLIMITED_PRECISION, the
		// formatting of the -1 precision is decided by BUtils.doubleToString.
		setText(BUtils.doubleToString(d, precision));
	}

	/**
	* Sets the value of the {@code PFCUnitTextField} from the number
	* given as a string.
	* @param   value  the new value to be set
	*/
	public void setValue(String value)
	{
		setValue(BUtils.stringToDouble(value));
	}

	/** 
	* Sets the unit.
	* @param	unit	new unit
	*/
	public void setUnit(String unit)
	{
		// The stored numbers are reused, but this switches to string-unit mode: type becomes -1
		// and no point conversion applies afterwards.
		init(unit, min, max, precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets the displayed unit type.
	* @param	type	the type of displayed unit
	*/
	public void setUnit(int type)
	{
		// Both an invalid type and the current type are ignored, so setting the same type again
		// does not rebuild the listener.
		if (PFCUnitUtils.isValidUnitType(type) && this.type != type)
		{
			// init would assign the type anyway. It is assigned here first so the field is
			// consistent before init runs.
			this.type = type;
			init(this.type, min, max, precision, defValue, allowOutOfRange);
		}
	}

	/** 
	* Sets range, precision and default value.
	* @param 	min 	 		new minimum value
	* @param 	max 	 		new maximum value
	* @param 	precision 	 	new precision
	* @param 	defValue 	 	new default value
	* @param  allowOutOfRange determines whether the number may exceed 
	*                        the range.
	*/
	private void set(double min, double max, int precision,
			String defValue, boolean allowOutOfRange)
	{
		// Every setter rebuilds the field through init in the current mode. This replaces the
		// focus listener each time, so changing one property re-applies all of them.
		if (type == -1)
		{
			init(this.unit, min, max, precision, defValue, allowOutOfRange);
		}
		else
		{
			init(this.type, min, max, precision, defValue, allowOutOfRange);
		}
	}

	/** 
	* Sets range.
	* @param		min					new minimum value
	* @param 	max 	 			new maximum value
	*/
	public void setRange(double min, double max)
	{
		set(min, max, precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets range.
	* @param		min					new minimum value
	* @param 	max 	 			new maximum value
	*/
	public void setRange(String min, String max)
	{
		set(BUtils.stringToDouble(min), BUtils.stringToDouble(max), precision,
				defValue, allowOutOfRange);
	}

	/** 
	* Sets minimal value.
	* @param		min 	  		new minimal value
	*/
	public void setMinimum(double min)
	{
		set(min, max, precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets minimal value.
	* @param		min 	  		new minimal value
	*/
	public void setMinimum(String min)
	{
		set(BUtils.stringToDouble(min), max, precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets maximal value.
	* @param		max 	  		new maximal value
	*/
	public void setMaximum(double max)
	{
		set(min, max, precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets maximal value.
	* @param		max 	  		new maximal value
	*/
	public void setMaximum(String max)
	{
		set(min, BUtils.stringToDouble(max), precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets the maximum number of digits to be entered after the decimal point.
	* @param		precision new precision
	*/
	public void setPrecision(int precision)
	{
		set(min, max, precision, defValue, allowOutOfRange);
	}

	/** 
	* Sets default value.
	* @param 	defValue 	 	new default value
	*/
	public void setDefaultValue(double defValue)
	{
		set(min, max, precision, BUtils.doubleToString(defValue, precision),
				allowOutOfRange);
	}

	/** 
	* Sets default value.
	* @param 	defvalue 	 	new default value
	*/
	public void setDefaultValue(String defvalue)
	{
		set(min, max, precision, defvalue, allowOutOfRange);
	}

	/** 
	* Determines whether the number may exceed the range.
	* @param allowOutOfRange determines whether the number may exceed the range.
	*/
	public void setAllowOutOfRange(boolean allowOutOfRange)
	{
		set(min, max, precision, defValue, allowOutOfRange);
	}

	/**
	* Returns the value without unit.
	* @return the value without unit.
	*/
	private double getValueWithoutUnit()
	{
		// This assumes the document is a BTextFieldFilter, which the PFCUnitUtils setup is
		// expected to install. Any other document causes a ClassCastException.
		BTextFieldFilter tf = (BTextFieldFilter) getDocument();
		String doubleStr = tf.getNumberWithoutUnit(getText());
		return BUtils.stringToDouble(doubleStr);
	}

	/**
	* Returns the contents of the textfield as a double value.
	* @return value
	*/
	public double getValue()
	{
		double value = getValueWithoutUnit();

		// The result is in points for MM and INCH. For PT and string-unit mode the number is
		// returned as typed. Example: "10" with type MM gives 10 × 2.8346456693 ≈ 28.35.
		if (type == INCH)
		{
			return inToPt(value);
		}
		else if( type == MM)
		{
			return mmToPt(value);
		}

		return value;
	}

	/**
	* Returns the contents of the textfield as a double value.
	* @param precision 	precision for result
	* @return value
	*/
	public double getValue(int precision)
	{
		double value = getValueWithoutUnit();

		if (type == INCH)
		{
			value = inToPt(value);
		}
		else if( type == MM)
		{
			value = mmToPt(value);
		}

		// Rounding happens after the point conversion, so precision is counted in point digits,
		// not in the displayed unit.
		return BUtils.roundDouble(value, precision);
	}

	/** 
	* Returns the same value as {@link #getValue()}.
	* @return value
	*/
	public double getMm()
	{
		// Despite the name, in MM or INCH mode this returns points.
		return getValue();
	}

	/** 
	* Returns the same value as {@link #getValue(int)}.
	* @param precision 	precision for result
	* @return value
	*/
	public double getMm(int precision)
	{
		return getValue(precision);
	}

	/** 
	* Returns the minimum value.
	* @return value 	minimum value
	*/
	public double getMinimum()
	{
		// This returns the bound as stored, in points in unit-type mode, not in the displayed
		// unit.
		return min;
	}

	/** 
	* Returns the maximum value.
	* @return value 	maximum value 
	*/
	public double getMaximum()
	{
		return max;
	}

	/** 
	* Returns the number of significant fraction digits.
	* @return precision	Maximum number of fraction digits.
	*/
	public int getPrecision()
	{
		return precision;
	}

	/** 
	* Returns the default value.
	* @return defvalue
	*/
	public double getDefaultValue()
	{
		// This parses the stored text. With no default set, the result depends on how
		// BUtils.stringToDouble handles null.
		return BUtils.stringToDouble(this.defValue);
	}

	/**
	* Returns the type of displayed unit.
	* @return	type.
	*/
	public int getUnitType()
	{
		return type;
	}

	/**
	* Returns the unit of displayed unit.
	* @return	unit.
	*/
	public String getUnit()
	{
		// In string-unit mode this returns the stored unit. In unit-type mode it returns the unit
		// the filter finds in the current text.
		if (type == -1)
		{
			return unit;
		}

		BTextFieldFilter tf = (BTextFieldFilter) getDocument();
		return tf.getUnit(getText());
	}

	/**
	* Installs the specified focus listener as the unit focus listener
	* of this textfield.
	* @param    listener the specified focus listener
	*/
	public void addUnitTextFieldFocusListener(FocusListener listener)
	{
		// Any listener already in ufl is overwritten without being detached. Call
		// removeUnitTextFieldFocusListener first to avoid leaving the old one attached.
		ufl = listener;
		this.addFocusListener(ufl);
	}

	/**
	* Removes the unit focus listener from this textfield.
	* @return    the removed focus listener
	*/
	public FocusListener removeUnitTextFieldFocusListener()
	{
		FocusListener listener = ufl;
		// When ufl is null this passes null to removeFocusListener. AWT ignores a null listener,
		// so this is a no-op then.
		this.removeFocusListener(ufl);
		ufl = null;

		return listener;
	}


	/**
	* Serialization method. Writes out this <code>PFCUnitTextField</code>.
	*/
	private void writeObject(ObjectOutputStream os) throws IOException
	{
		// Only default field serialization is used. ufl is serialized along with the other fields.
		os.defaultWriteObject();
	}

	/**
	* Serialization method. Reads in a <code>PFCUnitTextField</code>.
	*/
	private void readObject(ObjectInputStream os)
		throws ClassNotFoundException, IOException
	{
		os.defaultReadObject();
	}
}
