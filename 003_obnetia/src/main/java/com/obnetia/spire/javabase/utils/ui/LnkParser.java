package com.obnetia.spire.javabase.utils.ui;

import java.io.File;

/**
 *  <b>Abstract class:</b> methods which need to be implemented by classes which are managing short cuts (shortcut
 *  parsing)
 */
public abstract class LnkParser 
{
   
   /**
    * Both parsers are created lazily and cached, so every caller on one platform shares one
    * instance. The check-then-create is not synchronized.
    */
   static LnkParser windowsLnkParser = null;
   static LnkParser genericLnkParser = null;
   static public final String SHORTCUT_PARSER_CHANGED_PROPERTY = "ShortCutParserChangedProperty";
   
   /**
    * Detect Windows and Linux systems and returns correct LnkParser
    * @return 
    */
   static public LnkParser getShortCutParser() 
   {
      // A backslash separator is taken to mean Windows; every other platform gets the generic
      // parser.
      if (File.separatorChar == '\\') 
      {
         if (windowsLnkParser == null) 
         {
            // we are running on windows machine:
            windowsLnkParser = new WindowsFolderLnkParser();
         }
         // The same instance is returned on every call after the first.
         return windowsLnkParser;
      }
      else
      {
         if (genericLnkParser == null) 
         {
            // We are running on Linux
            // we are using generic root parser:
            // never recognizes a shortcut
            genericLnkParser = new GenericLnkParser();
         }
         // On non-Windows systems shortcuts are never recognized, so .lnk files appear as plain
         // files.
         return genericLnkParser;
         
      }
   }
   
    
   /** indicates if specified parameter is shortcuted file */
   public abstract boolean isLinkFile(File f);

   /** returns file which is linked */
   public abstract File getLinkedToFile(File f);

   /** is linked file shortcut to directory */
   public abstract boolean isLinkedFileDirectory(File f);
}
