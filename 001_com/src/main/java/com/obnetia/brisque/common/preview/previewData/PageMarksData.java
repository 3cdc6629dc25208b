/*
 * Holds the on/off state of each standard page mark in values, indexed in step with MARK_TYPE,
 * with bleed, user label text, page name, version and a list of user page marks. Setters look a
 * mark up by its type string and store the flag. Getters return false for every standard mark
 * while any user mark is active, so one active user mark overrides them all. init restores
 * defaults and deactivates user marks without removing them, and clone copies the flags, bleed and
 * each user mark so the copy can be edited on its own.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;
import java.util.Vector;

public class PageMarksData implements Serializable, Cloneable, BaseMarksData
{
  static final String[] MARK_TYPE =
           { "TimeDate","JobTicketName","FileName",
             "ScreenSetName","SepName","UserLabel",
             "ColorSetName","CalibrationName","ColorMode",
             "ToneRep","DeviceProfile","IccProfile","VersionName",
             "PrintQuality","ProoferName",
             "ExcurveName","PlateId",
             "Grayscale", "RegistrationMarks", "CropMarks" };

  /**
   * One flag per MARK_TYPE entry; MARK_TYPE order is also the order of names in getActiveMarksType
   * and getDefaultActiveMarks.
   */
  boolean[] values = new boolean[PageMarksData.MARK_TYPE.length];

  PointD bleed = new PointD();
  String userLabel; // user label text
  String pageName;
  int version;
  Vector specialMarks = new Vector();

  public PageMarksData()
  {
    init();
  }

  /**
   * Resets to bleed 4 by 4 and version 5 with every flag and the user label cleared; user marks
   * stay in the list but are made inactive.
   */
  public void init()
  {
    for (int i=0;i<values.length;i++) values[i]=false;
    userLabel="";
    bleed.setLocation(4,4);
    version=5;
    for (int i=0;i<specialMarks.size();i++)//deactivate all user marks
    {
      UserPageMarkData mark=(UserPageMarkData)specialMarks.get(i);
      mark.setActive(false);
    }
  }

  public void setValues(boolean[] list)
  {
    // Copies exactly MARK_TYPE.length entries, so a shorter list makes System.arraycopy throw and
    // extra entries in a longer one are left out.
    System.arraycopy(list,0,values,0,PageMarksData.MARK_TYPE.length);
  }

  /**
   * A type not in MARK_TYPE is ignored here and reads back as false from getMarkByType.
   */
  private void setMarkByType(String type, boolean value)
  {
    for (int i=0;i<MARK_TYPE.length;i++)
    {
      if (type.equals(MARK_TYPE[i])) {values[i]=value;return;}
    }
  }

  private boolean getMarkByType(String type)
  {
    for (int i=0;i<MARK_TYPE.length;i++)
      if (type.equals(MARK_TYPE[i])) return values[i];
    return false;
  }

  public void setTimeDate(boolean value)
  {
    setMarkByType("TimeDate",value);
  }

  public boolean isTimeDate()
  {
    return !isMarkSet() && getMarkByType("TimeDate");
  }

  public void setJobTicketName(boolean value)
  {
    setMarkByType("JobTicketName",value);
  }

  public boolean isJobTicketName()
  {
    return !isMarkSet() && getMarkByType("JobTicketName");
  }

  public void setFileName(boolean value)
  {
    setMarkByType("FileName",value);
  }

  public boolean isFileName()
  {
    return !isMarkSet() && getMarkByType("FileName");
  }

  public void setScreenSetName(boolean value)
  {
    setMarkByType("ScreenSetName",value);
  }

  public boolean isScreenSetName()
  {
    return !isMarkSet() && getMarkByType("ScreenSetName");
  }

  public void setSepName(boolean value)
  {
    setMarkByType("SepName",value);
  }

  public boolean isSepName()
  {
    return !isMarkSet() && getMarkByType("SepName");
  }

  public void setColorSetName(boolean value)
  {
    setMarkByType("ColorSetName",value);
  }

  public boolean isColorSetName()
  {
    return !isMarkSet() && getMarkByType("ColorSetName");
  }

  public void setCalibrationName(boolean value)
  {
    setMarkByType("CalibrationName",value);
  }

  public boolean isCalibrationName()
  {
    return !isMarkSet() && getMarkByType("CalibrationName");
  }

  public void setColorMode(boolean value)
  {
    setMarkByType("ColorMode",value);
  }

  public boolean isColorMode()
  {
    return !isMarkSet() && getMarkByType("ColorMode");
  }

  public void setToneRep(boolean value)
  {
    setMarkByType("ToneRep",value);
  }

  public boolean isToneRep()
  {
    return !isMarkSet() && getMarkByType("ToneRep");
  }

  public void setDeviceProfile(boolean value)
  {
    setMarkByType("DeviceProfile",value);
  }

  public boolean isDeviceProfile()
  {
    return !isMarkSet() && getMarkByType("DeviceProfile");
  }

  public void setIccProfile(boolean value)
  {
    setMarkByType("IccProfile",value);
  }

  public boolean isIccProfile()
  {
    return !isMarkSet() && getMarkByType("IccProfile");
  }


  public void setVersionName(boolean value)
  {
    setMarkByType("VersionName",value);
  }

  public boolean isVersionName()
  {
    return !isMarkSet() && getMarkByType("VersionName");
  }


  public void setPrintQuality(boolean value)
  {
    setMarkByType("PrintQuality",value);
  }

  public boolean isPrintQuality()
  {
    return !isMarkSet() && getMarkByType("PrintQuality");
  }

  /**
   * Stored under the "ProoferName" entry of MARK_TYPE.
   */
  public void setDeviceName(boolean value)
  {
    setMarkByType("ProoferName",value);
  }

  public boolean isDeviceName()
  {
    return !isMarkSet() && getMarkByType("ProoferName");
  }


  public void setExcurveName(boolean value)
  {
    setMarkByType("ExcurveName",value);
  }

  public boolean isExcurveName()
  {
    return !isMarkSet() && getMarkByType("ExcurveName");
  }


  /**
   * Plate ID is not kept here; the setter does nothing and isPlateId always returns false.
   */
  public void setPlateId(boolean value)
  {
  }

  public boolean isPlateId()
  {
    return false;
  }


  public void setGrayscale(boolean value)
  {
    setMarkByType("Grayscale",value);
  }

  public boolean isGrayscale()
  {
    return !isMarkSet() && getMarkByType("Grayscale");
  }


  public void setRegistrationMarks(boolean value)
  {
    setMarkByType("RegistrationMarks",value);
  }

  public boolean isRegistrationMarks()
  {
    return !isMarkSet() && getMarkByType("RegistrationMarks");
  }


  public void setCropMarks(boolean value)
  {
    setMarkByType("CropMarks",value);
  }

  public boolean isCropMarks()
  {
    return !isMarkSet() && getMarkByType("CropMarks");
  }


  public void setBleed(double arr[])
  {
    bleed.setLocation(arr[0],arr[1]);
  }

  public PointD getBleed()
  {
    return bleed;
  }

  /**
   * Tests the text itself rather than the UserLabel flag, and like the other getters is false
   * while a user mark is active.
   */
  public boolean isUserLabel()
  {
    return userLabel!=null && !userLabel.equals("") && !isMarkSet();
  }

  public void setUserLabel(String textLabel)
  {
    userLabel = textLabel;
    // The UserLabel flag tracks whether the text is non-empty; a null text throws at equals.
    for (int i=0;i<MARK_TYPE.length;i++)
      if (MARK_TYPE[i].equals("UserLabel")) values[i]=!userLabel.equals("");
  }

  public String getUserLabel()
  {
    return(userLabel);
  }


  public void setPageName(String label)
  {
    pageName = label;
  }

  public String getPageName()
  {
    return(pageName);
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public int getVersion()
  {
    return(version);
  }


  public void addUserMark(UserPageMarkData mark)
  {
    specialMarks.add(mark);
  }

  /**
   * Returns the live list, so marks added through it skip addUserMark but are still seen by every
   * getter.
   */
  public Vector getUserMarks()
  {
    return(specialMarks);
  }

  /**
   * Example: with user marks A inactive and B and C active the result is just B's type, because
   * the loop stops at the first active one; with none active it lists every set flag, such as
   * {"TimeDate","CropMarks"}.
   */
  public String[] getActiveMarksType()
  {
    Vector vec = new Vector();
    for (int i=0;i<specialMarks.size();i++)
    {
      if (((UserPageMarkData)specialMarks.elementAt(i)).isActive())
       {vec.add(((UserPageMarkData)specialMarks.elementAt(i)).getType());break;}
    }
    if (vec.isEmpty())
      for (int i=0;i<values.length;i++)
      {
        if (values[i]) vec.add(MARK_TYPE[i]);
      }
    return (String[])vec.toArray(new String[0]);
  }

  /**
   * Ignores user marks and lists the set flags in MARK_TYPE order.
   */
  public String[] getDefaultActiveMarks()
  {
    Vector vec = new Vector();
    for (int i=0;i<values.length;i++)
      if (values[i]) vec.add(MARK_TYPE[i]);
    return (String[])vec.toArray(new String[0]);
  }

  /**
   * getSpecialMarksType and getSpecialMarksActive are parallel by index over the same list.
   */
  public String[] getSpecialMarksType()
  {
    int size=specialMarks.size();
    String[] arr=new String[size];
    for (int i=0;i<size;i++)
       arr[i]=((UserPageMarkData)specialMarks.elementAt(i)).getType();
    return arr;
  }

  public boolean[] getSpecialMarksActive()
  {
    int size=specialMarks.size();
    boolean[] arr=new boolean[size];
    for (int i=0;i<size;i++)
       arr[i]=((UserPageMarkData)specialMarks.elementAt(i)).isActive();
    return arr;
  }

  public String[] getActiveSpecialMarksType()
  {
    Vector vec = new Vector();
    for (int i=0;i<specialMarks.size();i++)
    {
      if (((UserPageMarkData)specialMarks.elementAt(i)).isActive())
         vec.add(((UserPageMarkData)specialMarks.elementAt(i)).getType());
    }
    return (String[])vec.toArray(new String[0]);
  }

  /**
   * True only when no flag is set and no user mark is active; an empty user mark list counts as no
   * active mark.
   */
  public boolean isEmpty()
  {
    boolean empty = true;
    for (int i=0;i<values.length;i++)
    {
      empty &= !values[i];
    }
    for (int i=0;i<specialMarks.size();i++)
    {
      UserPageMarkData mark=(UserPageMarkData)specialMarks.get(i);
      empty &= !mark.isActive(); 
    }
    return empty;
  }

  /**
   * Checked by every is* getter except isPlateId, which makes one active user mark hide all
   * standard marks.
   */
  protected boolean isMarkSet() //one or more user marks active
  {
    for (int i=0;i<specialMarks.size();i++)
    {
      if (((UserPageMarkData)specialMarks.elementAt(i)).isActive())
        return (true);
    }
    return(false);
  }

  public Object clone()
  {
    PageMarksData markData = null;
    try
    {
      markData = ( PageMarksData ) super.clone();
      markData.bleed = ( PointD ) bleed.clone();
      markData.values = values.clone();
      // A fresh Vector of cloned user marks, so activating a mark on the copy does not touch the
      // original's marks.
      markData.specialMarks = new Vector();
      for (int i=0;i<specialMarks.size();i++)
        markData.addUserMark((UserPageMarkData)((UserPageMarkData)specialMarks.elementAt(i)).clone());
      return(markData);
    }
    catch ( Exception e )
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
		return markData;
  }

  public int hashCode()
  {
    // Combines the user marks, bleed and user label text; a null userLabel throws here.
    return specialMarks.hashCode()+11*bleed.hashCode()+29*userLabel.hashCode();
  }

}
