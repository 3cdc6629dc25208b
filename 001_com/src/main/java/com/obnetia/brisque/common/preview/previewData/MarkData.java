/*
 * Holds a plate mark whose text is a bit mask of label kinds plus a free user text, and exposes it
 * through the BaseMarksData setters and getters. Each label setter goes through the private
 * setTextLabel(int,boolean), which flips one bit in textMask. That method then recomputes the
 * width with calcTextWidth and writes it into the inherited orgSize, self_rec and crop. Three
 * parallel tables tie a display name, its mask bit and a reserved character count together by
 * index. Members with no mask bit behind them keep nothing and return fixed defaults.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.util.Vector;

public class MarkData extends ElementData implements BaseMarksData
{
  /**
   * Returned as both the name and the file use; getMarksData compares it to "PlateText", so it
   * must be set before that call.
   */
  String subType;
  boolean dynamic;

  // text mark fields
  int textMask = 0;
  /**
   * Free user text; a non-empty value turns on freeText_e through setTextLabel(String).
   */
  String textLabel = "";

  // text mark bit-mask
  static final int noText_e          = 0x0000;
  static final int freeText_e        = 0x0001;
  static final int time_e            = 0x0002;
  static final int date_e            = 0x0004;
  static final int timeAndDate_e     = 0x0008;
  static final int jobDate_e         = 0x0010;
  static final int jobName_e         = 0x0020;
  static final int layoutName_e      = 0x0040;
  static final int pageName_e        = 0x0080;
  static final int separationName_e  = 0x0100;
  static final int screenSetName_e   = 0x0200;
  static final int jobTicketName_e   = 0x0400;
  static final int plateId_e         = 0x0800;
  static final int toneRep_e         = 0x1000;
  static final int excurve_e         = 0x2000;
  static final int deviceName_e      = 0x4000;
  static final int deviceProfileName_e= 0x8000;
  static final int calibrationName_e = 0x10000;
  static final int printQuality_e    = 0x20000;
  static final int colorMode_e       = 0x40000;
  static final int iccProfiles_e     = 0x80000;
  static final int versionName_e     = 0x100000;
  static final int colorSetName_e    = 0x200000;
  static final int allText_e = 0x7FFFFFFF;

  /**
   * Display names accepted by setTextLabel(String,boolean); index i here matches LABEL_MASK[i] and
   * LABEL_LENGTH[i], so the three tables must be edited together and stay 17 long.
   */
  static final String[] LABEL_NAME =
                    { "Date & Time",
                      "Job Ticket Name","File Name","Screen Set Name",
                      "Separation Name","User Label","Color Set Name",
                      "Calibration Name & Date","Color Mode",
                      "Tone Rep Curve Name","Device Settings Name",
                      "ICC Profile Name","Version Name","Print Quality",
                      "Device Name","Excurve Name","Plate ID"
                    };

  static final int[] LABEL_MASK =
                    { timeAndDate_e,
                      jobTicketName_e,jobName_e,screenSetName_e,
                      separationName_e,freeText_e,colorSetName_e,
                      calibrationName_e,colorMode_e,toneRep_e,deviceProfileName_e,
                      iccProfiles_e,versionName_e,printQuality_e,
                      deviceName_e,excurve_e,plateId_e
                    };

  /**
   * Characters reserved per label in calcTextWidth; User Label has 0 because its real text length
   * is added there separately.
   */
  static final byte[] LABEL_LENGTH =
                    { 18,30,30,20,32,0,20,20,10,20,20,20,23,9,
                      10,20,35 };

  // char dimensions
  final static double CHAR_WIDTH = 2.15;
  /**
   * CHAR_HEIGHT becomes the mark height when a label changes while orgSize has zero height;
   * CHAR_SPACE is the gap counted with each shown label.
   */
  final static double CHAR_HEIGHT = 5.;
  final static double CHAR_SPACE = 4.30;

  public String getName()
  {
    return subType;
  }

  public String getFileUse()
  {
    return subType;
  }

  public void setFileUse(String fileUse)
  {
    subType=fileUse;
  }

  public String getFileUse(String fileUse)
  {
    fileUse="Plate Mark";
    return subType;
  }

  public void setDynamicMark(boolean val)
  {
    dynamic=val;
  }

  public boolean isDynamicMark()
  {
    return dynamic || myName.equals("Dummy");
  }

  public String getRemotePath()
  {
    return getFullPath();
  }

  public int getType()
  {
    return 4;
  }

  public void setTextMask(int mask)
  {
      textMask = mask;
  }

  public int getTextMask()
  {
    return textMask;
  }

  /**
   * Stores the text, then sets or clears freeText_e by whether it is empty, which also resizes the
   * mark; a null label throws at the equals call.
   */
  public void setTextLabel(String label)
  {
    textLabel = label;
    setTextLabel(freeText_e,!textLabel.equals(""));
  }

  public String getTextLabel()
  {
    return textLabel;
  }

  /**
   * Only a "PlateText" mark offers itself as marks data; every other subtype yields null.
   */
  public BaseMarksData getMarksData()
  {
    if (subType.equals("PlateText"))
      return this;
    return null;
  }

  public int getIcon()
  {
    if (loadOk!=0)
      return 9;
    else
      return 8;
  }

  // BaseMarksData methods

  public void setTextLabel(String label,boolean mode)
  {
    // Linear search by display name; a name not in LABEL_NAME leaves the mask and size unchanged.
    for (int i=0;i<LABEL_NAME.length;i++)
      if (LABEL_NAME[i].equals(label))
      {
        setTextLabel(LABEL_MASK[i],mode);
        return;
      }
  }


  /**
   * Starts at minus one gap so no gap is counted before the first label, then adds each set
   * label's reserved width plus a gap, then the user text. Example: only timeAndDate_e set and
   * textLabel "" gives -4.30 + 18*2.15 + 4.30 + 0*2.15 + 4.30 = 43.0.
   */
  public double calcTextWidth()
  {
    double width = -CHAR_SPACE;

    for(int i=0;i<LABEL_MASK.length;i++)
    {
      if(isTextLabel(LABEL_MASK[i]))
        width += LABEL_LENGTH[i]*CHAR_WIDTH + CHAR_SPACE;
    }

    // A non-null user text adds its length plus one gap whether or not freeText_e is on.
    if(textLabel != null)
      width += textLabel.length()*CHAR_WIDTH + CHAR_SPACE;

    return(width);
  }

  private void setTextLabel(int labelMask,boolean mode)
  {
    // Turning a bit on ORs it in; turning it off XORs it only when it is already set, so clearing
    // an absent bit never sets it.
    if(mode)
      textMask|=labelMask;
    else
    {
      if((textMask&labelMask)!=0)
        textMask ^= labelMask;
    }

    // After any mask change the width is recomputed and copied into orgSize, self_rec and crop,
    // changing those objects in place so the mark's bounds follow its text.
    PointD crop = this.crop;
    RectangleD rec = this.self_rec;
    PointD size = this.orgSize;

    double width = calcTextWidth();

    size.x=width;
    rec.width=width;
    crop.x = width;
    // Height gets a default only while orgSize has none: crop, self_rec and orgSize all take
    // CHAR_HEIGHT, and later calls keep the height already there.
    if (size.y==0)
       crop.y=rec.height=size.y=CHAR_HEIGHT;
  }

  private boolean isTextLabel(int labelMask)
  {
    return((textMask&labelMask)!=0);
  }

  public void setTimeDate(boolean mode)
  {
    setTextLabel(timeAndDate_e,mode);
  }

  public boolean isTimeDate()
  {
    return(isTextLabel(timeAndDate_e));
  }

  public void setJobTicketName(boolean mode)
  {
    setTextLabel(jobTicketName_e,mode);
  }

  public boolean isJobTicketName()
  {
    return(isTextLabel(jobTicketName_e));
  }

  public void setFileName(boolean mode)
  {
    setTextLabel(jobName_e,mode);
  }

  public boolean isFileName()
  {
    return(isTextLabel(jobName_e));
  }

  public void setScreenSetName(boolean mode)
  {
    setTextLabel(screenSetName_e,mode);
  }

  public boolean isScreenSetName()
  {
    return(isTextLabel(screenSetName_e));
  }

  public void setSepName(boolean mode)
  {
    setTextLabel(separationName_e,mode);
  }

  public boolean isSepName()
  {
    return(isTextLabel(separationName_e));
  }

  public void setColorSetName(boolean mode)
  {
    setTextLabel(colorSetName_e,mode);
  }

  public boolean isColorSetName()
  {
    return(isTextLabel(colorSetName_e));
  }

  public void setCalibrationName(boolean mode)
  {
    setTextLabel(calibrationName_e,mode);
  }

  public boolean isCalibrationName()
  {
    return(isTextLabel(calibrationName_e));
  }

  public void setColorMode(boolean mode)
  {
    setTextLabel(colorMode_e,mode);
  }

  public boolean isColorMode()
  {
    return(isTextLabel(colorMode_e));
  }

  public void setToneRep(boolean mode)
  {
    setTextLabel(toneRep_e,mode);
  }

  public boolean isToneRep()
  {
    return(isTextLabel(toneRep_e));
  }

  public void setDeviceProfile(boolean mode)
  {
    setTextLabel(deviceProfileName_e,mode);
  }

  public boolean isDeviceProfile()
  {
    return(isTextLabel(deviceProfileName_e));
  }

  public void setIccProfile(boolean mode)
  {
    setTextLabel(iccProfiles_e,mode);
  }

  public boolean isIccProfile()
  {
    return(isTextLabel(iccProfiles_e));
  }

  public void setVersionName(boolean mode)
  {
    setTextLabel(versionName_e,mode);
  }

  public boolean isVersionName()
  {
    return(isTextLabel(versionName_e));
  }

  public void setPrintQuality(boolean mode)
  {
    setTextLabel(printQuality_e,mode);
  }

  public boolean isPrintQuality()
  {
    return(isTextLabel(printQuality_e));
  }

  public void setDeviceName(boolean mode)
  {
    setTextLabel(deviceName_e,mode);
  }

  public boolean isDeviceName()
  {
    return(isTextLabel(deviceName_e));
  }

  public void setExcurveName(boolean mode)
  {
    setTextLabel(excurve_e,mode);
  }

  public boolean isExcurveName()
  {
    return(isTextLabel(excurve_e));
  }

  public void setPlateId(boolean mode)
  {
    setTextLabel(plateId_e,mode);
  }

  public boolean isPlateId()
  {
    return(isTextLabel(plateId_e));
  }


  // not yet implemented

  public void setGrayscale(boolean mode) {}

  public boolean isGrayscale()
  {
    return(false);
  }

  public void setRegistrationMarks(boolean mode) {}

  public boolean isRegistrationMarks()
  {
    return(false);
  }

  public void setCropMarks(boolean mode) {}

  public boolean isCropMarks()
  {
    return(false);
  }

  public void setBleed(double arr[]) {}

  /**
   * Returns a new zero point on each call, so changes made to it are not kept.
   */
  public PointD getBleed()
  {
    return(new PointD(0 , 0));
  }

  public boolean isUserLabel()
  {
    return(isTextLabel(freeText_e));
  }

  public void setUserLabel(String label)
  {
    setTextLabel(label);
  }

  public String getUserLabel()
  {
    return(getTextLabel());
  }

  public void setVersion(int version)
  {
  }

  /**
   * Ignores the mark; getUserMarks hands out a new empty Vector each call, so this class keeps no
   * user marks.
   */
  public void addUserMark(UserPageMarkData mark)
  {
    return;
  }

  public Vector getUserMarks()
  {
    return(new Vector());
  }

  public boolean isDynColorBar()// true if any page separation name starts with "SBI"
  {
    // Copies the separations out of pageSeps into an array first; with no separations the result
    // is false.
    SeparationData[] seps=
      (SeparationData[])pageSeps.values().toArray(new SeparationData[]{});

    for (int i=0;i<seps.length;i++)
      if (seps[i].getName().startsWith("SBI")) return true;
    return false;
  }

}
