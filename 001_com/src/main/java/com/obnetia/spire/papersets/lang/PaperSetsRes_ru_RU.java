/*
 * Holds Russian (Russia) text for the paper-set screens as a static string table returned
 * unchanged by getContents. The class has no other state or logic.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_ru_RU extends SpireResourceBundle {

    /**
     * Unlike the other tables here, this one gives Cyrillic values for the "LEF" and "SEF" keys
     * and for the "mm" unit. The keys themselves stay in Latin script and must match the other
     * tables exactly.
     */
    static final Object[ ][ ] contents = new String[][] {
      {"Paper_Set_Title", "Наборы бумаги" },
      {"Paper_Set_Properties", "Свойства набора бумаги" },
      {"_Type_new_name_", "<Введите новое имя>" },
      {"Paper_set_", "Набор бумаги ¹" },
      {"The_paper_set_name", "Набор бумаги с таким именем уже существует. Выберите другое имя" },
      {"Name_", "Имя:" },
      {"Size_", "Размер:" },
      {"x", "x:" },
      {"y", "y:" },
      {"Color_", "Цвет:" },
      {"Weight_", "Плотность:" },
      {"Coat_", "Покрытие:" },
      {"Type_", "Тип:" },
      {"Paper_profile_label", "Пользовательский профиль:" },
      {"Not_calibrated", "Не откалибровано" },
      {"LEF", "ДКС" },
      {"SEF", "ККС" },
      {"Paper_Set_Name", "Название набора бумаги" },
      {"Calibration", "Калибровка" },
      {"Size", "Размер" },
      {"Type", "Тип" },
      {"Weight", "Плотность" },
      {"Coating", "Покрытие" },
      {"Color", "Цвет" },
      {"Paper_profile", "Пользовательский профиль" },
      {"Coated", "Мелованная" },
      {"Uncoated", "Немелованная" },
      {"Are_you_sure_to_want", "Удалить?  " },
      {"64_74_gsm", "64-74 г/м2" },
      {"75_105_gsm", "75-105 г/м2" },
      {"106_135_gsm", "106-135 г/м2" },
      {"136_150_gsm", "136-150 г/м2" },
      {"151_220_gsm", "151-220 г/м2" },
      {"221_300_gsm", "221-300 г/м2" },
      {"Paper", "Бумага" },
      {"Transparency", "Прозрачная пленка" },
      {"mm", "мм" },
      {"in", "д." },
      {"H", " В:" },
      {"W", " Ш:" },
      {"OK", "OK" },
      {"Close", "Закрыть" },
      {"Cancel", "Отмена" },
      {"Select", "Выбрать" }
     };


    /**
     * Returns the shared static array itself, so changes to its cells would persist for the life
     * of the class.
     */
    public Object[][] getContents() {
        return contents;
    }
}
