/*
 * Provides the Turkish text of the spot color editor as a table of key and label rows, which
 * getContents returns. The class name carries only a language suffix. Under Java's ResourceBundle
 * naming and fallback, a request for Turkish with a country, such as tr_TR, can therefore reach
 * this table when no more specific class exists.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Uses the same 32 keys as the other locale tables of the package.
 */
public class SpotColorEditorRes_tr extends SpireResourceBundle
{
 /**
  * Every non-ASCII letter in the rows is a Unicode escape, which javac resolves before parsing, so
  * the strings come out the same whatever the file's encoding. The newline in target_color_exist
  * is an ordinary string escape.
  */
 static final Object[][] contents=new String[][]{
  { "_cmyk_source_value", "CMYK kaynak de\u011Feri:" },
  { "_cmyk_target_value", "CMYK hedef de\u011Feri:" },
  { "_gray_source_value", "Gri kaynak de\u011Feri:" },
  { "_rgb_source_value", "RGB kaynak de\u011Feri:" },
  { "_type_first_letters", "(\u0130lk harfleri buraya yaz\u0131n)" },
  { "_Type_in_name_of_new", "(Yeni rengin ad\u0131n\u0131 yaz\u0131n)" },
  { "Apply", "Uygula" },
  { "Are_you_sure_you_want1", "\u00D6zel k\u00FCt\u00FCphaneden rengi kald\u0131rmak istedi\u011finizden emin misiniz?" },
  { "Aspot_color_with_this", "Bu adda bir spot renk zaten var. De\u011Fi\u015Ftirmek istiyor musunuz?" },
  { "Cancel", "\u0130ptal" },
  { "Close", "Kapat" },
  { "Color_", "Renkli:" },
  { "Color_Information", "Renk bilgileri" },
  { "Color_name_", "Renk ad\u0131:" },
  { "Color_name_1", "Renk ad\u0131:" },
  { "Corrected_", "D\u00FCzeltilmi\u015F:" },
  { "Original_", "Orijinal:" },
  { "Predefined_spot_list_", "\u00D6ntan\u0131ml\u0131 Spot listesi:" },
  { "protect_cmyk", "CMYK renkleri koru" },
  { "protect_gray", "Gri tonu koru" },
  { "protect_rgb", "RGB renkleri koru" },
  { "res_Custom_Dictionary", "\u00D6zel K\u00FCt\u00FCphane" },
  { "res_Entire_Collection", "(\u00D6nceden Tan\u0131mlanm\u0131\u015F Listenin Tamam\u0131)" },
  { "Reset", "S\u0131f\u0131rla" },
  { "Save", "Kaydet" },
  { "Source_Values_", "Kaynak de\u011Ferler:" },
  { "Spot Editor", "Spot D\u00FCzenleyici" },
  { "Spot_Color_Editor", " Spot Renk D\u00FCzenleyici" },
  { "Spot_dictionary_", "Spot k\u00FCt\u00FCphanesi:" },
  { "spot_editor", "Spot D\u00FCzenleyici" },
  { "target_color_exist", "Ge\u00E7erli kaynak renk zaten e\u015Fle\u015Ftirildi. \n Kaydet iptal edildi" },
  { "invalid_color_name", "Ge\u00E7ersiz renk ad\u0131" }
 };
 @Override
 public Object[][] getContents(){return contents;}
}
