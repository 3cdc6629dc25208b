/*
 * Holds a destination profile read from a source data group, where every getter first triggers a
 * one-time bulk load. initAllInfo swaps the source group for the reader returned by
 * GetDataGroupReader and calls each getter so that all values land in their cache fields. It then
 * restores the original group. Setters write the cache and the parameter directly and do not
 * trigger the load. CreateTime has a getter only.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.util.Calendar;

public class DestinationProfileInfo extends ComplexObject
{
  protected String m_DISPLAY_KEY = null;

  protected String m_CMYKOutputProfile = null;
  protected Boolean m_Predefined = null;
  protected Integer m_IsOriginal = null;
  protected Calendar m_CreateTime = null;

  /**
   * Set once the bulk load has started. It stays true even if loading failed, so a failed load is
   * not retried.
   */
  protected boolean m_init = false;

  protected void initAllInfo()
  {
    if (!m_init)
    {
      IDataGroup tempGroup = m_sourceGroup;
      try
      {
        // Set before the getters run, because each getter calls initAllInfo again. This flag makes
        // those nested calls return at once instead of recursing.
        m_init = true;
        // The cast requires a DataGroup source. Any other type throws ClassCastException, and a
        // null group fails when GetDataGroupReader is called; both cases land in the catch block.
        m_sourceGroup = ( (DataGroup) tempGroup).GetDataGroupReader();

        getCMYKOutputProfile();
        getPredefined();
        getIsOriginal();
        getCreateTime();

        getDisplayKey();

        m_sourceGroup = tempGroup;
      }
      catch (Exception e)
      {
        // Puts the original group back so that later reads and writes go to it rather than to the
        // reader.
        m_sourceGroup = tempGroup;
      }
      m_init = true;
    }
  }

  /**
     * m_CMYKOutputProfile возвращает переменную CMYKOutputProfile
     *
     * @return String
     */
  public String getCMYKOutputProfile()
  {
    initAllInfo();
    if (m_CMYKOutputProfile == null)
      m_CMYKOutputProfile = getStringParam("CMYKOutputProfile");
    return m_CMYKOutputProfile;
  }

  /**
   * setCMYKOutputProfile
   *
   * @param value String
   */
  public void setCMYKOutputProfile(String value)
  {
    if (value == null)
      m_CMYKOutputProfile = null;
    else
      m_CMYKOutputProfile = new String(value);
    setStringParam("CMYKOutputProfile", value);
  }

  /**
   * getPredefined
   *
   * @return Boolean
   */
  public Boolean getPredefined()
  {
    initAllInfo();
    if (m_Predefined == null)
    {
      m_Predefined = getBooleanParam("Predefined");
    }
    return m_Predefined;
  }

  /**
   * setPredefined
   *
   * @param value Boolean
   */
  public void setPredefined(Boolean value)
  {
    if (value == null)
      m_Predefined = null;
    else
      m_Predefined = new Boolean(value.booleanValue());
    setBooleanParam("Predefined", value);
  }

  /**
   * getIsOriginal
   *
   * @return Integer
   */
  public Integer getIsOriginal()
  {
    initAllInfo();
    if (m_IsOriginal == null)
      m_IsOriginal = getIntParam("IsOriginal");
    return m_IsOriginal;
  }

  /**
   * setIsOriginal
   *
   * @param value Integer
   */
  public void setIsOriginal(Integer value)
  {
    if (value == null)
      m_IsOriginal = null;
    else
      m_IsOriginal = new Integer(value.intValue());
    setIntParam("IsOriginal", value);
  }

  /**
   * getCreateTime
   *
   * @return Calendar
   */
  public Calendar getCreateTime()
  {
    initAllInfo();
    if (m_CreateTime == null)
      m_CreateTime = getCalendarParam("CreateTime");
    return m_CreateTime;
  }

  public String getDisplayKey()
  {
    initAllInfo();
    if ( (m_DISPLAY_KEY == null) && (m_sourceGroup != null))
      m_DISPLAY_KEY = m_sourceGroup.getAttribute("DISPLAY_KEY");
    return m_DISPLAY_KEY;
  }

  public String toString()
  {
    String res = getDisplayKey();
    // Unlike DFAProfileInfo, the key is returned untranslated. A missing key becomes an empty
    // string.
    if (res == null)
      res = "";
    return res;
  }

}
