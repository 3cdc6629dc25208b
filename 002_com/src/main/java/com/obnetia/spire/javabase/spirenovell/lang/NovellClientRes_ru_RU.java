package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Russian strings for the Novell client dialog, chosen for the ru_RU locale. The keys must match
 * the base bundle, and the "\n\n" sequence separates the note.
 */
public class NovellClientRes_ru_RU extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Если сервер цветной печати Spire установлен в сетевой среде Novell, нажмите кнопку \"Установить\", чтобы начать процесс установки клиента Novell. \n\nПримечание. После перезапуска появится запрос на установку имен дерева и контекста для используемой среды."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Клиент Novell для Spire"
     			},
     			{
     			 "Install_",
     			 "Установить"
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
