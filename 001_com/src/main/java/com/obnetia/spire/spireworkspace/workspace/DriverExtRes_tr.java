/*
 * Holds the Turkish text for the DriverExtRes keys; because it is named by language only, it
 * serves any Turkish locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_tr extends ListResourceBundle
{
	/**
	 * A tr_TR lookup first tries DriverExtRes_tr_TR and then lands on this class, and keys missing
	 * here fall back to the English base.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "Sunucu adı"}, 
		{"Spire_Settings", "Spire Ayarları"}, 
		{"Printer_", "Yazıcı"}, 
		{"Postscript_Settings", "Postscript Ayarları"}, 
		{"About_", "Hakkında"}, 
		{"?_", "?"}, 
		{"Update_", "Güncelleme"}, 
		{"Connect_", "Bağlan"},
		{"OK_", "Tamam"},
		{"Cancel_", "İptal"},
		{"Close_", "Kapat"},
		{"Status_", "Durum: "},
		{"online", "çevrimiçi"},
		{"offline", "çevrimdışı"},
		{"On_Line", "Çevrimiçi"},
		{"Off_Line", "Çevrimdışı"},
		{"Abort_", "Durdur"},
		{"Retrieving_resources", "Yükleniyor..."},
		{"Printer_Status_", "Yazıcı Durumu..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
