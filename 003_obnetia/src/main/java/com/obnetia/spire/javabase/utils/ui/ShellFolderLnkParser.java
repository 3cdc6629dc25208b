package com.obnetia.spire.javabase.utils.ui;

import java.io.File;
import java.io.FileNotFoundException;

import sun.awt.shell.ShellFolder;

/**
 *  Shortcut parser based on ShellFolder for .lnk files
 */
class ShellFolderLnkParser extends LnkParser
{
   
   /**
    * Checks if f is not null and if file ends with .lnk extension
    * @param f
    * @return
    */
   public boolean isLinkFile(File f)
   {
      // A null path is treated as not a link.
      if (f == null) {
         return false;
      }

      // The check is by extension only and is case-sensitive, so ".LNK" is not recognized.
      return f.getPath().endsWith(".lnk");
   }


   /**
    * Uses methods from ShellFolder to find linked to file
    * @param f
    * @return
    */
   public File getLinkedToFile(File f)
   {
      File linkedTo = null;

      try {
         // ShellFolder is an internal JDK class, so this depends on the runtime providing it.
         ShellFolder sf = ShellFolder.getShellFolder(f);
         linkedTo = sf.getLinkLocation();
      } catch (FileNotFoundException ignore) {
         // Errors are logged and null is returned, so callers must handle a null result.
         System.err.println("LnkParser: file not found");
      } catch (Exception ex) {
         System.err.println("LnkParser: some exception caught:");
         ex.printStackTrace(System.err);
      }

      return linkedTo;
   }

   /**
    * Always returns false
    * @param f
    * @return
    */
   public boolean isLinkedFileDirectory(File f)
   {
      // Directory targets are never reported, so this parser never marks shortcuts as traversable.
      return false;
   }

}
