/*
 * Implements FileSystemInterface by forwarding path operations to FSUtilities and directory reads
 * and file copies to BFSUtils, passing along the FileTypes given at construction. Delete,
 * deleteFolder and rename call the matching BFSUtils thumbnail method only after the file
 * operation reports success, so nothing more happens when it fails.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.util.Properties;

public class FileSystemAdapter implements FileSystemInterface {
  private FileTypes ft;

  public FileSystemAdapter(FileTypes fileTypes) {
    this.ft = fileTypes;
  }

  /**
   * Leaves the FileTypes field null, and that null is what every BFSUtils call then receives.
   */
  public FileSystemAdapter() {
  }

  public Properties getSystemProperties() {
    return System.getProperties();
  }

  public DirEntry[] readDir(String dirName) {
    return BFSUtils.readDir(dirName, ft);
  }

  public DirEntry[] readDir(String dirName, boolean useFileHiding) {
    return BFSUtils.readDir(dirName, useFileHiding, ft);
  }

  public DirEntry[][] readDir2(String dirName) {
    return BFSUtils.readDir2(dirName, ft);
  }

  public DirEntry[][] readDir2(String dirName, boolean useFileHiding) {
    return BFSUtils.readDir2(dirName, useFileHiding, ft);
  }

  public File createNewFolder(String containingDir) {
    return FSUtilities.createNewFolder(containingDir);
  }

  public boolean createFolder(String pathname) {
    return FSUtilities.createFolder(pathname);
  }

  public boolean delete(String pathname) {
    boolean b = FSUtilities.delete(pathname);
    if(b)
      BFSUtils.deleteThumbnailFile(pathname, ft);
    return b;
  }

  public boolean deleteFolder(String pathname) {
    boolean b = FSUtilities.deleteFolder(pathname);
    // FSUtilities.deleteFolder returns true whenever the path was an existing directory, so the
    // thumbnail step runs in that case.
    if(b)
      BFSUtils.deleteThumbnailFile(pathname, ft);
    return b;
  }

  public boolean rename(String source, String destination) {
    boolean b = FSUtilities.rename(source, destination);
    if(b)
      BFSUtils.renameThumbnailFile(source, destination, ft);
    return b;
  }

  public boolean exists(String pathname) {
    return FSUtilities.exists(pathname);
  }

  public boolean fileExists(String pathname) {
    return FSUtilities.fileExists(pathname);
  }

  public boolean folderExists(String pathname) {
    return FSUtilities.folderExists(pathname);
  }

  public boolean canRead(String pathname) {
    return FSUtilities.canRead(pathname);
  }

  public boolean canWrite(String pathname) {
    return FSUtilities.canWrite(pathname);
  }

  public boolean hasSubFolders(String pathname) {
    return FSUtilities.hasSubFolders(pathname);
  }

  public boolean isEmptyFolder(String pathname) {
    return FSUtilities.isEmptyFolder(pathname);
  }

  public boolean folderSummary(String pathname, long[] summary) {
    // A null array is replaced by a fresh one of FS_ARRAY_LENGTH slots so the walk does not fail
    // on null; only the boolean result then reaches the caller.
    if(summary==null)
      summary = new long[FSUtilities.FS_ARRAY_LENGTH];
    return FSUtilities.folderSummary(pathname, summary);
  }

  public String getUniqueFilename(String folder, String filename) {
    return FSUtilities.getUniqueFilename(folder, filename);
  }

  /**
   * Copy the given files from the source folder
   * to the destination folder
   *
   * @param srcFolder the source folder
   * @param dstFolder the destination folder
   * @param files the files to be copied
   * @return whether the copy operation was successful
   */
  public boolean copyFiles(String srcFolder, String dstFolder, DirEntry[] files) {
    return BFSUtils.copyFiles(srcFolder, dstFolder, files, ft);
  }

}
