/*
 * Holds a snapshot of finisher status read from a data group: a connection flag, several tray and
 * stapler status codes, a hole count and the group's own name. initData attaches the source group,
 * checks its type with the inherited isValidType and reads everything in initAllInfo. It then
 * detaches the group, so afterwards the object is a plain bean changed only through its setters.
 * equals and hashCode cover all ten fields.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

/**
 * Finisher status information.
 */
public class FinisherInfo extends ComplexObject
{

  private Boolean    connected;
  private Integer    topTrayStatus;
  private Integer    stackTrayStatus;
  private Integer    foldTrayStatus;
  private Integer    wasteBasketBoxStatus;
  private Integer    rearStaplerStatus;
  private Integer    frontStaplerStatus;
  private Integer    status;
  private Integer    holesNum;
  private String     name;
  public final static String CLASS_NAME = "FinisherInfo";

  public void initData(IDataGroup sourceGroup) throws ComplexObjException
  {
    initData(sourceGroup, false);
  }

  /**
   * The type check runs before any field is read. The group is cleared afterwards, so the fields
   * hold the only copy of the data.
   */
  public void initData(IDataGroup sourceGroup, boolean fastInit) throws ComplexObjException
  {
    m_sourceGroup = sourceGroup;
    isValidType();
    initAllInfo();
    m_sourceGroup = null;
  }

  protected void initAllInfo()
  {
    IDataGroup tempGroup = m_sourceGroup;
    try
    {
        // name is different from parameters
        name = m_sourceGroup.getName();

        // other construction is parameters, so we change it to DataGroupReader
      m_sourceGroup = ( (DataGroup) tempGroup).GetDataGroupReader();

          // Each value is read by key from the reader view. A failure at any key skips the
          // remaining keys and leaves those fields as they were.
          connected = getBooleanParam("CONNECTED");
          topTrayStatus = getIntParam("TopTray");
          stackTrayStatus = getIntParam("StackTray");
          foldTrayStatus = getIntParam("FoldTray");
          wasteBasketBoxStatus = getIntParam("WasteBasketBox");
          rearStaplerStatus = getIntParam("RearStapler");
          frontStaplerStatus = getIntParam("FrontStapler");
          status = getIntParam("Status");
          holesNum = getIntParam("HolesNum");

      m_sourceGroup = tempGroup;
    }
    catch (Exception e)
    {
      // Restores the original group even on failure; initData then clears it.
      m_sourceGroup = tempGroup;
    }
  }

  public IDataGroup toIDataGroup()
  {
        IDataGroup resGroup = null;
        try {
           // Passes an empty first argument and CLASS_NAME second, the reverse of the order
           // FinisherDestination uses. None of the fields are added to the group, and a failure
           // yields null.
           resGroup = DataDocUtils.createIDataGroup("", CLASS_NAME);
        } catch (Exception e) {
        }
        return resGroup;
  }

  public Boolean getConnected()
  {
    return connected;
  }

  public void setConnected(Boolean connected)
  {
    this.connected = connected;
  }

  public Integer getTopTrayStatus()
  {
    return topTrayStatus;
  }

  public void setTopTrayStatus(Integer topTrayStatus)
  {
    this.topTrayStatus = topTrayStatus;
  }

  public Integer getStackTrayStatus()
  {
    return stackTrayStatus;
  }

  public void setStackTrayStatus(Integer stackTrayStatus)
  {
    this.stackTrayStatus = stackTrayStatus;
  }

  public Integer getFoldTrayStatus()
  {
    return foldTrayStatus;
  }

  public void setFoldTrayStatus(Integer foldTrayStatus)
  {
    this.foldTrayStatus = foldTrayStatus;
  }

  public Integer getWasteBasketBoxStatus()
  {
    return wasteBasketBoxStatus;
  }

  public void setWasteBasketBoxStatus(Integer wasteBasketBoxStatus)
  {
    this.wasteBasketBoxStatus = wasteBasketBoxStatus;
  }

  public Integer getRearStaplerStatus()
  {
    return rearStaplerStatus;
  }

  public void setRearStaplerStatus(Integer rearStaplerStatus)
  {
    this.rearStaplerStatus = rearStaplerStatus;
  }

  public Integer getFrontStaplerStatus()
  {
    return frontStaplerStatus;
  }

  public void setFrontStaplerStatus(Integer frontStaplerStatus)
  {
    this.frontStaplerStatus = frontStaplerStatus;
  }

  public Integer getStatus()
  {
    return status;
  }

  public void setStatus(Integer status)
  {
    this.status = status;
  }

  public Integer getHolesNum()
  {
    return holesNum;
  }

  public void setHolesNum(Integer holesNum)
  {
    this.holesNum = holesNum;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }

    if (o == null || !(o instanceof FinisherInfo))
    {
      return false;
    }

    FinisherInfo fi = (FinisherInfo) o;

    // Calls equals on each of this object's fields, so every field here must be non-null. Two
    // snapshots match only when all ten values, including the name, are equal.
    return connected.equals(fi.connected) &&
        topTrayStatus.equals(fi.topTrayStatus) &&
        stackTrayStatus.equals(fi.stackTrayStatus) &&
        foldTrayStatus.equals(fi.foldTrayStatus) &&
        wasteBasketBoxStatus.equals(fi.wasteBasketBoxStatus) &&
        rearStaplerStatus.equals(fi.rearStaplerStatus) &&
        frontStaplerStatus.equals(fi.frontStaplerStatus) &&
        status.equals(fi.status) &&
        holesNum.equals(fi.holesNum) &&
        name.equals(fi.name);
  }

  public int hashCode()
  {
    // Uses the common 17/37 accumulation over the same ten fields that equals compares, so equal
    // objects get equal hash codes. For example, the first step with connected true gives 37*17 +
    // 1231 = 1860.
    int result = 17;
    result = 37 * result + connected.hashCode();
    result = 37 * result + topTrayStatus.hashCode();
    result = 37 * result + stackTrayStatus.hashCode();
    result = 37 * result + foldTrayStatus.hashCode();
    result = 37 * result + wasteBasketBoxStatus.hashCode();
    result = 37 * result + rearStaplerStatus.hashCode();
    result = 37 * result + frontStaplerStatus.hashCode();
    result = 37 * result + status.hashCode();
    result = 37 * result + holesNum.hashCode();

    result = 37 * result + name.hashCode();
    return result;
  }

}
