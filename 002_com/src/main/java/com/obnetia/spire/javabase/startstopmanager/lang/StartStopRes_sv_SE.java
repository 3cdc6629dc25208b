/*
 * Supplies the Swedish text for the start/stop prompts as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for the sv_SE locale by its name suffix. Each row maps a key
 * to its translation.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

public class StartStopRes_sv_SE extends ListResourceBundle {
    /**
     * Keys must stay identical to the other language bundles, since callers look strings up by
     * key, not by position.
     */
    static final Object[][] contents =
            {
                {"stop_collecting_logs", "Sluta notera i loggar"},
                {"stop", "Sluta"},
                {"click_the_stop", "Klicka på knappen Stopp om du vill stoppa spårning och stoppa skrivningen till loggarna."},
                {"are_you_sure_restart", "Vill du starta om Color Server?"},
                {"are_you_sure_exit", "Vill du avsluta Color Server?"},
                {"running_jobs_restart", "Det finns pågående jobb. Är du säker på att du vill starta om Color Server?"},
                {"running_jobs_exit", "Det finns pågående jobb. Är du säker på att du vill avsluta Color Server?"},
                {"exit", "Avsluta"},
                {"restart", "Starta om"},
                {"Please_Wait", "Vänta..."},                
            };  

    /**
     * Returns the static key/value array that ListResourceBundle indexes on first lookup.
     */
    public Object[][] getContents(){
        return contents;
    }
}
