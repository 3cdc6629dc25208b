/*
 * Supplies the Russian text for the start/stop prompts as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for the ru_RU locale by its name suffix. Each row maps a key
 * to its translation.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

public class StartStopRes_ru_RU extends ListResourceBundle {
    /**
     * Embedded quotes in the stop-button text are escaped with backslashes, so they appear
     * literally in the message.
     */
    static final Object[][] contents =
            {
                {"stop_collecting_logs", "Остановить ведение журналов"},
                {"stop", "Остановить"},
                {"click_the_stop", "Нажмите кнопку \"СТОП\", чтобы прекратить отслеживание и остановить ведение журналов."},
                {"are_you_sure_restart", "Перезагрузить сервер цветной печати?"},
                {"are_you_sure_exit", "Завершить работу с сервером цветной печати?"},
                {"running_jobs_restart", "В данный момент выполняются задания. Перезагрузить сервер цветной печати?"},
                {"running_jobs_exit", "В данный момент выполняются задания. Завершить работу с сервером цветной печати?"},
                {"exit", "Выйти"},
                {"restart", "Перезагрузить"},
                {"Please_Wait", "Подождите..."},
            };
    
    /**
     * Returns the shared static array that ListResourceBundle reads to answer key lookups.
     */
    public Object[][] getContents(){
        return contents;
    }
}
