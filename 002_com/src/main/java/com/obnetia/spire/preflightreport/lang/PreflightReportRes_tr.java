/*
 * Turkish text for the preflight report's labels, tabs, font, high-resolution, spot-color and
 * exceptions messages, as key/value pairs. ResourceBundle.getBundle picks this class by its "_tr"
 * suffix when the base name PreflightReportRes is requested with a Turkish locale. Keys left out
 * here are resolved by the normal bundle fallback chain. ExceptionsPanel reads keys such as
 * "Commands", "Booklet", "Page", "Preflight_was" and "exceptions_undef_msg1" from it.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Bundle for the Turkish locale; its only member supplies the key/value table through getContents.
 */
public class PreflightReportRes_tr extends SpireResourceBundle
{
    /**
     * Each row is {key, translated text}. Some values are sentence fragments meant to be joined
     * with runtime values: ExceptionsPanel builds its note as "Preflight_was" + booklet count +
     * "booklets_", so the trailing and leading spaces in those two values give the separation
     * around the number. "Page " and "Booklet " likewise end in a space because a number is
     * appended directly. The array is created as String[][] but typed Object[][], so storing a
     * non-String into it would throw ArrayStoreException.
     */
    static final Object[][] contents = new String[][] {

        //--- Misc ---
        {"Virtual_Printer", "Sanal Yaz\u0131c\u0131"},
        {"Mapped_Paper_Stock_", "E\u015flenmi\u015f Ka\u011f\u0131t Sto\u011fu:"},
        {"Range", "Menzil"},
        {"Commands", "Komutlar"},
        {"Note_", "Not:"},
        {"booklets_", " ger\u00e7ekle\u015ftirildi."},
        {"Preflight_was", "Preflight ilk kitap\u00e7\u0131klarda "},
        {"Page", "Sayfa "},
        {"Booklet", "Kitap\u00e7\u0131k "},

        //--- Fonts ---
        {"All", "T\u00fcm\u00fc"},
        {"Missing_only", "Yaln\u0131zca Kay\u0131p"},
        {"Found_only", "Yaln\u0131zca Bulunanlar"},
        {"Font_Report", "Yaz\u0131 tipi raporu"},
        {"Found_", "Bulundu:"},
        {"Missing_", "Kay\u0131p:"},
        {"Show_", "G\u00f6ster:"},
        {"Status", "Durum"},
        {"Font", "Yaz\u0131 tipi"},
        {"Source", "Kaynak"},
        {"Missing", "Kay\u0131p"},
        {"Found", "Bulundu"},

        //--- Preflight report dialog ---
        {"Preflight_Report", "Preflight Raporu"},
        {"Fonts", "Yaz\u0131 Tipleri"},
        {"Spot_Colors", "Spot Renkler"},
        {"HiRes", "Y\u00fck \u00c7\u00f6z"},
        {"Exceptions", "\u0130stisnalar"},
        {"Preflight_Report1", "Preflight raporu olu\u015fturuldu:"},
        {"Close", "Kapat"},
        {"Save_", "Kaydet"},
        {"Save_As_", "Kaydet..."},
        {"Save", "Kaydet"},
        {"Save_to_selected", "Se\u00e7ilen dosyaya kaydet"},
        {"Print_report_", "Yazd\u0131r..."},

        //--- Font listings ---
        {"Not_Found", "Bulunamad\u0131"},
        {"Embedded", "G\u00f6m\u00fcl\u00fc"},
        {"Library", "K\u00fct\u00fcphane"},
        {"Custom", "\u00d6zel"},
        {"System", "Sistem"},

        //--- other ---
        {"_True_Insert_", "(Ger\u00e7ek Ekleme)"},
        {"fonts_not_selected", "Preflight se\u00e7eneklerinde yaz\u0131 tipi se\u00e7ilmedi."},
        {"hires_not_selected", "Preflight se\u00e7eneklerinde Y\u00fck \u00c7\u00f6z se\u00e7ilmedi."},
        {"spot_colors_not_selected", "Preflight se\u00e7eneklerinde Spot Renkler se\u00e7ilmedi."},
        {"exceptions_not_selected", "Preflight se\u00e7eneklerinde istisnalar se\u00e7ilmedi."},

        //--- Undefined tab messages ---
        {"spot_colors_undef_msg1", "Spot renklerinin kontrol\u00fc Preflight se\u00e7eneklerinden se\u00e7ilmedi."},
        {"fonts_undef_msg1", "Yaz\u0131 tiplerinin kontrol\u00fc Preflight se\u00e7eneklerinden se\u00e7ilmedi."},
        {"hi_res_undef_msg1", "HiRes kontrol\u00fc Preflight se\u00e7eneklerinden se\u00e7ilmedi."},
        {"exceptions_undef_msg1", "Preflight se\u00e7eneklerinde istisnalar kontrol\u00fc se\u00e7ilmedi."},
        {"spot_colors_undef_msg2", "Spot Renkler durumunu kontrol etmek isterseniz, Preflight parametreleri se\u00e7eneklerinde Spot Renkler'i se\u00e7ip Preflight parametre kontrol\u00fcn\u00fc yeniden yapt\u0131r\u0131n."},
        {"fonts_undef_msg2", "Yaz\u0131 Tipleri durumunu kontrol etmek isterseniz, Preflight parametreleri se\u00e7eneklerinde Yaz\u0131 Tipleri'ni se\u00e7ip Preflight parametre kontrol\u00fcn\u00fc yeniden yapt\u0131r\u0131n."},
        {"hi_res_undef_msg2", "Y\u00fck \u00c7\u00f6z durumunu kontrol etmek isterseniz, Preflight parametreleri se\u00e7eneklerinde Y\u00fck \u00c7\u00f6z \u00f6\u011fesini se\u00e7ip Preflight parametre kontrol\u00fcn\u00fc yeniden yapt\u0131r\u0131n."},
        {"exceptions_undef_msg2", "\u0130stisnalar durumunu kontrol etmek isterseniz, Preflight parametreleri se\u00e7eneklerinde \u0130stisnalar \u00f6\u011fesini se\u00e7ip Preflight parametre kontrol\u00fcn\u00fc yeniden yapt\u0131r\u0131n."},

        //--- HiRes ---
        {"HiRes_Report", "Y\u00fck-\u00e7\u00f6z raporu"},
        {"HiRes_File_Name", "Y\u00fck \u00c7\u00f6z dosya ad\u0131"},
        {"Path", "Yol"},

        //--- Spot_Colors ---
        {"Spot_Colors_Report", "Spot renk raporu"},
        {"Spot_Color_Name", "Spot Renk Ad\u0131"},
        {"Dictionary", "K\u00fct\u00fcphane"},
        {"_C", "%C"},
        {"_M", "%M"},
        {"_Y", "%Y"},
        {"_K", "%K"},

    };

    /**
     * Supplies the key/value pairs to the base bundle class.
     */
    public Object[][] getContents()
    {
    	// Returns the shared static array itself, so any change a caller makes to it is seen by
    	// every later lookup.
    	return contents;
    }
}
