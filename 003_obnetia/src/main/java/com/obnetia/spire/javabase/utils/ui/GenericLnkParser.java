package com.obnetia.spire.javabase.utils.ui;

import java.io.File;

/**
 *  Shortcut parser for systems without shortcut files: never recognizes a shortcut
 */
class GenericLnkParser extends LnkParser
{
   /**
    * Return false
    * @param f
    * @return
    */
   public boolean isLinkFile(File f)
   {
      // Without shortcut files, no path counts as a link.
      return false;
   }
   
   /**
    * Return null
    * @param f
    * @return
    */
   public File getLinkedToFile(File f)
   {
      // Callers reach this only after isLinkFile returns true, which never happens here.
      return null;
   }

   /**
    * Return false
    * @param f
    * @return
    */
   public boolean isLinkedFileDirectory(File f)
   {
      // With no links, nothing can resolve to a directory.
      return false;
   }

}
