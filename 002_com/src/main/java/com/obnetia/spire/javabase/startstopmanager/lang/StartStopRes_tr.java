/*
 * Supplies the Turkish text for the start/stop prompts as a ListResourceBundle. Its name carries
 * only a language suffix and no country. So ResourceBundle.getBundle can pick it for any Turkish
 * locale that has no more specific bundle.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

public class StartStopRes_tr extends ListResourceBundle {
    /**
     * Each row is a key and its translated value, and the key set matches the other language
     * bundles.
     */
    static final Object[][] contents =
            {
                {"stop_collecting_logs", "Günlük Toplamayı Durdur"},
                {"stop", "Durdur"},
                {"click_the_stop", "İzlemeyi kesmek ve günlük toplamayı durdurmak için DURDUR tuşuna basın."},
                {"are_you_sure_restart", "Renk Sunucusunu Yeniden Başlatmak istediğinizden emin misiniz?"},
                {"are_you_sure_exit", "Ren Sunucusundan Çıkmak istediğinizden emin misiniz?"},
                {"running_jobs_restart", "Halen devam eden işler var, Renk Sunucusu'nu Yeniden Başlatmak istediğinizden emin misiniz?"},
                {"running_jobs_exit", "Halen devam eden işler var, Renk Sunucusu'ndan Çıkmak istediğinizden emin misiniz?"},
                {"exit", "Çık"},
                {"restart", "Yeniden Başlat"},
                {"Please_Wait", "Lütfen Bekleyin..."},                
            };                        

    /**
     * Returns the static array that ListResourceBundle turns into its key lookup.
     */
    public Object[][] getContents(){
        return contents;
    }
}
