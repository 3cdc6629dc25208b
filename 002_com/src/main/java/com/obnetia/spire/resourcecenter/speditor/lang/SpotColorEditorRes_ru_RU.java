/*
 * Gives the Russian (ru_RU) text of the spot color editor as a two-column table of key and
 * translated label, which getContents returns. The no_NO, pt_BR, pt_PT and tr tables use Unicode
 * escapes, but here the Cyrillic text is written as literal characters. The strings therefore come
 * out right only when javac reads the file in an encoding that holds Cyrillic, such as UTF-8.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _ru_RU suffix is Java's ResourceBundle form for language ru and country RU.
 */
public class SpotColorEditorRes_ru_RU extends SpireResourceBundle
{
 /**
  * The Spot_Color_Editor value starts with a space, as it does in every locale table here.
  */
 static final Object[][] contents=new String[][]{
  { "_cmyk_source_value", "Исходное значение CMYK:" },
  { "_cmyk_target_value", "Конечное значение CMYK:" },
  { "_gray_source_value", "Исходное значение серого:" },
  { "_rgb_source_value", "Исходное значение RGB:" },
  { "_type_first_letters", "(введите сюда первые буквы)" },
  { "_Type_in_name_of_new", "(введите название нового цвета)" },
  { "Apply", "Применить" },
  { "Are_you_sure_you_want1", "Удалить цвет из пользовательского каталога?" },
  { "Aspot_color_with_this", "Плашечный цвет с таким именем уже существует. Заменить его?" },
  { "Cancel", "Отмена" },
  { "Close", "Закрыть" },
  { "Color_", "Цвет:" },
  { "Color_Information", "Цветовая информация" },
  { "Color_name_", "Имя цвета:" },
  { "Color_name_1", "Имя цвета:" },
  { "Corrected_", "Исправлено:" },
  { "Original_", "Оригинал:" },
  { "Predefined_spot_list_", "Предопределенный список плашечных цветов:" },
  { "protect_cmyk", "Защита CMYK" },
  { "protect_gray", "Защита оттенков серого" },
  { "protect_rgb", "Защита RGB" },
  { "res_Custom_Dictionary", "Пользовательский каталог" },
  { "res_Entire_Collection", "(весь предопределенный список)" },
  { "Reset", "Сбросить" },
  { "Save", "Сохранить" },
  { "Source_Values_", "Исходные значения:" },
  { "Spot Editor", "Редактор плашечных цветов;" },
  { "Spot_Color_Editor", " Редактор плашечных цветов" },
  { "Spot_dictionary_", "Каталог плашечных цветов:" },
  { "spot_editor", "Редактор плашечных цветов" },
  { "target_color_exist", "Для текущего исходного цвета уже назначен отображаемый цвет.  \n Сохранение отменено" },
  { "invalid_color_name", "Неверное имя цвета" }
 };
 @Override
 public Object[][] getContents(){return contents;}
}
