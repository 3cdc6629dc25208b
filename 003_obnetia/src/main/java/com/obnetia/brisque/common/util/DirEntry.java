/*
 * Holds a serializable snapshot of one directory-listing entry: name, a type label, size,
 * last-modified time, whether it is a directory, read and write permission and optional thumbnail
 * bytes. Values come either from constructor arguments, with both permissions assumed true, or
 * from a File through init, and are not refreshed afterwards.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DirEntry implements Serializable{
  private String deName, deType;
  private long deSize, deLastMod;
  private boolean deDir, deCanRead, deCanWrite;
  private byte[] deThumbnailImageData;

  /**
   * No file is queried here, so read and write permission are both set to true.
   */
  public DirEntry(String name, String type, long size, long lastMod, boolean isDir) {
    deName = name;
    deType = type;
    deLastMod = lastMod;
    deSize = size;
    deDir = isDir;
    deCanRead = true;
    deCanWrite = true;
  }

  public DirEntry(String name, String type) {
    // Defaults to size 0, last-modified time 0 and a directory entry.
    this(name, type, 0, 0, true);
  }

  public DirEntry(String name) {
    this(name, "folder", 0, 0, true);
  }

  public DirEntry(File file, String type) {
    init(file, type);
  }

  public DirEntry(File file) {
    // The type label is "folder" for a directory and "file" for anything else, including a path
    // that does not exist.
    init(file, ((file.isDirectory()) ? "folder" : "file"));
  }

  /**
   * Copies the file's current state; calling it again overwrites every field except the thumbnail
   * bytes.
   */
  public void init(File file, String type) {
    deName = file.getName();
    deType = type;
    deSize = file.length();
    deLastMod = file.lastModified();
    deDir = file.isDirectory();
    deCanRead = file.canRead();
    deCanWrite = file.canWrite();
  }

  public String toString() {
    return deName;
  }

  public String getName() {
    return deName;
  }

  public String getType() {
    return deType;
  }

  public long getSize() {
    return deSize;
  }

  public long getLastModified() {
    return deLastMod;
  }

  public Date getLastModifiedDate() {
    return new Date(deLastMod);
  }

  /**
   * Formats as dd/MM/yyyy HH:mm in the default time zone, e.g. a lastMod of 0 read in UTC gives
   * "01/01/1970 00:00".
   */
  public String getLastModifiedDateTime() {
    Calendar c = Calendar.getInstance();
    c.setTime(new Date(deLastMod));
    int n = c.get(c.DAY_OF_MONTH);
    String day = ((n < 10) ? ("0" + n) : ("" + n));
    // Calendar months count from 0, so 1 is added before padding.
    n = c.get(c.MONTH) + 1;
    String month = ((n < 10) ? ("0" + n) : ("" + n));
    String year = "" + c.get(c.YEAR);
    n = c.get(c.HOUR_OF_DAY);
    String hour = ((n < 10) ? ("0" + n) : ("" + n));
    n = c.get(c.MINUTE);
    String minute = ((n < 10) ? ("0" + n) : ("" + n));
    return day + "/" + month + "/" + year + " " + hour + ":" + minute;
  }
	
  public boolean isDirectory() {
    return deDir;
  }

  public boolean isFile() {
    return !deDir;
  }

  public boolean canRead() {
    return deCanRead;
  }

  public boolean canWrite() {
    return deCanWrite;
  }

  public byte[] getThumbnailImageData() {
    return deThumbnailImageData;
  }

  public void setThumbnailImageData(byte[] imageData) {
    deThumbnailImageData = imageData;
  }
}
