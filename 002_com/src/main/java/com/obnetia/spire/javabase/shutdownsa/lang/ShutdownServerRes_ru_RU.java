package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Russian strings for the shutdown dialog, picked by ResourceBundle when the default locale is
 * ru_RU. Keys must match those in the other ShutdownServerRes bundles, or lookups fall back to the
 * parent bundle.
 */
public class ShutdownServerRes_ru_RU extends SpireResourceBundle {

    /**
     * The String array containing user's language and message to be displayed in that language. This array will be
     * populated with message corresponding to other languages
     */
    static final Object[][] contents = new String[][] {
        {"are_you_sure_restart", "Перезагрузить сервер Spire?"}, {"are_you_sure_exit", "Завершить работу с сервером Spire?"},
        {"running_jobs_restart", "В данный момент выполняются задания. Перезагрузить сервер Spire?"},
        {"running_jobs_exit", "В данный момент выполняются задания. Завершить работу с сервером Spire?"},
        {"exit", "Выйти"}, {"restart", "Перезагрузить"}, {"Please_Wait", "Подождите..."}
    };

    /**
     * @return the String array
     *
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, so a caller that changes it changes the bundle
        // for every user.
        return contents;
    }
}
