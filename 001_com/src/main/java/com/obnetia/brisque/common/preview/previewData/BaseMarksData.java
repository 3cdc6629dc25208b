/*
 * Defines a set of page-mark options. Most are boolean switches, set with setX and read with isX,
 * for each mark or label to print. The rest cover bleed, a user label, a version number and a list
 * of user-defined marks.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.util.Vector;

/**
 * This interface will hold the marks to be included.
 */
public interface BaseMarksData
{

    public void setTimeDate(boolean tf);
    public boolean isTimeDate();
    public void setJobTicketName(boolean tf);
    public boolean isJobTicketName();
    public void setFileName(boolean tf);
    public boolean isFileName();
    public void setScreenSetName(boolean tf);
    public boolean isScreenSetName();
    public void setSepName(boolean tf);
    public boolean isSepName();
    public void setColorSetName(boolean tf);
    public boolean isColorSetName();
    public void setCalibrationName(boolean tf);
    public boolean isCalibrationName();
    public void setColorMode(boolean tf);
    public boolean isColorMode();
    public void setToneRep(boolean tf);
    public boolean isToneRep();
    public void setDeviceProfile(boolean tf);
    public boolean isDeviceProfile();
    public void setIccProfile(boolean tf);
    public boolean isIccProfile();
    public void setVersionName(boolean tf);
    public boolean isVersionName();
    public void setPrintQuality(boolean tf);
    public boolean isPrintQuality();
    public void setDeviceName(boolean tf);
    public boolean isDeviceName();
    public void setExcurveName(boolean tf);
    public boolean isExcurveName();
    public void setPlateId(boolean tf);
    public boolean isPlateId();
    public void setGrayscale(boolean tf);
    public boolean isGrayscale();
    public void setRegistrationMarks(boolean tf);
    public boolean isRegistrationMarks();
    public void setCropMarks(boolean tf);
    public boolean isCropMarks();
    /**
     * Bleed is set from a double array but read back as a PointD. How the array maps onto the
     * point is left to each implementation.
     */
    public void setBleed(double[] d);
    public PointD getBleed();
    /**
     * This query has no boolean setter of its own; the only related setter is setUserLabel, which
     * takes text.
     */
    public boolean isUserLabel();
    public void setUserLabel(String label);
    public String getUserLabel();
    /**
     * The version can be written but not read, since no getter is declared for it.
     */
    public void setVersion(int version);
    public void addUserMark(UserPageMarkData mark);
    /**
     * addUserMark takes UserPageMarkData items, but this method returns them in a raw Vector, so
     * callers must cast each element.
     */
    public Vector getUserMarks();
}
