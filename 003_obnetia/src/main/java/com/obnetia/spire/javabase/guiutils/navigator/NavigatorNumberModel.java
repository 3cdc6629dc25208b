/*
 * Bounded numeric model built from a current Number, optional Comparable minimum and maximum, and
 * a step. getNextValue and getPreviousValue compute value plus or minus step in the value's own
 * Number class and return null when the result leaves the bounds, without changing the stored
 * value. setValue accepts a Number, or a String parsed into the current value's class. setValue,
 * setMinimum and setMaximum call the inherited fireStateChanged, while init and the reset
 * overloads do not.
 */
package com.obnetia.spire.javabase.guiutils.navigator;

public class NavigatorNumberModel
    extends AbstractNavigatorModel
{
    private Number stepSize;
    private Number value;
    /**
     * The bounds are Comparable so they can be compared against a Number. A null bound means
     * unbounded in incrValue, but it makes isIncrementable return false.
     */
    private Comparable minimum;
    private Comparable maximum;
//********************************************
// CONSTRUCTORS
//********************************************
    public NavigatorNumberModel(Number value, Comparable minimum, Comparable maximum, Number stepSize)
    {
        init(value, minimum, maximum, stepSize);
    }

    private void init(Number value, Comparable minimum, Comparable maximum, Number stepSize)
    {
        // Value and step are required together: if either is null, all four fields are cleared,
        // and any bounds passed in are dropped.
        if ((value != null) && (stepSize != null))
        {
            this.value = value;
            this.minimum = minimum;
            this.maximum = maximum;
            this.stepSize = stepSize;
        } else
        {
            this.value = null;
            this.minimum = null;
            this.maximum = null;
            this.stepSize = null;
        }
    }

    /**
     * Replaces the whole state through init, which fires no change notification.
     */
    public void reset(Number value, Comparable minimum, Comparable maximum, Number stepSize)
    {
        init(value, minimum, maximum, stepSize);
    }

    /**
     * Only the value/maximum pair is checked for the sentinel, so the minimum and step passed with
     * it are ignored.
     */
    public void reset(int value, int minimum, int maximum, int stepSize)
    {
        // value and maximum both -1 clear the model
        if ((value == -1) && (maximum == -1))
            init(null, null, null, null);
        else
            init(new Integer(value), new Integer(minimum), new Integer(maximum), new Integer(stepSize));
    }

    public void reset(double value, double minimum,double maximum, double stepSize)
    {
        init(new Double(value), new Double(minimum), new Double(maximum), new Double(stepSize));
    }

    public NavigatorNumberModel(int value, int minimum, int maximum, int stepSize)
    {
        this(new Integer(value), new Integer(minimum), new Integer(maximum), new Integer(stepSize));
    }

    public NavigatorNumberModel(double value,double minimum,double maximum, double stepSize)
    {
        this(new Double(value),new Double(minimum),new Double(maximum),new Double(stepSize));
    }

    public NavigatorNumberModel()
    {
        // The default is value 0 and step 1 with no bounds, so isIncrementable stays false until
        // both bounds are set.
        this(new Integer(0), null, null, new Integer(1));
    }

    public void setMinimum(Comparable minimum)
    {
        // Fires only on a real change by equals, so replacing null with null or a bound with an
        // equal one stays silent.
        if ((minimum == null)? this.minimum != null : !minimum.equals(this.minimum)) {
            this.minimum = minimum;
            fireStateChanged();
        }
    }

    public Comparable getMinimum()
    {
        return minimum;
    }

    public double getDoubleMinimum()
    {
        // The branch is chosen by the runtime class of value, and minimum is cast to that same
        // class. The result is 0.0 when value is null or some other Number class.
        if (value instanceof Integer){
          return ((Integer)minimum).doubleValue();
        }
        if (value instanceof Float){
          return ((Float)minimum).doubleValue();
        }
        if (value instanceof Double){

          return ((Double)minimum).doubleValue();
        }
        if (value instanceof Long){
          return ((Long)minimum).doubleValue();
        }
        if (value instanceof Short){
          return ((Short)minimum).doubleValue();
        }
        if (value instanceof Byte){
          return ((Byte)minimum).doubleValue();
        }
        return 0.0;
    }

    public double getDoubleMaximum()
    {
        // Mirrors getDoubleMinimum, choosing the cast for maximum by the class of value.
        if (value instanceof Integer){
          return ((Integer)maximum).doubleValue();
        }
        if (value instanceof Float){
          return ((Float)maximum).doubleValue();
        }
        if (value instanceof Double){
          return ((Double)maximum).doubleValue();
        }
        if (value instanceof Long){
          return ((Long)maximum).doubleValue();
        }
        if (value instanceof Short){
          return ((Short)maximum).doubleValue();
        }
        if (value instanceof Byte){
          return ((Byte)maximum).doubleValue();
        }
        return 0.0;
    }

    public void setMaximum(Comparable maximum)
    {
        if ((maximum == null)? this.maximum != null : !maximum.equals(this.maximum)) {
            this.maximum = maximum;
            fireStateChanged();
        }
    }

    public Comparable getMaximum()
    {
            return maximum;
    }

    public Number getStepSize() {
        return stepSize;
    }
//********************************************
// METHODS FOR THE DATA MODEL
//********************************************
    public static final String convertValue2String(Number nv)
    {
        // Uses each wrapper's own toString, so Integer 2 gives "2" and Double 2 gives "2.0". Null
        // or any other Number class gives "".
        if (nv instanceof Integer){
          return Integer.toString(nv.intValue());
        }
        if (nv instanceof Float){
          return Float.toString(nv.floatValue());
        }
        if (nv instanceof Double){
          return Double.toString(nv.doubleValue());
        }
        if (nv instanceof Long){
          return Long.toString(nv.longValue());
        }
        if (nv instanceof Short){
          return Short.toString(nv.shortValue());
        }
        if (nv instanceof Byte){
          return Byte.toString(nv.byteValue());
        }
        return "";
    }

    /**
     * dir is +1 from getNextValue and -1 from getPreviousValue. A null value yields null before
     * the step is read.
     */
    private Number incrValue(int dir)
    {
        if (value==null)
           return value;

        long v;
        double v2;
        Number newValue;

        // Float and Double are computed in double arithmetic; for example, 1.5 with step 0.5 and
        // dir -1 gives 1.0.
        if (value instanceof Float || value instanceof Double) {
            v2 = value.doubleValue() + (stepSize.doubleValue() * dir);
            if (value instanceof Double) {
                newValue = new Double(v2);
            }
            else {
                newValue = new Float(v2);
            }
        }
        else {
            // Integral classes are computed in long and then narrowed to the value's class. For
            // example, Integer 9 with step 2 and dir 1 gives 11; with maximum 10, compareTo is
            // negative, so null is returned.
            v = value.longValue() + (stepSize.longValue() * dir);
            if (value instanceof Long)
                newValue = new Long(v);
            else if (value instanceof Integer)
                newValue = new Integer((int)v);
            else if (value instanceof Short)
                newValue = new Short((short)v);
            else
                newValue = new Byte((byte)v);
        }

        // out of bounds yields no value
        if ((maximum != null) && (maximum.compareTo(newValue) < 0)){
            return null;
        }
        if ((minimum != null) && (minimum.compareTo(newValue) > 0))
            return null;

        return newValue;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        // Anything other than a Number or a String is rejected before the value is touched.
        if (value == null || !(value instanceof Number || value instanceof String))
            throw new IllegalArgumentException("illegal value");
        Number newValue = null;
        if (value instanceof String){
          // The parse target is the class of the current value, and a malformed string throws
          // NumberFormatException from valueOf. If the current value is null or of another class,
          // newValue stays null and the value is cleared.
          if (this.value instanceof Integer) newValue = Integer.valueOf((String)value);
          else if (this.value instanceof Float) newValue = Float.valueOf((String)value);
          else if (this.value instanceof Double) newValue = Double.valueOf((String)value);
          else if (this.value instanceof Long) newValue = Long.valueOf((String)value);
          else if (this.value instanceof Short) newValue = Short.valueOf((String)value);
          else if (this.value instanceof Byte) newValue = Byte.valueOf((String)value);
        }
        else {
          // The Number is stored without a bounds check or class conversion, so a later step uses
          // the new object's class.
          newValue = (Number)value;
        }
        this.value = newValue;
            // Unlike setMinimum and setMaximum, this fires even when the new value equals the old
            // one.
            fireStateChanged();
    }

    public boolean isIncrementable()
    {
        // Requires a value and both bounds, the value inside [minimum, maximum], and distinct
        // bounds; for example, the range 0..0 is not incrementable.
        if ((value == null)||(minimum == null)||(maximum == null) )
            return false;
        if (maximum.compareTo(value)<0)
            return false;
        if (minimum.compareTo(value)>0)
            return false;
        if (minimum.compareTo(maximum)==0)
            return false;
        return true;
    }

    public Object getNextValue()
    {
        return incrValue(1);
    }

    public Object getPreviousValue()
    {
        return incrValue(-1);
    }

    /**
     * Returns the maximum bound itself, which is null when the model is unbounded or cleared.
     */
    public Object getLast()
    {
        return maximum;
    }

    public Object getFirst()
    {
        return minimum;
    }

}
