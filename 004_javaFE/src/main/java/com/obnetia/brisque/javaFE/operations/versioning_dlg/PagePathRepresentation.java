/*
 * Holds a page path whose display name is either given or taken from the parsed file name;
 * dividePathForBase splits a full path at its last ".job/" into the job path and the page name
 * inside it.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

class PagePathRepresentation extends FilePathRepresentation
{
  public PagePathRepresentation(String _fileFullPath)
  {
    super(_fileFullPath);
    
    displayName = fileName;
  }
  
  public PagePathRepresentation(String _fileFullPath, String _displayName)
  {
    super(_fileFullPath);
    displayName = _displayName;
  }
  
  public PagePathRepresentation(String _filePath, String _fileName, String _displayName)
  {
    super(_filePath, _fileName);
    displayName = _displayName;
  }
  
  /**
   * base names are not divided, but full path is cleaned
   */
  protected void dividePathForBase(String inp)
  {
    fileName = inp;
    filePath = "";
    
    // For example, "root/a.job/v1.p" gives filePath "root/a.job" and fileName "v1.p"; when ".job/"
    // is absent or starts the string, fileName keeps the whole input and filePath stays empty.
    int pos = fileName.lastIndexOf(".job/");
    if(pos > 0)
    {
      filePath = fileName.substring(0, pos+4);
      fileName = fileName.substring(pos+5, fileName.length());
      
      // drop anything that follows the last ".p"
      pos = fileName.lastIndexOf(".p");
      if(pos > -1) 
      {
        fileName = fileName.substring(0,pos);
        fileName = fileName + ".p";
      }
      
      while(fileName.startsWith("/"))
        fileName = fileName.substring(1, fileName.length());
    }
  }
}
