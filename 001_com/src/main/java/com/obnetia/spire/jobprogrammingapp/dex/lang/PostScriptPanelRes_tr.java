/*
 * Holds the Turkish labels for the same PostScript settings keys as a ListResourceBundle. Because
 * the class name has no country suffix, getBundle uses it for any Turkish locale that has no more
 * specific bundle.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

public class PostScriptPanelRes_tr extends ListResourceBundle {
	static final Object[][] contents = new String[][] { 
														{ "PostScript_format_", "PostScript bi\u00e7imi:" }, 
														{ "Optimize_for_speed", "H\u0131z i\u00e7in optimize et" }, 
														{ "Optimize_for_portability_ADSC", "Ta\u015f\u0131nabilirlik i\u00e7in optimize et - ADSC" }, 
														{ "Encapsulated_PS_EPS", "Kaps\u00fcll\u00fc PS - EPS" }, 
														{ "PS_language_level_", "PS dil d\u00fczeyi:" }, 
														{ "2", "2" }, 
														{ "3", "3" }, 
														{ "Send_TrueType_fonts_as_", "TrueType yaz\u0131 tiplerini g\u00f6nderme bi\u00e7imi:" }, 
														{ "Automatic", "Otomatik" }, 
														{ "Outlines", "Anahatlar" }, 
														{ "Bitmaps", "Bit e\u015flemler" }, 
														{ "Native_TrueType", "Yerel TrueType"}, 
														{ "TrueType_fonts_settings_", "TrueType yaz\u0131 tipi ayarlar\u0131:"}, 
														{ "Substitute_with_device_fonts", "Cihaz yaz\u0131 tipleriyle de\u011fi\u015ftir"}, 
														{ "Download_as_soft_font", "Yumu\u015fak yaz\u0131 tipi olarak indir"}, 
														{ "Print_PS_error_information", "PS hata bilgilerini yazd\u0131r"}, 
														{ "Orientation", "Y\u00f6nlendirme" }, 
														{ "Portrait", "Dikey" }, 
														{ "Landscape", "Yatay" }, 
														{ "Output_color", "\u00c7\u0131kt\u0131 rengi" },
														{ "Grayscale", "Gri tonlama" },
														{ "Color", "Renk"}, 

													};
	/**
	 * Gives ListResourceBundle the key and value pairs. A key must be unique across rows for its
	 * lookup to be predictable.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
