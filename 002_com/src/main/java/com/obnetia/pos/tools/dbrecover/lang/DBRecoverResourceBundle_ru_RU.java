/*
 * Supplies the Russian texts for the same recovery and disk-wipe keys as the other language
 * bundles, chosen by ResourceBundle.getBundle for the ru_RU locale. Because the suffix carries a
 * country, a plain ru locale does not reach this class and falls back to the base bundle instead.
 */
package com.obnetia.pos.tools.dbrecover.lang;

import java.util.ListResourceBundle;

public class DBRecoverResourceBundle_ru_RU extends ListResourceBundle {
    
    /**
     * Quotes inside Recover_Text are escaped as \" so they stay part of the value. Values that
     * start with \n\n begin with a blank line wherever they are placed.
     */
    private static final Object[][] contents = new String[][] {
        {"DATABASE_RECOVERY","Восстановление базы данных"},
        {"RECOVER","Восстановление"},
        {"CANCEL","Отмена"},
        {"START","Запуск"},
        {"OK","OK"},
        {"Recover_Text","Сервер цветной печати обнаружил внутренние ошибки в базе данных заданий. \nМожно попытаться восстановить базу данных, но задания будут перемещены в папку \"Хранилище\", а состояние некоторых заданий может измениться."}, 
        {"Recover_SUCCESSFULLY","заданий восстановлено успешно. Можно запускать приложение Spire."},
        {"Recover_UNSUCCESSFULLY","Базу данных восстановить не удалось. Рекомендуется немедленно отформатировать диск для изображений."},
        {"Disk_Wipe_will_be","Программа очистки диска безвозвратно удалит данные в неиспользуемом дисковом пространстве.\nЭто действие гарантирует невозможность восстановления удаленных файлов."},
        {"The_progress_may_take","\n\nВыполнение этой процедуры может занять примерно 20 минут."},
        {"To_successfully_and","\n\nДля успешного и надежного удаления файлов не предпринимайте никаких\nдействий во время выполнения этой процедуры."},
        {"Disk_Wiping_was","Очистка диска завершена успешно."},
        {"Disk_Wiping_","Очистка диска..."},
        {"Disk_Wiping_was1","Очистка диска была прервана"},
        {"Wiping_was_aborted","Очистка была прервана"},
        {"Disk_wipe_operation","При выполнении очистки диска произошел сбой"}        
    };

    /**
     * Returns the shared static array itself rather than building a new one on each call.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
