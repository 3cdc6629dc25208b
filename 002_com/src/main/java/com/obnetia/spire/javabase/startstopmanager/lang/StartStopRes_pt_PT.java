/*
 * Supplies the European Portuguese text for the start/stop prompts as a ListResourceBundle. The
 * class name's _pt_PT suffix lets ResourceBundle.getBundle choose it for Portugal rather than the
 * Brazilian variant. Each row maps a key to its string.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

public class StartStopRes_pt_PT extends ListResourceBundle {
    /**
     * Key set mirrors the other language bundles, so any key added elsewhere must be added here or
     * lookups for this locale fall back.
     */
    static final Object[][] contents =
            {
                {"stop_collecting_logs", "Parar a Recolha de Registos"},
                {"stop", "Parar"},
                {"click_the_stop", "Clique no botão STOP para fechar o rastreio e parar a recolha de registos."},
                {"are_you_sure_restart", "Tem a certeza de que pretende reiniciar o Color Server?"},
                {"are_you_sure_exit", "Tem a certeza de que pretende sair do Color Server?"},
                {"running_jobs_restart", "Existem actualmente trabalhos em processamento; tem a certeza de que pretende reiniciar o Color Server?"},
                {"running_jobs_exit", "Existem actualmente trabalhos em processamento; tem a certeza de que pretende sair do Color Server?"},
                {"exit", "Sair"},
                {"restart", "Reiniciar"},
                {"Please_Wait", "Aguarde..."},
            };

    /**
     * Hands ListResourceBundle the static key/value array that it indexes for lookups.
     */
    public Object[][] getContents(){
        return contents;
    }
}
