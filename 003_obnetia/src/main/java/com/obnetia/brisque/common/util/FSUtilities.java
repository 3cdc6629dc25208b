/*
 * Wraps java.io.File and Swing's FileSystemView in static helpers that take path strings, and most
 * of them catch exceptions and return false, null, 0 or an empty string instead of throwing. The
 * folder-walking methods list children through the shared FileSystemView with file hiding off, so
 * hidden entries are included, and the deleting, copying and summarising ones recurse into
 * subfolders. Higher-level helpers reuse the existence and copy helpers, and folderSummary fills a
 * caller-supplied array indexed by the FS_ constants.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.filechooser.FileSystemView;

public class FSUtilities {

  private FSUtilities () {
  }

  private static final FileSystemView FSV = FileSystemView.getFileSystemView();

  /**
   * Indices into the long array passed to folderSummary, which must have at least FS_ARRAY_LENGTH
   * slots.
   */
  public static final int FS_ARRAY_LENGTH = 7;
  public static final int FS_SIZE         = 0;
  public static final int FS_FILES        = 1;
  public static final int FS_FOLDERS      = 2;
  public static final int FS_CAN_READ_FILES   = 3;
  public static final int FS_CAN_WRITE_FILES  = 4;
  public static final int FS_READ_ONLY_FILES  = 5;
  public static final int FS_HIDDEN_FILES     = 6;

  /**
   * Lets FileSystemView pick a new folder name inside containingDir and create it; returns the
   * created File, or null if creation throws.
   */
  public static File createNewFolder(String containingDir) {
    File f = null;
    try{
      f = new File(containingDir);
      f = FSV.createNewFolder(f);
    }catch(Exception e){
      f = null;
    }
    return f;
  }

  public static boolean createFolder(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.mkdirs();
    }catch(Exception e) {
      b = false;
    }
    return b;
  }

  public static boolean delete(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.delete();
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  /**
   * First tries a plain delete, which succeeds for an empty folder; otherwise deletes each child,
   * recursing into any child that will not delete, such as a non-empty subfolder, then retries.
   * Returns true whenever the path named an existing directory, as checked before deleting.
   */
  public static boolean deleteFolder(String pathname) {
    File f = null;
    boolean b = false;
    try {
      f = new File(pathname);
      b = f.exists()&&f.isDirectory();
    } catch(Exception e) {
      b = false;
    }
    if(b) {
      if(!f.delete()) {
        File[] ff = FSV.getFiles(f, false);
        for(int i=0; i<ff.length; i++)
          if(!ff[i].delete())
            deleteFolder(ff[i].getAbsolutePath());
        f.delete();
      }
    }
    return b;
  }

  public static boolean rename(String source, String destination) {
    boolean b = false;
    try {
      File f = new File(source);
      File dest = new File(destination);
      b = f.renameTo(dest);
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  public static boolean exists(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists();
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  public static boolean fileExists(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists()&&f.isFile();
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  public static boolean folderExists(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists()&&f.isDirectory();
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  public static boolean canRead(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists()&&f.canRead();
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  public static boolean canWrite(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists()&&f.canWrite();
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  public static long lastModified(String pathname) {
    try {
      File f = new File(pathname);
      if(!f.exists())
        return 0L;
      return f.lastModified();
    }catch(Exception e){
      return 0L;
    }
  }

  /**
   * Stops at the first child directory; false for a missing path, a plain file or a folder holding
   * only files.
   */
  public static boolean hasSubFolders(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists()&&f.isDirectory();
      if(b) {
        b = false;
        File ff[] = FSV.getFiles(f, false);
        for (int i=0; i<ff.length; i++) {
          if (ff[i].isDirectory()) {
            b = true;
            break;
          }
        }
      }
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  /**
   * False for a missing path or a plain file; hidden children count, so a folder holding only
   * hidden files is not empty.
   */
  public static boolean isEmptyFolder(String pathname) {
    boolean b = false;
    try {
      File f = new File(pathname);
      b = f.exists()&&f.isDirectory();
      if(b){
        File ff[] = FSV.getFiles(f, false);
        b = ff.length==0;
      }
    }catch(Exception e){
      b = false;
    }
    return b;
  }

  /**
   * A missing source or an unopenable destination makes a stream constructor throw, which is
   * printed and returns false.
   */
  public static boolean copyFile(String srcFilename, String dstFilename) {
    boolean b = true;
    try{
      FileInputStream  fis = new FileInputStream(srcFilename);
      FileOutputStream fos = new FileOutputStream(dstFilename);
      BUtils.readStreamToStream(fis, fos);
      fis.close();
      fos.close();
    }catch(Exception e){
      e.printStackTrace();
      b = false;
    }
    return b;
  }

  /**
   * Copies srcFolder/folder to dstFolder/newFolder, creating the destination if needed; children
   * keep their names, so the recursive call passes the current source and destination as parents
   * and the child name twice. A missing source returns false without creating anything.
   */
  public static boolean copyFolder(String srcFolder, String dstFolder, String folder, String newFolder) {
    File f = null;
    String s = BUtils.FILE_SEPARATOR;
    String src = srcFolder+s+folder;
    String dst = dstFolder+s+newFolder;
    boolean b = false;
    try{
      f = new File(src);
      b = f.exists()&&f.isDirectory();
    }catch(Exception e){
      b = false;
    }
    if(b) {
      if(!folderExists(dst))
        createFolder(dst);
      File ff[] = FSV.getFiles(f, false);
      for(int i=0; i<ff.length; i++) {
        String name = ff[i].getName();
        // Any failed child makes the result false while the remaining children are still copied;
        // an empty source folder returns true.
        if(ff[i].isFile())
          b = copyFile(src+s+name, dst+s+name) && b;
        else
          b = copyFolder(src, dst, name, name) && b;
      }
    }
    return b;
  }

  /**
   * Returns the text after the last dot, upper-cased: "photo.jpg" gives "JPG", while ".profile"
   * (dot at index 0) and "README" give "".
   */
  public static String getFileExt(String pathname) {
    int i = pathname.lastIndexOf(".");
    return (i>0)?pathname.substring(i+1).toUpperCase():"";
  }

  /**
   * A null name gives the system temporary directory itself; otherwise the named subpath under it
   * is created if missing. Returns null if mkdirs fails or the path exists but is not a directory.
   */
  public static File getTempDir(String pathname) {
    File f = null;
    try{
      if(pathname==null)
        f = new File(System.getProperty("java.io.tmpdir"));
      else
        f = new File(System.getProperty("java.io.tmpdir"), pathname);
      if(!f.exists()){
        boolean b = f.mkdirs();
        if(!b)
          f = null;
      }else{
        if(!f.isDirectory())
          f = null;
      }
    } catch(Exception e){
      f = null;
    }
    return f;
  }

  public static File getTempDir() {
    return getTempDir(null);
  }

  public static String getTempDirPath(String pathname) {
    File f = getTempDir(pathname);
    return ((f!=null)?f.getAbsolutePath():"");
  }

  public static String getTempDirPath() {
    return getTempDirPath(null);
  }

  /**
   * Polls fileExists every sleepTime ms (1000 when sleepTime is 0 or less) and waits forever when
   * waitingTime is 0 or less. The check runs before the timeout test, so with waitingTime 2500 and
   * sleepTime 1000 the file is checked at about 0, 1000, 2000 and 3000 ms before giving up;
   * interrupts are swallowed.
   */
  public static boolean waitForFileCreation(String filename, long waitingTime, long sleepTime) {
    boolean b = false;
    boolean w = waitingTime>0;
    long st = (sleepTime>0)?sleepTime:1000;
    long t0 = System.currentTimeMillis();
    while(true) {
      b = fileExists(filename);
      if(b)
        break;
      long t = System.currentTimeMillis();
      if(w) {
        if((t-t0)>waitingTime)
          break;
      }
      try{
        Thread.sleep(st);
      }catch(Exception ex){}
    }
    return b;
  }

  public static boolean waitForFileCreation(String filename, long waitingTime) {
    return waitForFileCreation(filename, waitingTime, 0);
  }

  public static boolean waitForFileCreation(String filename) {
    return waitForFileCreation(filename, 0, 0);
  }

  //Create an unique filename for a given folder and a given filename
  public static String getUniqueFilename(String folder, String filename) {
    // Tries the plain name, then "Copy of name", then "Copy (2) of name", "Copy (3) of name" and
    // so on until nothing exists at that path; with a.txt and Copy of a.txt both taken it returns
    // "Copy (2) of a.txt".
    String s = BUtils.FILE_SEPARATOR;
    int i = 1;
    String d = filename;
    while(true) {
      if(!exists(folder+s+d))
        break;
      String c = (i==1)?"":"("+i+") ";
      d = "Copy "+c+"of "+filename;
      i++;
    }
    return d;
  }

  /**
   * Adds to the values already in summary rather than resetting them, and walks subfolders
   * recursively. Every entry, folders included, adds its length and is counted in the read, write,
   * read-only and hidden slots; only FS_FILES and FS_FOLDERS tell files from folders.
   */
  public static boolean folderSummary(String pathname, long summary[]) {
    File f = null;
    boolean b = false;
    try {
      f = new File(pathname);
      b = f.exists()&&f.isDirectory();
    }catch(Exception e) {
      b = false;
    }
    if(b) {
      File ff[] = FSV.getFiles(f, false);
      for(int i=0; i<ff.length; i++) {
        summary[FS_SIZE] += ff[i].length();
        if(ff[i].isFile()) {
          summary[FS_FILES]++;
        }
        if(ff[i].canRead())
          summary[FS_CAN_READ_FILES]++;
        if(ff[i].canWrite())
          summary[FS_CAN_WRITE_FILES]++;
        if(ff[i].canRead()&&(!ff[i].canWrite()))
          summary[FS_READ_ONLY_FILES]++;
        // An entry counts as hidden if either File or FileSystemView says so.
        if(ff[i].isHidden()||FSV.isHiddenFile(ff[i]))
          summary[FS_HIDDEN_FILES]++;
        if(ff[i].isDirectory()) {
          summary[FS_FOLDERS]++;
          folderSummary(ff[i].getAbsolutePath(), summary);
        }
      }
    }
    return b;
  }
}
