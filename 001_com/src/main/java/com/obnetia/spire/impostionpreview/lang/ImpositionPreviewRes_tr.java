/*
 * Supplies Turkish captions for the imposition preview screens as a resource bundle: each key maps
 * to translated text, and the SpireResourceBundle base reads the table through getContents.
 */
package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_tr extends SpireResourceBundle {

    /**
     * Each row pairs a key with its text. Lookups must match the key exactly, and the text is used
     * as written, including the colon and space after the job caption.
     */
    static final Object[][] contents = new String[][] {
        {"Imposition_Conflict",        "Bindirme Çakışması"},
        {"Close",                      "Kapat"},
        {"Job",                        "İş: "},
        {"Thumbnail_view",             "Küçük resim görünümü"},
        {"Foreground",                 "Ön plan"},
        {"Background",                 "Arka plan"},
        {"Zoom_in",                    "Yakınlaştır"},
        {"Zoom_out",                   "Uzaklaştır"},
        {"Layout_view",                "Düzen görünümü"},
        {"Sheet_Number_Dialog",        "Lütfen sayfa numarasını ekleyin"},
        {"Sheet_Number_Title",         "Sayfa Numarası"},
        {"page_num_unknown",         "Bilinmeyen sayfa sayısı"},
        {"Preview_schematic_Layout", "Şematik düzen önizlemesi"},
        {"Preview_layout_with", "Düzeni önizleme"},
        {"pages", "Sayfa"},
        {"pages_message", "Sayfa"},
        {"_title_preview", "Önizleme"}, 
        {"_open", "Aç"}, 
        {"_cancel", "İptal"},
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
