/*
 * Wraps a Swing FileSystemView for local files, passing most calls straight through and adding
 * type descriptions and icons from the inherited fileTypes. Each getFiles listing drops floppy
 * drives and then refills a cache mapping absolute paths to DirEntry records read through
 * BFSUtils.readDir. getSystemTypeDescription and getAdditionalInfo read that cache, so they only
 * find entries for files of the most recently listed directory.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

/**
 * The class is correctable wrapper around FileSystemView
 * which can be used to display local files.
 */
class BLocalFileSystemView extends BFileSystemView
{
  private FileSystemView fsv;
  
  /**
   * Keyed by absolute path; it holds only the entries of the last directory listed, since each
   * load clears it first.
   */
  private Hashtable cache	= null;
  private Comparator cacheComp	= null;
  
  private static final boolean IS_CACHE_INITIALIZED = true;
  private static final boolean IS_SOFTWARE_PATH_ALLOWED = false;
  
  private String hostName = null;
  
    public BLocalFileSystemView(FileSystemView fsv) {
	this.fsv = fsv;
        
        if(IS_CACHE_INITIALIZED){
            cache	= new Hashtable(20);
            cacheComp	= new DirEntryComparator();
        }//if
    }//BLocalFileSystemView
    
    /**
     * Sorts DirEntry objects and is also used to search them with a plain file-name String as key,
     * comparing toString values. A search hit therefore needs an entry's toString to equal the
     * name, and null sorts before anything else.
     */
    private static final class DirEntryComparator implements Comparator	{
	public int compare(Object source, Object target)	{
	    if( source == target )	    {
		return 0;
	    }
	    if( source == null )	    {
		return -1;
	    }
	    if( target == null ) {
		return 1;
	    }
	    return ((source.toString()).compareTo(target.toString()));
	}//compare
    }//DirEntryComparator

    public boolean renameTo(File source, File target){
        return source.renameTo(target);
    }//renameTo
    
    public boolean delete(File file){
        return file.delete();
    }//delete(file)
    
    public boolean isLocal() {
	return true;
    }//isLocal
    public boolean isValidView() {
	return fsv != null;
    }//isValidView

    public String getHostName() {
	// Resolved once and kept; if the lookup throws, it stays null and is tried again on the next
	// call.
	if(hostName == null){
	    try{
		hostName = InetAddress.getLocalHost().getHostName();
	    }catch(Exception ex){
		ex.printStackTrace();
	    }
	}//if
	return hostName;
    }//getHostName

  public String getSystemTypeDescription(File file)
  {
    String desc = fsv.getSystemTypeDescription(file);

    // The view's "JTT file" label, compared ignoring case, is replaced by the fileTypes text for
    // "jtt"; if that gives null, the fallbacks below still run.
    if ("JTT file".equalsIgnoreCase(desc))
    {
      desc = fileTypes.getText("jtt");
    }
    // Fallbacks run in order: the BrisqueFile's own DirEntry type, then the cached DirEntry for
    // its absolute path, then the lowercased extension together with whether it is a directory.
    // Any exception is printed, and whatever description was found so far is returned.
    if (desc == null)
    {
      try
      {
	if( file instanceof BrisqueFile) {
	    DirEntry de = ((BrisqueFile)file).getDirEntry();

	    if (de != null){
		String type = de.getType();
		desc = fileTypes.getText(type);
	    }//if
	}//if
	if(desc == null || desc.length() == 0) {
            DirEntry de = (DirEntry)cache.get(file.getAbsolutePath());

            if (de != null){
		desc = fileTypes.getText(de.getType());
            }//if
	}//if
	if(desc == null || desc.length() == 0)	{
            String ext = BFileUtils.extractFileExtension(file);
	    desc = fileTypes.getText(ext, file.isDirectory());
	}//if
      }
      catch (Exception ex)
      {
	System.err.println("Exception " + ex);
      }
    }//if
    return desc;
  }

    public String getSystemDisplayName(File file) {
	return fsv.getSystemDisplayName(file);
    }//getSystemDisplayName

    public File createFileObject(File dir, String filename) {
	return fsv.createFileObject(dir, filename);
    }//createFileObject
    
   public DirEntry getAdditionalInfo(File file)	{
	if(file == null) {
	    return null;
	}//if
        return (DirEntry)cache.get(file.getAbsolutePath());
    }//getAdditionalInfo
    
    public File getChild(File parent, String fileName) {
	return fsv.getChild(parent, fileName);
    }//getChild
    
    public boolean isComputerNode(File dir) {
	return fsv.isComputerNode(dir);
    }//isComputerNode
    
  /**
   * Always false for this view, whatever the underlying view would say.
   */
  public boolean isDrive(File dir)
  {
    return false;
  }

    public boolean isFloppyDrive(File dir) {
	return fsv.isFloppyDrive(dir);
    }//isFloppyDrive
    
  public Icon getSystemIcon(File file)
  {
    Icon icon = null;

    if (file != null)
    {
      // Computer nodes and items outside the file system keep the platform icon. For the rest, the
      // superclass icon is tried first, then a generic file or folder icon, then the platform
      // icon.
      if (isComputerNode(file) || !isFileSystem(file))
      {
        return fsv.getSystemIcon(file);
      }
      else
      {
        icon = super.getSystemIcon(file);

	if(icon == null) {
	    if (file.isFile()) {
	        icon = fileTypes.getIcon16("file");
	    }
	    else if(file.isDirectory()) {
	        icon = fileTypes.getIcon16("folder");
	    }
	}//if

	if (icon == null)
        {
          icon = fsv.getSystemIcon(file);
        }
      }
    }
    return icon;
  }

    public boolean isFileSystemRoot(File dir) {
	return fsv.isFileSystemRoot(dir);
    }//isFileSystemRoot
    
    public File getHomeDirectory() {
	File home = super.getHomeDirectory();
        
	// Homes under "/eltezo/" on systems that use "/" are redirected to "/dataVolumes".
	if((File.separatorChar == '/') && (home != null) && home.getPath().startsWith("/eltezo/")){
	    home = createFileObject("/dataVolumes");
	}//if
	return home;
    }//getHomeDirectory

    public File createNewFolder(File containingDir) throws IOException {
	return fsv.createNewFolder(containingDir);
    }//createNewFolder

    public File[] getRoots() {
	return fsv.getRoots();
    }//getRoots

    public File createFileObject(String path) {
	return fsv.createFileObject(path);
    }//createFileObject

    public File[] getFiles(File dir, boolean useFileHiding) {
	// A BrisqueFile with a "/"-rooted path lists as empty on systems whose separator is "/". The
	// underlying view is not asked, and the cache is left as it was.
	if((dir instanceof BrisqueFile) && dir.getPath().startsWith("/") && (File.separatorChar == '/')){
	    return new File[0];
	}//if
	File[] names = fsv.getFiles(dir, useFileHiding);
	// drop floppy drives from the listing
	int nameCount = names == null ? 0 : names.length;
	Vector files = new Vector(nameCount);
	for (int i=0; i<nameCount; i++)
	{
	    File file = names[i];

	    if (!isFloppyDrive(file)){
		files.addElement(file);
	    }//if
	}//for
	names = (File[])files.toArray(new File[files.size()]);

	// The cache is rebuilt from this filtered list and the old entries dropped, so it reflects
	// this directory only.
	if(IS_CACHE_INITIALIZED){
	    loadFileCache(dir, names, useFileHiding, true);
	}//if
        return names;
    }
    /**
     * Load cache for local file system
     *
     * @param  dir          dir to load
     * @param  files        File[] array with the directory files
     * @param  useFileHiding    if <code>true</code>, hidden files are not shown;
     *                          otherwise, hidden files are shown.
     * @param  clearOld     true if we should clean  the old cache first
     */
    private void loadFileCache(File dir, File[] files, boolean useFileHiding, boolean clearOld)
    {
            if(clearOld){
                cache.clear();
            }//if

            // With an empty listing no directory is read, though the cache has already been
            // cleared.
            if(files.length > 0){
            String loadPath = dir.getAbsolutePath();
            DirEntry[] names = BFSUtils.readDir(loadPath, useFileHiding, fileTypes);
            int nameCount = names == null ? 0 : names.length;

            if( nameCount > 0 ){
                    // Sorting with the same comparator is what lets binarySearch work. For
                    // example, files a.txt and b.txt checked against entries c.txt and a.txt sort
                    // the entries to a.txt, c.txt, and only a.txt is cached.
                    Arrays.sort(names, cacheComp);

                    nameCount = files.length;
                    for(int i = 0; i < nameCount; i++){
                        int index = Arrays.binarySearch(names, files[i].getName(), cacheComp);

                        if(index >= 0){
                            cache.put(files[i].getAbsolutePath(), names[index]);
                        }//if
                    }//for
            }//if
        }//if
    }
}//BLocalFileSystemView
