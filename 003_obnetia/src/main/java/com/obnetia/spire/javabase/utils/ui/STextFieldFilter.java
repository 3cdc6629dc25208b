package com.obnetia.spire.javabase.utils.ui;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * A document class for STextField that behaves just as a JTexfField and accepts a subset of characters
 * or replaces automatically characters in a specific case
 * It can be used to check if a string represents a number and in that case if the number is in a specified range. 
 * 
 */
public class STextFieldFilter extends PlainDocument 
{
   /** alphabetic lower case accepted character set*/
   public static final String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";
   /** alphabetic upper case accepted character set*/
   public static final String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
   /** alphabetic lower and upper case accepted character set*/
   public static final String ALPHA = LOWERCASE + UPPERCASE;
   /** numeric accepted character set*/
   public static final String NUMERIC = "0123456789";
   /** alphanumeric accepted character set*/
   public static final String ALPHA_NUMERIC = ALPHA + NUMERIC;
   /** windows filename illegal characters*/
   public static final String WINDOWS_FILENAME_ILLEGAL_CHARACTERS = "\\/:*?\"<>|";
   /** Unix filename illegal characters*/
   public static final String UNIX_FILENAME_ILLEGAL_CHARACTERS = "/";
   /** empty type for generic text */
   public static final char STRING = '0';   
   /** integer type */
   public static final char INTEGER = '1';   
   /** signed integer type */
   public static final char SIGNED_INTEGER = '2';   
   /** float number type */
   public static final char FLOAT = '3';
   /** signed float nuber type */
   public static final char SIGNED_FLOAT = '4';
  
  /** default value is any kind of input */
  protected char type = STRING;
  /** allowed characters*/
  protected String acceptedChars = null;
  /** disallowed characters */
  protected String illegalChars = null;
  /** default length: no limit */
  protected int maxLength = 0;
  /** default number of digits of fraction part: negative <=> unlimited */
  protected int precision = -1;
  /** any numeric range */ 
  protected boolean range = false;
  /** flag for out of range values: default = no */
  protected boolean allowOutOfRange = false;
  /** flag to indicate if a value is out of range or not */
  protected boolean outOfRange = false;
  /** long limits */
  protected long longMin, longMax;
  /** double limits */
  protected double doubleMin, doubleMax;
  /** numbers validation flag */
  protected boolean validationNumber = false;
  /** units*/
  protected String[] units;
  /** flags for multiplication of coefficient: default = multiply */
  protected boolean[] multipl;
  /** coefficients */
  protected double[] coef;
  /** text component */
  protected JTextComponent textComp;
  /** normal color */
  protected Color color;
  /** normal selected color */
  protected Color selColor;


  /**
   * default = no limits, any kind of input
   */
  public STextFieldFilter()
  {
    // A null accepted set with zero length means any character at any length.
    this(null,0);
  }

  /**
   * acceptedChars = null
   * Specific length
   * @param maxLength
   */
  public STextFieldFilter(int maxLength)
  {
    this(null,maxLength);
  }

  /**
   * maxLength = 0
   * Specific accepted characters
   * @param acceptedChars
   */
  public STextFieldFilter(String acceptedChars)
  {
    this(acceptedChars,0);
  }

  /**
   * Specific combination
   * @param acceptedChars
   * @param maxLength
   */
  public STextFieldFilter(String acceptedChars,int maxLength)
  {
    // Type stays STRING, so number validation stays off unless setType or setValidationNumber
    // turns it on.
    this.acceptedChars = acceptedChars;
    this.maxLength = maxLength;
    this.type = STRING;
  }

  /**
   * Specific type - default = no limits
   * @param type String, Unsigned Integer, Signed Integer, Unsigned Float, Signed Float
   */
  public STextFieldFilter(char type)
  {
    // A type outside INTEGER..SIGNED_FLOAT falls back to the same value, so STRING or an unknown
    // type reaches the default branch and disables number validation.
    setType(type,type,0,-1);
  }

  /**
   * Specific type and length
   * @param type String, Unsigned Integer, Signed Integer, Unsigned Float, Signed Float
   * @param length []0, [n>0[
   */
  public STextFieldFilter(char type,int length)
  {
    setType(type,type,length,-1);
  }

  /**
   * Specific type: integer
   * Integer Range => any length
   * @param type SIGNED_INTEGER, SIGNED_FLOAT
   * @param min
   * @param max Max value for integers - no max length beacues of shift sing if maxlength = 0.
   */
  public STextFieldFilter(char type,long min,long max)
  {
    // Any type outside the numeric range becomes SIGNED_INTEGER. Set the type before the range,
    // because setType resets accepted characters, length and precision.
    setType(type,SIGNED_INTEGER,0,-1);
    setRange(min,max);
  }

  /**
   * Specific type: float
   * @param type INTEGER, SIGNED_INTEGER, FLOAT and SIGNED_FLOAT
   * @param min
   * @param max Max value for integers - no max length beacues of shift sing if maxlength = 0.
   */
  public STextFieldFilter(char type,double min,double max)
  {
    // Any type outside the numeric range becomes SIGNED_FLOAT.
    setType(type,SIGNED_FLOAT,0,-1);
    setRange(min,max);
  }

  /**
   * Specific type, length and fractional part length: float
   * @param type INTEGER, SIGNED_INTEGER, FLOAT and SIGNED_FLOAT
   * @param min 
   * @param max Max value for integers - no max length beacues of shift sing if maxlength = 0.
   * @param precision []0, [n>0[
   */
  public STextFieldFilter(char type,double min,double max,int precision)
  {
    // A negative precision means the digit count after the point is unlimited.
    setType(type,SIGNED_FLOAT,0,precision);
    setRange(min,max);
  }

  /**
   * Specific accepted characters
   * @param s
   */
  public void setLegalCharacters(String s)
  {
  	acceptedChars = s;
  }
  
  /**
   * Specific NOT accepted characters
   * @param s
   */
  public void setIllegalCharacters(String s)
  {
  	illegalChars = s;
  }
  
  private void setType(char t,char defType,int len,int p)
  {
     // Character comparison works because the type constants are the consecutive digits '1'
     // through '4'.
     type = (t >= INTEGER) && (t <= SIGNED_FLOAT) ? t : defType;
     validationNumber = true;
    switch(type)
    {
      case INTEGER:
        acceptedChars = "0123456789";
        break;
      case SIGNED_INTEGER:
        acceptedChars = "0123456789-";
        break;
      case FLOAT:
        acceptedChars = "0123456789.";
        break;
      case SIGNED_FLOAT:
        acceptedChars = "0123456789.-";
        break;
      default:
        acceptedChars = null;
        validationNumber = false;
    }
    // Length and precision are always overwritten here, so call setMaxLength and setPrecision
    // after construction.
    maxLength = len;
    precision = p;
  }

  /**
   * Specific length []0, [n>0[
   * @param maxLength
   */
  public void setMaxLength(int maxLength)
  {
    this.maxLength = maxLength;
  }

  /**
   * Specific fractional part of a float: [0,n[
   * @param precision
   */
  public void setPrecision(int precision)
  {
    this.precision = precision;
  }

  /**
   * Set number range
   * @param min
   * @param max
   */
  public void setRange(long min,long max)
  {
    range = true;
    longMin = min;
    longMax = max;
    // The double limits mirror the long ones, so float checks see the same range.
    doubleMin = min;
    doubleMax = max;
  }
  
  /**
   * Set number range
   * @param min
   * @param max
   */
  public void setRange(double min, double max)
  {
    range = true;
    doubleMin = min;
    doubleMax = max;
    // Rounding is used because the long limits serve the integer checks and the lone "-" rule. For
    // example, a range of -0.4 to 2.6 gives long limits 0 to 3.
    longMin = Math.round(min);
    longMax = Math.round(max);
  }
  
  /** Used to determine if we have range or not.
   * @return
   */
  public boolean isRange()
  {
    return range;
  }

  /**
   * Check only minimum:
   * @param min
   */
  public void setMinimum(long min) 
  { 
    // Changing only one bound still goes through setRange, which sets the range flag.
    setRange(min,longMax);
  }
   
  public void setMinimum(double min)
  {
    setRange(min,doubleMax);
  }
  
  /**
   * Check only maximum:
   * @param max
   */
  public void setMaximum(long max) 
  { 
    setRange(longMin,max);
  }
   
  public void setMaximum(double max)
  {
    setRange(doubleMin,max);
  }
  
  /**
   * @return long min
   */
   public long getLongMinimum()
   {
      return longMin;
   }
    
  /**
   * @return long max
   */
   public long getLongMaximum()
   {
      return longMax;
   }
    
   /**
    * @return double min
    */
    public double getDoubleMinimum()
    {
       return doubleMin;
    }
     
   /**
    * @return double max
    */
    public double getDoubleMaximum()
    {
       return doubleMax;
    }
  /**
   * validation rules on/off
   */
  public void setValidationNumber(boolean b)
  {
    validationNumber = b;
  }
  
  /**
   * gives control over the text component 
   * @param t
   */
  public void setTextComponent(JTextComponent t)
  {
    textComp = t;
  }
  
  /**
   * Allows the out of ranges values
   * @param b
   */
  public void setAllowOutOfRange(boolean b)
  {
    // Call setTextComponent first. The current colours are captured here so a later valid entry
    // can restore them after red out-of-range text.
    allowOutOfRange = b;
    if(textComp!=null)
    {
      color = textComp.getForeground();
      selColor = textComp.getSelectedTextColor();
    }
  }

  public boolean isOutOfRange()
  {
    return outOfRange;
  }
  
  /**
   * Checks, according to the type, the context and the pattern if the number in entry is valid or not
   * @param s entered sting
   * @return true if valid false if not
   */
  private boolean isValidNumber(String s)
  {
    boolean valid = true;
    long n = 0;
    double d;
    // The flag is reset on every check, so it reflects only the last validated string.
    this.outOfRange = false;
    if(validationNumber==false)
      return valid;
    // An empty field is accepted so the user can clear it completely.
    if(s.length()==0) // ok if there is no char entered: user has erased
      return valid;
    // A lone minus sign is accepted while typing if a negative value can still be reached, meaning
    // longMin is below 0.
    if(s.equals("-")&&((type==SIGNED_INTEGER)||(type==SIGNED_FLOAT)))
      // true if it is a range having the minus sign for example -12,-18
      return range ? (longMin < 0) : valid; 
    // integer
    if((type==INTEGER)||(type==SIGNED_INTEGER)) // try to check a number
    {
      try
      {
        n = Long.parseLong(s);
      }
      catch(NumberFormatException e)
      {
        valid = false;
      }
      if(range&&valid) // check the range
      { 
        // Bounds are inclusive.
        valid = (n>=longMin)&&(n<=longMax);
        this.outOfRange = !valid;
      }
    }
    // float
    if((type == FLOAT)||(type == SIGNED_FLOAT)) // try to check a float
    {
      try
      {
         // An "Infinity" or "NaN" string is rejected by the accepted characters before it reaches
         // this parse.
         d = new Double(s).doubleValue();
      }
      catch(NumberFormatException e)
      {
         d = 0;
         valid = false;
      }
      if(valid&&(precision>=0)) // check digits number in the fraction part
      { 
        int i = s.indexOf('.'); // check a point
        // The fraction length is the count of characters after the point. For example, "3.14"
        // gives 4 - 1 - 1 = 2.
        if(i>=0) // = -1 
        { 
          i = s.length()-i-1;
          valid = (i<=precision);
        }
      }
      // The tolerance is a float literal of about 0.0014 applied on both sides, so 0.9987 still
      // passes a minimum of 1.0.
      if(range&&valid) // check the range
      { 
         // Fix problems within floating point equality - make the check not so strict!
         if ( ((d + 0.0014f) < doubleMin) || ((d - 0.0014f) > doubleMax) )
           valid=false;
        this.outOfRange = !valid;
      }
    }
    // When textComp is set but setAllowOutOfRange was never called, color and selColor are still
    // null here.
    if(valid&&(textComp!=null))
    {
      textComp.setForeground(color);
      textComp.setSelectedTextColor(selColor);
    }
    // If the string is valid return valid.
    // If allow out of range is true and the string is out of range then set valid=true.
    if(valid==false)
    {
    // Only range failures can be let through. Format and precision failures are still rejected.
    if(allowOutOfRange&&outOfRange) // allow the outOfRange string
    {
      valid = true;
      if(textComp!=null)
      {
        textComp.setForeground(Color.red);
        textComp.setSelectedTextColor(Color.red);
      }
    }
    }
    return valid;
  }
    
  /**
   * Set role for entered text: unit and coefficient
   * It allows having a range and verify if a number entered, with units, is in the range 
   *  or not (after units translation).
   * @param units
   * @param multiplication
   * @param coef
   */
  public void setUnits(String[] units,boolean[] multiplication,double[] coef)
  {  
    if((units==null)||(units.length==0))
    {
      this.units = null;
      return;
    }
    this.units = new String[units.length];
    multipl = new boolean[units.length];
    this.coef = new double[units.length];
    for(int i=0;i<units.length;i++)
    {
      this.units[i] = units[i].toLowerCase();
      // Missing multiplication flags default to true and missing coefficients default to 1, so
      // shorter arrays are allowed.
      multipl[i] = i>=multiplication.length ? true : multiplication[i];
      this.coef[i] = i>=coef.length ? 1 : coef[i];
    }
  }
    
  /**
   * 
   * @param s
   * @return
   */
  public String getNumberWithoutUnit(String s)
  {
    // acceptedChars must be non-null here, which holds only for the numeric types.
    String v = s.trim();
    int i;
    for(i=0;i<v.length();i++)
    {
      if(acceptedChars.indexOf(v.charAt(i))<0)
        break;
    }
    return v.substring(0,i);
  }
  /**
   * 
   * @param s
   * @return
   */
  public String getUnit(String s)
  {
    String v = s.trim();
    int i;
    for(i=0;i<v.length();i++)
    {
      if(acceptedChars.indexOf(v.charAt(i))<0)
        break;
    }   
    return v.substring(i).trim();
  }
  /**
   * Checks if the entered string is in the good form: number+unit
   * @param s
   * @return
   */
  public boolean isValidUnit(String s)
  {
    // k starts at -1000 as a "no unit matched" marker, tested later by k > -10.
    int i=0;
    double k=-1000;
    String number = null;
    // string is an alias of s, so this length test never returns.
    String string = s;
    if(s.length()!=string.length())
      return false;
    for(i=0;i<s.length();i++)
    {
      if(acceptedChars.indexOf(s.charAt(i))<0)
        break;
    }
    // A leading space is rejected, while a single space between the number and the unit is allowed
    // by the " " + unit prefix match.
    if(s.length()>0 && (s.charAt(0)==' '))
    {
        return false;
    }
    
    number = s.substring(0,i);
    if(i==s.length()) // there are not units there: only numbers
      k = 1;
    else
    {
    s = s.substring(i);
    if(s.length()>0)
    {
    for(i=0;i<units.length;i++)
    {
        // Prefix matching accepts a partly typed unit. For example, with the unit "km", both "k"
        // and " k" match.
        if(units[i].startsWith(s.toLowerCase()) || ( (" " + units[i]).startsWith(s.toLowerCase()) ))
      {
        // The range is rescaled instead of the number. For example, with coef 1000 and
        // multiplication on, k = 0.001, so a 0..5000 range becomes 0..5 for the typed value.
        k = multipl[i] ? 1/coef[i] : coef[i];
        break;
      }
    }
    }
    }
    // check the coherence of the number with what is entered before changing the range
    // then restore it
    double oldMin = this.doubleMin;
    double oldMax = this.doubleMax;
    boolean oldRange = this.range;
    
    if(number!=null && k>-10)
    {
    // The range flag keeps its previous state, so without a range no range check is made.
    // The range is restored on every path below.
    setRange(doubleMin*k,doubleMax*k);
    range = oldRange;

    // check fist the number part
    if(isValidNumber(number))
    {     
      setRange(oldMin,oldMax);
      range = oldRange;
      return true;
    }
    }
    setRange(oldMin,oldMax);
    range = oldRange;
    return false;
  }
  /**
   * inserts the entered string following the rules
   */
  public void insertString(int offset,String str,AttributeSet attr) throws BadLocationException 
  { 
    if(str==null) 
       return; 
    // A maxLength of 0 or less means no length limit.
    if (maxLength>0 && (getLength()+str.length())>maxLength) 
    {
      Toolkit.getDefaultToolkit().beep(); 
      return; 
    }
    if(units!=null)
    {
      // With units set, only the whole resulting text is validated; the character and sign rules
      // below are skipped.
      String s = getText(0, offset)+str+getText(offset,getLength()-offset);
      if(isValidUnit(s))
        super.insertString( offset,str,attr);
      else
        Toolkit.getDefaultToolkit().beep();
      return;
    }
     if(illegalChars != null) // specific illegal characters is defined
     {
  	 	for(int i=0;i<str.length();i++)
        {
  	 	  if(illegalChars.indexOf(String.valueOf(str.charAt(i))) == -1)
  	 		 continue;
  		  Toolkit.getDefaultToolkit().beep();
  		  return;
  	 	}
     }
     // test if the characters are between legals
     if(acceptedChars==null) // not specific legal characters is defined
     {
        super.insertString( offset,str,attr);
        return;
     }
     // An exact UPPERCASE or LOWERCASE set converts the case instead of rejecting, so pasted mixed
     // case is accepted.
     if(acceptedChars.equals(UPPERCASE))
     {
       str = str.toUpperCase();
     }          
     else if(acceptedChars.equals(LOWERCASE))
     { 
       str = str.toLowerCase();
     }
     for(int i=0;i<str.length();i++)
     {
       if(acceptedChars.indexOf(String.valueOf(str.charAt(i)))!=-1)
         continue;
       Toolkit.getDefaultToolkit().beep();
       return;
     }
    // Only one decimal point is allowed in the whole field.
    if(((type == FLOAT)||(type == SIGNED_FLOAT))&& 
       (str.indexOf(".")!=-1)&&(getText(0,getLength()).indexOf(".")!=-1)) 
    { 
       Toolkit.getDefaultToolkit().beep(); 
       return; 
    } 
    // A minus sign is allowed only as the first character of the inserted text and only at offset
    // 0.
    if(((type == SIGNED_INTEGER)||(type == SIGNED_FLOAT))&&
       (str.indexOf("-")!=-1)&&((str.indexOf("-")!=0)||(offset!=0))) 
    { 
       Toolkit.getDefaultToolkit().beep(); 
       return; 
    }
    // The value is validated as it would read after the insertion, before the document is changed.
    String s = getText(0, offset)+str+getText(offset,getLength()-offset);
    if(isValidNumber(s))
      super.insertString( offset,str,attr);
    else
      Toolkit.getDefaultToolkit().beep();
  }
	
   /**
    * removes the asked portion of the entry
    */
    public void remove(int offs,int len) throws BadLocationException
    {
      String s = getText( 0, getLength());
      // With units, the remaining tail is trimmed before validation, so removing characters that
      // leave a leading space between the number and the unit is still accepted.
      s = s.substring(0, offs)+(units!=null?s.substring( offs+len).trim():s.substring(offs+len));
      if(units!=null) 
      {
        if(isValidUnit(s))
          super.remove(offs,len);
        else
          Toolkit.getDefaultToolkit().beep();
        return;
      }
      if(isValidNumber(s))
        super.remove(offs,len);
      else
        Toolkit.getDefaultToolkit().beep();
    }
}
