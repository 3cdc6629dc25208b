package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataParam;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/*******************************************************************************
 *
 * DataExpression
 *
 * The condition of a constraint, read from its expression group in the constraints files:
 * each parameter compares the current value of the job ticket key it names with its text, by
 * the OPER attribute (EQ, the default, NE, LT, LE, GT, GE, or IN with a comma separated list);
 * each nested group (but the RSL resolve group) is a sub-expression. A group combines its
 * parts by its own OPER attribute: AND (the default), OR or NOT. An expression group with a REF
 * attribute stands for the group at that path of the constraints. The TRIGGER and KEY
 * parameters name keys and are not compared.
 *
 ******************************************************************************/
public class DataExpression
{
  public static boolean DEBUG_MODE = false;

  protected static boolean m_testMode = false;

  protected static final String RESOLVE_GROUP = "RSL";
  protected static final String TRIGGER_PARAM = "TRIGGER";
  protected static final String KEY_PARAM = "KEY";

  protected Hashtable m_currentValues;
  protected IDataGroup m_expr;
  protected String m_triggerNum;

  public DataExpression(Hashtable currentValues, IDataGroup expr, String triggerNum)
  {
    m_currentValues = currentValues;
    m_expr = expr;
    m_triggerNum = triggerNum;
  }

  public static void setTestMode(boolean testMode)
  {
    m_testMode = testMode;
  }

  /**
   * True when the current values satisfy the expression, i.e. the constraint applies.
   */
  public boolean resolveExpression() throws ConstrException
  {
    // The REF of the top expression is followed before it is resolved.
    boolean res = resolveGroup(goToPossibleReference(m_expr));

    if (DEBUG_MODE)
      System.out.println("Expression " + m_triggerNum + " resolves to " + res);

    return res;
  }

  protected boolean resolveGroup(IDataGroup group) throws ConstrException
  {
    String oper = group.getAttribute(Constraints.OPER_DECL);
    boolean isOr = "OR".equals(oper);
    // AND starts from true and OR from false. NOT is the negated AND of the parts, so an empty
    // group is true for AND, and false for OR and NOT.
    boolean result = !isOr;

    // The group keeps an iteration cursor. Without the rewind, a second resolve of the same group
    // would see no parameters.
    group.rewindParams();
    for (IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam())
    {
      if (isKeyParam(param))
        continue;
      // Every parameter is compared, with no short-circuit, so a ConstrException from any of them
      // is thrown even when the result is already decided.
      boolean value = compare(param);
      result = isOr ? (result || value) : (result && value);
    }

    Vector groups = getSubExpressions(group);
    for (int i = 0; i < groups.size(); i++)
    {
      // Each nested group follows its own REF, one level.
      boolean value = resolveGroup(goToPossibleReference((IDataGroup)groups.elementAt(i)));
      result = isOr ? (result || value) : (result && value);
    }

    return "NOT".equals(oper) ? !result : result;
  }

  /**
   * Compares the current value of the parameter's key with the parameter's text.
   */
  protected boolean compare(IDataParam param) throws ConstrException
  {
    Object current = m_currentValues.get(param.getName());
    String expected = param.getStringValue();
    String oper = param.getAttribute(Constraints.OPER_DECL);

    // With no OPER, the parameter is compared for equality.
    if (oper == null || oper.equals("EQ"))
      return equalsValue(current, expected);
    if (oper.equals("NE"))
      return !equalsValue(current, expected);
    if (oper.equals("IN"))
     {
      // Items are split on commas and trimmed, and empty items are skipped. For example, current
      // "A3" matches "A4, A3".
      StringTokenizer tokens = new StringTokenizer(expected, ",");
      while (tokens.hasMoreTokens())
       {
        if (equalsValue(current, tokens.nextToken().trim()))
          return true;
       }
      return false;
     }

    // A missing current value fails every ordering comparison without an exception.
    if (current == null)
      return false;
    double currentNumber;
    double expectedNumber;
    try
     {
      currentNumber = toNumber(current);
      expectedNumber = Double.parseDouble(expected.trim());
     }
    catch (NumberFormatException e)
     {
      // A non-numeric current or expected value is reported with the trigger number.
      throw new ConstrException("Key " + param.getName() + " is not a number", m_triggerNum);
     }
    if (oper.equals("LT"))
      return currentNumber < expectedNumber;
    if (oper.equals("LE"))
      return currentNumber <= expectedNumber;
    if (oper.equals("GT"))
      return currentNumber > expectedNumber;
    if (oper.equals("GE"))
      return currentNumber >= expectedNumber;

    // Reached only after both values parse as numbers, so an unknown OPER on non-numeric values is
    // reported as not a number.
    throw new ConstrException("Unknown operation " + oper, m_triggerNum);
  }

  protected static boolean equalsValue(Object current, String expected)
  {
    // A missing current value equals an empty or missing text.
    if (current == null)
      return expected == null || expected.length() == 0;
    if (current instanceof Number)
     {
      try
       {
        // Compared as numbers, so Integer 3 equals "3.0" and " 3 ". Text that does not parse never
        // matches.
        return ((Number)current).doubleValue() == Double.parseDouble(expected.trim());
       }
      catch (NumberFormatException e)
       {
        return false;
       }
     }
    if (current instanceof Boolean)
      return ((Boolean)current).booleanValue() == Boolean.valueOf(expected.trim()).booleanValue();
    // Other values are compared by their exact text: case-sensitive and untrimmed.
    return current.toString().equals(expected);
  }

  protected static double toNumber(Object value)
  {
    if (value instanceof Number)
      return ((Number)value).doubleValue();
    // A non-number is parsed from its text, and bad text throws NumberFormatException.
    return Double.parseDouble(value.toString().trim());
  }

  protected static boolean isKeyParam(IDataParam param)
  {
    return TRIGGER_PARAM.equals(param.getName()) || KEY_PARAM.equals(param.getName());
  }

  protected static Vector getSubExpressions(IDataGroup group)
  {
    Vector groups = new Vector();
    group.rewindGroups();
    for (IDataGroup sub = group.nextIDataGroup(); sub != null; sub = group.nextIDataGroup())
     {
      // The RSL resolve group is not part of the condition.
      if (!RESOLVE_GROUP.equals(sub.getName()))
        groups.addElement(sub);
     }
    return groups;
  }

  /**
   * The group the expression's REF attribute names (a path from the top of the constraints,
   * e.g. "PaperSize\\12"), or the expression itself when it has none.
   */
  public static IDataGroup goToPossibleReference(IDataGroup expr)
  {
    if (expr == null)
      return null;
    String ref = expr.getAttribute(Constraints.CONSTR_VAL_REF_DECL);
    if (ref == null || ref.length() == 0)
      return expr;
    IDataGroup root = expr;
    // The path is relative to the top group, so walk up to it first.
    while (root.getParentGroup() != null)
      root = root.getParentGroup();
    IDataGroup target = root.GetGroupByRelPath(ref);
    // An unresolved REF falls back to the expression group itself. The target's own REF is not
    // followed here.
    return (target == null) ? expr : target;
  }

  /**
   * The keys the expression compares, but the trigger key, once each.
   */
  public static Vector getInvalidKeys(IDataGroup expr, String triggerKey)
  {
    Vector keys = new Vector();
    addKeys(goToPossibleReference(expr), triggerKey, keys);
    return keys;
  }

  protected static void addKeys(IDataGroup group, String triggerKey, Vector keys)
  {
    group.rewindParams();
    for (IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam())
     {
      String key = param.getName();
      // The first occurrence of each key is kept, in order. Names of TRIGGER and KEY parameters
      // are never returned.
      if (!isKeyParam(param) && !key.equals(triggerKey) && !keys.contains(key))
        keys.addElement(key);
     }
    Vector groups = getSubExpressions(group);
    for (int i = 0; i < groups.size(); i++)
      addKeys(goToPossibleReference((IDataGroup)groups.elementAt(i)), triggerKey, keys);
  }

  /**
   * The keys whose optional values the user may change.
   */
  public static Vector DeleteNotMutable(Vector keys)
  {
    Vector mutable = new Vector();
    for (int i = 0; i < keys.size(); i++)
     {
      Object key = keys.elementAt(i);
      // With no optional values set, or no entry for a key, that key is dropped. Order is kept.
      OptionalValues values = (Constraints.m_optionalValuesSet == null) ? null : (OptionalValues)Constraints.m_optionalValuesSet.get(key);
      if (values != null && values.isMutable())
        mutable.addElement(key);
     }
    return mutable;
  }

  /**
   * The type given, when it is a type of the data parameters; otherwise the type of the key's
   * current value (String 0, Integer 1, Boolean 2, Float 3, Calendar 4), or
   * DataParam.UNDEFINED_TYPE when it has none.
   */
  public static int getTypeIfTypeNotDef(Hashtable currentValues, int type, String key)
  {
    // A type in the data parameters' range is returned unchanged.
    if (type >= IDataParam.STRING_PARAM && type <= IDataParam.MAX_PARAM)
      return type;
    Object value = currentValues.get(key);
    if (value instanceof String)
      return IDataParam.STRING_PARAM;
    // An Integer current value maps to LONG_PARAM.
    if (value instanceof Integer)
      return IDataParam.LONG_PARAM;
    if (value instanceof Boolean)
      return IDataParam.BOOLEAN_PARAM;
    if (value instanceof Float)
      return IDataParam.FLOAT_PARAM;
    if (value instanceof Calendar)
      return IDataParam.DATE_PARAM;
    return DataParam.UNDEFINED_TYPE;
  }
}
