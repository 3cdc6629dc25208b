/*
 * Turkish texts for the job history screens, kept as key/value pairs in contents and returned to
 * SpireResourceBundle through getContents. Several values keep leading or trailing spaces, such as
 * the " / " given for "of" and the padded Prev and Next labels, and those spaces carry into any
 * text built from them.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_tr  extends SpireResourceBundle{
	static final Object[][] contents = new String[][] {
	 {"Job_title_", "İş başlığı: "},
	 {"Sender_", "Gönderen: "},
	 {"Close", "Kapat"},
	 {"Information_Messages", "Bilgi İletileri"},
	 {"Warning_Messages", "Uyarı İletileri"},
	 {"Error_Messages", "Hata İletileri"},
	 {"Show_", "Göster:"},
	 {"Job_History", "İş Geçmişi"},
  {"Type", "Tür"},
  {"Date_Time1", "Tarih ve Saat"},
	 {"Stage", "Aşama"},
	 {"Message", "İleti"},
	 {"Message_Details", "İleti Ayrıntıları"},
	 {"of", " / "},
	 {"Job_Name_", "İş Adı:"},
	 {"Date_", "Tarih:"},
	 {"Source_", "Kaynak:"},
	 {"Message_Number_", "İleti Numarası:"},
	 {"Prev", "  Önceki"},
	 {"Next", "Sonraki  "}
  
	};
	@Override
    public Object[][] getContents() {
        return contents;
    }
}
