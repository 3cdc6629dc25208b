/*
 * Supplies the Brazilian Portuguese text for the start/stop prompts as a ListResourceBundle. The
 * class name's _pt_BR suffix is what ResourceBundle.getBundle uses to pick it for that locale.
 * Each row pairs a lookup key with its translated string.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

public class StartStopRes_pt_BR extends ListResourceBundle {
    /**
     * The keys must match the other language bundles exactly, or lookups for this locale fall back
     * to a parent bundle. The trailing comma after the last row is legal in a Java array
     * initializer.
     */
    static final Object[][] contents =
            {
                {"stop_collecting_logs", "Interromper o recolhimento de registros"},
                {"stop", "Parar"},
                {"click_the_stop", "Clique no botão PARAR para fechar o rastreamento e parar o recolhimento de registros."},
                {"are_you_sure_restart", "Tem certeza de que deseja reiniciar o Color Server?"},
                {"are_you_sure_exit", "Tem certeza de que deseja sair do Color Server?"},
                {"running_jobs_restart", "Há trabalhos sendo executados, tem certeza de que deseja reiniciar o Color Server?"},
                {"running_jobs_exit", "Há trabalhos sendo executados, tem certeza de que deseja sair do Color Server?"},
                {"exit", "Sair"},
                {"restart", "Reiniciar"},
                {"Please_Wait", "Aguarde..."},                
            };
    
    /**
     * Returns the same static array on every call, and ListResourceBundle builds its key lookup
     * from it.
     */
    public Object[][] getContents(){
        return contents;
    }
}
