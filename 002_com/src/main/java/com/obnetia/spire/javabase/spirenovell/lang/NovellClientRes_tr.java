package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Turkish strings for the Novell client dialog. The suffix is language only, so this bundle serves
 * any Turkish locale. The keys must match the base bundle.
 */
public class NovellClientRes_tr extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Spire renk sunucunuz bir Novell ağ ortamında bulunuyorsa, Novell istemci yükleme işlemini başlatmak için \"Yükle\"yi tıklatın. \n\nNot: Yeniden başlatmadan sonra Ortamınızın Ağaç ve Bağlam adlarını ayarlamanız istenecektir."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Spire için Novell İstemci"
     			},
     			{
     			 "Install_",
     			 "Yükle"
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
