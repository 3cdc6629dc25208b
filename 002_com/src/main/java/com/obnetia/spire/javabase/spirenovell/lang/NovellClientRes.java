package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Base (English) Novell client strings, used when no locale-specific bundle matches. Every key
 * used by SpireNovelClient must exist here.
 */
public class NovellClientRes extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "If your Spire color server resides in a novell network environment, click \"Install\" to start the  Novell client installation process. \n\n Note: You will be asked to setup the Tree and Context names of your Environment after restart."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell Client for Spire"
     			},
     			{
     			 "Install_",
     			 "Install"
     			}
     	};

	/**
	* @return the String array
	*
	*/
	public Object[][] getContents(){
	  	// Returns the shared static array itself, not a copy.
	  	return contents;
	}//end public Object[][] getContents()
}
