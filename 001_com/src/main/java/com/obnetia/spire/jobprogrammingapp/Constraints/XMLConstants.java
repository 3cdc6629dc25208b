package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/*******************************************************************************
 *
 * XMLConstants
 *
 * The value an action of the constraints files sets, written as text (its signature), in the
 * type of the key it sets: String 0, Integer 1, Boolean 2, Float 3. The signature NULL sets no
 * value.
 *
 ******************************************************************************/
class XMLConstants
{
  public static final String NULL_SIGNATURE = "NULL";

  /**
   * A null signature or the text NULL gives null, which means the action sets nothing.
   */
  public static Object getConstant(String signature, int type, String triggerNum) throws ConstrException
  {
    if (signature == null || signature.equals(NULL_SIGNATURE))
      return null;
    try
     {
      switch (type)
       {
        case IDataParam.LONG_PARAM:
          // Numbers and booleans are trimmed first. For example " 12 " as LONG_PARAM gives Integer
          // 12, but as a string it keeps its blanks.
          return new Integer(signature.trim());
        case IDataParam.BOOLEAN_PARAM:
          // Boolean.valueOf never throws. Any text other than "true", in any case, gives false.
          return Boolean.valueOf(signature.trim());
        case IDataParam.FLOAT_PARAM:
          return new Float(signature.trim());
        // Any type that is not listed, string included, returns the signature unchanged.
        default:
          return signature;
       }
     }
    catch (NumberFormatException e)
     {
      // Text that is not a number becomes a ConstrException tied to the trigger.
      throw new ConstrException("Constant " + signature + " is not of type " + type, triggerNum);
     }
  }
}
