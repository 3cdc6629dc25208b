/*
 * Holds one path entry: an enable flag, a path and a search-subdirectories flag. The no-argument
 * constructor gives a disabled, empty, non-recursive entry, which the string parser then fills in.
 */
package com.obnetia.spire.javabase.guiutils.AprEditor;

// UI object for apr sub path info
       public class APRSubPathInfo{

           public boolean m_enable;
           public String  m_aprPath;
           public boolean m_searchSubDirs;

           public APRSubPathInfo(){
                  m_enable = false;
                  m_aprPath = "";
                  m_searchSubDirs = false;
           }

           public APRSubPathInfo(boolean enable, String aprPath, boolean searchSubDirs){
           	        m_enable = enable;
           	        m_aprPath = aprPath;
           	        m_searchSubDirs = searchSubDirs;
           }
       } // Class APRSubPathInfo
