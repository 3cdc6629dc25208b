/*
 * Supplies Russian display text for the job parameter screens as one fixed table of key and text
 * pairs. The keys are ASCII identifiers, and the values are Russian labels, dialog messages, list
 * choices and unit abbreviations. The class keeps no state apart from a single static table built
 * when the class initialises. getContents hands that same table to any caller, so no call order is
 * needed.
 */
package com.obnetia.spire.jobprogrammingapp.feature.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Locale-specific bundle whose only contribution over SpireResourceBundle is the table below. It
 * declares no constructor and no instance fields, so every instance returns the same static data.
 * Label keys that end in an underscore map to text ending in a colon, for example PrintMode_ to
 * "Режим печати:", while the bare key PrintMode holds the same words without it. Keys prefixed
 * with "finisher." group the finisher panel texts apart from look-alike unprefixed keys such as
 * Stapler and Offset.
 */
public class JTParamsFeatureRes_ru_RU extends SpireResourceBundle
{

    /**
     * Each row is a two-element pair of key then Russian text, and rows are listed in no sorted
     * order. The static type is Object[][] but the runtime object is a String[][], so storing a
     * non-String value into any cell through this reference throws ArrayStoreException. Several
     * keys occur more than once, including CuttingEdge_Enhance, Spine_trim_size, Min_1, Profile_,
     * Color_, Copies_ and Undefined. For Save the two rows carry different text, "Сохр." and
     * "Сохранить набор...". Some values are fragments whose spaces matter: Min_1_Max_ ends in "=
     * ", _Total_pages_1 opens a parenthesis it never closes, and H and W begin with a space.
     * Description values embed "\n" line breaks. All of this text is returned exactly as stored.
     */
    static final Object[][] contents = new String[][]
    {
        {
            "PrintMode", "Режим печати"
        },
        {
            "PrintMode_", "Режим печати:"
        },
        {
            "Composite", "Комбинированный"
        },
        {
            "Separations", "Цветоделения"
        },
        {
            "Progressive", "Прогрессивный"
        },
        {
            "PrintSepColor", "Цветная печать цветоделений в цвете"
        },
        {
            "PrintSepGrayscale", "Печать цветоделений в оттенках серого"
        },
        {
            "PrintSepName", "Печать имени цветоделений"
        },
        {
            "Sheet1", "Лист 1"
        },
        {
            "Sheet2", "Лист 2"
        },
        {
            "Sheet3", "Лист 3"
        },
        {
            "Sheet4", "Лист 4"
        },
        {
            "Sheet1_", "Лист 1:"
        },
        {
            "Sheet2_", "Лист 2:"
        },
        {
            "Sheet3_", "Лист 3:"
        },
        {
            "Sheet4_", "Лист 4:"
        },
        {
            "C_Sep", "C"
        },
        {
            "M_Sep", "M"
        },
        {
            "Y_Sep", "Y"
        },
        {
            "K_Sep", "K"
        },
        {
            "C_M_Sep", "C+M"
        },
        {
            "C_M_Y_Sep", "C+M+Y"
        },
        {
            "C_M_Y_K_Sep", "C+M+Y+K"
        },
        {
            "SPD_Report_title", "Динамические исключения"
        },
        {
            "TextLineResolution", "Разрешение текста/линии:"
        },
        {
            "EdgeEnhancement", "Коррекция контура"
        },
        {
            "TextQ_off", "Выкл."
        },
        {
            "TextQ_starndard", "Стандартное"
        },
        {
            "TextQ_High", "Высокое"
        },
        {
            "TextQ_Max", "Макс."
        },
        {
            "Anti_Aliasing", "Сглаживание"
        },
        {
            "Sharpen_edges", "Резкие края"
        },
        {
            "Enhance", "Улучшить"
        },
        {
            "CuttingEdge_Enhance", "Улучшить"
        },
        {
            "CuttingEdge_Graphics", "Перекрывающиеся элементы"
        },
        {
            "Edges", "Края"
        },
        {
            "EdgesDisplay", ", Края"
        },
        {
            "Staple_Option", "Функция сшивания"
        },
        {
            "PortraitTL", "Книжная ориентация: одна скрепка вверху слева"
        },
        {
            "PortraitTR", "Книжная ориентация: одна скрепка вверху справа"
        },
        {
            "PortraitLD", "Книжная ориентация: две скрепки слева"
        },
        {
            "PortraitRD", "Книжная ориентация: две скрепки справа"
        },
        {
            "PortraitUD", "Книжная ориентация: две скрепки вверху"
        },
        {
            "LandscapeTL", "Альбомная ориентация: одна скрепка вверху слева"
        },
        {
            "LandscapeTR", "Альбомная ориентация: одна скрепка вверху справа"
        },
        {
            "LandscapeLD", "Альбомная ориентация: две скрепки слева"
        },
        {
            "LandscapeRD", "Альбомная ориентация: две скрепки справа"
        },
        {
            "LandscapeUD", "Альбомная ориентация: две скрепки вверху"
        },
        {
            "Creep_in", "Сползание"
        },
        {
            "Creep_out", "Расползание"
        },
        {
            "Job_title", "Название задания"
        },
        {
            "Sender", "Отправитель"
        },
        {
            "Account", "Учетная запись"
        },
        {
            "Recipient", "Получатель"
        },
        {
            "Job_comments", "Комментарии к заданию"
        },
        {
            "Print_after", "Печатать после"
        },
        {
            "Job_link_options", "Параметры связи задания"
        },
        {
            "Job_link_", "Связь задания:"
        },
        {
            "Job_link", "Связь задания"
        },
        {
            "Media_Type", "Тип носителя"
        },
        {
            "Media_Type_options", "Варианты типов носителя"
        },
        {
            "Stapler", "Сшиватель"
        },
        {
            "Position_", "Положение:"
        },
        {
            "StaplePositionFront", "Спереди"
        },
        {
            "StaplePositionRear", "Сзади"
        },
        {
            "StaplePositionDual", "Две скрепки"
        },
        {
            "Stacker", "Укладчик"
        },
        {
            "Center_Tray", "Центральный лоток"
        },
        {
            "Finisher_Tray", "Лоток финишера"
        },
        {
            "(From_Tray_5_only)", "(Только из лотка 5)"
        },
        {
            "Manual_duplex", "Ручная двусторонняя печать"
        },
        {
            "LEF", "ДКС"
        },
        {
            "SEF", "ККС"
        },
        {
            "Media_type_", "Тип носителя:"
        },
        {
            "Paper_size_", "Формат бумаги:"
        },
        {
            "Media_type", "Тип носителя"
        },
        {
            "Custom_profile_options", "Параметры пользовательского профиля"
        },
        {
            "Custom_profile_", "Пользовательский профиль:"
        },
        {
            "Custom_profile", "Пользовательский профиль"
        },
        {
            "vpRangeWarning", "Не удается установить пользовательский диапазон печати с виртуального принтера"
        },
        {
            "rangeWarning", "Выделенная область находится вне допустимого диапазона"
        },
        {
            "CuttingEdge_Enhance", "Улучшить"
        },
        {
            "CuttingEdge_Graphics", "Перекрывающиеся элементы"
        },
        {
            "SIL", "Текст/линии в изображениях"
        },
        {
            "Spine_trim_size", "Размер обрезки корешка"
        },
        {
            "Gutter", "Переплет"
        },
        {
            "Margin", "Поле"
        },
        {
            "Pref_Exceptions", "Динамические исключения"
        },
        {
            "PDF_optimization_options", "Варианты оптимизации PDF/PS"
        },
        {
            "PDF_PS_optimization", "оптимизация PDF/PS"
        },
        {
            "PDF_optimization", "Оптимизация PDF"
        },
        {
            "PS_optimization", "Оптимизация PS"
        },
        {
            "Off", "Выкл."
        },
        {
            "On", "Вкл."
        },
        {
            "LinkedDestination", "Связь"
        },
        {
            "marksMarginsConstraints", "Недостаточно места для меток, увеличьте размер поля"
        },
        {
            "JobSlug_and_Margins_Constraints", "Недостаточно места для наборной строки задания, увеличьте поля минимум до 8 мм"
        },
        {
            "Select", "<Выбрать>"
        },
        {
            "Admin_page_options", "Параметры страницы администрирования"
        },
        {
            "Print_Admin_page", "Напечатать страницу администрирования"
        },
        {
            "Same_as_job", "Как указано в задании"
        },
        {
            "Paper_set_", "Набор бумаги:"
        },
        {
            "Tray_", "Лоток:"
        },
        {
            "Admin_page", "Страница администрирования"
        },
        {
            "Back_cover_options", "Варианты задних обложек"
        },
        {
            "Print_back_cover", "Напечатать заднюю обложку"
        },
        {
            "Cover_printing_", "Печать обложки:"
        },
        {
            "Cover_printing", "Печать обложки"
        },
        {
            "NoneP", "Нет"
        },
        {
            "Print_on_back_side", "Печать на задней стороне"
        },
        {
            "Print_on_both_sides", "Печать на обеих сторонах"
        },
        {
            "Back_cover", "Задняя обложка"
        },
        {
            "Coating_options", "Варианты покрытия"
        },
        {
            "Coated", "Мелованная"
        },
        {
            "Uncoated", "Немелованная"
        },
        {
            "Coating", "Покрытие"
        },
        {
            "_After_page_", "После страницы:"
        },
        {
            "_After_sheet_", "После листа:"
        },
        {
            "_after_page", " после страницы "
        },
        {
            "_after_sheet", " после листа "
        },
        {
            "_Are_you_sure_you", "Удалить выбранное исключение?"
        },
        {
            "ExceptionsValues", "ЗначенияИсключений"
        },
        {
            "InsertsValues", "ЗначенияВкладышей"
        },
        {
            "Range", "Диапазон "
        },
        {
            "After_page_", "После страницы:"
        },
        {
            "After_sheet_", "После листа:"
        },
        {
            "after_page", "после стр."
        },
        {
            "after_sheet", "после листа"
        },
        {
            "Are_you_sure_you_want", "Удалить выбранное исключение?"
        },
        {
            "Apply", "Применить"
        },
        {
            "Exception", "Исключение"
        },
        {
            "Exceptions", "Исключения"
        },
        {
            "Paper_set", "Набор бумаги"
        },
        {
            "Tray", "Лоток"
        },
        {
            "Insert", "Вкладыш"
        },
        {
            "Inserts", "Вкладыши"
        },
        {
            "Exception_Properties", "Свойства исключения"
        },
        {
            "From_", "От:"
        },
        {
            "To_", "До:"
        },
        {
            "Insert_Properties", "Свойства вкладыша"
        },
        {
            "Quantity_", "К-во:"
        },
        {
            "finisher.Fold_Type", "Тип фальцовки:"
        },
        {
            "finisher.Finisher_", "Финишер:"
        },
        {
            "finisher.Output_Tray_", "Выходной лоток:"
        },
        {
            "finisher.SCT", "SCT"
        },
        {
            "finisher.OCT", "OCT"
        },
        {
            "finisher.Advanced", "Дополнительно"
        },
        {
            "finisher.Professional", "Профессиональный"
        },
        {
            "finisher.LightProduction", "Малотиражный"
        },
        {
            "finisher.Top_Tray", "Верхний лоток"
        },
        {
            "finisher.Stacker_Tray", "Лоток укладчика"
        },
        {
            "finisher.Booklet_Maker_Tray", "Лоток брошюровального устройства"
        },
        {
            "finisher.Tri_Fold", "Выходной лоток фальцовки с двойным сгибанием"
        },
        {
            "finisher.Stapler", "Сшиватель"
        },
        {
            "finisher.Position_", "Положение:"
        },
        {
            "finisher.Puncher", "Перфоратор"
        },
        {
            "finisher.Type_", "Тип:"
        },
        {
            "finisher.TriFoldC", "C-образная фальцовка"
        },
        {
            "finisher.TriFoldZ", "Фальцовка гармошкой"
        },
        {
            "finisher.GenStaplePositionFront", "Спереди"
        },
        {
            "finisher.GenStaplePositionCenter", "По центру"
        },
        {
            "finisher.GenStaplePositionRear", "Сзади"
        },
        {
            "finisher.GenStaplePositionDual", "Две скрепки"
        },
        {
            "finisher.GenPunchPosition2", "2 отверстия"
        },
        {
            "finisher.GenPunchPosition3", "3 отверстия"
        },
        {
            "finisher.GenPunchPosition4", "4 отверстия"
        },
        {
            "finisher.StaplePosition", "Расположение скрепок"
        },
        {
            "finisher.Output_Tray", "Выходной лоток"
        },
        {
            "finisher.Offset", "Смещение"
        },
        {
            "finisher.Staple", "Скрепка"
        },
        {
            "finisher.Punch", "Перфорация"
        },
        {
            "finisher.zFold", "Фальцовка гармошкой на половину листа"
        },
        {
            "Finisher_options", "Параметры финишера"
        },
        {
            "Module_", "Модуль:"
        },
        {
            "OCT", "OCT"
        },
        {
            "HCS_EHCS", "HCS/\t"
        },
        {
            "EHCS", "EHCS"
        },
        {
            "HCS", "HCS"
        },
        {
            "HCSS", "HCSS"
        },
        {
            "CSS", "CSS"
        },
        {
            "DFA", "DFA"
        },
        {
            "Top_tray_1", "Верхний лоток 1"
        },
        {
            "Top_tray_2", "Верхний лоток 2"
        },
        {
            "Stack_tray_1", "Укладочный лоток 1"
        },
        {
            "Stack_tray_2", "Укладочный лоток 2"
        },
        {
            "Auto_Stack_tray_1", "Лоток 1 автоматической укладки"
        },
        {
            "Top_Tray", "Верхний лоток"
        },
        {
            "Stack_Tray", "Укладочный лоток"
        },
        {
            "Bypass_Tray", "Обходной лоток"
        },
        {
            "Offset", "Смещение"
        },
        {
            "Staple", "Скрепка"
        },
        {
            "Profile_", "Профиль:"
        },
        {
            "Profile", "Профиль"
        },
        {
            "Function_1", "Функция 1"
        },
        {
            "Function_2", "Функция 2"
        },
        {
            "Finisher2", "Финишер"
        },
        {
            "Front_cover_options", "Варианты передних обложек"
        },
        {
            "Print_front_cover", "Напечатать переднюю обложку"
        },
        {
            "Print_on_front_side", "Печать на передней стороне"
        },
        {
            "Front_cover", "Передняя обложка"
        },
        {
            "Sizes_options", "Варианты размеров"
        },
        {
            "For_sheet_size_use", "Для указания размера листа используйте набор бумаги:"
        },
        {
            "Trim_Size_", "Размер обрезки:"
        },
        {
            "Trim_Size", "Размер обрезки"
        },
        {
            "H", " В:"
        },
        {
            "W", " Ш:"
        },
        {
            "Orientation_", "Ориентация:"
        },
        {
            "Orientation", "Ориентация"
        },
        {
            "Portrait", "Книжная"
        },
        {
            "Landscape", "Альбомная"
        },
        {
            "Imposition_inactive", "Спуск полос неактивен - выберите метод активации"
        },
        {
            "gcr_custom_destination","GCR не действует, когда используется пользовательский конечный профиль"
        },
        {
            "Sizes", "Размеры"
        },
        {
            "Paper_set_name", "Варианты названия набора бумаги"
        },
        {
            "Name_", "Имя:"
        },
        {
            "Undefined", "Не определено"
        },
        {
            "Use_paper_set_in_the", "Вместо размера спускового листа используйте тип набора бумаги"
        },
        {
            "Paper_set_name1", "Название набора бумаги"
        },
        {
            "Paper_size_options", "Варианты размеров бумаги"
        },
        {
            "Size_", "Размер:"
        },
        {
            "Height_", "Высота:"
        },
        {
            "Width_", " Ширина:"
        },
        {
            "Feed_Direction_", "Направление подачи:"
        },
        {
            "LEF_long_edge_first", "ДКС - подача длинным краем вперед"
        },
        {
            "SEF_short_edge_first", "ККС - подача коротким краем вперед"
        },
        {
            "Image_will_be_cropped", "Изображение будет обрезано"
        },
        {
            "Paper_size", "Формат бумаги"
        },
        {
            "Type_options", "Варианты типов"
        },
        {
            "Paper", "Бумага"
        },
        {
            "Transparency", "Прозрачная пленка"
        },
        {
            "Add_interleave", "Добавить разделитель"
        },
        {
            "Type", "Тип"
        },
        {
            "Slip_sheet_options", "Варианты прокладочных листов"
        },
        {
            "Print_slip_sheet", "Напечатать прокладочный лист"
        },

        {
            "Frequency_", "Частота:"
        },
        {
            "Frequency", "Частота"
        },
        {
            "Min_1", "Мин. = 1"
        },
        {
            "Slip_sheet", "Прокладочный лист"
        },
        {
            "Tray1", "Лоток1"
        },
        {
            "Tray2", "Лоток2"
        },
        {
            "Tray3", "Лоток3"
        },
        {
            "Tray4", "Лоток4"
        },
        {
            "HCF", "HCF"
        },
        {
            "Exception_Type", "Тип исключения"
        },
        {
            "Tray_Position", "Положение лотка"
        },
        {
            "Exception_Type_", "Тип исключения:"
        },
        {
            "Tray_Position_", "Положение лотка:"
        },
        {
            "Paper_Set", "Набор бумаги"
        },
        {
            "Tray_options", "Параметры лотка"
        },
        {
            "Weight_options", " Варианты плотности"
        },
        {
            "Weight_", " Плотность:"
        },
        {
            "Weight", "Плотность"
        },
        {
            "64_74_gsm", "64-74 г/м2"
        },
        {
            "75_105_gsm", "75-105 г/м2"
        },
        {
            "106_135_gsm", "106-135 г/м2"
        },
        {
            "136_150_gsm", "136-150 г/м2"
        },
        {
            "151_220_gsm", "151-220 г/м2"
        },
        {
            "221_300_gsm", "221-300 г/м2"
        },
        {
            "APR_options", "Параметры APR"
        },
        {
            "High", "Высокое"
        },
        {
            "Low", "Низкое"
        },
        {
            "Print_with_high_res", "Печатать с высоким разрешением"
        },
        {
            "Print_with_low_res", "Печатать с низким разрешением"
        },
        {
            "Use_APR_mask_from_", "Использовать маску APR с:"
        },
        {
            "Use_APR_mask_from", "Использовать маску APR с"
        },
        {
            "PS_image", "Изображение PS"
        },
        {
            "High_res", "Высокое разрешение"
        },
        {
            "Both", "Оба"
        },
        {
            "APR_path_", "Путь к APR:"
        },
        {
            "APR_path", "Путь к APR"
        },
        {
            "Add_", "Добавить..."
        },
        {
            "DisplayHighRes", "ОтобрВысРазр"
        },
        {
            "DisplayLowRes", "ОтобрНизРазр"
        },
        {
            "APRMaskLow", "МаскаAPRНиз"
        },
        {
            "APRMaskHigh", "МаскаAPRВыс"
        },
        {
            "APRMaskBoth", "МаскаAPRОба"
        },
        {
            "APR", "APR"
        },
        {
            "Black_overprint", "Параметры черного оттиска"
        },
        {
            "Black_overprint1", "Черный оттиск"
        },
        {
            "Yes", "Да"
        },
        {
            "No", "Нет"
        },
        {
            "CMYK_workflow_options", "Параметры процесса работы с CMYK"
        },
        {
            "Original_", "Оригинал:"
        },
        {
            "Emulation_", "Эмуляция:"
        },
        {
            "CMYK_Profile_", "Профиль CMYK:"
        },
        {
            "ApplyCMYKEmulation", "Применить эмуляцию CMYK"
        },
        {
            "MaximumBlack", "Максимальное отображение черного"
        },
        {
            "Emulate_source_paper", "Эмулировать оттенок исходной бумаги"
        },
        {
            "Emulate_RGB_elements", "Эмулировать элементы RGB"
        },
        {
            "Preserve_pure_colors", "Сохранить чистые цвета"
        },
        {
            "Rendering_intent_", "Цветовой пересчет:"
        },
        {
            "Rendering_intent", "Цвет.пересчет"
        },
        {
            "RenderingSaturation", "Насыщенность"
        },
        {
            "RenderingPerceptual", "Перцепционный"
        },
        {
            "RenderingRelativeCol", "Относительный колориметрический"
        },
        {
            "RenderingAbsoluteCol", "Абсолютный колориметрический"
        },
        {
            "DeviceLink", "DeviceLink"
        },
        {
            "CSA", "CSA"
        },
        {
            "CMYK_workflow", "Процесс работы с CMYK"
        },
        {
            "Relative_Colorimetric", "Относит.колориметрич."
        },
        {
            "Absolute_Colorimetric", "Абсол.колориметрич."
        },
        {
            "Rendering_Perceptual", "Перцепционный"
        },
        {
            "Saturation", "Насыщенность"
        },
        {
            "Calibration_options", "Параметры калибровки"
        },
        {
            "Calibration_", "Калибровка:"
        },
        {
            "_LinkedLutName_", "(ИмяСвязТабл)"
        },
        {
            "Calibration", "Калибровка"
        },
        {
            "Collation_options", "Варианты сортировки"
        },
        {
            "Collation2", "Сортировка"
        },
        {
            "Color_adjustments", "Параметры настройки цвета"
        },
        {
            "None", "Нет"
        },
        {
            "Less", "Меньше"
        },
        {
            "Normal", "Обычная"
        },
        {
            "More", "Больше"
        },
        {
            "Color_adjustments1", "Настройка цвета"
        },
        {
            "Gradation_", "Градация:"
        },
        {
            "Brightness_", "Яркость:"
        },
        {
            "Gradation", "Градация"
        },
        {
            "Brightness", "Яркость"
        },
        {
            "BRLight_", "Светлая"
        },
        {
            "BRNorm_", "Обычная"
        },
        {
            "BRDark_", "Темная"
        },
        {
            "Contrast_", "Контрастность:"
        },
        {
            "Contrast", "Контрастность"
        },
        {
            "Color_mode_options", "Параметры цветного режима"
        },
        {
            "Color_mode", "Цветной режим"
        },
        {
            "Color", "Цветной"
        },
        {
            "Grayscale", "Оттенки серого"
        },
        {
            "Compression_options", "Параметры сжатия"
        },
        {
            "High_compression_may", "Высокий уровень сжатия может отрицательно повлиять на качество оттиска"
        },
        {
            "Compression", "Сжатие"
        },
        {
            "Number_of_copies", "Варианты количества копий"
        },
        {
            "Number_of_copies1", "Количество копий"
        },
        {
            "Min_1_Max_", "Мин. = 1, Макс. = "
        },
        {
            "Number_of_copies_", "Количество копий:"
        },
        {
            "Automatic_deletion", "Варианты автоматического удаления"
        },
        {
            "Delete_after_complete", "Удалить после завершения"
        },
        {
            "Delete_on_job_failure", "Удалить при ошибке задания"
        },
        {
            "Job_deletion", "Удаление задания"
        },
        {
            "Delete", "Удалить"
        },
        {
            "Save", "Сохр."
        },
        {
            "Delete_Com_", "Удалить после завершен"
        },
        {
            "Delete_Fail_", "Удалить при ошибке"
        },
        {
            "Delivery_options", "Параметры выдачи"
        },
        {
            "Delivery", "Выдача"
        },
        {
            "Dialog", "Диалог"
        },
        {
            "Face_Up", "Лицевой стороной вверх"
        },
        {
            "Face_Down", "Лицевой стороной вниз"
        },
        {
            "Destination_options", "Параметры конечного профиля"
        },
        {
            "Profile_", "Профиль:"
        },
        {
            "Destination", "Конечный профиль"
        },
        {
            "Gallop_options", "Параметры Gallop"
        },
        {
            "Print_after_", "Печатать после:"
        },
        {
            "Min_1", "Мин. = 1"
        },
        {
            "pages", "страниц"
        },
        {
            "Gallop", "Gallop"
        },
        {
            "Image_noise_options", "Параметры помех изображения"
        },
        {
            "Image_noise", "Помехи изображения"
        },
        {
            "Apply_image_noise", "Применить помехи изображения"
        },
        {
            "Image_position", "Варианты положения изображения"
        },
        {
            "Image_position1", "Положение изображения"
        },
        {
            "mm", "мм"
        },
        {
            "in", "д."
        },
        {
            "Same_on_both_sides", "Одинаково с обеих сторон"
        },
        {
            "Rear_", "Сзади:"
        },
        {
            "Lead_", "Перед."
        },
        {
            "Center_Image", "По центру"
        },
        {
            "Image_quality_options", "Параметры качества изображения"
        },
        {
            "Image_quality", "Качество изображения"
        },
        {
            "Image_quality_", "Качество изображения"
        },
        {
            "Image_Quality_", "Качество изображения:"
        },
        {
            "Image_Quality", "Качество изображения"
        },
        {
            "Glossy_mode", "Глянцевая улучшенная"
        },
        {
            "Side_2_printing", "Печать на стороне 2"
        },
        {
            "Image_scale_options", "Параметры масштаба изображения"
        },
        {
            "100_", "100%"
        },
        {
            "Fit_to_paper", "Подогнать к бумаге"
        },
        {
            "Custom_", "Указать:"
        },
        {
            "Image_scale", "Масштаб изображения"
        },
        {
            "Fit_To_Paper", "Подогнать к бумаге"
        },
        {
            "Custom", "Пользовательский"
        },
        {
            "Creep_options", "Варианты сползания/расползания"
        },
        {
            "Creep_in_", "Сползание:"
        },
        {
            "Auto", "Авто"
        },
        {
            "Creep_out_", "Расползание:"
        },
        {
            "Imposition_inactive", "Спуск полос неактивен - выберите метод активации"
        },
        {
            "Creep", "Сползание/расползание"
        },
        {
            "Layout_options", "Параметры макета"
        },
        {
            "Custom_Layout_", "Пользовательский макет:"
        },
        {
            "X", "X"
        },
        {
            "Rows", "Строки"
        },
        {
            "Columns", "Столбцы"
        },
        {
            "Best_Fit", "Подогнать"
        },
        {
            "Print_Method_", "Метод печати:"
        },
        {
            "Manual_", "Manual:"
        },
        {
            "Front_Side_", "Пер.стор."
        },
        {
            "Back_Side_", "Зад.стор."
        },
        {
            "Use_Template_", "Использовать шаблон:"
        },
        {
            "Rotate_90_deg_CW", "Повернуть на 90 град. по ч.с."
        },
        {
            "Rotate_90_deg", "Повернуть на 90 град."
        },
        {
            "Binding_", "Переплет:"
        },
        {
            "Right", "Справа"
        },
        {
            "Left", "Слева"
        },
        {
            "Top", "Сверху"
        },
        {
            "Bottom", "Снизу"
        },
        {
            "Layout", "Макет"
        },
        {
            "Margins_options", "Значения полей"
        },
        {
            "Margins", "Поля"
        },
        {
            "Margins_size_", "Размер поля:"
        },
        {
            "Gutter_size_", "Поле переплета:"
        },
        {
            "Spine_trim_size_", "Размер обрезки корешка:"
        },
        {
            "Margins_size", "Размер поля"
        },
        {
            "Gutter_size", "Поле переплета"
        },
        {
            "Spine_trim_size", "Размер обрезки корешка"
        },
        {
            "Marks_bleed_options", "Значения меток и выход за край"
        },
        {
            "Marks_bleed", "Метки и выход за край"
        },
        {
            "Crop_Fold", "Обрезка и фальцовка"
        },
        {
            "Crop", "Обрезка"
        },
        {
            "Fold", "Фальцовка"
        },
        {
            "Marks_", "Метки:"
        },
        {
            "Marks", "Метки"
        },
        {
            "Crop_marks", "Метки обрезки"
        },
        {
            "Both_sides_of_sheet", "Обе стороны листа"
        },
        {
            "Fold_marks", "Метки линии сгиба"
        },
        {
            "Bleed_", "Выход за край:"
        },
        {
            "Bleed", "выход за край"
        },
        {
            "Maximum_bleed", "Макс. выход за край"
        },
        {
            "Custom_Bleed_Size_", "Указать выход за край:"
        },
        {
            "Imposition_method", "Варианты методов спуска полос"
        },
        {
            "OriginalTrimSize","Исходный размер обрезки:"
        },
        {
            "Step_Continue", "Последовательная печать"
        },
        {
            "Step_Repeat", "Пошаговое мультиплицирование"
        },
        {
            "Cut_Stack", "Обрезка с укладкой"
        },
        {
            "Saddle_Stitch", "Брошюрование внакидку"
        },
        {
            "Perfect_Bound", "Брошюрование внакладку"
        },
        {
            "Imposition_method1", "Метод спуска полос"
        },
        {
            "Scale_options", "Варианты масштаба"
        },
        {
            "Scale", "Масштаб"
        },
        {
            "Scale_by_", "Масштабир.:"
        },
        {
            "Fit_layout_to_sheet", "Подогнать макет к формату листа"
        },
        {
            "_Max_", "%, Макс. = "
        },
        {
            "Min_", "Мин. = "
        },
        {
            "Template_options", "Варианты шаблонов"
        },
        {
            "Category_", "Категория:"
        },
        {
            "NorthSouth", "Сверху вниз"
        },
        {
            "Predefined", "Предопределенный"
        },
        {
            "System", "Система"
        },
        {
            "User_defined", "Определено пользователем"
        },
        {
            "Template_", "Шаблон:"
        },
        {
            "Layout_", "Макет:"
        },
        {
            "Fit_to_sheet_size", "Подогнать к размеру листа"
        },
        {
            "Simplex", "Односторонняя"
        },
        {
            "Simplex_Rotated", "Симплекс с поворотом"
        },
        {
            "Duplex", "Двусторонняя печать"
        },
        {
            "Duplex_Rotated", "Двусторонняя с поворотом"
        },
        {
            "Duplex_HTH", "Двусторонняя ВКВ"
        },
        {
            "Duplex_HTH_Rotated", "Двусторонняя с поворотом, ВКВ"
        },
        {
            "Duplex_HTT", "Двусторонняя, ВКН"
        },
        {
            "Duplex_HTT_Rotated", "Двусторонняя с поворотом, ВКН"
        },
        {
            "Template", "Шаблон"
        },
        {
            "Job_flow_options", "Параметры потока заданий"
        },
        {
            "Process_Print", "Обработка и печать"
        },
        {
            "Process_Store", "Обработка и сохранение"
        },
        {
            "Spool_Store", "Постановка в очередь и сохранение"
        },
        {
            "Job_flow", "Поток заданий"
        },
        {
            "Job_info_options", "Варианты сведений о задании"
        },
        {
            "Job_title_", "Название задания:"
        },
        {
            "Sender_", "Отправитель:"
        },
        {
            "Account_", "Учетная запись:"
        },
        {
            "Recipient_", "Получатель:"
        },
        {
            "Job_comments_", "Комментарии к заданию:"
        },
        {
            "Job_info", "Сведения о задании"
        },
        {
            "Job_slug_options", "Параметры наборной строки задания"
        },
        {
            "Job_Slug", "Наборная строка задания"
        },
        {
            "Job_Slug_Color_Bar", "Цветная полоса"
        },
        {
            "Job_Slug_Name", "Имя задания."
        },
        {
            "Job_Slug_Comment", "Комментарий"
        },
        {
            "Job_Slug_Comment_", "Комментарий:"
        },
        {
            "Job_Name", "Имя задания"
        },
        {
            "Sheet_number_and_side", "Номер листа и сторона (передняя/задняя)."
        },
        {
            "Date_and_Time", "Дата и время"
        },
        {
            "Comments_", "Комментарии:"
        },
        {
            "Preflight_options", "Параметры предварительной проверки"
        },
        {
            "Skip_preflight_check", "Пропустить предварительную проверку"
        },
        {
            "Run_preflight_check", "Выполнить предварительную проверку"
        },
        {
            "Hi_Res_files", "Файлы с высоким разрешением"
        },
        {
            "Fonts", "Шрифты"
        },
        {
            "Spot_colors", "Плашечные цвета"
        },
        {
            "Preflight", "Предварительная проверка"
        },
        {
            "Run", "Выполнить"
        },
        {
            "Skip", "Пропустить"
        },
        {
            "Print_method_options", "Варианты методов печати"
        },
        {
            "Imposition_is_on_use", "Спуск страниц включен. Используйте спусковой шаблон для определения метода печати."
        },
        {
            "Print_method", "Метод печати"
        },
        {
            "Duplex_head_to_toe", "Двусторонняя, верх к низу"
        },
        {
            "Duplex_head_to_head", "Двусторонняя, верх к верху"
        },
        {
            "Print_order_options", "Варианты порядка печати"
        },
        {
            "Print_order", "Порядок печати"
        },
        {
            "From_N_to_1", "С N по 1"
        },
        {
            "From_1_to_N", "С 1 по N"
        },
        {
            "Print_range_options", "Варианты диапазонов печати"
        },
        {
            "All", "Все"
        },
        {
            "Odd_pages", "Нечетные страницы"
        },
        {
            "Even_pages", "Четные страницы"
        },
        {
            "Pages", "Страницы"
        },
        {
            "Booklets", "Брошюры"
        },
        {
            "Booklets_", "Брошюры:"
        },
        {
            "_Total_pages_", "(Всего страниц:   )"
        },
        {
            "_Total_booklets_", "(Всего брошюр:   )"
        },
        {
            "Pages_", "Страницы:"
        },
        {
            "Odd", "Нечетные"
        },
        {
            "Even", "Четные"
        },
        {
            "ImposedOddBooklets", "Спущенные нечетные брошюры"
        },
        {
            "ImposedEvenBooklets", "Спущенные четные брошюры"
        },
        {
            "ImposedBookletRange", "Диапазон спущенных брошюр"
        },
        {
            "ImposedBookletRange_", "Диапазон спущенных брошюр:"
        },
        {
            "Imposed_sheet_range_", "Диапазон спущенных листов:"
        },
        {
            "Odd_imposed_sheets", "Нечетные спущенные листы"
        },
        {
            "Even_imposed_sheets", "Четные спущенные листы"
        },
        {
            "Print_range", "Диапазон печати"
        },
        {
            "_Total_pages_1", "(Всего страниц: "
        },
        {
            "_Total_booklets_1", "(Всего брошюр: "
        },
        {
            "PS_overprint_options", "Параметры оттиска PS"
        },
        {
            "PS_overprint", "Оттиск  "
        },
        {
            "RGB_workflow_options", "Параметры процесса работы с RGB"
        },
        {
            "RGB_Workflow_", "Процесс работы с RGB:"
        },
        {
            "Print_grays_using", "Печатать оттенки серого с помощью черного тонера"
        },
        {
            "RGB_workflow", "Проц.р-ты RGB"
        },
        {
            "Changes_require_re", "После изменений требуется повторная обработка"
        },
        {
            "Rotate_180_options", "Варианты поворота на 180 град."
        },
        {
            "Rotate_180", "Повернуть на 180 град."
        },
        {
            "Rotate_180_", "Пов. 180?"
        },
        {
            "Rotate_options", "Варианты поворота"
        },
        {
            "Rotate", "Повернуть"
        },
        {
            "Rotate_", "Повернуть:"
        },
        {
            "Mirror", "Зеркальное отражение"
        },
        {
            "Mirror_", "Зеркально:"
        },
        {
            "Screening_options", "Варианты растрирования"
        },
        {
            "Screening_", "Растрир."
        },
        {
            "Screening", "Растрирование"
        },
        {
            "Split_to_booklets", "Варианты разбивки на брошюры"
        },
        {
            "Split_to_booklets1", "Разбить на брошюры"
        },
        {
            "Number_of_pages_per", "Число страниц на одну брошюру:"
        },
        {
            "Number_of_pages_per_booklet", "Число страниц на одну брошюру"
        },
        {
            "Spot_workflow_options", "Парам.р-ты с плаш.цв."
        },
        {
            "Use_Spire_spot_color", "использовать каталог плашечных цветов Spire"
        },
        {
            "Protect_RGB_colors", "Защита цветов RGB"
        },
        {
            "Protect_Gray_colors", "Защита оттенков серого"
        },
        {
            "Protect_CMYK_colors", "Защита цветов CMYK"
        },
        {
            "Spot_Color_Editor_", "Редактор плашечных цветов..."
        },
        {
            "Spot_workflow", "Р-та с плаш.цв."
        },
        {
            "Use_Dictionary", "Использовать каталог"
        },
        {
            "Ignore_Dictionary", "Игнорировать каталог"
        },
        {
            "Substitute_fonts", "Параметры подстановки шрифтов"
        },
        {
            "Substitute_fonts1", "Подстановка шрифтов"
        },
        {
            "Text_Line_quality", "Параметры качества текста/линий"
        },
        {
            "Text_Line_quality1", "Качество текста/линий"
        },
        {
            "Toner_saving_options", "Параметры экономии чернил"
        },
        {
            "Medium", "Средние"
        },
        {
            "Toner_saving", "Экон.чернил(GCR)"
        },
        {
            "Job_name_", "Имя задания:"
        },
        {
            "Submition_time_", "Отправлено:"
        },
        {
            "Virtual_printer_name_", "Имя виртуального принтера:"
        },
        {
            "Job_name", "Имя задания."
        },
        {
            "Submition_time", "Отправлено"
        },
        {
            "Virtual_printer_name", "Имя виртуального принтера"
        },
        {
            "Trapping_options", "Варианты трэппинга"
        },
        {
            "Trapping", "Трэппинг"
        },
        {
            "Frame_thickness_", "Толщина рамки:"
        },
        {
            "Frame_thickness", "Толщина рамки"
        },
        {
            "Protect_small_text", "Сохранить мелкий текст"
        },
        {
            "Delete_confirmation", "Подтверждение удаления"
        },
        {
            "Print_quality_options", "Параметры качества печати"
        },
        {
            "Print_quality", "Качество печати"
        },
        {
            "Standard_quality", "Стандартное"
        },
        {
            "Enhanced_quality", "Улучшенное"
        },
        {
            "Photo_quality", "Фотографическое"
        },
        {
            "Advanced_Exceptions_Parameters", "Дополнительные параметры исключений"
        },
        {
            "Cancel", "Отмена"
        },
        {
            "Advanced", "Дополнительно..."
        },
        {
            "Tray_alignment", "Выравнивание лотка"
        },
        {
            "Tray_alignment_options", "Варианты выравнивания лотка"
        },
        {
            "Use_tray_alignment_settings", "Использовать параметры выравнивания лотка"
        },
        {
            "calibration_not_updated", "Выбранная таблица калибровки не была обновлена."
        },
        {
            "fit_to_sheet_label", "Выбрана подгонка к размеру листа."
        },
        {
            "Add", "Добавить"
        },
        {
            "Remove", "Удалить"
        },
        {
            "calibration_screening_constraintLabel", "Выбранное растрирование не соответствует выбранной калибровке"
        },
        {
            "CalibrationLinked", "Связь"
        },
        {
            "Use_Printer_Settings_PS", "Использовать настройки принтера"
        },
        {
            "Color_mode_", "Цветной режим:"
        },
        {
            "CMYK_workflow_", "Проц.р-ты CMYK"
        },
        {
            "RGB_workflow_", "Процесс работы с RGB:"
        },

        {
            "Enhanced_text_graphics", "Улучшенные текст и графика"
        },
        {
            "Enhanced_image_quality", "Улучшенное качество изображения"
        },

        {
            "Mixed_paper_size", "Бумага различного формата"
        },
        {
            "Mixed_paper_size_doc", "Док.с разн.форм."
        },
        {
            "set_per_sheet", "компл.на лист"
        },
        {
            "SelectStock", "Выбрать бумагу..."
        },
        {
            "AutoSelect", "Автовыбор"
        },
        {
            "Matching_paper_stocks", "Подходящая бумага:"
        },
        {
            "SheetOrientation", "Ориентация листа"
        },
        {
            "ImpositionSheetStock", "Для указания размера листа используйте бумагу:"
        },
        {
            "Use_paper_stock_for_imposition", "Для указания размера спускового листа используйте имя бумаги"
        },
        {
            "MediaPosition", "Положение носителя"
        },
        {
            "MediaPosition_", "Положение носителя:"
        },
        {
            "Emulate_paper_tint", "Имитировать оттенок бумаги"
        },
        {
            "Preserve_100_black", "100% черно-белый текст/графика"
        },
        {
            "SampleTray_ListDisplay", "Образец"
        },
        {
            "StackerPalette_ListDisplay", "Укладчик"
        },
        {
            "SampleTray", "Лоток для образцов"
        },
        {
            "BypassTray", "Обходной лоток"
        },
        {
            "StackerPalette", "Поддон укладчика"
        },
        {
            "Finisher_Offset", "Сдвиг:"
        },
        {
            "PerSet", "для каждого набора"
        },
        {
            "PerPage", "для каждой страницы"
        },
        {
            "PerSetR", "Для каждого набора"
        },
        {
            "PerPageR", "Для каждой страницы"
        },
        {
            "SampleJob", "Пример задания:"
        },
        {
            "SampleJobR", "Пример задания"
        },
        {
            "IGenFrequency", "Частота"
        },
        {
            "DFAFunction", "Функция:"
        },
        {
            "DFAFunctionR", "Функция"
        },
        {
            "PaperColor", "Цветной"
        },
        {
            "Color_", "Цвет:"
        },
        {
            "Paper_stock_name", "Варианты имени источника бумаги"
        },
        {
            "Coat_options", "Варианты покрытия"
        },
        {
            "Color_options", "Варианты цвета"
        },
        {
            "Modulus", "Элемент"
        },
        {
            "Modulus_", "Элемент:"
        },
        {
            "Color_", "Цвет:"
        },
        {
            "Stock_name", "Имя источника бумаги"
        },
        {
            "Stock_name_", "Имя бумаги:"
        },
        {
            "Name", "Имя"
        },
        {
            "Drilled", "С перфорацией"
        },
        {
            "Drilled_", "С перфорацией:"
        },
        {
            "LongEdge_", "Длинный край:"
        },
        {
            "ShortEdge_", "Короткий край:"
        },
        {
            "LongEdge", "Длинный край"
        },
        {
            "ShortEdge", "Короткий край"
        },
        {
            "Coat_", "Покрытие:"
        },
        {
            "Coat", "С покрытием"
        },
        {
            "Finish", "Готово"
        },
        {
            "Save_", "Сохранить набор..."
        },
        {
            "Load_", "Загрузить набор..."
        },
        {
            "Copies_", "Копии:"
        },
        {
            "Copies_number", "Количество копий"
        },
        {
            "Save_", "Сохранить набор..."
        },
        {
            "Load_", "Загрузить набор..."
        },
        {
            "Save", "Сохранить набор..."
        },
        {
            "Load", "Загрузить набор..."
        },
        {
            "Copies_", "Копии:"
        },
        {
            "Copies_number", "Количество копий"
        },
        {
            "Finish_", "Отделка:"
        },
        {
            "ColorSet_", "Набор цветов"
        },
        {
            "ColorSetOptions_", "Варианты набора цветов"
        },
        {
            "Set_", "Набор:"
        },
        {
            "DefaultSet_Description", "Цветовые параметры по умолчанию"
        },
        {
            "Office_Description", "Цветовые параметры, рекомендованные для официальных документов \n(включая графики, презентации, логотипы)"
        },
        {
            "Photo_Description", "Цветовые параметры, рекомендованные для файлов,\n которые содержат в основном изображения (фотоальбомы)"
        },
        {
            "Commercial_Description", "Цветовые параметры, рекомендованные для файлов \n с графикой и изображениями (брошюры, реклама)"
        },
        {
            "Undefined_Description", "Пользовательские цветовые параметры"
        },
        {
            "Undefined", "Не определено"
        }
    };

    /**
     * The annotation makes the compiler reject this method unless a supertype declares getContents
     * with this signature. A renamed method or changed parameters then fails the build, instead of
     * quietly leaving an inherited version in use.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so every call on every instance yields the
        // same object. Any change a caller makes to a row through this reference is seen by every
        // later reader of the table for as long as the class stays loaded.
        return contents;
    }
}
