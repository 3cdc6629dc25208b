/*
 * Gives lazy, cached access to the Index, Name, Status and Path params of the inherited source
 * group. The first getter call runs initAllInfo once. initAllInfo fills all four caches through
 * the other getters while the group is read through its DataGroup reader. Each setter updates both
 * its cached field and the underlying param.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

public class HiResInfo extends ComplexObject
{
  protected Integer m_Index 			= null;
  protected String 	m_Name 			= null;
  protected Boolean m_Status 			= null;
  protected String 	m_Path 			= null;

  protected boolean m_init = false;

  protected void initAllInfo () {
      if (m_init==false)
      {
        IDataGroup tempGroup = m_sourceGroup;
        try {
          // Setting m_init before the getters run makes their nested initAllInfo calls return at
          // once instead of recursing.
          m_init = true;
          m_sourceGroup=((DataGroup)tempGroup).GetDataGroupReader();
          getIndex();
          getName();
          getStatus();
          getPath();
          m_sourceGroup = tempGroup;
        } catch (Exception e) {
          // On failure, including a source that is not a DataGroup, the group is restored and
          // m_init stays true, so loading is not tried again.
          m_sourceGroup=tempGroup;
        }
        m_init = true;
      }
    }


  public Integer getIndex() {
  	initAllInfo();
    // A null result is not cached as a value, so later calls fetch it again, this time through the
    // restored original group.
    if (m_Index == null) m_Index = getIntParam("Index");
    return m_Index;
  }

  public void setIndex(Integer value)
  {
    // The cache gets its own Integer copy of the value.
    if (value == null) m_Index = null; else m_Index = new Integer(value.intValue());
    setIntParam("Index",value);
  }

  public String getName() {
  	initAllInfo();
    if (m_Name == null) m_Name = getStringParam("Name");
    return m_Name;
  }

  public void setName(String value)
  {
    if (value == null) m_Name = null; else m_Name = new String(value);
    setStringParam("Name", value);
  }

  public Boolean getStatus() {
  	initAllInfo();
    if (m_Status == null) m_Status = getBooleanParam("Status");
    return m_Status;
  }

  public void setStatus(Boolean value)
  {
    if (value == null) m_Status = null; else m_Status = new Boolean(value.booleanValue());
    setBooleanParam("Status",value);
  }

  public String getPath() {
  	initAllInfo();
    if (m_Path == null) m_Path = getStringParam("Path");
    return m_Path;
  }

  public void setPath(String value)
  {
    if (value == null) m_Path = null; else m_Path = new String(value);
    setStringParam("Path", value);
  }

}
