/*
 * Loads the native ParseFileJNIDLL library once, when the class is initialized, and declares two
 * native methods that are implemented in that library.
 */
package com.obnetia.brisque.javaFE.operations.common;

public class  LoadFilesParsingLib
{
   static
   {
       try
       {
           System.out.println("Before Loading ParseFileJNIDLL");
           System.loadLibrary("ParseFileJNIDLL");
           System.out.println("Successfully load ParseFileJNIDLL library");
       }
       catch (Exception | UnsatisfiedLinkError e)
       {
           System.out.println("Failed to Load ParseFileJNIDLL");
       }
   }
   public native String parseInputFile(String inputFile);
   public native String takeOutSystemPref();
}
