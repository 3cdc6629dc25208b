/*
 * Holds Russian display strings for the paper-set screens in a single static table of {key, text}
 * rows that getContents returns directly.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_ru_RU extends SpireResourceBundle{

    /**
     * The keys are the same English identifiers the other language tables use, while the values
     * are Russian text. The keys "LEF" and "SEF" map to Cyrillic abbreviations, and the units use
     * "мм" and "г/м2". "H" and "W" begin with a space, so they stay apart from any text placed
     * before them.
     */
    static final Object[][] contents = new String[][]{
		{"Paper_Set_Title","Наборы бумаги"},
		{"Paper_Set_Properties","Свойства набора бумаги"},
		{"_Type_new_name_","<Введите новое имя>"},
		{"Paper_set_","Набор бумаги #"},
		{"The_paper_set_name","Набор бумаги с таким именем уже существует. Выберите другое имя"},

		{"Name_", "Имя:"},
		{"Size_", "Размер:"},
		{"x", "x:"},
		{"y", "y:"},
		{"Color_", "Цвет:"},
		{"Weight_", "Плотность:"},
		{"Coat_", "Покрытие:"},
		{"Type_", "Тип:"},
		{"Paper_profile_label", "Пользовательский профиль:"},

		{"Not_calibrated", "Не откалибровано"},
		{"LEF", "ДКС"},
		{"SEF", "ККС"},
		
		{"Paper_Set_Name", "Название набора бумаги"},
		{"Calibration", "Калибровка"},
		{"Size", "Размер"},
		{"Type", "Тип"},
		{"Weight", "Плотность"},
		{"Coating", "Покрытие"},
		{"Color", "цвет"},
		{"Paper_profile", "Пользовательский профиль"},
		{"Coated", "С покрытием"},
		{"Uncoated", "Без покрытия"},
		{"Are_you_sure_to_want", "Вы уверены, что хотите удалить "},
		{"64_74_gsm", "64-74 г/м2"},
		{"75_105_gsm", "75-105 г/м2"},
		{"106_135_gsm", "106-135 г/м2"},
		{"136_150_gsm", "136-150 г/м2"},
		{"151_220_gsm", "151-220 г/м2"},
		{"221_300_gsm", "221-300 г/м2"},
		{"Paper", "Бумага"},

		{"Transparency", "Прозрачная пленка"},
		{"mm", "мм"},
		{"in", "дюймов"},
		{"H", " В:"},
		{"W", " Ш:"},
		{"OK", "ОК"},
		{"Close", "Закрыть"},
		{"Cancel", "Отмена"},
		{"Select", "Выбрать"}


    };

    /**
     * Returns the static array itself; any write through it changes the text all later readers
     * get. The package-private field gives classes in this package the same direct access.
     */
    public Object[][] getContents() {
        return contents;
    }
}
