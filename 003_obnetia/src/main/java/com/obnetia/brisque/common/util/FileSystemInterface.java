/*
 * Declares the path-based file-system operations the program uses: system properties, directory
 * listings as DirEntry arrays, folder creation, deletion, renaming, existence and permission
 * checks, folder queries and summaries, unique-name generation and file copying, each reporting
 * its result as a boolean, array, File or string.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.util.Properties;

public interface FileSystemInterface {
  public Properties getSystemProperties();
  public DirEntry[] readDir(String dirName);
  public DirEntry[] readDir(String dirName, boolean useFileHiding);
  public DirEntry[][] readDir2(String dirName);
  public DirEntry[][] readDir2(String dirName, boolean useFileHiding);
  public File createNewFolder(String containingDir);
  public boolean createFolder(String pathname);
  public boolean delete(String pathname);
  public boolean deleteFolder(String pathname);
  public boolean rename(String source, String destination);
  public boolean exists(String pathname);
  public boolean fileExists(String pathname);
  public boolean folderExists(String pathname);
  public boolean canRead(String pathname);
  public boolean canWrite(String pathname);
  public boolean hasSubFolders(String pathname);
  public boolean isEmptyFolder(String pathname);
  /**
   * FileSystemAdapter fills this array using the FSUtilities FS_ indices.
   */
  public boolean folderSummary(String pathname, long[] summary);
  public String getUniqueFilename(String folder, String filename);
  public boolean copyFiles(String srcFolder, String dstFolder, DirEntry[] files);
}
