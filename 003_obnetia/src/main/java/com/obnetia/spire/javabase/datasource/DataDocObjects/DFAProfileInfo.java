/*
 * Holds a profile record whose values live as named parameters in an inherited source data group.
 * Each value is exposed as a typed wrapper field that is filled lazily on first read. Every getter
 * returns its cached field when that field is set, and otherwise reads the parameter of the same
 * name through the inherited typed reader. Every setter updates both the cache and the parameter
 * store, so a later read returns the new value without going back to the group. The Div10 getters
 * scale a stored integer down by ten, and toString shows the translated display key taken from a
 * group attribute.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import java.io.Serializable;

public class DFAProfileInfo extends ComplexObject implements Serializable
{
  /**
   * Three public Integer constants with values 1, 2 and 3. Each is built with new Integer and so
   * is a distinct object; compare them with equals rather than ==.
   */
  public final static Integer DFA_FUNC_ON = new Integer(1);
  public final static Integer DFA_FUNC_OFF = new Integer(2);
  public final static Integer DFA_FUNC_SYS = new Integer(3);

  /**
   * Cache for the DISPLAY_KEY attribute of the source group. It stays null until getDisplayKey
   * finds a group to read from.
   */
  protected String m_DISPLAY_KEY = null;

  /**
   * Each field below caches one parameter. Null means the value has not been read yet, so the
   * matching getter goes to the source group.
   */
  protected Boolean m_Available = null;
  protected String  m_Name = null;
  protected Integer m_Num = null;
  protected Integer m_Function1 = null;
  protected Integer m_Function2 = null;
  protected Boolean m_Enable1ToN = null;
  protected Boolean m_EnableNTo1 = null;
  protected Boolean m_EnableFaceUp = null;
  protected Boolean m_EnableFaceDown = null;
  protected Integer m_MaxInProcess = null;
  protected Integer m_MinInProcess = null;
  protected Integer m_MaxCrossProcess = null;
  protected Integer m_MinCrossProcess = null;
  protected Integer m_MaxWeight = null;
  protected Integer m_MinWeight = null;
  protected Integer m_MaxSetSize = null;
  protected Integer m_MinSetSize = null;

  /**
   * m_Available возвращает переменную Available
   *
   * @return Boolean
   */
  public Boolean getAvailable()
  {
    // Only a null cache triggers getBooleanParam, and a stored false is cached like any other
    // value. If the read itself yields null, the field stays null and the lookup repeats on the
    // next call.
    if (m_Available == null)
      m_Available = getBooleanParam("Available");
    return m_Available;
  }

  /**
   * setAvailable
   *
   * @param value Boolean
   */
  public void setAvailable(Boolean value)
  {
    // A null value clears the cache and is still passed to setBooleanParam. Otherwise the cache
    // gets a fresh wrapper with the same value before the parameter is written, so both hold the
    // new value afterwards.
    if (value == null) m_Available = null;
    else m_Available = new Boolean(value.booleanValue());
    setBooleanParam("Available", value);
  }


  /**
   * getName
   *
   * @return String
   */
  public String getName()
  {
    // Same lazy pattern as getAvailable, applied here to the String parameter Name.
    if (m_Name == null)
      m_Name = getStringParam("Name");
    return m_Name;
  }

  /**
   * setName
   *
   * @param value String
   */
  public void setName(String value)
  {
    // new String gives the cache its own String object. The caller's value, not the copy, is what
    // goes to setStringParam.
    if (value == null) m_Name = null;
    else m_Name = new String(value);
    setStringParam("Name", value);
  }

  /**
   * getNum
   *
   * @return Integer
   */
  public Integer getNum()
  {
    if (m_Num == null)
      m_Num = getIntParam("Num");
    return m_Num;
  }

  /**
   * setNum
   *
   * @param value Integer
   */
  public void setNum(Integer value)
  {
    if (value == null) m_Num = null;
    else m_Num = new Integer(value.intValue());
    setIntParam("Num", value);
  }


  /**
   * getFunction1
   *
   * @return Integer
   */
  public Integer getFunction1()
  {
    // Function1 and Function2 are read and written as plain Integer parameters. Nothing in this
    // class limits them to the three constants declared above.
    if (m_Function1 == null)
      m_Function1 = getIntParam("Function1");
    return m_Function1;
  }

  /**
   * setFunction1
   *
   * @param value Integer
   */
  public void setFunction1(Integer value)
  {
    if (value == null) m_Function1 = null;
    else m_Function1 = new Integer(value.intValue());
    setIntParam("Function1", value);
  }

  /**
   * getFunction2
   *
   * @return Integer
   */
  public Integer getFunction2()
  {
    if (m_Function2 == null)
      m_Function2 = getIntParam("Function2");
    return m_Function2;
  }

  /**
   * setFunction2
   *
   * @param value Integer
   */
  public void setFunction2(Integer value)
  {
    if (value == null) m_Function2 = null;
    else m_Function2 = new Integer(value.intValue());
    setIntParam("Function2", value);
  }

  /**
   * getEnable1ToN
   *
   * @return Boolean
   */
  public Boolean getEnable1ToN()
  {
    if (m_Enable1ToN == null)
      m_Enable1ToN = getBooleanParam("Enable1ToN");
    return m_Enable1ToN;
  }

  /**
   * setEnable1ToN
   *
   * @param value Boolean
   */
  public void setEnable1ToN(Boolean value)
  {
    if (value == null) m_Enable1ToN = null;
    else m_Enable1ToN = new Boolean(value.booleanValue());
    setBooleanParam("Enable1ToN", value);
  }

  /**
   * getEnableNTo1
   *
   * @return Boolean
   */
  public Boolean getEnableNTo1()
  {
    if (m_EnableNTo1 == null)
      m_EnableNTo1 = getBooleanParam("EnableNTo1");
    return m_EnableNTo1;
  }

  /**
   * setEnableNTo1
   *
   * @param value Boolean
   */
  public void setEnableNTo1(Boolean value)
  {
    if (value == null) m_EnableNTo1 = null;
    else m_EnableNTo1 = new Boolean(value.booleanValue());
    setBooleanParam("EnableNTo1", value);
  }

  /**
   * getEnableFaceUp
   *
   * @return Boolean
   */
  public Boolean getEnableFaceUp()
  {
    if (m_EnableFaceUp == null)
      m_EnableFaceUp = getBooleanParam("EnableFaceUp");
    return m_EnableFaceUp;
  }

  /**
   * setEnableFaceUp
   *
   * @param value Boolean
   */
  public void setEnableFaceUp(Boolean value)
  {
    if (value == null) m_EnableFaceUp = null;
    else m_EnableFaceUp = new Boolean(value.booleanValue());
    setBooleanParam("EnableFaceUp", value);
  }

  /**
   * getEnableFaceDown
   *
   * @return Boolean
   */
  public Boolean getEnableFaceDown()
  {
    if (m_EnableFaceDown == null)
      m_EnableFaceDown = getBooleanParam("EnableFaceDown");
    return m_EnableFaceDown;
  }

  /**
   * setEnableFaceDown
   *
   * @param value Boolean
   */
  public void setEnableFaceDown(Boolean value)
  {
    if (value == null) m_EnableFaceDown = null;
    else m_EnableFaceDown = new Boolean(value.booleanValue());
    setBooleanParam("EnableFaceDown", value);
  }

  /**
   * getMaxInProcess
   *
   * @return Integer
   */
  public Integer getMaxInProcess()
  {
    if (m_MaxInProcess == null)
      m_MaxInProcess = getIntParam("MaxInProcess");
    return m_MaxInProcess;
  }

  /**
   * setMaxInProcess
   *
   * @param value Integer
   */
  public void setMaxInProcess(Integer value)
  {
    if (value == null) m_MaxInProcess = null;
    else m_MaxInProcess = new Integer(value.intValue());
    setIntParam("MaxInProcess", value);
  }

  /**
   * getMaxInProcessDiv10
   *
   * @return Float
   */
  public Float getMaxInProcessDiv10()
  {
    // Goes through getMaxInProcess, so the lazy read happens first. The cast to float before
    // dividing keeps the fraction: a stored 25 gives 2.5, not the integer result 2. If the getter
    // returns null, the call to intValue throws a NullPointerException.
    return new Float(((float) getMaxInProcess().intValue()) / 10);
  }

  /**
   * getMinInProcess
   *
   * @return Integer
   */
  public Integer getMinInProcess()
  {
    if (m_MinInProcess == null)
      m_MinInProcess = getIntParam("MinInProcess");
    return m_MinInProcess;
  }

  /**
   * setMinInProcess
   *
   * @param value Integer
   */
  public void setMinInProcess(Integer value)
  {
    if (value == null) m_MinInProcess = null;
    else m_MinInProcess = new Integer(value.intValue());
    setIntParam("MinInProcess", value);
  }

  /**
   * getMinInProcessDiv10
   *
   * @return Float
   */
  public Float getMinInProcessDiv10()
  {
    // Same scaling for MinInProcess: a stored 7 gives 0.7.
    return new Float(((float) getMinInProcess().intValue()) / 10);
  }

  /**
   * getMaxCrossProcess
   *
   * @return Integer
   */
  public Integer getMaxCrossProcess()
  {
    if (m_MaxCrossProcess == null)
      m_MaxCrossProcess = getIntParam("MaxCrossProcess");
    return m_MaxCrossProcess;
  }

  /**
   * setMaxCrossProcess
   *
   * @param value Integer
   */
  public void setMaxCrossProcess(Integer value)
  {
    if (value == null) m_MaxCrossProcess = null;
    else m_MaxCrossProcess = new Integer(value.intValue());
    setIntParam("MaxCrossProcess", value);
  }

  /**
   * getMaxCrossProcessDiv10
   *
   * @return Float
   */
  public Float getMaxCrossProcessDiv10()
  {
    // Negative values scale the same way: a stored -15 gives -1.5, with no rounding to an integer.
    return new Float(((float) getMaxCrossProcess().intValue()) / 10);
  }

  /**
   * getMinCrossProcess
   *
   * @return Integer
   */
  public Integer getMinCrossProcess()
  {
    if (m_MinCrossProcess == null)
      m_MinCrossProcess = getIntParam("MinCrossProcess");
    return m_MinCrossProcess;
  }

  /**
   * setMinCrossProcess
   *
   * @param value Integer
   */
  public void setMinCrossProcess(Integer value)
  {
    if (value == null) m_MinCrossProcess = null;
    else m_MinCrossProcess = new Integer(value.intValue());
    setIntParam("MinCrossProcess", value);
  }

  /**
   * getMinCrossProcessDiv10
   *
   * @return Float
   */
  public Float getMinCrossProcessDiv10()
  {
    // Same scaling as the other Div10 getters, here for MinCrossProcess.
    return new Float(((float) getMinCrossProcess().intValue()) / 10);
  }

  /**
   * getMaxWeight
   *
   * @return Integer
   */
  public Integer getMaxWeight()
  {
    // The weight bounds have no Div10 helper, so callers receive the raw stored integer.
    if (m_MaxWeight == null)
      m_MaxWeight = getIntParam("MaxWeight");
    return m_MaxWeight;
  }

  /**
   * setMaxWeight
   *
   * @param value Integer
   */
  public void setMaxWeight(Integer value)
  {
    if (value == null) m_MaxWeight = null;
    else m_MaxWeight = new Integer(value.intValue());
    setIntParam("MaxWeight", value);
  }

  /**
   * getMinWeight
   *
   * @return Integer
   */
  public Integer getMinWeight()
  {
    if (m_MinWeight == null)
      m_MinWeight = getIntParam("MinWeight");
    return m_MinWeight;
  }

  /**
   * setMinWeight
   *
   * @param value Integer
   */
  public void setMinWeight(Integer value)
  {
    if (value == null) m_MinWeight = null;
    else m_MinWeight = new Integer(value.intValue());
    setIntParam("MinWeight", value);
  }

  /**
   * getMaxSetSize
   *
   * @return Integer
   */
  public Integer getMaxSetSize()
  {
    // The set-size bounds are likewise kept as raw Integer parameters with no scaled form.
    if (m_MaxSetSize == null)
      m_MaxSetSize = getIntParam("MaxSetSize");
    return m_MaxSetSize;
  }

  /**
   * setMaxSetSize
   *
   * @param value Integer
   */
  public void setMaxSetSize(Integer value)
  {
    if (value == null) m_MaxSetSize = null;
    else m_MaxSetSize = new Integer(value.intValue());
    setIntParam("MaxSetSize", value);
  }

  /**
   * getMinSetSize
   *
   * @return Integer
   */
  public Integer getMinSetSize()
  {
    if (m_MinSetSize == null)
      m_MinSetSize = getIntParam("MinSetSize");
    return m_MinSetSize;
  }

  /**
   * setMinSetSize
   *
   * @param value Integer
   */
  public void setMinSetSize(Integer value)
  {
    if (value == null) m_MinSetSize = null;
    else m_MinSetSize = new Integer(value.intValue());
    setIntParam("MinSetSize", value);
  }

  public String getDisplayKey()
  {
    // The attribute is read only when a source group is attached. With no group the method returns
    // null, and it tries again on a later call once a group is present.
    if ((m_DISPLAY_KEY == null) && (m_sourceGroup != null))
      m_DISPLAY_KEY = m_sourceGroup.getAttribute("DISPLAY_KEY");
    return m_DISPLAY_KEY;
  }

  public String toString()
  {
    // A missing display key gives an empty string. A present key is passed through the inherited
    // translate method rather than returned as is.
    String res = getDisplayKey();
    if (res == null)
      res = "";
    else
      res = translate(res);
    return res;
  }

}
